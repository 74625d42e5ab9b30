/*
 * Builds the argument-free navigation actions that lead from the prayer screen to the location,
 * calendar and prayer settings screens.
 */
package com.zenvonor.prayer_times.ui.prayer;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenvonor.prayer_times.R;

public class PrayerFragmentDirections {

    @NonNull
    public static NavDirections toLocationFragment() {
        // The action id must be defined for the current destination in the navigation graph, or
        // navigate rejects it.
        return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_locationFragment);
    }

    @NonNull
    public static NavDirections toPrayerCalendarFragment() {
        return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_prayerCalendarFragment);
    }

    @NonNull
    public static NavDirections toPrayerSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_prayerFragment_to_prayerSettingsFragment);
    }

}
