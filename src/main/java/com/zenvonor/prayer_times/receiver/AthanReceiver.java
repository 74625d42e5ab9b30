/*
 * Receives the broadcast sent when the athan notification is dismissed, and stops any athan
 * playback when the kill-me extra is true.
 */
package com.zenvonor.prayer_times.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvonor.prayer_times.service.AthanService;

public class AthanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as false, so a broadcast without it leaves playback running.
        boolean stopAthan = intent.getBooleanExtra(AthanService.TAG_ATHAN_SERVICE_KILLME, false);

        // stop athan sound now
        if (stopAthan) {
            AthanService.stopAthan();
        }
    }
}
