/*
 * Reads duas, dua categories, names, ayas, suras, hizbs, juzs and pages from an SQLite database
 * reached through PrayerDatabaseHelper, and copies each row into a fresh model object. One shared
 * instance comes from getInstance and keeps a single helper. Every public reader follows the same
 * path: openDatabase stores a readable handle in the shared database field, one query runs, a
 * cursor is walked from its first row while columns are copied into setters, then the cursor is
 * closed and the finally block closes the database. The four aya readers run one join and one
 * column mapping and differ only in the WHERE column, so a change to one must be made in all four.
 */
package com.zenvonor.prayer_times.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvonor.prayer_times.model.Dua;
import com.zenvonor.prayer_times.model.Hizb;
import com.zenvonor.prayer_times.model.QuranPage;
import com.zenvonor.prayer_times.model.Aya;
import com.zenvonor.prayer_times.model.AllahName;
import com.zenvonor.prayer_times.model.DuaCategory;
import com.zenvonor.prayer_times.model.Sura;
import com.zenvonor.prayer_times.model.Juz;

import java.util.ArrayList;
import java.util.List;

public class QuranDataAccess {

    /**
     * Set on the first getInstance call and never cleared, so every later caller receives the
     * object that was built with the first context.
     */
    private static QuranDataAccess instance;
    /**
     * Built once in the constructor and kept for the life of the object; each reader asks it for a
     * readable database through openDatabase.
     */
    private final SQLiteOpenHelper helper;
    /**
     * Holds the handle from the latest openDatabase call. Every reader reassigns it before
     * querying, and closeDatabase closes it but does not null it, so between calls the field still
     * points at a closed database. All readers share this one field.
     */
    private SQLiteDatabase database;

    /**
     * Private, so getInstance is the only way to obtain an object; the context goes straight to
     * PrayerDatabaseHelper.
     */
    private QuranDataAccess(Context context) {
        this.helper = new PrayerDatabaseHelper(context);
    }

    /**
     * Copies the field into a local before the null test, so the reference that was checked is the
     * one that is closed. Before any openDatabase call the field is null and nothing happens.
     */
    private void closeDatabase() {
        SQLiteDatabase database = this.database;
        if (database != null) {
            database.close();
        }
    }

    /**
     * Checks and assigns without a lock. The context from the first call is the one the helper
     * keeps; contexts passed on later calls are ignored and the same object comes back.
     */
    public static QuranDataAccess getInstance(Context context) {
        if (instance == null) {
            instance = new QuranDataAccess(context);
        }
        return instance;
    }

    /**
     * Called by every reader just before its try block. If getReadableDatabase throws, the
     * exception leaves the reader before the finally is entered, so closeDatabase does not run for
     * that call and the field keeps its previous value.
     */
    private void openDatabase() {
        this.database = this.helper.getReadableDatabase();
    }

