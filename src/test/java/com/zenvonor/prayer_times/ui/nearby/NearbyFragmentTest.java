/*
 * Drives the nearby mosque screen against LocalServer: a location fix starts a search, tv_alert
 * reports the outcome, and the map view's text holds one "Marker" line per pin. Before each test
 * the server is started, both location permissions granted and the nearby tile opened; after each
 * test both paths are answered with status 0 and a null body so an answer set by one test does not
 * carry into the next. fix and refreshAt feed coordinates and wait, while status and markers read
 * what the screen settled on.
 */
package com.zenvonor.prayer_times.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.ui.StartActivity;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

    /**
     * Path of the configuration the screen loads from the server.
     */
    private static final String CONFIG = "/nearby.json";
    /**
     * Path of the nearby search the screen calls.
     */
    private static final String GOOGLE = "/maps/api/place/nearbysearch/json";
    /**
     * Config body with an empty Places key and Foursquare credentials; %s takes true or false for
     * use_only_foursquare.
     */
    private static final String FOURSQUARE = "{\"key_gcp_places_api\":\"\",\"key_foursquare\":\"k\",\"client_foursquare\":\"c\","
            + "\"version_foursquare\":\"20210101\",\"use_only_foursquare\":%s}";

    private StartActivity activity;

    @Before
    public void openNearby() throws Exception {
        LocalServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.advance(200);
        AppTestSupport.tapTile(activity, R.string.main_action_nearby);
    }

    @After
    public void restoreServer() {
        LocalServer.answer(CONFIG, 0, null);
        LocalServer.answer(GOOGLE, 0, null);
    }

    /** Gives the device this fix and waits for the screen to answer it. */
    private void fix(double latitude, double longitude) throws Exception {
        AppTestSupport.giveFix(activity, latitude, longitude);
        AppTestSupport.advance(100);
        // Polls every 100 ms for up to 3000 ms while the status still shows the please-wait text;
        // past the limit it goes on, and the caller's assertion then sees that text.
        for (int waited = 0; waited < 3000 && status().equals(activity.getString(R.string.nearby_warn_please_wait_db)); waited += 100) {
            AppTestSupport.advance(100);
        }
    }

    private void refreshAt(double latitude, double longitude) throws Exception {
        activity.findViewById(R.id.ib_refresh).performClick();
        AppTestSupport.advance(200);
        fix(latitude, longitude);
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.tv_alert)).getText().toString();
    }

    private int markers() {
        // split yields one more piece than the number of separators it found, so subtracting 1
        // gives the marker count.
        return ((TextView) activity.findViewById(R.id.map)).getText().toString().split("Marker \"").length - 1;
    }

    @Test
    public void aFixShowsOneMarkerPerNearbyMosqueAndRefreshSearchesAgain() throws Exception {
        // The first marker is the device's own position at six decimals; with five mosques the map
        // holds six markers.
        fix(34.0209, -6.8416);

        assertEquals(activity.getString(R.string.nearby_msg_go_to_mosque_google), status());
        String map = ((TextView) activity.findViewById(R.id.map)).getText().toString();
        assertTrue(map, map.contains("Marker \"My location\" at 34.020900,-6.841600\nMarker \"Mosquée As-Sounna\""));
        assertTrue(map, map.contains("Marker \"Mosquée Hassan\" at 34.024000,-6.822700"));
        assertEquals(6, markers());

        // Refreshing at another point replaces the pins: the user's marker plus one mosque.
        refreshAt(48.8566, 2.3522);
        assertEquals(2, markers());
        assertTrue(((TextView) activity.findViewById(R.id.map)).getText().toString().contains("Grande Mosquée de Paris"));
    }

    @Test
    public void eachSearchOutcomeShowsItsStatusAndAFixWithin10mReusesTheLastResult() throws Exception {
        // A point with no results leaves only the user's own marker and the no-result status.
        fix(30.0, -20.0);
        assertEquals(activity.getString(R.string.nearby_error_no_result), status());
        assertEquals(1, markers());

        // Each row is the path to answer, the body it serves and the status expected after a
        // refresh; rows run in order and each answer stays set for the rows after it until the
        // @After hook.
        Object[][] outcomes = {
                {GOOGLE, "{\"status\":\"OVER_QUERY_LIMIT\",\"results\":[]}", R.string.nearby_error_over_query_limit},
                {GOOGLE, "{\"status\":\"REQUEST_DENIED\",\"results\":[]}", R.string.nearby_error_invalid_request},
                {GOOGLE, "{\"results\":[]}", R.string.nearby_error_load_db},
                {CONFIG, "{\"key_gcp_places_api\":\"k\"}", R.string.nearby_error_load_db},
                {CONFIG, String.format(FOURSQUARE, "false"), R.string.nearby_warn_please_wait_db},
                {CONFIG, String.format(FOURSQUARE, "true"), R.string.nearby_msg_go_to_mosque_foursquare}};
        double latitude = 34.0209;
        for (Object[] outcome : outcomes) {
            LocalServer.answer((String) outcome[0], 200, (String) outcome[1]);
            // Each refresh moves 0.001 degrees of latitude, about 111 m, so every row gets a fresh
            // search instead of a reused result.
            refreshAt(latitude += 0.001, -6.8416);
            // The served body is the assertion message, so a failing row names itself.
            assertEquals((String) outcome[1], activity.getString((Integer) outcome[2]), status());
        }
        // After the final Foursquare row the map again holds six markers.
        assertEquals(6, markers());

        // With the config now failing with 404, a fix 0.00005 degrees away, about 5.6 m, must
        // still show the Foursquare status because the last result is reused; a step of 0.001
        // forces a new search and the load error.
        LocalServer.answer(CONFIG, 404, "gone");
        refreshAt(latitude + 0.00005, -6.8416);
        assertEquals(activity.getString(R.string.nearby_msg_go_to_mosque_foursquare), status());
        refreshAt(latitude + 0.001, -6.8416);
        assertEquals(activity.getString(R.string.nearby_error_load_db), status());
    }
}
