/*
 * Holds typed references to the fragment_prayer screen. Each of six prayers (Fajr, Chorouq, Dohr,
 * Asr, Maghrib, Isha) has a row container with an alarm button, add and decrease buttons with an
 * adjust label, plus rest and time labels. Tomorrow's Fajr has only a container with rest, time
 * and title labels. A subclass finds the views and passes them positionally to the protected
 * constructor, which stores them in final fields. Screen code reaches them through those fields
 * after calling inflate, which builds the view without a parent.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class PrayerFragmentBinding extends ViewDataBinding {
  /**
   * Typed as a TextView rather than a button, so click handling goes through the plain View
   * listener.
   */
  @NonNull
  public final TextView settingsButton;

  /**
   * One RelativeLayout per prayer row. Of these, fajrTomorrowContainer is the only row with no
   * matching alarm, add or decrease field.
   */
  @NonNull
  public final RelativeLayout asrContainer;

  @NonNull
  public final RelativeLayout chorouqContainer;

  @NonNull
  public final RelativeLayout dohrContainer;

  @NonNull
  public final RelativeLayout fajrContainer;

  @NonNull
  public final RelativeLayout fajrTomorrowContainer;

  @NonNull
  public final RelativeLayout ishaContainer;

  @NonNull
  public final RelativeLayout maghribContainer;

  /**
   * This LinearLayout is separate from the per-row containers; the subclass fills it from slot 8
   * of its bindings array.
   */
  @NonNull
  public final LinearLayout prayerTimesContainer;

  /**
   * The add, alarm and decrease buttons each come in six-member groups ordered asr, chorouq, dohr,
   * fajr, isha, maghrib. That is alphabetical rather than the order of the day, so code that walks
   * the rows must name each field explicitly.
   */
  @NonNull
  public final ImageButton addAsrButton;

  @NonNull
  public final ImageButton addChorouqButton;

  @NonNull
  public final ImageButton addDohrButton;

  @NonNull
  public final ImageButton addFajrButton;

  @NonNull
  public final ImageButton addIshaButton;

  @NonNull
  public final ImageButton addMaghribButton;

  @NonNull
  public final ImageButton alarmAsrButton;

  @NonNull
  public final ImageButton alarmChorouqButton;

  @NonNull
  public final ImageButton alarmDohrButton;

  @NonNull
  public final ImageButton alarmFajrButton;

  @NonNull
  public final ImageButton alarmIshaButton;

  @NonNull
  public final ImageButton alarmMaghribButton;

  /**
   * The back and calendar buttons are single screen-level controls, not tied to any prayer row.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton calendarButton;

  @NonNull
  public final ImageButton decreaseAsrButton;

  @NonNull
  public final ImageButton decreaseChorouqButton;

  @NonNull
  public final ImageButton decreaseDohrButton;

  @NonNull
  public final ImageButton decreaseFajrButton;

  @NonNull
  public final ImageButton decreaseIshaButton;

  @NonNull
  public final ImageButton decreaseMaghribButton;

  /**
   * Each adjust TextView pairs with the add and decrease buttons of the same prayer. The binding
   * sets no value on it, so the number shown must be written by screen code whenever the buttons
   * change it.
   */
  @NonNull
  public final TextView adjustAsrText;

  @NonNull
  public final TextView adjustChorouqText;

  @NonNull
  public final TextView adjustDohrText;

  @NonNull
  public final TextView adjustFajrText;

  @NonNull
  public final TextView adjustIshaText;

  @NonNull
  public final TextView adjustMaghribText;

  /**
   * The date, info, location and location-update labels are screen-wide. The binding writes no
   * text into them.
   */
  @NonNull
  public final TextView dateText;

  /**
   * Error labels exist only for Isha (two: errorIshaText and errorIsha24Text) and Maghrib (one).
   * Showing or hiding them is left to the caller.
   */
  @NonNull
  public final TextView errorIshaText;

  @NonNull
  public final TextView errorIsha24Text;

  @NonNull
  public final TextView errorMaghribText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView locationUpdateText;

  /**
   * The rest and time groups include fajrTomorrow, giving seven of each against six of each button
   * kind.
   */
  @NonNull
  public final TextView restAsrText;

  @NonNull
  public final TextView restChorouqText;

  @NonNull
  public final TextView restDohrText;

  @NonNull
  public final TextView restFajrText;

  @NonNull
  public final TextView restFajrTomorrowText;

  @NonNull
  public final TextView restIshaText;

  @NonNull
  public final TextView restMaghribText;

  @NonNull
  public final TextView timeAsrText;

  @NonNull
  public final TextView timeChorouqText;

  @NonNull
  public final TextView timeDohrText;

  @NonNull
  public final TextView timeFajrText;

  @NonNull
  public final TextView timeFajrTomorrowText;

  @NonNull
  public final TextView timeIshaText;

  @NonNull
  public final TextView timeMaghribText;

  /**
   * Dohr and tomorrow's Fajr are the only rows whose title label is exposed as a field. Only these
   * two titles can be changed through this binding.
   */
  @NonNull
  public final TextView titleDohrText;

  @NonNull
  public final TextView titleFajrTomorrowText;

  /**
   * The long positional list must match the subclass call argument by argument. Runs of neighbours
   * share a type (ImageButton, TextView, LinearLayout), so a swap would compile and silently
   * attach a field to another prayer's view.
   */
  protected PrayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settingsButton, RelativeLayout asrContainer, RelativeLayout chorouqContainer,
      RelativeLayout dohrContainer, RelativeLayout fajrContainer,
      RelativeLayout fajrTomorrowContainer, RelativeLayout ishaContainer,
      RelativeLayout maghribContainer, LinearLayout prayerTimesContainer,
      LinearLayout settingAsrContainer, LinearLayout settingChorouqContainer,
      LinearLayout settingDohrContainer, LinearLayout settingFajrContainer,
      LinearLayout settingIshaContainer, LinearLayout settingMaghribContainer,
      ImageButton addAsrButton, ImageButton addChorouqButton, ImageButton addDohrButton,
      ImageButton addFajrButton, ImageButton addIshaButton, ImageButton addMaghribButton,
      ImageButton alarmAsrButton, ImageButton alarmChorouqButton, ImageButton alarmDohrButton,
      ImageButton alarmFajrButton, ImageButton alarmIshaButton, ImageButton alarmMaghribButton,
      ImageButton backButton, ImageButton calendarButton, ImageButton decreaseAsrButton,
      ImageButton decreaseChorouqButton, ImageButton decreaseDohrButton,
      ImageButton decreaseFajrButton, ImageButton decreaseIshaButton,
      ImageButton decreaseMaghribButton, Toolbar toolbar, TextView adjustAsrText,
      TextView adjustChorouqText, TextView adjustDohrText, TextView adjustFajrText,
      TextView adjustIshaText, TextView adjustMaghribText, TextView dateText,
      TextView errorIshaText, TextView errorIsha24Text, TextView errorMaghribText,
      TextView infoText, TextView locationText, TextView locationUpdateText, TextView restAsrText,
      TextView restChorouqText, TextView restDohrText, TextView restFajrText,
      TextView restFajrTomorrowText, TextView restIshaText, TextView restMaghribText,
      TextView timeAsrText, TextView timeChorouqText, TextView timeDohrText, TextView timeFajrText,
      TextView timeFajrTomorrowText, TextView timeIshaText, TextView timeMaghribText,
      TextView titleAsrText, TextView titleChorouqText, TextView titleDohrText,
      TextView titleFajrText, TextView titleFajrTomorrowText, TextView titleIshaText,
      TextView titleMaghribText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsButton = settingsButton;
    this.asrContainer = asrContainer;
    this.chorouqContainer = chorouqContainer;
    this.dohrContainer = dohrContainer;
    this.fajrContainer = fajrContainer;
    this.fajrTomorrowContainer = fajrTomorrowContainer;
    this.ishaContainer = ishaContainer;
    this.maghribContainer = maghribContainer;
    this.prayerTimesContainer = prayerTimesContainer;
    this.addAsrButton = addAsrButton;
    this.addChorouqButton = addChorouqButton;
    this.addDohrButton = addDohrButton;
    this.addFajrButton = addFajrButton;
    this.addIshaButton = addIshaButton;
    this.addMaghribButton = addMaghribButton;
    this.alarmAsrButton = alarmAsrButton;
    this.alarmChorouqButton = alarmChorouqButton;
    this.alarmDohrButton = alarmDohrButton;
    this.alarmFajrButton = alarmFajrButton;
    this.alarmIshaButton = alarmIshaButton;
    this.alarmMaghribButton = alarmMaghribButton;
    this.backButton = backButton;
    this.calendarButton = calendarButton;
    this.decreaseAsrButton = decreaseAsrButton;
    this.decreaseChorouqButton = decreaseChorouqButton;
    this.decreaseDohrButton = decreaseDohrButton;
    this.decreaseFajrButton = decreaseFajrButton;
    this.decreaseIshaButton = decreaseIshaButton;
    this.decreaseMaghribButton = decreaseMaghribButton;
    this.adjustAsrText = adjustAsrText;
    this.adjustChorouqText = adjustChorouqText;
    this.adjustDohrText = adjustDohrText;
    this.adjustFajrText = adjustFajrText;
    this.adjustIshaText = adjustIshaText;
    this.adjustMaghribText = adjustMaghribText;
    this.dateText = dateText;
    this.errorIshaText = errorIshaText;
    this.errorIsha24Text = errorIsha24Text;
    this.errorMaghribText = errorMaghribText;
    this.infoText = infoText;
    this.locationText = locationText;
    this.locationUpdateText = locationUpdateText;
    this.restAsrText = restAsrText;
    this.restChorouqText = restChorouqText;
    this.restDohrText = restDohrText;
    this.restFajrText = restFajrText;
    this.restFajrTomorrowText = restFajrTomorrowText;
    this.restIshaText = restIshaText;
    this.restMaghribText = restMaghribText;
    this.timeAsrText = timeAsrText;
    this.timeChorouqText = timeChorouqText;
    this.timeDohrText = timeDohrText;
    this.timeFajrText = timeFajrText;
    this.timeFajrTomorrowText = timeFajrTomorrowText;
    this.timeIshaText = timeIshaText;
    this.timeMaghribText = timeMaghribText;
    this.titleDohrText = titleDohrText;
    this.titleFajrTomorrowText = titleFajrTomorrowText;
  }

  @NonNull
  public static PrayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and forwards to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no container
    // layout parameters until the caller attaches it.
    return ViewDataBinding.<PrayerFragmentBinding>inflateInternal(inflater, R.layout.fragment_prayer, null, false, _bindingComponent);
  }
}
