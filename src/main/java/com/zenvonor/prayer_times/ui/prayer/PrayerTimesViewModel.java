/*
 * Computes Islamic prayer times from the location, calculation method, juristic choice and
 * per-prayer minute offsets held in SettingsStore, and publishes them through LiveData. The
 * refresh Runnable computes yesterday's Maghrib and Isha, today's six times and tomorrow's Fajr.
 * It adds the minute offsets, applies high-latitude and ordering rules, and posts a PrayerTimesDay
 * to dayTimes, then reposts itself on the Handler every second. loadMonth builds one
 * PrayerTimesDay per day of a month with the same offsets and evening rules and publishes the list
 * to monthTimes. The constructor must assign every field before it starts the loop, and onCleared
 * stops it.
 */
package com.zenvonor.prayer_times.ui.prayer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.model.PrayerTimesDay;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.times.PrayerTimes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PrayerTimesViewModel extends AndroidViewModel {

    /**
     * Every input comes from this store: coordinates, method, juristic choice, minute offsets and
     * the daylight-saving adjustment. Its getters are called on every refresh and every loadMonth
     * call rather than cached here.
     */
    private final SettingsStore prayerSettings;

    /**
     * Application context, used only to read the method-8 integer offsets from resources.
     */
    private final Context appContext;

    /**
     * Receives a new PrayerTimesDay from refreshTask about once per second.
     */
    private final MutableLiveData<PrayerTimesDay> dayTimes;

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the ViewModel.
     * refreshTask runs there and calls LiveData.setValue, which must happen on the main thread.
     */
    private final Handler handler;

    // Recomputes today's prayer times every second.
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Offset in hours plus the stored adjustment. For example, a default zone at
                // +5400000 ms gives 1.5, and an adjustment of 1 makes timeZone 2.5. All three
                // PrayerTimes runs below share this value.
                double timeZone = TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000D + prayerSettings.getAdjustDaylightSavingTime();
                // jourMachen and iftar are moved back one day below and end up holding yesterday's
                // Isha and Maghrib.
                Calendar jourMachen = Calendar.getInstance(TimeZone.getDefault());
                Calendar iftar = Calendar.getInstance(TimeZone.getDefault());
                Calendar today = Calendar.getInstance(TimeZone.getDefault());
                Calendar fager = Calendar.getInstance(TimeZone.getDefault());
                Calendar chorouk = Calendar.getInstance(TimeZone.getDefault());
                Calendar dohr = Calendar.getInstance(TimeZone.getDefault());
                Calendar asr = Calendar.getInstance(TimeZone.getDefault());
                Calendar maghrib = Calendar.getInstance(TimeZone.getDefault());
                Calendar issha = Calendar.getInstance(TimeZone.getDefault());
                // Calendar.add rolls across month and year ends, so on a month's last day these
                // move to the 1st of the next month.
                Calendar tomorrow = Calendar.getInstance(TimeZone.getDefault());
                Calendar fajrTomorrow = Calendar.getInstance(TimeZone.getDefault());
                jourMachen.add(Calendar.DAY_OF_YEAR, -1);
                iftar.add(Calendar.DAY_OF_YEAR, -1);
                fajrTomorrow.add(Calendar.DAY_OF_YEAR, +1);
                tomorrow.add(Calendar.DAY_OF_YEAR, +1);


                // Each PrayerTimes is configured and calculated, and its results are copied into
                // Calendars before the next getInstance call is configured. That order holds even
                // if the same object is returned each time.
                PrayerTimes newPrayerTimes = PrayerTimes.getInstance();
                // Calendar.MONTH is zero-based, so January 0 becomes 1 here.
                newPrayerTimes.setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
                newPrayerTimes.setLocation(prayerSettings.getLocationLatitude(), prayerSettings.getLocationLongitude());
                newPrayerTimes.setTimeZone(timeZone);
                newPrayerTimes.setCalculationMethod(prayerSettings.getTypeCalculPrayerTimes());

                // Any stored value other than 1, including unexpected ones, selects juristic
                // method 0.
                if (prayerSettings.getTypeCalculJuristicPrayerTimes() == 1) {
                    newPrayerTimes.setJuristicMethod(1);
                } else {
                    newPrayerTimes.setJuristicMethod(0);
                }

                newPrayerTimes.calculate();

                // When a getter returns null, the matching Calendar keeps the current date and
                // time it was created with.
                if (newPrayerTimes.getFajr() != null) {
                    PrayerUtils.setHourMinute(fager, newPrayerTimes.getFajr().getHourOfDay(), newPrayerTimes.getFajr().getMinuteOfHour());
                }
                if (newPrayerTimes.getSunrise() != null) {
                    PrayerUtils.setHourMinute(chorouk, newPrayerTimes.getSunrise().getHourOfDay(), newPrayerTimes.getSunrise().getMinuteOfHour());
                }
                if (newPrayerTimes.getDhuhr() != null) {
                    PrayerUtils.setHourMinute(dohr, newPrayerTimes.getDhuhr().getHourOfDay(), newPrayerTimes.getDhuhr().getMinuteOfHour());
                }
                if (newPrayerTimes.getAsr() != null) {
                    PrayerUtils.setHourMinute(asr, newPrayerTimes.getAsr().getHourOfDay(), newPrayerTimes.getAsr().getMinuteOfHour());
                }
                if (newPrayerTimes.getMaghrib() != null) {
                    PrayerUtils.setHourMinute(maghrib, newPrayerTimes.getMaghrib().getHourOfDay(), newPrayerTimes.getMaghrib().getMinuteOfHour());
                }
                if (newPrayerTimes.getIsha() != null) {
                    PrayerUtils.setHourMinute(issha, newPrayerTimes.getIsha().getHourOfDay(), newPrayerTimes.getIsha().getMinuteOfHour());
                }

                // Morocco calculation method
                if (prayerSettings.getTypeCalculPrayerTimes() == 8) {
                    // These resource offsets come first, and the user offsets are added on top. A
                    // resource value of 5 plus a user offset of 2 moves Fajr 7 minutes later.
                    fager.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_fajr_in_morroco));
                    chorouk.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_chorouq_in_morroco));
                    dohr.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_dohr_in_morroco));
                    asr.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_asr_in_morroco));
                    maghrib.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_maghrib_in_morroco));
                    issha.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_isha_in_morroco));
                }

                // Calendar.add normalizes across midnight: an Isha of 23:50 plus 15 minutes
                // becomes 00:05 on the next day.
                fager.add(Calendar.MINUTE, prayerSettings.getAddToFajr());
                chorouk.add(Calendar.MINUTE, prayerSettings.getAddToChorouq());
                dohr.add(Calendar.MINUTE, prayerSettings.getAddToDohr());
                asr.add(Calendar.MINUTE, prayerSettings.getAddToAsr());
                maghrib.add(Calendar.MINUTE, prayerSettings.getAddToMaghrib());
                issha.add(Calendar.MINUTE, prayerSettings.getAddToIshaa());

                // next day's fajr
                PrayerTimes tomorrowPrayerTimes = PrayerTimes.getInstance();

                // The date comes from fajrTomorrow itself, which was moved forward one day above.
                tomorrowPrayerTimes.setDate(fajrTomorrow.get(Calendar.YEAR), fajrTomorrow.get(Calendar.MONTH) + 1, fajrTomorrow.get(Calendar.DAY_OF_MONTH));
                tomorrowPrayerTimes.setLocation(prayerSettings.getLocationLatitude(), prayerSettings.getLocationLongitude());
                tomorrowPrayerTimes.setTimeZone(timeZone);
                tomorrowPrayerTimes.setCalculationMethod(prayerSettings.getTypeCalculPrayerTimes());

                if (prayerSettings.getTypeCalculJuristicPrayerTimes() == 1) {
                    tomorrowPrayerTimes.setJuristicMethod(1);
                } else {
                    tomorrowPrayerTimes.setJuristicMethod(0);
                }

                tomorrowPrayerTimes.calculate();

                if (tomorrowPrayerTimes.getFajr() != null) {
                    PrayerUtils.setHourMinute(fajrTomorrow, tomorrowPrayerTimes.getFajr().getHourOfDay(), tomorrowPrayerTimes.getFajr().getMinuteOfHour());
                }

                // Method 8 and the user Fajr offset are applied here too, so tomorrow's Fajr gets
                // the same adjustments as today's.
                if (prayerSettings.getTypeCalculPrayerTimes() == 8) {
                    fajrTomorrow.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_fajr_in_morroco));
                }

                fajrTomorrow.add(Calendar.MINUTE, prayerSettings.getAddToFajr());

                // previous day's isha and maghrib (iftar)
                PrayerTimes jourMachenPrayerTimes = PrayerTimes.getInstance();

                // Same configuration as today's run, but for the day before.
                jourMachenPrayerTimes.setDate(jourMachen.get(Calendar.YEAR), jourMachen.get(Calendar.MONTH) + 1, jourMachen.get(Calendar.DAY_OF_MONTH));
                jourMachenPrayerTimes.setLocation(prayerSettings.getLocationLatitude(), prayerSettings.getLocationLongitude());
                jourMachenPrayerTimes.setTimeZone(timeZone);
                jourMachenPrayerTimes.setCalculationMethod(prayerSettings.getTypeCalculPrayerTimes());

                if (prayerSettings.getTypeCalculJuristicPrayerTimes() == 1) {
                    jourMachenPrayerTimes.setJuristicMethod(1);
                } else {
                    jourMachenPrayerTimes.setJuristicMethod(0);
                }

                jourMachenPrayerTimes.calculate();

                // jourMachen now holds yesterday's Isha and iftar yesterday's Maghrib, both
                // keeping yesterday's date.
                if (jourMachenPrayerTimes.getIsha() != null) {
                    PrayerUtils.setHourMinute(jourMachen, jourMachenPrayerTimes.getIsha().getHourOfDay(), jourMachenPrayerTimes.getIsha().getMinuteOfHour());
                }

                if (jourMachenPrayerTimes.getMaghrib() != null) {
                    PrayerUtils.setHourMinute(iftar, jourMachenPrayerTimes.getMaghrib().getHourOfDay(), jourMachenPrayerTimes.getMaghrib().getMinuteOfHour());
                }

                // Only the Isha and Maghrib offsets are applied, because only those two times are
                // taken from yesterday.
                if (prayerSettings.getTypeCalculPrayerTimes() == 8) {
                    jourMachen.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_isha_in_morroco));
                    iftar.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_maghrib_in_morroco));
                }

                jourMachen.add(Calendar.MINUTE, prayerSettings.getAddToIshaa());
                iftar.add(Calendar.MINUTE, prayerSettings.getAddToMaghrib());

                // The four leading flags start false and are switched on by the rules below.
                // maghrib and issha are each passed in two slots.
                PrayerTimesDay prayerTimesDay = new PrayerTimesDay(
                        false,
                        false,
                        false,
                        false,
                        iftar,
                        jourMachen,
                        today,
                        fager,
                        chorouk,
                        dohr,
                        asr,
                        maghrib,
                        maghrib,
                        issha,
                        issha,
                        tomorrow,
                        fajrTomorrow,
                        timeZone
                );


                // high latitudes: cap late evening times
                if (prayerSettings.getLocationLatitude() >= 48.6 && prayerSettings.getLocationLatitude() <= 66.6) {
                    // The band is inclusive at both ends. A Maghrib of 22:17 has HOUR_OF_DAY 22
                    // and is replaced by 22:00:00 today and flagged as capped. An exact 22:00 is
                    // also flagged.
                    if (prayerTimesDay.getMaghrib().get(Calendar.HOUR_OF_DAY) >= 22) {
                        // A fresh Calendar for today's date, with its hour, minute and second set
                        // to 22:00:00.
                        Calendar tenPm = Calendar.getInstance(TimeZone.getDefault());
                        tenPm.set(Calendar.HOUR_OF_DAY, 22);
                        tenPm.set(Calendar.MINUTE, 0);
                        tenPm.set(Calendar.SECOND, 0);

                        prayerTimesDay.setMaghrib(tenPm);
                        prayerTimesDay.setMaghribCapped(true);
                    }

                    // When Maghrib is later than Isha, or Isha falls at or after 23:00, Isha takes
                    // the Maghrib value and the day is flagged ishaAtMaghrib.
                    if ((prayerTimesDay.getMaghrib()).after(prayerTimesDay.getIsha()) || prayerTimesDay.getIsha().get(Calendar.HOUR_OF_DAY) >= 23) {
                        // Example: Maghrib capped at 22:00 with Isha at 23:40 (hour 23), so Isha
                        // becomes 22:00 and ishaAtMaghrib is set.
                        prayerTimesDay.setIsha(prayerTimesDay.getMaghrib());
                        prayerTimesDay.setIshaAtMaghrib(true);
                    }

                    // Yesterday's Maghrib at or after 22:00 is capped at 22:00.
                    if (prayerTimesDay.getYesterdayMaghrib().get(Calendar.HOUR_OF_DAY) >= 22) {
                        // Same 22:00:00 construction as the cap on today's Maghrib above.
                        Calendar tenPm = Calendar.getInstance(TimeZone.getDefault());
                        tenPm.set(Calendar.HOUR_OF_DAY, 22);
                        tenPm.set(Calendar.MINUTE, 0);
                        tenPm.set(Calendar.SECOND, 0);

                        prayerTimesDay.setYesterdayMaghrib(tenPm);
                    }

                    // When yesterday's Maghrib is later than yesterday's Isha, or that Isha is at or
                    // after 23:00, yesterday's Isha is set to yesterday's Maghrib.
                    if ((prayerTimesDay.getYesterdayMaghrib()).after(prayerTimesDay.getYesterdayIsha()) || prayerTimesDay.getYesterdayIsha().get(Calendar.HOUR_OF_DAY) >= 23) {
                        prayerTimesDay.setYesterdayIsha(prayerTimesDay.getYesterdayMaghrib());
                    }
                }

                // Applies at every latitude, not only inside the band above. When Fajr is later
                // than Isha, Isha takes the Maghrib value and the ishaAfterMidnight flag is set.
                if ((prayerTimesDay.getFajr()).after(prayerTimesDay.getIsha())) {
                    // The Isha Calendar carries today's date. An Isha computed as 00:30 therefore
                    // sits earlier than a 03:00 Fajr on the same date, so it triggers this rule
                    // and is replaced by Maghrib.
                    prayerTimesDay.setIsha(prayerTimesDay.getMaghrib());
                    prayerTimesDay.setIshaAfterMidnight(true);
                }

                // Dhuhr later than Asr means unusable times.
                if (prayerTimesDay.getDhuhr().after(prayerTimesDay.getAsr())) {
                    // Only flags the day; the PrayerTimesDay is still published below.
                    prayerTimesDay.setUnusable(true);
                }

                // Observers receive a new object on each run; earlier values are never mutated
                // after publishing.
                dayTimes.setValue(prayerTimesDay);
            } finally {
                // In finally, so the next run is scheduled even when a step above throws. The
                // exception itself still leaves run().
                handler.postDelayed(refreshTask, 1000);
            }

        }
    };

    /**
     * One-based month and the year, captured once at construction. loadMonth uses them to decide
     * which entry is today.
     */
    private final int currentMonth;

    private final int currentYear;

    /**
     * Stays empty until loadMonth is called.
     */
    private final MutableLiveData<List<PrayerTimesDay>> monthTimes;

    /**
     * Field initializers run before this body, so refreshTask already exists but cannot run until
     * prayerSettings, appContext and handler are assigned.
     */
    public PrayerTimesViewModel(Application application) {

        super(application);
        // Default time zone and locale, read once.
        final Calendar calendar = Calendar.getInstance();
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentYear = calendar.get(Calendar.YEAR);
        dayTimes = new MutableLiveData<PrayerTimesDay>();
        monthTimes = new MutableLiveData<List<PrayerTimesDay>>();
        appContext = getApplication().getApplicationContext();
        prayerSettings = new SettingsStore(appContext);
        handler = new Handler();
        // The first computation runs synchronously, so dayTimes has a value before the constructor
        // returns, and the one-second loop is started from here.
        refreshTask.run();
    }

    /**
     * Package-private; nothing is published until loadMonth runs.
     */
    LiveData<List<PrayerTimesDay>> getMonthTimes() {
        return monthTimes;
    }

    public LiveData<PrayerTimesDay> getDayTimes() {
        return dayTimes;
    }

    /**
     * Builds and publishes every day of the month that contains the given calendar.
     */
    void loadMonth(Calendar calendar) {
        // The offset is taken once, at the current instant, and used for every day in the month.
        double timeZone = TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000D + prayerSettings.getAdjustDaylightSavingTime();
        List<PrayerTimesDay> monthList = new ArrayList<PrayerTimesDay>();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Day of month of the passed calendar, used only for the today flag.
        int actualDay = calendar.get(Calendar.DATE);
        // getActualMaximum gives the real month length, for example 29 for February in a leap
        // year.
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DATE); day++) {

            // Each Calendar starts at the current date and time; only the hour and minute come
            // from the computed day. The day itself is recorded through setDayOfMonth.
            Calendar fager = Calendar.getInstance(TimeZone.getDefault());
            Calendar chorouk = Calendar.getInstance(TimeZone.getDefault());
            Calendar dohr = Calendar.getInstance(TimeZone.getDefault());
            Calendar asr = Calendar.getInstance(TimeZone.getDefault());
            Calendar maghrib = Calendar.getInstance(TimeZone.getDefault());
            Calendar isha = Calendar.getInstance(TimeZone.getDefault());
            PrayerTimes newPrayerTimes = PrayerTimes.getInstance();
            // month is already one-based here.
            newPrayerTimes.setDate(year, month, day);
            newPrayerTimes.setLocation(prayerSettings.getLocationLatitude(), prayerSettings.getLocationLongitude());
            newPrayerTimes.setTimeZone(timeZone);
            newPrayerTimes.setCalculationMethod(prayerSettings.getTypeCalculPrayerTimes());
            if (prayerSettings.getTypeCalculJuristicPrayerTimes() == 1) {
                newPrayerTimes.setJuristicMethod(1);
            } else {
                newPrayerTimes.setJuristicMethod(0);
            }
            newPrayerTimes.calculate();

            if (newPrayerTimes.getFajr() != null) {
                PrayerUtils.setHourMinute(fager, newPrayerTimes.getFajr().getHourOfDay(), newPrayerTimes.getFajr().getMinuteOfHour());
            }
            if (newPrayerTimes.getSunrise() != null) {
                PrayerUtils.setHourMinute(chorouk, newPrayerTimes.getSunrise().getHourOfDay(), newPrayerTimes.getSunrise().getMinuteOfHour());
            }
            if (newPrayerTimes.getDhuhr() != null) {
                PrayerUtils.setHourMinute(dohr, newPrayerTimes.getDhuhr().getHourOfDay(), newPrayerTimes.getDhuhr().getMinuteOfHour());
            }
            if (newPrayerTimes.getAsr() != null) {
                PrayerUtils.setHourMinute(asr, newPrayerTimes.getAsr().getHourOfDay(), newPrayerTimes.getAsr().getMinuteOfHour());
            }
            if (newPrayerTimes.getMaghrib() != null) {
                PrayerUtils.setHourMinute(maghrib, newPrayerTimes.getMaghrib().getHourOfDay(), newPrayerTimes.getMaghrib().getMinuteOfHour());
            }
            if (newPrayerTimes.getIsha() != null) {
                PrayerUtils.setHourMinute(isha, newPrayerTimes.getIsha().getHourOfDay(), newPrayerTimes.getIsha().getMinuteOfHour());
            }

            // Morocco calculation method
            if (prayerSettings.getTypeCalculPrayerTimes() == 8) {
                fager.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_fajr_in_morroco));
                chorouk.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_chorouq_in_morroco));
                dohr.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_dohr_in_morroco));
                asr.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_asr_in_morroco));
                maghrib.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_maghrib_in_morroco));
                isha.add(Calendar.MINUTE, appContext.getResources().getInteger(R.integer.adjust_prayer_time_isha_in_morroco));
            }

            fager.add(Calendar.MINUTE, prayerSettings.getAddToFajr());
            chorouk.add(Calendar.MINUTE, prayerSettings.getAddToChorouq());
            dohr.add(Calendar.MINUTE, prayerSettings.getAddToDohr());
            asr.add(Calendar.MINUTE, prayerSettings.getAddToAsr());
            maghrib.add(Calendar.MINUTE, prayerSettings.getAddToMaghrib());
            isha.add(Calendar.MINUTE, prayerSettings.getAddToIshaa());

            // Built with setters rather than the daily constructor; yesterday and tomorrow values
            // are not filled in.
            PrayerTimesDay prayerTimesDay = new PrayerTimesDay();
            prayerTimesDay.setDayOfMonth(day);
            prayerTimesDay.setFajr(fager);
            prayerTimesDay.setSunrise(chorouk);
            prayerTimesDay.setDhuhr(dohr);
            prayerTimesDay.setAsr(asr);
            // As in the daily constructor, maghrib and calculatedMaghrib both receive the Maghrib
            // Calendar, and calculatedIsha and isha receive Isha.
            prayerTimesDay.setMaghrib(maghrib);
            prayerTimesDay.setCalculatedMaghrib(maghrib);
            prayerTimesDay.setCalculatedIsha(isha);
            prayerTimesDay.setIsha(isha);
            // high latitudes: cap late evening times
            if (prayerSettings.getLocationLatitude() >= 48.6 && prayerSettings.getLocationLatitude() <= 66.6) {
                // Same 22:00 cap and Maghrib-for-Isha rule as the daily refresh, applied to each
                // day.
                if (prayerTimesDay.getMaghrib().get(Calendar.HOUR_OF_DAY) >= 22) {
                    Calendar tenPm = Calendar.getInstance(TimeZone.getDefault());
                    tenPm.set(Calendar.HOUR_OF_DAY, 22);
                    tenPm.set(Calendar.MINUTE, 0);
                    tenPm.set(Calendar.SECOND, 0);

                    prayerTimesDay.setMaghrib(tenPm);
                    prayerTimesDay.setMaghribCapped(true);
                }

                if ((prayerTimesDay.getMaghrib()).after(prayerTimesDay.getIsha()) || prayerTimesDay.getIsha().get(Calendar.HOUR_OF_DAY) >= 23) {
                    prayerTimesDay.setIsha(prayerTimesDay.getMaghrib());
                    prayerTimesDay.setIshaAtMaghrib(true);
                }
            }

            // All these Calendars share the current date, so the comparison is by time of day: an
            // Isha at 00:30 is earlier than a 03:00 Fajr.
            if ((prayerTimesDay.getFajr()).after(prayerTimesDay.getIsha())) {
                prayerTimesDay.setIsha(prayerTimesDay.getMaghrib());
                prayerTimesDay.setIshaAfterMidnight(true);
            }
            // True only when the day matches the passed calendar's day and that calendar's month
            // and year equal the ones fixed at construction. A calendar from another month flags
            // no day.
            prayerTimesDay.setToday(day == actualDay && month == currentMonth && year == currentYear);
            monthList.add(prayerTimesDay);
        }

        // The whole list is replaced in one setValue call, which must run on the main thread.
        monthTimes.setValue(monthList);

    }

    @Override
    protected void onCleared() {
        // Drops the pending post, which ends the one-second loop started in the constructor.
        handler.removeCallbacks(refreshTask);
        super.onCleared();
    }
}
