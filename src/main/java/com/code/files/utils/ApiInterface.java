/*
 * Declares the GET requests that Retrofit turns into calls: the request argument becomes the path,
 * the key goes out as the api_key query parameter, and Gson reads the JSON array answer into a
 * list.
 */
package com.code.files.utils;

import com.code.files.models.Ads;
import com.code.files.models.Home;
import com.code.files.models.News;
import com.code.files.models.Yojna;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app server's requests, relative to the base URL that Methods.getApi() gives Retrofit.
 */
public interface ApiInterface {

    /**
     * The request value is URL-encoded into one path segment, so a slash in it is escaped and does
     * not add a level.
     */
    @GET("{request}")
    Call<List<Home>> getHome(@Path("request") String request, @Query("api_key") String apiKey);

    @GET("{request}")
    Call<List<Yojna>> getYojna(@Path("request") String request, @Query("api_key") String apiKey);

    @GET("{request}")
    Call<List<Ads>> getAds(@Path("request") String request, @Query("api_key") String apiKey);

    @GET("{request}")
    Call<List<News>> getNews(@Path("request") String request, @Query("api_key") String apiKey);

    /**
     * A second path segment plus the id query, so getRelatedNews("a", "b", 5, "k") asks for
     * a/b?id=5&api_key=k.
     */
    @GET("{request}/{type}")
    Call<List<News>> getRelatedNews(@Path("request") String request, @Path("type") String type,
                                    @Query("id") int id, @Query("api_key") String apiKey);
}
