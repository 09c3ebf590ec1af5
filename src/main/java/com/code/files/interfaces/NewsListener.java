/*
 * Callbacks a screen receives for a news request: loading on and off, a failure message, or the
 * list.
 */
package com.code.files.interfaces;

import com.code.files.models.News;

import java.util.List;

/**
 * Presenter's callbacks for the news request.
 */
public interface NewsListener {
    void showLoading();

    void hideLoading();

    void onErrorLoading(String message);

    void setListing(List<News> list);
}
