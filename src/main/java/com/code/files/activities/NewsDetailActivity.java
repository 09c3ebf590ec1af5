/*
 * Shows one news article passed in through intent extras, plus a list of related news fetched
 * through Presenter, which reports back through the NewsListener methods. onCreate reads the
 * extras, fills the title, date and image, renders the body as HTML in a WebView, and attaches a
 * scroll listener that loads a native ad once the reader reaches the bottom. It then shows a
 * banner and requests related news with the article id. The listener callbacks toggle the progress
 * bar and either fill the related list or hide that section.
 */
package com.code.files.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.code.files.adapter.NewsAdapter;
import com.code.files.databinding.ActivityNewsDetailBinding;
import com.code.files.interfaces.NewsListener;
import com.code.files.models.News;
import com.code.files.utils.AdsManager;
import com.code.files.utils.Methods;
import com.code.files.utils.Presenter;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import java.util.List;

public class NewsDetailActivity extends AppCompatActivity implements NewsListener {

    ActivityNewsDetailBinding binding;
    String img, title, date, news;
    int id;
    /**
     * Guards the bottom-of-scroll handler so the native ad is requested at most once per activity
     * instance.
     */
    boolean isNativeAdLoaded = false;
    Presenter presenter;

    AdView bannerAdmob;
    com.facebook.ads.AdView bannerFb;
    MaxAdView maxBanner;
    Banner startAppBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new Presenter(this);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; this id is what presenter.getNews receives.
        id = intent.getIntExtra("id", 0);
        img = intent.getStringExtra("img");
        title = intent.getStringExtra("title");
        date = intent.getStringExtra("date");
        news = intent.getStringExtra("news");

        binding.newsTitle.setText(title);
        binding.newsDate.setText(date);

        Methods.loadImage(binding.newsImg, img);
        displayNews();

        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when the offset equals the content height minus the viewport
                // height; for example, 3000px of content in a 1200px view hits bottom at scrollY
                // 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i("scroller", "BOTTOM SCROLL");

                    // The flag is set before the call, so later bottom events skip loading another
                    // native ad.
                    if (!isNativeAdLoaded) {
                        isNativeAdLoaded = true;
                        updateNativeAds();
                    }
                    Log.i("scroller", "THE END");
                }

                if (scrollY > oldScrollY) {
                    Log.i("scroller", "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i("scroller", "Scroll UP");
                }

                if (scrollY == 0) {
                    Log.i("scroller", "TOP SCROLL");
                }
                if (scrollY == (v.getMeasuredHeight() - v.getChildAt(0).getMeasuredHeight())) {
                    Log.i("scroller", "BOTTOM SCROLL");
                }
            }
        });

        updateBannerAds();
        // Results come back through showLoading, hideLoading, setListing or onErrorLoading.
        presenter.getNews(true, id);
    }

    void updateBannerAds() {
        AdsManager.showBannerAd(this, bannerAdmob, bannerFb, maxBanner, startAppBanner, binding.adContainerView);
    }

    void updateNativeAds() {
        AdsManager.showNativeAd(this, binding.adContainerViewNative);
    }

    /**
     * Builds the page as a stylesheet plus the article: the style loads Open Sans from app assets,
     * justifies dark text at 16px and caps images at the container width, and the raw news HTML is
     * wrapped in a div after it.
     */
    public void displayNews() {
        // A transparent WebView lets the page background show through.
        binding.mWebView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = binding.mWebView.getSettings();
        // JavaScript is on, so scripts inside the article HTML run.
        webSettings.setJavaScriptEnabled(true);
        String font_style = "<style type=\"text/css\">" +
                "@font-face {" +
                "font-family: MyFont;" +
                "src: url(\"file:///android_asset/fonts/opensans.ttf\")" +
                "}body,* {color:#161616; font-family: MyFont; text-align: justify;}" +
                "img{max-width:100%;height:auto; border-radius: 3px;}" +
                "</style>" +
                "<style type=\"text/css\">" +
                "body{font-size:16px;}" +
                "</style>";
        String text = "<div>" + news + "</div>";
        String html_data = font_style + text;
        binding.mWebView.loadDataWithBaseURL("", html_data, "text/html", "utf-8", null);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onErrorLoading(String msg) {
        // The error message is not displayed; the related section is simply hidden.
        binding.lytRelated.setVisibility(View.GONE);
    }

    @Override
    public void setListing(List<News> newsList) {
        // An empty result hides the related section; otherwise the items go into a vertical list.
        if (newsList.isEmpty()) {
            binding.lytRelated.setVisibility(View.GONE);
        } else {
            NewsAdapter adapter = new NewsAdapter(newsList);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
