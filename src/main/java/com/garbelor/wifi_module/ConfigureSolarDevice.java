/*
 * Lets a user send home WiFi credentials to a solar device. It reads the phone's current WiFi name
 * once location permission is granted, checks that the hotspot named by the hotspot_id extra is in
 * range, and shows a checklist dialog. It then joins that hotspot through WifiUtils and, five
 * seconds after joining, hands the home SSID and the typed password to ClientUpdated. The outcome
 * arrives in respond, which saves the SSID and moves on to the admin or device-list screen. The
 * ssid text view is shared state: it is filled from the connected network or from
 * SolarDeviceWifiList, and its text is what gets sent.
 */
package com.garbelor.wifi_module;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.activity.AdminMainActivity;
import com.garbelor.activity.DeviceListActivity;
import com.garbelor.utils.Communicator;
import com.garbelor.utils.CustomPreference;

import com.thanosfisherman.wifiutils.WifiUtils;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

import static com.garbelor.wifi_module.GeneralService.getConnectedWifi;
import static com.garbelor.wifi_module.GeneralService.isGpsEnabled;
import static com.garbelor.wifi_module.GeneralService.isHotspotAvailable;
import static com.garbelor.wifi_module.GeneralService.isMobileDataOff;
import static com.garbelor.wifi_module.GeneralService.isWifiConnected;

