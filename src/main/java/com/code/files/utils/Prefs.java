/*
 * Stores and reads small values in the app's private SharedPreferences. One boolean subscription
 * flag lives in a fixed preferences file, and integer values live in caller-named files under
 * caller-named keys. Every write is committed before the method returns.
 */
package com.code.files.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * commit() writes synchronously and returns whether the write succeeded.
 */
public class Prefs {

    /**
     * Not used in this class; callers can pass it as the file name for the PDF page methods.
     */
    public final static String SAVED_PDF_PAGES = "saved_pdf_pages_prefs";
    public final static String FCM_PREFS = "fcm_prefs";
    public final static String FCM_SUBSCRIPTION = "fcm_subscription";

    public static boolean setSubscribed(Context context, Boolean isSubscribed) {
        SharedPreferences prefs = context.getSharedPreferences(FCM_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(FCM_SUBSCRIPTION, isSubscribed);
        return editor.commit();
    }

    public static Boolean isSubscribed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FCM_PREFS, Context.MODE_PRIVATE);
        // Returns false until setSubscribed has stored a value.
        return prefs.getBoolean(FCM_SUBSCRIPTION, false);
    }


    /**
     * The key argument picks the preferences file and pKey picks the entry inside it, so the same
     * pKey in two files holds two separate values.
     */
    public static boolean setPreferenceOfPDF(Context context, String key, String pKey, int value) {
        SharedPreferences prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(pKey, value);
        return editor.commit();
    }


    /**
     * Returns defValue when pKey is absent from the file named by key.
     */
    public static int getPreferenceOfPDF(Context context, String key, String pKey, int defValue) {
        SharedPreferences prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return prefs.getInt(pKey, defValue);
    }

}
