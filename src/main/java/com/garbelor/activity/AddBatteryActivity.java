/*
 * Lets the user register a battery by typing or scanning a serial number, then sends it to the
 * product API. onCreate binds the views and reads the "invbatproduct" extra into strInten, which
 * decides whether the extra panel is shown and where the flow goes after a successful add. The
 * scan button opens the barcode screen with request code 2, and onActivityResult copies its
 * SCAN_RESULT into the serial field. Proceed checks the field and connectivity, then calls
 * addBatteryProduct. Its callback either opens the Wi-Fi setup dialog, which leads to
 * ConfigureDevice, or goes to YourInverterBattery.
 */
package com.garbelor.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.LogoutResponse;
import com.garbelor.scannerbarcode.BarcodeCaptureActivity;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;
import com.garbelor.wifi_module.ConfigureDevice;
import com.garbelor.wifi_module.GeneralService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBatteryActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.proceed)
    Button proceed;

    @BindView(R.id.headerText)
    TextView headerText;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.noLivgaurdBattery)
    LinearLayout noLivgaurdBattery;

    @BindView(R.id.scanImg)
    ImageView scanImg;

    EditText etEnterSerialNo;
    /**
     * Holds the "invbatproduct" extra: "inv" and "invbat" lead to the hotspot setup dialog after a
     * successful add, and any other value leads to YourInverterBattery.
     */
    String strInten = "";
    String strInv = "";

    /**
     * Shows a progress dialog the user cannot dismiss, then enqueues addProduct with the last
     * three arguments empty. Every callback path dismisses the dialog before doing anything else,
     * so a new exit path must do the same or the screen stays blocked.
     */
    private void addBatteryProduct(String accessToken, String serialNo, String productName, String productType) {
        final ProgressDialog progressDialog = new ProgressDialog(AddBatteryActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);
        Call<LogoutResponse> call = APIExecutor.getApiService().addProduct(accessToken, serialNo, productName, productType, "", "", "");
        System.out.println("APILogin url ---" + call.request().url());
        Log.e("addInverterProduct", "addInverter== =1= " + serialNo + " =2= " + productName + " =3= " + productType);
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> retrofitResponse) {
                progressDialog.dismiss();
                // Retrofit gives a null body for unsuccessful HTTP responses, so in that case the
                // dialog only closes and no message is shown.
                if (retrofitResponse.body() != null) {
                    LogoutResponse apiResponse = retrofitResponse.body();
                    Log.e("statusaaa", String.valueOf(apiResponse.getStatus()));
                    if (apiResponse.getStatus()) {
                        if (strInten.equalsIgnoreCase("invbat") || strInten.equalsIgnoreCase("inv")) {
                            // The hotspot id is the "hotspot_id" AddInverterActivity stored, and
                            // the device name is passed empty.
                            showInfoDialog(CustomPreference.readString(AddBatteryActivity.this, "hotspot_id", ""), "", strInten);
                        } else {
                            startActivity(new Intent(AddBatteryActivity.this, YourInverterBattery.class).putExtra("invbatproduct", "batt"));
                            finish();
                        }
                    }
                    // The server's info text is toasted whether the status is true or false,
                    // including after finish() has been called in the success branch.
                    Toast.makeText(AddBatteryActivity.this, apiResponse.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(AddBatteryActivity.this, "Server not responding");
            }
        });
    }

    /*Validations*/
    private boolean validation() {
        // The text is trimmed first, so a serial made only of spaces counts as empty and gets the
        // inline error and focus.
        if (etEnterSerialNo.getText().toString().trim().equalsIgnoreCase("")) {
            etEnterSerialNo.setError("Please enter Serial Number");
            etEnterSerialNo.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Keeps the last serial returned by the scanner; it is only copied into the field and not read
     * anywhere else.
     */
    String contents = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner launched from onClick with request code 2 is handled, and a cancelled
        // scan leaves the field unchanged.
        if (resultCode == RESULT_OK && requestCode == 2) {
            // If the result intent is null, the getStringExtra call throws inside this try and the
            // exception is only printed.
            try {
                contents = data.getStringExtra("SCAN_RESULT");
                Log.e("SCAN_RESULT", "SCAN_RESULT==" + contents);
                if (contents != null) {
                    etEnterSerialNo.setText(contents);
                } else {
                    Toast.makeText(this, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back opens ProductRegister explicitly and closes this screen, rather than just popping
        // back to whatever screen came before.
        if (id == R.id.back) {
            AppConstant.trackButtonClick(this, "back_click");
            startActivity(new Intent(this, ProductRegister.class));
            finish();
        } else if (id == R.id.scanImg) {
            AppConstant.trackButtonClick(this, "scanImg_click");
            // When camera permission is missing, only the permission request runs on this tap, so
            // the user has to tap the scan icon again to open the scanner.
            if (CommonUtils.checkPermissionCamera(this)) {
                Intent textIntent = new Intent(this, BarcodeCaptureActivity.class);
                textIntent.putExtra("AutoFocus", true);
                textIntent.putExtra("UseFlash", false);
                startActivityForResult(textIntent, 2);
            } else {
                CommonUtils.requestPermissionCamera(this);
            }
        } else if (id == R.id.proceed) {
            AppConstant.trackButtonClick(this, "proceed_click");
            if (validation()) {
                if (CommonUtils.isOnline(this)) {
                    // An empty string is sent when no "Access_token" has been saved.
                    String accessToken = CustomPreference.readString(this, "Access_token", "");
                    // Product name "battery" and type "B" are fixed for this screen.
                    addBatteryProduct(accessToken, etEnterSerialNo.getText().toString(), "battery", "B");
                } else {
                    CommonUtils.setSnackbar(proceed, getString(R.string.error_internet));
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_battery);
        ButterKnife.bind(this);
        etEnterSerialNo = (EditText) findViewById(R.id.etEnterSerialNo);
        headerText.setText("Register Product");
        proceed.setOnClickListener(this);
        back.setOnClickListener(this);
        scanImg.setOnClickListener(this);
        // The activity must be started with the "invbatproduct" extra, because equalsIgnoreCase is
        // called on it directly; only "inv" shows the extra panel.
        strInten = getIntent().getStringExtra("invbatproduct");
        noLivgaurdBattery.setVisibility(strInten.equalsIgnoreCase("inv") ? View.VISIBLE : View.GONE);
    }

    /*Show info Dialog*/
    public void showInfoDialog(String hotspotId, String name, String strIntenstr) {
        // Shows Wi-Fi, mobile data and GPS instructions, and moves on to ConfigureDevice only
        // after OK is tapped while all three conditions hold.
        final Dialog dialoglog = new Dialog(this);
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.wifi_gps_hotspot_validatedialog);
        dialoglog.getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button ok = (Button) dialoglog
                .findViewById(R.id.ok);
        TextView message = (TextView) dialoglog
                .findViewById(R.id.message);
        message.setText("Before you press Ok, please ensure \n 1. your mobile is connected to WiFi \n 2. Your Mobile data should be off \n 3.  Enable GPS \n");
        dialoglog.show();
        ok.setOnClickListener(v -> {
            Log.e("hotspot_id", hotspotId);
            // If any check fails, the dialog stays open with no further message, and the user can
            // fix the setting and tap OK again.
            if (GeneralService.isWifiConnected(AddBatteryActivity.this) && GeneralService.isGpsEnabled(AddBatteryActivity.this) && GeneralService.isMobileDataOff(AddBatteryActivity.this)) {
                dialoglog.dismiss();
                // Passes the hotspot id, the device name and the product type on, so
                // ConfigureDevice knows which flow started it; this screen then closes.
                startActivity(new Intent(AddBatteryActivity.this, ConfigureDevice.class).putExtra("hotspot_id", hotspotId).putExtra("device_name", name).putExtra("invbatproduct", strIntenstr));
                finish();
            }
        });
    }


}
