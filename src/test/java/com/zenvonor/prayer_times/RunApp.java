package com.zenvonor.prayer_times;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as a user would under Robolectric (the README's run command): starts the manifest's
 * launcher activity, follows it to the screen it opens, prints what that screen shows and saves a PNG
 * of it in target/screens. -Dtaps=id1,id2 taps views by id name (name#k: the k-th visible one) in turn,
 * waiting -Dwait=ms (300) after each. The local server (stubs/) runs throughout. -Dgrant=ACCESS_FINE_LOCATION,...
 * starts with those permissions granted; -Dlocation=lat,lng gives the device that location fix after each tap,
 * -Dheading=degrees its rotation-vector sensor that heading.
 * -Dplace=lat,lng starts as a returning user who saved that place and allowed location access.
 * A tap written id=text types the text into that field.
 * Not part of the test suite (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    private int screen;

    @Test
    public void run() throws Exception {
        LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        for (String permission : System.getProperty("grant", "").split(",")) {
            if (!permission.isEmpty()) shadowOf(app).grantPermissions(permission.contains(".") ? permission : "android.permission." + permission);
        }
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotationSensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotationSensor);
        String place = System.getProperty("place", ""); // "lat,lng": a place the user saved before
        if (!place.isEmpty()) {
            com.zenvonor.prayer_times.settings.SettingsStore saved = new com.zenvonor.prayer_times.settings.SettingsStore(app);
            saved.setLocationLatitude(Float.parseFloat(place.split(",")[0]));
            saved.setLocationLongitude(Float.parseFloat(place.split(",")[1]));
            saved.setLaunchApp(1);
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, launchers.get(0).activityInfo.name);
        System.out.println("launcher: " + main.getComponent().getClassName());
        Activity current = follow(start(main));
        show(current);
        String taps = System.getProperty("taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            String[] typed = tap.split("=", 2); // id=text types text into that field instead of tapping
            View view = find(current, typed[0]);
            System.out.println("tap: " + tap + (view == null ? " (not found)" : ""));
            if (view == null) continue;
            if (typed.length > 1) ((TextView) view).setText(typed[1]); else view.performClick();
            idle(Long.getLong("wait", 300));
            current = follow(current);
            simulateLocation(current);
            if (System.getProperty("heading") != null) {
                double half = -Math.toRadians(Double.parseDouble(System.getProperty("heading"))) / 2;
                float[] rotation = {0f, 0f, (float) Math.sin(half), (float) Math.cos(half)};
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotationSensor, rotation).build());
                idle(300);
            }
            show(current);
        }
    }

    /** -Dlocation=lat,lng: the device's location provider reports this fix to whoever listens. */
    private static void simulateLocation(Activity activity) throws InterruptedException {
        String[] at = System.getProperty("location", "").split(",");
        if (at.length < 2) return;
        AppTestSupport.giveFix(activity, Double.parseDouble(at[0]), Double.parseDouble(at[1]));
        idle(100);
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(300);
        return activity;
    }

    /** Waits for the activity to start another one, and starts that, as the system would. */
    private Activity follow(Activity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("opens: " + next.getComponent().getClassName());
                return follow(start(next));
            }
            if (next != null) System.out.println("sends: " + next.getAction() + " " + next.getExtras());
            if (i > 10 && !activity.isFinishing()) break;
            idle(20);
        }
        return activity;
    }

    /** Waits with the device clock moving along, so players and timers advance. */
    private static void idle(long millis) throws InterruptedException {
        AppTestSupport.advance(millis);
    }

    private static View find(Activity activity, String tap) {
        String[] parts = tap.split("#");
        int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), id, found);
        int k = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        return k < found.size() ? found.get(k) : null;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, found);
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== screen " + (++screen) + ": " + activity.getClass().getSimpleName() + " ===");
        print(root, "");
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved: " + file);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog ---");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String name = "";
        try {
            if (view.getId() > 0) name = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            // an id without a resource name
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + name + "] " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + "[" + name + "] (" + view.getContentDescription() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
