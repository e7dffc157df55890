package com.garbelor.api;

import android.app.Application;
import android.text.TextUtils;

import o1.k_2;
import o1.l_2;

import p1.g_2;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private l_2 mRequestQueue;



    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment has run.
        mInstance = this;

    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * The queue is created from the application context on the first call and reused after that.
     */
    public l_2 getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = g_2.a(getApplicationContext());
        }

        return mRequestQueue;
    }

    public <T> void addToRequestQueue(k_2<T> req, String tag) {
        // A null or empty tag falls back to TAG, because TextUtils.isEmpty is true for both.
        req.h0(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(req);
    }

    public <T> void addToRequestQueue(k_2<T> req) {
        req.h0(TAG);
        getRequestQueue().a(req);
    }

    /**
     * Does nothing if getRequestQueue has never been called.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.b(tag);
        }
    }
}
