/*
 * Static wrapper over two private SharedPreferences files: the main file named by PREF_NAME and a
 * second file named by PREF_STORE_VALUE. Readers return the caller's default (0 for
 * readIntegerStored) when a key is missing. Every writer commits synchronously, so the value is on
 * disk when the call returns. removeAll clears only the main file, and removeStored clears only
 * the second.
 */
package com.garbelor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class CustomPreference {

    // Field Name
    public static final String PREF_NAME = "SMART_INVERTER";
    /**
     * USERNAME and CRM_USERNAME share the key "username", CRM_ADDRESS and ADDRESS share "address",
     * and USERID and USERTYPE share "user_id". Writing through one constant therefore overwrites
     * the value read through the other.
     */
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String DEVICE_ID = "device_id";
    public static final String CRM_CUSTID = "customer_id";
    public static final String CRM_USERNAME = "username";
    public static final String CRM_ADDRESS = "address";
    public static final String CRM_AREA = "area";
    public static final String CRM_STATE = "state";
    public static final String CRM_CITY = "city";
    public static final String CRM_DISTRICT = "district";
    public static final String CRM_PIN = "pincode";
    public static final String MOBILE_NUMBER = "mobile_no";
    public static final String EMAIL = "email";
    public static final String REM_PASS = "REM_PASS";
    public static final String ADDRESS = "address";
    /**
     * This key is "Access_token", which differs in case from AppConstant.ACCESS_TOKEN,
     * "access_token". SharedPreferences keys are case-sensitive.
     */
    public static final String ACCESS_TOKEN = "Access_token";
    public static final String USERID = "user_id";
    public static final String label = "label";
    public static final String PRODUCT_NO = "prod_no";
    public static final String PRODUCT_USER_ID = "prod_user_id";
    public static final String JS_CASE_ID = "js_case_id";
    public static final String ALERT_TIME = "alert_time";
    public static final String PRODUCT_TYPE = "product_type";
    public static final String ASSET_NO = "asset_no";
    public static final String WIFIName = "wifiname";
    public static final String JOB_SHEET = "jobsheet_number";
    public static final String USERTYPE = "user_id";

    /**
     * IS_MOBILE_DATA, isDetailsScreen and invertorMode all have the value "false". Used as keys,
     * they read and write the same entry.
     */
    public static final String IS_MOBILE_DATA="false";
    public static final String IMAGE_FILE_NAME="file_name";
    public static final String LOCAL_IMAGE = "local_image_path";
    /**
     * Is_First_Tym and subscribe are mutable in-memory flags, not stored preferences. They return
     * to their initial values when the process restarts.
     */
    public static Boolean Is_First_Tym = false;
    public static final String INVERTER_SERIAL_NO = "INVERTER_SERIAL_NO";
    public static final String Vacation = "vacation";
    public static final String STATION_ID = "STATION_ID";


    public static final String ChargingCurrent = "chargingcur";
    public static final String isDetailsScreen = "false";
    public static final String invertorMode="false";

    public static final String LOW="low";
    public static Boolean subscribe=true;

    public static final String production="production";

    public static final String BEEP = "beep";

    /**
     * MODE_PRIVATE limits both files to this app.
     */
    public static final Integer MODE = Context.MODE_PRIVATE;

    //Getting Shared Preference

    public static final String PREF_STORE_VALUE = "Value_Store";
    /**
     * getSharedPreferences returns the same cached instance for a given name, so repeated calls do
     * not reload the file.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, MODE);
    }

    public static SharedPreferences getPreferencesStored(Context context) {
        return context.getSharedPreferences(PREF_STORE_VALUE, MODE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static SharedPreferences.Editor getEditorStored(Context context) {
        return getPreferencesStored(context).edit();
    }

    // Reading from Shared Preference
    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static int readInteger(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    /**
     * Defaults to 0, so a missing key cannot be told apart from a stored 0.
     */
    public static int readIntegerStored(Context context, String key) {
        Log.e("Value in pereference6", "= :");
        return getPreferencesStored(context).getInt(key, 0);
    }

    public static long readLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static float readFloat(Context context, String key, float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }

    /**
     * getString throws ClassCastException if the key holds a non-string value, for example one
     * written by writeInteger.
     */
    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static String readStringStored(Context context, String key, String defValue) {
        return getPreferencesStored(context).getString(key, defValue);
    }

    // Writing to Shared Preference
    public static void writeBoolean(Context context, String key, boolean value) {
        // commit writes to disk on the calling thread and returns a success flag, which is ignored
        // here.
        getEditor(context).putBoolean(key, value).commit();
    }

    public static void writeInteger(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static void writeIntegerStored(Context context, String key, int value) {
        getEditorStored(context).putInt(key, value).commit();
        Log.e("Value in pereference5", "= :" + value);
    }

    public static void writeLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    public static void writeFloat(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();
    }

    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static void writeStringStored(Context context, String key, String value) {
        getEditorStored(context).putString(key, value).commit();
    }

    /**
     * Clears every key in the main file only; values in the PREF_STORE_VALUE file survive.
     */
    public static void removeAll(Context context) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.clear().commit();
    }

    public static void removeStored(Context context) {
        SharedPreferences.Editor edit = getEditorStored(context);
        edit.clear().commit();
    }

    /**
     * The removal takes effect only once commit runs on the same editor.
     */
    public static void removeKey(Context context, String key) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.remove(key);
        edit.commit();
    }

}
