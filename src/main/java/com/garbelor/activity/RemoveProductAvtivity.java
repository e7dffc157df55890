/*
 * Lets a user swap a device in the field by entering or scanning the serial number of the old and
 * the new unit, then sending both to the server. The product spinner drives everything else: it
 * changes the field labels and the validation messages, picks which help image appears, and must
 * be off its placeholder before a scan or a submit goes ahead. A scan button first records which
 * field the result belongs to and then launches the barcode screen, and onActivityResult writes
 * the scanned text into that field. Proceed runs validation, checks connectivity and posts the
 * pair, and on success navigates away and finishes this screen.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.GetDeviceTypeResponse;
import com.garbelor.scannerbarcode.BarcodeCaptureActivity;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveProductAvtivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.etEnterOldSerialNo)
    EditText etEnterOldSerialNo;
    @BindView(R.id.etEnterNewSerialNo)
    EditText etEnterNewSerialNo;
    @BindView(R.id.proceed)
    Button proceed;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.txtOldEnter)
    TextView txtOldEnter;
    @BindView(R.id.txtNewEnter)
    TextView txtNewEnter;
    @BindView(R.id.imgOldInv)
    ImageView imgOldInv;
    @BindView(R.id.imgNewInv)
    ImageView imgNewInv;

    @BindView(R.id.spPlantType)
    Spinner spPlantType;

    /**
     * Last text returned by the barcode scanner, kept after it has been copied into a field.
     */
    String contents = "";
    /**
     * Tells onActivityResult where a scan goes: true means the new serial field, false the old
     * one. It is set by the scan button just before the scanner launches, so a result always lands
     * in the field whose button was pressed last.
     */
    Boolean barCodeSelectedNew = false;

    @BindView(R.id.ivOldLoggerImage)ImageView ivOldLoggerImage;
    @BindView(R.id.ivNewLoggerImage)ImageView ivNewLoggerImage;

    /**
     * Binds the layout views, then wires the click handlers and the spinner listener.
     * ButterKnife.bind must run before any bound field is used, or the fields are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remove_product);

        ButterKnife.bind(this);

        headerText.setText("Replace Product");

        proceed.setOnClickListener(this);
        back.setOnClickListener(this);
        imgOldInv.setOnClickListener(this);
        imgNewInv.setOnClickListener(this);
        // Both image views open the same help dialog for the chosen product type; with the
        // placeholder selected, a tap does nothing.
        ivOldLoggerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.trackButtonClick(RemoveProductAvtivity.this,"ivOldLoggerImage_click");
                if (spPlantType.getSelectedItem().toString().equals("Inverter")){
                    showImageDialog(false);
                }else if (spPlantType.getSelectedItem().toString().equals("Logger")){
                    showImageDialog(true);
                }
            }
        });

        ivNewLoggerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.trackButtonClick(RemoveProductAvtivity.this,"ivNewLoggerImage_click");
                if (spPlantType.getSelectedItem().toString().equals("Inverter")){
                    showImageDialog(false);
                }else if (spPlantType.getSelectedItem().toString().equals("Logger")){
                    showImageDialog(true);
                }
            }
        });


        // Relabels the two entry fields to match the product type. Choosing the placeholder leaves
        // the previous labels in place rather than resetting them.
        spPlantType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spPlantType.getSelectedItem().toString().equals("-- Select Product --")) {
                    if (spPlantType.getSelectedItem().toString().equals("Inverter")) {
                        txtOldEnter.setText("Enter Old Inverter Serial Number");
                        txtNewEnter.setText("Enter New Inverter Serial Number");
                    } else if (spPlantType.getSelectedItem().toString().equals("Logger")) {
                        txtOldEnter.setText("Enter Old Logger Serial Number");
                        txtNewEnter.setText("Enter New Logger Serial Number");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (!spPlantType.getSelectedItem().toString().equals("-- Select Product --")) {
                    if (spPlantType.getSelectedItem().toString().equals("Inverter")) {
                        txtOldEnter.setText("Enter Old Inverter Serial Number");
                        txtNewEnter.setText("Enter New Inverter Serial Number");
                    } else if (spPlantType.getSelectedItem().toString().equals("Logger")) {
                        txtOldEnter.setText("Enter Old Logger Serial Number");
                        txtNewEnter.setText("Enter New Logger Serial Number");
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // A cancelled scan leaves both fields untouched. The request code is not checked, so any
        // OK result is treated as a scan.
        if (resultCode == RESULT_OK) {
            try {
                contents = i.getStringExtra("SCAN_RESULT");
                Log.e("SCAN_RESULT", "SCAN_RESULT==" + contents);
                // A result without a SCAN_RESULT extra is reported to the user and neither field
                // is changed.
                if (contents != null) {
                    if (barCodeSelectedNew) {
                        etEnterNewSerialNo.setText(contents);
                    }else{
                        etEnterOldSerialNo.setText(contents);
                    }
                } else {
                    Toast.makeText(this, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches the back, scan and proceed buttons. The two scan cases differ only in the value
     * they store in barCodeSelectedNew.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                AppConstant.trackButtonClick(RemoveProductAvtivity.this,"back_click");
                Intent intent= new Intent(this,AdminMainActivity.class);
                // NEW_TASK with CLEAR_TOP brings back an existing admin screen and drops
                // everything above it, and finish() then removes this screen too.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;

            case R.id.imgNewInv:
                AppConstant.trackButtonClick(RemoveProductAvtivity.this,"imgNewInv_click");
                // A scan is allowed only after a real product type is chosen, because the labels
                // and later validation depend on it.
                if (!spPlantType.getSelectedItem().toString().equals("-- Select Product --")) {
                    barCodeSelectedNew = true;
                    // Without camera permission this tap only asks for it, and the user must tap
                    // again once it is granted. The target flag has already been set, so that
                    // later tap scans into the same field.
                    if (CommonUtils.checkPermissionCamera(RemoveProductAvtivity.this)) {
                        Intent intentBarCode = new Intent(RemoveProductAvtivity.this, BarcodeCaptureActivity.class);
                        intentBarCode.putExtra("AutoFocus", true);
                        intentBarCode.putExtra("UseFlash", false);
                        // Both scan buttons use request code 3, and the result handler does not
                        // tell them apart; the flag set above does.
                        this.startActivityForResult(intentBarCode, 3);
                    } else {
                        CommonUtils.requestPermissionCamera(RemoveProductAvtivity.this);
                    }
                }
                break;

            case R.id.imgOldInv:
                AppConstant.trackButtonClick(RemoveProductAvtivity.this,"imgOldInv_click");
                if (!spPlantType.getSelectedItem().toString().equals("-- Select Product --")) {
                    barCodeSelectedNew = false;
                    if (CommonUtils.checkPermissionCamera(RemoveProductAvtivity.this)) {
                        Intent intentBarCode = new Intent(RemoveProductAvtivity.this, BarcodeCaptureActivity.class);
                        intentBarCode.putExtra("AutoFocus", true);
                        intentBarCode.putExtra("UseFlash", false);
                        this.startActivityForResult(intentBarCode, 3);
                    } else {
                        CommonUtils.requestPermissionCamera(RemoveProductAvtivity.this);
                    }
                }
                break;

            case R.id.proceed:
                AppConstant.trackButtonClick(RemoveProductAvtivity.this,"proceed_click");
                // Validation runs first and shows its own message, so the network check and the
                // request are reached only with a product chosen and both serials non-blank.
                if (validation()) {
                    if (CommonUtils.isOnline(this)) {
                        if (!spPlantType.getSelectedItem().toString().equals("-- Select Product --")) {
                            // Sends the spinner text as the type and the raw field text as both
                            // serials. Only the validation check used trim, so surrounding spaces
                            // are still sent.
                            removeInverterProduct(CustomPreference.readString(RemoveProductAvtivity.this, "Access_token", ""), spPlantType.getSelectedItem().toString(), etEnterOldSerialNo.getText().toString(), etEnterNewSerialNo.getText().toString());
                        } else {
                            Toast.makeText(this, "Select the product type, Please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.setSnackbar(proceed, getString(R.string.error_internet));
                    }
                }
                break;

        }
    }

    /**
     * Checks in a fixed order, product type, then old serial, then new serial, and stops at the
     * first problem so only one message appears at a time. Input made only of spaces counts as
     * empty because of trim. For example, Inverter with an old serial of three spaces puts "Please
     * enter Inverter Serial Number" on the old field and gives it focus.
     */
    private boolean validation() {
        if (spPlantType.getSelectedItem().toString().equals("-- Select Product --")) {
            Toast.makeText(RemoveProductAvtivity.this, "Select the product type, Please try again", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etEnterOldSerialNo.getText().toString().trim().equalsIgnoreCase("")) {
            if (spPlantType.getSelectedItem().toString().equals("Inverter")) {
                etEnterOldSerialNo.setError("Please enter Inverter Serial Number");
            } else if (spPlantType.getSelectedItem().toString().equals("Logger")) {
                etEnterOldSerialNo.setError("Please enter Logger Serial Number");
            }
            etEnterOldSerialNo.requestFocus();
            return false;
        } else if (etEnterNewSerialNo.getText().toString().trim().equalsIgnoreCase("")) {
            if (spPlantType.getSelectedItem().toString().equals("Inverter")) {
                etEnterNewSerialNo.setError("Please enter Inverter Serial Number");
            } else if (spPlantType.getSelectedItem().toString().equals("Logger")) {
                etEnterNewSerialNo.setError("Please enter Logger Serial Number");
            }
            etEnterNewSerialNo.requestFocus();
            return false;
        }
        return true;
    }

    // Replaces the old device serial with the new one on the server
    private void removeInverterProduct(String accessToken, String type, String oldSno, String newSno) {
        // Makes the wait dialog non-cancelable so the user cannot start a second request while one
        // is in flight.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait..");
        pd.show();
        pd.setCancelable(false);

        // The call is enqueued and runs off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can change views and start activities.
        APIExecutor.getApiService().deLinkDevice(type, oldSno, newSno).enqueue(new Callback<GetDeviceTypeResponse>() {
            @Override
            public void onResponse(Call<GetDeviceTypeResponse> call, Response<GetDeviceTypeResponse> response) {
                // The dialog is dismissed before the result is examined, on every path.
                pd.dismiss();
                // When Retrofit gives a null body, as for a non-2xx response, nothing beyond
                // dismissing the dialog happens.
                if (response.body() != null) {
                    if (response.body().success) {
                        Intent intent;
                        {
                            // Where the app goes after success depends on the stored user id:
                            // "admin", ignoring case, returns to the admin screen with a marker
                            // extra, and any other user goes to the device list with the back
                            // stack cleared above it.
                            if (CustomPreference.readString(RemoveProductAvtivity.this, "user_id", "").
                                    equalsIgnoreCase("admin")) {
                                intent = new Intent(RemoveProductAvtivity.this, AdminMainActivity.class);
                                intent.putExtra("mainactivity", "mainactivity");
                            } else {
                                intent = new Intent(RemoveProductAvtivity.this, DeviceListActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            startActivity(intent);
                            finish();

                        }
                    } else {
                        // An unsuccessful reply is shown as an invalid serial for the current
                        // product type, so the user can rescan or retype without leaving the
                        // screen.
                        if (spPlantType.getSelectedItem().toString().equals("Inverter")) {
                            Utils.showDefaultAlert(RemoveProductAvtivity.this, "Invalid inverter serial number,\nPlease scan or re-enter again");
                        } else if (spPlantType.getSelectedItem().toString().equals("Logger")) {
                            Utils.showDefaultAlert(RemoveProductAvtivity.this, "Invalid logger serial number,\nPlease scan or re-enter again");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetDeviceTypeResponse> call, Throwable t) {
                pd.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(RemoveProductAvtivity.this, "Server not responding");
            }
        });
    }

    /**
     * Builds a borderless dialog that is full width with a transparent background and shows only
     * the logger section or only the inverter section of one shared layout. Each call builds a new
     * dialog, and its close button dismisses only that instance.
     */
    void showImageDialog(boolean isLogger){


        final Dialog flogDia;
        flogDia = new Dialog(this);
        flogDia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        flogDia.setContentView(R.layout.activity_inverter_popup);

        flogDia.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flogDia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout llInverter=(LinearLayout)flogDia.findViewById(R.id.llInverter);
        LinearLayout llLogger=(LinearLayout)flogDia.findViewById(R.id.llLogger);

        // Both sections are hidden first so the branch below only has to reveal one.
        llInverter.setVisibility(View.GONE);
        llLogger.setVisibility(View.GONE);

        ImageButton ibLoggerClose=(ImageButton)flogDia.findViewById(R.id.ibLoggerClose);
        if (isLogger)
        {
            llInverter.setVisibility(View.GONE);
            llLogger.setVisibility(View.VISIBLE);
        }else{
            llInverter.setVisibility(View.VISIBLE);
            llLogger.setVisibility(View.GONE);

        }

        flogDia.show();

        ibLoggerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    flogDia.dismiss();
            }
        });
    }

}
