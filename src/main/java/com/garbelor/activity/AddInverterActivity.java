/*
 * Registers an inverter or solar-inverter product. The screen collects a serial number and a name,
 * plus a logger number for the "SI" type; the numbers can be typed or scanned with
 * BarcodeCaptureActivity. It posts these, with the latitude and longitude gathered in onCreate, to
 * the addProduct API. On success it stores the returned device id, derives a "SINV-" hotspot id
 * from it, and moves on according to the "invbatproduct" extra: to battery registration, to a
 * Wi-Fi configuration dialog, or to solar profile creation. The latitude and longitude fields are
 * filled by getLatLong or the location listener and read later by addInverterProduct, so they stay
 * null until a fix has arrived.
 */
package com.garbelor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.GetDeviceTypeResponse;
import com.garbelor.api.LogoutResponse;
import com.garbelor.scannerbarcode.BarcodeCaptureActivity;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;
import com.garbelor.wifi_module.ConfigureDevice;
import com.garbelor.wifi_module.ConfigureSolarDevice;
import com.garbelor.wifi_module.GeneralService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles proceed, back and the two scan buttons in its own onClick, while the two help images get
 * their own anonymous listeners in onCreate.
 */
public class AddInverterActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.proceed)
    Button proceed;
    @BindView(R.id.headerText)
    TextView headerText;


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.logger)
    ImageView imgLogger;
    @BindView(R.id.ivLoggerImage)
    ImageView ivLoggerImage;
    @BindView(R.id.ivInverterImage)
    ImageView ivInverterImage;
    @BindView(R.id.imgInv)
    ImageView imgInv;
    PopupWindow popupWindow;
    /**
     * These three views are looked up with findViewById in onCreate rather than bound by
     * ButterKnife, so they are null until onCreate has run.
     */
    EditText etEnterSerialNo;
    TextView txtEnter;
    EditText et_name;
    @BindView(R.id.etloggerNo)
    EditText etloggerNo;
    @BindView(R.id.txtlogger)
    TextView txtlogger;
    /**
     * Holds the text of the most recent scanned barcode, whichever field it was written to.
     */
    String contents = "";
    /**
     * Set only by getDeviceType, to "wifi" or to an empty string.
     */
    String prodCategory = "";
    /**
     * Product kind read from the "invbatproduct" extra; the values "inv", "invbat" and "SI" choose
     * the form layout, the request fields and the screen shown after success. It is null when the
     * extra is absent.
     */
    String strInten = "";
    /**
     * Set to "productRegister" in onCreate and compared against "mainactivity" when choosing where
     * back leads.
     */
    String mainactivity = "";
    /**
     * Value of the "FROM" extra, forwarded unchanged to whichever screen back opens.
     */
    String sourceFrom = "";
    LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Coordinates kept as strings for the addProduct request; they stay null until getLocation or
     * the listener records a fix.
     */
    String latitude;
    String longitude;
    /**
     * Request code passed to requestPermissions when asking for fine location.
     */
    private static final int REQUEST_LOCATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_inverter);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        etEnterSerialNo = findViewById(R.id.etEnterSerialNo);
        txtEnter = findViewById(R.id.txtEnter);
        et_name = findViewById(R.id.et_name);


        // Default title, replaced below when the product is an inverter kind.
        headerText.setText("Register Product");

        proceed.setOnClickListener(this);
        back.setOnClickListener(this);
        imgLogger.setOnClickListener(this);
        imgInv.setOnClickListener(this);
        ivLoggerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.trackButtonClick(AddInverterActivity.this, "ivLoggerImage_click");
                showImageDialog(true);
            }
        });

        ivInverterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.trackButtonClick(AddInverterActivity.this, "ivInverterImage_click");
                showImageDialog(false);
            }
        });

        try {
            sourceFrom = getIntent().getStringExtra("FROM");
        } catch (Exception e) {
        }

        // With no extra this is null, so equalsIgnoreCase below throws; the catch then leaves the
        // logger row visible.
        strInten = getIntent().getStringExtra("invbatproduct");
        mainactivity = "productRegister";

        try {
            // Only the "SI" path sends a logger number, so for "inv" and "invbat" the logger
            // input, its scan button and its label are hidden.
            if (strInten.equalsIgnoreCase("inv") || strInten.equalsIgnoreCase("invbat")) {
                headerText.setText("Register Smart-Inverter");
                etloggerNo.setVisibility(View.GONE);
                imgLogger.setVisibility(View.GONE);
                txtlogger.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // Registered by getLocation only when no last known GPS fix exists; each later update
        // overwrites latitude and longitude.
        locationListener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();
                    latitude = String.valueOf(lat);
                    longitude = String.valueOf(lng);
                }
            }
        };
        // Starts the location lookup at once so coordinates can be ready before proceed is
        // pressed.
        getLatLong();

        Log.e("strInten", "strInten**** " + strInten);
    }

    /**
     * Shows the help dialog for one product part: both sections are hidden first, then flagLogger
     * true shows the logger section and false the inverter section. The close button belongs to
     * the shared layout, so it dismisses either variant.
     */
    void showImageDialog(boolean flagLogger) {
        final Dialog dialoglog = new Dialog(this);
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.activity_inverter_popup);
        // Full width and wrapped height; the transparent window background lets the layout's own
        // background show instead of the default dialog frame.
        dialoglog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout llInverter = (LinearLayout) dialoglog.findViewById(R.id.llInverter);
        LinearLayout llLogger = (LinearLayout) dialoglog.findViewById(R.id.llLogger);
        llInverter.setVisibility(View.GONE);
        llLogger.setVisibility(View.GONE);
        ImageButton ibLoggerClose = (ImageButton) dialoglog.findViewById(R.id.ibLoggerClose);
        if (flagLogger) {
            llInverter.setVisibility(View.GONE);
            llLogger.setVisibility(View.VISIBLE);
        } else {
            llInverter.setVisibility(View.VISIBLE);
            llLogger.setVisibility(View.GONE);
        }
        dialoglog.show();

        ibLoggerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.proceed:
                AppConstant.trackButtonClick(AddInverterActivity.this, "proceed_click");
                // The request is sent only when validation passes and CommonUtils.isOnline reports
                // a connection; otherwise a snackbar reports the missing connection.
                if (validation()) {
                    if (CommonUtils.isOnline(this)) {
                        String accessToken, productNo, productName, productType, invSerialNumber;
                        // An empty string is sent as the token if none was ever stored.
                        accessToken = CustomPreference.readString(this, "Access_token", "");
                        // For "SI" the logger number goes as the product number and the typed
                        // serial number as the inverter serial number. Other types send the serial
                        // number as the product number, "I" and an empty inverter serial number.
                        if ("SI".equalsIgnoreCase(strInten)) {
                            productType = "SI";
                            productNo = etloggerNo.getText().toString();
                            productName = et_name.getText().toString();
                            invSerialNumber = etEnterSerialNo.getText().toString();
                            addInverterProduct(accessToken, productNo, productName, productType, invSerialNumber);

                        } else {
                            productNo = etEnterSerialNo.getText().toString();
                            productType = "I";

                            productName = et_name.getText().toString();
                            invSerialNumber = "";
                            addInverterProduct(accessToken, productNo, productName, productType, invSerialNumber);
                        }
                    } else
                        CommonUtils.setSnackbar(proceed, getString(R.string.error_internet));
                }
                break;
            case R.id.back:
                AppConstant.trackButtonClick(AddInverterActivity.this, "back_click");
                // With mainactivity equal to "mainactivity", back leads to the admin main screen
                // when user_id is "admin" and to the device list otherwise. Any other value, or
                // null, leads to ProductRegister. Since onCreate sets "productRegister", the
                // ProductRegister branch is the one reached as the code stands.
                Intent intentBack = null;
                if (mainactivity != null) {
                    if (mainactivity.equalsIgnoreCase("mainactivity")) {
                        if (CustomPreference.readString(AddInverterActivity.this, "user_id", "").equalsIgnoreCase("admin")) {
                            intentBack = new Intent(AddInverterActivity.this, AdminMainActivity.class);
                            intentBack.putExtra("mainactivity", sourceFrom);
                        } else {
                            intentBack = new Intent(AddInverterActivity.this, DeviceListActivity.class);
                            intentBack.putExtra("FROM", sourceFrom);
                        }
                    } else {
                        intentBack = new Intent(AddInverterActivity.this, ProductRegister.class);
                        intentBack.putExtra("FROM", sourceFrom);
                    }
                } else {
                    intentBack = new Intent(AddInverterActivity.this, ProductRegister.class);
                    intentBack.putExtra("FROM", sourceFrom);
                }

                startActivity(intentBack);
                // Finishing keeps this screen out of the back stack once the destination has
                // opened.
                finish();
                break;

            // Logger scans use request code 3 and inverter scans code 2; onActivityResult uses the
            // code to pick the target field. Without camera permission the tap only requests it,
            // so the user must tap again once it is granted.
            case R.id.logger:
                AppConstant.trackButtonClick(AddInverterActivity.this, "logger_click");
                if (CommonUtils.checkPermissionCamera(AddInverterActivity.this)) {
                    Intent ScannerIntent = new Intent(this, BarcodeCaptureActivity.class);
                    ScannerIntent.putExtra("AutoFocus", true);
                    ScannerIntent.putExtra("UseFlash", false);
                    startActivityForResult(ScannerIntent, 3);

                } else
                    CommonUtils.requestPermissionCamera(AddInverterActivity.this);
                break;

            case R.id.imgInv:
                AppConstant.trackButtonClick(AddInverterActivity.this, "imgInv_click");
                if (CommonUtils.checkPermissionCamera(AddInverterActivity.this)) {

                    Intent ScannerIntent = new Intent(this, BarcodeCaptureActivity.class);
                    ScannerIntent.putExtra("AutoFocus", true);
                    ScannerIntent.putExtra("UseFlash", false);

                    startActivityForResult(ScannerIntent, 2);
                } else
                    CommonUtils.requestPermissionCamera(AddInverterActivity.this);

                break;
        }
    }

    /**
     * Checks the fields in order: serial number, then name, then the logger number for "SI" only.
     * The first empty one gets an error, takes focus, and makes the method return false. Values
     * are trimmed first, so a serial of "   " counts as empty. The "SI" test here is
     * case-sensitive, unlike the one in onClick.
     */
    private boolean validation() {
        View viewScroll = null;
        if (etEnterSerialNo.getText().toString().trim().equalsIgnoreCase("")) {
            etEnterSerialNo.setError("Please enter Serial Number");
            viewScroll = etEnterSerialNo;
        } else if (et_name.getText().toString().trim().equalsIgnoreCase("")) {
            et_name.setError("Please enter Battery Name");
            viewScroll = et_name;
        } else if ("SI".equals(strInten)) {
            if (etloggerNo.getText().toString().trim().equalsIgnoreCase("")) {
                etloggerNo.setError("Please enter Logger Number");
                viewScroll = etloggerNo;
            } else {
                return true;
            }
        } else {
            return true;
        }
        // viewScroll is non-null here because every branch that does not return true assigns it.
        viewScroll.requestFocus();
        return false;
    }

    // Receives the scanned barcode for the serial number (2) or logger number (3)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans return a different result code and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // A null data intent makes getStringExtra throw; the catch logs it and leaves both
            // fields unchanged.
            try {
                switch (requestCode) {
                    case 2:
                        contents = data.getStringExtra("SCAN_RESULT");
                        Log.e("SCAN_RESULT", "SCAN_RESULT==" + contents);
                        if (contents != null) {
                            etEnterSerialNo.setText(contents);
                        } else {
                            Toast.makeText(AddInverterActivity.this, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        contents = data.getStringExtra("SCAN_RESULT");
                        Log.e("SCAN_RESULT", "SCAN_RESULT==" + contents);
                        if (contents != null) {
                            etloggerNo.setText(contents);
                        } else {
                            Toast.makeText(AddInverterActivity.this, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
                        }
                        break;


                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog and sends the addProduct request asynchronously;
     * Retrofit delivers the callbacks on the main thread on Android, so they can touch views.
     * latitude and longitude go out as they are at call time, which may be null.
     */
    private void addInverterProduct(final String accessToken, String productNo, String productName, String productType, String invSerialNumber) {
        final ProgressDialog progressDialog = new ProgressDialog(AddInverterActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);

        Call<LogoutResponse> call = APIExecutor.getApiService().addProduct(
                accessToken, productNo, productName, productType, latitude, longitude,
                invSerialNumber);

        System.out.println("APILogin url ---" + call.request().url());
        Log.e("addInverterProduct", "addInverter== " + " =1= " + productNo + " =2= " + productName + " =3= " + productType);
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(AddInverterActivity.this, "Server not responding");

            }

            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                progressDialog.dismiss();

                // A null body, as Retrofit gives for non-success HTTP codes, only dismisses the
                // progress dialog, with no message.
                if (response.body() != null) {
                    LogoutResponse uploadResponse = response.body();

                    Log.e("statusaaa", String.valueOf(uploadResponse.getStatus()));
                    if (uploadResponse.getStatus()) {
                        // device_id must be written before the hotspot id is derived, because the
                        // suffix below reads it back from preferences.
                        CustomPreference.writeString(AddInverterActivity.this, "device_id", uploadResponse.getData());
                        CustomPreference.writeString(AddInverterActivity.this, "product_type", productType);
                        // Takes characters 5 to 11 of the device id, when it has at least 12
                        // characters. For example, "ABCDE1234567XYZ" gives "1234567" and
                        // the hotspot id "SINV-1234567". A shorter id gives just "SINV-".
                        String suffix = CustomPreference.readString(AddInverterActivity.this, "device_id", "").length()>=12? CustomPreference.readString(AddInverterActivity.this, "device_id", "").substring(5, 12):"";
                        String hotspot_id = "SINV-" + suffix;
                        CustomPreference.writeString(getApplicationContext(), "hotspot_id", hotspot_id);

                        Log.e("DeviceAdd= ", "DeviceId**== " + CustomPreference.readString(AddInverterActivity.this, "device_id", ""));
                        // The next screen depends on strInten: "invbat" continues to battery
                        // registration, "inv" asks for Wi-Fi setup, and "SI" opens solar profile
                        // creation with the logger number as productNo and the task cleared above
                        // it. Any other value stays on this screen.
                        if ("invbat".equalsIgnoreCase(strInten)) {
                            Intent addBatIntent = new Intent(AddInverterActivity.this, AddBatteryActivity.class);
                            addBatIntent.putExtra("invbatproduct", strInten);
                            startActivity(addBatIntent);
                            finish();
                        } else if ("inv".equalsIgnoreCase(strInten)) {
                            showInfoDialog(hotspot_id, "");
                        } else if ("SI".equalsIgnoreCase(strInten)) {
                            Intent addSolIntent = new Intent(AddInverterActivity.this, createSolarProfile.class);
                            addSolIntent.putExtra("invbatproduct", strInten);
                            addSolIntent.putExtra("mainactivity", mainactivity);
                            addSolIntent.putExtra("productNo", etloggerNo.getText().toString());
                            addSolIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(addSolIntent);
                            finish();
                        }

                    }
                    // The server's info text is toasted whether or not the status was true.
                    Toast.makeText(AddInverterActivity.this, uploadResponse.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The Ok button proceeds only when GeneralService reports Wi-Fi connected, GPS enabled and
     * mobile data off. Otherwise the dialog stays open and nothing happens, so the user can fix
     * the settings and press Ok again. On success it passes hotspot_id and name to
     * ConfigureDevice.
     */
    public void showInfoDialog(final String hotspot_id, final String name) {

        final Dialog dialoglog = new Dialog(this);
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.wifi_gps_hotspot_validatedialog);
        dialoglog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        Button ok = (Button) dialoglog.findViewById(R.id.ok);
        TextView message = (TextView) dialoglog.findViewById(R.id.message);
        message.setText("Before you press Ok, please ensure \n 1. your mobile is connected to WiFi \n 2. Your Mobile data should be off \n 3.  Enable GPS \n");
        dialoglog.show();


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("hotspot_id", hotspot_id);
                if(GeneralService.isWifiConnected(AddInverterActivity.this) && GeneralService.isGpsEnabled(AddInverterActivity.this) && GeneralService.isMobileDataOff(AddInverterActivity.this)){
                    dialoglog.dismiss();
                    Intent con = new Intent(AddInverterActivity.this, ConfigureDevice.class);
                    con.putExtra("hotspot_id", hotspot_id);
                    con.putExtra("device_name", name);
                    startActivity(con);
                    finish();
                }

            }
        });
    }

    /**
     * When the GPS provider is off, this only prompts to enable it and reads no location, so the
     * coordinates stay null unless a later fix sets them.
     */
    private void getLatLong() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            OnGPS();
        } else {
            getLocation();
        }
    }

    /**
     * The dialog cannot be dismissed with back; Yes opens the system location settings and No just
     * closes it.
     */
    private void OnGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void getLocation() {
        // Reading proceeds if either fine or coarse location is granted, but the request asks only
        // for fine. The request result is not followed by a new read here.
        if (ContextCompat.checkSelfPermission(AddInverterActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AddInverterActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            // The cached fix is used when present; otherwise the listener is registered with a 0
            // ms interval and 0 m distance, so every GPS update refreshes the coordinates.
            Location LocationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (LocationGps != null) {
                double lat = LocationGps.getLatitude();
                double lng = LocationGps.getLongitude();
                latitude = String.valueOf(lat);
                longitude = String.valueOf(lng);

            } else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                Toast.makeText(this, "Unable to find location.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so no location updates arrive after the activity is gone;
        // locationManager is set by getLatLong during onCreate.
        locationManager.removeUpdates(locationListener);
    }

    /**
     * Looks up the device type for a product id and routes on the result. Only the info text
     * "Record Found" counts as valid; the last seven characters of the product id, which must be
     * at least that long, form the suffix. For example, "PRD0012345678" gives "2345678" and the
     * hotspot "SOLAR-2345678" for a "wifi" category. Other categories open the admin main screen
     * or the device list, depending on whether user_id is "admin".
     */
    private void getDeviceType(final String user_id, String productId) {
        final ProgressDialog progressDialog = new ProgressDialog(AddInverterActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);

        Call<GetDeviceTypeResponse> call = APIExecutor.getApiService().getDeviceType(user_id, productId);

        call.enqueue(new Callback<GetDeviceTypeResponse>() {
            @Override
            public void onFailure(Call<GetDeviceTypeResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(AddInverterActivity.this, "Server not responding");

            }

            @Override
            public void onResponse(Call<GetDeviceTypeResponse> call, Response<GetDeviceTypeResponse> response) {
                progressDialog.dismiss();

                if (response.body() != null) {
                    GetDeviceTypeResponse uploadResponse = response.body();


                    // Any info text other than "Record Found" shows the "Invalid device" alert and
                    // stays on this screen.
                    if (uploadResponse.getInfo().equals("Record Found")) {
                        String productid = uploadResponse.getProductId();
                        String suffix_id = productid.substring(productid.length() - 7);

                        if (uploadResponse.getProductCategory().equals("wifi")) {
                            prodCategory = "wifi";
                            startActivity(new Intent(AddInverterActivity.this, ConfigureSolarDevice.class).putExtra("hotspot_id", "SOLAR-" + suffix_id).putExtra("device_name", ""));
                        } else {
                            prodCategory = "";
                            Intent i;
                            if(CustomPreference.readString(AddInverterActivity.this, "user_id", "").equalsIgnoreCase("admin"))
                            {
                                i = new Intent(AddInverterActivity.this, com.garbelor.activity.AdminMainActivity.class);
                                i.putExtra("invbatproduct", strInten);
                                i.putExtra("mainactivity", mainactivity);
                            }
                            else
                            {
                                 i = new Intent(AddInverterActivity.this, com.garbelor.activity.DeviceListActivity.class);
                                i.putExtra("invbatproduct", strInten);
                                i.putExtra("mainactivity", mainactivity);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            startActivity(i);
                        }
                        // Runs after either category branch, so this screen closes once the next
                        // one starts.
                        finish();
                    } else {
                        Utils.showDefaultAlert(AddInverterActivity.this, "Invalid device");
                    }
                }
            }
        });
    }
}
