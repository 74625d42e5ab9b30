/*
 * Drives the Qibla screen from the home screen under Robolectric and checks what it shows for a
 * given position. openQibla grants location access, builds StartActivity, registers a
 * rotation-vector sensor if one is given, taps the Qibla tile and supplies a location, advancing
 * the test clock after each step. turnTo then sends events through the same SensorManager's
 * listeners. The map view's text is searched for markers, the geodesic line and the camera
 * bearing, and the alert line shows whether an orientation sensor was found.
 */
package com.zenvonor.prayer_times.ui.qibla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class QiblaFragmentTest {

    /**
     * Set by openQibla; text and turnTo both read it, so they must run after openQibla.
     */
    private StartActivity activity;

    /** Opens Qibla as the user does, on a device with location allowed and this fix. */
    private void openQibla(Sensor rotation, double latitude, double longitude) throws Exception {
        // Both permissions are granted before the activity is built, so the screen can use
        // location with no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The sensor is registered after setup but before the tile is tapped; passing null leaves
        // the device with no rotation sensor, which the second test relies on.
        if (rotation != null) shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).addSensor(rotation);
        AppTestSupport.advance(200);
        AppTestSupport.tapTile(activity, R.string.main_action_qibla);
        AppTestSupport.giveFix(activity, latitude, longitude);
        AppTestSupport.advance(300);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void turnTo(Sensor rotation, double heading) throws Exception {
        // Builds a unit quaternion for a pure turn about the vertical axis: half the angle,
        // negated, fills the z and w parts. For 60 degrees, half is -0.5236 rad, giving {0, 0,
        // -0.5, 0.866}; the map then reports bearing 60.0.
        double half = -Math.toRadians(heading) / 2;
        float[] vector = {0f, 0f, (float) Math.sin(half), (float) Math.cos(half)};
        shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, vector).build());
        // Lets the screen handle the event before the map text is read.
        AppTestSupport.advance(100);
    }

    @Test
    public void fixShowsDistanceMarkersAndLineAndTheMapTurnsWithTheSensor() throws Exception {
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        openQibla(rotation, 34.0209, -6.8416);

        // The distance is shown in whole kilometres.
        assertEquals("Distance to the Kaaba: 4765 km", text(R.id.tv_note));
        assertEquals(activity.getString(R.string.qibla_message_calibrate), text(R.id.tv_alert));
        String map = text(R.id.map);
        // The map text prints coordinates to six decimals, so the expected strings hold the padded
        // values.
        assertTrue(map, map.contains("Marker \"Kaaba\" at 21.422470,39.826207"));
        assertTrue(map, map.contains("Marker \"My location\" at 34.020900,-6.841600"));
        assertTrue(map, map.contains("Geodesic line #FFD32F2F: 34.020900,-6.841600 21.422470,39.826207"));

        turnTo(rotation, 60);
        assertTrue(text(R.id.map), text(R.id.map).contains("bearing 60.0"));
        turnTo(rotation, -135);
        // The bearing stays negative in the map text instead of being brought into 0..360, and the
        // zoom is 13.0.
        assertTrue(text(R.id.map), text(R.id.map).contains("zoom 13.0 bearing -135.0"));
    }

    @Test
    public void distanceIsRoundedToWholeKilometresInTheChosenDigitsAndAMissingCompassIsSaid() throws Exception {
        // The digit setting is stored before the activity opens, so the distance is drawn in
        // Arabic-Indic digits: ٣٣٨ is 338.
        new SettingsStore(RuntimeEnvironment.getApplication()).setUseNumberFormatArabic(true);
        // A null sensor means none is registered, so the alert reports that orientation is not
        // available.
        openQibla(null, 24.4672, 39.6112);

        assertEquals("Distance to the Kaaba: ٣٣٨ km", text(R.id.tv_note));
        assertEquals(activity.getString(R.string.qibla_error_orientation_not_found), text(R.id.tv_alert));
    }
}
