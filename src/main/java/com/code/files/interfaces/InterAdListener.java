/*
 * With a single method, a caller can pass a lambda to the AdsManager constructor.
 */
package com.code.files.interfaces;

/**
 * Called by AdsManager once its interstitial step is over, with the value the click passed in.
 */
public interface InterAdListener {
    void onClick(String value);
}
