/*
 * Lets the user pick the location used for prayer times, either from the device's current position
 * or from a place search, and stores it in SettingsStore. Each lookup fills the shared fields
 * latitude, longitude, city, country and countryCode, reverse-geocodes them into display names,
 * and offers the country's calculation method through the switch. These values stay pending, with
 * the save panel visible, until the save button writes them. The automatic path runs
 * requestLocation, then a location settings check, then startLocationUpdates, whose callback takes
 * one fix and stops. Place-search results and settings-resolution results arrive through the
 * activity-scoped StartViewModel, and handlePlaceResult routes them by request code.
 */
package com.zenvonor.prayer_times.ui.prayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.alarm.AthanAlarmJob;
import com.zenvonor.prayer_times.binding.FragmentPrayerLocationBinding;
import com.zenvonor.prayer_times.model.ActivityResult;
import com.zenvonor.prayer_times.model.KeyLabelPair;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fragment that is also the click listener for its own buttons. Its fields hold the pending,
 * unsaved location between a lookup and saveLocation.
 */
public class PrayerLocationFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated in onCreateView. Nearly every method touches it, so none of them may run before the
     * view exists.
     */
    private FragmentPrayerLocationBinding binding;

    /**
     * Pending coordinates from the last lookup. saveLocation does nothing unless both are
     * non-zero.
     */
    private double latitude;
    private double longitude;
    /**
     * The city, country and countryCode fields are null when unknown. Each new lookup resets them
     * so names from an earlier place are not saved with new coordinates.
     */
    private String city;
    private String country;
    private String countryCode;
    /**
     * Text such as "UTC+03.5" built by updateTimezone. It is only sent with the analytics event,
     * not written to settings.
     */
    private String timezone;

    /**
     * Both formats are created in onCreateView, with Arabic or English digits depending on the
     * number-format setting.
     */
    private NumberFormat offsetFormat;
    private NumberFormat coordinateFormat;
    private StartViewModel startViewModel;
    /**
     * The client and callback are kept so that onDestroy can remove the updates if no fix arrived
     * before the fragment went away.
     */
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    private SettingsStore settings;
    private AthanAlarmJob widgetUpdater;
    /**
     * False while an unsaved lookup is on screen, so that back scrolls to the panel instead of
     * leaving. Save and cancel set it true again.
     */
    private boolean shouldNavigateBack = true;
    private FirebaseAnalytics analytics;
    /**
     * Built in requestLocation and reused by startLocationUpdates, so requestLocation must run
     * first.
     */
    private LocationRequest locationRequest;

    /**
     * Leaves the screen when nothing is pending. Otherwise it posts a scroll so the location panel
     * and its save button come into view after layout.
     */
    private void handleBack() {
        if (shouldNavigateBack)
            Navigation.findNavController(requireView()).popBackStack();
        else
            binding.containerLocation.post(this::scrollToLocationPanel);
    }

    /**
     * Builds a high-accuracy request with intervals taken from resources, then asks the settings
     * client whether the device settings allow it. Success continues in onLocationSettingsSuccess
     * and failure in onLocationSettingsFailure.
     */
    private void requestLocation() {

        try {
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(getResources().getInteger(R.integer.location_update_interval));
            locationRequest.setFastestInterval(getResources().getInteger(R.integer.location_fastest_interval));

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            builder.addLocationRequest(locationRequest);
            // The listeners are registered with the activity, so Play services drops them when
            // that activity stops.
            LocationServices.getSettingsClient(requireActivity())
                    .checkLocationSettings(builder.build())
                    .addOnSuccessListener(requireActivity(), this::onLocationSettingsSuccess)
                    .addOnFailureListener(requireActivity(), this::onLocationSettingsFailure);
        } catch (Exception e) {
            // Failures are only printed, so the screen keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    /**
     * Opens the Places autocomplete overlay, initializing the Places SDK on first use with the key
     * from resources.
     */
    private void launchPlaceSearch() {
        if (!Places.isInitialized())
            Places.initialize(getContext(), getString(R.string.places_for_android_key));
        // Only the name and coordinates are requested, which are the two fields handlePlaceResult
        // reads.
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(requireActivity());
        // Started from the activity. Request code 10102 is what handlePlaceResult matches when the
        // result comes back through StartViewModel.
        requireActivity().startActivityForResult(intent, 10102);
    }

    /**
     * Shows the wait alert and "..." placeholders, then asks for updates that the callback turns
     * into one pending location.
     */
    private void startLocationUpdates() {

        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity());

        showAlert(new KeyLabelPair(1405));
        binding.tvLatitude.setText("...");
        binding.tvLongitude.setText("...");
        binding.tvLocation.setText("...");
        binding.tvCountry.setText("...");
        binding.tvPrayerType.setText("...");

        // Handles the fix like a place result: it resets the names, shows the save panel and the
        // confirm alert, then reverse-geocodes to fill city, country and the suggested method.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }

            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {

                // The most recent location in the delivered batch is the only one used.
                Location location = locationResult.getLastLocation();
                longitude = location.getLongitude();
                latitude = location.getLatitude();

                binding.tvLatitude.setText(coordinateFormat.format(latitude));
                binding.tvLongitude.setText(coordinateFormat.format(longitude));

                city = null;
                country = null;
                countryCode = null;

                // The method label stays hidden and the switch stays disabled unless geocoding
                // yields a country code.
                binding.containerSave.setVisibility(View.VISIBLE);
                binding.tvPrayerType.setVisibility(View.GONE);
                binding.switchUseType.setEnabled(false);
                showAlert(new KeyLabelPair(1401));
                // From here on, back scrolls to the save panel rather than leaving with the
                // location unsaved.
                shouldNavigateBack = false;

                if (Geocoder.isPresent()) {
                    // Locale.ENGLISH makes the city and country names come back in English
                    // whatever the device language. Only one address is requested.
                    Geocoder gcd = new Geocoder(requireContext(), Locale.ENGLISH);
                    List<Address> addresses;
                    try {
                        addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && addresses.size() > 0) {
                            city = addresses.get(0).getLocality();
                            countryCode = addresses.get(0).getCountryCode();
                            country = addresses.get(0).getCountryName();

                            if (city != null && !city.equals(""))
                                binding.tvLocation.setText(city);
                            else
                                binding.tvLocation.setText(R.string.prayer_location_message_unknown);
                            if (country != null && !country.equals(""))
                                binding.tvCountry.setText(country);
                            else
                                binding.tvCountry.setText(R.string.prayer_location_message_unknown);
                            // With a country code, the switch is enabled and checked and shows the
                            // method that code maps to. Without one, the method stays hidden and
                            // cannot be applied on save.
                            if (countryCode != null && !countryCode.equals("")) {

                                binding.switchUseType.setEnabled(true);
                                binding.tvPrayerType.setVisibility(View.VISIBLE);

                                binding.switchUseType.setChecked(true);
                                binding.tvPrayerType.setText(PrayerUtils.getPrayerTimesTypeName(requireContext(), PrayerUtils.getCalculationMethodForCountry(countryCode)));
                            }
                        }
                    } catch (IOException e) {
                        // On a geocoder I/O failure the method line is shown empty and the switch
                        // is unchecked. tvLocation keeps its "..." placeholder.
                        binding.tvPrayerType.setVisibility(View.VISIBLE);
                        binding.tvPrayerType.setText("");
                        binding.switchUseType.setChecked(false);
                        binding.tvCountry.setText(R.string.prayer_location_message_unknown);
                    }
                } else {
                    binding.tvPrayerType.setVisibility(View.VISIBLE);
                    binding.tvPrayerType.setText("");
                    binding.switchUseType.setChecked(false);
                    binding.tvCountry.setText(R.string.prayer_location_message_unknown);
                }

                // Removing the callback after the first result turns the repeating request into a
                // single fix.
                if (locationClient != null)
                    locationClient.removeLocationUpdates(this);
            }
        };
        // If neither location permission is granted, no updates are requested and the placeholders
        // and wait alert stay on screen.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Redraws the panel from stored settings and hides the save panel. The pending fields are left
     * as they were but are no longer offered for saving.
     */
    private void showSavedLocation() {

        showAlert(null);
        binding.tvLatitude.setText(coordinateFormat.format(settings.getLocationLatitude()));
        binding.tvLongitude.setText(coordinateFormat.format(settings.getLocationLongitude()));
        // An empty stored name means unknown, because saveLocation stores "" when the name was
        // null.
        if (!settings.getLocationCity().equals(""))
            binding.tvLocation.setText(settings.getLocationCity());
        else
            binding.tvLocation.setText(R.string.prayer_location_message_unknown);
        if (!settings.getLocationCountry().equals(""))
            binding.tvCountry.setText(settings.getLocationCountry());
        else
            binding.tvCountry.setText(R.string.prayer_location_message_unknown);

        binding.tvPrayerType.setVisibility(View.VISIBLE);
        binding.tvPrayerType.setText(PrayerUtils.getPrayerTimesTypeName(requireContext(), settings.getTypeCalculPrayerTimes()));
        binding.containerSave.setVisibility(View.GONE);
    }

    private void scrollToLocationPanel() {
        binding.containerLocation.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Reached only after the settings check passes, so locationRequest is already built.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse response) {
        startLocationUpdates();
    }

    /**
     * Routes a failed settings check by its status code.
     */
    private void onLocationSettingsFailure(Exception exception) {
        int statusCode = ((ApiException) exception).getStatusCode();
        switch (statusCode) {
            // For status 6 the exception is treated as resolvable and its system dialog is
            // started. Its outcome returns with request code 10101.
            case 6:
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    resolvable.startResolutionForResult(requireActivity(), 10101);
                } catch (IntentSender.SendIntentException sendEx) {
                    sendEx.printStackTrace();
                }
                break;
            // Status 8502 shows the enable-GPS alert instead of a dialog.
            case 8502:
                showAlert(new KeyLabelPair(1404));
                break;
            // Any other status is ignored and leaves the screen as it is.
            default:
                break;
        }
    }

    /**
     * Observes the shared permission result and leaves the screen when it is false.
     */
    private void onFinishRequested(Boolean finish) {
        if (!finish)
            Navigation.findNavController(requireView()).popBackStack();
    }

    /**
     * Handles activity results delivered through StartViewModel. A null result, such as the one
     * onDestroy sets, does nothing.
     */
    private void handlePlaceResult(ActivityResult result) {

        if (result != null) {

            if (result.getRequestCode() == 10102) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(result.getData());
                    // A place without coordinates is ignored, and the previous pending values stay
                    // in place.
                    if (place.getLatLng() != null) {
                        latitude = place.getLatLng().latitude;
                        longitude = place.getLatLng().longitude;
                        // The place name is kept as the city in case geocoding finds no locality.
                        city = place.getName();
                        country = null;
                        countryCode = null;

                        binding.tvLatitude.setText(coordinateFormat.format(latitude));
                        binding.tvLongitude.setText(coordinateFormat.format(longitude));

                        if (city != null && !city.equals(""))
                            binding.tvLocation.setText(city);
                        else
                            binding.tvLocation.setText(R.string.prayer_location_message_unknown);
                        binding.tvCountry.setText(R.string.prayer_location_message_unknown);
                        binding.containerSave.setVisibility(View.VISIBLE);
                        binding.tvPrayerType.setVisibility(View.GONE);
                        binding.switchUseType.setEnabled(false);
                        showAlert(new KeyLabelPair(1401));
                        shouldNavigateBack = false;

                        if (Geocoder.isPresent()) {
                            Geocoder gcd = new Geocoder(requireContext(), Locale.ENGLISH);
                            List<Address> addresses;
                            try {
                                addresses = gcd.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
                                if (addresses != null && addresses.size() > 0) {
                                    String cityName = addresses.get(0).getLocality();
                                    countryCode = addresses.get(0).getCountryCode();
                                    country = addresses.get(0).getCountryName();

                                    // A geocoded locality replaces the place name. For example, a
                                    // landmark whose address has a locality shows and saves that
                                    // locality, and without one it keeps the landmark's name.
                                    if (cityName != null && !cityName.equals("")) {
                                        city = cityName;
                                        binding.tvLocation.setText(cityName);
                                    } else if (city != null && !city.equals(""))
                                        binding.tvLocation.setText(city);
                                    else
                                        binding.tvLocation.setText(R.string.prayer_location_message_unknown);

                                    if (country != null && !country.equals(""))
                                        binding.tvCountry.setText(country);
                                    else
                                        binding.tvCountry.setText(R.string.prayer_location_message_unknown);

                                    if (countryCode != null && !countryCode.equals("")) {
                                        binding.switchUseType.setEnabled(true);
                                        binding.switchUseType.setChecked(true);
                                        binding.tvPrayerType.setVisibility(View.VISIBLE);
                                        binding.tvPrayerType.setText(PrayerUtils.getPrayerTimesTypeName(requireContext(), PrayerUtils.getCalculationMethodForCountry(countryCode)));
                                    }
                                }
                            } catch (IOException e) {
                                binding.tvPrayerType.setVisibility(View.VISIBLE);
                                binding.tvPrayerType.setText("");
                                binding.switchUseType.setChecked(false);
                                binding.tvCountry.setText(R.string.prayer_location_message_unknown);
                            }
                        } else {
                            binding.tvPrayerType.setVisibility(View.VISIBLE);
                            binding.tvPrayerType.setText("");
                            binding.switchUseType.setChecked(false);
                            binding.tvCountry.setText(R.string.prayer_location_message_unknown);
                        }
                    }
                } else if (result.getResultCode() == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(result.getData());
                    showAlert(new KeyLabelPair(1402, "Error: Status = " + status.toString()));
                }
            } else if (result.getRequestCode() == 10101) {
                if (result.getResultCode() == Activity.RESULT_OK)
                    requestLocation();
                else
                    showAlert(new KeyLabelPair(1404));
            }
        }
    }

    /**
     * Writes the pending location to settings, resets the juristic setting to 0, and logs it to
     * analytics.
     */
    private void saveLocation() {

        showAlert(null);
        // If either coordinate is exactly zero, nothing is written and the save panel stays open.
        if (latitude != 0 && longitude != 0) {

            Bundle bundle = new Bundle();

            // Coordinates are stored as floats, so a value with about seven or more significant
            // digits comes back rounded.
            settings.setLocationLatitude((float) latitude);
            settings.setLocationLongitude((float) longitude);
            settings.setTypeCalculJuristicPrayerTimes(0);

            // Null names are stored as "", which showSavedLocation reads as unknown.
            if (city != null) {
                settings.setLocationCity(city);
                bundle.putString("city", city);
            } else
                settings.setLocationCity("");
            if (country != null) {
                settings.setLocationCountry(country);
                bundle.putString("country", country);
            } else
                settings.setLocationCountry("");

            // The calculation method changes only when a country code was found and the switch is
            // still checked. Otherwise the stored method is kept.
            if (countryCode != null && !countryCode.equals("") && binding.switchUseType.isChecked()) {
                settings.setTypeCalculPrayerTimes(PrayerUtils.getCalculationMethodForCountry(countryCode));
            }

            if (settings.isUseAthan())
                refreshWidget();

            binding.switchUseType.setEnabled(false);
            binding.containerSave.setVisibility(View.GONE);

            // City and country are added to the analytics bundle only when known. Coordinates and
            // the timezone text are always added.
            bundle.putDouble("latitude", latitude);
            bundle.putDouble("longitude", longitude);
            bundle.putString("timezone", timezone);
            analytics.logEvent("find_prayer_location", bundle);
        }
    }

    /**
     * Disables the receiver, then schedules the next athan again if athan is still enabled, so the
     * alarm follows the new location.
     */
    private void refreshWidget() {

        widgetUpdater.disableReceiver(requireContext());
        if (settings.isUseAthan())
            widgetUpdater.scheduleNextAthan(requireContext());
    }

    /**
     * Maps alert keys to icon and text. A null key or 1400 hides the alert. Key 1402 uses the
     * label from the KeyLabelPair. Keys not listed here leave the alert unchanged.
     */
    private void showAlert(KeyLabelPair keyLabel) {

        if (keyLabel == null || keyLabel.getKey() == 1400) {
            binding.tvAlert.setText("");
            binding.ivAlert.setImageResource(R.drawable.ic_alert_alert);
            binding.containerAlert.setVisibility(View.GONE);
        } else if (keyLabel.getKey() == 1401) {
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_save);
            binding.tvAlert.setText(getString(R.string.prayer_location_message_click_submit_to_confirm));
        } else if (keyLabel.getKey() == 1402) {
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
            binding.tvAlert.setText(keyLabel.getLabel());
        } else if (keyLabel.getKey() == 1404) {
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_alert);
            binding.tvAlert.setText(getString(R.string.prayer_location_error_enable_gps));
        } else if (keyLabel.getKey() == 1405) {
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_wait);
            binding.tvAlert.setText(getString(R.string.prayer_location_warn_please_wait_gps));
        }
    }

    private void updateTimezone() {

        Date now = new Date();
        // The default zone's current offset in hours, including daylight saving. For example,
        // 12,600,000 ms / 3,600,000 gives 3.5.
        double offset = TimeZone.getDefault().getOffset(now.getTime()) / (1000 * 60 * 60d);
        // With two minimum integer digits, 3.5 becomes "UTC+03.5" and -5 becomes "UTC-05", since
        // the minus sign comes from the number itself.
        timezone = (offset >= 0 ? "UTC+" : "UTC") + offsetFormat.format(offset);
        binding.tvTimezone.setText(timezone);
    }

    /**
     * Registers the observers against the view lifecycle, so they stop when the view is destroyed
     * even though the fragment lives on.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        startViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        startViewModel.setCurrentFragment(PrayerLocationFragment.class.getName());

        startViewModel.getLocationPermissionGranted().observe(getViewLifecycleOwner(), alert -> onFinishRequested(alert));
        startViewModel.getActivityResult().observe(getViewLifecycleOwner(), this::handlePlaceResult);
    }

    /**
     * The back callback is added with this fragment as its lifecycle owner, so it applies only
     * while the fragment is started.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                handleBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * The back button is matched by id and the other views by reference. Save and cancel both
     * close the pending state before acting.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == binding.ibBack.getId()) {
            analytics.logEvent("press_btn_back", null);
            handleBack();
        } else if (view == binding.btnSave) {
            analytics.logEvent("press_btn_prayer_location_save", null);
            shouldNavigateBack = true;
            saveLocation();
        } else if (view == binding.btnCancel) {
            analytics.logEvent("press_btn_prayer_location_cancel", null);
            shouldNavigateBack = true;
            showSavedLocation();
        } else if (view == binding.btnSearchAuto) {
            analytics.logEvent("press_btn_prayer_location_auto", null);
            requestLocation();
        } else if (view == binding.btnSearchManual) {
            analytics.logEvent("press_btn_prayer_location_manual", null);
            launchPlaceSearch();
        }
    }

    /**
     * Sets up settings, number formats and listeners. It starts an automatic lookup when no
     * location is stored and otherwise shows the stored one.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        analytics = FirebaseAnalytics.getInstance(requireContext());
        settings = new SettingsStore(requireContext());
        binding = FragmentPrayerLocationBinding.inflate(layoutInflater);

        if (settings.isUseNumberFormatArabic()) {
            offsetFormat = NumberFormat.getInstance(new Locale("ar"));
            coordinateFormat = NumberFormat.getInstance(new Locale("ar"));
        } else {
            offsetFormat = NumberFormat.getInstance(Locale.ENGLISH);
            coordinateFormat = NumberFormat.getInstance(Locale.ENGLISH);
        }
        // Two minimum integer digits give offsets such as "03.5". No grouping means no separators
        // appear in the values.
        offsetFormat.setMinimumIntegerDigits(2);
        offsetFormat.setGroupingUsed(false);
        // Coordinates show up to six decimals, for example 21.4224779 shows as 21.422478.
        coordinateFormat.setMaximumFractionDigits(6);
        coordinateFormat.setGroupingUsed(false);

        // The timezone info line is hidden when its message string is empty in the current
        // resources.
        if (TextUtils.isEmpty(getString(R.string.prayer_location_message)))
            binding.tvInfoTimezone.setVisibility(View.GONE);
        else
            binding.tvInfoTimezone.setVisibility(View.VISIBLE);

        binding.ibBack.setOnClickListener(this);
        binding.btnSearchAuto.setOnClickListener(this);
        binding.btnSearchManual.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        binding.containerSave.setVisibility(View.GONE);
        widgetUpdater = new AthanAlarmJob();

        // Both stored coordinates at zero is taken to mean that no location has been saved yet.
        if (settings.getLocationLatitude() == 0 && settings.getLocationLongitude() == 0) {
            binding.tvPrayerType.setVisibility(View.GONE);
            requestLocation();
        } else
            showSavedLocation();

        updateTimezone();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared activity result so that it is not handled again through
        // StartViewModel.
        startViewModel.setActivityResult(null);
        // Stops a location request whose one-shot callback never received a fix.
        if (locationClient != null && locationCallback != null)
            locationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Recomputes the timezone text on return, because the device zone or daylight saving may have
     * changed while the screen was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateTimezone();
    }
}
