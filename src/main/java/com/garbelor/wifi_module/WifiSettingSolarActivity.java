/*
 * Screen that sends a home Wi-Fi network name and password to a solar device through the device's
 * own hotspot. onCreate shows the current SSID once location permission is granted, builds the
 * hotspot name from the stored device_id and wires the buttons. The update button checks that the
 * hotspot is visible and that a password was typed, then shows a checklist dialog. Ok joins the
 * hotspot and, five seconds later, creates a ClientUpdated with this activity as its Communicator.
 * respond saves the SSID on success and, ten seconds later, opens the next screen once, guarded by
 * counter.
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
import android.util.Log;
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
import com.thanosfisherman.wifiutils.WifiConnectorBuilder;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

import java.util.ArrayList;

public class WifiSettingSolarActivity extends AppCompatActivity implements Communicator {


    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int LOCATION_PERMISSION_CODE = 2;
    public ImageButton mPasswordSwitch;
    ProgressDialog dialog;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Hotspot network name built in onCreate: "SOLAR-" followed by the last seven characters of
     * the stored device_id.
     */
    String hotspot_id;
    /**
     * SSID saved after the last successful transfer; it is only read to build the info line.
     */
    String connected_ssid;
    String device_id;
    String product_id;
    Spinner selectProduct;
    TextView update, change;
    ProgressBar progressBar;
    LinearLayout linearLayout;
    EditText password;
    ArrayList<String> strArr = new ArrayList<>();
    TextView last_connected_wifi;
    TextView ssid;
    private Context context;
    private WifiManager wifiManager;
    /**
     * Starts true, so the first tap on the switch masks the password.
     */
    private boolean passwordOn = true;
    /**
     * Network chosen for the device: the current connection at start, replaced by the pick
     * returned from WifiList.
     */
    String spinTxt;

    String license_id;
    /**
     * Set to 1 once respond's delayed callback has left the screen, so it navigates only once;
     * onBackPressed, onPause, onStop and onDestroy reset it to 0.
     */
    int counter = 0;
    int show_info_counter = 0;

    private boolean checkIfLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void getUsersLocationPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
    }

    /**
     * Toggles between visible and masked text and swaps the icon to match. Changing the input type
     * can move the cursor, so it is put back at the end whenever there is text.
     */
    public void clickPasswordSwitch(View view) {
        passwordOn = !passwordOn;
        if (passwordOn) {
            mPasswordSwitch.setImageResource(R.drawable.ty_password_on);
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mPasswordSwitch.setImageResource(R.drawable.ty_password_off);
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (password.getText().length() > 0) {
            password.setSelection(password.getText().length());
        }
    }

    /**
     * hotspot_id is the network that gets joined; ssid and password are the home network details
     * sent afterwards. The progress bar stays visible until the failure callback or respond's
     * delayed callback hides it.
     */
    public void connectToHotSpot(String hotspot_id, final String ssid, final String password) {

        progressBar.setVisibility(View.VISIBLE);


        WifiConnectorBuilder.WifiUtilsBuilder hub_connector = WifiUtils.withContext(getApplicationContext());

        // Joins the hotspot with a fixed password and a 40-second timeout. The result listener is
        // attached before start() begins the attempt.
        hub_connector.connectWith(hotspot_id, "12345678").setTimeout(40000L).onConnectionResult(new ConnectionSuccessListener() {
            @Override
            public void success() {

                // Waits five seconds after a successful join before ClientUpdated is created.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Host and port come from the garbelor.wifi.solar.host and
                        // garbelor.wifi.solar.port system properties, with built-in defaults. This
                        // activity is passed as the Communicator, whose respond method handles
                        // "success" or any other string.
                        new ClientUpdated(System.getProperty("garbelor.wifi.solar.host", "203.0.113.100"), Integer.getInteger("garbelor.wifi.solar.port", 8080), ssid, password, WifiSettingSolarActivity.this, "rmac");
                    }
                }, 5000L);
            }

            @Override
            public void failed(ConnectionErrorCode errorCode) {
                // The failure is handled on the UI thread because it shows a toast and hides the
                // progress bar.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(WifiSettingSolarActivity.this, "Something went wrong! Try again..", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        System.out.println("Inside connectToHubHotspot error" + errorCode + "//" + errorCode.toString());

                    }
                });
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 0 is the WifiList pick started by the change button. On RESULT_OK the
        // "ssid" extra updates both the label and spinTxt.
        if (requestCode == 0) {

            if (resultCode == RESULT_OK) {
                String newText = data.getStringExtra("ssid");
                ssid.setText(newText);
                spinTxt = newText;
            }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        counter = 0;
        show_info_counter = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_setting);
        ButterKnife.bind(this);
        context = this;
        headerText.setText("Wi-Fi Settings");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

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
        // Reading the connected SSID needs fine location permission. Without it the field stays
        // empty until onRequestPermissionsResult fills it after a grant.
        if (checkIfLocationPermissionGranted()) {
            ssid.setText(GeneralService.getConnectedWifi(wifiManager));
            spinTxt = GeneralService.getConnectedWifi(wifiManager);
        } else {
            getUsersLocationPermission();
        }
        String deviceId = CustomPreference.readString(getApplicationContext(), "device_id", "");
        // Example: device_id "AB12345678" gives "SOLAR-2345678". An ID shorter than seven
        // characters, including the empty default, makes substring throw
        // StringIndexOutOfBoundsException.
        hotspot_id = "SOLAR-" + deviceId.substring(deviceId.length() - 7);
        connected_ssid = CustomPreference.readString(this, "connected_ssid", "");
        String last_connected_info = null;
        // An empty stored SSID means no network has been sent to the device yet.
        if (connected_ssid.equalsIgnoreCase("")) {
            last_connected_info = "No WiFi Configured";
        } else {
            last_connected_info = "Info: Your Device was last configured with " + connected_ssid;
        }
        last_connected_wifi.setText(last_connected_info);

        mPasswordSwitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickPasswordSwitch(view);
            }
        });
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
                // The callback's ssid is the hotspot that was found. It becomes showInfoDialog1's
                // hotspot_id, with spinTxt as the second argument. The not-found branch posts to
                // the UI thread before showing its snackbar.
                GeneralService.isHotspotAvailable(context, hotspot_id, new WIFIHandler() {

                    @Override
                    public void handleResult(final boolean isAvl, final String ssid) {
                        if (isAvl) {
                            // An empty password stops the flow before the dialog is shown.
                            if (password.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(getApplicationContext(), "Please enter Password", Toast.LENGTH_LONG).show();
                            } else {
                                showInfoDialog1(ssid, spinTxt);
                            }
                        } else {
                            WifiSettingSolarActivity.this.runOnUiThread(new Runnable() {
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
        counter = 0;
        show_info_counter = 0;
        // unregisterReceiver is called from onPause, onStop and onDestroy alike, so a normal close
        // calls it three times.
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        counter = 0;
        show_info_counter = 0;
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // If the request is denied or cancelled (empty grantResults), the screen closes
            // because the SSID cannot be read.
            case LOCATION_PERMISSION_CODE:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    ssid.setText(GeneralService.getConnectedWifi(wifiManager));
                } else {
                    Toast.makeText(this,
                            "App can't work properly without location permission",
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        counter = 0;
        show_info_counter = 0;
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    @Override
    public void respond(String data) {
        // SSID and password are read from the fields when the reply arrives, so whatever the label
        // shows at that moment is what gets saved.
        final String wifi_password = password.getText().toString();
        final String wifi_ssid = ssid.getText().toString();
        String s;
        Runnable r;
        // Only "success", compared ignoring case, counts as success. Any other string shows the
        // "not configured" toast.
        if (data.equalsIgnoreCase("success")) {
            // The saved SSID becomes the "last configured" info the next time onCreate runs.
            CustomPreference.writeString(WifiSettingSolarActivity.this, "connected_ssid", wifi_ssid);
            s = "Your WiFi information transferred Successfully To device";
            r = new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                    final Handler handler = new Handler();
                    // Ten seconds after the toast, hides the progress bar and leaves the screen. A
                    // user_id of "admin" goes to AdminMainActivity with the mainactivity extra;
                    // anyone else goes to DeviceListActivity.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            final Intent seconadry_intent;
                            if (counter == 0) {
                                if (CustomPreference.readString(context, "user_id", "").equalsIgnoreCase("admin")) {
                                    /*admin*/
                                    seconadry_intent = new Intent(context, AdminMainActivity.class);
                                    seconadry_intent.putExtra("mainactivity", "mainactivity");

                                } else {
                                    /*user*/
                                    seconadry_intent = new Intent(context, DeviceListActivity.class);
                                }
                                startActivity(seconadry_intent);
                                finish();
                                counter = 1;
                            }
                        }
                    }, 10000L);
                }
            };
        } else {
            s = " Device not configured ";
            r = new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                }
            };
        }
        // Both branches run through runOnUiThread because they show toasts and touch views.
        runOnUiThread(r);
    }

    /**
     * The ssid parameter shadows the field of the same name, so the label is read through
     * WifiSettingSolarActivity.this.ssid.
     */
    public void showInfoDialog1(final String hotspot_id, final String ssid) {
        final Dialog dialoglog = new Dialog(context);
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.wifi_gps_hotspot_validatedialog);
        dialoglog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Button okay = (Button) dialoglog.findViewById(R.id.ok);
        TextView alertText = (TextView) dialoglog.findViewById(R.id.message);

        alertText.setText("Before you press Ok, please ensure \n" + " 1. your mobile is connected to WiFi" + " \n" + " 2. Your Mobile data should be off \n" + " 3. " + " Enable GPS \n");
        dialoglog.show();
        okay.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // Ok does nothing unless Wi-Fi is connected, GPS is on and mobile data is off;
                // otherwise the dialog stays open.
                if (GeneralService.isWifiConnected(context) && GeneralService.isGpsEnabled(context) && GeneralService.isMobileDataOff(context)) {
                    dialoglog.dismiss();
                    Log.e("wifi ssid" + hotspot_id + "  " + WifiSettingSolarActivity.this.ssid.getText().toString(), "password entered");
                    // Sends the label's current text and the typed password, not the ssid
                    // argument.
                    connectToHotSpot(hotspot_id, WifiSettingSolarActivity.this.ssid.getText().toString(), password.getText().toString());
                }
            }
        });
    }


}
