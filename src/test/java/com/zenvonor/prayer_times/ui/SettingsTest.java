/*
 * Opens SettingsActivity and checks what each row does. Changing the language or digit format
 * restarts the screen in the new choice. The Hijri offset, Quran font, text size, vibrate and
 * translation controls write to SettingsStore. The rate, share-link, privacy and start rows start
 * activities or fill the clipboard. storeAppOnly fakes a device where only the store app can open
 * a link, for the fallback case.
 */
package com.zenvonor.prayer_times.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the activity through setup, then idles 100 ms so work posted during startup has
     * finished before the test reads the views.
     */
    private SettingsActivity open(Intent intent) throws InterruptedException {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        AppTestSupport.idle(100);
        return activity;
    }

    @Test
    public void languageAndDigitChoicesRestartTheScreenInThem() throws Exception {
        // The English label is kept to show below that the restarted screen really changed
        // language.
        String englishStart = app.getString(R.string.layout_settings_start);
        SettingsActivity english = open(new Intent(app, SettingsActivity.class));
        // Choosing French stores "fr" and starts the screen again. It also switches the Quran
        // translations to French and transliteration and turns English off.
        english.findViewById(R.id.rb_language_french).performClick();

        Intent restart = AppTestSupport.nextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("fr", LocaleHelper.getLanguage(app));
        SettingsStore store = new SettingsStore(app);
        assertTrue(store.isQuranVisibilityTransFrench() && store.isQuranVisibilityTransliteration());
        assertFalse(store.isQuranVisibilityTransEnglish());
        // The restart intent opens a new activity, which reads the French locale.
        SettingsActivity french = open(restart);
        assertNotEquals(englishStart, text(french, R.id.btn_start));
        assertEquals(french.getString(R.string.layout_settings_start), text(french, R.id.btn_start));

        french.findViewById(R.id.rb_number_format_ar).performClick();
        SettingsActivity arabicDigits = open(AppTestSupport.nextStartedActivity());
        // Two adjacent Arabic-Indic digits (U+0660 to U+0669) in the date show the digit format
        // took effect.
        assertTrue(text(arabicDigits, R.id.tv_date).matches(".*[\u0660-\u0669]{2}.*"));
    }

    @Test
    public void hijriFontSizeVibrateAndTheRowsDoTheirWork() throws Exception {
        SettingsActivity activity = open(new Intent(app, SettingsActivity.class));
        SettingsStore store = new SettingsStore(app);

        String date = text(activity, R.id.tv_date);
        // Plus one day stores 1 and redraws the date, so the text must differ.
        activity.findViewById(R.id.rb_adjust_hijri_plus_1).performClick();
        assertEquals(1, store.getAdjustHijri());
        assertNotEquals(date, text(activity, R.id.tv_date));

        // each font radio shows the verse in its own typeface
        Set<Typeface> faces = new HashSet<>();
        // Each font radio shows the verse in a typeface of its own. Four distinct typefaces in the
        // set means no two radios share one.
        for (int id : new int[]{R.id.rb_quran_font_mequran, R.id.rb_quran_font_qalam, R.id.rb_quran_font_uthman_taha, R.id.rb_quran_font_arajozzor}) {
            RadioButton font = activity.findViewById(id);
            assertTrue(font.getText().toString().startsWith(app.getString(R.string.baqara_aya_content_2_not_translate)));
            faces.add(font.getTypeface());
        }
        assertEquals(4, faces.size());
        activity.findViewById(R.id.rb_quran_font_qalam).performClick();
        activity.findViewById(R.id.rb_quran_text_size_small).performClick();
        activity.findViewById(R.id.switch_use_vibrator).performClick();
        activity.findViewById(R.id.cb_language_english).performClick();
        // Qalam is stored as code 11, and small text as size 20.
        assertEquals(11, store.getV210325QuranFont());
        assertEquals(20, store.getV210325QuranFontSize());
        // One click on the switch leaves vibration off.
        assertFalse(store.isUseVibrate());
        assertTrue(store.isQuranVisibilityTransEnglish());

        // Rating opens the web store page for this package. The share-link row copies the same URL
        // to the clipboard.
        String storePage = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        activity.findViewById(R.id.container_rate_app).performClick();
        assertEquals(storePage, AppTestSupport.nextStartedActivity().getDataString());
        activity.findViewById(R.id.container_link_app).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(storePage, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.container_privacy_policy).performClick();
        assertEquals(app.getString(R.string.url_privacy), AppTestSupport.nextStartedActivity().getDataString());

        // Start opens the home screen and finishes settings.
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(StartActivity.class.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A device with the store app but no browser: nothing answers the web page, the store app answers its own link. */
    public static String storeAppOnly(Application app) {
        String storeApp = "market://details?id=" + app.getPackageName();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(storeApp)), store);
        shadowOf(app).checkActivities(true);
        return storeApp;
    }

    @Test
    public void rateWithoutABrowserOpensTheStoreApp() throws Exception {
        SettingsActivity activity = open(new Intent(app, SettingsActivity.class));
        // The store-app setup must come after the screen is open, since the screen itself starts
        // through startActivity.
        String storeApp = storeAppOnly(app);
        activity.findViewById(R.id.container_rate_app).performClick();
        // When the web page cannot open, the rate row falls back to the market link.
        assertEquals(storeApp, AppTestSupport.nextStartedActivity().getDataString());
    }
}
