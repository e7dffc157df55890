/*
 * Static helpers with no state, grouped in a class that cannot be instantiated. They cover the
 * camera permission check and request, reformatting a server timestamp into local day and time
 * text, a connectivity check, and long toasts.
 */
package com.garbelor.serviceengineer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ViewUtils {

    /**
     * Passed to requestPermissions, and the activity receives the grant result tagged with this
     * code.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    private ViewUtils() {
    }

    public static boolean checkPermissionCamera(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Parses an ISO-style timestamp, shifts it by 330 minutes and returns "date time" text. A
     * parsed time of 20:00 becomes 01:30 on the following day.
     */
    public static String getSaleOfDate(String dateStr) {
        if (!TextUtils.isEmpty(dateStr)) {
            // The trailing Z is quoted as a literal, so parsing uses the device's default time
            // zone rather than treating the text as UTC.
            DateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            SimpleDateFormat formatterOut = new SimpleDateFormat("dd-MM-yyy");
            if (dateStr != null) {
                try {
                    Date date = input.parse(dateStr);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // shift by +5:30 before formatting date and time
                    cal.add(Calendar.MINUTE, 330);
                    Date time = cal.getTime();
                    String output = formatterOut.format(time);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String currentTime = sdf.format(time);
                    return output + " " + currentTime;
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Empty or null input and any parse failure all come back as an empty string, never null.
        return "";
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Every check must pass, so no active network, or one that is not connected or not
        // available, gives false.
        return (netInfo != null && netInfo.isConnected() && netInfo.isAvailable());
    }

    /**
     * Both branches issue the same camera request, so the rationale result does not change what
     * the user sees.
     */
    public static void requestPermissionCamera(Activity activity) {
        boolean canRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
        String[] permission = {Manifest.permission.CAMERA};
        if (canRequestPermission) {
            ActivityCompat.requestPermissions(activity, permission, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, permission, PERMISSION_REQUEST_CODE);
        }
    }

    public static void showToast(String msg, Context context) {
        // Always uses the long duration.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
