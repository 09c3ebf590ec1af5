/*
 * Callbacks a screen receives for a yojna request: loading on and off, a failure message, or the
 * list.
 */
package com.code.files.interfaces;

import com.code.files.models.Yojna;

import java.util.List;

/**
 * Presenter's callbacks for the yojna request.
 */
public interface YojnaListener {
    void showLoading();

    void hideLoading();

    void onErrorLoading(String message);

    void setListing(List<Yojna> list);
}
