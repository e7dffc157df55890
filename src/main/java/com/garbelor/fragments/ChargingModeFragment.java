/*
 * Shows an inverter's battery state and lets the user pick a charging current. When the view is
 * created, referesh reads battery type, level, operation mode and charging current from the
 * fragment arguments and maps them onto labels, indicator images and text colours. A
 * swipe-to-refresh runs getData, which fetches the device status over the network and applies the
 * same mapping in the callback, then sends a command request with subtype "18". Tapping the
 * charging-current label opens a dialog whose three choices each send a command through
 * getCommandAPI and close the dialog. Every request reads the access token and device id from
 * CustomPreference at call time.
 */
package com.garbelor.fragments;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garbelor.R;
import com.garbelor.activity.MainActivity;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.InverterDetail;
import com.garbelor.api.LogoutResponse;
import com.garbelor.api.ProductDetail;
import com.garbelor.api.StatusMainResponse;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChargingModeFragment extends Fragment implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
  TextView highTxt,mediumTxt,lowTxt;
 TextView ChargingStatusTxt,batteryHealthTxt,battteryWaterLevelTxt;
 Spinner spin;
    SwitchButton switch_button;
TextView typeofBattery,batteryCharge,batteryChargePer,currentStatusTxt, selectChargingCurrent;
    ArrayList<String> value = new ArrayList<>();
    ImageView imgChargingStatus,smallBattery;
    /**
     * Holds the arguments bundle most recently read by referesh.
     */
    Bundle b;
    int pos = 0;
    private SwipeRefreshLayout swipeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.charging_mode_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)getActivity()).currentFragment = this;
        spin = (Spinner) view.findViewById(R.id.spin);
        typeofBattery = (TextView) view.findViewById(R.id.typeofBattery);
        batteryCharge = (TextView) view.findViewById(R.id.batteryCharge);
        currentStatusTxt = (TextView) view.findViewById(R.id.currentStatusTxt);
        selectChargingCurrent = (TextView) view.findViewById(R.id.selectChargingCurrent);
        imgChargingStatus = (ImageView) view.findViewById(R.id.imgChargingStatus);
        ChargingStatusTxt = (TextView) view.findViewById(R.id.ChargingStatusTxt);
        smallBattery = (ImageView) view.findViewById(R.id.smallBattery);
        batteryChargePer = (TextView) view.findViewById(R.id.batteryChargePer);
        batteryHealthTxt = (TextView) view.findViewById(R.id.batteryHealthTxt);
        battteryWaterLevelTxt = (TextView) view.findViewById(R.id.battteryWaterLevelTxt);

        swipeView = (SwipeRefreshLayout) view.findViewById(R.id.swipe_view);
        // The refresh spinner cycles through these colours while a reload is pending.
        swipeView.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by this gesture is cleared only by the status request's
                // callback, on either success or failure.
                getData();

            }
        });

        selectChargingCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogCharging();

            }
        });

        // Health and water level are set to a dash, and no other code in this class writes these
        // two views.
        batteryHealthTxt.setText("-");
        battteryWaterLevelTxt.setText("-");
        // This must run after every view above is bound, because referesh writes into them
        // directly.
        referesh();
    }

    /**
     * Maps the argument strings onto the UI, and does nothing when the fragment has no arguments.
     * batteryStatus, currentOperationmode and batteryType are dereferenced without a null check,
     * so a missing key throws NullPointerException. Only charginCurrent is checked. Example: level
     * "45" with mode "0" shows Charging Mode with the red battery, "100" with mode "0" shows Full
     * Charged, and mode "1" shows In Use whatever the level.
     */
    public void referesh()
    {
         b = getArguments();

        if(b!=null) {
            String batteryType = b.getString("batteryType");
            String batterychargEStatus = b.getString("batterychargEStatus");
            String charginCurrent = b.getString("charginCurrent");
            String batteryStatus = b.getString("batteryStatus");
            String currentOperationmode=b.getString("currentOperationmode");

            Log.e("currentmode","currentmode== "+currentOperationmode);

            // A level given as the text "null" skips the whole indicator block, so the images and
            // colours keep their layout defaults.
            if (!batteryStatus.equalsIgnoreCase("null")) {
                // The level is examined only in mode "0". Any other mode shows In Use.
                if (currentOperationmode.equalsIgnoreCase("0")) {
                    if (!batteryStatus.equalsIgnoreCase("100")) {

                        // parseInt throws NumberFormatException on non-integer text. Here 1 to 99
                        // counts as charging, 0 as empty, and any other value leaves the indicator
                        // untouched.
                        if (Integer.parseInt(batteryStatus) >= 1 && Integer.parseInt(batteryStatus) <= 99) {
                            ChargingStatusTxt.setText("Charging Mode");
                            imgChargingStatus.setBackgroundResource(R.drawable.batteryred);
                            smallBattery.setBackgroundResource(R.drawable.batterylowsmall);
                            batteryCharge.setTextColor(Color.parseColor("#ed1b24"));
                            batteryChargePer.setTextColor(Color.parseColor("#ed1b24"));
                        }else if (batteryStatus.equalsIgnoreCase("0")) {
                            ChargingStatusTxt.setText("Empty");
                            imgChargingStatus.setBackgroundResource(R.drawable.emptybattery);
                            smallBattery.setBackgroundResource(R.drawable.batterylowsmall);
                            batteryCharge.setTextColor(Color.parseColor("#ed1b24"));
                            batteryChargePer.setTextColor(Color.parseColor("#ed1b24"));
                        }

                    }
                    else {
                        ChargingStatusTxt.setText("Full Charged");
                        imgChargingStatus.setBackgroundResource(R.drawable.batterygreen);
                        smallBattery.setBackgroundResource(R.drawable.chargingsmall);
                        batteryCharge.setTextColor(Color.parseColor("#0ab22d"));
                        batteryChargePer.setTextColor(Color.parseColor("#0ab22d"));
                    }

                } else {
                    ChargingStatusTxt.setText("In Use");
                    imgChargingStatus.setBackgroundResource(R.drawable.inuse);
                    smallBattery.setBackgroundResource(R.drawable.invertersmall);
                    batteryCharge.setTextColor(Color.parseColor("#f8911d"));
                    batteryChargePer.setTextColor(Color.parseColor("#f8911d"));
                }


            }

            // Clears the status text on every refresh.
            currentStatusTxt.setText("");


            // A value other than "1", "2" or "3" leaves the label showing whatever text it had
            // before.
            if (charginCurrent != null) {


                if (charginCurrent.equalsIgnoreCase("1")) {
                    selectChargingCurrent.setText("Low");
                } else if (charginCurrent.equalsIgnoreCase("2")) {
                    selectChargingCurrent.setText("Medium");
                } else if (charginCurrent.equalsIgnoreCase("3")) {
                    selectChargingCurrent.setText("High");
                }

            }
            // The level is written without the "null" check used in the status callback, so the
            // text "null" would appear as is.
            batteryCharge.setText(batteryStatus);


            // Any value other than "1" to "3", including an empty string, falls through to
            // Tubular.
            if (batteryType.equalsIgnoreCase("1")) {

                typeofBattery.setText("Local");
            } else if (batteryType.equalsIgnoreCase("2")) {
                typeofBattery.setText("SMF");
            } else if (batteryType.equalsIgnoreCase("3")) {
                typeofBattery.setText("Flat");
            } else {
                typeofBattery.setText("Tubular");
            }
        }

    }

    /**
     * Sends the status request whether or not CommonUtils.isOnline reports a connection. Only the
     * command request and the offline toast depend on that check. A missing preference is sent as
     * an empty string.
     */
    private void getData() {
        inverterStatustApi(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""));
        if (CommonUtils.isOnline(getActivity())) {
    // Subtype "18" is sent with type "0". This is the refresh path's command, separate from the
    // three dialog choices.
    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""),"0" ,"18","");
        } else {
            Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fetches the device status asynchronously and applies it to the same views that referesh
     * writes. Retrofit's enqueue delivers the callbacks on the Android main thread, so the views
     * can be touched there.
     */
    private void inverterStatustApi(String AccessToken, String productSno) {
        Log.e("accessToken :", AccessToken);
        Log.e("product_sno :", productSno);

        Call<StatusMainResponse> apiCall = APIExecutor.getApiService().statusDevice(AccessToken, productSno);
        System.out.println("API url ---" + apiCall.request().url());
        apiCall.enqueue(new Callback<StatusMainResponse>() {
            @Override
            public void onResponse(Call<StatusMainResponse> call, Response<StatusMainResponse> apiResponse) {


                // The spinner stops on every reply, also one with no body or a false status.
                swipeView.setRefreshing(false);
                // A reply with no body, such as one with an HTTP error code, changes nothing
                // except the spinner.
                if (apiResponse.body() != null) {
                    final StatusMainResponse statusResponse = apiResponse.body();
                    Log.e("statusaaa", String.valueOf(statusResponse.getStatus()));
                    if (statusResponse.getStatus()) {
                        List<ProductDetail> productDetails = statusResponse.getProductDetails();
                        // Every product and every inverter entry writes into the same views, so
                        // the last entry's values stay on screen. Empty lists leave the views as
                        // they were.
                        for (int i = 0; i < productDetails.size(); i++) {
                            ProductDetail productDetail = productDetails.get(i);


                            List<InverterDetail> inverterDetails = productDetail.getInverterDetail();
                            for (int j = 0; j < inverterDetails.size(); j++) {
                                InverterDetail inverterDetail = inverterDetails.get(j);


                                // If a getter returns a null object, String.valueOf yields the
                                // text "null". That is why the level is compared against "null"
                                // below.
                                String batteryType = String.valueOf(inverterDetail.getBatteryType());
                                inverterDetail.getBatteryChargingStatus();
                                String s_select_charging_current = String.valueOf(inverterDetail.getSelectChargingCurrent());
                                String batteryStatus = String.valueOf(inverterDetail.getBatteryStatus());



                                if (!batteryStatus.equalsIgnoreCase("null")) {
                                    // The operation mode is dereferenced directly, so a null mode
                                    // in the reply throws inside the callback.
                                    if (inverterDetail.getCurrentOperationMode().equalsIgnoreCase("0")) {
                                        if (!batteryStatus.equalsIgnoreCase("100")) {

                                            // This is the same level-to-indicator mapping as in
                                            // referesh: 1 to 99 means charging, 0 means empty, and
                                            // 100 means full.
                                            if (Integer.parseInt(batteryStatus) >= 1 && Integer.parseInt(batteryStatus) <= 99) {
                                                ChargingStatusTxt.setText("Charging Mode");
                                                imgChargingStatus.setBackgroundResource(R.drawable.batteryred);
                                                smallBattery.setBackgroundResource(R.drawable.batterylowsmall);
                                                batteryCharge.setTextColor(Color.parseColor("#ed1b24"));
                                                batteryChargePer.setTextColor(Color.parseColor("#ed1b24"));
                                            }
                                            else if (batteryStatus.equalsIgnoreCase("0")) {
                                                ChargingStatusTxt.setText("Empty");
                                                imgChargingStatus.setBackgroundResource(R.drawable.emptybattery);
                                                smallBattery.setBackgroundResource(R.drawable.batterylowsmall);
                                                batteryCharge.setTextColor(Color.parseColor("#ed1b24"));
                                                batteryChargePer.setTextColor(Color.parseColor("#ed1b24"));
                                            }
                                        }

                                        else {
                                            ChargingStatusTxt.setText("Full Charged");
                                            imgChargingStatus.setBackgroundResource(R.drawable.batterygreen);
                                            smallBattery.setBackgroundResource(R.drawable.chargingsmall);
                                            batteryCharge.setTextColor(Color.parseColor("#0ab22d"));
                                            batteryChargePer.setTextColor(Color.parseColor("#0ab22d"));
                                        }

                                    } else {
                                        ChargingStatusTxt.setText("In Use");
                                        imgChargingStatus.setBackgroundResource(R.drawable.inuse);

                                        smallBattery.setBackgroundResource(R.drawable.invertersmall);
                                        batteryCharge.setTextColor(Color.parseColor("#f8911d"));
                                        batteryChargePer.setTextColor(Color.parseColor("#f8911d"));
                                    }
                                }

                                currentStatusTxt.setText("");


                                // No null check is needed here, because String.valueOf never
                                // returns null.
                                if (s_select_charging_current.equalsIgnoreCase("1")) {
                                    selectChargingCurrent.setText("Low");
                                } else if (s_select_charging_current.equalsIgnoreCase("2")) {
                                    selectChargingCurrent.setText("Medium");
                                } else if (s_select_charging_current.equalsIgnoreCase("3")) {
                                    selectChargingCurrent.setText("High");
                                }



                                // When the level is "null", the previously shown value is kept
                                // rather than replaced.
                                if (!batteryStatus.equalsIgnoreCase("null")) {
                                    batteryCharge.setText(batteryStatus);
                                }


                                // Same battery-type mapping as referesh, with Tubular as the
                                // default for any unmatched value.
                                if (batteryType.equalsIgnoreCase("1")) {

                                    typeofBattery.setText("Local");
                                } else if (batteryType.equalsIgnoreCase("2")) {
                                    typeofBattery.setText("SMF");
                                } else if (batteryType.equalsIgnoreCase("3")) {
                                    typeofBattery.setText("Flat");
                                } else {
                                    typeofBattery.setText("Tubular");
                                }

                            }

                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<StatusMainResponse> call, Throwable t) {
                // Stopping the spinner on failure as well keeps the refresh indicator from staying
                // on after a network error.
                swipeView.setRefreshing(false);
                Log.e("error msg", String.valueOf(t.getMessage()));
            }

        });
    }

    /**
     * Opens a DialogPlus sheet expanded to the _300sdp height. Each of its three choices sends a
     * command and then dismisses the sheet. Low, Medium and High send subtypes "15", "16" and "17"
     * with levels "1", "2" and "3", matching the codes referesh turns into those labels. The
     * charging-current label itself is not updated here; it changes only on the next status load.
     */
    void showDialogCharging() {

        final  DialogPlus dialog = DialogPlus.newDialog(getActivity())
        .setContentHolder(new ViewHolder(R.layout.chargingmode_dialog))
        .setExpanded(true, (int) getResources().getDimension(R.dimen._300sdp)).create();
        dialog.show();
        // The option views are looked up through the holder view after show().
        View v = dialog.getHolderView();

        // These fields are reassigned each time the dialog opens, so they always refer to the
        // newest dialog's views.
        lowTxt= (TextView)v. findViewById(R.id.lowTxt);
        mediumTxt = (TextView)v.findViewById(R.id.mediumTxt);
        highTxt = (TextView)v.findViewById(R.id.highTxt);


        lowTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                if (CommonUtils.isOnline(getActivity())) {

                    Log.e("DeviceIdxx= ","==xx==  "+CustomPreference.readString(getActivity(), "device_id", ""));
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "15","1");
                } else {
                    Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                }



                // The dialog closes whether the request was sent or the offline toast was shown.
                dialog.dismiss();
            }

        });

        mediumTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same flow as the Low choice, with subtype "16" and level "2".
                if (CommonUtils.isOnline(getActivity())) {
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "16","2");
                } else {
                    Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                }


                dialog.dismiss();
            }

        });


        highTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Same flow as the Low choice, with subtype "17" and level "3".
                if (CommonUtils.isOnline(getActivity())) {
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "17","3");
                } else {
                    Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                }



                dialog.dismiss();
            }

        });

  }




    /**
     * Required by View.OnClickListener but empty. Clicks are handled by the anonymous listeners
     * set in onViewCreated and showDialogCharging.
     */
    @Override
    public void onClick(View view) {
    }


    /**
     * Sends a device command behind a progress dialog and only logs the reply status. The request
     * carries the token, device id, type and subType. The dialog is dismissed on both success and
     * failure.
     */
    private void getCommandAPI(String accessToken, String device_id,String type,String subType,String level) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        // Being non-cancelable, the progress dialog stays up until one of the callbacks dismisses
        // it.
        progressDialog.setCancelable(false);
        Call<LogoutResponse> apiCall = APIExecutor.getApiService().commandDevice(accessToken,device_id, type,subType);
        System.out.println("API url ---" + apiCall.request().url());
        apiCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> apiResponse) {
                progressDialog.dismiss();

                if (apiResponse.body() != null) {
                    LogoutResponse logoutResponse = apiResponse.body();

                    Log.e("statusaaa", String.valueOf(logoutResponse.getStatus()));
                    if (logoutResponse.getStatus()) {

                    }
                }
            }
            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
            }

        });
    }
}
