/*
 * Startup screen that makes sure the prayer database is on the device before the app goes on.
 * onCreate checks for the database. If it is present, the next screen opens at once. Otherwise a
 * worker thread copies it from assets and posts the result back to the UI thread, which either
 * moves on or shows an error toast. Which screen comes next depends on the launch counter kept in
 * SettingsStore.
 */
package com.zenvonor.prayer_times.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.database.PrayerDatabaseHelper;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.google.firebase.analytics.FirebaseAnalytics;


public class SplashActivity extends AppCompatActivity {

    private SettingsStore prefs;

    /**
     * On failure only a toast is shown and the activity is not finished, so the user stays on the
     * splash screen.
     */
    private void handleCopyResult(boolean copied) {
        if (copied) {
            openNextScreen();
            return;
        }
        Toast.makeText(this, getString(R.string.splash_error_copying_db), Toast.LENGTH_SHORT).show();
    }

    private void copyDatabaseInBackground(PrayerDatabaseHelper dbHelper) {
        // Runs on the copy thread. The result is posted back because the toast, startActivity
        // and finish must run on the UI thread.
        boolean copied = dbHelper.copyDatabaseFromAssets();
        runOnUiThread(() -> handleCopyResult(copied));
    }

    private void openNextScreen() {
        // A launch counter of 0 opens SettingsActivity. StartActivity raises that counter in its
        // onCreate, so every launch after the first goes to StartActivity.
        Intent intent = (prefs.getLaunchApp() == 0)
                ? new Intent(SplashActivity.this, SettingsActivity.class)
                : new Intent(SplashActivity.this, StartActivity.class);

        startActivity(intent);
        // Finishing drops the splash from the back stack, so Back from the next screen does not
        // come here.
        finish();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the requested uiMode and takes every other field, including the locale set in
        // attachBaseContext, from the base context's configuration.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.refreshLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(this);
        super.onCreate(savedInstanceState);

        prefs = new SettingsStore(this);

        PrayerDatabaseHelper dbHelper = new PrayerDatabaseHelper(this);
        // When the database exists, no thread starts and the next screen opens straight from
        // onCreate.
        if (dbHelper.databaseExists()) {
            openNextScreen();
        } else {
            // Copy the database in a background thread
            new Thread(() -> copyDatabaseInBackground(dbHelper)).start();
        }
    }
}
