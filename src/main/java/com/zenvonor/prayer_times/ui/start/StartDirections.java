/*
 * Supplies the navigation directions used to leave the start screen, with one static factory per
 * destination. Each method wraps a single action id from the navigation resources in a new
 * ActionOnlyNavDirections, so no arguments travel with the navigation. StartFragment passes these
 * to a NavController, and the action must be reachable from the controller's current destination
 * or navigate() throws IllegalArgumentException.
 */
package com.zenvonor.prayer_times.ui.start;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenvonor.prayer_times.R;

/**
 * Has no instance state. Callers use the static methods directly, and the methods differ only in
 * the action id they wrap.
 */
public class StartDirections {

  public static NavDirections aboutAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_aboutDialogFragment);
  }

  public static NavDirections audioAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_audioFragment);
  }

  public static NavDirections duaAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_duaCategoryFragment);
  }

  public static NavDirections locationAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_locationFragment);
  }

  public static NavDirections misbahaAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_misbahaFragment);
  }

  public static NavDirections nameAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_nameFragment);
  }

  public static NavDirections nearbyAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_nearbyFragment);
  }

  public static NavDirections prayerAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_prayerFragment);
  }

  public static NavDirections qiblaAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_qiblaFragment);
  }

  public static NavDirections quranAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_quranCategoryFragment);
  }

  public static NavDirections voteAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_voteDialogFragment);
  }

  public static NavDirections zakatAction() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_zakatFragment);
  }
}
