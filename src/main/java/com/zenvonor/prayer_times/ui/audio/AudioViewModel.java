package com.zenvonor.prayer_times.ui.audio;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import c.a.a.k;
import c.a.a.m;
import c.a.a.p;
import c.a.a.u;
import c.a.a.x.g;
import c.b.a.b.e2.n0;
import c.b.a.b.e2.o;
import c.b.a.b.f1;
import c.b.a.b.g1;
import c.b.a.b.g2.l;
import c.b.a.b.h1;
import c.b.a.b.h2.j0;
import c.b.a.b.m0;
import c.b.a.b.r1;
import c.b.a.b.t1;
import c.b.a.b.w0;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.application.MainApplication;
import com.zenvonor.prayer_times.model.KeyLabelPair;
import com.zenvonor.prayer_times.model.LocationRecord;
import com.zenvonor.prayer_times.model.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the category list once per instance and builds one playlist per selected category. It owns
 * at most one player, which exists only between preparePlayer and releasePlayer.
 */
public class AudioViewModel extends AndroidViewModel {

    private final h1.a_2 playerListener = new h1.a_2() {
        @Override
        public void B(boolean isLoading) {
            g1.c(this, isLoading);
        }

        @Override
        public void C(boolean playWhenReady, int playbackState) {
            // State 4 tears the player down and clears the selection. State 3 clears the status
            // and starts the 100 ms position loop when player.v() is true.
            if (playbackState == 4) {
                releasePlayer();
                updateSelection(null);
            } else if (playbackState == 3) {
                status.k(null);
                duration.k(player.h0());
                updateNavigation();
                if (player != null && player.v()) {
                    positionUpdater = this::syncPosition;
                    positionUpdater.run();
                }
            }
        }

        @Override
        public void F(t1 timeline, Object manifest, int reason) {
            g1.s(this, timeline, manifest, reason);
        }

        @Override
        public void G(w0 mediaItem, int reason) {
            g1.g(this, mediaItem, reason);
        }

        @Override
        public void M(boolean playWhenReady, int reason) {
            g1.h(this, playWhenReady, reason);
        }

        @Override
        public void O(n0 trackGroups, l trackSelections) {
            if (player.h0() > 0L){
                duration.k(player.h0());
                if (player != null && player.v()) {
                    positionUpdater = this::syncPositionAgain;
                    positionUpdater.run();
                }
            } else {
                duration.k(0L);
            }
            contentPosition.k(player.g0());
        }

        @Override
        public void R(boolean loading) {
            g1.b(this, loading);
        }

        @Override
        public void W(boolean isPlaying) {
            AudioViewModel.this.isPlaying.k(isPlaying);
        }

        @Override
        public void d(f1 playbackParameters) {
            g1.i(this, playbackParameters);
        }

        @Override
        public void e(int state) {
            g1.k(this, state);
        }

        @Override
        public void f(boolean shuffleModeEnabled) {
            contentPosition.k(player.g0());
        }

        @Override
        public void g(int reason) {
            // Only reasons 0 and 1 move the selection. player.g() is used as an index into
            // categoryTracks, which relies on selectCategory adding each track to categoryTracks
            // and to the playlist in the same order.
            if (reason == 0 || reason == 1) {
                MediaItem selected = categoryTracks.get(player.g());
                if (selected != null) {
                    selected.setFeatured(true);
                }
                updateSelection(selected);
            }
        }

        @Override
        public void k(List cues) {
            g1.q(this, cues);
        }

        @Override
        public void m(m0 error) {
            // An error.l of 0 shows the source error text (1101), and every other value shows
            // 1103.
            if (error.l == 0) {
                status.k(new KeyLabelPair(1101));
            } else {
                status.k(new KeyLabelPair(1103));
            }
        }

        @Override
        public void p(boolean isPlaying) {
            g1.d(this, isPlaying);
        }

        @Override
        public void q() {
            g1.p(this);
        }

        @Override
        public void s(t1 timeline, int reason) {
            g1.r(this, timeline, reason);
        }

        @Override
        public void u(int loop) {
            g1.j(this, loop);
        }

        @Override
        public void v0(int loop) {
            g1.o(this, loop);
        }

        @Override
        public void z(h1 player, h1.b_2 events) {
            g1.a(this, player, events);
        }

        // The finally block reposts even if reading the position throws. The loop therefore
        // repeats every 100 ms until releasePlayer removes positionUpdater.
        private void syncPosition() {
            try {
                position.k(player.o());
            } finally {
                handler.postDelayed(positionUpdater, 100);
            }
        }

        private void syncPositionAgain() {
            try {
                position.k(player.o());
            } finally {
                handler.postDelayed(positionUpdater, 100);
            }
        }
    };
    private final Handler handler;
    private final Context appContext;
    private List<MediaItem> categoryTracks;
    private List<MediaItem> tracks;
    private List<LocationRecord> categories;
    private MutableLiveData<Boolean> active;
    private MutableLiveData<KeyLabelPair> status;
    private MutableLiveData<List<MediaItem>> tracksData;
    private MutableLiveData<LocationRecord> selectedCategory;
    private MutableLiveData<MediaItem> selectedTrack;
    private MutableLiveData<Boolean> hasNext;
    private MutableLiveData<List<LocationRecord>> categoriesData;
    private o playlistSource;
    private MutableLiveData<Long> duration;
    private MutableLiveData<Boolean> repeatEnabled;
    private MutableLiveData<Boolean> hasPrevious;
    private MutableLiveData<Long> contentPosition;
    private MutableLiveData<Boolean> isPlaying;
    private MutableLiveData<Long> position;
    private Runnable positionUpdater;
    private r1 player;

