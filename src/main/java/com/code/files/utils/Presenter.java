/*
 * Loads home, yojna, ad and news listings from the remote API returned by Methods.getApi(), and
 * reports the outcome to a listener. Each instance is built with exactly one listener, and only
 * the matching fetch method should be called, because the other three listener fields stay null.
 * Every fetch follows the same order: showLoading, then an asynchronous Retrofit enqueue, then
 * hideLoading inside the callback, followed by either setListing or onErrorLoading. Each request
 * passes a fixed endpoint name and BuildConfig.API_KEY.
 */
package com.code.files.utils;

import com.code.files.BuildConfig;
import com.code.files.interfaces.AdsListener;
import com.code.files.interfaces.HomeListener;
import com.code.files.interfaces.NewsListener;
import com.code.files.interfaces.YojnaListener;
import com.code.files.models.Ads;
import com.code.files.models.Home;
import com.code.files.models.News;
import com.code.files.models.Yojna;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Presenter {


    /**
     * Exactly one of these four fields is non-null, whichever the chosen constructor assigned.
     */
    HomeListener homeListener;
    YojnaListener yojnaListener;
    AdsListener adsListener;
    NewsListener newsListener;

    public Presenter(HomeListener homeListener) {
        this.homeListener = homeListener;
    }

    public Presenter(YojnaListener yojnaListener) {
        this.yojnaListener = yojnaListener;
    }

    public Presenter(AdsListener adsListener) {
        this.adsListener = adsListener;
    }

    public Presenter(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    /**
     * Returns at once; the result arrives later through homeListener.
     */
    public void getHomeDashboard() {
        homeListener.showLoading();
        Methods.getApi().getHome("home", BuildConfig.API_KEY).enqueue(new Callback<List<Home>>() {
            @Override
            public void onResponse(Call<List<Home>> call, Response<List<Home>> response) {
                // hideLoading runs before either branch, so the loading state is cleared on
                // success and on HTTP errors alike.
                homeListener.hideLoading();
                // isSuccessful means a 2xx status. A 2xx reply with no body, such as a 204, still
                // takes the error branch, with the HTTP status message as its text.
                if (response.isSuccessful() && response.body() != null) {
                    homeListener.setListing(response.body());
                } else {
                    homeListener.onErrorLoading(response.message());
                }
            }

            // Runs when no usable response is received, for example a network error or a body that
            // cannot be parsed. The Throwable is dropped and a fixed text is shown instead.
            @Override
            public void onFailure(Call<List<Home>> call, Throwable t) {
                homeListener.hideLoading();
                homeListener.onErrorLoading("Please try again..");
            }
        });
    }

    /**
     * Works the same way as getHomeDashboard, but with the "yojna" endpoint and yojnaListener.
     */
    public void getYojna() {
        yojnaListener.showLoading();
        Methods.getApi().getYojna("yojna", BuildConfig.API_KEY).enqueue(new Callback<List<Yojna>>() {
            @Override
            public void onResponse(Call<List<Yojna>> call, Response<List<Yojna>> response) {
                yojnaListener.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    yojnaListener.setListing(response.body());
                } else {
                    yojnaListener.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Yojna>> call, Throwable t) {
                yojnaListener.hideLoading();
                yojnaListener.onErrorLoading("Please try again..");
            }
        });
    }

    /**
     * Works the same way as getHomeDashboard, but with the "ads" endpoint and adsListener.
     */
    public void getAds() {
        adsListener.showLoading();
        Methods.getApi().getAds("ads", BuildConfig.API_KEY).enqueue(new Callback<List<Ads>>() {
            @Override
            public void onResponse(Call<List<Ads>> call, Response<List<Ads>> response) {
                adsListener.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    adsListener.setListing(response.body());
                } else {
                    adsListener.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Ads>> call, Throwable t) {
                adsListener.hideLoading();
                adsListener.onErrorLoading("Please try again..");
            }
        });
    }


    /**
     * createdAt is sent only when isRelated is true; otherwise it is ignored.
     */
    public void getNews(boolean isRelated, int createdAt) {
        newsListener.showLoading();
        // This Call is only a default. When isRelated is true it is replaced before enqueue, and a
        // Retrofit Call sends nothing until it is enqueued or executed, so only one request goes
        // out.
        Call<List<News>> call = Methods.getApi().getNews("news", BuildConfig.API_KEY);
        if (isRelated)
            call = Methods.getApi().getRelatedNews("news", "related", createdAt, BuildConfig.API_KEY);

        call.enqueue(new Callback<List<News>>() {
            @Override
            public void onResponse(Call<List<News>> call, Response<List<News>> response) {
                // Both the plain and the related news requests deliver their results through this
                // single callback.
                newsListener.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    newsListener.setListing(response.body());
                } else {
                    newsListener.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<News>> call, Throwable t) {
                newsListener.hideLoading();
                newsListener.onErrorLoading("Please try again..");
            }
        });
    }


}
