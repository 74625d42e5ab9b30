/*
 * Mutable holder of a latitude, a longitude and a separate validity flag. A new instance is at 0,0
 * with valid false until setValid is called, and the setters do not change the flag.
 */
package com.zenvonor.prayer_times.model;

/**
 * Class holding current location information.
 */

public class Coordinates {

    private float latitude;
    private float longitude;
    private boolean valid;

    public float getLatitude() { return latitude; }

    public float getLongitude() { return longitude; }

    public boolean isValid() { return valid; }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
