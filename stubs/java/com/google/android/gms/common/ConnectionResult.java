// Stand-in for Google Play services common: the result codes compared against
// GoogleApiAvailability.isGooglePlayServicesAvailable.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
}
