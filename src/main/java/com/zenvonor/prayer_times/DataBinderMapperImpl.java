/*
 * Resolves Android data binding classes for the app's 32 layouts. A layout resource id is first
 * turned into a local number from 1 to 32 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then checked against the one string that layout accepts, and the matching binding class is
 * built. getLayoutId goes the other way, from tag string to resource id, through a separate map in
 * InnerLayoutIdLookup. Layouts missing from the tables give null or 0 rather than an error, and
 * collectDependencies adds the androidx base adapters mapper next to this one.
 */
package com.zenvonor.prayer_times;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.binding.AboutDialogBindingImpl;
import com.zenvonor.prayer_times.binding.ActivitySettingsBindingImpl;
import com.zenvonor.prayer_times.binding.ActivityStartBindingImpl;
import com.zenvonor.prayer_times.binding.AthanItemBindingImpl;
import com.zenvonor.prayer_times.binding.AyaItemBindingImpl;
import com.zenvonor.prayer_times.binding.CalendarItemBindingImpl;
import com.zenvonor.prayer_times.binding.FragmentAudioBindingImpl;
import com.zenvonor.prayer_times.binding.FragmentDuaBindingImpl;
import com.zenvonor.prayer_times.binding.FragmentDuaCategoryBindingImpl;
import com.zenvonor.prayer_times.binding.FragmentPrayerCalendarBindingImpl;
import com.zenvonor.prayer_times.binding.FragmentPrayerLocationBindingImpl;
import com.zenvonor.prayer_times.binding.FragmentPrayerSettingsBindingImpl;
import com.zenvonor.prayer_times.binding.FragmentQiblaBindingImpl;
import com.zenvonor.prayer_times.binding.FragmentQuranModeListBindingImpl;
import com.zenvonor.prayer_times.binding.FragmentQuranModeReadBindingImpl;
import com.zenvonor.prayer_times.binding.FragmentQuranSettingsBindingImpl;
import com.zenvonor.prayer_times.binding.ItemAudioBindingImpl;
import com.zenvonor.prayer_times.binding.ItemAudioCategoryBindingImpl;
import com.zenvonor.prayer_times.binding.ItemDirectionBindingImpl;
import com.zenvonor.prayer_times.binding.ItemDuaBindingImpl;
import com.zenvonor.prayer_times.binding.ItemDuaCategoryBindingImpl;
import com.zenvonor.prayer_times.binding.ItemQuranCategoryBindingImpl;
import com.zenvonor.prayer_times.binding.MisbahaBindingImpl;
import com.zenvonor.prayer_times.binding.NamesBindingImpl;
import com.zenvonor.prayer_times.binding.NearbyBindingImpl;
import com.zenvonor.prayer_times.binding.PrayerAthanBindingImpl;
import com.zenvonor.prayer_times.binding.PrayerFragmentBindingImpl;
import com.zenvonor.prayer_times.binding.QuranCategoryBindingImpl;
import com.zenvonor.prayer_times.binding.SettingsQuranBindingImpl;
import com.zenvonor.prayer_times.binding.StartBindingImpl;
import com.zenvonor.prayer_times.binding.VoteDialogBindingImpl;
import com.zenvonor.prayer_times.binding.ZakatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state and reads only the two static tables, so one instance can serve any
 * number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as an unknown layout. The values must stay distinct and must match
     * the switch cases in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYSETTINGS = 1;
    private static final int LAYOUT_ACTIVITYSTART = 2;
    private static final int LAYOUT_DIALOGFRAGMENTABOUT = 3;
    private static final int LAYOUT_DIALOGFRAGMENTVOTE = 4;
    private static final int LAYOUT_FRAGMENTAUDIO = 5;
    private static final int LAYOUT_FRAGMENTDUA = 6;
    private static final int LAYOUT_FRAGMENTDUACATEGORY = 7;
    private static final int LAYOUT_FRAGMENTMISBAHA = 8;
    private static final int LAYOUT_FRAGMENTNAMES = 9;
    private static final int LAYOUT_FRAGMENTNEARBY = 10;
    private static final int LAYOUT_FRAGMENTPRAYER = 11;
    private static final int LAYOUT_FRAGMENTPRAYERATHAN = 12;
    private static final int LAYOUT_FRAGMENTPRAYERCALENDAR = 13;
    private static final int LAYOUT_FRAGMENTPRAYERLOCATION = 14;
    private static final int LAYOUT_FRAGMENTPRAYERSETTINGS = 15;
    private static final int LAYOUT_FRAGMENTQIBLA = 16;
    private static final int LAYOUT_FRAGMENTQURANCATEGORY = 17;
    private static final int LAYOUT_FRAGMENTQURANMODELIST = 18;
    private static final int LAYOUT_FRAGMENTQURANMODEREAD = 19;
    private static final int LAYOUT_FRAGMENTQURANSETTINGS = 20;
    private static final int LAYOUT_FRAGMENTSTART = 21;
    private static final int LAYOUT_FRAGMENTZAKAT = 22;
    private static final int LAYOUT_INCLUDESETTINGSQURAN = 23;
    private static final int LAYOUT_ITEMAUDIO = 24;
    private static final int LAYOUT_ITEMAUDIOCATEGORY = 25;
    private static final int LAYOUT_ITEMDIRECTION = 26;
    private static final int LAYOUT_ITEMDUA = 27;
    private static final int LAYOUT_ITEMDUACATEGORY = 28;
    private static final int LAYOUT_ITEMPRAYERATHAN = 29;
    private static final int LAYOUT_ITEMPRAYERCALENDAR = 30;
    private static final int LAYOUT_ITEMQURAN = 31;
    private static final int LAYOUT_ITEMQURANCATEGORY = 32;
    /**
     * The initial capacity of 32 equals the number of entries put below, so the array does not
     * grow while the static block runs.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);
    static {
        // Keys are R.layout resource ids and values are the local constants. A layout added here
        // also needs a case in getDataBinder and an entry in InnerLayoutIdLookup, or the lookups
        // by resource id and by tag disagree.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_about, LAYOUT_DIALOGFRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_vote, LAYOUT_DIALOGFRAGMENTVOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dua, LAYOUT_FRAGMENTDUA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dua_category, LAYOUT_FRAGMENTDUACATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_misbaha, LAYOUT_FRAGMENTMISBAHA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_names, LAYOUT_FRAGMENTNAMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby, LAYOUT_FRAGMENTNEARBY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prayer, LAYOUT_FRAGMENTPRAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prayer_athan, LAYOUT_FRAGMENTPRAYERATHAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prayer_calendar, LAYOUT_FRAGMENTPRAYERCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prayer_location, LAYOUT_FRAGMENTPRAYERLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prayer_settings, LAYOUT_FRAGMENTPRAYERSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qibla, LAYOUT_FRAGMENTQIBLA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quran_category, LAYOUT_FRAGMENTQURANCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quran_mode_list, LAYOUT_FRAGMENTQURANMODELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quran_mode_read, LAYOUT_FRAGMENTQURANMODEREAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quran_settings, LAYOUT_FRAGMENTQURANSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zakat, LAYOUT_FRAGMENTZAKAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_settings_quran, LAYOUT_INCLUDESETTINGSQURAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio, LAYOUT_ITEMAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_category, LAYOUT_ITEMAUDIOCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_direction, LAYOUT_ITEMDIRECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dua, LAYOUT_ITEMDUA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dua_category, LAYOUT_ITEMDUACATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prayer_athan, LAYOUT_ITEMPRAYERATHAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prayer_calendar, LAYOUT_ITEMPRAYERCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quran, LAYOUT_ITEMQURAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quran_category, LAYOUT_ITEMQURANCATEGORY);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the one mapper added. That mapper comes from the androidx data binding
        // library, not from this app's layouts.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    /**
     * Builds the binding for a layout with a single root view. Example: R.layout.fragment_zakat
     * maps to 22, and a root tagged "layout/fragment_zakat_0" gets a ZakatBindingImpl. The same
     * view tagged "layout/fragment_zakat_1" throws IllegalArgumentException, and the message
     * carries the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the sparse array comes back as 0, the default of the one-argument
        // get.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // When the id is unknown, execution skips the tag read and the switch and ends at return
        // null.
        if(localizedLayoutId > 0) {
            // Only the root view passed in is inspected; its children's tags play no part in
            // choosing the class.
            final Object tag = view.getTag();
            // A missing tag throws RuntimeException rather than IllegalArgumentException, so a
            // caller that catches only the latter will not catch it.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on a string constant with the tag as argument, so a tag that
            // is not a String never matches and ends in IllegalArgumentException.
            switch(localizedLayoutId) {
                // Activity layouts follow the same rule as fragments: one accepted tag per local
                // number, and any other tag throws.
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTART: {
                    if ("layout/activity_start_0".equals(tag)) {
                        return new ActivityStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                // The two dialog layouts are bound by classes whose names do not follow the layout
                // names, AboutDialogBindingImpl and VoteDialogBindingImpl, so a search by layout
                // name will not find them.
                case  LAYOUT_DIALOGFRAGMENTABOUT: {
                    if ("layout/dialog_fragment_about_0".equals(tag)) {
                        return new AboutDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_about is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTVOTE: {
                    if ("layout/dialog_fragment_vote_0".equals(tag)) {
                        return new VoteDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_vote is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAUDIO: {
                    if ("layout/fragment_audio_0".equals(tag)) {
                        return new FragmentAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDUA: {
                    if ("layout/fragment_dua_0".equals(tag)) {
                        return new FragmentDuaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dua is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDUACATEGORY: {
                    if ("layout/fragment_dua_category_0".equals(tag)) {
                        return new FragmentDuaCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dua_category is invalid. Received: " + tag);
                }
                // fragment_misbaha, fragment_names and fragment_nearby each use a class without
                // the Fragment prefix. Renaming such a class means editing both the import and the
                // constructor call in its case.
                case  LAYOUT_FRAGMENTMISBAHA: {
                    if ("layout/fragment_misbaha_0".equals(tag)) {
                        return new MisbahaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_misbaha is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNAMES: {
                    if ("layout/fragment_names_0".equals(tag)) {
                        return new NamesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_names is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEARBY: {
                    if ("layout/fragment_nearby_0".equals(tag)) {
                        return new NearbyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_nearby is invalid. Received: " + tag);
                }
                // fragment_prayer and fragment_prayer_athan build PrayerFragmentBindingImpl and
                // PrayerAthanBindingImpl, whose word order differs from the layout names.
                case  LAYOUT_FRAGMENTPRAYER: {
                    if ("layout/fragment_prayer_0".equals(tag)) {
                        return new PrayerFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_prayer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRAYERATHAN: {
                    if ("layout/fragment_prayer_athan_0".equals(tag)) {
                        return new PrayerAthanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_prayer_athan is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRAYERCALENDAR: {
                    if ("layout/fragment_prayer_calendar_0".equals(tag)) {
                        return new FragmentPrayerCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_prayer_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRAYERLOCATION: {
                    if ("layout/fragment_prayer_location_0".equals(tag)) {
                        return new FragmentPrayerLocationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_prayer_location is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRAYERSETTINGS: {
                    if ("layout/fragment_prayer_settings_0".equals(tag)) {
                        return new FragmentPrayerSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_prayer_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTQIBLA: {
                    if ("layout/fragment_qibla_0".equals(tag)) {
                        return new FragmentQiblaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_qibla is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTQURANCATEGORY: {
                    if ("layout/fragment_quran_category_0".equals(tag)) {
                        // fragment_quran_category is bound by QuranCategoryBindingImpl.
                        return new QuranCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quran_category is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTQURANMODELIST: {
                    if ("layout/fragment_quran_mode_list_0".equals(tag)) {
                        return new FragmentQuranModeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quran_mode_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTQURANMODEREAD: {
                    if ("layout/fragment_quran_mode_read_0".equals(tag)) {
                        return new FragmentQuranModeReadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quran_mode_read is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTQURANSETTINGS: {
                    if ("layout/fragment_quran_settings_0".equals(tag)) {
                        // fragment_quran_settings is bound by FragmentQuranSettingsBindingImpl;
                        // include_settings_quran uses SettingsQuranBindingImpl instead.
                        return new FragmentQuranSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quran_settings is invalid. Received: " + tag);
                }
                // fragment_start and activity_start are separate layouts with separate classes:
                // StartBindingImpl here, ActivityStartBindingImpl for local number 2.
                case  LAYOUT_FRAGMENTSTART: {
                    if ("layout/fragment_start_0".equals(tag)) {
                        return new StartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTZAKAT: {
                    if ("layout/fragment_zakat_0".equals(tag)) {
                        return new ZakatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_zakat is invalid. Received: " + tag);
                }
                // Local number 23 is matched by its own root tag,
                // "layout/include_settings_quran_0", whatever layout it sits inside.
                case  LAYOUT_INCLUDESETTINGSQURAN: {
                    if ("layout/include_settings_quran_0".equals(tag)) {
                        return new SettingsQuranBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_settings_quran is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAUDIO: {
                    if ("layout/item_audio_0".equals(tag)) {
                        return new ItemAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAUDIOCATEGORY: {
                    if ("layout/item_audio_category_0".equals(tag)) {
                        return new ItemAudioCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_audio_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIRECTION: {
                    if ("layout/item_direction_0".equals(tag)) {
                        return new ItemDirectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_direction is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDUA: {
                    if ("layout/item_dua_0".equals(tag)) {
                        return new ItemDuaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dua is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDUACATEGORY: {
                    if ("layout/item_dua_category_0".equals(tag)) {
                        return new ItemDuaCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dua_category is invalid. Received: " + tag);
                }
                // item_prayer_athan uses AthanItemBindingImpl. That is a different class from
                // PrayerAthanBindingImpl, which serves fragment_prayer_athan at local number 12.
                case  LAYOUT_ITEMPRAYERATHAN: {
                    if ("layout/item_prayer_athan_0".equals(tag)) {
                        return new AthanItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prayer_athan is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPRAYERCALENDAR: {
                    if ("layout/item_prayer_calendar_0".equals(tag)) {
                        // item_prayer_calendar is bound by CalendarItemBindingImpl.
                        return new CalendarItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prayer_calendar is invalid. Received: " + tag);
                }
                // item_quran maps to AyaItemBindingImpl, not to ItemQuranCategoryBindingImpl,
                // which belongs to item_quran_category in the next case.
                case  LAYOUT_ITEMQURAN: {
                    if ("layout/item_quran_0".equals(tag)) {
                        return new AyaItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_quran is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMQURANCATEGORY: {
                    if ("layout/item_quran_category_0".equals(tag)) {
                        return new ItemQuranCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_quran_category is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Each of the 32
        // local numbers has a case that either returns a binding or throws.
        return null;
    }
    /**
     * Variant for a layout given as several root views. Every path that does not throw returns
     * null, because none of the table's layouts gets a binding here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before views[0] is read, since reading it would throw.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same sparse lookup as the single-view variant, with 0 again meaning an unknown
        // layout.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a known layout, a null tag there throws
            // RuntimeException, while any non-null tag falls through to null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Maps a root tag "layout/<name>_0" to R.layout.<name>; 0 for any other tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 straight away, before the map is touched.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/item_dua_0" yields R.layout.item_dua, while "layout/item_dua_1" or any
        // other unknown string gets null from the map and so 0. This first touch of
        // InnerLayoutIdLookup is when its static block runs.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The value is unboxed only when it is non-null, so a missing key cannot raise
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }
    /**
     * No layout declares variables, so only BR._all (0) has a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Any other id, negatives included, returns null.
        return localId == 0 ? "_all" : null;
    }
    /**
     * Holder class whose map is built on first use by getLayoutId. getDataBinder never references
     * it, so lookups by resource id alone never build the string table.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 32 is only the initial table size: at HashMap's default load factor of 0.75 the table
         * resizes once the 25th entry goes in, so the 32 entries below cause one resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);
        static {
            // Each key is "layout/" plus the layout name plus "_0", the same strings getDataBinder
            // compares against. Both tables must list the same 32 layouts.
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_start_0", R.layout.activity_start);
            sKeys.put("layout/dialog_fragment_about_0", R.layout.dialog_fragment_about);
            sKeys.put("layout/dialog_fragment_vote_0", R.layout.dialog_fragment_vote);
            sKeys.put("layout/fragment_audio_0", R.layout.fragment_audio);
            sKeys.put("layout/fragment_dua_0", R.layout.fragment_dua);
            sKeys.put("layout/fragment_dua_category_0", R.layout.fragment_dua_category);
            sKeys.put("layout/fragment_misbaha_0", R.layout.fragment_misbaha);
            sKeys.put("layout/fragment_names_0", R.layout.fragment_names);
            sKeys.put("layout/fragment_nearby_0", R.layout.fragment_nearby);
            sKeys.put("layout/fragment_prayer_0", R.layout.fragment_prayer);
            sKeys.put("layout/fragment_prayer_athan_0", R.layout.fragment_prayer_athan);
            sKeys.put("layout/fragment_prayer_calendar_0", R.layout.fragment_prayer_calendar);
            sKeys.put("layout/fragment_prayer_location_0", R.layout.fragment_prayer_location);
            sKeys.put("layout/fragment_prayer_settings_0", R.layout.fragment_prayer_settings);
            sKeys.put("layout/fragment_qibla_0", R.layout.fragment_qibla);
            sKeys.put("layout/fragment_quran_category_0", R.layout.fragment_quran_category);
            sKeys.put("layout/fragment_quran_mode_list_0", R.layout.fragment_quran_mode_list);
            sKeys.put("layout/fragment_quran_mode_read_0", R.layout.fragment_quran_mode_read);
            sKeys.put("layout/fragment_quran_settings_0", R.layout.fragment_quran_settings);
            sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
            sKeys.put("layout/fragment_zakat_0", R.layout.fragment_zakat);
            sKeys.put("layout/include_settings_quran_0", R.layout.include_settings_quran);
            sKeys.put("layout/item_audio_0", R.layout.item_audio);
            sKeys.put("layout/item_audio_category_0", R.layout.item_audio_category);
            sKeys.put("layout/item_direction_0", R.layout.item_direction);
            sKeys.put("layout/item_dua_0", R.layout.item_dua);
            sKeys.put("layout/item_dua_category_0", R.layout.item_dua_category);
            sKeys.put("layout/item_prayer_athan_0", R.layout.item_prayer_athan);
            sKeys.put("layout/item_prayer_calendar_0", R.layout.item_prayer_calendar);
            sKeys.put("layout/item_quran_0", R.layout.item_quran);
            sKeys.put("layout/item_quran_category_0", R.layout.item_quran_category);
        }
    }
}
