/*
 * Shows a map around the device's position and marks nearby mosques on it. onCreateView checks
 * Google Play services and asks for the map. onMapReady styles the map and, when a location
 * permission is held, runs the settings check in startLocationUpdates, whose success leads to
 * requestLocationUpdates. The single fix received is drawn and handed to NearbyViewModel, whose
 * result LiveData returns through onNearbyResult to handleSearchResult, which adds markers and
 * picks a status key for showStatus. StartViewModel, shared with the activity, feeds in the
 * permission state and the outcome of the location-settings dialog.
 */
package com.zenvonor.prayer_times.ui.nearby;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.NearbyBinding;
import com.zenvonor.prayer_times.model.ActivityResult;
import com.zenvonor.prayer_times.model.JsonEntry;
import com.zenvonor.prayer_times.model.KeyLabelPair;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back and refresh buttons, and as the map-ready callback
 * passed to getMapAsync.
 */
public class NearbyFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback
{
    private NearbyBinding binding;
    /**
     * Null until onMapReady runs. The location and search handlers check it, so a result that
     * arrives before the map exists only skips drawing.
     */
    private GoogleMap map;
    private NearbyViewModel viewModel;
    /**
     * Built in startLocationUpdates and reused by requestLocationUpdates, so the settings check
     * must run before updates are requested.
     */
    private LocationRequest locationRequest;
    private FusedLocationProviderClient locationClient;
    /**
     * Kept so that a pending request can be removed on refresh and in onDestroy. The callback also
     * removes itself after its first result.
     */
    private LocationCallback locationCallback;
    private FirebaseAnalytics analytics;

