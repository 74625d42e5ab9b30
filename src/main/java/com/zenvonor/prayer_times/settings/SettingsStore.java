/*
 * Stores the app's user settings and reading state in one private SharedPreferences file, with one
 * key per setting. Each value has a getter that returns a default when the key is absent and a
 * setter that opens a fresh editor, puts that single value and writes it out. Most setters call
 * apply, which updates the in-memory values at once and writes to disk in the background. Nine
 * setters call commit instead, which writes synchronously and returns whether the write succeeded.
 * A getter and its setter share a key only by repeating the same string literal, so any rename
 * must change both.
 */
package com.zenvonor.prayer_times.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvonor.prayer_times.R;

public class SettingsStore
{
  /**
   * Kept only for resource lookups that supply defaults: the language, the athan sound names and
   * the misbaha counter limit.
   */
  private final Context context;
  /**
   * Opened once in the constructor. Instances built from any context of the same app name the same
   * file, so they all read and write one shared set of values.
   */
  private final SharedPreferences prefs;
  /**
   * Holds only the editor from the latest setter call. Each setter replaces it with a new
   * prefs.edit() before putting, so no pending change carries from one call to the next.
   */
  private SharedPreferences.Editor editor;

  public SettingsStore(Context context)
  {
    this.context = context;
    // The file name is the package name followed by ".my_prefs.", trailing dot included. For a
    // package name p the file is p + ".my_prefs.", and changing any character opens a different,
    // empty file where every getter falls back to its default. MODE_PRIVATE limits the file to
    // this app.
    prefs = context.getSharedPreferences(context.getPackageName() + ".my_prefs.", Context.MODE_PRIVATE);
  }


  /**
   * Notification flags are stored as int and returned unchanged. Fajr, Isha, Maghrib, Asr and Dohr
   * default to 1, while Chorouq defaults to 0.
   */
  public int getNotificationFajr()
  {
    return prefs.getInt("KEY_NOTIFICATION_FAJR", 1);
  }

  /**
   * Until this has been called, getMisbahaMaxCounter returns the resource value. After a write,
   * the stored value always wins.
   */
  public void setMisbahaMaxCounter(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_MISBAHA_MAX_COUNTER", valeur);
    this.editor.apply();
  }

  public int getNotificationIsha()
  {
    return prefs.getInt("KEY_NOTIFICATION_ISHA", 1);
  }

  /**
   * Because apply updates the in-memory map before the disk write, a getter called right after
   * this already sees the new value.
   */
  public void setNotificationAsr(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_NOTIFICATION_ASR", valeur);
    this.editor.apply();
  }

  public int getNotificationMaghrib()
  {
    return prefs.getInt("KEY_NOTIFICATION_MAGHRIB", 1);
  }

  public void setNotificationChorouq(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_NOTIFICATION_CHOROUQ", valeur);
    this.editor.apply();
  }

  /**
   * Returns null when nothing was stored, so callers must handle null. The dua-categories position
   * and the dua counters behave the same way.
   */
  public String getPositionDirection()
  {
    return prefs.getString("KEY_POSITION_DIRECTION", null);
  }

  public void setNotificationDohr(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_NOTIFICATION_DOHR", valeur);
    this.editor.apply();
  }

  public String getPositionDuaCategories()
  {
    return prefs.getString("KEY_POSITION_DUA_CATEGORIES", null);
  }

  public void setNotificationFajr(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_NOTIFICATION_FAJR", valeur);
    this.editor.apply();
  }

  /**
   * All bookmark getters default to 1, so a fresh install reports position 1 for sura, page, juz,
   * hizb and each position-in value.
   */
  public int getQuranBookmarkHizb()
  {
    return prefs.getInt("KEY_QURAN_BOOKMARK_HIZB", 1);
  }

  public void setNotificationIsha(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_NOTIFICATION_ISHA", valeur);
    this.editor.apply();
  }

  public int getQuranBookmarkJuz()
  {
    return prefs.getInt("KEY_QURAN_BOOKMARK_JUZ", 1);
  }

  public void setNotificationMaghrib(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_NOTIFICATION_MAGHRIB", valeur);
    this.editor.apply();
  }

  public int getQuranBookmarkPage()
  {
    return prefs.getInt("KEY_QURAN_BOOKMARK_PAGE", 1);
  }

