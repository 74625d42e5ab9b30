/*
 * Provides the argument-free navigation action from the dua category list to the dua screen.
 */
package com.zenvonor.prayer_times.ui.dua;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenvonor.prayer_times.R;

public class DuaCategoryDirections {
    public static NavDirections toDuaFragment() {
        return new ActionOnlyNavDirections(R.id.action_duaCategoryFragment_to_duaFragment);
    }
}
