/*
 * Drives the recitation screen of StartActivity against LocalServer, which serves the catalogue
 * JSON and the audio files. It checks the category and track lists, the player bar,
 * AudioViewModel's state, the banner and the error messages. Loading and playback are
 * asynchronous, so each test opens the screen through openRecitations and moves the device clock
 * forward in steps until a condition holds. The catalogue and first-audio answers can be
 * overridden per test, and @After resets them so no test sees another's answers.
 */
package com.zenvonor.prayer_times.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.application.MainApplication;
import com.zenvonor.prayer_times.ui.StartActivity;

import localserver.LocalServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {

    /**
     * Set by openRecitations, and read by text(). Call text() only after the screen has been
     * opened.
     */
    private StartActivity activity;

    @Before
    public void startServer() throws Exception {
        LocalServer.start();
    }

    @After
    public void restoreServer() {
        // Status 0 with a null body restores the server's usual answer for that path. The last
        // lines of the status test rely on this too.
        LocalServer.answer("/quran_audio.json", 0, null);
        LocalServer.answer("/audio/001.mp3", 0, null);
    }

    private RecyclerView openRecitations() throws Exception {
        // Waits until the alert no longer reads "please wait". That happens once the catalogue has
        // loaded or failed, so error cases are also ready for checking.
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.tapTile(activity, R.string.main_action_audio);
        advanceUntil(() -> !activity.getString(R.string.audio_warn_please_wait_db).equals(text(R.id.tv_alert)));
        return activity.findViewById(R.id.rv_audio);
    }

    /** Lets the device run, clock moving, until done (at most five seconds). */
    private static void advanceUntil(BooleanSupplier done) throws Exception {
        // At most 50 steps of 100 ms. On timeout it returns without failing, so callers assert the
        // result themselves.
        for (int waited = 0; waited < 5000 && !done.getAsBoolean(); waited += 100) AppTestSupport.advance(100);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void catalogueListsAndTheBarPlaysStepsPausesRepeatsSeeksAndStops() throws Exception {
        RecyclerView tracks = openRecitations();
        // The default catalogue has two categories. The first, "Short suras", is shown with four
        // numbered tracks.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_audio_category)).getAdapter().getItemCount());
        assertEquals("Short suras", text(R.id.tv_title));
        assertEquals(4, tracks.getAdapter().getItemCount());
        assertEquals("01. The Opening", ((TextView) tracks.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_ads).getVisibility());
        tracks.getChildAt(0).findViewById(R.id.ib_play).performClick();
        SeekBar seekBar = activity.findViewById(R.id.sb_player);
        // Playback has begun once the position moves and the duration reads seven seconds.
        advanceUntil(() -> seekBar.getProgress() > 0 && "00:00:07".equals(text(R.id.tv_duration_player)));
        // The banner hides while the player bar is shown and returns after stop.
        assertEquals(View.GONE, activity.findViewById(R.id.container_ads).getVisibility());
        AudioViewModel audio = new ViewModelProvider(activity).get(AudioViewModel.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_player).getVisibility());
        assertEquals("Al-Fatiha", audio.getSelectedTrack().getValue().getFooter());
        assertEquals("00:00:07", text(R.id.tv_duration_player));
        int position = seekBar.getProgress();
        // A second of clock must move the seek bar forward.
        AppTestSupport.advance(1000);
        assertTrue(seekBar.getProgress() > position);

        // Next moves from Al-Fatiha to Al-Ikhlas, and previous becomes available.
        activity.findViewById(R.id.ib_next_player).performClick();
        advanceUntil(() -> "Al-Ikhlas".equals(audio.getSelectedTrack().getValue().getFooter()));
        assertEquals("Al-Ikhlas", audio.getSelectedTrack().getValue().getFooter());
        assertTrue(audio.getHasPrevious().getValue());

        activity.findViewById(R.id.ib_previous_player).performClick();
        advanceUntil(() -> "Al-Fatiha".equals(audio.getSelectedTrack().getValue().getFooter()));
        assertEquals("Al-Fatiha", audio.getSelectedTrack().getValue().getFooter());

        // The play button toggles pause: for 1000 ms the position stays put. The second click
        // resumes.
        activity.findViewById(R.id.ib_play_player).performClick();
        AppTestSupport.advance(500);
        position = seekBar.getProgress();
        AppTestSupport.advance(1000);
        assertEquals(position, seekBar.getProgress());
        activity.findViewById(R.id.ib_play_player).performClick();
        activity.findViewById(R.id.ib_repeat_player).performClick();
        assertTrue(audio.getRepeatEnabled().getValue());

        seekBar.setProgress(6000);
        // The activity handles the seek, so releasing the bar at 6000 ms moves playback there.
        activity.onStopTrackingTouch(seekBar);
        AppTestSupport.advance(500);
        assertTrue(seekBar.getProgress() >= 6000);

        // Stop hides the bar, clears the selected track and brings the banner back.
        activity.findViewById(R.id.ib_stop_player).performClick();
        AppTestSupport.advance(300);
        assertEquals(View.GONE, activity.findViewById(R.id.container_player).getVisibility());
        assertNull(audio.getSelectedTrack().getValue());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_ads).getVisibility());
    }

    @Test
    public void oneHundredMsPositionLoopAndNextStaysInThePlayingCategoryAfterAnotherIsChosen() throws Exception {
        RecyclerView tracks = openRecitations();
        // Plays the third track, then seeks three times so the position loop has restarted.
        tracks.getChildAt(2).findViewById(R.id.ib_play).performClick();
        SeekBar seekBar = activity.findViewById(R.id.sb_player);
        advanceUntil(() -> seekBar.getProgress() > 0);
        AudioViewModel audio = new ViewModelProvider(activity).get(AudioViewModel.class);
        for (int seek : new int[]{2000, 4000, 1000}) {
            seekBar.setProgress(seek);
            activity.onStopTrackingTouch(seekBar);
            AppTestSupport.advance(300);
        }
        int[] updates = {0};
        audio.getPosition().observeForever(position -> updates[0]++);
        // observeForever delivers the current value at once, so the counter is reset before the
        // measured second. At most 11 updates in 1000 ms fits a 100 ms loop.
        updates[0] = 0;
        AppTestSupport.advance(1000);
        assertTrue("position updates in 1 s: " + updates[0], updates[0] <= 11);

        ((RecyclerView) activity.findViewById(R.id.rv_audio_category)).getChildAt(1).performClick();
        AppTestSupport.advance(300);
        assertEquals("Selected suras", text(R.id.tv_title));
        activity.findViewById(R.id.ib_next_player).performClick();
        advanceUntil(() -> "An-Nas".equals(audio.getSelectedTrack().getValue().getFooter()));
        assertEquals("An-Nas", audio.getSelectedTrack().getValue().getFooter());
    }

    @Test
    public void loadStatusesAndAPlaybackErrorShowTheirMessages() throws Exception {
        // Each row gives a status, a body and the expected alert. An empty array gives the
        // empty-database message, an entry missing fields the use-database message, and a non-JSON
        // body or status 500 the load message.
        String[][] cases = {
                {"200", "[]", activityString(R.string.audio_error_db_empty)},
                {"200", "[{\"id\":\"1\",\"title\":\"t\"}]", activityString(R.string.audio_error_use_db)},
                {"200", "not json", activityString(R.string.audio_error_load_db)},
                {"500", "down", activityString(R.string.audio_error_load_db)}};
        for (String[] answer : cases) {
            LocalServer.answer("/quran_audio.json", Integer.parseInt(answer[0]), answer[1]);
            // Clearing the request queue's cache makes each case fetch the server's new answer.
            MainApplication.getInstance().getRequestQueue().getCache().clear();
            openRecitations();
            assertEquals(answer[1], answer[2], text(R.id.tv_alert));
        }

        LocalServer.answer("/quran_audio.json", 0, null);
        MainApplication.getInstance().getRequestQueue().getCache().clear();
        // The first track's file is served as text, so playback fails with the source-type
        // message, and the play button loses its click listener.
        LocalServer.answer("/audio/001.mp3", 200, "not audio");
        RecyclerView tracks = openRecitations();
        assertEquals(View.GONE, activity.findViewById(R.id.container_alert).getVisibility());
        tracks.getChildAt(0).findViewById(R.id.ib_play).performClick();
        advanceUntil(() -> activity.findViewById(R.id.container_alert).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.audio_error_player_type_source), text(R.id.tv_alert));
        assertFalse(activity.findViewById(R.id.ib_play_player).hasOnClickListeners());
    }

    @Test
    public void entriesWithAnEmptyFieldAreDroppedAndTracksNumberedWithinTheirCategory() throws Exception {
        // Category 8 has an empty note, and track "Two" has an empty French title, so both are
        // dropped. What remains is one category with two tracks.
        String track = "{\"title\":\"t\",\"title_trans\":\"%s\",\"title_fr\":\"%s\",\"title_eng\":\"e\",\"link\":\"http://127.0.0.1:8089/dir/%s.mp3\"}";
        String category = "{\"id\":\"%s\",\"title\":\"c\",\"title_trans\":\"C%s\",\"image\":\"i\",\"note\":\"%s\",\"note_trans\":\"n\",\"pists\":[%s]}";
        LocalServer.answer("/quran_audio.json", 200, "[" + String.format(category, "7", "7", "n",
                String.format(track, "One", "f", "surah_01") + "," + String.format(track, "Two", "", "surah_02") + ","
                        + String.format(track, "Three", "f", "surah_03")) + ","
                + String.format(category, "8", "8", "", String.format(track, "Four", "f", "surah_04")) + "]");
        RecyclerView tracks = openRecitations();

        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_audio_category)).getAdapter().getItemCount());
        assertEquals(2, tracks.getAdapter().getItemCount());
        assertEquals("Three", ((TextView) tracks.getChildAt(1).findViewById(R.id.tv_title_alt)).getText().toString());
        // Numbering restarts within the category after the drop, so the third entry shows as 02
        // with its English title. Its title in the view model joins the category id to the file
        // name: "7_surah_03".
        assertEquals("02. e", ((TextView) tracks.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("7_surah_03", new ViewModelProvider(activity).get(AudioViewModel.class).getTracks().getValue().get(1).getTitle());
    }

    private static String activityString(int id) {
        // Reads the string from the application's resources, before any activity exists.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