    public AudioViewModel(@NonNull Application application) {
        super(application);
        appContext = application.getApplicationContext();
        // The no-argument Handler binds to the Looper of the thread building this view model, and
        // the position loop runs there.
        handler = new Handler();
    }

    private void updateNavigation() {
        if (player != null) {
            hasPrevious.k(this.player.t());
            hasNext.k(this.player.u());
        }
    }

    /**
     * Both lists are replaced on every response. Any JSONException, including one missing key in
     * one entry, drops the whole response with status 1004.
     */
    private void parseCategories(JSONArray response) {
        try {
            categories = new ArrayList<>();
            tracks = new ArrayList<>();
            for (int i = 0; i < response.length(); i++) {
                JSONObject jObj = (JSONObject) response.get(i);
                LocationRecord category = new LocationRecord();
                // sortOrder is the index in the response, counted before categories with empty
                // fields are dropped.
                category.setSortOrder(i);
                category.setName(jObj.getString("id"));
                category.setRegion(jObj.getString("title"));
                category.setCountry(jObj.getString("title_trans"));
                category.setFullName(jObj.getString("image"));
                category.setTimeZone(jObj.getString("note"));
                category.setAddress(jObj.getString("note_trans"));
                JSONArray pists = jObj.getJSONArray("pists");
                // count only advances for kept tracks, so it is the track's position within its
                // category. If the second entry is rejected, the third gets count 1.
                int count = 0;
                for (int j = 0; j < pists.length(); j++) {
                    JSONObject pObj = (JSONObject) pists.get(j);
                    MediaItem track = new MediaItem();
                    track.setCaption(pObj.getString("title"));
                    track.setFooter(pObj.getString("title_trans"));
                    track.setDescription(pObj.getString("title_fr"));
                    track.setCredit(pObj.getString("title_eng"));
                    track.setLink(pObj.getString("link"));
                    // Tracks are kept even when their category fails the check further down.
                    track.setPlace(category);
                    if (track.getPlace() != null
                            && !TextUtils.isEmpty(track.getCaption())
                            && !TextUtils.isEmpty(track.getLink())
                            && !TextUtils.isEmpty(track.getCredit())
                            && !TextUtils.isEmpty(track.getDescription())
                            && !TextUtils.isEmpty(track.getFooter())) {
                        // The title is the category id, "_", then the last path segment without
                        // its extension. Id "7" and a link ending "/dir/surah_01.mp3" give
                        // "7_surah_01". updateSelection matches by this title, so tracks with
                        // equal titles share their featured state.
                        String ext = track.getLink().substring(track.getLink().lastIndexOf(".") + 1);
                        track.setTitle(track.getPlace().getName() + "_" + track.getLink().substring(track.getLink().lastIndexOf("/") + 1).replace("." + ext, ""));
                        track.setUri(Uri.parse(track.getLink()));
                        track.setCount(count);
                        tracks.add(track);
                        count += 1;
                    }
                }
                if (!TextUtils.isEmpty(category.getName())
                        && !TextUtils.isEmpty(category.getFullName())
                        && !TextUtils.isEmpty(category.getRegion())
                        && !TextUtils.isEmpty(category.getCountry())
                        && !TextUtils.isEmpty(category.getTimeZone())
                        && !TextUtils.isEmpty(category.getAddress())) {
                    categories.add(category);
                }
            }
            // Both lists must be non-empty; otherwise status 1002 shows the empty-database
            // message.
            if ((categories.size() > 0) && (tracks.size() > 0)) {
                selectCategory(categories.get(0));
                status.k(null);
            } else {
                categoriesData.k(null);
                status.k(new KeyLabelPair(1002));
            }
        } catch (JSONException e) {
            categoriesData = null;
            tracksData = null;
            status.k(new KeyLabelPair(1004));
        }
    }

