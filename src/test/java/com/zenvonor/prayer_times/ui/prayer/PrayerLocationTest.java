/*
 * Drives the prayer-location screen end to end under Robolectric. Each test opens the home screen,
 * taps the first tile, then feeds the screen GPS fixes or place-search results and checks both
 * what it shows and what SettingsStore holds. Fixes arrive through AppTestSupport.giveFix and
 * reverse geocoding through the OnlineGeocoder shadow, which is installed for the whole class.
 * Place searches run in a real AutocompleteActivity built from the intent the screen itself
 * started. Every step that posts work is followed by AppTestSupport.idle, so the assertions see
 * the settled UI.
 */
package com.zenvonor.prayer_times.ui.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrayerLocationTest.OnlineGeocoder.class)
public class PrayerLocationTest {

    /** The platform geocoder of a device online; it knows the streets around the Kaaba only. */
    @Implements(Geocoder.class)
    public static class OnlineGeocoder {
        /**
         * Geocoder.isPresent() is static, so it needs its own shadow method; returning true makes
         * the platform report a geocoder on the device.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Only latitudes within 0.1 of 21.42 get an answer. The Mecca fix 21.4225 passes with
            // a difference of 0.0025, while the Paris fix 48.8566 gets an empty list, which the
            // third test relies on. Longitude and maxResults are ignored.
            if (Math.abs(latitude - 21.42) > 0.1) return Collections.emptyList();
            // The single address carries the locality and country fields that the screen shows in
            // tv_location and tv_country.
            Address mecca = new Address(Locale.ENGLISH);
            mecca.setLocality("Mecca");
            mecca.setCountryCode("SA");
            mecca.setCountryName("Saudi Arabia");
            return Collections.singletonList(mecca);
        }
    }

    /**
     * Reassigned on every openPrayerTile call, so the helpers always act on the most recently
     * built activity.
     */
    private StartActivity activity;

    /** A new user opens the home screen and taps the prayer times tile. */
    private void openPrayerTile(boolean permitted) throws Exception {
        // The grant is made on the application before the activity is built. Nothing here revokes
        // it, so later calls in the same test keep it.
        if (permitted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle(200);
        RecyclerView grid = activity.findViewById(R.id.rv_direction);
        // The first grid cell is the prayer tile. It leads to the location screen for a new user
        // and to the prayer screen once a place is saved.
        grid.getChildAt(0).findViewById(R.id.ib_image).performClick();
        AppTestSupport.idle(200);
    }

    private int destination() {
        // Reads the id of the nav-graph destination that the activity's NavHostFragment currently
        // shows.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return NavHostFragment.findNavController(host).getCurrentDestination().getId();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) throws Exception {
        activity.findViewById(id).performClick();
        AppTestSupport.idle(100);
    }

    /** Types in the place search screen the app started, presses enter and hands its answer back. */
    private void search(String query) throws Exception {
        // Takes the for-result request the location screen just started, which must carry request
        // code 10102. Its intent is reused both to build the search screen and to deliver the
        // answer.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10102, started.requestCode);
        Activity places = Robolectric.buildActivity(AutocompleteActivity.class, started.intent).setup().get();
        // The search field is found by position, as the first child of the content view's first
        // child, so a layout change in the search screen breaks this lookup.
        ViewGroup screen = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        EditText field = (EditText) screen.getChildAt(0);
        field.setText(query);
        // The IME search action submits the query, and the search screen must finish at once. Its
        // result code and data are then passed to the prayer activity as an activity result.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(places.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        AppTestSupport.idle(100);
    }

    /**
     * A GPS fix at the Kaaba fills the screen, saving stores the place and schedules the athan
     * job, and reopening the tile then goes straight to the prayer screen.
     */
    @Test
    public void autoLocationIsSavedAndUsedByThePrayerScreen() throws Exception {
        openPrayerTile(true);
        assertEquals(R.id.locationFragment, destination());
        // Until a fix arrives, the alert line asks the user to wait for GPS.
        assertEquals(activity.getString(R.string.prayer_location_warn_please_wait_gps), text(R.id.tv_alert));

        AppTestSupport.giveFix(activity, 21.4225, 39.8262);
        AppTestSupport.idle(100);
        assertEquals("21.4225", text(R.id.tv_latitude));
        assertEquals("Mecca", text(R.id.tv_location));
        // For this Saudi address the screen offers Umm al-Qura, which saving stores as method 4.
        assertEquals(activity.getString(R.string.prayer_settings_action_prayer_times_type_um_al_qura), text(R.id.tv_prayer_type));

        // Clearing all jobs first makes the count below measure only what saving schedules:
        // exactly one request under TAG_ALARM_JOB.
        JobManager.instance().cancelAll();
        tap(R.id.btn_save);
        SettingsStore settings = new SettingsStore(activity);
        // With a delta of 0, the stored float must equal 21.4225f exactly.
        assertEquals(21.4225f, settings.getLocationLatitude(), 0);
        assertEquals("Saudi Arabia", settings.getLocationCountry());
        assertEquals(4, settings.getTypeCalculPrayerTimes());
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("TAG_ALARM_JOB").size());

        tap(R.id.ib_back);
        // Reopening builds a new activity. With a place now saved, the tile opens the prayer
        // screen, whose location line starts with the uppercased city and the latitude in
        // parentheses.
        openPrayerTile(true);
        assertEquals(R.id.prayerFragment, destination());
        assertTrue(text(R.id.tv_location).startsWith("MECCA (21.4225"));
    }

