/*
 * Static helpers for prayer times. They set a time on a calendar, look up localized prayer and
 * calculation-method names, choose a default method per country, format countdowns, render views
 * and marker drawables to bitmaps, and override a built-in Typeface. None keeps state of its own;
 * setDefaultFont changes process-wide state by replacing a static Typeface field.
 */
package com.zenvonor.prayer_times.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zenvonor.prayer_times.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class PrayerUtils {

    /**
     * Sets the clock time on the calendar's current date and zeroes seconds and milliseconds, so
     * two calendars set to the same hour and minute compare equal to the millisecond.
     */
    public static void setHourMinute(Calendar calendar, int hour, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    // Prayer index: 0 fajr, 1 sunrise, 2 dhuhr (jumu'ah on Friday), 3 asr, 5 maghrib, 6 isha
    public static String getPrayerTitle(Context context, int index, boolean isFriday) {
        // Any index not listed, including negative ones, yields an empty string rather than an
        // exception.
        switch (index) {
            case 0: return context.getString(R.string.prayer_title_fajr);
            case 1: return context.getString(R.string.prayer_title_chorouq);
            case 2: return isFriday? context.getString(R.string.prayer_title_jomoa): context.getString(R.string.prayer_title_dohr);
            case 3: return context.getString(R.string.prayer_title_asr);
            case 5: return context.getString(R.string.prayer_title_maghrib);
            case 6: return context.getString(R.string.prayer_title_isha);
            default: return "";
        }
    }

    public static String getPrayerTimesTypeName(Context context, int type) {
        // Every code returned by getCalculationMethodForCountry has a case here; an unknown code
        // yields an empty string.
        switch (type) {
            case 101: return context.getString(R.string.prayer_settings_action_prayer_times_type_france_15_18);
            case 102: return context.getString(R.string.prayer_settings_action_prayer_times_type_france_gmdp);
            case 1: return context.getString(R.string.prayer_settings_action_prayer_times_type_karachi);
            case 2: return context.getString(R.string.prayer_settings_action_prayer_times_type_isna);
            case 3: return context.getString(R.string.prayer_settings_action_prayer_times_type_mwl);
            case 4: return context.getString(R.string.prayer_settings_action_prayer_times_type_um_al_qura);
            case 5: return context.getString(R.string.prayer_settings_action_prayer_times_type_egypt);
            case 6: return context.getString(R.string.prayer_settings_action_prayer_times_type_tahran);
            case 7: return context.getString(R.string.prayer_settings_action_prayer_times_type_um_al_qura_mag90);
            case 8: return context.getString(R.string.prayer_settings_action_prayer_times_type_morocco);
            case 9: return context.getString(R.string.prayer_settings_action_prayer_times_type_tunisia);
            case 10: return context.getString(R.string.prayer_settings_action_prayer_times_type_france_uoif);
            case 12: return context.getString(R.string.prayer_settings_action_prayer_times_type_london);
            case 51: return context.getString(R.string.prayer_settings_action_prayer_times_type_egypt_20_18);
            case 13: return context.getString(R.string.prayer_settings_action_prayer_times_type_uae);
            case 11: return context.getString(R.string.prayer_settings_action_prayer_times_type_algeria);
            default: return "";
        }
    }

    // Default calculation method for a country code; falls back to MWL (3)
    public static int getCalculationMethodForCountry(String countryCode) {
        if(countryCode != null && !countryCode.equals("")){
            // Input is lowercased and its spaces removed, so "US A" becomes "usa" and maps to 2.
            // Two- and three-letter forms are both accepted for bh/bhr, qa/qat and us/usa, and any
            // unmatched code falls through to 3.
            switch (countryCode.toLowerCase().replace(" ", "")){
                case "ae": return 13;
                case "bh":
                case "qa":
                case "bhr":
                case "qat": return 7;
                case "us":
                case "usa": return 2;
                case "ma": return 8;
                case "tn": return 9;
                case "dz": return 11;
                case "sa": return 4;
                case "gb": return 12;
                case "fr": return 102;
                case "pk": return 1;
                case "eg": return 5;
                case "ir": return 6;
            }
        }
        return 3;
    }

    public static String formatDuration(long diffInMillis, NumberFormat format, boolean appendHours) {
        // Conversions truncate, and each unit subtracts the larger units already taken. For
        // example, 3,725,000 ms gives hours 1, minutes 62 − 60 = 2, and seconds 3725 − 3600 − 120
        // = 5.
        int hours = (int) TimeUnit.HOURS.convert(diffInMillis, TimeUnit.MILLISECONDS);
        int minutes = (int) (TimeUnit.MINUTES.convert(diffInMillis, TimeUnit.MILLISECONDS) - (hours * 60));
        int seconds = (int) (TimeUnit.SECONDS.convert(diffInMillis, TimeUnit.MILLISECONDS) - (hours * 60 * 60) - (minutes * 60));

        if(appendHours) {
            return String.format("%s:%s:%s", format.format(hours), format.format(minutes), format.format(seconds));
        }else{
            // Without appendHours, the hour field is dropped only below one hour (3,600,000 ms):
            // 125,000 ms gives minutes 2 and seconds 5. How each number is padded depends on the
            // supplied NumberFormat.
            if(diffInMillis < 3600000)
                return String.format("%s:%s", format.format(minutes), format.format(seconds));
            else
                return String.format("%s:%s:%s", format.format(hours), format.format(minutes), format.format(seconds));
        }
    }

    public static Bitmap viewToBitmap(View view, int widthMeasureSpec, int heightMeasureSpec) {
        // Both arguments are used directly as the bitmap's pixel width and height. The view is
        // drawn at its current layout and is neither measured nor laid out here.
        Bitmap result = Bitmap.createBitmap(widthMeasureSpec, heightMeasureSpec, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        view.draw(canvas);
        return result;
    }

    /**
     * Using reflection to override default typeface
     * @param context to work with assets
     * @param defaultFontNameToOverride name of the static Typeface field, for example "SERIF"
     * @param customFontFileNameInAssets file name of the font from assets
     */
    public static void setDefaultFont(Context context,
                                      String defaultFontNameToOverride, String customFontFileNameInAssets) {
        // Any failure, such as a missing asset or an unknown field name, is caught and ignored,
        // leaving the existing typeface as it was.
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
            // The named field must be a static field declared on Typeface, because set is called
            // with a null target.
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
        }
    }

    public static BitmapDescriptor createMarkerIcon(Context context, int drawableRes, int color){
        Drawable vector = ResourcesCompat.getDrawable(context.getResources(), drawableRes, null);
        // Fails fast with a NullPointerException when the resource cannot be loaded as a drawable.
        Objects.requireNonNull(vector);
        // The bitmap takes the drawable's intrinsic size and the bounds fill it, so the marker
        // renders at exactly that size.
        Bitmap bitmap = Bitmap.createBitmap(
                vector.getIntrinsicWidth(),
                vector.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        vector.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // The tint must be set before draw so that the color applies to the rendered marker.
        DrawableCompat.setTint(vector, color);
        vector.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
