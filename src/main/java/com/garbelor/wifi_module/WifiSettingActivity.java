/*
 * Lets the user choose a Wi‑Fi network and password, then passes them to a device by joining the
 * device's own hotspot and opening a client to it. onCreate reads the current network once
 * location permission is granted, loads stored preferences and wires the buttons. The "update"
 * button asks GeneralService whether the hotspot named by the stored hotspot_id is in range.
 * showInfoDialog1 then requires Wi‑Fi on, GPS on and mobile data off before connectToHotSpot runs.
 * After the join, a Client or STP_Client is built with this activity as its Communicator, and
 * respond receives its outcome, saves the SSID and opens the next screen once.
 */
package com.garbelor.wifi_module;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;

public class WifiSettingActivity extends AppCompatActivity implements Communicator {
    /**
     * Request code shared by getUsersLocationPermission and onRequestPermissionsResult; results
     * carrying any other code are ignored.
     */
    public static final int LOCATION_PERMISSION_CODE = 2;
    ArrayList<String> strArr = new ArrayList<String>();
    Spinner selectProduct;
    /**
     * SSID handed to showInfoDialog1, set from the current network in onCreate or from the
     * WifiList result; it stays null if permission was only granted later through the callback and
     * no network was picked.
     */
    String spinTxt;
    TextView update,change;
    LinearLayout linearLayout;
    String connected_ssid;
    TextView last_connected_wifi;
    public ImageButton mPasswordSwitch;
    /**
     * Starts true, so the first tap on the switch sets it false and masks the password.
     */
    private boolean passwordOn = true;
    TextView ssid;
    EditText password;
    ProgressBar progressBar;
    ProgressDialog dialog;
    String product_id, device_id, hotspot_id, license_id;
    private WifiManager wifiManager;
    /**
     * Run-once guard for the delayed navigation in respond: set to 1 after navigating and reset to
     * 0 on pause, stop, destroy and back.
     */
    int counter=0;

    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.back)
    ImageView back;
    private Context context;
    int show_info_counter= 0;

    /**
     * Reading the connected SSID is gated on this fine-location check, both in onCreate and in the
     * permission callback.
     */
    private boolean checkIfLocationPermissionGranted() {
        boolean isLocationPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return isLocationPermissionGranted;
    }

    private void getUsersLocationPermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION_CODE:
                // An empty grantResults array, as when the request is cancelled, is treated the
                // same as a denial and closes the activity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the displayed SSID is filled here; spinTxt is not set on this path.
                    ssid.setText(GeneralService.getConnectedWifi(wifiManager));
                } else {
                    Toast.makeText(this, "App can't work properly without location permission", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_setting);
        ButterKnife.bind(this);
        context =this;
        headerText.setText("Wi-Fi Settings");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WifiSettingActivity.this.finish();
            }
        });
        // Kept in a field so the permission callback can read the SSID later without fetching the
        // service again.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        selectProduct = (Spinner) findViewById(R.id.selectProduct);
        update = (TextView) findViewById(R.id.update);
        change = (TextView) findViewById(R.id.change);
        linearLayout = (LinearLayout) findViewById(R.id.linear_layout);
        last_connected_wifi = (TextView) findViewById(R.id.last_connected_wifi);
        mPasswordSwitch = (ImageButton) findViewById(R.id.ec_password_switch);
        ssid = (TextView) findViewById(R.id.ssid);
        password = (EditText) findViewById(R.id.password);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        if (checkIfLocationPermissionGranted()) { //Location access check
            ssid.setText(GeneralService.getConnectedWifi(wifiManager));
            spinTxt = GeneralService.getConnectedWifi(wifiManager);
        } else {
            getUsersLocationPermission();
        }

        // Empty by default; passed unchanged to isHotspotAvailable as the hotspot name to search
        // for.
        hotspot_id = CustomPreference.readString(getApplicationContext(), "hotspot_id", "");
        connected_ssid = CustomPreference.readString(this, "connected_ssid", "");
        // An empty stored SSID means no transfer has ever succeeded, since respond writes this key
        // only on "success".
        if (connected_ssid.equalsIgnoreCase("")) {
            last_connected_wifi.setText("No WiFi Configured");
        } else {
            last_connected_wifi.setText("Info: Your Device was last configured with " + connected_ssid);
        }

        mPasswordSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPasswordSwitch(v);
            }
        });

        // Request code 0 is the one onActivityResult checks to accept the SSID chosen in WifiList.
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WifiList.class);
                startActivityForResult(intent, 0);
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GeneralService.showSnackBar(linearLayout, "Searching for Inverter hotspot ...");
                GeneralService.isHotspotAvailable(context, hotspot_id, new WIFIHandler() {
                    @Override
                    public void handleResult(boolean wifiAvailable, String hotspot) {
                        // The found branch shows its toast and dialog directly, while the
                        // not-found branch posts its snackbar through runOnUiThread.
                        if (wifiAvailable)
                        {
                            // An empty password stops the flow with a toast, and the dialog is not
                            // shown.
                            if (WifiSettingActivity.this.password.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(getApplicationContext(), "Please enter Password", Toast.LENGTH_LONG).show();
                            } else {
                                // The hotspot name from the lookup becomes device_name; the dialog
                                // later sends the ssid TextView's text rather than spinTxt.
                                showInfoDialog1(hotspot, spinTxt);
                            }

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GeneralService.showSnackBar(linearLayout, "No hotspot found.");
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting lets a later success navigate again; the receiver unregister call also runs in
        // onPause and onStop, so one teardown can call it several times.
        counter=0;
        show_info_counter=0;
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        counter=0;
        show_info_counter=0;
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        counter=0;
        show_info_counter=0;
        GeneralService.unregisterReceiver(getApplicationContext());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        counter=0;
        show_info_counter=0;
    }



    /**
     * Flips passwordOn and sets the matching icon and input type: true shows the text with the
     * visible-password variation, false masks it.
     */
    public void clickPasswordSwitch(View v) {
        passwordOn = !passwordOn;
        if (passwordOn) {
            mPasswordSwitch.setImageResource(R.drawable.ty_password_on);
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            mPasswordSwitch.setImageResource(R.drawable.ty_password_off);
            password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type moves the cursor, so it is put back at the end of any existing
        // text; the length check skips empty fields.
        if (password.getText().length() > 0)
            password.setSelection(password.getText().length());  //set cursor position to the end
    }


    /**
     * The hotspot_id and password parameters shadow the fields of the same names, so inside this
     * method password is the string, not the EditText.
     */
    public void connectToHotSpot(final String hotspot_id, final String wifi_ssid, final String password) {
        progressBar.setVisibility(View.VISIBLE);
        // Joins the hotspot with a fixed literal passphrase and a 40000 ms timeout; the user's
        // password is not used for this join and is only forwarded to the client.
        WifiUtils.withContext(getApplicationContext()).connectWith(hotspot_id, "12345678").setTimeout(40000L).onConnectionResult(new ConnectionSuccessListener() {
            @Override
            public void failed(ConnectionErrorCode e) {
                // On failure the progress bar is hidden and the error code is printed and shown as
                // a second toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WifiSettingActivity.this, "connectToHotSpot - Something went wrong! Try again..", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        System.out.println("Inside connectToHubHotspot error" + e + "//" + e.toString());
                        Toast.makeText(WifiSettingActivity.this, "Inside connectToHubHotspot error  " + e + "//" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void success() {
                // Waits 5000 ms after a successful join before building the client.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A hotspot name containing "SINV" selects STP_Client, any other name
                        // selects Client. Both read host and port from the system properties with
                        // the given defaults and receive the SSID, the password and this activity,
                        // whose respond method takes their result.
                        if (hotspot_id.contains("SINV")) {
                                                              new STP_Client(System.getProperty("garbelor.wifi.inverter.host", "198.168.5.100"), Integer.getInteger("garbelor.wifi.inverter.port", 8080), wifi_ssid, password, WifiSettingActivity.this);
                        } else{
                                                     new Client(System.getProperty("garbelor.wifi.inverter.host", "198.168.5.100"), Integer.getInteger("garbelor.wifi.inverter.port", 8080), wifi_ssid, password, WifiSettingActivity.this);
                        }
                    }
                }, 5000L);
            }
        }).start();
    }

    @Override
    public void respond(String arg) {

        final String pass = password.getText().toString();
        final String ssid_name = ssid.getText().toString();

        if (arg.equalsIgnoreCase("success")) {

            // The SSID is saved before any UI work, so onCreate shows it as the last configured
            // network next time.
            CustomPreference.writeString(this,"connected_ssid",ssid_name);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Your WiFi information transferred Successfully To device", Toast.LENGTH_SHORT).show();
                    // After 10000 ms the progress bar is hidden, and the counter check ensures
                    // that repeated successes navigate only once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        if(counter==0){
                            Intent intent;
                            String user_id=CustomPreference.readString(context,"user_id","");
                            // A stored user_id of "admin" opens AdminMainActivity with the
                            // "mainactivity" extra; any other value, including the empty default,
                            // opens DeviceListActivity. This activity is then finished.
                            if(user_id.equalsIgnoreCase("admin")){
                                intent =new Intent(context, AdminMainActivity.class);
                                intent.putExtra("mainactivity","mainactivity");
                            }else{
                                 intent = new Intent(context, DeviceListActivity.class);
                            }
                            startActivity(intent);
                            WifiSettingActivity.this.finish();
                            counter =1;
                        }
                        }
                    }, 10000L);
                }
            });
        } else if (arg.equalsIgnoreCase("Fail")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), " Device not configured ", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request 0 with RESULT_OK updates both the displayed SSID and spinTxt;
        // cancelled results leave them unchanged.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String ssid_name = data.getStringExtra("ssid");
                ssid.setText(ssid_name);
                spinTxt = ssid_name;
            }
        }
    }

    public void showInfoDialog1(final String device_name,final String spinnerText) {
        // Builds a title-less, full-width dialog with a transparent background that lists the
        // conditions the OK button checks.
        final Dialog dialoglog = new Dialog(context);
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.wifi_gps_hotspot_validatedialog);
        dialoglog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Button ok = (Button) dialoglog.findViewById(R.id.ok);
        TextView message = (TextView)dialoglog.findViewById(R.id.message);
        message.setText("Before you press Ok, please ensure \n 1. your mobile is connected to WiFi \n 2. Your Mobile data should be off \n 3.  Enable GPS \n");
        dialoglog.show();

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View view) {
                // All three conditions must hold, or the tap does nothing and the dialog stays
                // open. On success the dialog is dismissed and the current ssid and password texts
                // are sent to connectToHotSpot.
                if (GeneralService.isWifiConnected(context) // WiFi is connected

                        && GeneralService.isGpsEnabled(context) // GPS is turned on
                        && GeneralService.isMobileDataOff(context)) { //Mobile data is off
                    {
                        dialoglog.dismiss();
                        connectToHotSpot(device_name, ssid.getText().toString(), password.getText().toString());

                    }
                }
            }
        });
    }
}
