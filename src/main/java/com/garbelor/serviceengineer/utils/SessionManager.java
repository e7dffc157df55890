/*
 * Wraps one private SharedPreferences file holding login state, auth token, email, mobile, user
 * type, language choice and a JSON-encoded language list. A single Editor is created in the
 * constructor and reused by every setter. Each setter commits at once, so values are on disk when
 * it returns. Getters read straight from the preferences, falling back to fixed defaults when a
 * key was never written.
 */
package com.garbelor.serviceengineer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbelor.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SessionManager {
    // Shared Preferences reference
    private final SharedPreferences sharedPreferences;

    /**
     * Kept so getLanguage can read its default from app resources.
     */
    private Context mContext;

    // Editor reference for Shared preferences
    private SharedPreferences.Editor editor;

    // Sharedpref file name
    private static final String PREFERENCE_NAME = "Livguardble";

    // All Shared Preferences Keys
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String IS_LOGGED_IN = "isLoggedIn";
    private static final String IS_LANGUAGE_CHOSEN = "isLanguageChosen";
    private static final String AUTH_TOKEN_ID = "authTokenId";
    private static final String EMAIL = "email";
    private static final String MOBILE = "mobile";
    private static final String LANGUAGE = "language";
    private static final String USER_TYPE = "userType";
    private static final String LIST_LANGUAGES = "listLanguages";

    // Shared pref mode
    private static final int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Constructor
    public SessionManager(Context context) {
        mContext = context;
        // Only this app can read the file.
        sharedPreferences = mContext.getSharedPreferences(PREFERENCE_NAME, PRIVATE_MODE);
        // All setters share this one editor. A setter that commits can also write any change still
        // pending from elsewhere on the same editor.
        editor = sharedPreferences.edit();
    }

    /**
     * Logs out by removing only the token and login flag. Email, mobile, user type, language and
     * first-launch flag survive, and getIsLoggedIn then reports false.
     */
    public void clearSessionValues() {
        editor.remove(AUTH_TOKEN_ID);
        editor.remove(IS_LOGGED_IN);
        editor.commit();
    }
    /** Getter methods */

    public String getAuthTokenId() {
        return sharedPreferences.getString(AUTH_TOKEN_ID, null);
    }

    public String getEmail() {
        return sharedPreferences.getString(EMAIL, null);
    }

    public boolean getIsLanguageChosen() {
        return sharedPreferences.getBoolean(IS_LANGUAGE_CHOSEN, false);
    }

    public boolean getIsLoggedIn() {
        return sharedPreferences.getBoolean(IS_LOGGED_IN, false);
    }

    public String getLanguage() {
        // When no language was saved, returns the app's default_language string resource rather
        // than null.
        return sharedPreferences.getString(LANGUAGE, mContext.getResources().getString(R.string.default_language));
    }

    public ArrayList<String> getLanguagesList() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(LIST_LANGUAGES, null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        // If no list was ever saved, json is null and Gson returns null, so callers must handle a
        // null list.
        return gson.fromJson(json, type);

    }

    public String getMobile() {
        return sharedPreferences.getString(MOBILE, null);
    }

    public String getUserType() {
        return sharedPreferences.getString(USER_TYPE, null);
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstTimeLaunch(false) is stored.
        return sharedPreferences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    /** Setter methods*/


    public void setAuthTokenId(String authTokenId) {
        editor.putString(AUTH_TOKEN_ID, authTokenId);
        editor.commit();
    }

    public void setEmail(String email) {
        editor.putString(EMAIL, email);
        editor.commit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public void setIsLanguageChosen(boolean isLanguageChosen) {
        editor.putBoolean(IS_LANGUAGE_CHOSEN, isLanguageChosen);
        editor.commit();
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        editor.putBoolean(IS_LOGGED_IN, isLoggedIn);
        editor.commit();
    }

    public void setLanguage(String language) {
        editor.putString(LANGUAGE, language);
        editor.commit();
    }

    /**
     * Stores the list as a JSON string, for example ["en","hi"], which getLanguagesList turns back
     * into an ArrayList.
     */
    public void setLanguagesList(ArrayList<String> listLanguages) {
        Gson gson = new Gson();
        String json = gson.toJson(listLanguages);
        editor.putString(LIST_LANGUAGES, json);
        editor.commit();

    }

    public void setMobile(String mobile) {
        editor.putString(MOBILE, mobile);
        editor.commit();
    }

    public void setUserType(String userType) {
        editor.putString(USER_TYPE, userType);
        editor.commit();
    }
}
