// Stand-in for Google Mobile Ads: an ad load error (the stand-in ads always load).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private LoadAdError() {
    }
}
