/*
 * Mutable static values shared across the process, plus a helper that logs a Firebase Analytics
 * event. None of these statics are persisted, so they reset whenever the process restarts.
 */
package com.garbelor.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AppConstant {
    public static String ACCESS_TOKEN = "access_token";
    public static WifiManager manager ;
    public static String TEMP_SN = "";
    public static boolean invertorMode = false;
    /**
     * Every call sends the same three fixed bundle values, so logged events differ only by the
     * name passed in.
     */
    public static void trackButtonClick(Context context, String buttonName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle itemBundle = new Bundle();
        itemBundle.putString("First_Category", "First_catValue");
        itemBundle.putString("sub_Cat", "sub_CatValue");
        itemBundle.putLong("item_name", 1);
        mFirebaseAnalytics.logEvent(buttonName, itemBundle);
    }
}
