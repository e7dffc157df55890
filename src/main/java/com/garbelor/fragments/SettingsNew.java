/*
 * Runs the settings screen for the user's inverters: it loads the inverter list, the
 * app-notification setting and the current inverter status from the server, shows them in a
 * spinner and switches, and turns switch changes into device commands. onViewCreated binds the
 * views and starts three asynchronous requests. Their callbacks fill the spinner, set the
 * notification switch, and set the beep, vacation and timer switches along with the fault-driven
 * reset button. Commands go through getCommandAPI with the device id from the spinner selection
 * (_DEVICE_ID) once one is picked, or else from the stored preference. Each request shows a
 * non-cancelable progress dialog that is dismissed in both callbacks.
 */
package com.garbelor.fragments;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garbelor.R;
import com.garbelor.activity.MainActivity;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.GetProductDetails;
import com.garbelor.api.GetSettingsRespo;
import com.garbelor.api.InverterDetail;
import com.garbelor.api.LogoutResponse;
import com.garbelor.api.ProductDetail;
import com.garbelor.api.SetSettingsRespo;
import com.garbelor.api.StatusMainResponse;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;
import com.garbelor.wifi_module.WifiSettingActivity;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsNew extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Runtime simple class name, used only as the log tag for the schedule stop timer.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * switchButton controls the beep sound, switch_buttonVacation the inverter on/off (vacation)
     * mode, switchTimingInverter the scheduled stop timer, and switch_appNotification the
     * server-side notification setting.
     */
    SwitchButton switchButton, switchTimingInverter, switch_buttonVacation, switch_appNotification;
    TextView timeSchedule, txtinvOnOff, submit;
    LinearLayout wifiConfigLL;

    /**
     * Product id of the spinner selection. It is null until onItemSelected first runs and "0" for
     * the placeholder row. Both cases make the command senders fall back to the stored device_id.
     */
    private String _DEVICE_ID;
    Spinner selectProduct;
    /**
     * Parallel lists filled together in getYourInverterBattery: index 0 is the "Select the
     * inverter" placeholder with ID "0", and index i+1 holds inverter i from the response, so a
     * spinner position indexes both.
     */
    ArrayList<String> ProductName = new ArrayList<>();
    ArrayList<String> ProductID = new ArrayList<>();
    private boolean _isInverterON = false;

    /**
     * Built in onViewCreated as day/month/year with no zero padding. The month adds 1 because
     * Calendar.MONTH counts from zero.
     */
    private String curDate;
    private Calendar calendar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.garbelor.R.layout.setting_new, container, false);
        return view;
    }

    /**
     * Gates for the beep, vacation and timer listeners. While a flag is false, that listener's
     * next change only sets the flag and sends no command. inverterStatustApi sets all three to
     * true.
     */
    private boolean flagSwitchBuzzer = false;
    private boolean flagInverterOnoff = false;
    private boolean flagswitchTimer = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).currentFragment = SettingsNew.this;
        calendar = Calendar.getInstance();
        curDate = calendar.get(Calendar.DATE) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
        timeSchedule = view.findViewById(com.garbelor.R.id.timeSchedule);
        selectProduct = view.findViewById(com.garbelor.R.id.selectProduct);
        wifiConfigLL = view.findViewById(com.garbelor.R.id.wifiConfigLL);
        submit = view.findViewById(com.garbelor.R.id.submit);
        timeSchedule.setOnClickListener(this);
        wifiConfigLL.setOnClickListener(this);
        submit.setOnClickListener(this);
        selectProduct.setOnItemSelectedListener(this);
        switchButton = view.findViewById(com.garbelor.R.id.switch_buttonBeeps);
        switch_buttonVacation = view.findViewById(com.garbelor.R.id.switch_buttonVacation);
        switchTimingInverter = view.findViewById(com.garbelor.R.id.switchTimingInverter);
        txtinvOnOff = view.findViewById(com.garbelor.R.id.invOnOff);
        switch_appNotification = view.findViewById(com.garbelor.R.id.switch_appNotification);
        // The three requests run in parallel, so their callbacks can arrive in any order. Each
        // takes the access token from preferences, with an empty string when none is stored.
        getYourInverterBattery(CustomPreference.readString(getActivity(), "Access_token", ""));
        getAppSettingApi(CustomPreference.readString(getActivity(), "Access_token", ""));

        inverterStatustApi(CustomPreference.readString(getActivity(), "Access_token", ""),
                CustomPreference.readString(getActivity(), "device_id", ""));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.e("isChecked", "isChecked== ");
                // Until inverterStatustApi has armed flagSwitchBuzzer, a change only arms it and
                // sends nothing. The state that call sets comes without animation and reaches no
                // listener. Later changes send "13" when checked and "14" when unchecked.
                if (flagSwitchBuzzer) {
                    if (isChecked) {
                        getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""),
                                CustomPreference.readString(getActivity(), "device_id", ""), "0", "13");
                    } else {
                        getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""),
                                CustomPreference.readString(getActivity(), "device_id", ""), "0", "14");
                    }
                } else {
                    flagSwitchBuzzer = true;
                }
            }
        });
        // Once armed, checked sends "05" and labels the text "Inverter Off", and unchecked sends
        // "06" and labels it "Inverter On". The label changes before the server replies, and a
        // failed request leaves it as set.
        switch_buttonVacation.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.e("isChecked", "isChecked== ");
                if (flagInverterOnoff) {
                    if (isChecked) {
                        txtinvOnOff.setText("Inverter Off");
                        getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""),
                                CustomPreference.readString(getActivity(), "device_id", ""), "0", "05");
                    } else {
                        txtinvOnOff.setText("Inverter On");
                        getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""),
                                CustomPreference.readString(getActivity(), "device_id", ""), "0", "06");
                    }
                } else {
                    flagInverterOnoff = true;
                }
            }
        });

        switchTimingInverter.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.e("isChecked", "isChecked== ");
                // Once armed, checking opens the timer sheet, whose OK button sends the chosen
                // time, and unchecking clears the label and sends "10".
                if (flagswitchTimer) {
                    if (isChecked) {
                        timeSchedule.setText("");
                        showDialog(timeSchedule);
                    } else {
                        timeSchedule.setText("");
                        getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""),
                                CustomPreference.readString(getActivity(), "device_id", ""), "0", "10");
                    }
                } else {
                    flagswitchTimer = true;
                }
            }
        });

        // This listener has no arming flag: every change sends "1" for checked or "0" for
        // unchecked through setSettingApi.
        switch_appNotification.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.e("isChecked", "isChecked== ");
                if (isChecked) {
                    setSettingApi(CustomPreference.readString(getActivity(), "Access_token", ""), "1");
                } else {
                    setSettingApi(CustomPreference.readString(getActivity(), "Access_token", ""), "0");
                }
            }
        });
    }

    //   get your inverter start
    private void getYourInverterBattery(String apiKey) {
        // Setting the message before show() lets the dialog appear with its text. Any response or
        // failure dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);

        final Call<GetProductDetails> apiResponseCall = APIExecutor.getApiService().getProductDetails
                (
                        apiKey
                );
        System.out.println("APILogin url ---" + apiResponseCall.request().url());
        Log.e("emailYourInverter", "0tp== ");
        apiResponseCall.enqueue(new Callback<GetProductDetails>() {
            @Override
            public void onResponse(Call<GetProductDetails> call, Response<GetProductDetails> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    GetProductDetails apiResponse = response.body();
                    Log.e("statusaaa", apiResponse.getStatus() + " ===  " + apiResponse.toString());
                    if (apiResponse.getStatus()) {
                        // The result of this call is discarded.
                        apiResponse.getData().getInverters();
                        // Clearing first keeps the lists from growing on repeated loads. The
                        // placeholder is re-added at index 0 so positions stay aligned with
                        // ProductID.
                        ProductName.clear();
                        ProductID.clear();
                        ProductName.add("Select the inverter");
                        ProductID.add("0");
                        // Example: a response with two inverters yields three spinner rows.
                        // Picking row 2 selects the second inverter's id through ProductID.get(2).
                        for (int i = 0; i < apiResponse.getData().getInverters().size(); i++) {
                            ProductName.add(apiResponse.getData().getInverters().get(i).getProductName());
                            ProductID.add(apiResponse.getData().getInverters().get(i).getProductId());
                        }
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, ProductName);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Setting the adapter makes the spinner select position 0, which runs
                        // onItemSelected.
                        selectProduct.setAdapter(arrayAdapter);

                    }
                }
            }

            @Override
            public void onFailure(Call<GetProductDetails> call, Throwable throwable) {
                // This failure alone shows an alert. The other requests only log their failures.
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(throwable.getMessage()));
                Utils.showDefaultAlert(getActivity(), "Server not responding");
            }
        });
    }


    /**
     * Fetches the user's app settings and sets the notification switch from them. onViewCreated
     * runs it, and so does every spinner selection.
     */
    private void getAppSettingApi(String token) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);
        final Call<GetSettingsRespo> apiResponseCall = APIExecutor.getApiService().getSettings
                (
                        token
                );
        System.out.println("API url ---" + apiResponseCall.request().url());
        Log.e("getAppSettingApi", "getAppSettingApi== ");
        apiResponseCall.enqueue(new Callback<GetSettingsRespo>() {
            @Override
            public void onResponse(Call<GetSettingsRespo> call, Response<GetSettingsRespo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    GetSettingsRespo apiResponse = response.body();
                    Log.e("statusaaa", apiResponse.getStatus() + " ===  " + apiResponse.toString());
                    if (apiResponse.getStatus()) {

                        apiResponse.getData().getAppNotifications();

                        // Only "1", in any case, checks the switch. Any other value unchecks it. A
                        // false status or a null body leaves the switch unchanged.
                        if (apiResponse.getData().getAppNotifications().equalsIgnoreCase("1")) {
                            switch_appNotification.setChecked(true);
                        } else {
                            switch_appNotification.setChecked(false);
                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<GetSettingsRespo> call, Throwable throwable) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(throwable.getMessage()));
            }
        });
    }


    /**
     * Shared sender for device commands. cmd selects the command, and cmdParam is "0" for plain
     * toggles or an "HH:MM" time for command "09". A false status shows the reply's info
     * in the toast. An inverter picked in the spinner takes the place of deviceId.
     */
    private void getCommandAPI(String token, String deviceId, String cmdParam, String cmd) {
        // This lets the spinner choice override the caller's stored device id for every command
        // sent from this screen.
        if (_DEVICE_ID != null && !_DEVICE_ID.equals("0")) deviceId = _DEVICE_ID;
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);

        final Call<LogoutResponse> apiResponseCall = APIExecutor.getApiService().commandDevice
                (
                        token,
                        deviceId,
                        cmdParam,
                        cmd
                );
        System.out.println("API url ---" + apiResponseCall.request().url());
        Log.e("cmd_param", "cmd_param== " + cmdParam);
        apiResponseCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    LogoutResponse apiResponse = response.body();
                    Log.e("statusaaa", apiResponse.getStatus() + "");
                    if (apiResponse.getStatus()) {
                        // The server's info text is shown for both true and false status. A null
                        // body or a network failure shows nothing.
                        Toast.makeText(getActivity(), apiResponse.getInfo(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), apiResponse.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable throwable) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(throwable.getMessage()));
            }
        });
    }


    /**
     * Sends the same command endpoint as getCommandAPI, and only the submit button uses it, with
     * command "19". On a true status it also hides the submit button, so the reset option
     * disappears until a later status shows the fault again.
     */
    private void getResetCommandAPI(String token, String deviceId, String cmdParam, String cmd) {
        if (_DEVICE_ID != null && !_DEVICE_ID.equals("0")) deviceId = _DEVICE_ID;
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);

        final Call<LogoutResponse> apiResponseCall = APIExecutor.getApiService().commandDevice
                (
                        token,
                        deviceId,
                        cmdParam,
                        cmd
                );
        System.out.println("API url ---" + apiResponseCall.request().url());
        Log.e("cmd_param", "cmd_param== " + cmdParam);
        apiResponseCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    LogoutResponse apiResponse = response.body();
                    Log.e("statusaaa", apiResponse.getStatus() + "");
                    if (apiResponse.getStatus()) {
                        submit.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), apiResponse.getInfo(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), apiResponse.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
                // This runs for every HTTP response, including one with no body, but not on
                // failure.
                _isInverterON = false;
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable throwable) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(throwable.getMessage()));
            }
        });
    }


    /**
     * Fetches the live status of one device and copies its beep, vacation and timer state into the
     * switches, then shows or hides the reset button from its fault code.
     */
    private void inverterStatustApi(String token, String deviceId) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);

        final Call<StatusMainResponse> apiResponseCall = APIExecutor.getApiService().statusDevice
                (
                        token,
                        deviceId
                );
        System.out.println("API url ---" + apiResponseCall.request().url());
        apiResponseCall.enqueue(new Callback<StatusMainResponse>() {
            @Override
            public void onResponse(Call<StatusMainResponse> call, Response<StatusMainResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    StatusMainResponse apiResponse = response.body();
                    Log.e("statusaaa", apiResponse.getStatus() + "");
                    if (apiResponse.getStatus()) {

                        List<ProductDetail> productDetails = apiResponse.getProductDetails();
                        // Every inverter of every product is applied in turn to the same switches,
                        // so with several inverters the last one listed sets the shown state.
                        for (int i = 0; i < productDetails.size(); i++) {
                            List<InverterDetail> inverterDetails = productDetails.get(i).getInverterDetail();
                            for (int j = 0; j < inverterDetails.size(); j++) {
                                InverterDetail inverterDetail = inverterDetails.get(j);
                                // Beep status "0" maps to a checked switch. Any other value
                                // leaves it unchecked. The switches take this state without
                                // their animation, so no change event follows and each flag is
                                // armed directly. A second status, for an inverter picked in the
                                // spinner, likewise sends nothing back.
                                if (inverterDetail.getBeepSoundStatus().equalsIgnoreCase("0")) {
                                    switchButton.setChecked(true);
                                    flagSwitchBuzzer = true;
                                } else {
                                    switchButton.setChecked(false);
                                    flagSwitchBuzzer = true;
                                }
                                // Vacation mode "0" means an unchecked switch and the "Inverter
                                // On" label. Any other value checks the switch.
                                if (inverterDetail.getVacationMode().equalsIgnoreCase("0")) {
                                    switch_buttonVacation.setChecked(false);
                                    txtinvOnOff.setText("Inverter On");
                                    flagInverterOnoff = true;
                                } else {
                                    txtinvOnOff.setText("Inverter Off");
                                    switch_buttonVacation.setChecked(true);
                                    flagInverterOnoff = true;
                                }

                                Log.e(TAG, "schedule stop timer" + inverterDetail.getScheduleStopTimer());
                                // "00:00" is the no-schedule value, so the switch stays off. Any
                                // other stop time checks the switch without opening the timer
                                // dialog.
                                if (inverterDetail.getScheduleStopTimer().equals("00:00")) {
                                    switchTimingInverter.setChecked(false);
                                    flagswitchTimer = true;
                                } else {
                                    switchTimingInverter.setChecked(true);
                                    flagswitchTimer = true;
                                }

                                showOvaload(inverterDetail.getFaultCode());


                                Log.e("INV_SerialNo", inverterDetail.getInputMainVolt() + "### ");

                            }
                        }

                    } else {
                        // A false status shows the text "false" rather than a server message.
                        Toast.makeText(getActivity(), String.valueOf(apiResponse.getStatus()), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusMainResponse> call, Throwable throwable) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * Fault code "4004", in any case, shows the submit button that sends reset command "19". Any
     * other code hides it. A null code throws here.
     */
    private void showOvaload(final String faultCode) {
        if (faultCode.equalsIgnoreCase("4004")) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showDialog(TextView txtTimeSchedule) {
        // The sheet is inflated without a parent and handed to the BottomSheetDialog, so the
        // lookups below search the dialog's content.
        View sheetView = getLayoutInflater().inflate(com.garbelor.R.layout.timer, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();


        TextView ok = (TextView) mBottomSheetDialog.findViewById(com.garbelor.R.id.ok);
        TextView cancel = (TextView) mBottomSheetDialog.findViewById(com.garbelor.R.id.cancel);

        TextView hr = (TextView) mBottomSheetDialog.findViewById(com.garbelor.R.id.hr);
        TextView min = (TextView) mBottomSheetDialog.findViewById(com.garbelor.R.id.min);

        ImageView hr_decrese = (ImageView) mBottomSheetDialog.findViewById(com.garbelor.R.id.hr_decrease);
        ImageView hr_increase = (ImageView) mBottomSheetDialog.findViewById(com.garbelor.R.id.hr_increase);

        ImageView min_decrease = (ImageView) mBottomSheetDialog.findViewById(com.garbelor.R.id.min_decrease);
        ImageView min_increase = (ImageView) mBottomSheetDialog.findViewById(com.garbelor.R.id.min_increase);

        // Parses the hour text, subtracts one and pads to two digits. Example: "05" becomes "04",
        // and "00" goes to -1, so it stays "00".
        hr_decrese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(hr.getText().toString());
                count--;
                Log.e("count", String.valueOf(count));
                if (count >= 0) {
                    if (count > 9)
                        hr.setText(String.valueOf(count));
                    else
                        hr.setText("0" + String.valueOf(count));
                } else {
                    hr.setText("00");
                }
            }
        });

        // Adds one and pads to two digits. Example: "09" becomes "10", "23" reaches 24 and shows
        // "24", and further taps keep "24".
        hr_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(hr.getText().toString());
                count++;
                if (count < 24) {
                    if (count > 9)
                        hr.setText(String.valueOf(count));
                    else
                        hr.setText("0" + String.valueOf(count));
                } else
                    hr.setText("24");
            }
        });

        // Subtracts one and pads to two digits. Below zero it shows a single "0", which the OK
        // handler later pads to "00".
        min_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(min.getText().toString());
                count--;
                Log.e("count", String.valueOf(count));
                if (count >= 0) {
                    if (count > 9)
                        min.setText(String.valueOf(count));
                    else
                        min.setText("0" + String.valueOf(count));
                } else
                    min.setText("0");
            }
        });

        // Adds one and pads below 10. Example: "59" reaches 60 and shows "60", and further taps
        // keep it there.
        min_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(min.getText().toString());
                count++;
                if (count < 60) {
                    if (count > 9)
                        min.setText(String.valueOf(count));
                    else
                        min.setText("0" + String.valueOf(count));
                } else
                    min.setText("60");
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values under 9 get a leading zero, so a bare "0" becomes "00". Values already
                // padded, such as "05", parse to 5 and come back as "05".
                int Count = Integer.parseInt(hr.getText().toString());
                if (Count < 9)
                    hr.setText("0" + String.valueOf(Count));

                Count = Integer.parseInt(min.getText().toString());
                if (Count < 9)
                    min.setText("0" + String.valueOf(Count));

                String hrs = hr.getText().toString();
                String mins = min.getText().toString();


                // Example: hours "07" and minutes "30" give "07:30", which is shown on the label
                // and sent as cmdParam with command "09".
                String time = hrs + ":" + mins;
                txtTimeSchedule.setText(time);


                // "00:00" sends nothing and shows an error toast, yet the label keeps "00:00" and
                // the timer switch stays checked.
                if (time.equalsIgnoreCase("00:00")) {
                    Toast.makeText(getActivity(), R.string.error_no_time_selected, Toast.LENGTH_SHORT).show();
                } else {
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""),
                            CustomPreference.readString(getActivity(), "device_id", ""), time, "09");
                }
                mBottomSheetDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                // Unchecking the timer switch here reaches no change listener, so no "10" is
                // sent and a schedule already set is kept. The click listener on timeSchedule is
                // removed and restored around that call.
                timeSchedule.setOnClickListener(null);
                switchTimingInverter.setChecked(false);
                timeSchedule.setOnClickListener(SettingsNew.this);
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Shows a 12-hour TimePickerDialog opened at the current time and writes the choice as hour,
     * colon, unpadded minute and a trailing space. Example: 14:05 gives "2:5 ", and hour 0 or 12
     * shows "12".
     */
    public static void showTime(Context context, final TextView txtTimeSchedule) {
        final Calendar myCalendar = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener date = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);

                String myFormat = "";

                if (myCalendar.get(Calendar.HOUR) == 0) {
                    myFormat = "12";
                } else {
                    myFormat = myCalendar.get(Calendar.HOUR) + "";
                }
                myFormat = myFormat + ":" + myCalendar.get(Calendar.MINUTE) + " ";

                txtTimeSchedule.setText(myFormat);
            }
        };


        //false for 12hr format
        new TimePickerDialog(context, date, myCalendar
                .get(Calendar.HOUR), myCalendar.get(Calendar.MINUTE), false).show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks for the three views registered in onViewCreated and the cancel
        // handler.
        switch (view.getId()) {

            case com.garbelor.R.id.wifiConfigLL:
                Intent intent = new Intent(getActivity(), WifiSettingActivity.class);
                // Passes a fixed "invbatproduct" extra to the Wi-Fi setup screen.
                intent.putExtra("invbatproduct", "1234567890123");
                startActivity(intent);
                break;


            case com.garbelor.R.id.timeSchedule:
                // A tap on the label opens the timer sheet whatever the timer switch's state, and
                // confirming sends "09" even while the switch is unchecked.
                showDialog(timeSchedule);
                break;

            case com.garbelor.R.id.submit:
                getResetCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""),
                        CustomPreference.readString(getActivity(), "device_id", ""), "0", "19");
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes ProductID directly. This relies on ProductID matching the adapter's
        // ProductName list entry for entry, with the placeholder ID "0" at position 0.
        // The first selection comes from setting the adapter, while onViewCreated's status
        // request for the stored device is already under way; later ones ask for the status of
        // the inverter that the commands now go to.
        if (_DEVICE_ID != null) inverterStatustApi(CustomPreference.readString(getActivity(), "Access_token", ""),
                position > 0 ? ProductID.get(position) : CustomPreference.readString(getActivity(), "device_id", ""));
        // Position 0 stores "0", which the command senders treat as no selection.
        _DEVICE_ID = ProductID.get(position);
        // Re-reads the notification setting on each selection, even though that setting does not
        // depend on the inverter chosen.
        getAppSettingApi(CustomPreference.readString(getActivity(), "Access_token", ""));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Saves the notification preference through getNotificationApiService, a different service
     * from the one the other requests use. A true status toasts the server's info, and a false
     * status toasts "false".
     */
    private void setSettingApi(String token, String appNotificationVal) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);
        final Call<SetSettingsRespo> apiResponseCall = APIExecutor.getNotificationApiService().setSettings
                (
                        token,
                        appNotificationVal
                );
        System.out.println("API url ---" + apiResponseCall.request().url());
        Log.e("setSettingApi", "setSettingApi== " + appNotificationVal);
        apiResponseCall.enqueue(new Callback<SetSettingsRespo>() {
            @Override
            public void onResponse(Call<SetSettingsRespo> call, Response<SetSettingsRespo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    SetSettingsRespo apiResponse = response.body();
                    Log.e("setSettingApi", apiResponse.getStatus() + "");
                    if (apiResponse.getStatus()) {
                        Toast.makeText(getActivity(), apiResponse.getInfo(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), String.valueOf(apiResponse.getStatus()), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SetSettingsRespo> call, Throwable throwable) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(throwable.getMessage()));
            }
        });
    }
}
