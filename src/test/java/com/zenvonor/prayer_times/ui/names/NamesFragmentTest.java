/*
 * Checks that the names screen puts all 99 names in one TextView as clickable spans, that calling
 * a span's click toasts that name with its translation, and that the copy button puts the whole
 * text on the clipboard.
 */
package com.zenvonor.prayer_times.ui.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NamesFragmentTest {

    @Test
    public void allNamesInOneTextATapShowsTheTranslationAndCopyTakesTheText() throws Exception {
        AppTestSupport.installDatabase();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.tapTile(activity, R.string.main_action_names);

        TextView names = activity.findViewById(R.id.tv_name);
        Spanned text = (Spanned) names.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // One ClickableSpan per name, 99 in all.
        assertEquals(99, spans.length);
        // The names are joined by the same separator character with a space on each side.
        assertTrue(text.toString().startsWith("Ar-Raḥmān \uFDFB Ar-Raḥīm \uFDFB "));

        // Calls onClick with the TextView as the widget, the call a tap on the link makes; index
        // 98 is the last of the 99 spans returned.
        spans[98].onClick(names);
        assertEquals("Aṣ-Ṣabūr: The Most Patient", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ib_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
