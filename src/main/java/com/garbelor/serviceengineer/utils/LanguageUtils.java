/*
 * Changes the app's language at run time by rewriting the locale in a context's resource
 * configuration.
 */
package com.garbelor.serviceengineer.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Private, so the class is used only through its static method.
     */
    private LanguageUtils() {
    }

    /**
     * Switches the default locale and the context's resources to the language code ("en", "hi").
     * Views already shown keep their text; callers recreate the activity to see the change.
     */
    public static void setLocale(Context context, String code) {
        // Builds a language-only locale, with no country or variant; "hi" gives the locale for
        // Hindi.
        Locale locale = new Locale(code);
        // Also changes the process-wide default that locale-less formatting and parsing use.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Updates this Resources object in place, so later string lookups through it use the new
        // language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
