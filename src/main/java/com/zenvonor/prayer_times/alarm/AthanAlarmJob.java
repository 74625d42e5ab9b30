/*
 * Runs when an athan job scheduled through AthanJobCreator fires. It starts AthanService if the
 * stored prayer time is within two minutes of now, then cancels every pending athan job and
 * reschedules. scheduleNextAthan works out today's prayer times from the stored location,
 * calculation method and minute offsets, picks the first one still ahead (or tomorrow's fajr), and
 * schedules one exact job tagged "TAG_ALARM_JOB" for it. The chosen time, prayer index and Friday
 * flag travel in the job extras, which the next onRunJob reads back. DeviceReceiver is disabled
 * before each reschedule and enabled again once a new job exists.
 */
package com.zenvonor.prayer_times.alarm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.receiver.DeviceReceiver;
import com.zenvonor.prayer_times.service.AthanService;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.times.PrayerTimes;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Class handling the scheduled job by {@link AthanJobCreator}, to alert users when it is time for a
 * specific prayer, and schedule the next athan alarm.
 */

public class AthanAlarmJob extends Job
{

    @Override
    protected Result onRunJob(Params parameters)
    {
        // The locale-refreshed context is used for both the service start and every resource
        // lookup in scheduleNextAthan.
        Context context = LocaleHelper.refreshLocale(getContext());

        PersistableBundleCompat extras = parameters.getExtras();
        // The -1 defaults mark missing extras; scheduleNextAthan always writes all three keys.
        int prayerIndex = extras.getInt("TAG_EXTRA_PRAYER_INDEX", -1);
        long prayerEndTime = extras.getLong("TAG_EXTRA_PRAYER_TIME", -1);
        boolean isJomoaa = extras.getBoolean("TAG_EXTRA_PRAYER_ISJOMOAA", false);

        // If either value is missing, nothing plays and no new job is scheduled. Otherwise
        // disableReceiver must run before scheduleNextAthan, because cancelAllForTag would also
        // remove the job that scheduleNextAthan just created.
        if (prayerEndTime != -1 && prayerIndex != -1)
        {
            // Only start the athan if the prayer time is at most 2 minutes away from now.
            long passedTime = Math.abs(System.currentTimeMillis() - prayerEndTime);
            // The window covers both directions: with a prayer at 12:30:00, a run at 12:31:30
            // gives 90000 ms ≤ 120000 and plays, while a run at 12:33:00 gives 180000 ms and is
            // skipped, though the next athan is still scheduled.
            if (passedTime <= 2 * 60 * 1000)
            {
                // The prayer index and Friday flag are forwarded unchanged from the job extras.
                Intent service = new Intent(context, AthanService.class);
                service.putExtra("TAG_EXTRA_PRAYER_INDEX", prayerIndex);
                service.putExtra("TAG_EXTRA_PRAYER_ISJOMOAA", isJomoaa);
                context.startService(service);
            }

            // Cancel the current job and disable the device receiver.
            disableReceiver(context);

            // Schedule next athan job.
            scheduleNextAthan(context);
        }


        // Returned on every path, including when the extras are missing.
        return Result.SUCCESS;
    }

