/*
 * Builds the navigation actions that leave the Quran category screen; each factory returns a fresh
 * ActionOnlyNavDirections that wraps one fixed action id with no arguments, leading to the
 * quranFragment, quranSettingsFragment or quranSpannableFragment destination.
 */
package com.zenvonor.prayer_times.ui.quran;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenvonor.prayer_times.R;

public class QuranCategoryDirections {

    @NonNull
    public static NavDirections actionQuranFragment() {
        return new ActionOnlyNavDirections(R.id.action_quranCategoryFragment_to_quranFragment);
    }

    @NonNull
    public static NavDirections actionQuranSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_quranCategoryFragment_to_quranSettingsFragment);
    }

    @NonNull
    public static NavDirections actionQuranSpannableFragment() {
        return new ActionOnlyNavDirections(R.id.action_quranCategoryFragment_to_quranSpannableFragment);
    }
}
