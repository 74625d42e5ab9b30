/*
 * Walks a French dua list: its title and notes, each dua's counter with plus, minus, copy and
 * reset, and the counts kept after leaving the screen and after a restart. openFirstDua taps the
 * dua tile and then the first category, and stores the activity in the field that tap and the test
 * read, so it must run before tap. tap re-reads the row bound at position 0 after each click, so
 * later checks never read a view from before the click.
 */
package com.zenvonor.prayer_times.ui.dua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DuaFragmentTest {

    /**
     * Set by openFirstDua and null until then; each call replaces it with the activity it was
     * given.
     */
    private StartActivity activity;

    /** Opens the first category from the home screen and returns the row of its first dua. */
    private View openFirstDua(StartActivity home) throws InterruptedException {
        activity = home;
        AppTestSupport.tapTile(home, R.string.main_action_dua);
        RecyclerView grid = home.findViewById(R.id.rv_dua_category);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_image).performClick();
        AppTestSupport.idle(300);
        return ((RecyclerView) home.findViewById(R.id.rv_dua)).findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Clicks the control, idles 100 ms, and returns the view now bound at position 0, which may
     * not be the view that was passed in.
     */
    private View tap(View row, int id) throws InterruptedException {
        row.findViewById(id).performClick();
        AppTestSupport.idle(100);
        return ((RecyclerView) activity.findViewById(R.id.rv_dua)).findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void frenchDuasCountCopyResetAndKeepTheirCounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.installDatabase();
        // The locale is set before the activity is built, so the screen opens with French text.
        LocaleHelper.setLocale(app, "fr");
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        View row = openFirstDua(controller.get());
        assertEquals("Invocations du matin", text(activity.getWindow().getDecorView(), R.id.tv_title_note));
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_dua)).getAdapter().getItemCount());
        assertEquals("Nous voici au matin", text(row, R.id.tv_title));
        assertEquals("Rapporté par Muslim", text(row, R.id.tv_note));

        // Two plus taps take the counter from 000 to 002, and the vibrator shadow then reports 300
        // ms as the last vibration length.
        row = tap(tap(row, R.id.ib_plus), R.id.ib_plus);
        assertEquals("002", text(row, R.id.tv_counter));
        assertEquals(300, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // One minus takes it back to 001.
        row = tap(row, R.id.ib_minus);
        assertEquals("001", text(row, R.id.tv_counter));

        // Copy must put the title, a colon, a newline and the tv_content_alt text on the clipboard
        // and show the success toast.
        row = tap(row, R.id.ib_copy);
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("Nous voici au matin:\n" + text(row, R.id.tv_content_alt), copied);
        assertEquals(activity.getString(R.string.msg_then_copy_successfully), ShadowToast.getTextOfLatestToast());

        // A tap on the counter resets that dua only.
        row = tap(tap(row, R.id.tv_counter), R.id.ib_plus);
        // From 001, reset then one plus gives 001; without the reset the plus would have given
        // 002.
        assertEquals("001", text(row, R.id.tv_counter));

        // The count is kept when the category is opened again, and across a restart.
        activity.findViewById(R.id.ib_back).performClick();
        AppTestSupport.idle(200);
        // The activity is destroyed after going back, so the 001 seen in the new activity has to
        // come from storage.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        row = openFirstDua(controller.get());
        assertEquals("001", text(row, R.id.tv_counter));

        // The screen's reset button must zero the first row too, and that zero has to survive
        // another restart.
        activity.findViewById(R.id.ib_reset).performClick();
        AppTestSupport.idle(100);
        row = ((RecyclerView) activity.findViewById(R.id.rv_dua)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("000", text(row, R.id.tv_counter));
        controller.pause().stop().destroy();
        // openFirstDua also points the activity field at this new instance.
        row = openFirstDua(Robolectric.buildActivity(StartActivity.class).setup().get());
        assertEquals("000", text(row, R.id.tv_counter));
    }
}
