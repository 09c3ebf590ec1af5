/*
 * init ignores the app id and starts nothing.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for StartApp's SDK start and its interstitial (the SDK is not served): it has no ad,
 * so it is never ready, and showing it closes at once.
 */
public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void init(Context context, String appId) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Runnable onClosed) {
        onClosed.run();
    }
}
