/*
 * Exercises the Quran feature from the home screen over the data AppTestSupport installs before
 * each test: the index and its four tabs, the list reader, the read-mode reader, the settings
 * screen and the bookmark. Each test opens the index, then acts through tap and row, which idle
 * the main looper with settle so that navigation and list layout finish before the next assertion.
 * Stored values go through a SettingsStore on the test application, so a test can preset a mode or
 * bookmark and also check what a screen wrote. destination reads the navigation controller's
 * current destination to tell which screen is showing.
 */
package com.zenvonor.prayer_times.ui.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.adapter.PageAdapter;
import com.zenvonor.prayer_times.adapter.JuzAdapter;
import com.zenvonor.prayer_times.model.QuranPage;
import com.zenvonor.prayer_times.model.Juz;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 16-19: the Quran index, both readers and their settings, driven from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class QuranTest {

    /**
     * Kept so the bookmark test can pause, stop and destroy the activity before openQuran builds a
     * new one.
     */
    private ActivityController<StartActivity> controller;
    private StartActivity activity;
    /**
     * Reads and writes the same stored settings the screens use, so values the app wrote can be
     * checked here.
     */
    private final SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());

    @Before
    public void installDatabase() throws Exception {
        // Runs before every test so each one starts over the same installed data.
        AppTestSupport.installDatabase();
    }

    @Test
    public void indexListsEachTabsUnitsWithTheirAyaCountsAndStoresTheMode() throws Exception {
        openQuran();
        // Each tab label carries its unit count in parentheses: here 4 suras and 3 ahzab.
        assertEquals(activity.getString(R.string.quran_action_suwar) + " (4)", text(R.id.tv_suwar));
        assertEquals(activity.getString(R.string.quran_action_ahzab) + " (3)", text(R.id.tv_ahzab));
        assertEquals("1. Al-Fatiha (The Opening)", text(row(R.id.rv_quran_category, 0), R.id.tv_title));
        // The second row is the second sura, so its note reads 286 ayas.
        assertEquals(activity.getString(R.string.quran_msg_number_aya) + ": 286", text(row(R.id.rv_quran_category, 1), R.id.tv_note));
        tap(R.id.tv_pages);
        // Switching tabs replaces the list's contents: 4 pages, then 3 ajza.
        assertEquals(4, count(R.id.rv_quran_category));
        assertEquals("Page No. 4", text(row(R.id.rv_quran_category, 3), R.id.tv_title));
        tap(R.id.tv_ajza);
        assertEquals(3, count(R.id.rv_quran_category));

        // The button flips the stored read mode; after it, tapping a unit opens the spannable
        // reader instead of the list reader.
        tap(R.id.ib_read_mode);
        assertTrue(settings.isQuranReadMode());
        row(R.id.rv_quran_category, 1).performClick();
        settle();
        assertEquals(R.id.quranSpannableFragment, destination());
    }

    @Test
    public void listModeShowsTheUnitsAyasAndStepsToItsNeighbours() throws Exception {
        openQuran();
        // In list mode, row 1 of the sura tab opens quranFragment with 5 aya rows.
        row(R.id.rv_quran_category, 1).performClick();
        settle();
        assertEquals(R.id.quranFragment, destination());
        assertEquals(5, count(R.id.rv_quran));
        View first = row(R.id.rv_quran, 0);
        // The aya text ends with its number in Arabic-Indic digits between ornate brackets.
        assertEquals("الم ﴿١﴾", text(first, R.id.tv_aya));
        // On a sura's first aya the bismillah image shows; by default the tafsir shows and the
        // English translation is hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_bismillah).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_aya_tafssir).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_aya_eng).getVisibility());
        assertEquals("[ Al-Baqara - Aya : 1 - Hizb : 1 - Juz : 1 - Page : 2 ]", text(first, R.id.tv_info));

        // Next moves to the third sura (4 rows); two steps back land on the first sura (7 rows),
        // whose first row has no bismillah image.
        tap(R.id.ib_next);
        assertEquals(4, count(R.id.rv_quran));
        assertEquals("[ Al-Imran - Aya : 1 - Hizb : 2 - Juz : 2 - Page : 3 ]", text(row(R.id.rv_quran, 0), R.id.tv_info));
        tap(R.id.ib_previous);
        tap(R.id.ib_previous);
        assertEquals(7, count(R.id.rv_quran));
        assertEquals(View.GONE, row(R.id.rv_quran, 0).findViewById(R.id.iv_bismillah).getVisibility());
    }

    @Test
    public void readModeShowsOneTextWithSuraHeadingsAndATapBookmarksTheAya() throws Exception {
        // Stored before opening, so a tapped unit opens the read-mode reader.
        settings.setQuranReadMode(true);
        openQuran();
        tap(R.id.tv_ahzab);
        row(R.id.rv_quran_category, 0).performClick();
        settle();
        TextView reader = activity.findViewById(R.id.tv_quran_read_mode);
        String text = reader.getText().toString();
        // The first hizb starts with sura 1's heading, then its text; sura 2's heading is followed
        // by the quran_bismillah_not_translate string and its first aya.
        assertTrue(text.startsWith("سورة الفاتحة\nبِسْمِ اللَّهِ"));
        assertTrue(text.contains("﴿٧﴾ \n\nسورة البقرة\n" + activity.getString(R.string.quran_bismillah_not_translate) + " الم ﴿١﴾"));

        // Each aya is its own ClickableSpan: 7 from sura 1, then 5 from sura 2. Index 9 is
        // therefore the 10th aya, which is aya 3 of sura 2.
        ClickableSpan[] ayas = ((Spanned) reader.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(12, ayas.length);
        ayas[9].onClick(reader);
        // The bookmark stores a position in every unit: sura 2 aya 3, 10th in hizb 1 and in juz 1,
        // and 3rd on page 2.
        assertBookmark(2, 3, 1, 10, 1, 10, 2, 3);
        tap(R.id.ib_next);
        assertTrue(((TextView) activity.findViewById(R.id.tv_quran_read_mode)).getText().toString().startsWith("سورة آل عمران"));
    }

    @Test
    public void settingsAreStoredAndChangeWhatTheReadersShow() throws Exception {
        openQuran();
        tap(R.id.ib_settings);
        assertEquals(R.id.quranSettingsFragment, destination());
        // Unchecking tafsir, checking English and choosing small size and the qalam font are
        // stored at once, with no save step.
        tap(R.id.cb_tafsir_muyassar);
        tap(R.id.cb_language_english);
        tap(R.id.rb_quran_text_size_small);
        tap(R.id.rb_quran_font_qalam);
        assertFalse(settings.isQuranVisibilityTafsirMuyassar());
        assertTrue(settings.isQuranVisibilityTransEnglish());
        // Small text is stored as 20 and the qalam font as 11.
        assertEquals(20, settings.getV210325QuranFontSize());
        assertEquals(11, settings.getV210325QuranFont());

        tap(R.id.ib_back);
        row(R.id.rv_quran_category, 0).performClick();
        settle();
        View first = row(R.id.rv_quran, 0);
        assertEquals(View.GONE, first.findViewById(R.id.tv_aya_tafssir).getVisibility());
        assertEquals("(1) In the name of Allah, the Beneficent, the Merciful.", text(first, R.id.tv_aya_eng));
        // getTextSize returns pixels, so the stored 20 sp is converted with scaledDensity before
        // comparing, with a 0.01 tolerance.
        assertEquals(20f * activity.getResources().getDisplayMetrics().scaledDensity, ((TextView) first.findViewById(R.id.tv_aya)).getTextSize(), 0.01f);
    }

    @Test
    @Config(qualifiers = "w160dp-h320dp") // a small screen, so that the read mode's text is taller than it
    public void aBookmarkKeepsAllItsUnitsSurvivesARestartAndIsScrolledTo() throws Exception {
        openQuran();
        row(R.id.rv_quran_category, 1).performClick();
        settle();
        // Row 4 is aya 5 of sura 2; it is the 12th aya of hizb 1 and juz 1 because sura 1's 7 ayas
        // come first.
        row(R.id.rv_quran, 4).findViewById(R.id.ib_bookmark).performClick();
        settle();
        assertBookmark(2, 5, 1, 12, 1, 12, 2, 5);
        int bookmarked = ContextCompat.getColor(activity, R.color.quran_card_aya_selected_color);
        assertEquals(bookmarked, ((TextView) row(R.id.rv_quran, 4).findViewById(R.id.tv_aya)).getCurrentTextColor());
        tap(R.id.ib_previous);
        // the same aya number in another sura is not the bookmark
        assertFalse(bookmarked == ((TextView) row(R.id.rv_quran, 4).findViewById(R.id.tv_aya)).getCurrentTextColor());

        // Destroying the activity makes the later checks rely only on stored state.
        controller.pause().stop().destroy();
        openQuran();
        int selected = ContextCompat.getColor(activity, R.color.quran_card_category_selected_bg);
        // After the restart, the index highlights the row holding the bookmark (sura 2) and no
        // other.
        assertEquals(selected, ((ColorDrawable) row(R.id.rv_quran_category, 1).getBackground()).getColor());
        assertFalse(selected == ((ColorDrawable) row(R.id.rv_quran_category, 0).getBackground()).getColor());
        row(R.id.rv_quran_category, 1).performClick();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv_quran);
        // On this small screen the reopened sura scrolls down until the bookmarked aya, at
        // position 4, is the last visible row.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertEquals(4, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());

        // read mode: the unit holding the bookmark opens at its line, though the line was not drawn
        tap(R.id.ib_back);
        tap(R.id.ib_read_mode);
        tap(R.id.tv_ahzab);
        row(R.id.rv_quran_category, 0).performClick();
        settle();
        // Opening hizb 1 scrolls the reader away from the top.
        assertTrue(scrolledReader() > 0);
        tap(R.id.ib_next);
        // The next hizb holds no bookmark, so it opens at the top.
        assertEquals(0, scrolledReader());
    }

    @Test
    public void nextAndPreviousFollowTheTabsOrderAndStopAtBothEnds() throws Exception {
        openQuran();
        tap(R.id.tv_pages);
        row(R.id.rv_quran_category, 2).performClick();
        settle();
        // Row 2 of the pages tab is page 3.
        assertEquals("Page No. 3", text(R.id.tv_title));
        tap(R.id.ib_next);
        assertEquals("Page No. 4", text(R.id.tv_title));
        // At the last unit, next has no click listener left, so a further tap does nothing.
        assertFalse(activity.findViewById(R.id.ib_next).hasOnClickListeners());
        tap(R.id.ib_previous);
        tap(R.id.ib_previous);
        tap(R.id.ib_previous);
        // Three steps back from page 4 reach page 1, where previous also loses its listener.
        assertEquals("Page No. 1", text(R.id.tv_title));
        assertFalse(activity.findViewById(R.id.ib_previous).hasOnClickListeners());

        // the read mode steps by the same rule
        tap(R.id.ib_back);
        tap(R.id.ib_read_mode);
        tap(R.id.tv_ajza);
        row(R.id.rv_quran_category, 1).performClick();
        settle();
        // The read mode walks the ajza the same way: juz 2, then the last juz, then back.
        assertEquals("Juz No. 2", text(R.id.tv_title));
        tap(R.id.ib_next);
        assertEquals("Juz No. 3", text(R.id.tv_title));
        assertFalse(activity.findViewById(R.id.ib_next).hasOnClickListeners());
        tap(R.id.ib_previous);
        assertEquals("Juz No. 2", text(R.id.tv_title));
    }

    @Test
    public void aFreshListRedrawsChangedTitlesAndTheMovedBookmark() throws Exception {
        openQuran();
        int selected = ContextCompat.getColor(activity, R.color.quran_card_category_selected_bg);
        tap(R.id.tv_pages);
        // The copy constructors give the adapter new objects with equal content, except for the
        // one changed field.
        PageAdapter pages = (PageAdapter) ((RecyclerView) activity.findViewById(R.id.rv_quran_category)).getAdapter();
        List<QuranPage> freshPages = new ArrayList<>();
        for (QuranPage page : pages.getCurrentList()) freshPages.add(new QuranPage(page));
        freshPages.get(0).setTitle("Page one");
        // The bookmark is moved before the new list is submitted; page 2 is row 1, so that row
        // must be redrawn with the selected background.
        settings.setQuranBookmarkPage(2);
        pages.submitSections(freshPages);
        AppTestSupport.idle(300); // the list is compared off the main thread
        assertEquals("Page one", text(row(R.id.rv_quran_category, 0), R.id.tv_title));
        assertEquals(selected, ((ColorDrawable) row(R.id.rv_quran_category, 1).getBackground()).getColor());

        tap(R.id.tv_ajza);
        JuzAdapter juzs = (JuzAdapter) ((RecyclerView) activity.findViewById(R.id.rv_quran_category)).getAdapter();
        List<Juz> freshJuzs = new ArrayList<>();
        for (Juz juz : juzs.getCurrentList()) freshJuzs.add(new Juz(juz));
        freshJuzs.get(0).setSummary("Ayas: many");
        // Juz 3 is row 2, so its background must change while the first row's summary is redrawn.
        settings.setQuranBookmarkJuz(3);
        juzs.submitSubcategories(freshJuzs);
        AppTestSupport.idle(300);
        assertEquals("Ayas: many", text(row(R.id.rv_quran_category, 0), R.id.tv_note));
        assertEquals(selected, ((ColorDrawable) row(R.id.rv_quran_category, 2).getBackground()).getColor());
    }

    /** Home screen, then its Quran tile, as a user opens the index. */
    private void openQuran() throws Exception {
        // setup() takes the activity through create, start and resume; controller is kept for the
        // later teardown.
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        activity = controller.get();
        settle();
        AppTestSupport.tapTile(activity, R.string.main_action_quran);
        settle();
        // Every test starts from the index screen, checked here before it goes on.
        assertEquals(R.id.quranCategoryFragment, destination());
    }

    /**
     * For each of sura, hizb, juz and page, the unit number comes first and the position inside it
     * second.
     */
    private void assertBookmark(int sura, int inSura, int hizb, int inHizb, int juz, int inJuz, int page, int inPage) {
        assertEquals(sura, settings.getQuranBookmarkSura());
        assertEquals(inSura, settings.getQuranBookmarkPositionInSura());
        assertEquals(hizb, settings.getQuranBookmarkHizb());
        assertEquals(inHizb, settings.getQuranBookmarkPositionInHizb());
        assertEquals(juz, settings.getQuranBookmarkJuz());
        assertEquals(inJuz, settings.getQuranBookmarkPositionInJuz());
        assertEquals(page, settings.getQuranBookmarkPage());
        assertEquals(inPage, settings.getQuranBookmarkPositionInPage());
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private View row(int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // Scrolling first and settling lays out the row; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        recycler.scrollToPosition(position);
        settle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The reader's scroll once a frame is drawn: the smooth scroll moves as frames are drawn. */
    private int scrolledReader() {
        View root = activity.getWindow().getDecorView();
        // Drawing the whole window into an offscreen bitmap runs one frame, which moves the smooth
        // scroll forward.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return activity.findViewById(R.id.nsv_quran_read_mode).getScrollY();
    }

    private int count(int list) {
        // Counts adapter items, not the rows laid out on screen.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int destination() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Returns the destination id, compared against the ids in the navigation graph.
        return NavHostFragment.findNavController(host).getCurrentDestination().getId();
    }

    private static void settle() {
        // Moves the main looper 400 ms ahead, so posted work and delayed transitions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
