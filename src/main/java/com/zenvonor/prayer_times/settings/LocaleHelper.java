/*
 * Applies the language saved in SettingsStore to a Context. It picks the Arabic or Latin app font,
 * stores the language, sets the JVM default Locale, and returns a Context whose resources and
 * layout direction follow that language. Callers must use the returned Context, because on API 24
 * and up the passed one keeps its old configuration.
 */
package com.zenvonor.prayer_times.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.zenvonor.prayer_times.R;

import java.util.Locale;

public class LocaleHelper {

    public static String getLanguage(Context context) {
        return new SettingsStore(context).getSelectedLanguage();
    }

    public static Context refreshLocale(Context context) {
        // Arabic is matched case-insensitively against the lang_ar string; the result chooses
        // which font asset replaces Typeface.SERIF.
        boolean arabic = getLanguage(context).equalsIgnoreCase(context.getString(R.string.lang_ar));
        PrayerUtils.setDefaultFont(context, "SERIF", arabic?context.getString(R.string.font_app_arabic):context.getString(R.string.font_app_latin));
        return setLocale(context, new SettingsStore(context).getSelectedLanguage());
    }

    public static Context setLocale(Context context, String language) {
        new SettingsStore(context).setSelectedLanguage(language);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }

        return updateResourcesLegacy(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        // Copying leaves the existing Configuration object untouched; the new locale only reaches
        // the context returned below.
        Configuration newConfig = new Configuration(configuration);
        newConfig.setLocale(locale);
        newConfig.setLayoutDirection(locale);
        context = context.createConfigurationContext(newConfig);

        return context;
    }

    @SuppressWarnings("deprecation")
    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        // The legacy path changes the live Configuration in place and then returns the same
        // context it was given.
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
