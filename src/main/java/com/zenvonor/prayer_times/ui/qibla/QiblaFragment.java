/*
 * Shows the distance to the Kaaba and a map that turns with the device so the line toward it keeps
 * its real heading. onCreateView checks Play services, picks up the rotation-vector sensor and
 * asks for the map. onMapReady checks location permission and starts a location-settings check. If
 * settings pass, location updates begin. If the user must change settings, a system dialog opens
 * and its result comes back through the shared StartViewModel, which retries the check. The first
 * location fix draws both markers and a geodesic line, shows the distance, starts the sensor
 * listener and stops further updates. The sensor listener is registered only when the map and
 * sensor exist, and the sensorListening flag keeps onResume/onPause registration balanced.
 */
package com.zenvonor.prayer_times.ui.qibla;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.FragmentQiblaBindingBase;
import com.zenvonor.prayer_times.model.ActivityResult;
import com.zenvonor.prayer_times.model.KeyLabelPair;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The fragment is its own click listener, map-ready callback and sensor listener, so these
 * callbacks all share its fields.
 */
public class QiblaFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback, SensorEventListener {

    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    private SensorManager sensorManager;
    private Sensor sensor;
    private GoogleMap map;
    private NumberFormat numberFormat;
    private LocationRequest locationRequest;
    private FragmentQiblaBindingBase binding;
    private FirebaseAnalytics analytics;
    /**
     * Guards against registering twice and lets unregister do nothing when nothing was registered.
     */
    private boolean sensorListening = false;
    /**
     * Reused for every sensor event; the 16-element form is one of the sizes both SensorManager
     * helpers accept.
     */
    private final float[] rotationMatrix = new float[16];
    /**
     * Filled by getOrientation as azimuth, pitch and roll in radians; only index 0, the azimuth,
     * is used.
     */
    private final float[] orientationAngles = new float[3];

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Created enabled, so system back always goes through navigateBack while this fragment is
        // active.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };

        // Passing this as owner ties the callback to the fragment's lifecycle, so it is removed
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the host activity and this fragment share the same view model
        // state.
        StartViewModel startViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        startViewModel.setCurrentFragment(QiblaFragment.class.getName());
        startViewModel.setBannerVisible(false);

        // Observed with the view lifecycle owner so updates stop when the view is destroyed; a
        // false value leaves the screen.
        startViewModel.getLocationPermissionGranted().observe(this.getViewLifecycleOwner(), this::onSessionValidated);
        // Activity results from the settings dialog arrive here and are filtered by request code
        // in onResolutionResult.
        startViewModel.getActivityResult().observe(this.getViewLifecycleOwner(), this::onResolutionResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.analytics = FirebaseAnalytics.getInstance(requireContext());

        binding = FragmentQiblaBindingBase.inflate(inflater);
        binding.ibBack.setOnClickListener(this);
        // "..." holds the distance slot until the first location fix replaces it.
        binding.tvNote.setText(String.format(getString(R.string.qibla_message_distance), "..."));
        // Grouping is off so a distance of 1234 km prints as "1234", not "1,234"; the Arabic
        // locale is used when the stored setting asks for it.
        numberFormat = NumberFormat.getInstance(new SettingsStore(requireContext()).isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);
        numberFormat.setGroupingUsed(false);

        // The database wait alert is shown first and is replaced by each later alert.
        showAlert(new KeyLabelPair(1201, getString(R.string.qibla_warn_please_wait_db)));

        // Only on SUCCESS are the sensor and map set up; otherwise no map callback runs, so no
        // location is ever requested and only an error alert (1203 for update needed, 1204
        // otherwise) is shown.
        int googlePlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext());
        if (googlePlayServices == ConnectionResult.SUCCESS) {
            sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                // May be null on devices without this sensor; registration is then skipped and the
                // location result shows alert 1206.
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            }

            SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            if (fragment != null) {
                fragment.getMapAsync(this);
            }
        } else
            showAlert(googlePlayServices == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ? new KeyLabelPair(1203, getString(R.string.qibla_error_google_service_update)) : new KeyLabelPair(1204, getString(R.string.qibla_error_google_service_require)));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback removes itself after the first fix; this covers leaving the screen before
        // any fix arrives.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing until the map is set; in that case onLocationResult registers the listener
        // later.
        registerSensorListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensorListener();
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view given this listener.
        if (view == binding.ibBack) {
            this.analytics.logEvent("press_btn_back", null);
            navigateBack();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.maps_without_labels);
        this.map.setMapStyle(mapStyleOptions);
        // Without either location permission the map gets no my-location layer and no location
        // request is made.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(true);
        this.map.getUiSettings().setCompassEnabled(true);
        // Rotation gestures are off so the bearing comes only from the sensor.
        this.map.getUiSettings().setRotateGesturesEnabled(false);
        this.map.getUiSettings().setZoomControlsEnabled(false);
        requestLocationUpdates();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The rotation vector becomes a matrix, then azimuth in radians, which is converted to
        // degrees below.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);
        float currentDegree = map != null ? Double.valueOf(map.getCameraPosition().bearing).floatValue() : 0;
        float bearingDegree = Double.valueOf(Math.toDegrees(orientationAngles[0])).floatValue();
        // Skips redundant camera moves when rounded degrees match, e.g. bearing 44.8 and azimuth
        // 45.3 both round to 45.
        if (Math.round(currentDegree) == Math.round(bearingDegree)) return;
        CameraPosition currentCameraPosition = this.map.getCameraPosition();
        // Target, zoom and tilt are kept; only the bearing changes.
        CameraPosition cameraPosition = new CameraPosition(currentCameraPosition.target, currentCameraPosition.zoom, currentCameraPosition.tilt, bearingDegree);
        this.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        try {
            // Stored in a field because startLocationTracking passes the same request to the
            // location client.
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(getResources().getInteger(R.integer.location_update_interval));
            locationRequest.setFastestInterval(getResources().getInteger(R.integer.location_fastest_interval));

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            builder.addLocationRequest(locationRequest);
            // Listeners are bound to the activity, so they are dropped if the activity stops
            // before the check finishes.
            LocationServices
                    .getSettingsClient(requireActivity())
                    .checkLocationSettings(builder.build())
                    .addOnSuccessListener(requireActivity(), this::onLocationSettingsSuccess)
                    .addOnFailureListener(requireActivity(), this::onLocationSettingsFailure);
        } catch (Exception e) {
            // Any setup failure is only printed, leaving the current alert on screen.
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocationTracking() {
        // Kept in a field so onDestroy and the callback itself can remove updates.
        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        this.showAlert(new KeyLabelPair(1202, getString(R.string.qibla_warn_please_wait_gps)));
        locationCallback = new LocationCallback() {

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Only the newest location in the batch is used.
                Location location = locationResult.getLastLocation();
                LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                // The map is set by now, so the sensor listener can start rotating it.
                registerSensorListener();

                // Coordinates of the Kaaba in Mecca
                LatLng kaaba = new LatLng(21.4224698, 39.8262066);
                Location kaabaLocation = new Location(getString(R.string.qibla_kaaba));
                kaabaLocation.setLatitude(21.4224698);
                kaabaLocation.setLongitude(39.8262066);
                Location myCurrentLocation = new Location(getString(R.string.qibla_my_location));
                myCurrentLocation.setLatitude(myLocation.latitude);
                myCurrentLocation.setLongitude(myLocation.longitude);
                // distanceTo returns meters along the earth's surface; e.g. 1,234,567 m becomes
                // 1234.567 km, which rounds to 1235.
                float distance = myCurrentLocation.distanceTo(kaabaLocation);
                int kilometers = Math.round(distance / 1000.0F);
                String message = "" + numberFormat.format(kilometers);
                // Both branches show the same distance text; only the alert differs: 1206 when no
                // rotation sensor exists, 1207 asking for calibration otherwise.
                if (sensor == null) {
                    binding.tvNote.setText(String.format(getString(R.string.qibla_message_distance), message));
                    showAlert(new KeyLabelPair(1206, getString(R.string.qibla_error_orientation_not_found)));
                } else {
                    binding.tvNote.setText(String.format(getString(R.string.qibla_message_distance), message));
                    showAlert(new KeyLabelPair(1207, getString(R.string.qibla_message_calibrate)));
                }
                // Clears earlier markers and lines so each result draws one fresh set.
                map.clear();

                map.addMarker(new MarkerOptions().icon(PrayerUtils.createMarkerIcon(requireContext(), R.drawable.ic_maps_almasjid_alharam, ContextCompat.getColor(requireContext(), R.color.qibla_icon_color)))
                        .title(getString(R.string.qibla_kaaba)).position(kaaba));

                map.addMarker(new MarkerOptions().icon(PrayerUtils.createMarkerIcon(requireContext(), R.drawable.ic_maps_direction, ContextCompat.getColor(requireContext(), R.color.qibla_icon_color)))
                        .title(getString(R.string.qibla_my_location)).position(myLocation));

                // Geodesic draws the great-circle path, matching the shortest route the distance
                // measures.
                map.addPolyline(new PolylineOptions().geodesic(true)
                        .add(myLocation)
                        .add(kaaba)
                        .color(ContextCompat.getColor(requireContext(), R.color.qibla_polyline_color)));

                // Centers on the user at zoom 13; bearing updates then come from onSensorChanged.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 13f));
                if (locationClient != null) {
                    // Removing this callback after the first fix means the map is drawn only once.
                    locationClient.removeLocationUpdates(this);
                }
            }
        };

        // Rechecked right before requesting; if it fails, the GPS wait alert 1202 stays shown.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Updates are delivered on the calling thread's looper, here the one that ran the settings
        // success listener.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        startLocationTracking();
    }

    private void onLocationSettingsFailure(Exception e) {
        // The failure is cast to ApiException; status codes other than the two below are ignored.
        switch (((ApiException) e).getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(requireActivity(), 10104);
                } catch (IntentSender.SendIntentException sendIntent) {
                    sendIntent.printStackTrace();
                }
            }
            // Settings cannot be changed from a dialog, so the user is only told to enable GPS.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                    showAlert(new KeyLabelPair(1205, getString(R.string.qibla_error_enable_gps)));
        }
    }

    private void onSessionValidated(Boolean hasValidSession) {
        // Losing location permission closes the screen.
        if (!hasValidSession) {
            Navigation.findNavController(requireView()).popBackStack();
        }
    }

    private void onResolutionResult(ActivityResult result) {
        // Ignores null results and results for other request codes.
        if (result == null) return;
        if (result.getRequestCode() != 10104) return;

        // On OK the whole settings check runs again; on any other result the screen closes.
        if (result.getResultCode() == Activity.RESULT_OK) {
            requestLocationUpdates();
        } else {
            Navigation.findNavController(requireView()).popBackStack();
        }
    }

    private void registerSensorListener() {
        // Needs the map, the sensor and no listener yet; SENSOR_DELAY_UI gives a rate fit for
        // screen updates.
        if (map != null && !sensorListening && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            sensorListening = true;
        }
    }

    private void unregisterSensorListener() {
        // Lets onPause call this when nothing was registered.
        if (sensorListening) {
            sensorManager.unregisterListener(this);
            sensorListening = false;
        }
    }

    // Shows the alert banner with an icon chosen by the alert key; key 1200 or null hides it
    private void showAlert(KeyLabelPair message) {
        if (message == null || message.getKey() == 1200) {
            binding.tvAlert.setText("");
            binding.ivAlert.setImageResource(R.drawable.ic_alert_alert);
            binding.containerAlert.setVisibility(View.GONE);
            return;
        }
        // Keys are grouped by icon: 1203/1204 error, 1201/1202 wait, 1205/1206 alert, 1207
        // calibrate.
        if (message.getKey() == 1203 || message.getKey() == 1204) {
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
        } else if (message.getKey() == 1201 || message.getKey() == 1202) {
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_wait);
        } else if (message.getKey() == 1205 || message.getKey() == 1206) {
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_alert);
        } else if (message.getKey() == 1207) {
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_calibrate);
        } else {
            // Unknown keys return here and leave the banner as it was.
            return;
        }

        binding.tvAlert.setText(message.getLabel());
    }

}
