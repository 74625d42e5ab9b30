/*
 * Opens the home screen after the splash screen and checks that the banner shows only outside the
 * excluded Quran screens. It counts feature taps: the fourth warns with a toast that an ad comes
 * next, and the fifth opens an interstitial dialog that a click on its content closes. A second
 * test reads the consent row on the settings screen.
 */
package com.zenvonor.prayer_times.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerShowsOutsideExcludedScreensAndInterstitialFollowsTheClicks() throws Exception {
        AppTestSupport.freshProcess();
        Robolectric.buildActivity(SplashActivity.class).setup(); // installs the database the Quran screen reads
        // Consumes the activity that the splash screen started, so the next start the test reads
        // is one it caused itself.
        AppTestSupport.nextStartedActivity();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle(200);
        // The banner container holds the AdView as its first child.
        ViewGroup banner = activity.findViewById(R.id.container_ads);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // the Quran screens exclude the banner; home shows it again
        AppTestSupport.tapTile(activity, R.string.main_action_quran);
        // The Quran tile was the first feature tap.
        assertEquals(View.GONE, banner.getVisibility());
        activity.onBackPressed();
        AppTestSupport.idle(200);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // feature taps 2..4: the fourth warns that an ad comes next, the fifth shows it
        for (int tap = 2; tap <= 4; tap++) {
            // No dialog may appear before the fifth tap.
            assertNull(ShadowDialog.getLatestDialog());
            AppTestSupport.tapTile(activity, R.string.main_action_misbaha);
            activity.onBackPressed();
            AppTestSupport.idle(200);
        }
        // After the fourth tap only the warning toast has appeared, and still no dialog.
        assertEquals(activity.getString(R.string.pub_comming_soon), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        AppTestSupport.tapTile(activity, R.string.main_action_zakat);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        ((ViewGroup) interstitial.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(interstitial.isShowing());
    }

    @Test
    public void settingsRowShowsTheConsentStatus() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppTestSupport.idle(100);
        assertEquals(settings.getString(R.string.settings_consent_type_not_required),
                ((TextView) settings.findViewById(R.id.tv_consent)).getText().toString());
    }
}
