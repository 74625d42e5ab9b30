/*
 * Plays a short preview of one athan sound from the app's assets and keeps a shared list of
 * AthanSound items in step with it for the UI. The owner first hands over the list with
 * setAthanItems, then calls togglePreview, stopAllPreviews or updateSelectionByType. Each of these
 * edits the items in place and republishes the same list through athanItemsLiveData. One
 * MediaPlayer field holds the playing preview; it is released before a new one starts, and the
 * completion and error callbacks end playback through stopAllPreviews.
 */
package com.zenvonor.prayer_times.ui.prayer;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonor.prayer_times.model.AthanSound;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Previews one athan sound at a time from the app assets. On the list items, the
 * notificationsEnabled flag marks the one being previewed and the selected flag marks the stored
 * choice.
 */
public class AthanPreviewViewModel extends AndroidViewModel implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    /**
     * Null whenever nothing is playing; startPreview builds a player only when this is null, which
     * is why togglePreview releases first.
     */
    private MediaPlayer mediaPlayer;

    private final SettingsStore preferences;
    private final Context context;
    /**
     * Must be set through setAthanItems before any method that loops over it runs. The same list
     * object is pushed to LiveData each time, so observers receive the in-place edits.
     */
    private ArrayList<AthanSound> athanItems;

    private final MutableLiveData<List<AthanSound>> athanItemsLiveData;

    public AthanPreviewViewModel(@NonNull Application application) {
        super(application);

        // The application context is used so that asset reads and toasts here keep no reference to
        // an activity.
        context = application.getApplicationContext();
        athanItemsLiveData = new MutableLiveData<>();
        preferences = new SettingsStore(context);
    }

    private void startPreview(AthanSound athan) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                AssetFileDescriptor afd = context.getAssets().openFd(athan.getLocation());
                // The offset and length pick the asset's bytes out of the package file that the
                // descriptor points into.
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();

                // Preparation runs in the background and playback starts only in onPrepared, so
                // this method returns before any sound plays.
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnPreparedListener(this);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any other failure, such as an asset path that openFd cannot find, is shown to
                // the user as the exception message.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    LiveData<List<AthanSound>> getAthanItemsLiveData() {
        return athanItemsLiveData;
    }

    void setAthanItems(ArrayList<AthanSound> athanItems) {
        this.athanItems = athanItems;
    }

    void stopAllPreviews() {
        releasePlayer();

        for (int i = 0; i < athanItems.size(); i++) {
            athanItems.get(i).setNotificationsEnabled(false);
        }

        athanItemsLiveData.setValue(athanItems);
    }

    /**
     * prayerType 0, 1, 2, 3, 5 and 6 compare each item's location with the stored Fajr, Chorouq,
     * Dohr, Asr, Maghrib and Isha choice. A value of 4 or any other value leaves every selected
     * flag as it was but still republishes the list.
     */
    void updateSelectionByType(int prayerType) {
        for (int i = 0; i < athanItems.size(); i++) {
            if (prayerType == 0) {
                athanItems.get(i).setSelected(athanItems.get(i).getLocation().equals(preferences.getAthanPrayerFajr()));
            }

            if (prayerType == 1) {
                athanItems.get(i).setSelected(athanItems.get(i).getLocation().equals(preferences.getAthanPrayerChorouq()));
            }

            if (prayerType == 2) {
                athanItems.get(i).setSelected(athanItems.get(i).getLocation().equals(preferences.getAthanPrayerDohr()));
            }

            if (prayerType == 3) {
                athanItems.get(i).setSelected(athanItems.get(i).getLocation().equals(preferences.getAthanPrayerAsr()));
            }

            if (prayerType == 5) {
                athanItems.get(i).setSelected(athanItems.get(i).getLocation().equals(preferences.getAthanPrayerMaghrib()));
            }

            if (prayerType == 6) {
                athanItems.get(i).setSelected(athanItems.get(i).getLocation().equals(preferences.getAthanPrayerIsha()));
            }
        }

        athanItemsLiveData.setValue(athanItems);
    }

    /**
     * Tapping the item that is playing stops it; tapping any other item starts that one. The flag
     * is read again inside the loop, so if athan is one of the list items, setting its flag
     * changes the result for later items.
     */
    void togglePreview(AthanSound athan) {

        releasePlayer();

        if (!athan.isNotificationsEnabled()) {
            startPreview(athan);
        }

        for (int i = 0; i < athanItems.size(); i++) {
            // With items A, B and C and A playing, tapping B gives A false, B true and C false.
            // Tapping A again gives false to all three, because A's flag was still true when it
            // was read.
            athanItems.get(i).setNotificationsEnabled(athan.getLocation().equals(athanItems.get(i).getLocation()) && !athan.isNotificationsEnabled());
        }

        athanItemsLiveData.setValue(athanItems);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stopAllPreviews();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        stopAllPreviews();

        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer.start();
    }

}
