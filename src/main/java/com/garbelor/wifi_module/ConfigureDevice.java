/*
 * Lets the user pass home WiFi credentials to a device that runs its own hotspot. onCreate reads
 * the hotspot id and other extras from the launching intent. It shows the connected SSID once
 * fine-location permission is granted, or the network picked in WifiList. Submit asks
 * GeneralService whether the hotspot is available, requires a password, then shows a checklist
 * dialog whose OK button joins the hotspot and, after a delay, constructs a client with the SSID
 * and password. Results come back through respond: "success" stores the SSID and opens the next
 * screen chosen by the stored user id, while "Fail" only shows a toast.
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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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

public class ConfigureDevice extends AppCompatActivity implements Communicator {
    public ImageButton mPasswordSwitch;
    /**
     * Tracks whether the password text is currently shown; the constructor starts it at true and
     * each tap on mPasswordSwitch flips it.
     */
    private boolean passwordOn;
    TextView submit,change;
    EditText password;
    TextView ssid;
    LinearLayout linearLayout;
    private Context context;
    WifiManager wifiManager;
    /**
     * hotspot_id comes from the "hotspot_id" intent extra and is passed to
     * GeneralService.isHotspotAvailable on submit.
     */
    String hotspot_id,connected_ssid;
    String pwd;
    private LocationListener mLocationListener;
    public static final int LOCATION_PERMISSION_CODE = 2;
    Location currentLocation;
    LocationManager locationManager;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.headerText)
    TextView headerText;

    int counter=0;
    int show_info_counter = 0;

    /**
     * Holds the "invbatproduct" extra, which is forwarded unchanged to DeviceListActivity after a
     * successful transfer.
     */
    String strInten  ="";
    String device_name;

    public ConfigureDevice() {
        passwordOn = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_device);
        ButterKnife.bind(this);
        ActionBar actionBar = this.getSupportActionBar();
        headerText.setText("Configure Device");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        context = this;
        submit = (TextView) findViewById(R.id.submit);
        change = (TextView) findViewById(R.id.change);
        mPasswordSwitch = findViewById(R.id.ec_password_switch);
        linearLayout = (LinearLayout)findViewById(R.id.linear_layout);
        ssid = (TextView) findViewById(R.id.ssid);
        password =  findViewById(R.id.password);
        progressBar = findViewById(R.id.progressBar);
        hotspot_id = getIntent().getStringExtra("hotspot_id");
        Log.e("hotspot_idcc",hotspot_id);

        strInten = getIntent().getStringExtra("invbatproduct");
        device_name = getIntent().getStringExtra("device_name");

        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(device_name);
        }

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WiFi is switched on before the connected SSID is read below and before any hotspot
        // connection is attempted.
        wifiManager.setWifiEnabled(true);

        // Android only reveals the connected SSID to apps holding location permission, so without
        // it the label is filled later in onRequestPermissionsResult instead.
        if(checkIfLocationPermissionGranted())
        {
            ssid.setText(GeneralService.getConnectedWifi(wifiManager));
            // spinTxt is kept equal to the SSID label here, after the permission grant, and after
            // a WifiList pick, and submit passes it on as wifi_ssid.
            spinTxt=GeneralService.getConnectedWifi(wifiManager);
        }else{
            getUsersLocationPermission();
        }

        mPasswordSwitch.setOnClickListener(this::clickPasswordSwitch);

        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,WifiList.class);
                // Request code 0 is the one onActivityResult matches, reading the chosen network
                // from the "ssid" extra.
                startActivityForResult(intent,0);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GeneralService.showSnackBar(linearLayout,"Searching for Inverter hotspot ...");
                // The callback receives whether the hotspot was found and the name it found; that
                // name, not hotspot_id, is what the dialog later joins.
                GeneralService.isHotspotAvailable(context,hotspot_id, new WIFIHandler() {
                    @Override
                    public void handleResult(boolean result, String ssidname) {
                        if(result)
                        {
                            // An empty password ends the flow with a toast; any non-empty text
                            // opens the checklist dialog.
                            if((password.getText().toString()).equalsIgnoreCase("")){
                                Toast.makeText(getApplicationContext(),"Please enter Password",Toast.LENGTH_LONG).show();
                            }else{
                                showInfoDialog1(ssidname,spinTxt);
                            }

                        }else{

                            // Posted with runOnUiThread because views may only be updated on the
                            // main thread.
                            runOnUiThread(new Runnable() {
                                @Override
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

    private boolean checkIfLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /* Request location permission from user */
    private void getUsersLocationPermission() {
        ActivityCompat.requestPermissions(ConfigureDevice.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,},
                LOCATION_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == LOCATION_PERMISSION_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                ssid.setText(GeneralService.getConnectedWifi(wifiManager));
                spinTxt=GeneralService.getConnectedWifi(wifiManager);


            } else {
                Toast.makeText(this, "App can't work properly without location permission", Toast.LENGTH_SHORT).show();
                // A denied or cancelled request closes the screen, since the connected SSID cannot
                // be read without the permission.
                finish();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the WifiList request changes the label, so a cancelled pick keeps
        // the previous SSID.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            ssid.setText(data.getStringExtra("ssid"));
            spinTxt = data.getStringExtra("ssid");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        counter = 0;
        show_info_counter=0;
    }
    @Override
    protected void onPause() {
        super.onPause();
        counter = 0;
        show_info_counter=0;
        // The receiver is unregistered from the application context in onPause, onStop and
        // onDestroy, so every way of leaving the screen releases it.
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        counter = 0;
        show_info_counter=0;
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    @Override
    protected void onStop() {
        super.onStop();
        counter = 0;
        show_info_counter=0;
        GeneralService.unregisterReceiver(getApplicationContext());
    }

    /**
     * Switches between visible and masked input; for example, with passwordOn true the first tap
     * sets it to false, shows the off icon and masks the text.
     */
    public void clickPasswordSwitch(View view) {
        int inputType;
        passwordOn = !passwordOn;
        if (passwordOn) {
            mPasswordSwitch.setImageResource(R.drawable.ty_password_on);
            inputType = EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        } else {
            mPasswordSwitch.setImageResource(R.drawable.ty_password_off);
            inputType = EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD;
        }
        password.setInputType(inputType);
        // After the input type changes, the cursor is placed at the end of any existing text; an
        // empty field is left alone.
        if (password.getText().length() > 0) {
            password.setSelection(password.getText().length());
        }
    }

    /**
     * The progress bar stays visible until a failure, or until respond receives "success"; the
     * connection attempt times out after 40000 ms.
     */
    public void connectToHotSpot(String hotspot_id,String wifi_ssid,String password) {
        progressBar.setVisibility(View.VISIBLE);
        // The hotspot_id parameter shadows the field; in this class it is the found hotspot name
        // passed in from showInfoDialog1.
        WifiUtils.withContext(getApplicationContext()).connectWith(hotspot_id, "12345678").setTimeout(40000L).onConnectionResult(new ConnectionSuccessListener() {
            @Override
            public void failed(ConnectionErrorCode errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ConfigureDevice.this, "Something went wrong! Try again..", Toast.LENGTH_SHORT).show();
                        // On failure the bar is hidden and the ConnectionErrorCode is printed and
                        // shown in a second toast.
                        progressBar.setVisibility(View.GONE);
                        System.out.println("Inside connectToHubHotspot error" + String.valueOf(errorCode) + "//" + errorCode.toString());
                        Toast.makeText(ConfigureDevice.this, "Inside connectToHubHotspot error" + String.valueOf(errorCode) + "//" + errorCode.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void success() {
                // Waits 5000 ms after the connection succeeds before the client is constructed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Names containing "SINV" get STP_Client, and all others Client; both read
                        // their host from the garbelor.wifi.inverter.host property and their port
                        // from garbelor.wifi.inverter.port (8080 if unset), and receive this
                        // activity as the Communicator.
                        if(hotspot_id.contains("SINV")){
                            new STP_Client(System.getProperty("garbelor.wifi.inverter.host", "198.168.5.100"),Integer.getInteger("garbelor.wifi.inverter.port", 8080),wifi_ssid,password,ConfigureDevice.this);
                        }else{
                            new Client(System.getProperty("garbelor.wifi.inverter.host", "198.168.5.100"),Integer.getInteger("garbelor.wifi.inverter.port", 8080),wifi_ssid,password,ConfigureDevice.this);
                        }

                    }
                },5000);

            }
        }).start();
    }

    public boolean ssidValidator(String ssidName) {
        Log.e("ssid",ssidName);
        boolean exists = false;
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Strips one leading and one trailing double quote around the reported SSID, then does a
        // substring match; for example, "\"Home_5G\"" becomes Home_5G, which contains "Home".
        String ssid = manager.getConnectionInfo().getSSID().replaceAll("^\"|\"$", "");
        Log.e("ssidxx",ssid);
        exists = ssid.contains(ssidName);
        return exists;

    }

    String spinTxt;
    ProgressBar progressBar;
    /**
     * Builds a title-less, full-width dialog with a transparent background; the ssid argument is
     * the hotspot to join, and the network and password sent come from the screen's fields.
     */
    public void showInfoDialog1(String ssid,String wifi_ssid) {
        final Dialog dialoglog = new Dialog(context);
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.wifi_gps_hotspot_validatedialog);
        dialoglog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View yes_btn = (Button) dialoglog.findViewById(R.id.ok);
        TextView message = (TextView)dialoglog.findViewById(R.id.message);
        message.setText("Before you press Ok, please ensure \n 1. your mobile is connected to WiFi \n 2. Your Mobile data should be off \n 3.  Enable GPS \n");

        dialoglog.show();


        yes_btn.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // All three checks must pass before the dialog is dismissed and the connection
                // starts; if any fails, tapping OK does nothing and the dialog stays open.
                if(GeneralService.isWifiConnected(context)){
                    if(GeneralService.isGpsEnabled(context)){
                        if(GeneralService.isMobileDataOff(context)) {
                            dialoglog.dismiss();
                            connectToHotSpot(ssid,ConfigureDevice.this.ssid.getText().toString(),ConfigureDevice.this.password.getText().toString());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void respond(String data) {
        // Both comparisons ignore case; any other string is ignored, and the progress bar is
        // hidden only on success.
        if (data.equalsIgnoreCase("success"))
        {
            // The SSID shown on screen is saved as "connected_ssid" before leaving this screen.
            CustomPreference.writeString(this,"connected_ssid",ssid.getText().toString());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Your WiFi information transferred Successfully To device", Toast.LENGTH_SHORT).show();

                    Intent intent;
                    // A stored user_id equal to "admin" in any case opens AdminMainActivity; any
                    // other value, including the "" default, opens DeviceListActivity with
                    // called_from set to "configure".
                    if(CustomPreference.readString(context,"user_id","").equalsIgnoreCase("admin"))
                    {
                        intent = new Intent(context, AdminMainActivity.class);
                        intent.putExtra("mainactivity","mainactivity");
                    }else{
                        intent = new Intent(context,DeviceListActivity.class);
                        intent.putExtra("called_from","configure");
                        intent.putExtra("invbatproduct",strInten);
                    }

                    startActivity(intent);
                }
            });

        }else if (data.equalsIgnoreCase("Fail")){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext()," Device not configured ", Toast.LENGTH_SHORT).show();
                }
            });

        }

    }


}
