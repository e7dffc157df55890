/*
 * Only the (Context, AttributeSet) constructor exists, so it is created by layout inflation rather
 * than in code.
 */
package com.garbelor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the privacy policy and terms pages.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