    @Test
    public void searchedPlaceIsShownThenSavedOrCancelled() throws Exception {
        openPrayerTile(true);
        tap(R.id.btn_search_manual);
        search("Atlantis");
        // The "Atlantis" search comes back as an error, and the alert line starts with the status
        // text.
        assertTrue(text(R.id.tv_alert).startsWith("Error: Status = "));

        tap(R.id.btn_search_manual);
        search("cairo");
        assertEquals("30.0444", text(R.id.tv_latitude));
        assertEquals("Cairo, Egypt", text(R.id.tv_location));
        // While an unsaved place is on screen, back press does not leave the location screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle(100);
        assertEquals(R.id.locationFragment, destination());
        tap(R.id.btn_save);
        SettingsStore settings = new SettingsStore(activity);
        assertEquals(31.2357f, settings.getLocationLongitude(), 0);
        assertEquals("Cairo, Egypt", settings.getLocationCity());

        tap(R.id.btn_search_manual);
        search("mecca");
        assertEquals("Mecca", text(R.id.tv_location));
        // Cancel discards the Mecca search: the stored Cairo place comes back, the save container
        // hides and the settings stay unchanged.
        tap(R.id.btn_cancel);
        assertEquals("Cairo, Egypt", text(R.id.tv_location));
        assertEquals(View.GONE, activity.findViewById(R.id.containerSave).getVisibility());
        assertEquals("Cairo, Egypt", settings.getLocationCity());
        // With nothing pending, back press now returns to the home screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle(100);
        assertEquals(R.id.startFragment, destination());
    }

    @Test
    public void aNewPlaceTheGeocoderDoesNotKnowIsNotSavedWithTheEarlierCountry() throws Exception {
        openPrayerTile(true);
        fix(21.4225, 39.8262);
        assertEquals("Saudi Arabia", text(R.id.tv_country));
        tap(R.id.btn_search_auto);
        // The Paris coordinates fail the shadow's latitude test, so this new automatic fix gets no
        // address.
        fix(48.8566, 2.3522);
        tap(R.id.btn_save);
        SettingsStore settings = new SettingsStore(activity);
        // The unknown country is saved as an empty string, and the method is 3 rather than Mecca's
        // 4.
        assertEquals("", settings.getLocationCountry());
        assertEquals(3, settings.getTypeCalculPrayerTimes());

        tap(R.id.btn_search_manual);
        search("mecca");
        tap(R.id.btn_search_manual);
        search("cairo");
        // After a Cairo search that follows a Mecca search, the country line shows the unknown
        // message instead of keeping Saudi Arabia.
        assertEquals(activity.getString(R.string.prayer_location_message_unknown), text(R.id.tv_country));
        tap(R.id.btn_save);
        assertEquals("", settings.getLocationCountry());
        assertEquals(3, settings.getTypeCalculPrayerTimes());
    }

    /**
     * Delivers a fix at the given point and lets the resulting geocoding and UI updates settle.
     */
    private void fix(double latitude, double longitude) throws Exception {
        AppTestSupport.giveFix(activity, latitude, longitude);
        AppTestSupport.idle(100);
    }

    @Test
    public void withoutPermissionTheScreenClosesAndWithLocationOffItAsksForIt() throws Exception {
        openPrayerTile(false);
        // Navigating explicitly makes sure the location screen is actually entered, whatever the
        // tile did without permission.
        NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .navigate(R.id.action_startFragment_to_locationFragment);
        AppTestSupport.idle(100);
        assertEquals(R.id.startFragment, destination());

        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location services are off in the shadowed LocationManager, and this state lasts into the
        // next openPrayerTile call.
        shadowOf(manager).setLocationEnabled(false);
        openPrayerTile(true);
        // The screen starts an activity for result with request code 10101. Answering
        // RESULT_CANCELED with no data leads to the enable-GPS error line.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10101, settings.requestCode);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.idle(100);
        assertEquals(activity.getString(R.string.prayer_location_error_enable_gps), text(R.id.tv_alert));
    }
}