    private void onLoadError(u error) {
        // A failed load keeps data from an earlier success and clears the status. It shows 1003
        // only when nothing has been loaded.
        if (categories != null && categories.size() > 0 && tracks != null && tracks.size() > 0) {
            status.k(null);
        } else {
            categoriesData = null;
            tracksData = null;
            status.k(new KeyLabelPair(1003));
        }
    }

    /**
     * A null selection clears every featured flag. Otherwise every track, in any category, whose
     * title differs from the selection's is cleared, and the selection's own flag is left as it
     * is.
     */
    private void updateSelection(MediaItem selected) {
        if (tracks != null) {
            for (int i = 0; i < tracks.size(); i++) {
                if ((selected == null) || (!tracks.get(i).getTitle().equals(selected.getTitle()))){
                    tracks.get(i).setFeatured(false);
                }
            }
        }
        tracksData.k(categoryTracks);
        selectedTrack.k(selected);
        updateNavigation();
    }

    private void preparePlayer(MediaItem item) {
        // Does nothing while a player exists, which is why playTrack releases first. The playlist
        // used is whichever one selectCategory built last.
        if (player == null) {
            r1.b_2 builder = new r1.b_2(appContext);
            player = builder.w();
            player.c0(playerListener);
            player.n0(playlistSource);
            player.c(item.getCount(), 0);
            player.v0(true);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            contentPosition.k(0L);
            position.k(0L);
            duration.k(0L);
            player.q0(playerListener);
            player.p0();
            player = null;
            handler.removeCallbacks(positionUpdater);
        }
    }

    private void fetchCategories() {
        // Status 1001 shows the please-wait message while the request is queued.
        status.k(new KeyLabelPair(1001));
        c.a.a.x.l request = new c.a.a.x.l(appContext.getResources().getString(R.string.url_json_quran_audio)
                , this::parseCategories
                , this::onLoadError) {
            @Override
            protected void deliverResponse(JSONArray response) {
                super.deliverResponse(response);
            }

            @Override
            public void deliverError(u error) {
                super.deliverError(error);
            }

            @Override
            protected u parseNetworkError(u error) {
                return super.parseNetworkError(error);
            }

            @Override
            protected p<JSONArray> parseNetworkResponse(k response) {
                try {
                    c.a.a.b_2.a_2 cacheEntry = g.e(response);
                    if (cacheEntry == null) {
                        cacheEntry = new c.a.a.b_2.a_2();
                    }
                    long now = System.currentTimeMillis();
                    cacheEntry.a = response.b;
                    // Refresh after 3 minutes, expire after 21 days
                    cacheEntry.f = 180000L + now;
                    cacheEntry.e = now + 1814400000L;
                    String date = response.c.get("Date");
                    if (date != null) {
                        cacheEntry.c = g.g(date);
                    }
                    String lastModified = response.c.get("Last-Modified");
                    if (lastModified != null) {
                        cacheEntry.d = g.g(lastModified);
                    }
                    cacheEntry.g = response.c;
                    // The body is always decoded as UTF-8, whatever charset the response declares.
                    String json = new String(response.b, StandardCharsets.UTF_8);
                    return p.c(new JSONArray(json), cacheEntry);
                } catch (JSONException e) {
                    return p.a(new m(e));
                }
            }
        };
        MainApplication.getInstance().addToRequestQueue(request);
    }

    public LiveData<Boolean> getActive() {
        if (active == null) {
            active = new MutableLiveData<>();
        }
        return active;
    }

    public LiveData<Boolean> getRepeatEnabled() {
        if (repeatEnabled == null) {
            repeatEnabled = new MutableLiveData<>();
        }
        return repeatEnabled;
    }