  /**
   * By SharedPreferences rules, passing null here removes the key, and the getter then returns
   * null again.
   */
  public void setPositionDirection(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_POSITION_DIRECTION", valeur);
    this.editor.apply();
  }

  public int getQuranBookmarkPositionInHizb()
  {
    return prefs.getInt("KEY_QURAN_BOOKMARK_POSITION_IN_HIZB", 1);
  }

  public void setPositionDuaCategories(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_POSITION_DUA_CATEGORIES", valeur);
    this.editor.apply();
  }

  public int getQuranBookmarkPositionInJuz()
  {
    return prefs.getInt("KEY_QURAN_BOOKMARK_POSITION_IN_JUZ", 1);
  }

  /**
   * Each bookmark field is saved by its own apply. Storing a whole bookmark therefore takes
   * several separate calls, and a read between them can see some new fields next to some old ones.
   */
  public void setQuranBookmarkHizb(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_QURAN_BOOKMARK_HIZB", valeur);
    this.editor.apply();
  }

  public int getQuranBookmarkPositionInPage()
  {
    return prefs.getInt("KEY_QURAN_BOOKMARK_POSITION_IN_PAGE", 1);
  }

  public void setQuranBookmarkJuz(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_QURAN_BOOKMARK_JUZ", valeur);
    this.editor.apply();
  }

  public int getQuranBookmarkPositionInSura()
  {
    return prefs.getInt("KEY_QURAN_BOOKMARK_POSITION_IN_SURA", 1);
  }

  public void setQuranBookmarkPage(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_QURAN_BOOKMARK_PAGE", valeur);
    this.editor.apply();
  }

  public int getQuranBookmarkSura()
  {
    return prefs.getInt("KEY_QURAN_BOOKMARK_SURA", 1);
  }

  public void setQuranBookmarkPositionInHizb(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_QURAN_BOOKMARK_POSITION_IN_HIZB", valeur);
    this.editor.apply();
  }

  /**
   * Defaults to 12 when unset, and the font size getter defaults to 24. Both ints are returned
   * exactly as stored.
   */
  public int getV210325QuranFont()
  {
    return prefs.getInt("KEY_V210325_QURAN_FONT", 12);
  }

  public void setQuranBookmarkPositionInJuz(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_QURAN_BOOKMARK_POSITION_IN_JUZ", valeur);
    this.editor.apply();
  }

  public int getV210325QuranFontSize()
  {
    return prefs.getInt("KEY_V210325_QURAN_FONT_SIZE", 24);
  }

  public void setQuranBookmarkPositionInPage(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_QURAN_BOOKMARK_POSITION_IN_PAGE", valeur);
    this.editor.apply();
  }

  /**
   * Read mode defaults to false. Tafsir visibility defaults to true, and the English, French and
   * transliteration visibilities default to false.
   */
  public boolean isQuranReadMode()
  {
    return prefs.getBoolean("KEY_QURAN_READ_MODE", false);
  }

  public void setQuranBookmarkPositionInSura(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_QURAN_BOOKMARK_POSITION_IN_SURA", valeur);
    this.editor.apply();
  }

  public boolean isQuranVisibilityTafsirMuyassar()
  {
    return prefs.getBoolean("KEY_QURAN_VISIBILITY_TAFSIR_MUYASSAR", true);
  }

  public void setQuranBookmarkSura(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_QURAN_BOOKMARK_SURA", valeur);
    this.editor.apply();
  }

  public boolean isQuranVisibilityTransEnglish()
  {
    return prefs.getBoolean("KEY_QURAN_VISIBILITY_TRANS_ENGLISH", false);
  }

  public void setV210325QuranFont(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_V210325_QURAN_FONT", valeur);
    this.editor.apply();
  }

  public boolean isQuranVisibilityTransFrench()
  {
    return prefs.getBoolean("KEY_QURAN_VISIBILITY_TRANS_FRENCH", false);
  }

  public void setV210325QuranFontSize(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_V210325_QURAN_FONT_SIZE", valeur);
    this.editor.apply();
  }

  public boolean isQuranVisibilityTransliteration()
  {
    return prefs.getBoolean("KEY_QURAN_VISIBILITY_TRANSLITERATION", false);
  }

  public void setQuranReadMode(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_QURAN_READ_MODE", valeur);
    this.editor.apply();
  }

