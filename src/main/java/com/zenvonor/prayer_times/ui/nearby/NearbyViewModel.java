/*
 * Turns a location fix into a nearby-mosque search. onLocationChanged decides whether to fetch,
 * and first downloads a config JSON that holds keys and a provider flag. requestNearbyPlaces then
 * sends a GET to one of two search providers. Successful responses are posted as a JsonEntry with
 * index 1 or 2. Volley errors and config parse errors post null and clear lastLocation. The result
 * LiveData is created in getNearbyResult, which must run before any fix arrives.
 */
package com.zenvonor.prayer_times.ui.nearby;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.application.MainApplication;
import com.zenvonor.prayer_times.model.JsonEntry;
import com.zenvonor.prayer_times.settings.LocaleHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyViewModel extends AndroidViewModel
{
    private MutableLiveData<JsonEntry> result;
    /**
     * Static, so values read from the config are shared by all instances and overwritten by each
     * config fetch.
     */
    private static String googleApiKey;
    private static String foursquareApiKey;
    private static String foursquareClientId;
    private static String foursquareVersion;
    private static boolean useOnlyFoursquare;
    /**
     * Position of the last fix that started a fetch; null means the next fix must fetch.
     */
    private Location lastLocation;
    private final Context appContext;

    public NearbyViewModel(@NonNull Application application)
    {
        super(application);

        appContext = getApplication().getApplicationContext();
    }

    /**
     * Index 2 tells the fragment to read meta, response and venues.
     */
    private void onFoursquareSuccess(JSONObject jsonObject)
    {
        result.setValue(new JsonEntry(jsonObject, 2));
    }

    /**
     * Clearing lastLocation makes the next fix fetch again whatever its distance, and null makes
     * the fragment show its load error.
     */
    private void onFoursquareError(VolleyError volleyError)
    {
        lastLocation = null;
        result.setValue(null);
    }

    /**
     * Index 1 tells the fragment to read status and results.
     */
    private void onGoogleSuccess(JSONObject jsonObject)
    {
        result.setValue(new JsonEntry(jsonObject, 1));
    }

    private void onGoogleError(VolleyError volleyError)
    {
        lastLocation = null;
        result.setValue(null);
    }

    /**
     * Reads the keys and the use_only_foursquare flag, then builds a GET URL for the chosen
     * provider and queues it. If a needed key is empty, it returns without posting, so the
     * fragment keeps its wait status. A missing config field or a wrong type posts null.
     */
    private void requestNearbyPlaces(Location location, JSONObject jsonObject)
    {
        try
        {
            //get and save all api keys
            googleApiKey = jsonObject.getString("key_gcp_places_api");
            foursquareApiKey = jsonObject.getString("key_foursquare");
            foursquareClientId = jsonObject.getString("client_foursquare");
            foursquareVersion = jsonObject.getString("version_foursquare");
            //get foursquare or google place api
            useOnlyFoursquare = jsonObject.getBoolean("use_only_foursquare");

            JsonObjectRequest nearbyRequest;

            if (useOnlyFoursquare)
            {
                //check if foursquare api keys are loaded
                if (foursquareClientId == null || foursquareClientId.equals(""))
                    return;
                if (foursquareApiKey == null || foursquareApiKey.equals(""))
                    return;
                if (foursquareVersion == null || foursquareVersion.equals(""))
                    return;

                // Queries for mosque around the latitude,longitude pair with radius=10000.
                String url_foursquare = appContext.getString(R.string.url_nearby_search_foursquare) +
                        "ll=" + location.getLatitude() + "," + location.getLongitude() +
                        "&client_id=" + foursquareClientId +
                        "&client_secret=" + foursquareApiKey +
                        "&query=mosque" +
                        "&v=" + foursquareVersion +
                        "&radius=10000";
                // method 0 is GET
                nearbyRequest = new JsonObjectRequest(0,
                        url_foursquare, null, this::onFoursquareSuccess,
                        this::onFoursquareError);
                MainApplication.getInstance()
                        .addToRequestQueue(nearbyRequest);
            }
            else
            {
                if (googleApiKey == null || googleApiKey.equals(""))
                    return;

                StringBuilder builder = new StringBuilder();
                builder.append(appContext.getString(R.string.url_nearby_search_google));
                builder.append("location=").append(location.getLatitude()).append(",").
                        append(location.getLongitude());
                // Results are ranked by distance. language=ar is added only when the app language
                // matches the lang_ar string.
                builder.append("&rankby=distance");
                builder.append("&type=mosque");
                if (LocaleHelper.getLanguage(appContext).equalsIgnoreCase(appContext
                        .getString(R.string.lang_ar)))
                    builder.append("&language=ar");
                builder.append("&key=").append(googleApiKey);
                // method 0 is GET
                nearbyRequest = new JsonObjectRequest(0,
                        builder.toString(), null, this::onGoogleSuccess,
                        this::onGoogleError);
                MainApplication.getInstance().addToRequestQueue(nearbyRequest);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            lastLocation = null;
            result.setValue(null);
        }
    }

    private void onConfigError(VolleyError error)
    {
        lastLocation = null;
        result.setValue(null);
    }

    /**
     * Creates the LiveData lazily. setValue elsewhere relies on this having run first, which the
     * fragment ensures in onActivityCreated.
     */
    LiveData<JsonEntry> getNearbyResult()
    {
        if (result == null)
            result = new MutableLiveData<>();
        return result;
    }

    /**
     * Fetches again only on the first fix, after a failed fetch, or when the new fix is more than
     * 10 m from the last fetched one after rounding. For example, 10.4 m rounds to 10 and reuses
     * the current result with no request.
     */
    void onLocationChanged(Location location)
    {
        float meters = 0;
        if (lastLocation != null)
            meters = Math.round(location.distanceTo(lastLocation));
        // lastLocation is set before the request, so another nearby fix arriving while the fetch
        // runs re-posts the current value instead of fetching twice. The re-post matters because
        // the fragment clears the map on each fix, and posting the same result again redraws its
        // markers and status.
        if (lastLocation == null || meters > 10)
        {
            lastLocation = location;
            // method 0 is GET
            JsonObjectRequest configRequest = new JsonObjectRequest(0, appContext.getResources()
                    .getString(R.string.url_json_nearby),
                    null, jsonObject -> requestNearbyPlaces(location, jsonObject),
                    this::onConfigError);
            MainApplication.getInstance()
                    .addToRequestQueue(configRequest);
        }
        else
            result.setValue(result.getValue());
    }
}
