/*
 * Checks that the screenshot button on the names screen shows the screenshot container and starts
 * a chooser whose inner send intent carries a JPEG through a content URI. Storage permission is
 * granted first, the splash activity runs once so the database is set up, and startWithPlace then
 * opens the home screen from which the names tile is tapped.
 */
package com.zenvonor.prayer_times.ui.names;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.ui.SplashActivity;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NamesScreenshotTest {

    @Test
    public void namesScreenshotIsShownAndSharedAsAJpegWithStoragePermission() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup(); // installs the database on first launch
        StartActivity activity = AppTestSupport.startWithPlace(0, 0, "", 3);
        AppTestSupport.tapTile(activity, R.string.main_action_names);
        // Activities started during launch are dropped, so the next started activity read below is
        // the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        activity.findViewById(R.id.ib_screenshot).performClick();
        AppTestSupport.idle(100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_screenshot).getVisibility());
        Intent chooser = AppTestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT; its stream must have the
        // content scheme.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
