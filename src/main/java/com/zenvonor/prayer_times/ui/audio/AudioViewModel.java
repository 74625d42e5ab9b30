/*
 * Loads the audio catalogue as a JSON array through Volley and plays the chosen category's tracks
 * as one ExoPlayer playlist. The first getCategories call starts the fetch. parseCategories fills
 * categories and tracks, then selects the first category, which builds categoryTracks and a
 * matching playlistSource. playTrack replaces any player with a new one prepared on that playlist
 * and seeks to the track's index. playerListener then keeps the status, duration, position,
 * play-state and previous/next LiveData current and moves the featured flag as tracks change.
 * Every LiveData is created lazily by its getter, yet private code writes to the fields directly,
 * so each getter must run before the code that writes to it.
 */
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

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.android.volley.Cache;
import com.android.volley.toolbox.JsonArrayRequest;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.application.MainApplication;
import com.zenvonor.prayer_times.model.KeyLabelPair;
import com.zenvonor.prayer_times.model.AudioCategory;
import com.zenvonor.prayer_times.model.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioViewModel extends AndroidViewModel {

    /**
     * One listener instance, added to each new player in preparePlayer and removed in
     * releasePlayer. Most overrides only forward to the interface defaults.
     */
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // State 4 tears the player down and clears the selection. State 3 clears the status
            // and (re)starts the one 100 ms position loop when player.getPlayWhenReady() is true.
            if (playbackState == 4) {
                // updateSelection(null) clears the featured flag on every track and republishes
                // the list.
                releasePlayer();
                updateSelection(null);
            } else if (playbackState == 3) {
                status.setValue(null);
                duration.setValue(player.getDuration());
                // hasPrevious and hasNext are refreshed once the player reports ready.
                updateNavigation();
                if (player != null && player.getPlayWhenReady()) {
                    handler.removeCallbacks(positionUpdater);
                    // The loop reposts whatever runnable the field holds when it runs. Removing
                    // the old callback before reassigning keeps a single 100 ms chain instead of
                    // adding one per event.
                    positionUpdater = this::syncPosition;
                    positionUpdater.run();
                }
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
        }

        @Override
        public void onMediaItemTransition(com.google.android.exoplayer2.MediaItem mediaItem, int reason) {
            Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // A duration that is not positive is published as 0. A positive one also restarts the
            // position loop, using the twin method syncPositionAgain, while playback is wanted.
            if (player.getDuration() > 0L){
                duration.setValue(player.getDuration());
                if (player != null && player.getPlayWhenReady()) {
                    handler.removeCallbacks(positionUpdater);
                    positionUpdater = this::syncPositionAgain;
                    positionUpdater.run();
                }
            } else {
                duration.setValue(0L);
            }
            // contentPosition carries the buffered position in milliseconds, not the playback
            // position.
            contentPosition.setValue(player.getBufferedPosition());
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Reports the player's actual playing state, which can differ from playWhenReady while
            // buffering.
            AudioViewModel.this.isPlaying.setValue(isPlaying);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            Player.EventListener.super.onPlaybackStateChanged(state);
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            // The buffered position is refreshed each time loading starts or stops.
            contentPosition.setValue(player.getBufferedPosition());
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Only reasons 0 and 1 move the selection. player.getCurrentWindowIndex() is used as an index into
            // playerTracks, the category list the player was prepared with, which relies on selectCategory
            // adding each track to categoryTracks and to the playlist in the same order.
            if (reason == 0 || reason == 1) {
                MediaItem selected = playerTracks.get(player.getCurrentWindowIndex());
                if (selected != null) {
                    // The flag is set before updateSelection, which clears it on every other track
                    // matched by title and leaves this one set.
                    selected.setFeatured(true);
                }
                updateSelection(selected);
            }
        }

        @Override
        public void onStaticMetadataChanged(List cues) {
            Player.EventListener.super.onStaticMetadataChanged(cues);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // An error.type of 0 (TYPE_SOURCE) shows the source error text (1101), and every other value shows
            // 1103.
            if (error.type == 0) {
                status.setValue(new KeyLabelPair(1101));
            } else {
                status.setValue(new KeyLabelPair(1103));
            }
        }

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onRepeatModeChanged(int loop) {
            Player.EventListener.super.onRepeatModeChanged(loop);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int loop) {
            Player.EventListener.super.onPlaybackSuppressionReasonChanged(loop);
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            Player.EventListener.super.onEvents(player, events);
        }

        // The try/finally reposts even if reading the position throws. The loop runs until
        // releasePlayer removes the callback.
        private void syncPosition() {
            try {
                position.setValue(player.getCurrentPosition());
            } finally {
                handler.postDelayed(positionUpdater, 100);
            }
        }

        private void syncPositionAgain() {
            try {
                position.setValue(player.getCurrentPosition());
            } finally {
                handler.postDelayed(positionUpdater, 100);
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the model; all
     * position updates are posted there.
     */
    private final Handler handler;
    private final Context appContext;
    /**
     * Tracks of the selected category in playlist order, so index i is window i of playlistSource.
     */
    private List<MediaItem> categoryTracks;
    /**
     * The categoryTracks list captured when the player was prepared. Selecting another category
     * later assigns a new categoryTracks, so window indices still resolve against the playing
     * list.
     */
    private List<MediaItem> playerTracks;
    /**
     * All accepted tracks of every category, in JSON order.
     */
    private List<MediaItem> tracks;
    /**
     * Categories that passed the completeness check, in JSON order.
     */
    private List<AudioCategory> categories;
    private MutableLiveData<Boolean> active;
    private MutableLiveData<KeyLabelPair> status;
    private MutableLiveData<List<MediaItem>> tracksData;
    private MutableLiveData<AudioCategory> selectedCategory;
    private MutableLiveData<MediaItem> selectedTrack;
    private MutableLiveData<Boolean> hasNext;
    private MutableLiveData<List<AudioCategory>> categoriesData;
    /**
     * Rebuilt by every selectCategory; a running player keeps the source it was prepared with.
     */
    private ConcatenatingMediaSource playlistSource;
    private MutableLiveData<Long> duration;
    private MutableLiveData<Boolean> repeatEnabled;
    private MutableLiveData<Boolean> hasPrevious;
    private MutableLiveData<Long> contentPosition;
    private MutableLiveData<Boolean> isPlaying;
    private MutableLiveData<Long> position;
    private Runnable positionUpdater;
    /**
     * Null whenever nothing is playing; releasePlayer always resets it.
     */
    private SimpleExoPlayer player;

    public AudioViewModel(@NonNull Application application) {
        super(application);
        appContext = application.getApplicationContext();
        handler = new Handler();
    }

    /**
     * Without a player the last published values are left unchanged.
     */
    private void updateNavigation() {
        if (player != null) {
            hasPrevious.setValue(this.player.hasPrevious());
            hasNext.setValue(this.player.hasNext());
        }
    }

    /**
     * Each array element needs the keys id, title, title_trans, image, note, note_trans and a
     * pists array, and each pist needs title, title_trans, title_fr, title_eng and link. A missing
     * key throws JSONException, which fails the whole parse with 1004.
     */
    private void parseCategories(JSONArray response) {
        try {
            categories = new ArrayList<>();
            tracks = new ArrayList<>();
            for (int i = 0; i < response.length(); i++) {
                JSONObject jObj = (JSONObject) response.get(i);
                AudioCategory category = new AudioCategory();
                // The JSON index is stored even if this category is later dropped by the
                // completeness check.
                category.setSortOrder(i);
                category.setName(jObj.getString("id"));
                category.setTitle(jObj.getString("title"));
                category.setCountry(jObj.getString("title_trans"));
                category.setImage(jObj.getString("image"));
                category.setNote(jObj.getString("note"));
                category.setAddress(jObj.getString("note_trans"));
                JSONArray pists = jObj.getJSONArray("pists");
                // Counts only accepted tracks, so a category's indices run 0..n-1 without gaps.
                // This matches both categoryTracks and the playlist windows.
                int count = 0;
                for (int j = 0; j < pists.length(); j++) {
                    JSONObject pObj = (JSONObject) pists.get(j);
                    MediaItem track = new MediaItem();
                    track.setCaption(pObj.getString("title"));
                    track.setFooter(pObj.getString("title_trans"));
                    track.setDescription(pObj.getString("title_fr"));
                    track.setCredit(pObj.getString("title_eng"));
                    track.setLink(pObj.getString("link"));
                    track.setPlace(category);
                    if (track.getPlace() != null
                            && !TextUtils.isEmpty(track.getCaption())
                            && !TextUtils.isEmpty(track.getLink())
                            && !TextUtils.isEmpty(track.getCredit())
                            && !TextUtils.isEmpty(track.getDescription())
                            && !TextUtils.isEmpty(track.getFooter())) {
                        // Example: link media/c7/sura_01.mp3 in category id c7 gives ext "mp3",
                        // last segment "sura_01.mp3", and title "c7_sura_01". A link with no dot
                        // makes ext the whole link, so the replace removes nothing. The title is
                        // the identity updateSelection compares.
                        String ext = track.getLink().substring(track.getLink().lastIndexOf(".") + 1);
                        track.setTitle(track.getPlace().getName() + "_" + track.getLink().substring(track.getLink().lastIndexOf("/") + 1).replace("." + ext, ""));
                        track.setUri(Uri.parse(track.getLink()));
                        track.setCount(count);
                        tracks.add(track);
                        count += 1;
                    }
                }
                if (!TextUtils.isEmpty(category.getName())
                        && !TextUtils.isEmpty(category.getImage())
                        && !TextUtils.isEmpty(category.getTitle())
                        && !TextUtils.isEmpty(category.getCountry())
                        && !TextUtils.isEmpty(category.getNote())
                        && !TextUtils.isEmpty(category.getAddress())) {
                    categories.add(category);
                }
            }
            // Success needs at least one category and one track overall. Selecting the first
            // category publishes the category list and its tracks.
            if ((categories.size() > 0) && (tracks.size() > 0)) {
                selectCategory(categories.get(0));
                status.setValue(null);
            } else {
                categoriesData.setValue(null);
                status.setValue(new KeyLabelPair(1002));
            }
        } catch (JSONException e) {
            categoriesData = null;
            tracksData = null;
            status.setValue(new KeyLabelPair(1004));
        }
    }

    /**
     * When an earlier response already filled both lists, a later failure keeps that data and only
     * clears the status.
     */
    private void onLoadError(VolleyError error) {
        if (categories != null && categories.size() > 0 && tracks != null && tracks.size() > 0) {
            status.setValue(null);
        } else {
            categoriesData = null;
            tracksData = null;
            status.setValue(new KeyLabelPair(1003));
        }
    }

    /**
     * A null selection clears every featured flag; otherwise all tracks except the one with a
     * matching title are cleared. categoryTracks is then republished so the adapter redraws the
     * flags.
     */
    private void updateSelection(MediaItem selected) {
        if (tracks != null) {
            for (int i = 0; i < tracks.size(); i++) {
                if ((selected == null) || (!tracks.get(i).getTitle().equals(selected.getTitle()))){
                    tracks.get(i).setFeatured(false);
                }
            }
        }
        tracksData.setValue(categoryTracks);
        selectedTrack.setValue(selected);
        updateNavigation();
    }

    /**
     * Builds a player only when none exists; playTrack always releases first. The item is expected
     * to belong to the currently selected category, since getCount is used as a window index into
     * the current playlistSource.
     */
    private void preparePlayer(MediaItem item) {
        if (player == null) {
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(appContext);
            player = builder.build();
            player.addListener(playerListener);
            player.prepare(playlistSource);
            playerTracks = categoryTracks;
            player.seekTo(item.getCount(), 0);
            player.setPlayWhenReady(true);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // The published times are reset to 0 before release. The listener is removed so
            // release does not feed events back, and the position loop is stopped.
            contentPosition.setValue(0L);
            position.setValue(0L);
            duration.setValue(0L);
            player.removeListener(playerListener);
            player.release();
            player = null;
            handler.removeCallbacks(positionUpdater);
        }
    }

    private void fetchCategories() {
        // The wait status is posted before the request is queued. The response is parsed on a
        // Volley worker in parseNetworkResponse and delivered to parseCategories or onLoadError.
        status.setValue(new KeyLabelPair(1001));
        JsonArrayRequest request = new JsonArrayRequest(appContext.getResources().getString(R.string.url_json_quran_audio)
                , this::parseCategories
                , this::onLoadError) {
            @Override
            protected void deliverResponse(JSONArray response) {
                super.deliverResponse(response);
            }

            @Override
            public void deliverError(VolleyError error) {
                super.deliverError(error);
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError error) {
                return super.parseNetworkError(error);
            }

            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    // parseCacheHeaders returns null when the server's headers forbid caching. A
                    // fresh entry is built in that case, so the times set below apply whatever the
                    // server sends.
                    Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                    if (cacheEntry == null) {
                        cacheEntry = new Cache.Entry();
                    }
                    long now = System.currentTimeMillis();
                    cacheEntry.data = response.data;
                    // Refresh after 3 minutes, expire after 21 days
                    cacheEntry.softTtl = 180000L + now;
                    cacheEntry.ttl = now + 1814400000L;
                    String date = response.headers.get("Date");
                    if (date != null) {
                        cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(date);
                    }
                    String lastModified = response.headers.get("Last-Modified");
                    if (lastModified != null) {
                        cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(lastModified);
                    }
                    cacheEntry.responseHeaders = response.headers;
                    // The body is decoded as UTF-8 whatever charset the response declares. Invalid
                    // JSON becomes a ParseError, which reaches onLoadError.
                    String json = new String(response.data, StandardCharsets.UTF_8);
                    return Response.success(new JSONArray(json), cacheEntry);
                } catch (JSONException e) {
                    return Response.error(new ParseError(e));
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
        // Repeat is reset to off because a newly built player starts with repeat off.
        repeatEnabled.setValue(false);

        releasePlayer();
        // Tapping the track that is already featured stops playback and clears the selection; any
        // other track starts a fresh player.
        if ((item == null) || item.isFeatured()) {
            updateSelection(null);
        } else {
            preparePlayer(item);
        }
    }

    void selectCategory(AudioCategory category) {
        // selectedCategory is posted even for null. Nothing else happens until categories have
        // loaded and a category is given.
        selectedCategory.setValue(category);

        if ((categories != null) && (category != null)) {
            for (int k = 0; k < categories.size(); k++) {
                // Categories are matched by the JSON id stored as name; exactly the matching ones
                // are marked active.
                categories.get(k).setActive(categories.get(k).getName().equals(category.getName()));
            }
            categoriesData.setValue(categories);
        } else {
            return;
        }

        playlistSource = new ConcatenatingMediaSource();
        // The user agent is built from the application's package name.
        ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(appContext, Util.getUserAgent(appContext, appContext.getPackageName())));
        categoryTracks = new ArrayList<>();

        for (int k = 0; k < tracks.size(); k++) {
            if (tracks.get(k).getPlace().getName().equals(category.getName())) {
                categoryTracks.add(tracks.get(k));
                ProgressiveMediaSource mediaSource = sourceFactory.createMediaSource(tracks.get(k).getUri());
                playlistSource.addMediaSource(mediaSource);
            }
        }

        tracksData.setValue(categoryTracks);
    }

    /**
     * Acts only with a player and a previous window. The resulting transition reaches
     * onPositionDiscontinuity, which moves the featured selection.
     */
    public void previousTrack() {
        if (player != null && player.hasPrevious()) {
            player.previous();
        }
    }

    /**
     * Flips the requested state; the actual playing state comes back through onIsPlayingChanged.
     */
    public void togglePlayPause() {
        if (player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    public void nextTrack() {
        if (player != null && player.hasNext()) {
            player.next();
        }
    }

    /**
     * Writes the active field directly without the lazy creation done in getActive.
     */
    void setActive(boolean active) {
        this.active.setValue(active);
    }

    public void toggleRepeat() {
        if (player != null) {
            // repeatEnabled is set to true when 1 is passed to setRepeatMode and false when 0 is; with no
            // player nothing changes.
            if (player.getRepeatMode() == 1) {
                repeatEnabled.setValue(false);
                player.setRepeatMode(0);
            } else {
                repeatEnabled.setValue(true);
                player.setRepeatMode(1);
            }
        }
    }

    /**
     * Position is in milliseconds within the current window. The seek is ignored while playback is
     * paused or not requested.
     */
    public void seekTo(int position) {
        if (player != null && player.getPlayWhenReady()) {
            player.seekTo(position);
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
        // Releases the player when the activity scope holding this model ends.
        releasePlayer();
        super.onCleared();
    }

    LiveData<AudioCategory> getSelectedCategory() {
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

    /**
     * The first call starts the network fetch; later calls return the same LiveData without
     * fetching. A failed load or parse sets categoriesData to null, so the next call creates a new
     * one and fetches again.
     */
    LiveData<List<AudioCategory>> getCategories() {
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

    /**
     * Current playback position in milliseconds, refreshed every 100 ms while the position loop
     * runs.
     */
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
