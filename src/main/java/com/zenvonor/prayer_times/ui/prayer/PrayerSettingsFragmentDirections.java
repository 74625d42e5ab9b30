package com.zenvonor.prayer_times.ui.prayer;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenvonor.prayer_times.R;

/**
 * The only action out of the settings screen, used by the containerAthan click that opens the athan
 * picker.
 */
public class PrayerSettingsFragmentDirections {

    @NonNull
    public static NavDirections toAthanFragment() {
        return new ActionOnlyNavDirections(R.id.action_prayerSettingsFragment_to_athanFragment);
    }

}
