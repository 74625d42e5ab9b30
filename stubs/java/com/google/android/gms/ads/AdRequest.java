// Stand-in for Google Mobile Ads: an ad request (the stand-in sends none to any server).
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
