/*
 * Follows the app's launch path: on a first launch the splash screen installs the bundled database
 * and opens settings, and once the home screen has run, a later splash opens the home screen
 * instead.
 */
package com.zenvonor.prayer_times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvonor.prayer_times.ui.SettingsActivity;
import com.zenvonor.prayer_times.ui.SplashActivity;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchInstallsDatabaseAndOpensSettingsLaterLaunchOpensStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // nextStartedActivity polls for up to five seconds, so the settings screen is still seen
        // if the splash starts it only after its work finishes.
        assertEquals(SettingsActivity.class.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());

        File db = new File(app.getDataDir(), "databases/" + app.getString(R.string.database_name));
        assertTrue(db.exists());
        try (SQLiteDatabase installed = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor tables = installed.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table'", null)) {
            tables.moveToFirst();
            // A count above one shows the installed file holds more than a single table, not an
            // empty or bare database.
            assertTrue(tables.getInt(0) > 1);
        }

        // the home screen ran once, so the next launch goes there
        Robolectric.buildActivity(StartActivity.class).setup();
        AppTestSupport.idle(100);
        // Drops any start the home screen queued, so the next check reads only what the second
        // splash opens.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(StartActivity.class.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());
    }
}
