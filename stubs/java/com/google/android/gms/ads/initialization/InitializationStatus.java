// Stand-in for Google Mobile Ads: the state handed over when initialization is complete.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
