/*
 * Drives the about and rating dialogs of StartActivity under Robolectric and checks the text they
 * show and the store intents they start. Each test builds the activity, taps a toolbar button,
 * lets the main looper run, then reads the newest dialog through ShadowDialog. The update
 * availability is set through a static AppUpdateManager call, so it outlives a test; the @After
 * hook puts it back to not-available so one test's setting does not leak into the next.
 */
package com.zenvonor.prayer_times.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.ui.SettingsTest;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @After
    public void noUpdate() {
        AppUpdateManager.setUpdateAvailability(UpdateAvailability.UPDATE_NOT_AVAILABLE);
    }

    /**
     * Reads the shown text of the TextView with this id in the dialog; findViewById returns null
     * when the dialog lacks the id, which then fails with NullPointerException, and a non-TextView
     * fails the cast.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionUpdateAndPermissionStates() throws Exception {
        // Set before the activity is built, so any update check the screen runs already sees an
        // update.
        AppUpdateManager.setUpdateAvailability(UpdateAvailability.UPDATE_AVAILABLE);
        // Only fine location is granted, so the dialog is expected to report location as granted
        // and storage as ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle(200);
        activity.findViewById(R.id.ib_about).performClick();
        AppTestSupport.idle(200);

        Dialog about = ShadowDialog.getLatestDialog();
        // The version line is the version name, then a newline and the update-available label in
        // parentheses.
        assertEquals("Version 1.1\n(" + activity.getString(R.string.about_update_available) + ")", text(about, R.id.tv_version));
        assertEquals(activity.getString(R.string.about_msg_permission_granted), text(about, R.id.tv_permission_location));
        assertEquals(activity.getString(R.string.about_msg_permission_ungranted), text(about, R.id.tv_permission_storage));
        // With an update available, a tap on the version line is expected to start a market: URI
        // for this package.
        about.findViewById(R.id.tv_version).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), AppTestSupport.nextStartedActivity().getDataString());
    }

    @Test
    public void voteStarsSetTheLabelAndVoteOpensTheStorePage() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle(200);
        // The floating action button opens the rating dialog.
        activity.findViewById(R.id.fab).performClick();
        AppTestSupport.idle(200);

        Dialog vote = ShadowDialog.getLatestDialog();
        // Each star tap rewrites the label: star 2 gives the not-good text and star 4 the
        // very-good text, so the label follows the last star tapped.
        vote.findViewById(R.id.ib_star2).performClick();
        assertEquals(activity.getString(R.string.rate_me_action_not_good), text(vote, R.id.tv_result));
        vote.findViewById(R.id.ib_star4).performClick();
        assertEquals(activity.getString(R.string.rate_me_action_very_good), text(vote, R.id.tv_result));

        // Confirming is expected to start an ACTION_VIEW on the store's web page, close the dialog
        // and leave the home screen's rv_direction list visible.
        vote.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.idle(200);
        Intent store = AppTestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(vote.isShowing());
        assertTrue(activity.findViewById(R.id.rv_direction).isShown());

        // storeAppOnly from SettingsTest returns a URI string; the second confirm must then start
        // an activity whose data is exactly that string.
        String storeApp = SettingsTest.storeAppOnly(RuntimeEnvironment.getApplication());
        activity.findViewById(R.id.fab).performClick();
        AppTestSupport.idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(storeApp, AppTestSupport.nextStartedActivity().getDataString());
    }
}
