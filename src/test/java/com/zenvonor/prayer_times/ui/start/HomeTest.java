/*
 * Checks the home screen's grid of feature tiles: that it holds nine tiles and a tile opens its
 * screen, that dragging a tile reorders the grid and the order survives a new launch, and the
 * location permission flow together with the settings button. Tiles are read by their laid-out
 * child index, and destination reads the navigation controller to tell which screen is showing.
 */
package com.zenvonor.prayer_times.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.ui.SettingsActivity;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static int destination(StartActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return NavHostFragment.findNavController(host).getCurrentDestination().getId();
    }

    /**
     * getChildAt indexes the children laid out on screen, not adapter positions, so it only works
     * for visible tiles.
     */
    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void gridShowsNineFeaturesAndATileOpensItsScreen() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle(200);
        RecyclerView grid = activity.findViewById(R.id.rv_direction);
        // Counts adapter items, so tiles that are off screen count too.
        assertEquals(9, grid.getAdapter().getItemCount());

        AppTestSupport.tapTile(activity, R.string.main_action_misbaha);
        assertEquals(R.id.misbahaFragment, destination(activity));
    }

    @Test
    public void dragMovesATileAndTheOrderIsKeptAcrossARestart() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle(200);
        RecyclerView grid = activity.findViewById(R.id.rv_direction);
        String first = title(grid, 0);
        String third = title(grid, 2);

        // long press the first tile, then drag it over to the third one
        View from = grid.getChildAt(0);
        View to = grid.getChildAt(2);
        // The touch starts at the centre of the first tile.
        float x = from.getX() + from.getWidth() / 2f;
        float y = from.getY() + from.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for a second after the down event makes it a long press, which starts the
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Aims three quarters of the way across the third tile, past its middle, on the same row.
        float toX = to.getX() + to.getWidth() * 0.75f;
        // Twenty moves, each a twentieth of the way, with 50 ms of looper time between them; step
        // 10 is halfway from x to toX.
        for (int step = 1; step <= 20; step++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (toX - x) * step / 20, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
        AppTestSupport.idle(300);
        // The first tile now sits at position 2.
        assertEquals(first, title(grid, 2));

        // a new launch of the home screen shows the same order
        StartActivity restarted = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle(200);
        RecyclerView again = restarted.findViewById(R.id.rv_direction);
        assertEquals(third, title(again, 1));
        assertEquals(first, title(again, 2));
    }

    @Test
    public void locationTileAsksForThePermissionFirstAndSettingsButtonOpensSettings() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle(200);

        AppTestSupport.tapTile(activity, R.string.main_action_prayer_times);
        // Without permission the tap stays on the home screen and shows a snackbar asking for it.
        assertEquals(R.id.startFragment, destination(activity));
        TextView ask = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.permission_location_ask), ask.getText().toString());
        // The snackbar action makes the request; 1002 is the code the app passes.
        activity.findViewById(R.id.snackbar_action).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1002, request.requestCode);

        // the user allows it: the tile now opens the location screen (no place stored yet)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppTestSupport.idle(200);
        AppTestSupport.tapTile(activity, R.string.main_action_prayer_times);
        // With permission and no stored place, the tile opens the location screen.
        assertEquals(R.id.locationFragment, destination(activity));

        // Going back returns to the home screen, where the settings button is.
        activity.onBackPressed();
        AppTestSupport.idle(200);
        activity.findViewById(R.id.ib_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());
        // Opening settings also finishes the home activity.
        assertTrue(activity.isFinishing());
    }
}
