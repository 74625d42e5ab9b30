package com.zenvonor.prayer_times.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.alarm.AthanJobCreator;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.evernote.android.job.JobManager;

/**
 * {@link MainApplication} is used to define the application class. This class is the base class
 * for maintaining global application state and where we initial important global variables.
 */
public class MainApplication extends MultiDexApplication {

    /**
     * Set in onCreate, so getInstance returns null for code that runs before the application is
     * created.
     */
    private static MainApplication instance;

    public static final String TAG = MainApplication.class.getSimpleName();

    private RequestQueue requestQueue;

    /**
     * @return Return the current running Application context instance.
     */
    public static synchronized MainApplication getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request shares this tag, so cancelAll(TAG) on the queue cancels them all at once.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can be loaded.
        MultiDex.install(this);
    }

    /**
     * Used to return a global {@link RequestQueue} to be used any where in the application
     * instead of creating new ones in each request.
     *
     * @return Return the single {@link RequestQueue}.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Created lazily on the application context so the queue outlives any activity that
            // uses it.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * Used to initial static properties.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Add custom font default for the whole app
        String language = LocaleHelper.getLanguage(this);
        // The font is chosen once per process, from the language set at start-up.
        String fontName = getString(language.equalsIgnoreCase(getString(R.string.lang_ar))
                ? R.string.font_app_arabic : R.string.font_app_latin);
        PrayerUtils.setDefaultFont(this, "SERIF", fontName);

        // Add job for alarm service
        JobManager.create(this).addJobCreator(new AthanJobCreator());

        // Initial the notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            System.out.print("Here111111");

            // Once a channel id exists, the system keeps its importance, lights and vibration and
            // only name and description updates take effect, so changing these settings needs a
            // new id or a reinstall.
            NotificationChannel athanChannel = new NotificationChannel(
                    getString(R.string.notification_channel_athan_id),
                    getString(R.string.app_channel_athan_name),
                    NotificationManager.IMPORTANCE_HIGH);

            NotificationChannel adkarChannel = new NotificationChannel(
                    getString(R.string.notification_channel_adkar_id),
                    getString(R.string.app_channel_adkar_name),
                    NotificationManager.IMPORTANCE_HIGH);

            NotificationChannel firebaseChannel = new NotificationChannel(
                    getString(R.string.notification_channel_firebase_id),
                    getString(R.string.app_channel_firebase_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            //Configure the athan notification channel.
            athanChannel.setDescription(getString(R.string.app_channel_athan_description));
            athanChannel.enableLights(true);
            athanChannel.setLightColor(Color.GREEN);
            athanChannel.enableVibration(true);
            athanChannel.setShowBadge(false);

            //Configure the adkar notification channel.
            adkarChannel.setDescription(getString(R.string.app_channel_adkar_description));
            adkarChannel.enableLights(true);
            adkarChannel.setLightColor(Color.BLUE);
            adkarChannel.enableVibration(true);
            adkarChannel.setShowBadge(false);
            adkarChannel.setVibrationPattern(new long[]{0, 2000});

            //Configure the firebase notification channel.
            firebaseChannel.setDescription(getString(R.string.app_channel_firebase_description));
            firebaseChannel.enableLights(true);
            firebaseChannel.setLightColor(Color.RED);
            firebaseChannel.enableVibration(true);
            firebaseChannel.setShowBadge(false);
            firebaseChannel.setVibrationPattern(new long[]{0, 3000});

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // If no manager is returned, no channels are created and notifications posted to these
            // ids are not shown on API 26 and later.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(athanChannel);
                notificationManager.createNotificationChannel(adkarChannel);
                notificationManager.createNotificationChannel(firebaseChannel);
            }

        }
    }
}
