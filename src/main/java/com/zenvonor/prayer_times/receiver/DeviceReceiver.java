/*
 * Reacts to boot, time, time zone and app-update broadcasts by scheduling the next athan alarm
 * through AthanAlarmJob. It does this only when athan is enabled in settings, and it returns early
 * for any other action. The settings are read through a context that LocaleHelper has wrapped with
 * its locale.
 */
package com.zenvonor.prayer_times.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvonor.prayer_times.alarm.AthanAlarmJob;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;

public class DeviceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context = LocaleHelper.refreshLocale(context);
        SettingsStore settings = new SettingsStore(context);
        final String action = intent.getAction();

        AthanAlarmJob pnj = new AthanAlarmJob();

        // After boot, the only check is the athan setting; disableReceiver is not called on this
        // path.
        if ((action != null) && action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (!settings.isUseAthan()) {
                return;
            }
        } else if ((action != null) && (action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_CHANGED) ||
                action.equals(Intent.ACTION_MY_PACKAGE_REPLACED))) {
            // On time, time zone or package-replaced broadcasts, disableReceiver runs before the
            // setting is checked, so it runs even when athan is off.
            pnj.disableReceiver(context);

            if (!settings.isUseAthan()) {
                return;
            }
        } else {
            return;
        }
        // Only boot and the three change actions with athan enabled reach this line.
        pnj.scheduleNextAthan(context);
    }
}