  /**
   * Package-private, like its setter, so only classes in this settings package can read or change
   * the language. When the key is absent, the default string is resolved from resources on each
   * call.
   */
  String getSelectedLanguage()
  {
    return prefs.getString("KEY_SELECTED_LANGUAGE", context.getString(R.string.lang_en));
  }

  public void setQuranVisibilityTafsirMuyassar(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_QURAN_VISIBILITY_TAFSIR_MUYASSAR", valeur);
    this.editor.apply();
  }

  /**
   * The juristic method defaults to 0 and the calculation type defaults to 3. Both are plain ints
   * whose meaning is left to the code that reads them.
   */
  public int getTypeCalculJuristicPrayerTimes()
  {
    return prefs.getInt("KEY_TYPE_CALCUL_JURISTIC_PRAYER_TIMES", 0);
  }

  public void setQuranVisibilityTransEnglish(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_QURAN_VISIBILITY_TRANS_ENGLISH", valeur);
    this.editor.apply();
  }

  public int getTypeCalculPrayerTimes()
  {
    return prefs.getInt("KEY_TYPE_CALCUL_PRAYER_TIMES", 3);
  }

  public void setQuranVisibilityTransFrench(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_QURAN_VISIBILITY_TRANS_FRENCH", valeur);
    this.editor.apply();
  }

  /**
   * Athan playback, the Jumu'ah before-X-minutes flag, shake-to-stop and vibration default to
   * true. The general before-X-minutes flag, forced sound and Arabic number format default to
   * false.
   */
  public boolean isUseAthan()
  {
    return prefs.getBoolean("KEY_USE_ATHAN", true);
  }

  public void setQuranVisibilityTransliteration(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_QURAN_VISIBILITY_TRANSLITERATION", valeur);
    this.editor.apply();
  }

  public boolean isUseAthanBeforeXMinutes()
  {
    return prefs.getBoolean("KEY_USE_ATHAN_BEFORE_X_MINUTES", false);
  }

  void setSelectedLanguage(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_SELECTED_LANGUAGE", valeur);
    this.editor.apply();
  }

  public boolean isUseAthanJomoaBeforeXMinutes()
  {
    return prefs.getBoolean("KEY_USE_ATHAN_JOMOA_BEFORE_X_MINUTES", true);
  }

  public void setTypeCalculJuristicPrayerTimes(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_TYPE_CALCUL_JURISTIC_PRAYER_TIMES", valeur);
    this.editor.apply();
  }

  /**
   * The per-prayer offsets for Asr, Chorouq, Dohr, Fajr, Ishaa and Maghrib all default to 0. A
   * stored 0 and a missing key therefore read the same.
   */
  public int getAddToAsr()
  {
    return prefs.getInt("KEY_ADD_TO_ASR", 0);
  }

  public boolean isUseAthanSoundForce()
  {
    return prefs.getBoolean("KEY_USE_ATHAN_SOUND_FORCE", false);
  }

  public void setTypeCalculPrayerTimes(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_TYPE_CALCUL_PRAYER_TIMES", valeur);
    this.editor.apply();
  }

  public int getAddToChorouq()
  {
    return prefs.getInt("KEY_ADD_TO_CHOROUQ", 0);
  }

  public boolean isUseNumberFormatArabic()
  {
    return prefs.getBoolean("KEY_USE_NUMBER_FORMAT_ARABIC", false);
  }

  public void setUseAthan(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_USE_ATHAN", valeur);
    this.editor.apply();
  }

  public int getAddToDohr()
  {
    return prefs.getInt("KEY_ADD_TO_DOHR", 0);
  }

  public boolean isUseShakeDectoreToStopAthan()
  {
    return prefs.getBoolean("KEY_USE_SHAKE_DECTORE_TO_STOP_ATHAN", true);
  }

  /**
   * Uses commit, which blocks the calling thread until the disk write ends. It returns true on
   * success and false if the write failed; the in-memory value is updated either way.
   */
  public boolean setUseAthanBeforeXMinutes(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_USE_ATHAN_BEFORE_X_MINUTES", valeur);
    return this.editor.commit();
  }

  public int getAddToFajr()
  {
    return prefs.getInt("KEY_ADD_TO_FAJR", 0);
  }

  public boolean isUseVibrate()
  {
    return prefs.getBoolean("KEY_USE_VIBRATE", true);
  }