public class ConfigureSolarDevice extends AppCompatActivity
        implements Communicator {
    /**
     * Starts true, but the EditText keeps its layout input type until the first toggle, which
     * flips this to false and masks the text.
     */
    private boolean passwordOn = true;
    TextView submit;
    ProgressBar progressBar;
    TextView ssid;
    EditText password;
    public ImageButton mPasswordSwitch;
    TextView change;
    Location currentLocation;
    WifiManager wifiManager;
    int counter = 0;
    int show_info_counter = 0;
    private Context context;
    String hotspot_id;
    /**
     * Set from getConnectedWifi together with the ssid view; unlike the view, it is not updated by
     * the SolarDeviceWifiList result.
     */
    String spinTxt;
    String pwd;
    /**
     * Product extra from the launching intent, forwarded unchanged to DeviceListActivity after a
     * successful transfer.
     */
    String strInten = "";
    String connected_ssid;
    String device_name;
    LinearLayout linearLayout;
    @BindView(R.id.headerText) TextView headerText;
    @BindView(R.id.back) ImageView back;

    /**
     * Ties the requestPermissions call to the matching branch in onRequestPermissionsResult.
     */
    public static final int LOCATION_PERMISSION_CODE = 2;

    private LocationListener mLocationListener;

    LocationManager locationManager;

    /**
     * Fine location is checked because Android withholds the connected SSID from apps without
     * location permission.
     */
    private boolean checkIfLocationPermissionGranted(){
        return (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION)) == PackageManager.PERMISSION_GRANTED;
    }

    private void getUsersLocationPermission(){
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_CODE) {
            // An empty grantResults, as after a cancelled request, counts as a denial and closes
            // the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Log.e("insideOnrequest","==** === "+" "+getConnectedWifi(wifiManager));

                // Same fill-in as in onCreate, now that the SSID can be read.
                ssid.setText(getConnectedWifi(wifiManager));
                spinTxt = getConnectedWifi(wifiManager);
            }
            else {
                Toast.makeText(this, "App can't work properly without location permission", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_device);
        ButterKnife.bind(this);
        final ActionBar ab = getSupportActionBar();
        headerText.setText("Configure Device");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        context = this;
        submit = findViewById(R.id.submit);
        change = findViewById(R.id.change);
        mPasswordSwitch = findViewById(R.id.ec_password_switch);
        linearLayout = findViewById(R.id.linear_layout);
        ssid = findViewById(R.id.ssid);
        password = findViewById(R.id.password);
        progressBar = findViewById(R.id.progressBar);

        // hotspot_id is the network name that submit searches for; Log.e rejects a null message,
        // so this extra must be present.
        hotspot_id = getIntent().getStringExtra("hotspot_id");
        Log.e("hotspot_idcc", hotspot_id);

        strInten = getIntent().getStringExtra("invbatproduct");
        device_name = getIntent().getStringExtra("device_name");

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(device_name);
        }

        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // WiFi is switched on first because both reading the SSID and joining the device hotspot
        // need it.
        wifiManager.setWifiEnabled(true);

        // Without permission, the ssid view stays empty until onRequestPermissionsResult fills it.
        if(checkIfLocationPermissionGranted()){
            ssid.setText(getConnectedWifi(wifiManager));
            spinTxt = getConnectedWifi(wifiManager);
        }
        else {
            getUsersLocationPermission();
        }

        mPasswordSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPasswordSwitch(v);
            }
        });

        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is matched in onActivityResult, where the chosen SSID replaces
                // the ssid text.
                Intent i = new Intent(context, SolarDeviceWifiList.class);
                startActivityForResult(i, 0);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralService.showSnackBar(linearLayout,"Searching for Inverter hotspot ...");
                // The callback gets whether the hotspot was found and the name to join; the
                // password is checked only after a hit, so an empty password is reported only when
                // the hotspot is in range.
                isHotspotAvailable(context, hotspot_id, new WIFIHandler() {
                    @Override
                    public void handleResult(boolean result, String hotspot) {
                        if (result) {
                            if (password.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(getApplicationContext(), "Please enter Password", Toast.LENGTH_LONG).show();
                            } else {
                                Log.e("TAG", "hotspost id" + hotspot);
                                showInfoDialog1(hotspot, spinTxt);
                            }
                        } else {
                            // The miss branch posts to the UI thread explicitly, while the hit
                            // branch touches views directly.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    GeneralService.showSnackBar(linearLayout,"No hotspot found");
                                }
                            });
                        }
                    }
                });
            }


        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is the SolarDeviceWifiList launch; the returned "ssid" extra is what later gets
        // sent to the device.
        if (requestCode == 0) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                String string_returnedValue = data.getStringExtra("ssid");
                ssid.setText(string_returnedValue);
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        counter=0;
        show_info_counter = 0;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        counter=0;
        show_info_counter = 0;
        // GeneralService.unregisterReceiver is reached from onPause, onStop and onDestroy, so one
        // teardown can call it up to three times.
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        counter=0;
        show_info_counter = 0;
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    @Override
    protected void onStop() {
        super.onStop();
        counter=0;
        show_info_counter = 0;
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    /**
     * Switches between visible-password and masked input; after the type change the cursor is put
     * back at the end of any existing text.
     */
    public void clickPasswordSwitch(View v) {
        this.passwordOn = !this.passwordOn;
        if (this.passwordOn) {
            this.mPasswordSwitch.setImageResource(R.drawable.ty_password_on);
            this.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            this.mPasswordSwitch.setImageResource(R.drawable.ty_password_off);
            this.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (this.password.getText().length() > 0) {
            this.password.setSelection(this.password.getText().length());
        }
    }

    /**
     * ssid is the device hotspot to join; wifi_ssid and password are the home-network credentials
     * to deliver. The hotspot is joined with the literal key passed to connectWith, not the user's
     * password, with a 40 s timeout; the progress bar stays visible until failed or respond hides
     * it.
     */
    public void connectToHotSpot(String ssid, final String wifi_ssid, final String password) {
        progressBar.setVisibility(View.VISIBLE);
        WifiUtils.withContext(getApplicationContext()).connectWith(ssid, "12345678").setTimeout(40000).onConnectionResult(new ConnectionSuccessListener() {
            @Override
            public void failed(ConnectionErrorCode networkEror) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(ConfigureSolarDevice.this, "Something went wrong! Try again..", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        System.out.println("Inside connectToHubHotspot error  "+String.valueOf(networkEror)+"//"+networkEror.toString());
                    }
                });
            }

            @Override
            public void success() {
                // Give the phone time to join the device hotspot before sending the WiFi credentials
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Host and port come from the system properties garbelor.wifi.solar.host
                        // and garbelor.wifi.solar.port, with the literals as fallbacks; the
                        // activity is passed as the Communicator, whose respond method handles the
                        // reply.
                        new ClientUpdated(System.getProperty("garbelor.wifi.solar.host", "203.0.113.100"), Integer.getInteger("garbelor.wifi.solar.port", 8080), wifi_ssid, password, ConfigureSolarDevice.this, "");
                    }
                }, 5000);
            }
        }).start();
    }

    /**
     * getSSID wraps names in double quotes, which the regex strips from both ends before a
     * substring test, so a connected "SolarAP" matches both "SolarAP" and "Solar".
     */
    public boolean ssidValidator(String ssid) {
        Log.e("ssid", ssid);
        String ssidxx = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getSSID().replaceAll("^\"|\"$", "");
        Log.e("ssidxx", ssidxx);
        if (!ssidxx.contains(ssid)) {
            return false;
        }
        return true;

    }


    @Override
    public void respond(String data) {
        // Any reply other than "success", in any letter case, is reported as not configured.
        if (data.equalsIgnoreCase("success")) {
            // Saves the SSID currently shown in the view, which is the one that was sent, as
            // connected_ssid.
            CustomPreference.writeString(ConfigureSolarDevice.this, "connected_ssid", ssid.getText().toString());
            runOnUiThread(new Runnable() {
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Your WiFi information transferred Successfully To device", Toast.LENGTH_SHORT).show();
                    submit.setVisibility(View.GONE);
                    // Navigation happens only when online; otherwise the user stays on this screen
                    // with submit hidden.
                    if (GeneralService.isOnline(context)) {
                        Intent intent;
                        // A stored user_id of "admin", in any case, goes to AdminMainActivity;
                        // every other value, including the empty default, goes to the device list.
                        if(CustomPreference.readString(context, "user_id", "").equalsIgnoreCase("admin")){
                            intent = new Intent(context, AdminMainActivity.class);
                            intent.putExtra("mainactivity","mainactivity");
                        }else {
                            intent = new Intent(context, DeviceListActivity.class);
                            intent.putExtra("called_from","configure");
                            intent.putExtra("invbatproduct", strInten);
                        }
                        startActivity(intent);
                        finish();
                    }

                }
            });
        } else {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), " Device not configured ", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Checklist dialog shown once the hotspot is found; on OK, the connection uses the current
     * ssid and password view values.
     */
    public void showInfoDialog1(final String hotspot_id, final String spinnerText) {
        final Dialog dialoglog = new Dialog(context);
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.wifi_gps_hotspot_validatedialog);
        dialoglog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button dismiss = dialoglog.findViewById(R.id.ok);
        TextView txt_msg = dialoglog.findViewById(R.id.message);
        txt_msg.setText("Before you press Ok, please ensure " +
                "\n 1. your mobile is connected to WiFi \n 2. Your Mobile data should be off \n 3. " +
                " Enable GPS \n");
        dialoglog.show();
        dismiss.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                try {
                    // All three checks must pass; if any is false, the dialog stays open and
                    // nothing happens. If a check throws, the dialog closes and the connection is
                    // tried anyway, and any second failure is swallowed.
                    if ((isWifiConnected(context)) && (isGpsEnabled(context)) && (isMobileDataOff(context))) {
                        dialoglog.dismiss();
                        connectToHotSpot(hotspot_id, ssid.getText().toString(), password.getText().toString());
                    }
                } catch(Exception e) {
                    dialoglog.dismiss();
                    try {
                        connectToHotSpot(hotspot_id, ssid.getText().toString(), password.getText().toString());
                    } catch(Exception e1) {

                    }
                }
            }
        });
    }
}
