/*
 * Looks up the views of the news detail layout once, right after inflation, and keeps them in
 * final fields. A screen can then reach each view without its own findViewById calls. The private
 * constructor leaves inflate() as the only way to build one, and getRoot() returns the inflated
 * tree the fields were found in.
 */
package com.code.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;

/**
 * View binding of layout activity_news_detail, written as the build tool would generate it.
 */
public final class ActivityNewsDetailBinding {

    private final View rootView;
    public final TextView newsTitle;
    public final TextView newsDate;
    public final ImageView newsImg;
    public final NestedScrollView nestedScrollView;
    public final WebView mWebView;
    public final FrameLayout adContainerView;
    public final FrameLayout adContainerViewNative;
    public final ProgressBar progressBar;
    public final LinearLayout lytRelated;
    public final RecyclerView recyclerView;

    private ActivityNewsDetailBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole inflated tree, and an id missing from the layout leaves
        // its field null instead of failing here.
        newsTitle = rootView.findViewById(R.id.newsTitle);
        newsDate = rootView.findViewById(R.id.newsDate);
        newsImg = rootView.findViewById(R.id.newsImg);
        nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
        mWebView = rootView.findViewById(R.id.mWebView);
        adContainerView = rootView.findViewById(R.id.adContainerView);
        adContainerViewNative = rootView.findViewById(R.id.adContainerViewNative);
        progressBar = rootView.findViewById(R.id.progressBar);
        lytRelated = rootView.findViewById(R.id.lytRelated);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from its XML at inflation, and
        // the view stays unattached for the caller to place.
        return new ActivityNewsDetailBinding(inflater.inflate(R.layout.activity_news_detail, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
