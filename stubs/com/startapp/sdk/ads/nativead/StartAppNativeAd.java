/*
 * getTitle and getDescription return null instead of text from a received ad.
 */
package com.startapp.sdk.ads.nativead;

import android.content.Context;

/**
 * Stand-in for StartApp's native ad (its SDK is not served): it has no ad, so onReceived never
 * runs and the texts stay empty.
 */
public class StartAppNativeAd {

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(Runnable onReceived) {
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }
}
