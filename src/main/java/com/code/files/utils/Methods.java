/*
 * Static helpers that the screens share, plus an instance form of the network check bound to a
 * context. The API client and the Picasso instance are built on first use and then reused for the
 * life of the process, so the server address is read only once.
 */
package com.code.files.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.code.files.BuildConfig;
import com.code.files.R;
import com.squareup.picasso.Picasso;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers shared by the screens: network state, the action bar, images, the server API and the
 * drawer's mail, rate and share actions.
 */
public class Methods {

    /**
     * The system property that points the app at another server, such as the stand-in on this
     * machine; without it the app asks BuildConfig.SERVER_URL.
     */
    public static final String SERVER_URL_SETTING = "app.server.url";
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;

    /**
     * Filled on the first getApi call, so a later change to the server setting has no effect.
     */
    static ApiInterface api;
    private static Picasso picasso;
    private final Context context;

    public Methods(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which reads as unavailable
        // here.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static ActionBar getActionBar(Activity activity) {
        // The cast throws ClassCastException for an activity that is not an AppCompatActivity, and
        // the bar is null when the activity has none.
        return ((AppCompatActivity) activity).getSupportActionBar();
    }

    public static void loadImage(ImageView imageView, String url) {
        // Built from a context rather than Picasso.get(), which needs Picasso's content provider.
        if (picasso == null) {
            // The application context keeps the shared Picasso from holding on to the activity of
            // the first image.
            picasso = new Picasso.Builder(imageView.getContext().getApplicationContext()).build();
        }
        // into() loads asynchronously and tracks the target view, so a reused ImageView ends up
        // with the image of its newest url.
        picasso.load(url).into(imageView);
    }

    public static ApiInterface getApi() {
        if (api == null) {
            // Retrofit needs a base URL ending in a slash or it throws, and the relative paths of
            // ApiInterface are resolved against that URL.
            api = new Retrofit.Builder()
                    .baseUrl(System.getProperty(SERVER_URL_SETTING, BuildConfig.SERVER_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers come on the main thread, as Retrofit does by itself only on Dalvik.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiInterface.class);
        }
        return api;
    }

    public static void sendEmail(Activity activity) {
        // mailto with ACTION_SENDTO narrows the chooser to mail apps, and the about_us_email_text
        // string is the recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.about_us_email_text)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback)));
    }

    public static void ratePlayStore(Activity activity) {
        try {
            // The market scheme opens the store app; with none installed, startActivity throws
            // ActivityNotFoundException and the store's web page opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL)));
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the share_app_text string, then a newline, then the store page
        // address.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text) + "\n" + STORE_URL);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)));
    }
}
