// Stand-in for Google Play services location: only the type of LocationCallback.onLocationAvailability's
// argument; the stand-in client never reports availability changes.
package com.google.android.gms.location;

public final class LocationAvailability {
    private LocationAvailability() {
    }
}
