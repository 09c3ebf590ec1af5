/*
 * Nothing here contacts a network; destroy only drops child views.
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for StartApp's banner (its SDK is not served): a plain view that never gets an ad,
 * so it hides itself when asked to load one.
 */
public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }

    public void loadAd() {
        setVisibility(View.GONE);
    }

    public void destroy() {
        removeAllViews();
    }
}
