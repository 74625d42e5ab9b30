/*
 * Handles each queued athan alert on the IntentService worker thread. onHandleIntent reads the
 * prayer index and Friday flag. If notifications or the athan channel are blocked, it turns athan
 * off in settings. Otherwise it posts the alert and then plays the sound, vibrates or stays quiet,
 * depending on that prayer's setting and the ringer mode. The player and shake detector sit in
 * static fields, so the static stopAthan can end them from a shake, the completion listener, a new
 * athan, or AthanReceiver. settings is loaded in onHandleIntent before the other instance methods
 * read it.
 */
package com.zenvonor.prayer_times.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.shake.ShakeDetector;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.receiver.AthanReceiver;
import com.zenvonor.prayer_times.ui.StartActivity;

public class AthanService extends IntentService implements ShakeDetector.Listener {

    /**
     * Extra key: when true on a broadcast to AthanReceiver it stops playback, and it is also put
     * on the intent that opens StartActivity.
     */
    public static final String TAG_ATHAN_SERVICE_KILLME = "TAG_ATHAN_SERVICE_KILLME";
    /**
     * Extra keys read in onHandleIntent: the prayer index (default 0) and the Friday flag (default
     * false).
     */
    public static final String TAG_EXTRA_PRAYER_INDEX = "TAG_EXTRA_PRAYER_INDEX";
    public static final String TAG_EXTRA_PRAYER_ISJOMOAA = "TAG_EXTRA_PRAYER_ISJOMOAA";
    /**
     * Static so the static stopAthan can reach it with no service instance; stopAthan sets it back
     * to null after release.
     */
    private static MediaPlayer athanPlayer;
    /**
     * Created only when the shake setting is on; stopAthan stops it but keeps the reference.
     */
    private static ShakeDetector sensorController;
    /**
     * Assigned at the start of onHandleIntent; playAthan and showAthanNotification read it, so
     * they must only run after that.
     */
    private SettingsStore settings;

    public AthanService() {
        // The name is given to the worker thread that IntentService runs onHandleIntent on.
        super("AthanService");
    }

