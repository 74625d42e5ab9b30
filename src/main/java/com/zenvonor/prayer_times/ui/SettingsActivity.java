/*
 * Runs the settings screen: it shows the stored preferences in radio groups, checkboxes and a
 * switch, and writes each change back to SettingsStore while logging a Firebase Analytics event
 * for it. Changing the language or the number format restarts the activity, so onCreate runs again
 * with the new locale and digits. Ad consent runs in a loop: requestConsentInfo asks the User
 * Messaging Platform for the status, each callback puts a ValueHolder into StartViewModel, and
 * renderConsentStatus observes it, updates the consent row and may load and show the consent form.
 * The form's dismissal then pushes a fresh status back through the same path. onResume redraws the
 * Hijri date label each time the screen is shown.
 */
package com.zenvonor.prayer_times.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.ActivitySettingsBinding;
import com.zenvonor.prayer_times.model.ValueHolder;
import com.zenvonor.prayer_times.settings.CustomTypefaceSpan;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The activity is its own listener for clicks, radio groups and compound buttons, so each handler
 * tells sources apart by comparing the view or group with the binding fields and ignores any
 * source it does not match.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

	private ActivitySettingsBinding binding;
	private StartViewModel viewModel;
	/**
	 * Created in onCreate before super.onCreate, and read by every handler that saves a setting.
	 */
	private SettingsStore preferences;
	private FirebaseAnalytics analytics;
	/**
	 * Assigned in requestConsentInfo before the request starts, so the consent callbacks that call
	 * getConsentStatus on it find it set.
	 */
	private ConsentInformation consentInfo;
	private ConsentForm consentForm;
	/**
	 * The holder last rendered by renderConsentStatus, which is the same object the view model
	 * delivered; onClick changes its value to -2 and sends it back, so it stays null until the
	 * first status arrives.
	 */
	private ValueHolder consentStatus;
	/**
	 * Set in onCreate from the current language, and used both in the privacy text and by
	 * openPrivacyPolicy.
	 */
	private String privacyUrl;
	/**
	 * Built in onCreate with at least two integer digits and no grouping, and used by
	 * updateHijriDate for the Hijri day and year.
	 */
	private NumberFormat numberFormat;

	static {
		// Lets AppCompat inflate vector drawables from resources for every instance of this class,
		// so it runs once in a static block rather than per activity.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {

		// Keeps only the uiMode of the requested override and replaces everything else with the
		// base context's configuration, so settings that came from the LocaleHelper-wrapped base
		// context survive. A null override is passed on unchanged.
		if (overrideConfiguration != null) {
			int uiMode = overrideConfiguration.uiMode;
			overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
			overrideConfiguration.uiMode = uiMode;
		}
		super.applyOverrideConfiguration(overrideConfiguration);
	}

	/**
	 * Finishes this instance and starts a new one with no transition, so onCreate rebuilds the
	 * screen and re-reads the locale and number format that were just saved. Callers may still run
	 * code after it returns, such as logging the analytics event.
	 */
	private void restartActivity() {
		finish();
		Intent intent = new Intent(this, SettingsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
	}

	/**
	 * Builds the label as weekday, Hijri day, Hijri month name and Hijri year, using Arabic,
	 * French or English names depending on LocaleHelper's language, and writes it upper-cased to
	 * tvDate.
	 */
	private void updateHijriDate() {

		// Get adjust value
		int adjust = preferences.getAdjustHijri();
		// Get today
		UmmalquraCalendar hijriCalendar = new UmmalquraCalendar();
		// Shifts the Hijri date by the stored adjustment in days: with -1 it shows the day before
		// today's computed Hijri date.
		hijriCalendar.add(Calendar.DAY_OF_YEAR, adjust);
		// The weekday comes from this unshifted Gregorian calendar, so the adjustment changes only
		// the Hijri day, month and year.
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		String dayOfWeek = "";
		// If any step throws, dayOfWeek stays empty and the label is cleared. Day and year go
		// through numberFormat: day 5 prints as "05", and year 1445 prints with no grouping
		// separator.
		try {
			if (LocaleHelper.getLanguage(this).equalsIgnoreCase(getString(R.string.lang_ar))) {
				dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("ar")) + " " + numberFormat.format(hijriCalendar.get(Calendar.DAY_OF_MONTH)) + " " + hijriCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("ar")) + " " + numberFormat.format(hijriCalendar.get(Calendar.YEAR));
			} else if (LocaleHelper.getLanguage(this).equalsIgnoreCase(getString(R.string.lang_fr))) {
				dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("fr")) + " " + numberFormat.format(hijriCalendar.get(Calendar.DAY_OF_MONTH)) + " " + hijriCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("en")) + " " + numberFormat.format(hijriCalendar.get(Calendar.YEAR));
			} else {
				dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("en")) + " " + numberFormat.format(hijriCalendar.get(Calendar.DAY_OF_MONTH)) + " " + hijriCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("en")) + " " + numberFormat.format(hijriCalendar.get(Calendar.YEAR));
			}
		} catch (Exception ignored) { }
		binding.tvDate.setText(dayOfWeek.toUpperCase());

	}

	/**
	 * In test mode, a debug geography and the test device IDs from resources are attached to the
	 * request parameters. The result arrives only through updateConsentFromInfo or
	 * onConsentInfoFailed, and both report through the view model.
	 */
	private void requestConsentInfo() {
		ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
		// In test mode, register the test devices for consent debugging
		if (getResources().getBoolean(R.bool.is_test_mode)) {
			String[] testDevices = getResources().getStringArray(R.array.google_test_device);
			ConsentDebugSettings.Builder debugSettings =
					new ConsentDebugSettings.Builder(this);
			debugSettings.setDebugGeography(1);
			for (String deviceIds : testDevices) {
				debugSettings.addTestDeviceHashedId(deviceIds);
			}
			builder.setConsentDebugSettings(debugSettings.build());
		}
		ConsentRequestParameters params = builder.build();
		// Stored in the field so that later callbacks can read the consent status from the same
		// object.
		consentInfo = UserMessagingPlatform.getConsentInformation(this);

		//Google van Request Information
		consentInfo.requestConsentInfoUpdate(this, params, this::updateConsentFromInfo, this::onConsentInfoFailed);
	}

	/**
	 * Opens privacyUrl in whatever app handles ACTION_VIEW. If none exists, it copies the URL to
	 * the clipboard and shows a toast instead.
	 */
	private void openPrivacyPolicy() {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)));
		} catch (ActivityNotFoundException ignored) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(getString(R.string.app_name), privacyUrl);
			// If the clipboard service is missing, the method returns without copying and without
			// any message.
			if (clipboard == null) return;
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, getString(R.string.msg_then_copy_successfully), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Used for the back button, the start button and the system back press; it finishes this
	 * screen after launching StartActivity.
	 */
	private void goBackToStart() {
		startActivity(new Intent(this, StartActivity.class));
		finish();
	}

	//Return Value From Google van Request Information
	private void updateConsentFromInfo() {
		// A fresh holder is posted on each callback, so each status reaches the observer as a new
		// object.
		ValueHolder statusType = new ValueHolder();
		// When no consent form is available, the status is forced to 1, which renderConsentStatus
		// shows as "not required" with the row made unclickable, whatever status the UMP reports.
		if (consentInfo.isConsentFormAvailable()) {
			statusType.setValue(consentInfo.getConsentStatus());
		} else {
			statusType.setValue(1);
		}
		viewModel.setConsentStatus(statusType);
	}

	//Return Value From Google van Request Information
	private void onConsentInfoFailed(FormError ignored) {
		// Any failure of the info request is reported as -1, which renderConsentStatus shows as
		// the consent error text.
		ValueHolder statusType = new ValueHolder();
		statusType.setValue(-1);
		viewModel.setConsentStatus(statusType);
	}

	//Return Value From Google van Consent Form Request
	private void onConsentFormDismissed(FormError formError) {
		// The form error is not read; the status is taken again from consentInfo, so the row shows
		// the outcome of the form the user just closed.
		ValueHolder statusType = new ValueHolder();
		statusType.setValue(consentInfo.getConsentStatus());
		viewModel.setConsentStatus(statusType);
	}

	//Return Value From Google van Consent Form Request
	private void showConsentForm(ConsentForm consentForm) {
		// Kept in a field and shown at once, and closing it calls onConsentFormDismissed.
		this.consentForm = consentForm;
		consentForm.show(this, this::onConsentFormDismissed);
	}

	//Return Value From Google van Consent Form Request
	private void onConsentFormFailed(FormError error) {
		// A failure to load the form is reported as -1, the same value used when the info request
		// fails.
		ValueHolder statusType = new ValueHolder();
		statusType.setValue(-1);
		viewModel.setConsentStatus(statusType);
	}

	//Observer Value From Google van Request Information After Return From Activity  <getConsentStatus>
	private void renderConsentStatus(ValueHolder statusType) {

		// Values 0 to 3 are the UMP consent status codes; -1 is set by the failure callbacks, and
		// -2 is set when the user taps the consent row. A null holder is shown as an error and
		// leaves consentStatus unchanged.
		if (statusType != null) {

			consentStatus = statusType;

			// Load After Allow here
			if (statusType.getValue() == -2 || statusType.getValue() == 2) {
				// Status 2 (required) loads the form without a tap; -2 reloads it after a tap. The
				// form's dismissal posts a new status, which brings this method back.
				loadConsentForm();
			}

			// Only 3 (obtained) and 2 (required) keep the row clickable, so the user can reopen
			// the form; every other value detaches the listener.
			if (statusType.getValue() == 1) {
				binding.containerConsent.setOnClickListener(null);
				binding.tvConsent.setText(getString(R.string.settings_consent_type_not_required));
			} else if (statusType.getValue() == 3) {
				binding.containerConsent.setOnClickListener(this);
				binding.tvConsent.setText(getString(R.string.settings_consent_type_obtained));
			} else if (statusType.getValue() == 2) {
				binding.containerConsent.setOnClickListener(this);
				binding.tvConsent.setText(getString(R.string.settings_consent_type_required));
			} else if (statusType.getValue() == 0) {
				binding.containerConsent.setOnClickListener(null);
				binding.tvConsent.setText(getString(R.string.settings_consent_type_unknown));
			} else if (statusType.getValue() == -2) {
				binding.containerConsent.setOnClickListener(null);
				binding.tvConsent.setText(getString(R.string.settings_consent_type_updated));
			}  else if (statusType.getValue() == -1) {
				binding.containerConsent.setOnClickListener(null);
				binding.tvConsent.setText(getString(R.string.settings_consent_error));
			} else {
				binding.containerConsent.setOnClickListener(null);
				binding.tvConsent.setText(getString(R.string.settings_consent_type_not_required));
			}

		} else {
			binding.containerConsent.setOnClickListener(null);
			binding.tvConsent.setText(getString(R.string.settings_consent_error));
		}
	}

	//Load And Show Form
	public void loadConsentForm() {
		// Loading runs asynchronously and ends in either showConsentForm or onConsentFormFailed.
		UserMessagingPlatform.loadConsentForm(this, this::showConsentForm, this::onConsentFormFailed);
	}

	private void scrollToHijriDate() {
		// Only valid after layout, because getTop is the container's position within the scroll
		// view's content; onCreate therefore posts this call instead of calling it directly.
		binding.nsvSettings.scrollTo(0, binding.containerHijriDate.getTop());
	}

	/**
	 * The resource flag picks the Samsung store web page over the Google Play page, and the catch
	 * below switches to the store app's own URI scheme for the same choice.
	 */
	private void openRateMePage() {

		String packageName = getPackageName();
		String linkApp = "https://play.google.com/store/apps/details?id=" + packageName;
		if (getResources().getBoolean(R.bool.only_for_samsumg_store)) {
			linkApp = "https://apps.samsung.com/appquery/appDetail.as?appId=" + packageName;
		}

		Uri uri = Uri.parse(linkApp);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// Opens the store page as a separate document task that is kept out of the history.
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			// No app opens the web page, so the store app's own link is tried, without the extra flags.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((getResources().getBoolean(R.bool.only_for_samsumg_store) ?
					"samsungapps://ProductDetail/" : "market://details?id=") + packageName)));
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Every context this activity creates inherits the locale that LocaleHelper applied here,
		// which is why a language change needs restartActivity.
		super.attachBaseContext(LocaleHelper.refreshLocale(newBase));
	}

	@Override
	public void onBackPressed() {
		// Back always goes to StartActivity instead of returning to whatever screen was below this
		// one.
		goBackToStart();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		Bundle bundle;

		// Each box logs its own event name with the new state under "value" and saves that state
		// right away; nothing is stored when another button fires.
		if (buttonView == binding.includeSettingsQuran.cbTafsirMuyassar) {
			bundle = new Bundle();
			bundle.putBoolean("value", isChecked);
			analytics.logEvent("settings_use_quran_tafssir_muyassar", bundle);
			preferences.setQuranVisibilityTafsirMuyassar(isChecked);
		} else if (buttonView == binding.includeSettingsQuran.cbLanguageTransliteration) {
			bundle = new Bundle();
			bundle.putBoolean("value", isChecked);
			analytics.logEvent("settings_use_quran_transliteration", bundle);
			preferences.setQuranVisibilityTransliteration(isChecked);
		} else if (buttonView == binding.includeSettingsQuran.cbLanguageFrench) {
			bundle = new Bundle();
			bundle.putBoolean("value", isChecked);
			analytics.logEvent("settings_use_quran_lang_fr", bundle);
			preferences.setQuranVisibilityTransFrench(isChecked);
		} else if (buttonView == binding.includeSettingsQuran.cbLanguageEnglish) {
			bundle = new Bundle();
			bundle.putBoolean("value", isChecked);
			analytics.logEvent("settings_use_quran_lang_en", bundle);
			preferences.setQuranVisibilityTransEnglish(isChecked);
		} else if (buttonView == binding.switchUseVibrator) {
			bundle = new Bundle();
			bundle.putBoolean("value", isChecked);
			analytics.logEvent("settings_use_vibration", bundle);
			preferences.setUseVibrate(isChecked);
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		Bundle bundle;
		// Maps the five adjustment buttons to -2 to 2 days. The date label is redrawn only when
		// setAdjustHijri returns true, and the event is logged even when no button matched, with
		// an empty bundle.
		if (group == binding.rgAdjustHijri) {
			bundle = new Bundle();
			if (checkedId == binding.rbAdjustHijriMin2.getId()) {
				bundle.putInt("value", -2);
				if (preferences.setAdjustHijri(-2))
					updateHijriDate();
			} else if (checkedId == binding.rbAdjustHijriMin1.getId()) {
				bundle.putInt("value", -1);
				if (preferences.setAdjustHijri(-1))
					updateHijriDate();
			} else if (checkedId == binding.rbAdjustHijri0.getId()) {
				bundle.putInt("value", 0);
				if (preferences.setAdjustHijri(0))
					updateHijriDate();
			} else if (checkedId == binding.rbAdjustHijriPlus1.getId()) {
				bundle.putInt("value", 1);
				if (preferences.setAdjustHijri(1))
					updateHijriDate();
			} else if (checkedId == binding.rbAdjustHijriPlus2.getId()) {
				bundle.putInt("value", 2);
				if (preferences.setAdjustHijri(2))
					updateHijriDate();
			}
			analytics.logEvent("settings_adjust_hijri", bundle);
		} else if (group == binding.rgChangeLanguage) {
			// Before switching the locale, the Quran text visibility settings are reset to fit the
			// language. For example, picking French turns on transliteration, French and tafsir
			// and turns off English, and the restart then shows these values in the checkboxes.
			bundle = new Bundle();
			String language;
			if (checkedId == binding.rbLanguageArabic.getId()) {
				language = getString(R.string.lang_ar);
				bundle.putString("value", getString(R.string.lang_ar));
				preferences.setQuranVisibilityTransliteration(false);
				preferences.setQuranVisibilityTransFrench(false);
				preferences.setQuranVisibilityTransEnglish(false);
				preferences.setQuranVisibilityTafsirMuyassar(true);
				LocaleHelper.setLocale(this, language);
				restartActivity();
			} else if (checkedId == binding.rbLanguageEnglish.getId()) {
				language = getString(R.string.lang_en);
				bundle.putString("value", getString(R.string.lang_en));
				preferences.setQuranVisibilityTransliteration(true);
				preferences.setQuranVisibilityTransFrench(false);
				preferences.setQuranVisibilityTransEnglish(true);
				preferences.setQuranVisibilityTafsirMuyassar(true);
				LocaleHelper.setLocale(this, language);
				restartActivity();
			} else if (checkedId == binding.rbLanguageFrench.getId()) {
				language = getString(R.string.lang_fr);
				bundle.putString("value", getString(R.string.lang_fr));
				preferences.setQuranVisibilityTransliteration(true);
				preferences.setQuranVisibilityTransFrench(true);
				preferences.setQuranVisibilityTransEnglish(false);
				preferences.setQuranVisibilityTafsirMuyassar(true);
				LocaleHelper.setLocale(this, language);
				restartActivity();
			}
			// Runs after restartActivity has already called finish, so the event is still logged
			// for the language change.
			analytics.logEvent("settings_change_language", bundle);
		} else if (group == binding.rgNumberFormat) {
			bundle = new Bundle();
			// Saves whether the Arabic-locale NumberFormat is used; the restart rebuilds
			// numberFormat from this flag in onCreate.
			if (checkedId == binding.rbNumberFormatArabic.getId()) {
				bundle.putString("value", "moroccan_arabic");
				preferences.setUseNumberFormatArabic(true);
				restartActivity();
			} else if (checkedId == binding.rbNumberFormatArabicMa.getId()) {
				bundle.putString("value", "eastern_arabic");
				preferences.setUseNumberFormatArabic(false);
				restartActivity();
			}
			analytics.logEvent("settings_change_number_format", bundle);
		} else if (group == binding.includeSettingsQuran.rgChangeQuranFont) {
			bundle = new Bundle();
			if (checkedId == binding.includeSettingsQuran.rbQuranFontMequran.getId()) {
				bundle.putString("value", "mequran");
				// Stores font codes 10 to 13, one per button; onCreate checks the same four codes
				// to restore the selection.
				preferences.setV210325QuranFont(10);
			} else if (checkedId == binding.includeSettingsQuran.rbQuranFontQalam.getId()) {
				bundle.putString("value", "qalam");
				preferences.setV210325QuranFont(11);
			} else if (checkedId == binding.includeSettingsQuran.rbQuranFontUthmanTaha.getId()) {
				bundle.putString("value", "uthman_taha");
				preferences.setV210325QuranFont(12);
			} else if (checkedId == binding.includeSettingsQuran.rbQuranFontArajozzor.getId()) {
				bundle.putString("value", "arajozzor");
				preferences.setV210325QuranFont(13);
			}
			analytics.logEvent("settings_change_quran_font", bundle);
		} else if (group == binding.includeSettingsQuran.rgChangeQuranTextSize) {
			bundle = new Bundle();
			// Stores the text size as 28, 24 or 20, and onCreate compares against these same three
			// values to check the matching button.
			if (checkedId == binding.includeSettingsQuran.rbQuranTextSizeLarge.getId()) {
				bundle.putString("value", "large");
				preferences.setV210325QuranFontSize(28);
			} else if (checkedId == binding.includeSettingsQuran.rbQuranTextSizeMedium.getId()) {
				bundle.putString("value", "medium");
				preferences.setV210325QuranFontSize(24);
			} else if (checkedId == binding.includeSettingsQuran.rbQuranTextSizeSmall.getId()) {
				bundle.putString("value", "small");
				preferences.setV210325QuranFontSize(20);
			}
			analytics.logEvent("settings_change_quran_size", bundle);
		}

	}

	@Override
	public void onClick(View v) {
		// Each branch logs a press event with no parameters before acting.
		if (v == binding.containerRateApp) {
			analytics.logEvent("press_rateme", null);
			openRateMePage();
		} else if (v == binding.containerLinkApp) {
			analytics.logEvent("press_link_app", null);
			// Copies the Google Play link even when the store flag selects Samsung for the rate
			// button.
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getPackageName());
			if (clipboard == null) return;
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, getString(R.string.msg_then_copy_successfully), Toast.LENGTH_SHORT).show();
		} else if (v == binding.containerConsent) {
			analytics.logEvent("press_data_protection", null);
			// Sets the rendered holder to -2 and sends it back, so renderConsentStatus shows the
			// "updated" text and loads the consent form. Before any status has been rendered, the
			// holder is null and only an error toast appears.
			if (consentStatus != null) {
				consentStatus.setValue(-2); //Update variable
				viewModel.setConsentStatus(consentStatus); //Update variable
			} else {
				Toast.makeText(this, getString(R.string.settings_consent_error), Toast.LENGTH_SHORT).show();
			}
		} else if (v == binding.containerPrivacyPolicy) {
			analytics.logEvent("press_link_privacy", null);
			openPrivacyPolicy();
		} else if (v == binding.tvBtnStart) {
			analytics.logEvent("press_btn_start", null);
			goBackToStart();
		} else if (v == binding.ibBack) {
			analytics.logEvent("press_btn_back", null);
			goBackToStart();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Get Lib For FireBase Analytics
		analytics = FirebaseAnalytics.getInstance(this);
		// Get Lib Preferences
		preferences = new SettingsStore(this);
		// Analytics and the settings store are created first, so both exist before any later step
		// in onCreate uses them.
		super.onCreate(savedInstanceState);
		// Get ViewModel
		viewModel = new ViewModelProvider(this).get(StartViewModel.class);
		// Get binding
		binding = ActivitySettingsBinding.inflate(getLayoutInflater());
		// View binding
		setContentView(binding.getRoot());

		// Get Arabic Format Number
		NumberFormat numberFormatArabic = NumberFormat.getInstance(new Locale("ar"));
		// Get Format Number
		numberFormat = preferences.isUseNumberFormatArabic() ? NumberFormat.getInstance(new Locale("ar")) : NumberFormat.getInstance(Locale.ENGLISH);
		// Two minimum digits pad single-digit Hijri days, and turning grouping off keeps
		// four-digit years free of separators.
		numberFormat.setMinimumIntegerDigits(2);
		numberFormat.setGroupingUsed(false);

		// Display The Default Language
		if (LocaleHelper.getLanguage(this).equals(getString(R.string.lang_ar))) {
			// The radio groups are checked here before any listener is attached, so these
			// programmatic checks neither log events nor restart the activity. Attaching the
			// listeners first would make the language check call restartActivity on every
			// onCreate.
			binding.rgChangeLanguage.check(binding.rbLanguageArabic.getId());
		} else if (LocaleHelper.getLanguage(this).equals(getString(R.string.lang_fr))) {
			binding.rgChangeLanguage.check(binding.rbLanguageFrench.getId());
		} else {
			binding.rgChangeLanguage.check(binding.rbLanguageEnglish.getId());
		}

		// Display The Default Font Quran
		if (preferences.getV210325QuranFont() == 10) {
			// A stored font code outside 10 to 13 leaves no font button checked.
			binding.includeSettingsQuran.rgChangeQuranFont.check(binding.includeSettingsQuran.rbQuranFontMequran.getId());
		} else if (preferences.getV210325QuranFont() == 11) {
			binding.includeSettingsQuran.rgChangeQuranFont.check(binding.includeSettingsQuran.rbQuranFontQalam.getId());
		} else if (preferences.getV210325QuranFont() == 12) {
			binding.includeSettingsQuran.rgChangeQuranFont.check(binding.includeSettingsQuran.rbQuranFontUthmanTaha.getId());
		} else if (preferences.getV210325QuranFont() == 13) {
			binding.includeSettingsQuran.rgChangeQuranFont.check(binding.includeSettingsQuran.rbQuranFontArajozzor.getId());
		}

		// Load Fonts Quran
		Typeface mequran = Typeface.createFromAsset(getAssets(), getString(R.string.font_quran_mequran));
		Typeface qalam = Typeface.createFromAsset(getAssets(), getString(R.string.font_quran_qalam));
		Typeface uthmanTaha = Typeface.createFromAsset(getAssets(), getString(R.string.font_quran_uthaman_taha));
		Typeface arajozzor = Typeface.createFromAsset(getAssets(), getString(R.string.font_quran_arajozoor));
		Typeface verseNumbers = Typeface.createFromAsset(getAssets(), getString(R.string.font_quran_number));

		binding.includeSettingsQuran.rbQuranFontMequran.setTypeface(mequran);
		binding.includeSettingsQuran.rbQuranFontQalam.setTypeface(qalam);
		binding.includeSettingsQuran.rbQuranFontUthmanTaha.setTypeface(uthmanTaha);
		binding.includeSettingsQuran.rbQuranFontArajozzor.setTypeface(arajozzor);

		// Builds one preview shared by the four font buttons: the verse text, a space, then the
		// verse number between two bracket characters. The number always uses Arabic-locale
		// formatting, whatever number format the user chose.
		SpannableStringBuilder content = new SpannableStringBuilder();
		content.append(getString(R.string.baqara_aya_content_2_not_translate));
		content.append(" ");
		content.append("\uFD3F");
		content.append(numberFormatArabic.format(getResources().getInteger(R.integer.baqara_aya_number_2_not_translate)));
		content.append("\uFD3E");
		// The length of the styled tail is the digit count of the plain integer plus 2 for the two
		// bracket characters; if the integer were 255, this gives 3 + 2 = 5, so the last five
		// characters get the number typeface and the accent color.
		int sizeFont = String.valueOf(getResources().getInteger(R.integer.baqara_aya_number_2_not_translate)).length() + 2;
		content.setSpan(new CustomTypefaceSpan("serif", verseNumbers), (content.length() - sizeFont), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.settings_card_accent_color)), (content.length() - sizeFont), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		binding.includeSettingsQuran.rbQuranFontMequran.setText(content, TextView.BufferType.SPANNABLE);
		binding.includeSettingsQuran.rbQuranFontQalam.setText(content, TextView.BufferType.SPANNABLE);
		binding.includeSettingsQuran.rbQuranFontUthmanTaha.setText(content, TextView.BufferType.SPANNABLE);
		binding.includeSettingsQuran.rbQuranFontArajozzor.setText(content, TextView.BufferType.SPANNABLE);

		// Display The Default Translate Checked
		binding.includeSettingsQuran.cbTafsirMuyassar.setChecked(preferences.isQuranVisibilityTafsirMuyassar());
		// The checkboxes show the stored values here, and the listeners for these checkboxes are
		// attached later in onCreate, so restoring them saves nothing.
		binding.includeSettingsQuran.cbLanguageTransliteration.setChecked(preferences.isQuranVisibilityTransliteration());
		binding.includeSettingsQuran.cbLanguageFrench.setChecked(preferences.isQuranVisibilityTransFrench());
		binding.includeSettingsQuran.cbLanguageEnglish.setChecked(preferences.isQuranVisibilityTransEnglish());

		// Display The Default Quran Font Size
		if (preferences.getV210325QuranFontSize() == 28) {
			// As with the font, a stored size other than 28, 24 or 20 leaves no size button
			// checked.
			binding.includeSettingsQuran.rgChangeQuranTextSize.check(binding.includeSettingsQuran.rbQuranTextSizeLarge.getId());
		} else if (preferences.getV210325QuranFontSize() == 24) {
			binding.includeSettingsQuran.rgChangeQuranTextSize.check(binding.includeSettingsQuran.rbQuranTextSizeMedium.getId());
		} else if (preferences.getV210325QuranFontSize() == 20) {
			binding.includeSettingsQuran.rgChangeQuranTextSize.check(binding.includeSettingsQuran.rbQuranTextSizeSmall.getId());
		}

		// Display The Default Use Vibrator Checked
		binding.switchUseVibrator.setChecked(preferences.isUseVibrate());

		// Display The Default Adjust Value
		switch (preferences.getAdjustHijri()) {
			// Any stored adjustment outside -2 to 2, as well as 0, selects the zero button through
			// the default case.
			case -2:
				binding.rgAdjustHijri.check(binding.rbAdjustHijriMin2.getId());
				break;
			case -1:
				binding.rgAdjustHijri.check(binding.rbAdjustHijriMin1.getId());
				break;
			case 1:
				binding.rgAdjustHijri.check(binding.rbAdjustHijriPlus1.getId());
				break;
			case 2:
				binding.rgAdjustHijri.check(binding.rbAdjustHijriPlus2.getId());
				break;
			default:
				binding.rgAdjustHijri.check(binding.rbAdjustHijri0.getId());
				break;
		}

		// Display The Default Number Format Value
		if (preferences.isUseNumberFormatArabic()) {
			// The two buttons are chosen by the stored flag alone, so exactly one of them is
			// always checked.
			binding.rgNumberFormat.check(binding.rbNumberFormatArabic.getId());
		} else {
			binding.rgNumberFormat.check(binding.rbNumberFormatArabicMa.getId());
		}

		// The privacy URL follows the language, with the generic URL for anything other than
		// Arabic or French.
		if (LocaleHelper.getLanguage(this).equalsIgnoreCase(getString(R.string.lang_ar))) {
			privacyUrl = getResources().getString(R.string.url_privacy_ar);
		} else if (LocaleHelper.getLanguage(this).equalsIgnoreCase(getString(R.string.lang_fr))) {
			privacyUrl = getResources().getString(R.string.url_privacy_fr);
		} else {
			privacyUrl = getResources().getString(R.string.url_privacy);
		}

		String text = getString(R.string.settings_msg_privacy_policy) +
				"\n" + getString(R.string.settings_url_app_link) +
				" : " + privacyUrl;
		binding.tvPrivacyPolicy.setText(text);

		// The start button container is shown only when the stored launch value is 0.
		if (preferences.getLaunchApp() == 0) {
			binding.containerStart.setVisibility(View.VISIBLE);
		} else {
			binding.containerStart.setVisibility(View.GONE);
		}

		String rateMe;
		rateMe = getString(R.string.settings_msg_rate_me_google);
		// The rate text follows the same store flag that openRateMePage uses, so the label matches
		// the store that opens.
		if (getResources().getBoolean(R.bool.only_for_samsumg_store)) {
			rateMe = getString(R.string.settings_msg_rate_me_samsung);
		}

		binding.tvRateApp.setText(rateMe);

		// Listener OnClick
		binding.ibBack.setOnClickListener(this);
		// The consent row is not registered here; renderConsentStatus attaches or removes its
		// click listener depending on the status.
		binding.tvBtnStart.setOnClickListener(this);
		binding.containerPrivacyPolicy.setOnClickListener(this);
		binding.containerLinkApp.setOnClickListener(this);
		binding.containerRateApp.setOnClickListener(this);

		// Listener OnCheckedChanged
		binding.rgChangeLanguage.setOnCheckedChangeListener(this);
		// Registered only after every default above has been checked, so only user changes reach
		// the handlers.
		binding.includeSettingsQuran.rgChangeQuranFont.setOnCheckedChangeListener(this);
		binding.includeSettingsQuran.rgChangeQuranTextSize.setOnCheckedChangeListener(this);
		binding.rgAdjustHijri.setOnCheckedChangeListener(this);
		binding.rgNumberFormat.setOnCheckedChangeListener(this);
		binding.includeSettingsQuran.cbTafsirMuyassar.setOnCheckedChangeListener(this);
		binding.includeSettingsQuran.cbLanguageTransliteration.setOnCheckedChangeListener(this);
		binding.includeSettingsQuran.cbLanguageFrench.setOnCheckedChangeListener(this);
		binding.includeSettingsQuran.cbLanguageEnglish.setOnCheckedChangeListener(this);
		binding.switchUseVibrator.setOnCheckedChangeListener(this);

		//Return Value From Google van Request Information Here
		viewModel.getConsentStatus().observe(this, this::renderConsentStatus);
		//Execute Checking Other Request (Google van Request) in Activity
		requestConsentInfo();

		// An optional extra asks the screen to open scrolled to the Hijri date section; an empty
		// or unknown tag leaves the scroll position alone.
		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			String tag = bundle.getString("TAG_INTENT_EXTRA");
			if (!TextUtils.isEmpty(tag)) {
				//noinspection ConstantConditions
				switch (tag) {
					case "TAG_INTENT_EXTRA_SCROLL_TO_HIJRI_DATE":
						// Posted to the scroll view so the scroll runs after layout, when the
						// container's position is known.
						binding.nsvSettings.post(this::scrollToHijriDate);
						break;
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The date is drawn here rather than in onCreate, so it is refreshed each time the screen
		// returns to the foreground, and numberFormat, set in onCreate, is ready by then.
		updateHijriDate();
	}
}
