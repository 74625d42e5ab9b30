/*
 * Checks the dua category grid: it lists the five categories from the installed database with
 * their images loaded, keeps the order a drag leaves, and opens the tapped category. openGrid
 * reaches the grid from the home tile, and row and title read a bound view holder by adapter
 * position. The moved order is written through SettingsStore, which is why it is still there after
 * one activity is destroyed and another built.
 */
package com.zenvonor.prayer_times.ui.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.ItemMoveCallback;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DuaCategoryFragmentTest {

    /**
     * The wait must cover the background image loads; a shorter one can leave the loading drawable
     * in place and fail the image check.
     */
    private static RecyclerView openGrid(StartActivity activity) throws InterruptedException {
        AppTestSupport.tapTile(activity, R.string.main_action_dua);
        AppTestSupport.idle(500); // Glide loads the images in the background
        return activity.findViewById(R.id.rv_dua_category);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, so asking
     * for a row that is not laid out fails with NullPointerException.
     */
    private static View row(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView grid, int position) {
        return ((TextView) row(grid, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void gridShowsImagesKeepsADraggedOrderAndOpensTheTappedCategory() throws Exception {
        AppTestSupport.installDatabase();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        RecyclerView grid = openGrid(controller.get());
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("Morning remembrance", title(grid, 0));
        ImageView icon = row(grid, 0).findViewById(R.id.ib_image);
        // The first tile's image must no longer come from the loading resource.
        assertNotEquals(R.drawable.loading, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // A drag from the first tile to the third, as ItemTouchHelper reports it.
        ((ItemMoveCallback.ItemMoveListener) grid.getAdapter()).onItemMoved(0, 2);
        // Tearing the activity down and building a fresh one shows the moved order was stored, not
        // only held by the adapter.
        controller.pause().stop().destroy();

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        grid = openGrid(again);
        // Moving position 0 to 2 shifts the next two tiles up: order A,B,C becomes B,C,A, so
        // Morning remembrance lands third.
        assertEquals("Evening remembrance", title(grid, 0));
        assertEquals("Before sleeping", title(grid, 1));
        assertEquals("Morning remembrance", title(grid, 2));

        // The tap must open the category now at that position, checked by the destination id and
        // by the note title.
        row(grid, 2).findViewById(R.id.ib_image).performClick();
        AppTestSupport.idle(300);
        NavHostFragment host = (NavHostFragment) again.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.duaFragment, host.getNavController().getCurrentDestination().getId());
        assertEquals("Morning remembrance", ((TextView) again.findViewById(R.id.tv_title_note)).getText().toString());
    }

    @Test
    public void aSavedOrderMissingCategoriesPutsThemAfterTheSavedOnes() throws Exception {
        AppTestSupport.installDatabase();
        // The saved order names only two ids; those tiles are expected first in that order and the
        // other three after them.
        new SettingsStore(RuntimeEnvironment.getApplication()).setPositionDuaCategories("3,1");
        RecyclerView grid = openGrid(Robolectric.buildActivity(StartActivity.class).setup().get());
        assertEquals("Before sleeping", title(grid, 0));
        assertEquals("Morning remembrance", title(grid, 1));
        assertEquals("Evening remembrance", title(grid, 2));
        // Position 3 is not checked; the last tile is expected to be one of the categories the
        // saved order left out.
        assertEquals("After the prayer", title(grid, 4));
    }
}
