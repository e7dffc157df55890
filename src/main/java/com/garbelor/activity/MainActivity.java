/*
 * Runs the main screen: from the launching intent's product type, brand, category and product
 * number it picks the home fragment, loads the user profile and alert counts, and drives the side
 * drawer with its navigation, settings, device switch and logout. onCreate binds views in findId,
 * wires clicks through clickListner and then setListeners, which overrides the alerts icon, and
 * then fires asynchronous Retrofit calls. Their callbacks update shared fields such as
 * alertStatus, stationID, _refresh and currentFragment, and swap screens through replaceFragment.
 * Products of type "SI" get a fragment at once, chosen mostly by whether the product number parses
 * as a number; other products get theirs only after a device command succeeds and
 * inverterStatustApi answers. Much state lives in CustomPreference keys such as Access_token,
 * device_id, STATION_ID and prod_no, which methods read back instead of passing values along.
 */
package com.garbelor.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.InverterDetail;
import com.garbelor.api.LogoutResponse;
import com.garbelor.api.ProductDetail;
import com.garbelor.api.ProfileDetailResponseMain;
import com.garbelor.api.SolarAPIExecutor;
import com.garbelor.api.SolarAlertCountResponse;
import com.garbelor.api.SolarAlertRequest;
import com.garbelor.api.SolarDevice;
import com.garbelor.api.SolarInverterGetDevice;
import com.garbelor.api.StatusMainResponse;
import com.garbelor.fragments.ChargingModeFragment;
import com.garbelor.fragments.InverterBatteryFragement;
import com.garbelor.fragments.LoadingFragment;
import com.garbelor.fragments.SettingsNew;
import com.garbelor.fragments.SofarMainFragment;
import com.garbelor.fragments.SolarInverterMainFragment;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.MyService;
import com.garbelor.utils.Utils;
import com.garbelor.wifi_module.ConfigureSolarDevice;
import com.suke.widget.SwitchButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that clickListner can register the activity itself for the
 * drawer items; onClick then dispatches on the view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance and can be read from other classes;
     * inverterStatustApi overwrites it once per inverter row, so it holds the mains voltage of the
     * last row processed, or "" until a status response arrives.
     */
    public static String inputMainsVolt = "";
    LinearLayout llHome, llDevice, serviceLinear, settings, inverterBatteries,tutorial,helpandsupport;
    ImageView imageProfile;
    TextView tvProfileName,viewProfile,personName;
    /**
     * Set by replaceFragment and by the code paths that build a fragment before calling it;
     * onClick's home item and onActivityResult both rely on it, and it stays null until the first
     * fragment is created.
     */
    public Fragment currentFragment;
    public Toolbar toolbar;
    DrawerLayout drawer;
    private FirebaseAnalytics mFirebaseAnalytics;
    LinearLayout subMenu;

    //Amazon AWS
    AmazonS3Client s3;
    TransferUtility transferUtility;


    private SwipeRefreshLayout swipeView;

    private static final String TAG = MainActivity.class.getSimpleName();

    TextView logoutTxt,  txtSettings,versionTxt;
    public ImageView menu,imglogo;
    ImageView menu_close;
    /**
     * Read from the "invbatproduct" extra in onCreate.
     */
    String strInten = "";
    /**
     * From the "producttype" extra; the code compares it with "I" and "SI", and getCommandAPI
     * writes it back to the product_type preference.
     */
    String strProductType = "";
    private String brand;
    /**
     * True while an inverter status request is outstanding. inverterStatustApi sets it before
     * enqueueing and clears it only in onResponse, and getCommandAPI skips all screen switching
     * while it is true.
     */
    private boolean _refresh = false;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Seeded in onCreate from the STATION_ID preference, defaulting to "0", and replaced when
     * getSolarInverterData gets a response.
     */
    private int stationID;
    public ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * From the "productNumber" extra; onCreate parses it to choose between the two solar
     * fragments, and the alerts screens receive it as an extra.
     */
    private String productNumber;

    Dialog dialoglog;
    Button logout_btn, dismiss_btn;

    ImageView imgMenuLogo,imgAlerts;
    TextView txtAlertBadge;
    ProgressDialog dialog;

    String local_image_path="",fileName="";

    String strOn = "";
    private String currentOperationMode = "";
    /**
     * From the "category" extra; "wifi" and "gprs" switch the settings item and alert calls in
     * onCreate and decide whether getCommandAPI shows SofarMainFragment.
     */
    private String prodCategory = "";
    SwitchButton switchButton;
    /**
     * Gates the switch listener: a toggle sends a command only while this is true. A sent command
     * sets it false and tapping the menu icon sets it true again, so at most one command goes out
     * per menu opening, counting the first one before any opening.
     */
    boolean boolOn = true;
    /**
     * Becomes "Alerting" when an alert count response succeeds with a count above zero, and "No
     * Alerts" when a response reports failure; it stays null until one of these responses arrives
     * and is passed into the solar fragments' arguments.
     */
    String alertStatus;

    /**
     * Assigned only in startService; cancelService reads it.
     */
    AlarmManager alarmManager;
    private static final String DATABASE_NAME = "machine_db";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The PendingIntent is built with the same request code 0 and MyService intent as in
     * startService, which is what makes AlarmManager match and cancel the repeating alarm. If
     * startService never ran, alarmManager is null and the empty catch swallows the resulting
     * exception.
     */
    private void cancelService() {
        try {
            PendingIntent pintent = PendingIntent.getService(this, 0, new Intent(this, MyService.class), 0);
            alarmManager.cancel(pintent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Fetches the profile image from an S3 bucket into a temp file and, once complete, decodes it
     * into a Bitmap. The client is rebuilt on every call from credentials kept in preferences, and
     * the transfer runs asynchronously with progress reported through the listener below.
     */
    private void downloadFile() {
        // Access and secret keys come from the s3_accessKey and s3_secretKey preferences and
        // default to empty strings when absent.
        s3 = new AmazonS3Client(new BasicAWSCredentials(CustomPreference.readString(MainActivity.this, "s3_accessKey", ""), CustomPreference.readString(MainActivity.this, "s3_secretKey", "")));
        // The endpoint is taken from the JVM system property garbelor.s3.url when it is set and
        // falls back to the standard S3 endpoint otherwise.
        s3.setEndpoint(System.getProperty("garbelor.s3.url", "https://s3.amazonaws.com"));
        transferUtility = new TransferUtility(s3, this);
        // getUserDetails writes the profile image value into local_image_path just before it
        // triggers this download, so this path is that value.
        local_image_path = CustomPreference.readString(MainActivity.this, "local_image_path", "");
        fileName = CustomPreference.readString(MainActivity.this, "file_name", "");
        File file = new File(local_image_path);
        try {
            // The suffix comes from the MIME type the content resolver reports for the path's file
            // URI; when no extension is found and null comes back, File.createTempFile falls back
            // to ".tmp".
            final File localFile = File.createTempFile("images", getFileExtension(Uri.fromFile(file)));

            // The object key is "images/" plus the file_name preference. The log line below builds
            // its key from the local file name and extension instead, so the logged key can differ
            // from the one actually requested.
            TransferObserver observer = transferUtility.download(CustomPreference.readString(MainActivity.this, "bucket_name", ""), "images/" + fileName, localFile);
            Log.v("my_tag", "inside download file bucket_name is: " + CustomPreference.readString(MainActivity.this, "bucket_name", "") + " key is: " + "images/" + file.getName() + "." + getFileExtension(Uri.fromFile(file)) + " file is: " + localFile);
            observer.setTransferListener(new TransferListener() {

                @Override
                public void onError(int id, Exception ex) {
                    // Errors are only logged; nothing is shown to the user and no retry is made.
                    Log.d("my_tag", "downloadFile onError :" + ex.getMessage());
                    ex.printStackTrace();
                }

                @Override
                public void onProgressChanged(int id, long current, long total) {
                }

                @Override
                public void onStateChanged(int id, TransferState state) {
                    Log.d("my_tag", "downloadFile onStateChanged :" + state.toString());
                    // Only the COMPLETED state triggers work; every other state is just logged
                    // above.
                    if (TransferState.COMPLETED == state) {

                        Bitmap myBitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Re-encodes the decoded image as JPEG at quality 100 into memory so that
                        // its byte length can be logged.
                        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        Log.i("image length", String.valueOf(byteArray.length));
                        // Produces a copy that fits inside a 100 by 100 box; see scaleDown for how
                        // the size is derived.
                        Bitmap img = scaleDown(myBitmap, 100.0f, true);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field, so it has to run before setToolBar, clickListner and setListeners,
     * which all dereference these fields. It also restores the switch state and fills in the
     * version label.
     */
    private void findId() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        logoutTxt = (TextView) findViewById(R.id.logoutTxt);
        versionTxt = (TextView) findViewById(R.id.versionTxt);
        menu = (ImageView) toolbar.findViewById(R.id.menu);
        imglogo = (ImageView) toolbar.findViewById(R.id.home);
        txtSettings = (TextView) findViewById(R.id.txt_settings);
        settings = (LinearLayout) findViewById(R.id.settings);
        llHome = (LinearLayout) findViewById(R.id.llHome);
        llDevice = (LinearLayout) findViewById(R.id.llDevice);
        helpandsupport = (LinearLayout) findViewById(R.id.helpandsupport);
        subMenu = (LinearLayout) findViewById(R.id.subMenu);
        personName = (TextView) findViewById(R.id.personName);
        serviceLinear = (LinearLayout) findViewById(R.id.serviceLinear);
        tutorial = (LinearLayout) findViewById(R.id.faqLinear);
        inverterBatteries = (LinearLayout) findViewById(R.id.inverterBatteries);
        menu_close = (ImageView) findViewById(R.id.menu_close);
        imageProfile = (ImageView) findViewById(R.id.imageProfile);
        viewProfile = (TextView) findViewById(R.id.viewProfile);
        tvProfileName = (TextView) findViewById(R.id.tvProfileName);
        imgAlerts = (ImageView) findViewById(R.id.img_alerts);
        txtAlertBadge = (TextView) findViewById(R.id.alert_badge);
        imgMenuLogo = (ImageView) findViewById(R.id.img_menu_logo);
        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        // The switch is set here, before setListeners registers its listener, so restoring the
        // stored state never sends a command.
        if (CustomPreference.readString(MainActivity.this, "false", "").equalsIgnoreCase("true")) {
            // The preference whose key is the literal "false" holds the switch state as "true" or
            // "false"; the switch listener and the home menu item both write it.
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        String versionName = "";
        try {
            // Shown as "Ver. " followed by the package's versionName; if the package lookup fails,
            // the label is left as an empty string.
            versionName = "Ver. " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionTxt.setText(versionName);
        CustomPreference.readString(MainActivity.this, "local_image_path", "");
    }

    // Sends a command to the device and, on success, shows the matching home screen.
    private void getCommandAPI(final String accessToken, String deviceId, String key, String value) {
        // The device command goes out as access token, device id, key and value; the callers in
        // this class pass key "0" with values "01", "02" or "18".
        Call<LogoutResponse> commandCall = APIExecutor.getApiService().commandDevice(accessToken, deviceId, key, value);
        System.out.println("API url ---" + commandCall.request().url());
        commandCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(final Call<LogoutResponse> call, final Response<LogoutResponse> response) {


                // A null body, such as from a non-success HTTP response, does nothing at all, and
                // the drawer stays as it was.
                if (response.body() != null) {

                    final LogoutResponse data = response.body();
                    Log.e("statusaaa Mainactivity", String.valueOf(data.getInfo()));
                    if (data.getStatus()) {
                        // While an inverter status request is outstanding, a successful command
                        // leaves the screen alone.
                        if (isRefresh()) {

                        } else {
                            try {
                                CustomPreference.writeString(MainActivity.this, "product_type", strProductType);
                                // For type "I" the home screen comes from a fresh status request,
                                // using the device_id preference as the product serial.
                                if (strProductType.equalsIgnoreCase("I")) {
                                    runInverterStatusApi(MainActivity.this, accessToken, CustomPreference.readString(MainActivity.this, "device_id", ""));
                                } else if (strProductType.equalsIgnoreCase("SI")) {
                                    Log.e(TAG, "strproduct" + strProductType);
                                    // Either of the two recognised brand codes shows
                                    // SolarInverterMainFragment with the current alertStatus and
                                    // category; any other brand shows nothing from this check.
                                    if ((getBrand() != null)) {
                                        if (getBrand().equals("LG")) {
                                            currentFragment = new SolarInverterMainFragment();
                                            Log.e("alertstatus", "alertstatus" + alertStatus);
                                            Bundle args = new Bundle();
                                            args.putString("alertStatus", alertStatus);
                                            args.putString("category", getProdCategory());
                                            currentFragment.setArguments(args);
                                            replaceFragment(currentFragment);
                                        }
                                        else if (getBrand().equals("LF")) {
                                                currentFragment = new SolarInverterMainFragment();
                                                Log.e("alertstatus", "alertstatus" + alertStatus);
                                                Bundle args = new Bundle();
                                                args.putString("alertStatus", alertStatus);
                                                args.putString("category", getProdCategory());
                                                currentFragment.setArguments(args);
                                                replaceFragment(currentFragment);
                                            }
                                        }
                                    // This check runs independently of the brand check, so a
                                    // "wifi" or "gprs" category replaces a solar fragment shown
                                    // just above with SofarMainFragment. Example: a recognised
                                    // brand plus category "gprs" ends on SofarMainFragment.
                                    if ((getProdCategory() != null)) {
                                        if (getProdCategory().equals("wifi") || getProdCategory().equals("gprs")) {
                                            currentFragment = new SofarMainFragment();
                                            Bundle args = new Bundle();
                                            args.putString("alertStatus", alertStatus);
                                            args.putString("category", getProdCategory());
                                            currentFragment.setArguments(args);
                                            replaceFragment(currentFragment);
                                        }
                                        }
                                }
                            } catch (Exception e) {
                            }

                        }
                    }
                    else {
                        // A false status sends the user to Login in a fresh task, so this activity
                        // and everything beneath it are removed.
                        startActivity(new Intent(MainActivity.this, Login.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }
                    // Reached for both status outcomes whenever a body was returned.
                    drawer.closeDrawer(GravityCompat.START);
                    }
                }

            @Override
            public void onFailure(final Call<LogoutResponse> call, final Throwable t) {
                // Failures are only logged and the current screen stays.
                Log.e("error msg", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Resolves a file extension from the URI's MIME type, for example "image/jpeg" gives "jpg". It
     * returns null when the resolver has no type or the type is unknown.
     */
    private String getFileExtension(Uri uri) {
        ContentResolver contentResolver = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(contentResolver.getType(uri));
    }

    /**
     * Fetches the alert count through APIExecutor and shows a numeric badge on the alerts icon
     * when the count is above zero. A non-cancellable progress dialog blocks the screen until
     * either callback dismisses it.
     */
    private void getSofarAlertData(String inverterId, int stationId) {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);

        String securityToken = "YOUR_SECURITY_TOKEN";
        // The request carries the inverter id, the station id and an empty third argument.
        SolarAlertRequest solarAlertRequest = new SolarAlertRequest(inverterId, stationId, "");

        Call<SolarAlertCountResponse> dataCall = APIExecutor.getApiService().getSofarAlertCount(securityToken, solarAlertRequest);

        dataCall.enqueue(new Callback<SolarAlertCountResponse>() {
            @Override
            public void onResponse(@NonNull Call<SolarAlertCountResponse> call, @NonNull Response<SolarAlertCountResponse> response) {

                dialog.dismiss();

                if (response.body() != null) {
                    // A response whose success flag is false sets "No Alerts"; a successful
                    // response with a count of zero changes neither alertStatus nor the badge.
                    if (response.body().getSuccess()) {
                        SolarAlertCountResponse alertsModel = response.body();
                        if (alertsModel.getSuccess()) {
                            if (alertsModel.getAlertscount() > 0) {
                                alertStatus = "Alerting";

                                Date c = new Date();

                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                String formattedDate = df.format(c);
                                    // Unlike getSolarAlertData, no date check is made here, so any
                                    // positive count makes the badge visible.
                                    txtAlertBadge.setVisibility(View.VISIBLE);
                                    txtAlertBadge.setText(String.valueOf(alertsModel.getAlertscount()));
                                Log.e("alertStatus123", alertStatus + CustomPreference.readString(MainActivity.this, "alert_time", ""));
                            }
                        }
                    } else {
                        alertStatus = "No Alerts";
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SolarAlertCountResponse> call, @NonNull Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as getSofarAlertData but through SolarAPIExecutor, and the badge is suppressed
     * when the alert_time preference matches today's date.
     */
    private void getSolarAlertData(String inverterId, int stationId) {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);

        String securityToken = "YOUR_SECURITY_TOKEN";
        SolarAlertRequest solarAlertRequest = new SolarAlertRequest(inverterId, stationId, "");

        Call<SolarAlertCountResponse> dataCall = SolarAPIExecutor.getApiService().getAlertCount(securityToken, solarAlertRequest);

        dataCall.enqueue(new Callback<SolarAlertCountResponse>() {
            @Override
            public void onResponse(@NonNull Call<SolarAlertCountResponse> call, @NonNull Response<SolarAlertCountResponse> response) {

                dialog.dismiss();

                if (response.body() != null) {
                    if (response.body().getSuccess()) {
                        SolarAlertCountResponse alertsModel = response.body();
                        if (alertsModel.getSuccess()) {
                            if (alertsModel.getAlertscount() > 0) {
                                alertStatus = "Alerting";

                                Date c = new Date();

                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                String formattedDate = df.format(c);


                                // Compares the stored alert_time string with today's date
                                // formatted as yyyy-MM-dd. When they match, the badge is hidden
                                // even though alerts exist; otherwise it shows the count, for
                                // example "3".
                                if (CustomPreference.readString(MainActivity.this, "alert_time", "").equals(formattedDate)) {
                                    txtAlertBadge.setVisibility(View.GONE);
                                } else {
                                    txtAlertBadge.setVisibility(View.VISIBLE);
                                    txtAlertBadge.setText(String.valueOf(alertsModel.getAlertscount()));
                                }
                                Log.e("alertStatus123", alertStatus + CustomPreference.readString(MainActivity.this, "alert_time", ""));
                            }
                        }
                    } else {
                        alertStatus = "No Alerts";
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SolarAlertCountResponse> call, @NonNull Throwable t) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Looks up the device by inverter id to learn its station id, then chains into the solar alert
     * count call. The progress dialog is stored in the dialog field, unlike the local dialogs used
     * by the alert calls.
     */
    private void getSolarInverterData(String inverterId) {

        dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);

        String securityToken = "YOUR_SECURITY_TOKEN";
        SolarInverterGetDevice getInverterRequest = new SolarInverterGetDevice(inverterId);
        Call<SolarDevice> dataCall = SolarAPIExecutor.getApiService().getSolarInverterDevice(securityToken, getInverterRequest);

        dataCall.enqueue(new Callback<SolarDevice>() {
            @Override
            public void onResponse(@NonNull Call<SolarDevice> call, @NonNull Response<SolarDevice> response) {
                dialog.dismiss();
                if (response.body() != null) {
                    SolarDevice inverterResp = response.body();
                    // The station id is kept both in the field and in the STATION_ID preference,
                    // so the next onCreate starts from it.
                    setStationID(inverterResp.getStationid());
                    CustomPreference.writeString(MainActivity.this, "STATION_ID", String.valueOf(inverterResp.getStationid()));

                    // The alert call uses the device_id preference rather than the inverterId
                    // argument, together with the station id just stored.
                    runSolarAlertData(MainActivity.this,CustomPreference.readString(MainActivity.this, "device_id", ""), getStationID(MainActivity.this));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SolarDevice> call, @NonNull Throwable t) {
                dialog.dismiss();
                // On failure no station id is stored and the alert call is never made.
                Utils.showDefaultAlert(MainActivity.this, "Server not responding");
            }
        });
    }

    /**
     * Loads the profile for the stored email address. A complete profile fills the drawer header,
     * an incomplete or unknown one sends the user to CreateProfile, and in either case the image
     * download is started afterwards.
     */
    private void getUserDetails(String email) {

        Call<ProfileDetailResponseMain> dataCall = APIExecutor.getApiService().getProfileDetails(email);
        System.out.println("APILogin url ---" + dataCall.request().url());

        Log.e("email", "0tp== " + email);
        dataCall.enqueue(new Callback<ProfileDetailResponseMain>() {
            @Override
            public void onResponse(final Call<ProfileDetailResponseMain> call, final Response<ProfileDetailResponseMain> response) {

                if (response.body() != null) {

                    ProfileDetailResponseMain userDetailsResponse = response.body();
                    Log.e("statusaaaProfile", userDetailsResponse.getStatus() + " ===  " + userDetailsResponse.toString());

                    if (userDetailsResponse.getStatus()) {
                            // A null updated status, or any value other than "Y", counts as an
                            // incomplete profile: CreateProfile is opened and this activity
                            // finishes.
                            if (userDetailsResponse.getData().getUpdatedStatus() != null) {
                                if (userDetailsResponse.getData().getUpdatedStatus().equalsIgnoreCase("Y")) {
                                    personName.setText(userDetailsResponse.getData().getName());


                                    String name = userDetailsResponse.getData().getName();

                                    StringBuilder Initials = new StringBuilder();
                                    //find out first character
                                    String[] words = name.trim().split("\\s+");

                                    // Takes the first letter of at most the first two words.
                                    // Example: "ab cd ef" gives "ac", "ab" gives "a", and an empty
                                    // name splits to a single empty word and gives no initials.
                                    if(words.length > 0 && !words[0].isEmpty())
                                        Initials.append(words[0].substring(0, 1));

                                    if(words.length > 1)
                                        Initials.append(words[1].substring(0, 1));


                                    tvProfileName.setText(Initials.toString());

                                    String imgUrl =  userDetailsResponse.getData().getProfileImg();

                                    // The image value is stored under local_image_path, which
                                    // downloadFile reads back when runDownloadFile runs just
                                    // below.
                                    CustomPreference.writeString(MainActivity.this, "local_image_path", imgUrl);

                                } else {
                                    Intent intent = new Intent(MainActivity.this, CreateProfile.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Intent intent = new Intent(MainActivity.this, CreateProfile.class);
                                startActivity(intent);
                                finish();

                            }

                    }
                    // Runs whenever a body arrives, including when the status is false and right
                    // after CreateProfile has been started.
                    runDownloadFile(MainActivity.this);
                    }

                }

            @Override
            public void onFailure(final Call<ProfileDetailResponseMain> call, final Throwable t) {
                Log.e("error msg", String.valueOf(t.getMessage()));
                // A failed request shows an alert but leaves the drawer header unchanged.
                Utils.showDefaultAlert(MainActivity.this, "Server not responding");
            }
        });
    }


    private boolean isRefresh() {
        return _refresh;
    }

    private String getBrand() {
        return brand;
    }

    /**
     * Asks for the inverter status and shows one fragment per inverter row. Every row replaces the
     * previous fragment, so the last row of the last product is the one left on screen. inputMainsVolt
     * and currentOperationMode also end up with that row's values.
     */
    private void inverterStatustApi(final String accessToken, final String product_sno) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);
        // Set before the request goes out so that getCommandAPI skips its screen switching until
        // onResponse resets the flag.
        _refresh = true;

        System.out.println("product_sno ---" + product_sno);

        Call<StatusMainResponse> statusMainResponseCall = APIExecutor.retrofit().statusDevice(accessToken, product_sno);
        System.out.println("API url ---" + statusMainResponseCall.request().url());
        statusMainResponseCall.enqueue(new Callback<StatusMainResponse>() {
            @Override
            public void onResponse(final Call<StatusMainResponse> call, final Response<StatusMainResponse> response) {
                try {
                    // The dismiss is wrapped in a try block, so an exception thrown by it cannot
                    // stop the response from being processed.
                    dialog.dismiss();

                } catch (Exception e) {

                }

                if (response.body() != null) {

                    final StatusMainResponse data = response.body();

                    Log.e("statusaaa", String.valueOf(data.getStatus()));

                    if (data.getStatus()) {
                        // Walks every product and every inverter row inside it; empty lists simply
                        // leave the current fragment in place.
                        List<ProductDetail> productList = data.getProductDetails();
                        for (int i = 0; i < productList.size(); i++) {
                            List<InverterDetail> inverterList = productList.get(i).getInverterDetail();
                            for (int j = 0; j < inverterList.size(); j++) {
                                final InverterDetail invertorObject = inverterList.get(j);

                                Log.e("INV_SerialNo", String.valueOf(invertorObject.getId()));
                                inputMainsVolt = String.valueOf(invertorObject.getInputMainVolt());

                                setCurrentOperationMode(invertorObject.getCurrentOperationMode());

                                // A charging status of "1" selects InverterBatteryFragement; any
                                // other value, including null (which becomes "null"), selects
                                // LoadingFragment.
                                if (String.valueOf(invertorObject.getBatteryChargingStatus()).equalsIgnoreCase("1")) {

                                    currentFragment = new InverterBatteryFragement();

                                    Bundle args = new Bundle();

                                    args.putString("batteryType", String.valueOf(invertorObject.getBatteryType()));
                                    args.putString("totalLoad", invertorObject.getTotalLoad());
                                    args.putString("voltStatus", invertorObject.getInputMainVolt());
                                    args.putString("lastupdatedate", String.valueOf(invertorObject.getLastUpdatedDate()));
                                    args.putString("upsinmode", invertorObject.getUpsInvMode());
                                    args.putString("batteryDischargingAH", invertorObject.getBatteryDischargingAh());
                                    args.putString("batterychargEStatus", invertorObject.getBatteryChargingStatus());
                                    args.putString("selectcharginCurrent", String.valueOf(invertorObject.getSelectChargingCurrent()));
                                    args.putString("batteryStatus", String.valueOf(invertorObject.getBatteryStatus()));
                                    args.putString("quick_charge_mode", String.valueOf(invertorObject.getQuickChargeMode()));
                                    args.putString("currentOperationMode", String.valueOf(invertorObject.getCurrentOperationMode()));
                                    args.putString("backupTime", invertorObject.getBackupTime());
                                    args.putString("batteryAh", invertorObject.getBatteryAh());
                                    // This fragment receives the amp-hour output under the key
                                    // "batteryAhOut", while the LoadingFragment branch uses
                                    // "battery_ah_out", so each fragment must read its own key.
                                    args.putString("batteryAhOut", invertorObject.getBatteryAhOut());
                                    args.putString("waterLevel", invertorObject.getWaterLevelLowIndication());
                                    args.putString("mainValtLow", invertorObject.getMainsVoltLow());
                                    args.putString("mainValtHigh", invertorObject.getMainsVoltHigh());
                                    args.putString("error_code", invertorObject.getFaultCode());
                                    args.putString("brand", getBrand());
                                    args.putString("quickChargeDate", invertorObject.getLastQuickChargeDate());
                                    args.putString("stop_time", invertorObject.getScheduleStopTimer());
                                    Log.e("currentOperationMain1", "currentMain=22= " + invertorObject.getLastQuickChargeDate());
                                    currentFragment.setArguments(args);

                                    replaceFragment(currentFragment);
                                } else {
                                    // This branch also passes batteryVolt and outputVolt, which
                                    // the battery fragment does not get.
                                    currentFragment = new LoadingFragment();
                                    Bundle args = new Bundle();

                                    args.putString("totalLoad", invertorObject.getTotalLoad());
                                    args.putString("voltStatus", invertorObject.getInputMainVolt());
                                    args.putString("lastupdatedate", String.valueOf(invertorObject.getLastUpdatedDate()));
                                    args.putString("upsinmode", invertorObject.getUpsInvMode());
                                    args.putString("batteryDischargingAH", invertorObject.getBatteryDischargingAh());
                                    args.putString("batterychargEStatus", invertorObject.getBatteryChargingStatus());
                                    args.putString("batteryType", String.valueOf(invertorObject.getBatteryType()));
                                    args.putString("selectcharginCurrent", String.valueOf(invertorObject.getSelectChargingCurrent()));
                                    args.putString("batteryVolt", String.valueOf(invertorObject.getBatteryVolt()));
                                    args.putString("batteryStatus", String.valueOf(invertorObject.getBatteryStatus()));
                                    args.putString("outputVolt", String.valueOf(invertorObject.getOutputVolt()));
                                    args.putString("quick_charge_mode", String.valueOf(invertorObject.getQuickChargeMode()));
                                    args.putString("currentOperationMode", String.valueOf(invertorObject.getCurrentOperationMode()));
                                    args.putString("backupTime", invertorObject.getBackupTime());
                                    args.putString("batteryAh", invertorObject.getBatteryAh());
                                    args.putString("waterLevel", invertorObject.getWaterLevelLowIndication());
                                    args.putString("mainValtLow", invertorObject.getMainsVoltLow());
                                    args.putString("mainValtHigh", invertorObject.getMainsVoltHigh());
                                    args.putString("battery_ah_out", invertorObject.getBatteryAhOut());
                                    args.putString("error_code", String.valueOf(invertorObject.getFaultCode()));
                                    args.putString("brand", getBrand());
                                    args.putString("quickChargeDate", invertorObject.getLastQuickChargeDate());
                                    args.putString("stop_time", invertorObject.getScheduleStopTimer());
                                    currentFragment.setArguments(args);

                                    replaceFragment(currentFragment);
                                    Log.e("currentOperationMain", "currentMain=22= " + invertorObject.getLastUpdatedDate());
                                }
                            }
                        }

                    }

                }
                // Cleared after every response, including one with a null body or a false status;
                // onFailure does not clear it, so a failed request leaves getCommandAPI skipping
                // screen switches until a later status response arrives.
                setRefresh(false);
            }

            @Override
            public void onFailure(final Call<StatusMainResponse> call, final Throwable t) {
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));

            }
        });
    }


    /**
     * Must run after findId, so that restoring the switch state does not fire this listener, and
     * after clickListner, because it replaces the alerts icon's listener with its own.
     */
    public void setListeners() {

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.trackButtonClick(MainActivity.this,"menu_click");
                // Re-arms the switch so the next toggle sends a command.
                boolOn = true;
                drawer.openDrawer(GravityCompat.START);
            }
        });

        menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.trackButtonClick(MainActivity.this,"menu_close_click");

                // The second argument turns the closing animation off.
                drawer.closeDrawer(GravityCompat.START, false);
            }
        });

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                /*isChecked will be true if the switch is in the On position*/
                Log.e("isChecked", "isChecked== ");

                // While boolOn is false the toggle still moves visually, but nothing is stored or
                // sent.
                if (boolOn) {
                    if (isChecked) {
                        // The state is stored before the online check, so the preference follows
                        // the switch even when no command can be sent.
                        CustomPreference.writeString(MainActivity.this, "false", "true");

                        if (CommonUtils.isOnline(MainActivity.this)) {
                            String userAccessToken = CustomPreference.readString(MainActivity.this, "Access_token", "");
                            String deviceId = CustomPreference.readString(MainActivity.this, "device_id", "");
                            // On sends value "01" and off sends "02", both under key "0"; when the
                            // command succeeds, getCommandAPI may also switch the home screen.
                            runCommandApi(MainActivity.this,userAccessToken, deviceId, "0", "01");
                            // Disarmed only after the command has been handed off; an offline
                            // toggle leaves the switch armed.
                            boolOn = false;
                        } else {
                            Toast.makeText(MainActivity.this, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        CustomPreference.writeString(MainActivity.this, "false", "false");

                        if (CommonUtils.isOnline(MainActivity.this)) {
                            String userAccessToken = CustomPreference.readString(MainActivity.this, "Access_token", "");
                            String deviceId = CustomPreference.readString(MainActivity.this, "device_id", "");
                            runCommandApi(MainActivity.this,userAccessToken, deviceId, "0", "02");
                            boolOn = false;
                        } else {
                            Toast.makeText(MainActivity.this, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        imgAlerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.trackButtonClick(MainActivity.this,"imgAlerts_click");
                // Hides the badge as soon as the alerts screen is opened, passing brand, product
                // number and category.
                txtAlertBadge.setVisibility(View.GONE);
                Intent intent = new Intent(MainActivity.this, SolarInverterAlertActivity.class);
                intent.putExtra("brand", getBrand());
                intent.putExtra("productNumber", getProductNumber());
                intent.putExtra("prodCat", getProdCategory());
                startActivity(intent);
            }
        });
    }

    private String getProdCategory() {
        return prodCategory;
    }

    private String getProductNumber() {
        return productNumber;
    }

    private void setCurrentOperationMode(String currentOperationMode) {
        this.currentOperationMode = currentOperationMode;
    }

    private void setRefresh(boolean b) {
        _refresh = b;
    }

    /**
     * Items that end with break close the drawer at the bottom of the method; those that return
     * (logout, Wi-Fi settings, alerts, help and unknown ids) leave it as it is.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewProfile:
                AppConstant.trackButtonClick(MainActivity.this,"viewProfile_click");
                Intent viewProfile = new Intent(MainActivity.this, ViewProfileActivity.class);
                startActivity(viewProfile);
                break;
            case R.id.logoutTxt:
                AppConstant.trackButtonClick(MainActivity.this,"logoutTxt_click");
                showDialog();
                return;
            case R.id.llHome:
                AppConstant.trackButtonClick(MainActivity.this,"llHome_click");
                // Resets the stored switch state without moving the switch widget itself.
                CustomPreference.writeString(MainActivity.this, "false", "false");
                // On inverter screens (battery, settings and charging mode), home means a fresh
                // status request that rebuilds the fragment from new data.
                if (currentFragment instanceof InverterBatteryFragement) {
                    inverterStatustApi(CustomPreference.readString(MainActivity.this, "Access_token", ""), CustomPreference.readString(MainActivity.this, "device_id", ""));
                } else if (currentFragment instanceof SettingsNew || currentFragment instanceof ChargingModeFragment) {
                   inverterStatustApi(CustomPreference.readString(MainActivity.this, "Access_token", ""), CustomPreference.readString(MainActivity.this, "device_id", ""));
                } else if (currentFragment instanceof SolarInverterMainFragment) {
                    currentFragment = new SolarInverterMainFragment();
                    Log.e("alertstatus", "alertstatus" + alertStatus);
                    Bundle args1 = new Bundle();
                    args1.putString("alertStatus", alertStatus);
                    currentFragment.setArguments(args1);
                    replaceFragment(currentFragment);
                }
                break;
            case R.id.llDevice:
                AppConstant.trackButtonClick(MainActivity.this,"llDevice_click");
                // A user_id of "admin", in any letter case, opens AdminMainActivity instead of the
                // device list.
                if(CustomPreference.readString(MainActivity.this,"user_id","").equalsIgnoreCase("admin")){
                    Intent inverter_device = new Intent(MainActivity.this, AdminMainActivity.class);
                    inverter_device.putExtra("mainactivity", "mainactivity");
                    startActivity(inverter_device);
                }else {
                    Intent inverter_device = new Intent(MainActivity.this, DeviceListActivity.class);
                    inverter_device.putExtra("mainactivity", "mainactivity");
                    startActivity(inverter_device);
                }
                break;
            case R.id.settings:
                AppConstant.trackButtonClick(MainActivity.this,"settings_click");
                // Type "I" shows SettingsNew, as does any combination not matched by the Wi-Fi
                // branch.
                if (strProductType.equals("I")) {
                    currentFragment = new SettingsNew();
                    replaceFragment(currentFragment);
                } else if ((strProductType.equals("SI")) && (prodCategory.equals("wifi"))) {

                    String deviceName = "";
                    String deviceIdTail;
                    String deviceId = CustomPreference.readString(MainActivity.this, "device_id", "");
                    // Takes the last 7 characters of the device id, so ids shorter than 7
                    // characters make substring throw. Example: "AB12345678" gives "2345678" and
                    // the hotspot id "SOLAR-2345678".
                    deviceIdTail = deviceId.substring(deviceId.length() - 7);

                    String hotspotId = "SOLAR-" + deviceIdTail;
                    // The device name is passed as an empty string.
                    Intent configureIntent = new Intent(MainActivity.this, ConfigureSolarDevice.class).putExtra("hotspot_id", hotspotId).putExtra("device_name",deviceName);
                    startActivity(configureIntent);
                    // Returns early so the drawer stays open while the configuration activity
                    // starts.
                    return;

                } else {
                    currentFragment = new SettingsNew();
                    replaceFragment(currentFragment);
                }

                break;
            case R.id.serviceLinear:
                AppConstant.trackButtonClick(MainActivity.this,"serviceLinear_click");
                Intent serviceIntent = new Intent(MainActivity.this, ServiceActivity.class);
                startActivity(serviceIntent);
                break;
            case R.id.inverterBatteries:
                AppConstant.trackButtonClick(MainActivity.this,"inverterBatteries_click");
                Intent inverterIntent = new Intent(MainActivity.this, MyInverterBatteryActivity.class);
                inverterIntent.putExtra("mainactivity", "mainactivity");
                startActivity(inverterIntent);
                break;
            case R.id.inverterBattery:
                AppConstant.trackButtonClick(MainActivity.this,"inverterBattery_click");
                // Creates the fragment with no arguments, unlike the status-driven creation in
                // inverterStatustApi.
                currentFragment = new InverterBatteryFragement();
                replaceFragment(currentFragment);
                break;
            case R.id.imageProfile:
                AppConstant.trackButtonClick(MainActivity.this,"imageProfile_click");
                Intent intentProfileSummary = new Intent(MainActivity.this,ViewProfileActivity.class);
                startActivity(intentProfileSummary);
                break;
            // The imgAlerts view is re-pointed by setListeners, whose handler also passes brand
            // and category; this branch passes only productNumber.
            case R.id.img_alerts:
                AppConstant.trackButtonClick(MainActivity.this,"img_alerts_click");
                Intent intentAlert = new Intent(MainActivity.this,SolarInverterAlertActivity.class);
                intentAlert.putExtra("productNumber", productNumber);
                startActivity(intentAlert);
                return;

            case R.id.faqLinear:
                AppConstant.trackButtonClick(MainActivity.this,"faqLinear_click");
                String url = "https://www.youtube.com/watch?v=ofqAiuiA48k";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Setting the package restricts the view intent to the YouTube app instead of
                // letting the system offer a chooser.
                i.setPackage("com.google.android.youtube");
                startActivity(i);
                break;
            case  R.id.helpandsupport :
                AppConstant.trackButtonClick(MainActivity.this,"helpandsupport_click");
                // Toggles the help submenu between visible and gone and keeps the drawer open.
                subMenu.setVisibility(subMenu.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                return;
            default:
                return;

        }

        drawer.closeDrawer(GravityCompat.START);


    }

    /**
     * Wipes local session data first and only then calls the server, so the local token and device
     * id are gone whatever the server answers.
     */
    private void logoutApi() {
        CustomPreference.removeStored(MainActivity.this);
        CustomPreference.removeAll(MainActivity.this);
        CustomPreference.removeKey(MainActivity.this, "Access_token");
        CustomPreference.removeKey(MainActivity.this, "device_id");

        // After the removals the main keys are written back as empty strings, so later reads get
        // "" rather than their defaults.
        CustomPreference.writeString(MainActivity.this, "device_id", "");
        CustomPreference.writeString(MainActivity.this, "Access_token", "");
        CustomPreference.writeString(MainActivity.this, "email", "");
        CustomPreference.writeString(MainActivity.this, "local_image_path", "");
        CustomPreference.writeString(MainActivity.this, "file_name", "");

        dialog = new ProgressDialog(MainActivity.this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);

        // The logout call takes no token argument; it relies on getApiServiceWithHeader to supply
        // whatever headers the request carries.
        Call<LogoutResponse> dataCall = APIExecutor.getApiServiceWithHeader().logout();
        System.out.println("API url ---" + dataCall.request().url());
        dataCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(final Call<LogoutResponse> call, final Response<LogoutResponse> response) {
                dialog.dismiss();
                if (response.body() != null) {
                    LogoutResponse data = response.body();
                    Log.e("statusaaa", String.valueOf(data.getStatus()));

                    // Both status outcomes lead to Login in a cleared task; only the toast
                    // differs, showing the server's info text here and the raw status below.
                    if (data.getStatus()) {
                        CustomPreference.writeString(MainActivity.this, "Access_token", "");
                        CustomPreference.writeString(MainActivity.this, "email", "");
                        Intent intent = new Intent(MainActivity.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                        Toast.makeText(MainActivity.this, data.getInfo(), Toast.LENGTH_SHORT).show();

                    } else {
                        Intent intent = new Intent(MainActivity.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                        Toast.makeText(getApplicationContext(), String.valueOf(data.getStatus()), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(final Call<LogoutResponse> call, final Throwable t) {
                // On failure the user stays on this screen even though local session data was
                // already cleared.
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Scales the bitmap so that its longer side becomes maxImageSize while keeping the aspect
     * ratio. Example: 400x200 with max 100 gives ratio min(0.25, 0.5) = 0.25 and a 100x50 result;
     * 50x25 gives ratio 2 and is enlarged to 100x50.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        System.out.println("image ratio" + String.valueOf(ratio));
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);
        return newBitmap;
    }

    /**
     * Schedules MyService to repeat every 4000 ms (1000*4) starting now, waking the device; as an
     * inexact repeating alarm, the system may shift the actual times.
     */
    private void startService() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent pintent = PendingIntent.getService(this, 0 , new Intent(this, MyService.class), 0);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000*4 , pintent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up views and listeners, reads the intent extras, configures the logo and menu
        // items, and then starts the asynchronous calls that choose and fill the home screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // findId must come first because setToolBar and clickListner use the bound views.
        findId();
        setToolBar();
        clickListner();

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        strInten = getIntent().getStringExtra("invbatproduct");
        strProductType = getIntent().getStringExtra("producttype");
        // Stores the type so later code can read it from preferences.
        CustomPreference.writeString(MainActivity.this, "product_type", strProductType);
        brand = getIntent().getStringExtra("brand");
        prodCategory = getIntent().getStringExtra("category");
        productNumber = getIntent().getStringExtra("productNumber");
        Log.e(TAG, "catetee" + prodCategory);
        // Defaults to "0" when no station id has been stored yet; getSolarInverterData may replace
        // it later.
        stationID = Integer.parseInt(CustomPreference.readString(MainActivity.this, "STATION_ID", "0"));

        try {
            // A recognised brand picks its own logo and any other non-null brand gets the default
            // logo; without a brand, type "I" or a null type gets the default and any other type
            // the solar logo.
            if (brand != "" && brand != null) {
                if (brand.equals("LG")) {
                    imglogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_lg_solar_white));
                }
                else if (brand.equals("LF")) {
                    imglogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_lf_white));
                }

                else {
                    imglogo.setImageDrawable(getResources().getDrawable(R.drawable.logohedder));
                }
            } else {
                if (strProductType != null) {
                    if (strProductType.equals("I")) {
                        imglogo.setImageDrawable(getResources().getDrawable(R.drawable.logohedder));
                    } else {
                        imglogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_lg_solar_white));
                    }
                } else {
                    imglogo.setImageDrawable(getResources().getDrawable(R.drawable.logohedder));
                }
            }

            imgAlerts.setVisibility(View.VISIBLE);
            // A null product type throws here and the empty catch skips the remaining visibility
            // setup, leaving the alerts icon visible.
            if (strProductType.equals("SI")) {
                if (prodCategory != null) {
                    if (prodCategory.equalsIgnoreCase("wifi")) {
                        txtSettings.setText("Wifi Configuration");
                        settings.setVisibility(View.VISIBLE);
                        // The Wi-Fi and GPRS categories both fetch the alert count with the
                        // prod_no preference and the station id read earlier, which may be the
                        // default 0 on first use.
                        getSofarAlertData(CustomPreference.readString(MainActivity.this, "prod_no", ""), stationID);
                        imgAlerts.setVisibility(View.VISIBLE);
                        inverterBatteries.setVisibility(View.GONE);
                    }
                    else if (prodCategory.equalsIgnoreCase("gprs")) {
                        settings.setVisibility(View.GONE);
                        inverterBatteries.setVisibility(View.GONE);
                        getSofarAlertData(CustomPreference.readString(MainActivity.this, "prod_no", ""), stationID);
                        imgAlerts.setVisibility(View.VISIBLE);
                    }
                    else {
                        settings.setVisibility(View.GONE);
                    }

                } else {
                    settings.setVisibility(View.GONE);
                }

                inverterBatteries.setVisibility(View.GONE);
                // With a brand set, the device lookup runs, which updates the station id and then
                // requests the solar alert count.
                if (brand!=null) {
                    imgAlerts.setVisibility(View.VISIBLE);
                    getSolarInverterData(productNumber);
                    }
            } else {
                // Non-"SI" products show settings and the inverter batteries item, and hide the
                // tutorial item and the alerts icon.
                settings.setVisibility(View.VISIBLE);
                tutorial.setVisibility(View.GONE);
                inverterBatteries.setVisibility(View.VISIBLE);
                imgAlerts.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
            CustomPreference.readString(MainActivity.this, "local_image_path", "");

        // Called after clickListner so it can replace the alerts icon's listener, and after findId
        // so restoring the switch did not trigger it.
        setListeners();


        /*To Checking internet error*/
        if (CommonUtils.isOnline(MainActivity.this)) {
            if (strProductType != null) {
                if (strProductType.equalsIgnoreCase("SI")) {
                    Log.e(TAG, "strproduct" + strProductType);

                    if ((brand != "" && brand != null)) {
                        // Only the two recognised brand codes pass; any other brand creates no
                        // fragment here.
                        if (brand.equals("LG")  || brand.equals("LF")) {

                            try {
                                // The parse only tests whether the product number is numeric.
                                // "12345" selects SolarInverterMainFragment, while "AB12" or a
                                // null number throws and falls through to the catch.
                                Long productNo = Long.parseLong(productNumber);
                                currentFragment = new SolarInverterMainFragment();
                                Log.e("alertstatus", "alertstatus" + alertStatus);
                                Bundle args = new Bundle();
                                // The alert calls started above answer only after onCreate
                                // returns, so alertStatus is still null in this bundle.
                                args.putString("alertStatus", alertStatus);
                                args.putString("category", prodCategory);
                                currentFragment.setArguments(args);
                                replaceFragment(currentFragment);
                            } catch (Exception e) {
                                // A non-numeric product number is saved as prod_no so that later
                                // alert requests can use it, and SofarMainFragment is shown.
                                CustomPreference.writeString(MainActivity.this, "prod_no", productNumber);
                                currentFragment = new SofarMainFragment();
                                Bundle args = new Bundle();
                                args.putString("alertStatus", alertStatus);
                                args.putString("category", prodCategory);
                                currentFragment.setArguments(args);
                                replaceFragment(currentFragment);
                            }
                        }
                    } else {
                        // Without a brand, the same numeric test runs whenever any category is
                        // present.
                        if (prodCategory != null) {
                            try {
                                Long productNo = Long.parseLong(productNumber);
                                currentFragment = new SolarInverterMainFragment();
                                Log.e("alertstatus", "alertstatus" + alertStatus);
                                Bundle args = new Bundle();
                                args.putString("alertStatus", alertStatus);
                                args.putString("category", prodCategory);
                                currentFragment.setArguments(args);
                                replaceFragment(currentFragment);
                            } catch (Exception e) {
                                CustomPreference.writeString(MainActivity.this, "prod_no", productNumber);
                                currentFragment = new SofarMainFragment();
                                Bundle args = new Bundle();
                                args.putString("alertStatus", alertStatus);
                                args.putString("category", prodCategory);
                                currentFragment.setArguments(args);
                                replaceFragment(currentFragment);
                            }
                        }
                    }

                } else {
                    // Every other product type, including "I", sends key "0" with value "18", and
                    // the home screen appears only when that command succeeds.
                    getCommandAPI(CustomPreference.readString(MainActivity.this, "Access_token", ""), CustomPreference.readString(MainActivity.this, "device_id", ""), "0", "18");
                }
            }
        } else {
            Toast.makeText(MainActivity.this, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
        }

        // Runs on every start, whether or not the device is online.
        getUserDetails(CustomPreference.readString(MainActivity.this, "email", ""));

    }


    /**
     * Records the fragment as currentFragment and puts it in the container, adding the transaction
     * to the back stack.
     */
    public void replaceFragment(Fragment fragment) {
        currentFragment = fragment;
        // commitAllowingStateLoss keeps the commit from throwing when a network callback arrives
        // after the activity has saved its state; the price is that this change can be lost if the
        // state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Installs the toolbar without a title, then opens and immediately closes the drawer.
     */
    public void setToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer.openDrawer(GravityCompat.START);
        drawer.closeDrawer(GravityCompat.START); // to make menu like normal
    }

    /**
     * Shows a full-width logout confirmation dialog with no title and a transparent window
     * background; confirming logs out only when online.
     */
    public void showDialog() {
        dialoglog = new Dialog(this);
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.logout_dialog);
        dialoglog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        logout_btn = (Button) dialoglog.findViewById(R.id.logout_btn);
        dismiss_btn = (Button) dialoglog.findViewById(R.id.dismiss_btn);
        dialoglog.show();
        logout_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.trackButtonClick(MainActivity.this,"logout_btn_click");

                dialoglog.dismiss();
                String mobileNumbere = CustomPreference.readString(MainActivity.this, "mobile_no", "");
                String emailId = CustomPreference.readString(MainActivity.this, "email", "");
                String accessToken = CustomPreference.readString(MainActivity.this, "Access_token", "");

                if (CommonUtils.isOnline(MainActivity.this)) {
                    // Logout runs only when online; offline, the dialog closes and local session
                    // data stays untouched.
                    runLogoutApi(MainActivity.this);
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                }

            }
        });

        dismiss_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglog.dismiss();
            }
        });

    }


    /**
     * The activity handles clicks for these views through onClick. imgAlerts is reassigned later
     * by setListeners.
     */
    public void clickListner() {
        // Registers the activity for the drawer items so that they route through onClick.
        logoutTxt.setOnClickListener(this);
        settings.setOnClickListener(this);
        llHome.setOnClickListener(this);
        llDevice.setOnClickListener(this);
        serviceLinear.setOnClickListener(this);
        inverterBatteries.setOnClickListener(this);
        viewProfile.setOnClickListener(this);
        helpandsupport.setOnClickListener(this);
        imageProfile.setOnClickListener(this);
        imgAlerts.setOnClickListener(this);
        tutorial.setOnClickListener(this);

    }

    /**
     * A static accessor that reads the station id from the given instance; getSolarInverterData
     * passes the result on to the alert call.
     */
    private static int getStationID(MainActivity mainActivity) {
        return mainActivity.stationID;
    }

    private void setStationID(int stationID) {
        this.stationID = stationID;
    }

    /**
     * Each static run helper below just forwards to the matching instance method on the given
     * activity.
     */
    private static void runLogoutApi(MainActivity mainActivity) {
        mainActivity.logoutApi();
    }

    private static void runSolarAlertData(MainActivity mainActivity, String inverterId, int stationID) {
        mainActivity.getSolarAlertData(inverterId, stationID);
    }

    private static void runInverterStatusApi(MainActivity mainActivity, String accessToken, String productSno) {
        mainActivity.inverterStatustApi(accessToken, productSno);
    }

    private static void runCommandApi(MainActivity mainActivity, String accessToken, String deviceId, String key, String value){
        mainActivity.getCommandAPI(accessToken, deviceId, key, value);
    }

    private static void runDownloadFile(MainActivity mainActivity) {
        mainActivity.downloadFile();
    }
}
