/*
 * Callbacks a screen receives for an ads request: loading on and off, a failure message, or the
 * list.
 */
package com.code.files.interfaces;

import com.code.files.models.Ads;

import java.util.List;

/**
 * Presenter's callbacks for the ads request.
 */
public interface AdsListener {
    void showLoading();

    void hideLoading();

    void onErrorLoading(String message);

    void setListing(List<Ads> list);
}