    public void playTrack(MediaItem item) {
        repeatEnabled.k(false);

        // The release must come first because preparePlayer does nothing while a player exists. A
        // null or featured item ends with no player and no selection, so a second tap on the
        // playing track stops it.
        releasePlayer();
        if ((item == null) || item.isFeatured()) {
            updateSelection(null);
        } else {
            preparePlayer(item);
        }
    }

    void selectCategory(LocationRecord category) {
        // selectedCategory is updated even when the early return below skips the rest.
        selectedCategory.k(category);

        if ((categories != null) && (category != null)) {
            for (int k = 0; k < categories.size(); k++) {
                // Categories and tracks are matched by name, the JSON "id", so every category
                // sharing the chosen name becomes active.
                categories.get(k).setActive(categories.get(k).getName().equals(category.getName()));
            }
            categoriesData.k(categories);
        } else {
            return;
        }

        // A running player keeps its old playlist. The new one is used only when preparePlayer
        // next builds a player.
        playlistSource = new o();
        c.b.a.b.e2.f0.b_2 sourceFactory = new c.b.a.b.e2.f0.b_2(new DefaultDataSourceFactory(appContext, j0.b0(appContext, appContext.getPackageName())));
        categoryTracks = new ArrayList<>();

        for (int k = 0; k < tracks.size(); k++) {
            if (tracks.get(k).getPlace().getName().equals(category.getName())) {
                categoryTracks.add(tracks.get(k));
                c.b.a.b.e2.f0 mediaSource = sourceFactory.a(tracks.get(k).getUri());
                playlistSource.K(mediaSource);
            }
        }

        tracksData.k(categoryTracks);
    }

    public void previousTrack() {
        if (player != null && player.t()) {
            player.w();
        }
    }

    public void togglePlayPause() {
        if (player != null) {
            player.v0(!player.v());
        }
    }

    public void nextTrack() {
        if (player != null && player.u()) {
            player.x();
        }
    }

    void setActive(boolean active) {
        this.active.k(active);
    }

    public void toggleRepeat() {
        if (player != null) {
            // repeatEnabled is set to true when 1 is passed to w0 and false when 0 is; with no
            // player nothing changes.
            if (player.l() == 1) {
                repeatEnabled.k(false);
                player.w0(0);
            } else {
                repeatEnabled.k(true);
                player.w0(1);
            }
        }
    }

    public void seekTo(int position) {
        if (player != null && player.v()) {
            player.y(position);
        }
    }

    public LiveData<KeyLabelPair> getStatus() {
        if (status == null) {
            status = new MutableLiveData<>();
        }
        return status;
    }

    @Override
    protected void onCleared() {
        // Releasing here ends the player and the position loop when the activity scope ends.
        releasePlayer();
        super.onCleared();
    }

    LiveData<LocationRecord> getSelectedCategory() {
        if (selectedCategory == null) {
            selectedCategory = new MutableLiveData<>();
        }
        return selectedCategory;
    }

    public LiveData<MediaItem> getSelectedTrack() {
        if (selectedTrack == null) {
            selectedTrack = new MutableLiveData<>();
        }
        return selectedTrack;
    }

    LiveData<List<LocationRecord>> getCategories() {
        // Only the first call fetches, and later calls return the same LiveData. parseCategories
        // and onLoadError set this field to null on failure, so the next call fetches again.
        if (categoriesData == null) {
            categoriesData = new MutableLiveData<>();
            fetchCategories();
        }
        return categoriesData;
    }

    LiveData<List<MediaItem>> getTracks() {
        if (tracksData == null) {
            tracksData = new MutableLiveData<>();
        }
        return tracksData;
    }

    public LiveData<Long> getContentPosition() {
        if (contentPosition == null) {
            contentPosition = new MutableLiveData<>();
        }
        return contentPosition;
    }

    public LiveData<Long> getPosition() {
        if (position == null) {
            position = new MutableLiveData<>();
        }
        return position;
    }

    public LiveData<Long> getDuration() {
        if (duration == null) {
            duration = new MutableLiveData<>();
        }
        return duration;
    }

    public LiveData<Boolean> getHasPrevious() {
        if (hasPrevious == null) {
            hasPrevious = new MutableLiveData<>();
        }
        return hasPrevious;
    }

    public LiveData<Boolean> getIsPlaying() {
        if (isPlaying == null) {
            isPlaying = new MutableLiveData<>();
        }
        return isPlaying;
    }

    public LiveData<Boolean> getHasNext() {
        if (hasNext == null) {
            hasNext = new MutableLiveData<>();
        }
        return hasNext;
    }
}