    /**
     * Method to cancel the scheduled athan jobs and disable the device receiver.
     */
    public void disableReceiver(Context context)
    {
        // Clears every pending job with this tag, not just the current one, so at most one athan
        // job is left after scheduleNextAthan adds its own.
        JobManager.instance().cancelAllForTag("TAG_ALARM_JOB");
        ComponentName receiver = new ComponentName(context, DeviceReceiver.class);
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the process running while the component state changes.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Method to schedule the next athan alarm and store its time in the settings.
     */
    public void scheduleNextAthan(Context context)
    {

        // Settings supply the location, method and offsets here; the only write is the next athan
        // time near the end.
        SettingsStore preferencesStore = new SettingsStore(context);

        double latitude = preferencesStore.getLocationLatitude();
        double longitude = preferencesStore.getLocationLongitude();

        // the date and time when the job is executed
        Calendar todayDate = Calendar.getInstance(TimeZone.getDefault());

        // The Friday flag comes from the day the job runs, even when tomorrow's fajr is the one
        // chosen.
        boolean isJomoaa = todayDate.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;

        // Today's prayer times.
        Calendar fajrCalendar = Calendar.getInstance(TimeZone.getDefault());
        Calendar chorouqCalendar = Calendar.getInstance(TimeZone.getDefault());
        Calendar dohrCalendar = Calendar.getInstance(TimeZone.getDefault());
        Calendar asrCalendar = Calendar.getInstance(TimeZone.getDefault());
        Calendar maghribCalendar = Calendar.getInstance(TimeZone.getDefault());
        Calendar ishaCalendar = Calendar.getInstance(TimeZone.getDefault());

        // the date and time of the next athan
        Calendar nextAthanCalendar = Calendar.getInstance(TimeZone.getDefault());

        // calculate prayer times
        double timezone = (TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000.0) + preferencesStore.getAdjustDaylightSavingTime();
        // The zone offset in ms is turned into hours and then the stored daylight-saving
        // adjustment is added; an offset of 3600000 with an adjustment of 0 gives 1.0.
        PrayerTimes prayerTimes = PrayerTimes.getInstance();
        // Calendar months are 0-based, so the month is shifted by one before it is passed to
        // PrayerTimes.
        prayerTimes.setDate(todayDate.get(Calendar.YEAR), todayDate.get(Calendar.MONTH) + 1, todayDate.get(Calendar.DAY_OF_MONTH));
        prayerTimes.setLocation(latitude, longitude);
        prayerTimes.setTimeZone(timezone);
        prayerTimes.setCalculationMethod(preferencesStore.getTypeCalculPrayerTimes());
        // Only a stored value of 1 selects juristic method 1; any other value falls back to 0.
        if (preferencesStore.getTypeCalculJuristicPrayerTimes() == 1)
        {
            prayerTimes.setJuristicMethod(1);
        }
        else
        {
            prayerTimes.setJuristicMethod(0);
        }
        prayerTimes.calculate();
        // When a getter returns null, the calendar is left at the current time and only the later
        // offsets are applied to it.
        if (prayerTimes.getFajr() != null)
            PrayerUtils.setHourMinute(fajrCalendar, prayerTimes.getFajr().getHourOfDay(), prayerTimes.getFajr().getMinuteOfHour());

        if (prayerTimes.getSunrise() != null)
            PrayerUtils.setHourMinute(chorouqCalendar, prayerTimes.getSunrise().getHourOfDay(), prayerTimes.getSunrise().getMinuteOfHour());

        if (prayerTimes.getDhuhr() != null)
            PrayerUtils.setHourMinute(dohrCalendar, prayerTimes.getDhuhr().getHourOfDay(), prayerTimes.getDhuhr().getMinuteOfHour());

        if (prayerTimes.getAsr() != null)
            PrayerUtils.setHourMinute(asrCalendar, prayerTimes.getAsr().getHourOfDay(), prayerTimes.getAsr().getMinuteOfHour());

        if (prayerTimes.getMaghrib() != null)
            PrayerUtils.setHourMinute(maghribCalendar, prayerTimes.getMaghrib().getHourOfDay(), prayerTimes.getMaghrib().getMinuteOfHour());

        if (prayerTimes.getIsha() != null)
            PrayerUtils.setHourMinute(ishaCalendar, prayerTimes.getIsha().getHourOfDay(), prayerTimes.getIsha().getMinuteOfHour());

        // For method 8, fixed per-prayer minute offsets from resources are added before the user's
        // own offsets.
        if (preferencesStore.getTypeCalculPrayerTimes() == 8)
        {

            fajrCalendar.add(Calendar.MINUTE, context.getResources()
                    .getInteger(R.integer.adjust_prayer_time_fajr_in_morroco));
            chorouqCalendar.add(Calendar.MINUTE, context.getResources()
                    .getInteger(R.integer.adjust_prayer_time_chorouq_in_morroco));
            dohrCalendar.add(Calendar.MINUTE, context.getResources()
                    .getInteger(R.integer.adjust_prayer_time_dohr_in_morroco));
            asrCalendar.add(Calendar.MINUTE, context.getResources()
                    .getInteger(R.integer.adjust_prayer_time_asr_in_morroco));
            maghribCalendar.add(Calendar.MINUTE, context.getResources()
                    .getInteger(R.integer.adjust_prayer_time_maghrib_in_morroco));
            ishaCalendar.add(Calendar.MINUTE, context.getResources()
                    .getInteger(R.integer.adjust_prayer_time_isha_in_morroco));
        }

        // User offsets are added in minutes; Calendar.add moves the date as well when a result
        // crosses midnight.
        fajrCalendar.add(Calendar.MINUTE, preferencesStore.getAddToFajr());
        chorouqCalendar.add(Calendar.MINUTE, preferencesStore.getAddToChorouq());
        dohrCalendar.add(Calendar.MINUTE, preferencesStore.getAddToDohr());
        asrCalendar.add(Calendar.MINUTE, preferencesStore.getAddToAsr());
        maghribCalendar.add(Calendar.MINUTE, preferencesStore.getAddToMaghrib());
        ishaCalendar.add(Calendar.MINUTE, preferencesStore.getAddToIshaa());

        // Fix for high latitude cities: cap maghrib at 22:00, and use maghrib instead of isha when
        // isha is before maghrib or at 23:00 or later.
        boolean hmdCase = false;
        // Inclusive band; it runs after all offsets, so it sees the adjusted times.
        if (preferencesStore.getLocationLatitude() >= 48.6 && preferencesStore.getLocationLatitude() <= 66.6)
        {

            if (maghribCalendar.get(Calendar.HOUR_OF_DAY) >= 22)
            {
                // A fresh instance is used, so the date is today and the milliseconds come from
                // now.
                maghribCalendar = Calendar.getInstance(TimeZone.getDefault());
                maghribCalendar.set(Calendar.HOUR_OF_DAY, 22);
                maghribCalendar.set(Calendar.MINUTE, 00);
                maghribCalendar.set(Calendar.SECOND, 00);
            }

            // For example, maghrib capped at 22:00 with isha at 23:10 turns isha into a copy of
            // maghrib, and hmdCase then keeps isha out of the search below.
            if (maghribCalendar.after(ishaCalendar) || ishaCalendar.get(Calendar.HOUR_OF_DAY) >= 23)
            {
                ishaCalendar = (Calendar) maghribCalendar.clone();
                hmdCase = true;
            }
        }


        // This covers isha rolled past midnight by an offset, for example isha 00:30 against fajr
        // 04:00 on the same date.
        if (fajrCalendar.after(ishaCalendar))
        {
            ishaCalendar = (Calendar) maghribCalendar.clone();
            hmdCase = true;
        }

        // Adjust prayer time before athan starts
        if (isJomoaa && preferencesStore.isUseAthanJomoaBeforeXMinutes())
        {
            // On Friday this resource offset replaces the general one for dohr when the jomoa
            // option is set.
            dohrCalendar.add(Calendar.MINUTE, context.getResources().getInteger(R.integer.use_athan_jomoa_before_x_minutes));
        }

        if (preferencesStore.isUseAthanBeforeXMinutes())
        {
            fajrCalendar.add(Calendar.MINUTE, context.getResources().getInteger(R.integer.use_athan_before_x_minutes));
            chorouqCalendar.add(Calendar.MINUTE, context.getResources().getInteger(R.integer.use_athan_before_x_minutes));
            // Stops dohr from getting both the jomoa offset and the general offset on Friday.
            if (!isJomoaa || !preferencesStore.isUseAthanJomoaBeforeXMinutes())
                dohrCalendar.add(Calendar.MINUTE, context.getResources().getInteger(R.integer.use_athan_before_x_minutes));
            asrCalendar.add(Calendar.MINUTE, context.getResources().getInteger(R.integer.use_athan_before_x_minutes));
            maghribCalendar.add(Calendar.MINUTE, context.getResources().getInteger(R.integer.use_athan_before_x_minutes));
            ishaCalendar.add(Calendar.MINUTE, context.getResources().getInteger(R.integer.use_athan_before_x_minutes));
        }

        // If no slot matches, the block further down picks tomorrow's fajr and resets the index to
        // 0.
        boolean foundNextAthan = false;
        int prayerIndex = 0;

        // Find time for the next athan
        if (todayDate.before(fajrCalendar))
        {
            // The checks run in prayer order and use strict before/after. Indices used here are 0,
            // 1, 2, 3, 5 and 6; 4 is never produced.
            nextAthanCalendar = fajrCalendar;
            foundNextAthan = true;
            prayerIndex = 0;
        }

        if (todayDate.after(fajrCalendar) && todayDate.before(chorouqCalendar))
        {
            nextAthanCalendar = chorouqCalendar;
            foundNextAthan = true;
            prayerIndex = 1;
        }

        if (todayDate.after(chorouqCalendar) && todayDate.before(dohrCalendar))
        {
            nextAthanCalendar = dohrCalendar;
            foundNextAthan = true;
            prayerIndex = 2;
        }

        if (todayDate.after(dohrCalendar) && todayDate.before(asrCalendar))
        {
            nextAthanCalendar = asrCalendar;
            foundNextAthan = true;
            prayerIndex = 3;
        }

        if (todayDate.after(asrCalendar) && todayDate.before(maghribCalendar))
        {
            nextAthanCalendar = maghribCalendar;
            foundNextAthan = true;
            prayerIndex = 5;
        }

        // When isha was replaced by maghrib, this slot is skipped, and a time after maghrib falls
        // through to tomorrow's fajr.
        if (!hmdCase && todayDate.after(maghribCalendar) && todayDate.before(ishaCalendar))
        {
            nextAthanCalendar = ishaCalendar;
            foundNextAthan = true;
            prayerIndex = 6;
        }

        // if not found then compute the fajr for tomorrow
        if (!foundNextAthan)
        {
            // Starts from now plus one day, so the date rolls over month and year ends correctly.
            nextAthanCalendar = Calendar.getInstance(TimeZone.getDefault());
            nextAthanCalendar.setTimeInMillis(System.currentTimeMillis());
            nextAthanCalendar.add(Calendar.DAY_OF_YEAR, 1);

            PrayerTimes tomorrowPrayerTimes = PrayerTimes.getInstance();
            tomorrowPrayerTimes.setDate(nextAthanCalendar.get(Calendar.YEAR), nextAthanCalendar.get(Calendar.MONTH) + 1, nextAthanCalendar.get(Calendar.DAY_OF_MONTH));
            tomorrowPrayerTimes.setLocation(latitude, longitude);
            tomorrowPrayerTimes.setTimeZone(timezone);
            tomorrowPrayerTimes.setCalculationMethod(preferencesStore.getTypeCalculPrayerTimes());

            if (preferencesStore.getTypeCalculJuristicPrayerTimes() == 1)
            {
                tomorrowPrayerTimes.setJuristicMethod(1);
            }
            else
            {
                tomorrowPrayerTimes.setJuristicMethod(0);
            }

            tomorrowPrayerTimes.calculate();
            // A null fajr leaves the time at now plus one day before the offsets are added.
            if (tomorrowPrayerTimes.getFajr() != null)
                PrayerUtils.setHourMinute(nextAthanCalendar, tomorrowPrayerTimes.getFajr().getHourOfDay(), tomorrowPrayerTimes.getFajr().getMinuteOfHour());

            // The same offset order is used as for today: method 8 offset first, then the user's
            // fajr offset, then the before-X offset.
            if (preferencesStore.getTypeCalculPrayerTimes() == 8)
            {
                nextAthanCalendar.add(Calendar.MINUTE,
                        context.getResources().getInteger(R.integer.adjust_prayer_time_fajr_in_morroco));
            }
            nextAthanCalendar.add(Calendar.MINUTE, preferencesStore.getAddToFajr());

            if (preferencesStore.isUseAthanBeforeXMinutes())
            {
                nextAthanCalendar.add(Calendar.MINUTE, context.getResources().getInteger(R.integer.use_athan_before_x_minutes));
            }
            prayerIndex = 0;
        }

        // The stored time matches the TAG_EXTRA_PRAYER_TIME extra written below.
        preferencesStore.setLastPrayerTime(nextAthanCalendar.getTimeInMillis());

        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putInt("TAG_EXTRA_PRAYER_INDEX", prayerIndex);
        extras.putBoolean("TAG_EXTRA_PRAYER_ISJOMOAA", isJomoaa);
        extras.putLong("TAG_EXTRA_PRAYER_TIME", nextAthanCalendar.getTimeInMillis());

        // Delay in ms from the moment the search started; asr at 15:30 seen at 12:00 gives
        // 12,600,000.
        long jobDelay = nextAthanCalendar.getTimeInMillis() - todayDate.getTimeInMillis();
        JobRequest.Builder job = new JobRequest.Builder("TAG_ALARM_JOB");
        // An exact job, so the two-minute check in onRunJob normally passes.
        job.setExact(jobDelay);
        job.setExtras(extras);
        job.build().schedule();

        ComponentName receiver = new ComponentName(context, DeviceReceiver.class);
        PackageManager pm = context.getPackageManager();
        // Turned back on only after a job is scheduled, undoing disableReceiver.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
