/*
 * Shows the signed-in user's profile, lets the user replace the profile photo and lets the user
 * deactivate the account, all keyed by the "mobile_no" value in CustomPreference. onCreate binds
 * the views and calls getUserDetails, which fills the text fields, the photo and the initials from
 * the server. Tapping the photo opens chooserDialog. The camera or the gallery then returns to
 * onActivityResult, which decodes the picture into the shared bitmap field. showCropperDialog
 * crops that bitmap and passes the saved result to uploadImage. The camera path depends on
 * permissions: if they are missing, the grant in onRequestPermissionsResult launches the camera
 * itself with request code 123.
 */
package com.garbelor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.DeleteUserProfile;
import com.garbelor.api.ProfileDetailResponseMain;
import com.garbelor.api.UploadDpResponse;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only the profile image registers this activity as its click listener; the back and deactivate
 * buttons use their own anonymous listeners.
 */
public class ViewProfileActivity extends AppCompatActivity implements
        View.OnClickListener
{
    /**
     * Returned to onActivityResult for a photo taken after the permission check in chooserDialog
     * passed; the photo is written to imageUri.
     */
    private static final int PICK_CAMERA_REQUEST = 11;
    /**
     * Returned to onActivityResult for a gallery pick. The gallery branch of chooserDialog also
     * passes it as a permission request code, and onRequestPermissionsResult does not act on that
     * code.
     */
    private static final int PICK_IMAGE_REQUEST = 12;
    /**
     * Request code of the camera and storage permissions asked in requestPermission and answered
     * in onRequestPermissionsResult.
     */
    public static final int RequestPermissionCode = 1;
    /**
     * Set from the camera result path only so that warnIfNoImage can report when the file could
     * not be resolved.
     */
    private File actualImage;
    TextView addressTxt;
    ImageView back;
    /**
     * Shared hand-off between onActivityResult and showCropperDialog: the cropper displays
     * whatever this holds, so each result branch assigns it before opening the cropper. After a
     * crop, it holds the 400x400 result.
     */
    Bitmap bitmap;
    /**
     * Filled by ButterKnife.bind in onCreate; every other view field is looked up with
     * findViewById.
     */
    @BindView(R.id.deactivate)
    Button deactivate;
    /**
     * Last file produced by setProfileImage through getDestinationFile.
     */
    private File destinationFile;
    TextView emailId;
    /**
     * Target file for the camera launched from onRequestPermissionsResult; it must survive until
     * onActivityResult reads it back under request code 123.
     */
    File cameraFile;
    /**
     * Source whose bytes getDestinationFile copies when the file exists.
     */
    private File fileProfileImage;
    TextView headerText;
    /**
     * MediaStore row created just before the camera launches; the camera writes the photo there
     * and onActivityResult resolves it to a path.
     */
    Uri imageUri;
    CircleImageView imgProfile;
    String local_image_path;
    TextView mobileNumber;
    String msg;
    TextView nameTxt;
    TextView tvProfileName;
    String image_url = "";
    final int Pick_FROM_GALLERY = 200;

    /**
     * Deactivates the account for the given number. A non-cancelable progress dialog blocks the
     * screen until the callback dismisses it. Only a non-null body with a true status clears the
     * stored session values and opens Login; a false status or an empty body just closes the
     * dialog, and a network failure is only logged.
     */
    private void DeleteUserProfile(String mobile) {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait..");
        progress.show();
        // Calling this after show still takes effect, so Back cannot hide the dialog while the
        // request is pending.
        progress.setCancelable(false);
        Call<DeleteUserProfile> call = APIExecutor.getApiService().deleteUserProfile(mobile);
        System.out.println("APILogin url ---" + call.request().url());
        Log.e("email", "0tp== " + mobile);
        call.enqueue(new Callback<DeleteUserProfile>() {
            @Override
            public void onResponse(Call<DeleteUserProfile> call, Response<DeleteUserProfile> response) {
                progress.dismiss();
                // Retrofit gives a null body for non-2xx responses, so the null check must come
                // before getStatus.
                if (response.body() != null && response.body().getStatus()) {
                    // Keys are overwritten with empty strings rather than removed, so later reads
                    // get "" instead of their default.
                    CustomPreference.writeString(ViewProfileActivity.this, "device_id", "");
                    CustomPreference.writeString(ViewProfileActivity.this, "prod_no", "");
                    CustomPreference.writeString(ViewProfileActivity.this, "user_id", "");
                    CustomPreference.writeString(ViewProfileActivity.this, "Access_token", "");
                    CustomPreference.writeString(ViewProfileActivity.this, "Access_token", "");
                    CustomPreference.writeString(ViewProfileActivity.this, "Access_token", "");
                    CustomPreference.writeString(ViewProfileActivity.this, "mobile_no", "");
                    CustomPreference.writeString(ViewProfileActivity.this, "email", "");
                    CustomPreference.writeString(ViewProfileActivity.this, "username", "");
                    CustomPreference.writeString(ViewProfileActivity.this, "password", "");
                    ViewProfileActivity.this.startActivity(new Intent(ViewProfileActivity.this, Login.class));
                    Toast.makeText(ViewProfileActivity.this, "User Deactivated successfully", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeleteUserProfile> call, Throwable t) {
                progress.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Formats an epoch-millisecond time with the given pattern in the English locale and the
     * default time zone. In the pattern used by getDestinationFile, "hh" is the 12-hour field with
     * no AM/PM marker, so a morning time and the matching evening time give the same digits.
     */
    private static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat,
                Locale.ENGLISH);

        // Create a calendar object that will convert the date and time value in milliseconds to date. 
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    /**
     * Builds a file in the public Pictures directory named "InverterPhoto" plus a timestamp plus
     * ".jpg". If fileProfileImage exists, its bytes are copied there. The File is returned whether
     * or not the copy happened, so the caller may receive a path that does not exist on disk.
     */
    private File getDestinationFile() {
        final File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        final String fileName = "InverterPhoto" + getDate(System.currentTimeMillis(), "_yyyy_MM_dd_hh_mm_ss");
        if (!mediaStorageDir.exists()) {
            // mkdir creates only the last directory level and its result is ignored; if creation
            // fails, the FileOutputStream below throws and the IOException is caught.
            mediaStorageDir.mkdir();
        }
        final File mediaFile = new File(mediaStorageDir, fileName + ".jpg");
        if (this.fileProfileImage.exists()) {
            try {
                final InputStream in = new FileInputStream(this.fileProfileImage);
                final OutputStream out = new FileOutputStream(mediaFile);
                final byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the len bytes just read, not the whole 1024-byte buffer.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();
            }
            catch (IOException e) {
                // On an error the exception is printed and the partly written or absent file is
                // still returned.
                e.printStackTrace();
            }
        }
        return mediaFile;
    }

    /**
     * Turns a content, document or file Uri into a filesystem path, or null when it cannot. For
     * document Uris, external-storage ids are joined to the storage root: id "primary:DCIM/a.jpg"
     * gives root + "/DCIM/a.jpg". Download ids are appended to the public downloads Uri. Media ids
     * pick an images, video or audio collection by the prefix before the colon and select the row
     * by the part after it. Content Uris are then queried for the "_data" column; file Uris return
     * their path.
     */
    @SuppressLint({"NewApi"})
    private String getPath(Uri uri) throws URISyntaxException
    {
        String wholeID = null;
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(this, uri)) {
            if (isExternalStorageDocument(uri)) {
                wholeID = DocumentsContract.getDocumentId(uri);
                String[] split = wholeID.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            if (isDownloadsDocument(uri)) {
                // The whole document id is parsed as a number and appended as the row id, so the
                // query below runs with no selection.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri)));
            } else if (isMediaDocument(uri)) {
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                final String type = split[0];
                // For a type other than image, video or audio, uri stays the document Uri, but the
                // "_id=?" selection below is still applied.
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[] { split[1] };
            }
        }
        // Reached by non-document Uris, and also by the rewritten downloads and media Uris above.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            final String[] projection = { "_data" };
            try {
                // Any exception here, including one from a null cursor, falls through to the null
                // return.
                final Cursor cursor = this.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                final int column_index = cursor.getColumnIndexOrThrow("_data");
                // A query with no rows also gives null.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            }
            catch (Exception e) {}
            return null;
        }
        // A file Uri already carries the path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Loads the profile for the given number behind a non-cancelable progress dialog. A true
     * status fills the name, email, address and phone fields. It also stores the image URL under
     * "local_image_path", loads that URL into the photo with Glide and shows the initials. A false
     * status toasts the server's info text, and a network failure shows a "Server not responding"
     * alert.
     */
    private void getUserDetails(String mobileNumber) {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait..");
        progress.show();
        progress.setCancelable(false);
        Call<ProfileDetailResponseMain> call = APIExecutor.retrofit().getProfileDetails(mobileNumber);
        System.out.println("APILogin url ---" + call.request().url());
        Log.e("email", "0tp== " + mobileNumber);
        call.enqueue(new Callback<ProfileDetailResponseMain>() {
            @Override
            public void onResponse(Call<ProfileDetailResponseMain> call, Response<ProfileDetailResponseMain> response) {
                progress.dismiss();
                if (response.body() != null) {
                    ProfileDetailResponseMain main = response.body();
                    Log.e("statusaaa", main.getStatus() + " ===  " + main.toString());
                    if (main.getStatus()) {
                        ViewProfileActivity.this.nameTxt.setText(main.getData().getName());
                        ViewProfileActivity.this.emailId.setText(main.getData().getEmail());
                        ViewProfileActivity.this.addressTxt.setText(main.getData().getAddress());
                        ViewProfileActivity.this.mobileNumber.setText(main.getData().getPhone());
                        String profile = main.getData().getProfileImg();
                        // Written even when the URL is null, and it replaces any path that
                        // uploadImage stored earlier.
                        CustomPreference.writeString(ViewProfileActivity.this, "local_image_path", profile);
                        if (profile != null) {
                            Glide.with(ViewProfileActivity.this).load(profile).into(ViewProfileActivity.this.imgProfile);
                        }
                        // Initials come from the first letter of the first two words. For example,
                        // "  ann lee ho " trims and splits on runs of whitespace into [ann, lee,
                        // ho], which gives "al". A one-word name gives one letter. An empty name
                        // splits into [""], the emptiness check skips it, and the label is blank.
                        String[] namesArray = main.getData().getName().trim().split("\\s+");
                        StringBuilder stringBuilder = new StringBuilder();
                        if (namesArray.length > 0 && !namesArray[0].isEmpty()) {
                            // append(CharSequence, start, end) copies only the character range 0
                            // to 1, that is, the first letter.
                            stringBuilder.append(namesArray[0],0,1);
                        }
                        // A second word produced by split("\\s+") after trim is never empty, so it
                        // needs no emptiness check.
                        if (namesArray.length >1) {
                            stringBuilder.append(namesArray[1],0,1);
                        }
                        ViewProfileActivity.this.tvProfileName.setText(stringBuilder.toString());
                    } else {
                        Toast.makeText(ViewProfileActivity.this, main.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDetailResponseMain> call, Throwable t) {
                progress.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(ViewProfileActivity.this, "Server not responding");
            }
        });
    }

    /**
     * Only a null file produces the toast; an existing but unreadable file passes silently.
     */
    private void warnIfNoImage(File imageFile) {
        if (imageFile == null) {
            Toast.makeText(this, "Please choose an image!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each of these three helpers tells a document's provider from its Uri authority alone;
     * getPath uses them to choose how to read the document id.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private void requestPermission() {
        // RequestPermissionCode routes the answer to onRequestPermissionsResult. That handler
        // reads grantResults[0] as CAMERA and grantResults[1] as storage, so this order must be kept.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequestPermissionCode);
    }

    /**
     * Copies fileProfileImage to a new Pictures file, shows that file in the profile image and
     * uploads it with the stored mobile number.
     */
    private void setProfileImage() {
        this.destinationFile = getDestinationFile();
        Glide.with(this).load(this.destinationFile).into(this.imgProfile);
        uploadImage(this.destinationFile.toString(), CustomPreference.readString(this, "mobile_no", ""));
    }

    public boolean checkPermission() {
        // Both permissions must be held.
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Offers camera or gallery. The camera (negative button) needs both permissions checked by
     * checkPermission; without them it calls requestPermission, and the camera opens later from
     * onRequestPermissionsResult. The gallery (positive button) opens only when type is "image".
     * Exceptions while building or showing the dialog are printed and swallowed.
     */
    void chooserDialog(final String type) {


        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Choose From");
            dialog.setMessage("Choose Photo From.");
            dialog.setNegativeButton("CAMERA", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (checkPermission()) {
                        // Create Intent to start Image Capture Activity
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // If no app handles image capture, nothing happens and the user gets no
                        // message.
                        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                            // Create parameters for Intent
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis() + "");
                            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                            // imageUri is the current activity attribute, saved for later usage
                            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(cameraIntent, PICK_CAMERA_REQUEST);
                        }
                    } else {
                        requestPermission();
                    }
                }
            });

            dialog.setPositiveButton("GALLERY", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // A request is made only when both permissions are missing; if either one is
                    // held, nothing is asked. Either way, the gallery opens right after without
                    // waiting for the answer.
                    if (ContextCompat.checkSelfPermission(ViewProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ViewProfileActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ViewProfileActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PICK_IMAGE_REQUEST);
                    }
                    try {
                        if (type.equalsIgnoreCase("image")) {

                            Utils.openGallery(ViewProfileActivity.this, PICK_IMAGE_REQUEST);
                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch ends by decoding the picture into bitmap and handing a path to
     * showCropperDialog. The gallery branch also requires a non-null Intent with data; the camera
     * branches rely on the files they set up before the launch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();


            String[] projection = {MediaStore.Images.Media.DATA};

            // Reads the MediaStore DATA column of the picked Uri to get a filesystem path for
            // decoding.
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

            if (cursor.moveToFirst()) {

                String imageDecode = cursor.getString(cursor.getColumnIndex(projection[0]));
                // decodeFile returns null for an unreadable path or a non-image file, so this
                // branch stops here before the cropper opens.
                bitmap = BitmapFactory.decodeFile(imageDecode);
                if (bitmap == null) {
                    Toast.makeText(this, "Choose Anoother Pic", Toast.LENGTH_SHORT).show();
                    cursor.close();
                    return;
                }
                Log.e("Bitmap", "wi " + bitmap.getWidth() + "  he" + bitmap.getHeight());
                // Points the shared Utils.imageFile at the picked file before cropping.
                Utils.imageFile = new File(imageDecode);
                imgProfile.setImageBitmap(bitmap);

                String path = null;
                try {
                    path = getPath(uri);
                    Log.e("path", String.valueOf(path));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

                // path is null when getPath cannot resolve the Uri; the cropped image is uploaded
                // all the same.
                showCropperDialog(path);
            } else {
                Toast.makeText(this, "Choose Anoother Pic", Toast.LENGTH_SHORT).show();
            }
            cursor.close();
        }
        // The request codes differ, so at most one branch runs; all go on to the cropper.
        if (requestCode == PICK_CAMERA_REQUEST && resultCode == RESULT_OK) {
            // Resolves the MediaStore Uri that the camera wrote into.
            String path = Utils.getRealPathFromURI(this.imageUri, this);
            this.actualImage = Utils.getFile(path);
            warnIfNoImage(this.actualImage);
            bitmap = BitmapFactory.decodeFile(path);
            imgProfile.setImageBitmap(bitmap);
            showCropperDialog(path);
        }
        // The photo taken once the permissions were granted, in cameraFile.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            // Decodes the photo from the fixed file chosen in onRequestPermissionsResult.
            bitmap = BitmapFactory.decodeFile(this.cameraFile.getPath());
            imgProfile.setImageBitmap(bitmap);
            showCropperDialog(this.cameraFile.getPath());
        }
    }

    @Override
    public void onClick(View v) {
        // chooserDialog is called with "image", the only type its gallery branch acts on.
        if (v.getId() == R.id.profile_image) chooserDialog("image");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_profile);
        // Must come after setContentView because it looks up the deactivate button in that layout,
        // and before the listener at deactivate is set, or that field would still be null.
        ButterKnife.bind(this);
        this.headerText = findViewById(R.id.headerText);
        tvProfileName = findViewById(R.id.tvProfileName);
        this.back = findViewById(R.id.back);
        imgProfile = findViewById(R.id.profile_image);
        this.headerText.setText("Profile");
        this.nameTxt = findViewById(R.id.nameTxt);
        this.mobileNumber = findViewById(R.id.mobileNumber);
        this.emailId = findViewById(R.id.emailId);
        this.addressTxt = findViewById(R.id.addressTxt);
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.trackButtonClick(ViewProfileActivity.this,"back_click");
                ViewProfileActivity.this.finish();
            }
        });
        deactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.trackButtonClick(ViewProfileActivity.this,"deactivate_click");
                DeleteUserProfile(CustomPreference.readString(ViewProfileActivity.this, "mobile_no", ""));
            }
        });
        this.imgProfile.setOnClickListener(this);
        // An empty string is sent when no number is stored.
        getUserDetails(CustomPreference.readString(this, "mobile_no", ""));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only RequestPermissionCode is handled. grantResults[0] is CAMERA and grantResults[1] is
        // storage, in the order requestPermission asks.
        if (requestCode == RequestPermissionCode && grantResults.length > 0) {
            boolean StoragePermission = false;
            boolean CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // This index read assumes two results, the count that requestPermission asks for.
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                StoragePermission = true;
            }
            if (!CameraPermission || !StoragePermission) {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
            } else {
                StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder()
                    .build();
                StrictMode.setVmPolicy(policy);
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // Fixed path under shared storage with the current milliseconds as a suffix; for
                // example, 1000 ms gives "/storage/emulated/0/record1000.jpg".
                this.cameraFile = new File("/storage/emulated/0/record" + System.currentTimeMillis() + ".jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.cameraFile));
                // Request code 123 routes the result to the cameraFile branch of onActivityResult.
                startActivityForResult(intent, 123);
            }
        }
    }

     /**
      * Shows the bitmap field in a crop view with a fixed aspect ratio. On Crop, the result is
      * saved and previewed, and the saved cropped image is uploaded.
      */
     void showCropperDialog(final String path) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cropper, null, false);
        final CropImageView img = dialogView.findViewById(R.id.CropImageView);
        // A 2:2 ratio is square, and the fixed flag stops the user from changing the crop box's
        // shape.
        img.setAspectRatio(2, 2);
        img.setFixedAspectRatio(true);
        img.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
        img.setCropShape(CropImageView.CropShape.RECTANGLE);
        img.setScaleType(CropImageView.ScaleType.FIT_CENTER);
        // Shows the bitmap field as set by onActivityResult, not the file at path; path is not
        // read in this method.
        img.setImageBitmap(bitmap);
        new androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle("Crop Image")
            .setView(dialogView)
            .setPositiveButton("Crop", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        // The crop is square, so extractThumbnail to 400x400 only scales it; a
                        // non-square crop would also be center-cropped. The result replaces the
                        // bitmap field.
                        bitmap = ThumbnailUtils.extractThumbnail(img.getCroppedImage(), 400, 400);
                        boolean saved = Utils.saveImage(bitmap, ViewProfileActivity.this, getString(R.string.app_name));
                        imgProfile.setImageBitmap(bitmap);
                        // Uploads only when saveImage reports success, using Utils.imageFile's
                        // path. Any exception here is logged, and the dialog is still dismissed.
                        if (saved) uploadImage(Utils.imageFile.getPath(), CustomPreference.readString(ViewProfileActivity.this, "mobile_no", ""));
                    } catch (Exception e) {
                        Log.e("Exp", e.toString());
                    }
                    dialogInterface.dismiss();
                }
            })
            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            })
            .show();
    }

    /**
     * Sends the file as multipart part "profileimage" and the number as part "mobile", with no
     * progress dialog. A null path stops early with a toast. A non-null response body counts as
     * success whatever it contains: the path and file name are stored, and the server's message is
     * toasted. A network failure toasts the error text.
     */
    void uploadImage(final String filePath, String mobile) {
        if (filePath == null) {
            Toast.makeText(this, "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show();
            return;
        }
        Log.e("create profile", "create"+filePath+mobile);
        File mediaFile = new File(filePath);
        final String fileName = mediaFile.getName();
        // The file is read only when the request is sent, so a missing file surfaces through
        // onFailure rather than here.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("profileimage", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), mediaFile));
        MultipartBody.Part mobilePart = MultipartBody.Part.createFormData("mobile", mobile);
        Log.e("file_name", mediaFile.getName());
        Call<UploadDpResponse> call = APIExecutor.retrofit().uploadProfile(filePart, mobilePart);
        System.out.println("APISignUp url ---" + call.request().url());
        call.enqueue(new Callback<UploadDpResponse>() {
            @Override
            public void onResponse(Call<UploadDpResponse> call, Response<UploadDpResponse> response) {
                UploadDpResponse uploadResponse = response.body();
                if (uploadResponse != null) {
                    // Replaces the URL that getUserDetails stored under the same key with this
                    // local path.
                    CustomPreference.writeString(ViewProfileActivity.this, "local_image_path", filePath);
                    CustomPreference.writeString(ViewProfileActivity.this, "file_name", fileName);
                    Toast.makeText(ViewProfileActivity.this, uploadResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadDpResponse> call, Throwable t) {
                Log.e("error msg", String.valueOf(t.getMessage()));
                Toast.makeText(ViewProfileActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