    /**
     * Registers a back handler bound to this fragment's lifecycle. While the fragment is alive,
     * system back pops the navigation stack, and the dispatcher drops the handler when the
     * fragment is destroyed.
     */
    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);

        // The callback can be enabled or disabled here or in handleOnBackPressed()
        OnBackPressedCallback callback = new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
                callback);
    }

    /**
     * Turns a search response into markers and a status key. The index tells the two response
     * shapes apart: 1 is read from status and results, and 2 from meta, response and venues; any
     * other index does nothing. For index 1, OK adds markers and shows 1309, ZERO_RESULTS shows
     * 1308, OVER_QUERY_LIMIT shows 1311 and any other status shows 1312. A JSONException from a
     * missing key shows 1306.
     */
    private void handleSearchResult(JsonEntry jsonEntry)
    {
        if (jsonEntry.getIndex() == 1)
        {
            try
            {
                KeyLabelPair status;
                if (jsonEntry.getJson().getString("status").equalsIgnoreCase("OK"))
                {
                    // The toast appears before the results are read. If an entry lacks a key, the
                    // toast has already shown, markers added before that entry stay, and 1306
                    // replaces the status.
                    Toast.makeText(requireActivity(), getString(R.string.nearby_warn_data_updated_successfully),
                            Toast.LENGTH_SHORT).show();
                    JSONArray array = jsonEntry.getJson().getJSONArray("results");
                    for (int a = 0; a < array.length(); a++)
                    {
                        // The map is checked for each entry. With no map the loop adds nothing,
                        // yet status 1309 is still shown.
                        if (map != null)
                        {
                            JSONObject jsonObject = (JSONObject) array.get(a);

                            JSONObject jsonLocation = jsonObject.getJSONObject("geometry")
                                    .getJSONObject("location");

                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.title(jsonObject.getString("name"));
                            markerOptions.icon(PrayerUtils.createMarkerIcon(requireContext(),
                                    R.drawable.ic_large_marker_mosque,
                                    ContextCompat.getColor(requireContext(),
                                            R.color.nearby_icon_color)));
                            // JSONObject.getString returns a numeric lat or lng as text, which
                            // parseDouble turns back into a double; for example, 21.42 becomes
                            // "21.42" and then 21.42 again.
                            markerOptions.position(new LatLng(Double.parseDouble(jsonLocation
                                    .getString("lat")), Double.parseDouble(jsonLocation.getString("lng"))));

                            // The location callback clears the map before passing the fix on, so
                            // these markers join a map that holds only the my-location marker.
                            map.addMarker(markerOptions);
                        }
                    }
                    status = new KeyLabelPair(1309);
                }
                else if (jsonEntry.getJson().getString("status").equalsIgnoreCase("ZERO_RESULTS"))
                    status = new KeyLabelPair(1308);
                else if (jsonEntry.getJson().getString("status").equalsIgnoreCase("OVER_QUERY_LIMIT"))
                    status = new KeyLabelPair(1311);
                else
                    status = new KeyLabelPair(1312);
                showStatus(status);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                showStatus(new KeyLabelPair(1306));
            }
        }
        else if (jsonEntry.getIndex() == 2)
        {
            try
            {
                // For index 2, a meta code of 200 adds a marker for each venue and shows 1310, or
                // 1308 when venues is empty. Any other code shows 1311 for rate_limit_exceeded or
                // quota_exceeded, and 1312 otherwise. For example, a non-200 code with errorType
                // quota_exceeded gives 1311.
                JSONObject meta = jsonEntry.getJson().getJSONObject("meta");

                int code = meta.getInt("code");

                // Defaults to empty, so a response with no errorType falls through to 1312.
                String errorType = "";
                if (meta.has("errorType"))
                    errorType = meta.getString("errorType");

                KeyLabelPair status;
                if (code == 200)
                {
                    Toast.makeText(requireActivity(), getString(R.string.nearby_warn_data_updated_successfully),
                            Toast.LENGTH_SHORT).show();
                    JSONArray array = jsonEntry.getJson().getJSONObject("response")
                            .getJSONArray("venues");
                    for (int a = 0; a < array.length(); a++)
                    {
                        if (map != null)
                        {
                            JSONObject jsonObject = (JSONObject) array.get(a);

                            JSONObject jsonLocation = jsonObject.getJSONObject("location");

                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.title(jsonObject.getString("name"));
                            markerOptions.icon(PrayerUtils.createMarkerIcon(requireContext(),
                                    R.drawable.ic_large_marker_mosque,
                                    ContextCompat.getColor(requireContext(),
                                            R.color.nearby_icon_color)));
                            markerOptions.position(new LatLng(Double.parseDouble(jsonLocation
                                    .getString("lat")), Double.parseDouble(jsonLocation.getString("lng"))));

                            map.addMarker(markerOptions);
                        }
                    }
                    // An empty venues array still takes the code-200 path, so the toast above has
                    // already shown before 1308 is chosen.
                    if (array.length() > 0)
                        status = new KeyLabelPair(1310);
                    else
                        status = new KeyLabelPair(1308);
                }
                else
                    if (errorType.equalsIgnoreCase("rate_limit_exceeded") ||
                            errorType.equalsIgnoreCase("quota_exceeded"))
                        status = new KeyLabelPair(1311);
                    else
                        status = new KeyLabelPair(1312);
                showStatus(status);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                showStatus(new KeyLabelPair(1306));
            }
        }
    }

    private void navigateBack()
    {
        Navigation.findNavController(requireView()).popBackStack();
    }

    /**
     * Builds a high-accuracy request with intervals from integer resources, then asks the settings
     * client whether the device settings allow it. Success goes to onLocationSettingsSatisfied and
     * failure to onLocationSettingsFailed. The listeners are scoped to the activity, so they are
     * removed when it stops. Any exception here is only printed, and the status shown stays as it
     * was.
     */
    private void startLocationUpdates()
    {
        try
        {
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(getResources().getInteger(R.integer.location_update_interval));
            locationRequest.setFastestInterval(getResources().getInteger(R.integer.location_fastest_interval));

            LocationSettingsRequest.Builder response = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            response.addLocationRequest(locationRequest);

            LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(response.build())
                    .addOnSuccessListener(requireActivity(), this::onLocationSettingsSatisfied)
                    .addOnFailureListener(requireActivity(), this::onLocationSettingsFailed);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the GPS wait status 1303 and requests updates through a new callback. The request is
     * sent when fine or coarse location is granted, because the check negates the case where both
     * are denied. With neither granted, nothing is requested and 1303 stays on screen. Needs
     * locationRequest from startLocationUpdates.
     */
    private void requestLocationUpdates()
    {
        // A refresh before the first fix drops the earlier request, so only one stays registered.
        if (locationClient != null && locationCallback != null)
            locationClient.removeLocationUpdates(locationCallback);
        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        showStatus(new KeyLabelPair(1303));
        locationCallback = new LocationCallback()
        {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability)
            {
                super.onLocationAvailability(locationAvailability);
            }

            @Override
            public void onLocationResult(LocationResult locationResult)
            {
                // Takes the newest location in the batch. The map is cleared, one my-location
                // marker is placed, and the camera moves to it at zoom 13.
                Location location = locationResult.getLastLocation();
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (map != null)
                {
                    map.clear();
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title(getString(R.string.nearby_my_location));

                    map.addMarker(markerOptions);

                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                }
                // Removing the callback after its first result turns the update stream into a
                // single fix. Another fix needs a refresh press or an accepted settings dialog.
                if (locationClient != null)
                    locationClient.removeLocationUpdates(this);
                // 1302 shows the wait message while the view model fetches the config and runs the
                // search.
                showStatus(new KeyLabelPair(1302));
                // The view model may start a fetch or re-post its current result; either way the
                // result comes back through onNearbyResult.
                viewModel.onLocationChanged(location);
            }
        };

        //check permission
        if (!(ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED))
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * The refresh button becomes visible here and after an accepted settings dialog, so it appears
     * only once a settings check has passed or been resolved.
     */
    private void onLocationSettingsSatisfied(LocationSettingsResponse locationSettingsResponse)
    {
        binding.ibRefresh.setVisibility(View.VISIBLE);
        requestLocationUpdates();
    }

    /**
     * Handles a failed settings check by status code. RESOLUTION_REQUIRED opens the system dialog
     * with request code 10103, and its outcome returns through StartViewModel to
     * onLocationSettingsResolved. SETTINGS_CHANGE_UNAVAILABLE shows 1307. Other codes change
     * nothing.
     */
    private void onLocationSettingsFailed(Exception e)
    {
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode)
        {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                try
                {
                    ((ResolvableApiException) e).startResolutionForResult(requireActivity(), 10103);
                }
                catch (IntentSender.SendIntentException e1)
                {
                    e1.printStackTrace();
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                showStatus(new KeyLabelPair(1307));
                break;
        }
    }

    /**
     * A null value is how the view model reports a failed config fetch, a bad config or a failed
     * search, so all of these show 1306.
     */
    private void onNearbyResult(JsonEntry jsonEntry)
    {
        if (jsonEntry == null)
            showStatus(new KeyLabelPair(1306));
        else
            handleSearchResult(jsonEntry);
    }

    /**
     * Observes the permission flag shared through StartViewModel. A false value pops this
     * fragment; a true value leaves it in place.
     */
    private void onBackRequested(Boolean disabled)
    {
        if (!disabled)
            navigateBack();
    }

    /**
     * Handles only request code 10103, the code used for the settings dialog. RESULT_OK shows the
     * refresh button and runs the settings check again so updates can start. Any other result code
     * pops the fragment. A null result or a different request code is ignored.
     */
    private void onLocationSettingsResolved(ActivityResult activityResult)
    {
        if (activityResult != null)
            if (activityResult.getRequestCode() == 10103)
                if (activityResult.getResultCode() == Activity.RESULT_OK)
                {
                    binding.ibRefresh.setVisibility(View.VISIBLE);
                    startLocationUpdates();
                }
                else
                    Navigation.findNavController(requireView()).popBackStack();
    }

    /**
     * Maps a status key to an icon and a message in the alert container. 1302 and 1303 use the
     * wait icon; 1304 to 1307 and 1312 the error icon; 1308 and 1311 the alert icon; 1309 and 1310
     * the help icon. A key not listed here, such as 1301, leaves the alert as it was.
     */
    private void showStatus(KeyLabelPair status)
    {
        // no status or 1300 hides the alert
        if (status == null || status.getKey() == 1300)
        {
            binding.tvAlert.setText("");
            binding.ivAlert.setImageResource(R.drawable.ic_alert_alert);
            binding.containerAlert.setVisibility(View.GONE);
        }
        else if (status.getKey() == 1302)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_wait);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_warn_please_wait_db));
        }
        else if (status.getKey() == 1304)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_error_google_service_update));
        }
        else if (status.getKey() == 1305)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_error_google_service_require));
        }
        else if (status.getKey() == 1306)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_error_load_db));
        }
        else if (status.getKey() == 1307)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_error_enable_gps));
        }
        else if (status.getKey() == 1303)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_wait);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_warn_please_wait_gps));
        }
        else if (status.getKey() == 1308)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_alert);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_error_no_result));
        }
        else if (status.getKey() == 1309)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_help);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_msg_go_to_mosque_google));
        }
        else if (status.getKey() == 1310)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_help);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_msg_go_to_mosque_foursquare));
        }
        else if (status.getKey() == 1311)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_alert);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_error_over_query_limit));
        }
        else if (status.getKey() == 1312)
        {
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(getString(R.string.nearby_error_invalid_request));
        }
    }

    /**
     * Both view models come from the activity's provider, so they outlive this fragment and are
     * shared with anything else scoped to that activity. Observers bound to the view lifecycle are
     * dropped when the view is destroyed. LiveData re-delivers its latest value when observed
     * again, so returning to this screen replays the last search result.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(NearbyViewModel.class);
        viewModel.getNearbyResult().observe(getViewLifecycleOwner(), this::onNearbyResult);

        StartViewModel startViewModel = new ViewModelProvider(requireActivity())
                .get(StartViewModel.class);
        startViewModel.getLocationPermissionGranted().observe(getViewLifecycleOwner(), this::onBackRequested);

        startViewModel.getActivityResult().observe(getViewLifecycleOwner(), this::onLocationSettingsResolved);

        startViewModel.setCurrentFragment(NearbyFragment.class.getName());
    }

    /**
     * Tells the buttons apart by comparing them with the binding's views. Each press logs an
     * analytics event before acting. Refresh restarts from the settings check rather than asking
     * for updates directly.
     */
    @Override
	public void onClick(View view)
    {
        if (view == binding.ibBack)
        {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
        }
        else if (view == binding.ibRefresh)
        {
            analytics.logEvent("press_btn_nearby_refresh", null);
            startLocationUpdates();
        }
    }

    /**
     * Inflates the layout, shows wait status 1302, then checks Google Play services. SUCCESS
     * requests the map asynchronously, SERVICE_VERSION_UPDATE_REQUIRED shows 1304, and any other
     * result shows 1305, in which case neither the map nor the location flow starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Created before the click listeners below are set, since onClick logs through it.
        analytics = FirebaseAnalytics.getInstance(requireContext());

        binding = NearbyBinding.inflate(inflater);

        binding.ibBack.setOnClickListener(this);
        binding.ibRefresh.setOnClickListener(this);

        //Show wait message
        showStatus(new KeyLabelPair(1302));

        int availableServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext());
        if (availableServices == ConnectionResult.SUCCESS)
        {
            //request the map from the map fragment
            SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            // With no map fragment found, getMapAsync is never called and the wait status stays.
            if (fragment != null)
                fragment.getMapAsync(this);
        }
        else if (availableServices == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)
            showStatus(new KeyLabelPair(1304));
        else
            showStatus(new KeyLabelPair(1305));

        return binding.getRoot();
    }

    /**
     * Removes the callback only while a request is still pending, that is, before any fix arrived;
     * after the first fix the callback has already removed itself.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (locationClient != null)
            if (locationCallback != null)
                locationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Stores the map and sets the compass, zoom controls and a style from a raw resource. If
     * neither fine nor coarse location is granted, it returns before setMyLocationEnabled, which
     * needs one of them. In that case the location flow never starts and status 1302 stays.
     */
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        map = googleMap;

        map.getUiSettings().setCompassEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(true);

        MapStyleOptions styleOptions = MapStyleOptions
                .loadRawResourceStyle(requireContext(), R.raw.maps_with_labels);
        map.setMapStyle(styleOptions);

        //check permission
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED)
            return;
        map.setMyLocationEnabled(true);

        //Request location updates
        startLocationUpdates();
    }
}
