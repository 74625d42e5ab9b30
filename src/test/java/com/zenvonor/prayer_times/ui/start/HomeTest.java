package com.zenvonor.prayer_times.ui.start;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void gridShowsNineFeaturesAndATileOpensItsScreen() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle(200);
        RecyclerView grid = activity.findViewById(R.id.rv_direction);
        assertEquals(9, grid.getAdapter().getItemCount());

        String misbaha = activity.getString(R.string.main_action_misbaha);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (misbaha.contentEquals(((TextView) tile.findViewById(R.id.tv_title)).getText())) {
                tile.findViewById(R.id.ib_image).performClick();
            }
        }
        AppTestSupport.idle(200);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.misbahaFragment, NavHostFragment.findNavController(host).getCurrentDestination().getId());
    }
}