    /**
     * Maps the prayer index to the asset path stored for that prayer and plays it. Index 4 has no
     * case of its own, so it uses the default string resource.
     */
    private void playAthan(int prayerIndex) {
        // An earlier athan still sounding ends here, with its shake listener.
        stopAthan();
        // register shake sensor if it's enable by the user
        if (settings.isUseShakeDectoreToStopAthan()) {
            SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
            sensorController = new ShakeDetector(this);
            // Once started, each detected shake calls onShake, which stops the athan.
            sensorController.start(sensorManager);
        }

        // load athan sound from assets
        MediaPlayer player = athanPlayer = new MediaPlayer();
        // An athan that ends by itself is stopped like a dismissed one.
        player.setOnCompletionListener(mp -> stopAthan());
        try {
            AssetFileDescriptor descriptor;
            switch (prayerIndex) {
                case 0:
                    descriptor = getAssets().openFd(settings.getAthanPrayerFajr());
                    break;
                case 1:
                    descriptor = getAssets().openFd(settings.getAthanPrayerChorouq());
                    break;
                case 2:
                    descriptor = getAssets().openFd(settings.getAthanPrayerDohr());
                    break;
                case 3:
                    descriptor = getAssets().openFd(settings.getAthanPrayerAsr());
                    break;
                case 5:
                    descriptor = getAssets().openFd(settings.getAthanPrayerMaghrib());
                    break;
                case 6:
                    descriptor = getAssets().openFd(settings.getAthanPrayerIsha());
                    break;
                // An index that no case matches plays the default athan.
                default:
                    descriptor = getAssets().openFd(getString(R.string.default_athan));
            }
            // Offset and length are passed because an asset descriptor can point into the packaged
            // archive, so the descriptor alone does not mark where this sound starts and ends.
            player.setDataSource(
                    descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(),
                    descriptor.getLength()
            );
            // prepare blocks until the sound is loaded, which runs on the worker thread. The
            // descriptor is closed only after setDataSource and prepare have returned.
            player.prepare();
            descriptor.close();
            player.start();
        } catch (IllegalStateException e) {
            // A player in the wrong state only logs the stack trace, with no message to the user.
            e.printStackTrace();
        } catch (Exception e) {
            // Any other failure, such as openFd not finding the asset path, shows its message in a
            // long toast, and no sound plays.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the body text from the shake setting and the OS version, with a separate shake hint
     * from Android 9 on. Sunrise (index 1) replaces the body entirely. The title is the Friday
     * early-warning text for index 2 when isJomoa and the Friday before-X setting are both on.
     * Otherwise it is the before-X text if that setting is on, or else the plain alarm text with
     * the prayer name.
     */
    private void showAthanNotification(Context context, int prayerIndex, boolean isJomoa) {
        String what_to_do_note;
        if (settings.isUseShakeDectoreToStopAthan()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                what_to_do_note = context.getString(R.string.alarm_athan_note_plus) + " \n\n" + context.getString(R.string.alarm_athan_note);
            } else {
                what_to_do_note = context.getString(R.string.alarm_athan_note_plus_v28_plus) + " \n\n" + context.getString(R.string.alarm_athan_note);
            }
        } else {
            what_to_do_note = context.getString(R.string.alarm_athan_note);
        }
        String prayer_name = PrayerUtils.getPrayerTitle(context, prayerIndex, isJomoa);
        if (prayerIndex == 1) {
            what_to_do_note = context.getString(R.string.alarm_athan_chorouq_note);
        }
        String notification_title = String.format(context.getString(R.string.alarm_athan_notification_alarm), prayer_name);
        if (prayerIndex == 2 && isJomoa && settings.isUseAthanJomoaBeforeXMinutes()) {
            // Math.abs turns a resource of -15 into "15", so the title shows a positive minute
            // count either way; the Friday title takes only the minutes, not the prayer name.
            notification_title = String.format(context.getString(R.string.alarm_athan_notification_alarm_jomoa_befor_x_minute),
                    String.valueOf(Math.abs(getResources().getInteger(R.integer.use_athan_jomoa_before_x_minutes))));
        } else {
            if (settings.isUseAthanBeforeXMinutes()) {
                notification_title = String.format(context.getString(R.string.alarm_athan_notification_alarm_befor_x_minute), prayer_name,
                        String.valueOf(Math.abs(getResources().getInteger(R.integer.use_athan_before_x_minutes))));
            }
        }
        // Tapping the notification opens StartActivity with the kill extra; CLEAR_TOP closes
        // activities above an existing StartActivity in the task.
        Intent killAthanAlarmIntent = new Intent(context, StartActivity.class);
        killAthanAlarmIntent.putExtra(TAG_ATHAN_SERVICE_KILLME, true);

        killAthanAlarmIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        PendingIntent activity1 = null;
        // From Android 12 a PendingIntent must state its mutability, so IMMUTABLE is used there;
        // older versions use UPDATE_CURRENT, which replaces the extras of an existing
        // PendingIntent with code 2003.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            activity1 = PendingIntent.getActivity(
                    context,
                    2003,
                    killAthanAlarmIntent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            activity1 = PendingIntent.getActivity(
                    context,
                    2003,
                    killAthanAlarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Dismissing the notification fires this broadcast, so swiping it away stops the sound
        // through AthanReceiver. Reusing code 2003 does not clash with the activity PendingIntent,
        // because activity and broadcast PendingIntents are matched separately.
        Intent pending_kill = new Intent(context, AthanReceiver.class);
        pending_kill.putExtra(TAG_ATHAN_SERVICE_KILLME, true);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context,
                    2003,
                    pending_kill,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context,
                    2003,
                    pending_kill,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // build notification
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, getString(R.string.notification_channel_athan_id))
                        .setSmallIcon(R.drawable.icon_notification)
                        .setContentTitle(notification_title)
                        .setContentText(what_to_do_note)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(what_to_do_note))
                        .setCategory(Notification.CATEGORY_ALARM)
                        .setContentIntent(activity1)
                        .setDeleteIntent(pendingIntent);

        Notification notification = mBuilder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The id comes from a resource that the Firebase service also uses, so each athan
            // alert replaces any notification either service posted before.
            notificationManager.notify(context.getResources().getInteger(R.integer.notification_id), notification);
        }
    }

    /**
     * With no player loaded, only the shake detector part runs. Otherwise the player is stopped if
     * it is playing, then released and nulled, so a later call or a new athan starts fresh.
     */
    public static void stopAthan() {
        if (athanPlayer != null) {
            if (athanPlayer.isPlaying()) {
                athanPlayer.stop();
            }
            athanPlayer.release();
            athanPlayer = null;
        }
        if (sensorController != null) {
            sensorController.stop();
        }

    }

    @Override
    public void onShake() {
        stopAthan();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Builds the service on the context LocaleHelper returns, so getString and resources here
        // use that locale.
        super.attachBaseContext(LocaleHelper.refreshLocale(base));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // With no intent there is no prayer to announce, so nothing is shown or played.
        if (intent == null) {
            return;
        }
        settings = new SettingsStore(AthanService.this);
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        boolean playAthan = false;
        boolean doVibrate = false;

        // A missing extra gives index 0, so a bare intent is handled as Fajr.
        int index = intent.getIntExtra(TAG_EXTRA_PRAYER_INDEX, 0);
        boolean isJomoa = intent.getBooleanExtra(TAG_EXTRA_PRAYER_ISJOMOAA, false);

        boolean canShowAthanNotification = true;
        // If the app's notifications are off, or on Android 8 and later the athan channel has
        // importance NONE, setUseAthan(false) is saved and nothing is shown or played.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel athanNotificationChannel = null;
                if (notificationManager != null) {
                    // A channel that does not exist stays null and is not treated as blocked.
                    athanNotificationChannel = notificationManager.getNotificationChannel(getString(R.string.notification_channel_athan_id));
                }
                if (athanNotificationChannel != null && athanNotificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    settings.setUseAthan(false);
                    canShowAthanNotification = false;
                }
            }
        } else {
            settings.setUseAthan(false);
            canShowAthanNotification = false;
        }
        if (canShowAthanNotification) {
            // show athan notification
            showAthanNotification(this, index, isJomoa);

            // play athan sound if athan needed
            switch (index) {
                // For each prayer's setting, 1 plays the athan, 2 only vibrates, and any other
                // value adds nothing beyond the notification. For example, Asr set to 2 sets
                // doVibrate. Index 4 has no case, so neither flag is set for it.
                case 0:
                    if (settings.getNotificationFajr() == 1) {
                        playAthan = true;
                    } else if (settings.getNotificationFajr() == 2) {
                        doVibrate = true;
                    }
                    break;
                case 1:
                    if (settings.getNotificationChorouq() == 1) {
                        playAthan = true;
                    } else if (settings.getNotificationChorouq() == 2) {
                        doVibrate = true;
                    }
                    break;
                case 2:
                    if (settings.getNotificationDohr() == 1) {
                        playAthan = true;
                    } else if (settings.getNotificationDohr() == 2) {
                        doVibrate = true;
                    }
                    break;
                case 3:
                    if (settings.getNotificationAsr() == 1) {
                        playAthan = true;
                    } else if (settings.getNotificationAsr() == 2) {
                        doVibrate = true;
                    }
                    break;
                case 5:
                    if (settings.getNotificationMaghrib() == 1) {
                        playAthan = true;
                    } else if (settings.getNotificationMaghrib() == 2) {
                        doVibrate = true;
                    }
                    break;
                case 6:
                    if (settings.getNotificationIsha() == 1) {
                        playAthan = true;
                    } else if (settings.getNotificationIsha() == 2) {
                        doVibrate = true;
                    }
                    break;
            }

            if (playAthan) {
                // The force setting plays whatever the ringer mode. Otherwise normal mode plays,
                // vibrate mode gives a 3000 ms vibration instead, and silent mode gives only the
                // notification.
                if (settings.isUseAthanSoundForce()) {
                    this.playAthan(index);
                } else {
                    // Without an audio manager the ringer mode is unknown, so neither sound nor
                    // vibration follows.
                    if (audioManager == null) {
                        return;
                    }
                    if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        this.playAthan(index);
                    } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                        if (v == null) {
                            return;
                        }
                        v.vibrate(3000);
                    }
                }
            } else if (doVibrate) {
                Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                if (v == null) {
                    return;
                }
                // Same 3000 ms vibration as the vibrate-ringer path, used when the prayer is set
                // to vibrate only.
                v.vibrate(3000);
            }
        }
    }
}