  public boolean setUseAthanJomoaBeforeXMinutes(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_USE_ATHAN_JOMOA_BEFORE_X_MINUTES", valeur);
    return this.editor.commit();
  }

  public int getAddToIshaa()
  {
    return prefs.getInt("KEY_ADD_TO_ISHAA", 0);
  }

  /**
   * The offset setters commit synchronously, so callers can check the returned boolean before
   * relying on the new offset being on disk.
   */
  public boolean setAddToAsr(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_ADD_TO_ASR", valeur);
    return this.editor.commit();
  }

  public void setUseAthanSoundForce(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_USE_ATHAN_SOUND_FORCE", valeur);
    this.editor.apply();
  }

  public int getAddToMaghrib()
  {
    return prefs.getInt("KEY_ADD_TO_MAGHRIB", 0);
  }

  public boolean setAddToChorouq(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_ADD_TO_CHOROUQ", valeur);
    return this.editor.commit();
  }

  public void setUseNumberFormatArabic(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_USE_NUMBER_FORMAT_ARABIC", valeur);
    this.editor.apply();
  }

  /**
   * Defaults to 0. Its setter uses apply and returns nothing, while setAdjustHijri commits, so
   * only the Hijri adjustment reports whether it was saved.
   */
  public int getAdjustDaylightSavingTime()
  {
    return prefs.getInt("KEY_ADJUST_DAYLIGHT_SAVING_TIME", 0);
  }

  public boolean setAddToDohr(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_ADD_TO_DOHR", valeur);
    return this.editor.commit();
  }

  public void setUseShakeDectoreToStopAthan(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_USE_SHAKE_DECTORE_TO_STOP_ATHAN", valeur);
    this.editor.apply();
  }

  public int getAdjustHijri()
  {
    return prefs.getInt("KEY_ADJUST_HIJRI", 0);
  }

  public boolean setAddToFajr(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_ADD_TO_FAJR", valeur);
    return this.editor.commit();
  }

  public void setUseVibrate(boolean valeur)
  {
    this.editor = prefs.edit();
    this.editor.putBoolean("KEY_USE_VIBRATE", valeur);
    this.editor.apply();
  }

  /**
   * Asr, Dohr, Isha and Maghrib share the default_athan resource. Fajr and Chorouq each have their
   * own default resource.
   */
  public String getAthanPrayerAsr()
  {
    return prefs.getString("KEY_ATHAN_PRAYER_ASR", context.getString(R.string.default_athan));
  }

  public boolean setAddToIshaa(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_ADD_TO_ISHAA", valeur);
    return this.editor.commit();
  }

  public String getAthanPrayerChorouq()
  {
    return prefs.getString("KEY_ATHAN_PRAYER_CHOROUQ", context.getString(R.string.default_athan_chorouq));
  }

  public boolean setAddToMaghrib(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_ADD_TO_MAGHRIB", valeur);
    return this.editor.commit();
  }

  public String getAthanPrayerDohr()
  {
    return prefs.getString("KEY_ATHAN_PRAYER_DOHR", context.getString(R.string.default_athan));
  }

  public void setAdjustDaylightSavingTime(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_ADJUST_DAYLIGHT_SAVING_TIME", valeur);
    this.editor.apply();
  }

  public String getAthanPrayerFajr()
  {
    return prefs.getString("KEY_ATHAN_PRAYER_FAJR", context.getString(R.string.default_athan_fajr));
  }

  /**
   * Returns commit's result, so a false value means the new Hijri adjustment may not be on disk.
   */
  public boolean setAdjustHijri(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_ADJUST_HIJRI", valeur);
    return this.editor.commit();
  }

  public String getAthanPrayerIsha()
  {
    return prefs.getString("KEY_ATHAN_PRAYER_ISHA", context.getString(R.string.default_athan));
  }

  public void setAthanPrayerAsr(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_ATHAN_PRAYER_ASR", valeur);
    this.editor.apply();
  }

  public String getAthanPrayerMaghrib()
  {
    return prefs.getString("KEY_ATHAN_PRAYER_MAGHRIB", context.getString(R.string.default_athan));
  }

  public void setAthanPrayerChorouq(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_ATHAN_PRAYER_CHOROUQ", valeur);
    this.editor.apply();
  }

