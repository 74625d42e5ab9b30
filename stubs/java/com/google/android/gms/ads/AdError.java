// Stand-in for Google Mobile Ads: an ad error (the stand-in ads never fail).
package com.google.android.gms.ads;

public class AdError {
    AdError() {
    }
}
