/*
 * Stateless static helpers used across screens: permission checks and requests, email launching
 * and validation, date and time formatting, a connectivity check, enabled or disabled view
 * styling, fragment replacement, downscaled image decoding, and toast and snackbar messages. Apart
 * from shared constants, each method works only on its arguments.
 */
package com.garbelor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommonUtils {

    /**
     * Opens a chooser for apps that handle ACTION_SEND with text/plain, filling in the recipient
     * and an empty subject and body. If no app can handle it, a short toast is shown instead of
     * letting ActivityNotFoundException escape.
     */
    public static void SendEmail(Activity context, String EmailId) {
        Intent email = new Intent(android.content.Intent.ACTION_SEND);
        email.setData(Uri.parse("mailTo:"));
        email.setType("text/plain");
        email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{EmailId});
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        email.putExtra(android.content.Intent.EXTRA_TEXT, "");

        try {
            context.startActivity(Intent.createChooser(email, "Send mail..."));
            Log.i("Finished sending email", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The whole string must match Patterns.EMAIL_ADDRESS. There is no null guard here, so a null
     * argument throws inside matcher; isValidEmail returns false instead.
     */
    public static boolean checkEmailId(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean checkPermissionCallPhone(Activity context) {
        int add = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        return add == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermissionCamera(Activity context) {
        int add = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return add == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are granted.
     */
    public static boolean checkPermissionStorage(Activity context) {
        int w = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int r = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return w == PackageManager.PERMISSION_GRANTED && r == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * PERMISSION_REQUEST_CODE and REQUEST_CODE_GALLERY have the same value, 100.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;
    public static final int REQUEST_CODE_GALLERY = 100;

    /**
     * Deletes the file only if it exists. The boolean result of delete is ignored, so a failed
     * delete goes unreported.
     */
    public static void deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
    }
    /**
     * Formats the current time in the default time zone as a 12-digit string with no separators:
     * two-digit day, month and year, then 24-hour hour, minute and second.
     */
    public static String getCurrentDate(){
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyHHmmss");
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    /**
     * Returns "" for null or empty input, and also when parsing fails, because amDate is only set
     * after a successful parse. The 'Z' in the pattern is a quoted literal, so both parsing and
     * formatting use the device time zone. The net result is the input's wall-clock time plus 5 h
     * 30 min.
     */
    public static String getSaleOfDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            String dateExpressionText = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
            SimpleDateFormat dateExpressionDate = new SimpleDateFormat(dateExpressionText);
            // "yyy" prints the full year, because SimpleDateFormat shortens the year only for
            // exactly two y's.
            SimpleDateFormat date_a = new SimpleDateFormat("dd-MM-yyy");
            String amDate = "";
            if (date != null) {
                {
                    try {
                        Date newformat = dateExpressionDate.parse(date);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(newformat);
                        // 330 minutes is 5 h 30 min; the day and HH:mm are both formatted from
                        // the shifted time, so 20:00 shows as 01:30 of the next day.
                        cal.add(Calendar.MINUTE, 330);
                        String finalTIME = new SimpleDateFormat("HH:mm").format(cal.getTime());
                        amDate = date_a.format(cal.getTime()) + " " + finalTIME;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return amDate;
        } else {
            return "";
        }
    }
    /**
     * Maps "0", "1" and "2" to status labels and returns any other value unchanged, for example
     * "5" stays "5". A null argument throws, because equals is called on it.
     */
    public static String getTestingStatus(String test_status) {
        String test_sts = test_status;
        if (test_status.equals("0")) {
            test_sts = "Ideal";
        } else if (test_status.equals("1")) {
            test_sts = "Running";
        } else if (test_status.equals("2")) {
            test_sts = "Completed";
        }
        return test_sts;
    }
    /**
     * Whole seconds since the epoch as a decimal string. For example, 1700000000123 ms becomes
     * "1700000000".
     */
    public static String getTimeStamp() {
        String milli = System.currentTimeMillis() / 1000 + "";
        return milli + "";
    }
    /**
     * Function to check internet connectivity of device
     */
    public static boolean isOnline(Context context) {
        // Returns true only when there is an active network that reports itself as both connected
        // and available. With no active network it returns false.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * Null returns false rather than throwing; any other input uses the same pattern as
     * checkEmailId.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * 0.45 dims a disabled view and 1 makes an enabled view fully opaque; setDisableState and
     * setEnableState apply these values.
     */
    public static final float ALPHA_LIGHT = 0.45f;
    public static final float ALPHA_DARK = 1;

    /**
     * Both branches make the same request, so CAMERA is requested with PERMISSION_REQUEST_CODE
     * whether or not a rationale should be shown. No rationale is displayed here.
     */
    public static void requestPermissionCamera(Activity activity) {
        boolean ok = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
        if (ok) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Whatever the rationale flags say, WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are
     * requested as two separate calls, both with PERMISSION_REQUEST_CODE.
     */
    public static void requestPermissionStorage(Activity activity) {
        boolean write_okay = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!write_okay && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }
    /**
     * Restores full opacity and turns both enabled and clickable back on, undoing setDisableState.
     */
    public static void setEnableState(View btView) {
        btView.setAlpha(ALPHA_DARK);
        btView.setEnabled(true);
        btView.setClickable(true);
    }

    public static void setDisableState(View btView) {
        btView.setAlpha(ALPHA_LIGHT);
        btView.setEnabled(false);
        btView.setClickable(false);
    }

    /**
     * Replaces whatever is in the container without adding to the back stack. Calling commit after
     * the activity has saved its state throws IllegalStateException.
     */
    public static void setFragment(Fragment fragment, FragmentActivity activity, int container) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(container, fragment);
        fragmentTransaction.commit();
    }
    /**
     * With addToStack false, popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every
     * entry, so the new fragment becomes the root. With addToStack true, the replacement is pushed
     * so Back returns to the previous fragment.
     */
    public static void setFragment(Fragment fragment, boolean addToStack, FragmentActivity activity, int container) {
        FragmentManager fManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fManager.beginTransaction();
        if (!addToStack) {
            fManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentTransaction.replace(container, fragment);
        } else {
            fragmentTransaction.replace(container, fragment);
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }
    /**
     * Decodes in two passes: the first reads only the bounds, the second decodes with the largest
     * power-of-two sample size that keeps both halved sides at least 150 px. For example,
     * 4000x3000 halves to 2000x1500, 1000x750, 500x375 and 250x187, then stops because 125 is
     * below 150, giving scale 16. A missing file returns null without logging, and any other
     * exception is printed before null is returned.
     */
    public static Bitmap reduceImageSize(File selectedMediaPath, Context context) {
        try {
            final int IMAGE_MAX_SIZE = 150;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // Find the correct scale value. It should be the power of 2.
            BitmapFactory.decodeStream(new FileInputStream(selectedMediaPath), null, o);

            int width = o.outWidth, height = o.outHeight;
            int scale = 1;
            // If the bounds pass fails, outWidth and outHeight are -1, the loop breaks at once and
            // scale stays 1.
            while (true) {
                if (width / 2 < IMAGE_MAX_SIZE
                        || height / 2 < IMAGE_MAX_SIZE) {
                    break;
                }
                width /= 2;
                height /= 2;
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            o2.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap reduceImageSize = BitmapFactory.decodeStream(new FileInputStream(selectedMediaPath), null, o2);
            return reduceImageSize;

        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Snackbar.make throws when no suitable parent view is found. That exception, or any other, is
     * printed and not rethrown.
     */
    public static void setSnackbar(View view, String text) {
        try {
            Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
            snackbar.setTextColor(Color.WHITE);
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Any exception while creating or showing the toast is printed and swallowed.
     */
    public static void setToast(Context context, String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
