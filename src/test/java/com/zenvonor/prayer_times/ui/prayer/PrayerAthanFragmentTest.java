/*
 * Checks the athan picker reached from the prayer settings: each prayer tab ticks its stored
 * athan, selecting a row stores its asset path, and a row's play button previews the sound with a
 * MediaPlayer that stops on a second tap, at its end, or when the screen is left. The media player
 * shadow records every created player and gives each source a 2000 ms length, so a preview
 * completes once the looper is advanced. The helpers find rows by title, list the ticked titles,
 * and poll until the list shows the expected tick and icon.
 */
package com.zenvonor.prayer_times.ui.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrayerAthanFragmentTest {

    private StartActivity activity;

    /**
     * Searches only the RecyclerView's attached children, so a row not laid out is reported as
     * missing through an AssertionError.
     */
    private View row(String title) {
        RecyclerView list = activity.findViewById(R.id.rv_athan);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) return row;
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Concatenates the titles of rows whose select icon comes from the checked drawable; with one
     * ticked row that is just its title, and with none it is empty.
     */
    private String ticked() {
        RecyclerView list = activity.findViewById(R.id.rv_athan);
        String ticked = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView select = row.findViewById(R.id.ib_select);
            if (shadowOf(select.getDrawable()).getCreatedFromResId() == R.drawable.ic_athan_radio_button_checked) {
                ticked += ((TextView) row.findViewById(R.id.tv_title)).getText();
            }
        }
        return ticked;
    }

    private boolean showsStop(String title) {
        ImageView play = row(title).findViewById(R.id.ib_play);
        return shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.ic_athan_media_stop;
    }

    /** The list is diffed off the main thread: waits for it to show the ticked row and the play/stop icon. */
    private void shows(String ticked, String title, boolean stop) throws Exception {
        // Idles 20 ms at a time for at most 100 rounds, about 2 s, then asserts, so a timeout
        // fails with the values actually shown.
        for (int i = 0; i < 100 && !(ticked.equals(ticked()) && showsStop(title) == stop); i++) AppTestSupport.idle(20);
        assertEquals(ticked, ticked());
        assertEquals(stop, showsStop(title));
    }

    /**
     * Each click is followed by 50 ms of idling so its handlers run before the next check.
     */
    private void tap(View view) throws Exception {
        view.performClick();
        AppTestSupport.idle(50);
    }

    @Test
    public void eachPrayerTabTicksItsStoredAthanSelectStoresItAndPlayPreviewsAndStops() throws Exception {
        AppTestSupport.newProcess();
        List<MediaPlayer> players = new ArrayList<>();
        // The listeners are installed before the activity is built: players collects each
        // MediaPlayer in creation order for the index checks below, every source reports 2000 ms,
        // and a descriptor becomes a source key from its offset so it can be compared.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle(100);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController nav = NavHostFragment.findNavController(host);
        nav.navigate(R.id.prayerSettingsFragment);
        AppTestSupport.idle(100);
        tap(activity.findViewById(R.id.container_athan));
        assertEquals(R.id.athanFragment, nav.getCurrentDestination().getId());

        // Fajr starts on its own athan and Dohr on Athan 1, and neither row plays.
        shows("Fajr athan", "Fajr athan", false);
        tap(activity.findViewById(R.id.tv_dohr));
        shows("Athan 1", "Athan 1", false);
        // Selecting Athan 2 on the Dohr tab stores its asset path in the Dohr setting.
        tap(row("Athan 2").findViewById(R.id.ib_select));
        assertEquals("athan/athan_2.mp3", new SettingsStore(activity).getAthanPrayerDohr());
        shows("Athan 2", "Athan 2", false);
        // Switching to Fajr and back shows each tab ticks its own stored choice: Fajr keeps its
        // athan and Dohr keeps Athan 2.
        tap(activity.findViewById(R.id.tv_fajr));
        shows("Fajr athan", "Athan 2", false);
        tap(activity.findViewById(R.id.tv_dohr));
        shows("Athan 2", "Athan 2", false);

        // Play turns the row's icon to stop, and the first created player must use the Athan 2
        // asset descriptor.
        tap(row("Athan 2").findViewById(R.id.ib_play));
        shows("Athan 2", "Athan 2", true);
        MediaPlayer preview = players.get(0);
        try (AssetFileDescriptor athan2 = activity.getAssets().openFd("athan/athan_2.mp3")) {
            assertEquals(DataSource.toDataSource(athan2.getFileDescriptor(), athan2.getStartOffset(), athan2.getLength()),
                    shadowOf(preview).getDataSource());
        }
        assertTrue(preview.isPlaying());
        // A second tap stops the preview and ends the player, leaving its shadow in END.
        tap(row("Athan 2").findViewById(R.id.ib_play));
        shows("Athan 2", "Athan 2", false);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preview).getState());

        // a preview stops by itself at its end, and when the screen is left
        tap(row("Athan 1").findViewById(R.id.ib_play));
        shows("Athan 2", "Athan 1", true);
        // Advancing the main looper 3 s passes the 2000 ms length, so the preview completes on its
        // own and the icon returns to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shows("Athan 2", "Athan 1", false);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        // A new preview creates a third player, and leaving the screen with back must end it.
        tap(row("Athan 1").findViewById(R.id.ib_play));
        assertTrue(players.get(2).isPlaying());
        tap(activity.findViewById(R.id.ib_back));
        assertEquals(R.id.prayerSettingsFragment, nav.getCurrentDestination().getId());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(2)).getState());
    }
}