  /**
   * A single string. Its format is decided by whoever writes it, since it is stored and returned
   * as is.
   */
  public String getCountersDua()
  {
    return prefs.getString("KEY_COUNTERS_DUA", null);
  }

  public void setAthanPrayerDohr(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_ATHAN_PRAYER_DOHR", valeur);
    this.editor.apply();
  }

  /**
   * Stored as a long and defaulting to 0. Reading this key with getInt, or any key with the wrong
   * typed getter, throws ClassCastException.
   */
  public long getLastPrayerTime()
  {
    return prefs.getLong("KEY_LAST_PRAYER_TIME", 0);
  }

  public void setAthanPrayerFajr(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_ATHAN_PRAYER_FAJR", valeur);
    this.editor.apply();
  }

  /**
   * Latitude and longitude are floats that default to 0. An unset location cannot be told apart
   * from a stored 0.0 coordinate.
   */
  public float getLocationLatitude()
  {
    return prefs.getFloat("KEY_LOCATION_LATITUDE", 0);
  }

  public void setAthanPrayerIsha(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_ATHAN_PRAYER_ISHA", valeur);
    this.editor.apply();
  }

  public int getLaunchApp()
  {
    return prefs.getInt("KEY_LAUNCH_APP", 0);
  }

  public void setAthanPrayerMaghrib(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_ATHAN_PRAYER_MAGHRIB", valeur);
    this.editor.apply();
  }

  /**
   * Country and city default to the empty string, not null, so callers can use the result without
   * a null check.
   */
  public String getLocationCountry()
  {
    return prefs.getString("KEY_LOCATION_COUNTRY", "");
  }

  public void setCountersDua(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_COUNTERS_DUA", valeur);
    this.editor.apply();
  }

  public String getLocationCity()
  {
    return prefs.getString("KEY_LOCATION_CITY", "");
  }

  /**
   * Must stay putLong to match getLastPrayerTime. Switching one side to another type makes the
   * getter throw on existing data.
   */
  public void setLastPrayerTime(long valeur)
  {
    this.editor = prefs.edit();
    this.editor.putLong("KEY_LAST_PRAYER_TIME", valeur);
    this.editor.apply();
  }

  public float getLocationLongitude()
  {
    return prefs.getFloat("KEY_LOCATION_LONGITUDE", 0);
  }

  /**
   * Only a float is accepted, so a caller holding a double must narrow it first and keeps about
   * seven significant digits.
   */
  public void setLocationLatitude(float valeur)
  {
    this.editor = prefs.edit();
    this.editor.putFloat("KEY_LOCATION_LATITUDE", valeur);
    this.editor.apply();
  }

  public int getMisbahaClicks()
  {
    return prefs.getInt("KEY_MISBAHA_CLICKS", 0);
  }

  public void setLaunchApp(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_LAUNCH_APP", valeur);
    this.editor.apply();
  }

  /**
   * When the key is absent, the default is looked up from the integer resource on each call rather
   * than stored.
   */
  public int getMisbahaMaxCounter()
  {
    return prefs.getInt("KEY_MISBAHA_MAX_COUNTER", context.getResources().getInteger(R.integer.misbaha_max_counter_33));
  }

  public void setLocationCountry(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_LOCATION_COUNTRY", valeur);
    this.editor.apply();
  }

  public int getNotificationAsr()
  {
    return prefs.getInt("KEY_NOTIFICATION_ASR", 1);
  }

  public void setLocationCity(String valeur)
  {
    this.editor = prefs.edit();
    this.editor.putString("KEY_LOCATION_CITY", valeur);
    this.editor.apply();
  }

  public int getNotificationChorouq()
  {
    return prefs.getInt("KEY_NOTIFICATION_CHOROUQ", 0);
  }

  public void setLocationLongitude(float valeur)
  {
    this.editor = prefs.edit();
    this.editor.putFloat("KEY_LOCATION_LONGITUDE", valeur);
    this.editor.apply();
  }

  public int getNotificationDohr()
  {
    return prefs.getInt("KEY_NOTIFICATION_DOHR", 1);
  }

  /**
   * The click count is written with apply, so frequent taps do not block the caller on disk I/O.
   */
  public void setMisbahaClicks(int valeur)
  {
    this.editor = prefs.edit();
    this.editor.putInt("KEY_MISBAHA_CLICKS", valeur);
    this.editor.apply();
  }
}
