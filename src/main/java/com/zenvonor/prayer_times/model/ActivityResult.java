/*
 * Holds the request code, result code and Intent of an activity result together; they are set only
 * in the constructor and have no setters.
 */
package com.zenvonor.prayer_times.model;

import android.content.Intent;

/**
 * Class holding the activity result values.
 */

public class ActivityResult {

    private int requestCode;
    private int resultCode;
    private Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
