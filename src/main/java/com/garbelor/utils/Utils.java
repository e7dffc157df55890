/*
 * Static Android helpers for taking and saving pictures, formatting the current date and time, and
 * small UI tasks. The picture helpers share the static imageFile field. Both openCamera and
 * saveImage set it, so the caller reads it after the camera returns or after a save, and the next
 * call overwrites it. Each date helper builds a new SimpleDateFormat on every call. Helpers that
 * start activities cast the given Context to Activity, so they must be given an Activity.
 */
package com.garbelor.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * Holds whichever file openCamera or saveImage set most recently, and is null until one of
     * them runs.
     */
    public static File imageFile;
    public static String imagePath = "";


    /**
     * Creates a new file under Pictures/temp on public external storage, named FX plus a
     * yyyyMMddHHmm stamp, then the random digits File.createTempFile adds, then .jpg. The random
     * part keeps two calls in the same minute from colliding. If mkdirs could not make the folder,
     * createTempFile throws the declared IOException.
     */
    @SuppressLint("SimpleDateFormat")
    public static File createImageFile() throws IOException {

        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/temp/");
        myDir.mkdirs();

        String timeStamp = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
        String imageFileName = "FX" + timeStamp;
        return File.createTempFile(imageFileName, ".jpg", myDir);
    }
    /**
     * Asks the media scanner to index the file so gallery apps can list it. The completion
     * listener is empty, so the caller never learns when or whether the scan finished.
     */
    public static void galleryAddPic(File file, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

    }
    /**
     * Appends a second-resolution stamp such as yyyyMMdd_HHmmss to the title, so two calls within
     * the same second return the same name.
     */
    @SuppressLint("SimpleDateFormat")
    private static String generateUniqueName(String p_title){
        return p_title + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    }
    public static String getCurrentDay(){
        Date dt = new Date();
        String dayOfTheWeek = new SimpleDateFormat("EEEE").format(dt);
        Log.e("dayOfTheWeek","dayOfTheWeek = "+dayOfTheWeek);
        return dayOfTheWeek;
    }

    public static String getCurrentFormattedDate() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Locale.US keeps the month abbreviation in English whatever the device language, so 7
        // March comes out as 07-Mar, a comma, then the year.
        String dateString = new SimpleDateFormat("dd-MMM, yyyy", Locale.US).format(cal.getTime());
        Log.e("Date" ,"Date = "+dateString);
        return dateString;
    }

    public static String getCurrentHour(){
        String sun_or_moon = "";
        Calendar c = Calendar.getInstance();
        int time = c.get(Calendar.HOUR_OF_DAY);
        // Hours 6 through 17 give sun, while 0 to 5 and 18 to 23 reach the last branch and give
        // moon. For example, 17 gives sun and 18 gives moon.
        if (time >= 6 && time < 18){
            sun_or_moon = "sun";
        }else if (time < 18 && time >=6){
            sun_or_moon = "";
        }else  {
            sun_or_moon = "moon";
        }
        return sun_or_moon;
    }


    public static String getCurrentTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Uses a 12-hour clock with an English marker, so 14:05 becomes 02:05 PM.
        String timeString = new SimpleDateFormat("hh:mm a", Locale.US).format(cal.getTime());
        Log.e("formatted_time" ,"formatted_time = "+timeString);
        return timeString;
    }

    public static File getFile(String path) {
        File file = null;
        // A null path, an empty path or the literal text null in any letter case all give a null
        // result. Otherwise the path is only wrapped in a File, and the file is not checked for
        // existence.
        if (path != null && !path.isEmpty() && !path.equalsIgnoreCase("null")) {
            System.out.println("Sending file: " + path);
            try {
                file = new File(path);
            } catch (Exception e) {
                System.err.println(e);
            }
        }
        return file;
    }
    /**
     * Queries the content resolver for the DATA column of the URI and returns the value in the
     * first row, which is the file path behind a media URI.
     */
    public static String getRealPathFromURI(Uri contentUri, Activity activity) {
        String[] proj = { MediaStore.Audio.Media.DATA };
        Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    public static void hidekeyboard(Context context, View inputView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }


    public static boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().equals("");
    }
    /**
     * Returns true only when external storage is mounted read-write. In any other state it shows a
     * short toast, with one message for read-only and another for everything else, and returns
     * false.
     */
    public static boolean isStorageAvailable(Context context) {

        String externalStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            return true;
        }

        String message;

        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(externalStorageState)) {
            message = "sd card is not writeable";
        } else {
            message = "SD is not available..!!";
        }

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

        return false;
    }
    /**
     * The file must exist before the camera starts, because its URI is passed as EXTRA_OUTPUT. If
     * creating it fails, the error is logged and the camera is not launched. On success the result
     * reaches the Activity's onActivityResult under camera_pick_code.
     */
    public static void openCamera(Context context, int camera_pick_code){
        try {
            imageFile = createImageFile();
        } catch (IOException e) {
            Log.e("Exception",e+"");
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        ((Activity) context).startActivityForResult(intent,camera_pick_code);

    }
    public static void openGallery(Context context, int gallery_pick_code){
        Intent pictureActionIntent;
        pictureActionIntent = new Intent();
        pictureActionIntent.setType("image/*");
        pictureActionIntent.setAction(Intent.ACTION_PICK);
        ((Activity) context).startActivityForResult(pictureActionIntent, gallery_pick_code);
    }
    /**
     * Writes the bitmap to pic plus a timestamp plus .jpg inside the given folder, sets imageFile
     * to that file and has the media scanner index it. An existing file with the same name, from a
     * save in the same second, is deleted first. It returns false when storage is unavailable or
     * the write throws IOException, and true otherwise.
     */
    public static boolean saveImage(Bitmap bmp, Context context, String directory) {
        if (isStorageAvailable(context)) {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root, directory);
            if (!myDir.exists())
                myDir.mkdirs();

            String fname = generateUniqueName("pic")+ ".jpg";

            imageFile = new File(myDir, fname);
            if (imageFile.exists())
                imageFile.delete();
            try {
                FileOutputStream out = new FileOutputStream(imageFile);
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();
                galleryAddPic(imageFile,context);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        } else {
            return false;
        }
    }
    public static void showDefaultAlert(Context context,String message) {
        new AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
