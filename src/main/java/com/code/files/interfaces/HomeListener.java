/*
 * Callbacks a screen receives for a home request: loading on and off, a failure message, or the
 * list.
 */
package com.code.files.interfaces;

import com.code.files.models.Home;

import java.util.List;

/**
 * Presenter's callbacks for the home request.
 */
public interface HomeListener {
    void showLoading();

    void hideLoading();

    void onErrorLoading(String message);

    void setListing(List<Home> list);
}