    /**
     * Returns one Dua per row of the dua table. There is no ORDER BY, so the list follows SQLite's
     * row order, and an empty table gives an empty list rather than null.
     */
    public List<Dua> getDuas() {
        List<Dua> arrayList = new ArrayList<>();
        openDatabase();
        try {
            // The query has no placeholders, so the selection-argument array is null.
            Cursor rawQuery = this.database.rawQuery("SELECT * FROM dua", null);
            if (rawQuery != null) {
                try {
                    // moveToFirst returns false for an empty result, which skips the loop
                    // entirely. Otherwise the do-while reads the row the cursor is already on
                    // before moveToNext advances it, so the first row is not skipped.
                    if (rawQuery.moveToFirst()) {
                        do {
                            Dua listItem = new Dua();
                            // Each dua column has a fixed setter. Id holds du_id and categoryId
                            // du_category. Label, ringtone and soundUri hold the three title
                            // columns. AlarmTitle, alarmText and snoozeLabel hold du_content,
                            // du_content_eng and du_content_fr, and vibrationPattern holds
                            // du_content_trans. IconName, groupKey and note hold the three note
                            // columns.
                            listItem.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("du_id")));
                            listItem.setCategoryId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("du_category")));
                            listItem.setLabel(rawQuery.getString(rawQuery.getColumnIndexOrThrow("du_title")));
                            listItem.setRingtone(rawQuery.getString(rawQuery.getColumnIndexOrThrow("du_title_eng")));
                            listItem.setSoundUri(rawQuery.getString(rawQuery.getColumnIndexOrThrow("du_title_fr")));
                            listItem.setAlarmTitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("du_content")));
                            listItem.setAlarmText(rawQuery.getString(rawQuery.getColumnIndexOrThrow("du_content_eng")));
                            listItem.setSnoozeLabel(rawQuery.getString(rawQuery.getColumnIndexOrThrow("du_content_fr")));
                            listItem.setVibrationPattern(rawQuery.getString(rawQuery.getColumnIndexOrThrow("du_content_trans")));
                            listItem.setIconName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("du_note")));
                            listItem.setGroupKey(rawQuery.getString(rawQuery.getColumnIndexOrThrow("du_note_eng")));
                            listItem.setNote(rawQuery.getString(rawQuery.getColumnIndexOrThrow("du_note_fr")));
                            // The list keeps insertion order, so its order matches the order in
                            // which the cursor returned the rows.
                            arrayList.add(listItem);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // Reached when reading fails, for example when getColumnIndexOrThrow throws
                    // IllegalArgumentException because a named column is absent. The cursor is
                    // closed first. A second failure from close is attached to the first as
                    // suppressed, so the original error is the one that propagates, and the
                    // finally block still closes the database.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // On the normal path the cursor is closed here, after the loop and before the return.
            // Together with the catch block this gives the same effect as try-with-resources.
            if (rawQuery != null) {
                rawQuery.close();
            }
            // The returned objects hold values that were already read out of the cursor, so they
            // remain usable after the cursor and the database are closed.
            return arrayList;
        } finally {
            // Runs after the return value has been computed, and also when the query or the
            // mapping throws, so each call releases the handle it opened.
            closeDatabase();
        }
    }

    /**
     * Returns every dua category in ascending duc_order. Categories with equal duc_order values
     * come back in no fixed relative order, and an empty table yields an empty list.
     */
    public List<DuaCategory> getDuaCategories() {
        List<DuaCategory> arrayList = new ArrayList<>();
        openDatabase();
        try {
            // The sorting is done by SQLite, so no sorting happens in Java and the list order is
            // exactly the cursor order.
            Cursor rawQuery = this.database.rawQuery("SELECT * FROM dua_category ORDER BY duc_order ASC", null);
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()) {
                        do {
                            DuaCategory orderedEntry = new DuaCategory();
                            // Id holds duc_id and index holds duc_order. A category can
                            // therefore be matched to du_category through its id, while index
                            // gives only its place in the list.
                            orderedEntry.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("duc_id")));
                            orderedEntry.setIndex(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("duc_order")));
                            orderedEntry.setTitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("duc_title")));
                            orderedEntry.setSubtitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("duc_title_eng")));
                            orderedEntry.setDetail(rawQuery.getString(rawQuery.getColumnIndexOrThrow("duc_title_fr")));
                            // Image carries duc_image. Title, subtitle and detail
                            // above hold duc_title, duc_title_eng and duc_title_fr.
                            orderedEntry.setImage(rawQuery.getString(rawQuery.getColumnIndexOrThrow("duc_image")));
                            // Appending in cursor order keeps the duc_order ordering of the query
                            // in the returned list.
                            arrayList.add(orderedEntry);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // Same cleanup as in getDuas: the cursor is closed, a failure from close is
                    // attached as suppressed, and the original error is rethrown before the
                    // finally closes the database.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // The normal exit closes the cursor here, once the loop has consumed every row.
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } finally {
            // Closes the handle stored by openDatabase at the start of this call.
            closeDatabase();
        }
    }

    /**
     * Returns the names sorted by na_order, lowest first. The id and order values go to setId and
     * setOrder, which keep nothing.
     */
    public List<AllahName> getAllahNames() {
        List<AllahName> arrayList = new ArrayList<>();
        openDatabase();
        try {
            // An empty name table leaves moveToFirst false, so the method returns an empty list.
            Cursor rawQuery = this.database.rawQuery("SELECT * FROM name ORDER BY na_order ASC", null);
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()) {
                        do {
                            AllahName localizedText = new AllahName();
                            localizedText.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("na_id")));
                            localizedText.setShortName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("na_name")));
                            localizedText.setLongName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("na_name_eng")));
                            // The pairing crosses over here: longDescription holds na_tname and
                            // shortDescription holds na_name_fr. Id is na_id, shortName
                            // na_name and longName na_name_eng.
                            localizedText.setLongDescription(rawQuery.getString(rawQuery.getColumnIndexOrThrow("na_tname")));
                            localizedText.setShortDescription(rawQuery.getString(rawQuery.getColumnIndexOrThrow("na_name_fr")));
                            // The value passed to setOrder comes from na_order, the same column
                            // that sorts the query. When the orders are distinct, list position
                            // and that value therefore rise together.
                            localizedText.setOrder(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("na_order")));
                            arrayList.add(localizedText);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // If a column such as na_tname is missing, the exception lands here. The
                    // cursor is closed and the exception is rethrown unchanged.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // Normal path: the cursor is closed here after the last row has been copied.
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns every aya whose ay_hizb equals i, each with its sura, juz, hizb and page rows
     * attached. Rows come in SQLite's order because the query has no ORDER BY.
     */
    public List<Aya> getAyasByHizb(int i) {
        List<Aya> arrayList = new ArrayList<>();
        openDatabase();
        // i is an int, so the text spliced after the equals sign can only be digits with an
        // optional minus sign. For example, i = 5 gives "... WHERE ay_hizb = 5". An i that matches
        // no row produces an empty list. LEFT JOIN keeps an aya even when its sura, hizb, juz or
        // page id has no matching row. The joined columns then come back as SQL NULL and still
        // reach the nested setters.
        String str = "SELECT * FROM quran_aya LEFT JOIN quran_sura ON ay_sura = su_id LEFT JOIN quran_hizb ON ay_hizb = hi_id LEFT JOIN quran_juz ON ay_juz = ju_id LEFT JOIN quran_page ON ay_page = pa_id WHERE ay_hizb = " + i;
        try {
            // Every joined table uses its own column prefix (ay_, su_, hi_, ju_, pa_). As a
            // result, SELECT * yields distinct names, and each getColumnIndexOrThrow call resolves
            // to exactly one column.
            Cursor rawQuery = this.database.rawQuery(str, null);
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()) {
                        do {
                            Aya displayConfig = new Aya();
                            // Each column goes to a fixed setter, most named for their column.
                            // PaddingRight, paddingLeft and paddingTop hold ay_page_position,
                            // ay_hizb_position and ay_juz_position, and
                            // alignment holds ay_roboa. Code reading Aya depends on this
                            // exact mapping.
                            displayConfig.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_id")));
                            displayConfig.setPageId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_page")));
                            displayConfig.setPaddingRight(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_page_position")));
                            displayConfig.setPositionInSura(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_sura_position")));
                            displayConfig.setPaddingLeft(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_hizb_position")));
                            displayConfig.setPaddingTop(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_juz_position")));
                            displayConfig.setSuraId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_sura")));
                            displayConfig.setJuzId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_juz")));
                            displayConfig.setHizbId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_hizb")));
                            displayConfig.setAlignment(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_roboa")));
                            displayConfig.setTitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya")));
                            displayConfig.setSubtitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_tafssir")));
                            displayConfig.setFooter(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_fr")));
                            displayConfig.setHint(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_trans")));
                            displayConfig.setCaption(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_eng")));
                            Sura prayerSchedule = new Sura();
                            // The sura columns fill a Sura. Number is su_id, and arabicName,
                            // format, region and timezone are su_title, su_title_trans,
                            // su_title_fr and su_title_eng. Offset is su_bismillah, index
                            // su_aya_count, minutes su_revelation_order and count su_first_aya_id.
                            // getSuras uses the same layout.
                            prayerSchedule.setNumber(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_id")));
                            prayerSchedule.setArabicName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title")));
                            prayerSchedule.setFormat(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_trans")));
                            prayerSchedule.setRegion(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_fr")));
                            prayerSchedule.setTimezone(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_eng")));
                            prayerSchedule.setOffset(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_bismillah")));
                            prayerSchedule.setIndex(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_aya_count")));
                            prayerSchedule.setMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_revelation_order")));
                            prayerSchedule.setCount(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_first_aya_id")));
                            displayConfig.setSura(prayerSchedule);
                            // The ju_ columns fill a Juz: beforeMinutes gets ju_aya_count, sound
                            // gets ju_sura_start and volume gets ju_aya_start. The Juz is attached
                            // through setTheme.
                            Juz reminderSetting = new Juz();
                            reminderSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_id")));
                            reminderSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_aya_count")));
                            reminderSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_sura_start")));
                            reminderSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_aya_start")));
                            displayConfig.setTheme(reminderSetting);
                            // The hi_ columns fill a Hizb with the same three setters as the Juz,
                            // and it is attached through setNotifications.
                            Hizb alarmSetting = new Hizb();
                            alarmSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_id")));
                            alarmSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_aya_count")));
                            alarmSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_sura_start")));
                            alarmSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_aya_start")));
                            displayConfig.setNotifications(alarmSetting);
                            // The pa_ columns fill a QuranPage the same way, and it is attached
                            // through setLanguage.
                            QuranPage athanSetting = new QuranPage();
                            athanSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_id")));
                            athanSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_aya_count")));
                            athanSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_sura_start")));
                            athanSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_aya_start")));
                            displayConfig.setLanguage(athanSetting);
                            // Each row builds fresh Sura, Juz, Hizb and QuranPage objects. Two
                            // ayas from the same sura therefore carry separate Sura objects with
                            // equal values, not a shared one.
                            arrayList.add(displayConfig);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // Any failure while mapping a row closes the cursor here and rethrows. Rows
                    // already added are discarded along with the list.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // Normal exit: the cursor is closed once every matching row has been turned into an
            // Aya.
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } finally {
            // The database closes whether the method returns the list or throws.
            closeDatabase();
        }
    }

    /**
     * Returns every aya whose ay_juz equals i. The join and every setter match getAyasByHizb, so
     * changing the mapping means changing all four aya readers.
     */
    public List<Aya> getAyasByJuz(int i) {
        List<Aya> arrayList = new ArrayList<>();
        openDatabase();
        // Only the WHERE column differs from the other aya readers. For example, i = 2 gives "...
        // WHERE ay_juz = 2", and the hizb, page and sura filters are not applied.
        String str = "SELECT * FROM quran_aya LEFT JOIN quran_sura ON ay_sura = su_id LEFT JOIN quran_hizb ON ay_hizb = hi_id LEFT JOIN quran_juz ON ay_juz = ju_id LEFT JOIN quran_page ON ay_page = pa_id WHERE ay_juz = " + i;
        try {
            Cursor rawQuery = this.database.rawQuery(str, null);
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()) {
                        do {
                            // The aya fields are copied with the same mapping as in getAyasByHizb,
                            // including paddingRight, paddingLeft and paddingTop taking the page,
                            // hizb and juz positions.
                            Aya displayConfig = new Aya();
                            displayConfig.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_id")));
                            displayConfig.setPageId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_page")));
                            displayConfig.setPaddingRight(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_page_position")));
                            displayConfig.setPositionInSura(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_sura_position")));
                            displayConfig.setPaddingLeft(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_hizb_position")));
                            displayConfig.setPaddingTop(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_juz_position")));
                            displayConfig.setSuraId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_sura")));
                            displayConfig.setJuzId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_juz")));
                            displayConfig.setHizbId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_hizb")));
                            displayConfig.setAlignment(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_roboa")));
                            displayConfig.setTitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya")));
                            displayConfig.setSubtitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_tafssir")));
                            displayConfig.setFooter(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_fr")));
                            displayConfig.setHint(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_trans")));
                            displayConfig.setCaption(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_eng")));
                            Sura prayerSchedule = new Sura();
                            prayerSchedule.setNumber(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_id")));
                            prayerSchedule.setArabicName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title")));
                            prayerSchedule.setFormat(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_trans")));
                            prayerSchedule.setRegion(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_fr")));
                            prayerSchedule.setTimezone(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_eng")));
                            prayerSchedule.setOffset(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_bismillah")));
                            prayerSchedule.setIndex(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_aya_count")));
                            prayerSchedule.setMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_revelation_order")));
                            prayerSchedule.setCount(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_first_aya_id")));
                            displayConfig.setSura(prayerSchedule);
                            // The nested Juz here normally matches i, since ay_juz = ju_id and the
                            // filter is on ay_juz. When no juz row matches, the ju_ columns are
                            // NULL.
                            Juz reminderSetting = new Juz();
                            reminderSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_id")));
                            reminderSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_aya_count")));
                            reminderSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_sura_start")));
                            reminderSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_aya_start")));
                            displayConfig.setTheme(reminderSetting);
                            Hizb alarmSetting = new Hizb();
                            alarmSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_id")));
                            alarmSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_aya_count")));
                            alarmSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_sura_start")));
                            alarmSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_aya_start")));
                            displayConfig.setNotifications(alarmSetting);
                            QuranPage athanSetting = new QuranPage();
                            athanSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_id")));
                            athanSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_aya_count")));
                            athanSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_sura_start")));
                            athanSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_aya_start")));
                            displayConfig.setLanguage(athanSetting);
                            arrayList.add(displayConfig);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // Closes the cursor on failure and rethrows. Any error raised by close is kept
                    // as suppressed.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // Closes the cursor after a complete read, before the list is returned.
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } finally {
            // Releases the handle opened at the start of this call.
            closeDatabase();
        }
    }

    /**
     * Returns every aya whose ay_page equals i, with the same nested objects as the other aya
     * readers. The list order is SQLite's.
     */
    public List<Aya> getAyasByPage(int i) {
        List<Aya> arrayList = new ArrayList<>();
        openDatabase();
        // For example, i = 10 yields "... WHERE ay_page = 10". A page number with no ayas leaves
        // moveToFirst false, so the result is an empty list.
        String str = "SELECT * FROM quran_aya LEFT JOIN quran_sura ON ay_sura = su_id LEFT JOIN quran_hizb ON ay_hizb = hi_id LEFT JOIN quran_juz ON ay_juz = ju_id LEFT JOIN quran_page ON ay_page = pa_id WHERE ay_page = " + i;
        try {
            Cursor rawQuery = this.database.rawQuery(str, null);
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()) {
                        do {
                            Aya displayConfig = new Aya();
                            displayConfig.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_id")));
                            displayConfig.setPageId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_page")));
                            displayConfig.setPaddingRight(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_page_position")));
                            displayConfig.setPositionInSura(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_sura_position")));
                            displayConfig.setPaddingLeft(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_hizb_position")));
                            displayConfig.setPaddingTop(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_juz_position")));
                            displayConfig.setSuraId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_sura")));
                            displayConfig.setJuzId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_juz")));
                            displayConfig.setHizbId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_hizb")));
                            displayConfig.setAlignment(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_roboa")));
                            displayConfig.setTitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya")));
                            displayConfig.setSubtitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_tafssir")));
                            displayConfig.setFooter(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_fr")));
                            displayConfig.setHint(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_trans")));
                            displayConfig.setCaption(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_eng")));
                            Sura prayerSchedule = new Sura();
                            prayerSchedule.setNumber(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_id")));
                            prayerSchedule.setArabicName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title")));
                            prayerSchedule.setFormat(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_trans")));
                            prayerSchedule.setRegion(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_fr")));
                            prayerSchedule.setTimezone(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_eng")));
                            prayerSchedule.setOffset(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_bismillah")));
                            prayerSchedule.setIndex(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_aya_count")));
                            prayerSchedule.setMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_revelation_order")));
                            prayerSchedule.setCount(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_first_aya_id")));
                            displayConfig.setSura(prayerSchedule);
                            Juz reminderSetting = new Juz();
                            reminderSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_id")));
                            reminderSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_aya_count")));
                            reminderSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_sura_start")));
                            reminderSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_aya_start")));
                            displayConfig.setTheme(reminderSetting);
                            Hizb alarmSetting = new Hizb();
                            alarmSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_id")));
                            alarmSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_aya_count")));
                            alarmSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_sura_start")));
                            alarmSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_aya_start")));
                            displayConfig.setNotifications(alarmSetting);
                            // The QuranPage built here carries the same pa_ columns as the objects
                            // from getPages, so its id equals the ay_page used in the filter
                            // whenever the join finds a row.
                            QuranPage athanSetting = new QuranPage();
                            athanSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_id")));
                            athanSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_aya_count")));
                            athanSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_sura_start")));
                            athanSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_aya_start")));
                            displayConfig.setLanguage(athanSetting);
                            arrayList.add(displayConfig);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // Failure path: the cursor is closed and the original exception continues
                    // upward after the finally block runs.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // The cursor is closed here on success.
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns every aya whose ay_sura equals i. The value returned by getSuras through setNumber
     * (su_id) is the matching argument, because the join links ay_sura to su_id.
     */
    public List<Aya> getAyasBySura(int i) {
        List<Aya> arrayList = new ArrayList<>();
        openDatabase();
        // For example, i = 1 gives "... WHERE ay_sura = 1". Without an ORDER BY, the ayas are not
        // guaranteed to follow positionInSura order.
        String str = "SELECT * FROM quran_aya LEFT JOIN quran_sura ON ay_sura = su_id LEFT JOIN quran_hizb ON ay_hizb = hi_id LEFT JOIN quran_juz ON ay_juz = ju_id LEFT JOIN quran_page ON ay_page = pa_id WHERE ay_sura = " + i;
        try {
            Cursor rawQuery = this.database.rawQuery(str, null);
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()) {
                        do {
                            Aya displayConfig = new Aya();
                            displayConfig.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_id")));
                            displayConfig.setPageId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_page")));
                            displayConfig.setPaddingRight(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_page_position")));
                            // positionInSura comes from ay_sura_position. A caller needing ayas in
                            // reading order can sort on this value.
                            displayConfig.setPositionInSura(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_sura_position")));
                            displayConfig.setPaddingLeft(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_hizb_position")));
                            displayConfig.setPaddingTop(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_juz_position")));
                            displayConfig.setSuraId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_sura")));
                            displayConfig.setJuzId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_juz")));
                            displayConfig.setHizbId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_hizb")));
                            displayConfig.setAlignment(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ay_roboa")));
                            displayConfig.setTitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya")));
                            displayConfig.setSubtitle(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_tafssir")));
                            displayConfig.setFooter(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_fr")));
                            displayConfig.setHint(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_trans")));
                            displayConfig.setCaption(rawQuery.getString(rawQuery.getColumnIndexOrThrow("ay_aya_eng")));
                            // Because every row here shares one sura, each Aya gets its own Sura
                            // object holding the same su_ values.
                            Sura prayerSchedule = new Sura();
                            prayerSchedule.setNumber(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_id")));
                            prayerSchedule.setArabicName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title")));
                            prayerSchedule.setFormat(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_trans")));
                            prayerSchedule.setRegion(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_fr")));
                            prayerSchedule.setTimezone(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_eng")));
                            prayerSchedule.setOffset(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_bismillah")));
                            prayerSchedule.setIndex(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_aya_count")));
                            prayerSchedule.setMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_revelation_order")));
                            prayerSchedule.setCount(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_first_aya_id")));
                            displayConfig.setSura(prayerSchedule);
                            Juz reminderSetting = new Juz();
                            reminderSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_id")));
                            reminderSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_aya_count")));
                            reminderSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_sura_start")));
                            reminderSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_aya_start")));
                            displayConfig.setTheme(reminderSetting);
                            Hizb alarmSetting = new Hizb();
                            alarmSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_id")));
                            alarmSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_aya_count")));
                            alarmSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_sura_start")));
                            alarmSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_aya_start")));
                            displayConfig.setNotifications(alarmSetting);
                            QuranPage athanSetting = new QuranPage();
                            athanSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_id")));
                            athanSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_aya_count")));
                            athanSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_sura_start")));
                            athanSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_aya_start")));
                            displayConfig.setLanguage(athanSetting);
                            arrayList.add(displayConfig);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // Same cleanup as the other readers: close the cursor, keep any close error as
                    // suppressed, and rethrow.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // Successful reads close the cursor here before returning.
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns one Hizb per row of quran_hizb, in SQLite's order. Only hi_id and hi_aya_count are
     * copied; setSound and setVolume are never called. These objects therefore keep whatever a new
     * Hizb holds in those fields, unlike the Hizb nested in an aya, which gets all four columns.
     */
    public List<Hizb> getHizbs() {
        List<Hizb> arrayList = new ArrayList<>();
        openDatabase();
        try {
            Cursor rawQuery = this.database.rawQuery("SELECT * FROM quran_hizb", null);
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()) {
                        do {
                            Hizb alarmSetting = new Hizb();
                            alarmSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_id")));
                            alarmSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("hi_aya_count")));
                            // Each row adds a new object, so the list length equals the table's
                            // row count.
                            arrayList.add(alarmSetting);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // A missing hi_ column raises an exception here; the cursor is closed and the
                    // exception is rethrown.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // Closes the cursor once every hizb row has been read.
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns one Juz per row of quran_juz, in SQLite's order, with all four ju_ columns copied.
     * The setters are called in a different order than in the aya readers, but each column maps to
     * the same setter.
     */
    public List<Juz> getJuzs() {
        List<Juz> arrayList = new ArrayList<>();
        openDatabase();
        try {
            Cursor rawQuery = this.database.rawQuery("SELECT * FROM quran_juz", null);
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()) {
                        do {
                            Juz reminderSetting = new Juz();
                            // Each setter takes its own column, so the order of these calls does
                            // not change the result.
                            reminderSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_id")));
                            reminderSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_sura_start")));
                            reminderSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_aya_start")));
                            reminderSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("ju_aya_count")));
                            arrayList.add(reminderSetting);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // On any failure the cursor is closed before the exception continues upward.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // Normal exit closes the cursor after the loop.
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns one QuranPage per row of quran_page, in SQLite's order. All four pa_ columns are
     * copied, using the same setters as the QuranPage nested in each Aya.
     */
    public List<QuranPage> getPages() {
        List<QuranPage> arrayList = new ArrayList<>();
        openDatabase();
        try {
            Cursor rawQuery = this.database.rawQuery("SELECT * FROM quran_page", null);
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()) {
                        do {
                            QuranPage athanSetting = new QuranPage();
                            // As with the juz list, the setter order differs from the aya readers,
                            // but the column-to-setter mapping is the same.
                            athanSetting.setId(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_id")));
                            athanSetting.setSound(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_sura_start")));
                            athanSetting.setVolume(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_aya_start")));
                            athanSetting.setBeforeMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("pa_aya_count")));
                            arrayList.add(athanSetting);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // The cursor is closed on failure, and the first exception is the one that is
                    // rethrown.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // The cursor is closed after every page row has been copied.
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } finally {
            // The database is closed after the list has been built or after a failure.
            closeDatabase();
        }
    }

    /**
     * Returns every sura with the same mapping as the nested Sura in the aya readers.
     * There is no ORDER BY, so the list order is SQLite's. Code (su_id) is the value to pass to
     * getAyasBySura.
     */
    public List<Sura> getSuras() {
        List<Sura> arrayList = new ArrayList<>();
        openDatabase();
        try {
            // No WHERE clause is used, so every sura row is read; an empty table yields an empty
            // list.
            Cursor rawQuery = this.database.rawQuery("SELECT * FROM quran_sura", null);
            if (rawQuery != null) {
                try {
                    if (rawQuery.moveToFirst()) {
                        do {
                            Sura prayerSchedule = new Sura();
                            prayerSchedule.setNumber(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_id")));
                            prayerSchedule.setArabicName(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title")));
                            prayerSchedule.setFormat(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_trans")));
                            prayerSchedule.setRegion(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_fr")));
                            prayerSchedule.setTimezone(rawQuery.getString(rawQuery.getColumnIndexOrThrow("su_title_eng")));
                            prayerSchedule.setOffset(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_bismillah")));
                            prayerSchedule.setIndex(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_aya_count")));
                            prayerSchedule.setMinutes(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_revelation_order")));
                            prayerSchedule.setCount(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("su_first_aya_id")));
                            // Each new Sura is appended in cursor order, so the list follows
                            // SQLite's order for quran_sura.
                            arrayList.add(prayerSchedule);
                        } while (rawQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    // If a su_ column is missing, the exception reaches here; the cursor is closed
                    // and the exception is rethrown.
                    if (rawQuery != null) {
                        try {
                            rawQuery.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            // Success path: the cursor is closed here before the list is handed back.
            if (rawQuery != null) {
                rawQuery.close();
            }
            return arrayList;
        } finally {
            // Closes the handle this call opened, completing the open, query and close sequence
            // that every reader follows.
            closeDatabase();
        }
    }
}
