/*
 * Shows the live load and battery state of one inverter and sends control commands to it. The
 * first values come from the fragment arguments through getData, and later ones from the status
 * call in inverterStatustApi. Both paths write the same views and the same string fields
 * (totalLoad, batteryStatusStr, batteryType and the rest), so whichever ran last decides what the
 * detail screens are given. Every user action (switch toggles, mode dialogs, the stop-time sheet,
 * pull to refresh) goes through getCommandAPI, which re-reads the status on success so the screen
 * follows the device. A separate power cut request fills the bar lists that showGraphDialog draws
 * later, and every request reads the access token and device id from CustomPreference at call
 * time.
 */
package com.garbelor.fragments;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidplot.pie.PieChart;
import com.androidplot.pie.PieRenderer;
import com.androidplot.pie.Segment;
import com.androidplot.pie.SegmentFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garbelor.R;
import com.garbelor.activity.Login;
import com.garbelor.activity.MainActivity;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.InverterDetail;
import com.garbelor.api.LogoutResponse;
import com.garbelor.api.PowercutData;
import com.garbelor.api.ProductDetail;
import com.garbelor.api.StatusMainResponse;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.suke.widget.SwitchButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.droidsonroids.gif.GifImageView;

import com.androidplot.util.PixelUtils;

import com.github.mikephil.charting.components.XAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Also serves as the click listener for the stop-time label, the graph row, the detail button and
 * the two mode labels; onClick dispatches on the view id, so a view whose id has no case there
 * does nothing when tapped.
 */
public class LoadingFragment extends Fragment implements OnClickListener {
    /**
     * Bars for measured power cut hours. Each bar's x value is the entry's index in the whole
     * power cut list, so these bars share one x axis with prdiction. The field is null until the
     * first successful power cut response, and the graph icon checks for that before opening the
     * dialog.
     */
    ArrayList<BarEntry> actual;
    private PieChart pie;
    /**
     * Rebuilt on every updatePieChart call: slice1 is the load share and slice2 is the rest,
     * together summing to 100.
     */
    private Segment slice1, slice2;
    TextView inverterMode, upsMode;
    private TextView timeSchedule;
    Button seeDetailBtn;
    Button activateUpsMode, activateNormalMode;
    SwitchButton switchButton, sbBackupMode, switchTimingInverter;
    TextView voltStatusTxt, backUpTime;
    TextView batteryCharging, batteryWillLastTxt, batteryWaterLevelTxt, batteryHealthTxt;
    /**
     * Holds the arguments read in getData; it is null when the fragment was created without
     * arguments, and in that case getData changes nothing.
     */
    Bundle b;
    GifImageView  gifBatteryStatus;
    TextView cancelMode, cancelNormalMode;
    ImageView batteryStatusImg;
    TextView inverter_unit_tv, lastsyncLoading;
    private final String TAG = getClass().getSimpleName();
    String strParameter = "";
    int funcCode = 0;
    /**
     * Load percentage kept as text. Integer.parseInt turns it into the pie value, and errorDisplay
     * shows it with a " %" suffix, so it must hold digits only.
     */
    String totalLoad = "", batteryType = "";
    String batterychargEStatus = "";
    ImageButton ibClose;
    BarChart chartBarDialog;
    String batteryStatusStr = "";
    /**
     * Latest charging current and operation mode, forwarded to ChargingModeFragment when the
     * detail button is tapped.
     */
    String charginCurrent = "", currentOperationmode = "";
    /**
     * Date label for every power cut entry in response order, actual and predicted alike, so index
     * i labels the bar at x = i.
     */
    ArrayList<String> timesInterval;
    ArrayList<BarEntry> prdiction;
    private SwipeRefreshLayout swipeView;
    String quickChargeModeStr = "";
    private SwitchButton switch_button;
    /**
     * First allowed quick charge day at local midnight, set by comapreDate. It stays null when no
     * last quick charge date was given or when that date could not be parsed.
     */
    private Date comeBackDate;
    /**
     * Today at local midnight, so that equals and before compare whole days against comeBackDate.
     */
    private Date todayWithZeroTime;
    /**
     * Last quick charge date from the arguments; comapreDate cuts it down to its first ten
     * characters in place.
     */
    private String quickChrgeDate;
    /**
     * comeBackDate formatted as "dd MMM,yyyy" for the weekly-limit message.
     */
    private String comeBackStr;
    LinearLayout llGraph;
    private BarChart barChart;
    ImageView imgGraph;
    private TextView txtWaterLevel, tvBatteryType;
    /**
     * Controls the off branch of the quick charge switch. showQuickChargeDialog clears it before
     * unchecking the switch, so that reset sends no command, and turning the switch on sets it
     * again.
     */
    private boolean switchQuickCharge = true;
    /**
     * The predicted power cut label is written from the power cut response each time a predicted
     * entry is read.
     */
    private TextView tvBatteryChargingPercentage, txtPowecutToday;
    private TextView tvErrorMessage;
    ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds the views and wires the listeners, then fills values from the
        // arguments and starts two requests: the power cut summary right away and command "20"
        // after a 3000 ms delay. getData must run after every findViewById below because it writes
        // straight into those views.
        View rootView = inflater.inflate(R.layout.loading, container, false);
        ((MainActivity) getActivity()).currentFragment = this;
        // The donut showing the load; updatePieChart skips drawing while this is null.
        pie = (PieChart) rootView.findViewById(R.id.ac_pie);
        inverterMode = (TextView) rootView.findViewById(R.id.inverterMode);
        upsMode = (TextView) rootView.findViewById(R.id.upsMode);
        inverter_unit_tv = (TextView) rootView.findViewById(R.id.inverter_unit_tv);
        voltStatusTxt = (TextView) rootView.findViewById(R.id.voltStatusTxt);
        batteryCharging = (TextView) rootView.findViewById(R.id.batteryCharging);
        seeDetailBtn = (Button) rootView.findViewById(R.id.seeDetailBtn);
        tvBatteryChargingPercentage = (TextView) rootView.findViewById(R.id.tvBatteryChargingPercentage);
        switch_button = (SwitchButton) rootView.findViewById(R.id.switch_button);
        batteryWillLastTxt = (TextView) rootView.findViewById(R.id.batteryWillLastTxt);
        batteryWaterLevelTxt = (TextView) rootView.findViewById(R.id.batteryWaterLevelTxt);
        batteryHealthTxt = (TextView) rootView.findViewById(R.id.batteryHealthTxt);
        batteryStatusImg = (ImageView) rootView.findViewById(R.id.batteryStatusImg);
        gifBatteryStatus = (GifImageView) rootView.findViewById(R.id.gifBatteryStatus);
        lastsyncLoading = (TextView) rootView.findViewById(R.id.lastsyncLoading);
        // Binds the same view id as switch_button above, so both fields refer to one switch.
        switchButton = (SwitchButton) rootView.findViewById(R.id.switch_button);
        sbBackupMode = (SwitchButton) rootView.findViewById(R.id.sbBackupMode);
        switchTimingInverter = (SwitchButton) rootView.findViewById(R.id.switchTimingInverter);
        timeSchedule = (TextView) rootView.findViewById(R.id.timeSchedule);
        tvErrorMessage = (TextView) rootView.findViewById(R.id.tvErrorMessage);
        txtWaterLevel = (TextView) rootView.findViewById(R.id.tvWaterLevel);
        tvBatteryType = (TextView) rootView.findViewById(R.id.tvBatteryType);
        imgGraph = (ImageView) rootView.findViewById(R.id.imgGraph);
        txtPowecutToday = (TextView) rootView.findViewById(R.id.txt_powercut_today);
        backUpTime = (TextView) rootView.findViewById(R.id.txtBackupTime);
        // Start empty; getData and errorDisplay fill them only when the arguments carry values.
        tvErrorMessage.setText("");
        tvBatteryType.setText("");
        timeSchedule.setOnClickListener(this);
        // Only warns. The setup and both requests below still run when the device is offline.
        if (!CommonUtils.isOnline(getActivity())) {
            Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
        swipeView = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_view);
        swipeView.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped in the callbacks of inverterStatustApi, which
                // referesh starts.
                referesh();
            }
        });
        llGraph = (LinearLayout) rootView.findViewById(R.id.llGraph);
        barChart = (BarChart) rootView.findViewById(R.id.chartBar);

        llGraph.setOnClickListener(this);

        imgGraph.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists are created together only by a successful power cut response, so
                // before that the tap shows a toast instead of an empty chart.
                if (actual != null && prdiction != null)
                    showGraphDialog();
                else
                    Toast.makeText(getActivity(), "No chart data available", Toast.LENGTH_LONG).show();
            }
        });

        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // When a come-back date is known, command "11" is sent once that day is today or
                // already past, and the weekly-limit dialog is shown otherwise. Example: a last
                // quick charge three days ago gives a come-back day four days ahead, so the dialog
                // appears. With no last date at all, "11" is sent directly. When a date was given
                // but could not be parsed, neither branch runs and nothing is sent.
                if (isChecked) {
                    switchQuickCharge = true;
                    if (comeBackDate != null && todayWithZeroTime != null) {
                        if (comeBackDate.equals(todayWithZeroTime) || comeBackDate.before(todayWithZeroTime)) {
                            getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "11");
                            switch_button.setEnabled(true);
                        } else {
                            showQuickChargeDialog();
                        }
                    } else if (quickChrgeDate == null) {
                        switch_button.setEnabled(true);
                        Log.e(TAG, "quickcharge" + quickChrgeDate);
                        getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "11");
                    }

                } else {
                    // Only a user-made uncheck sends "12"; after showQuickChargeDialog clears the
                    // flag, its programmatic uncheck stays silent.
                    if (switchQuickCharge) {
                        switch_button.setEnabled(true);
                        Log.e(TAG, "quickcharge11" + quickChrgeDate);
                        getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "12");
                    }
                }
            }
        });

        sbBackupMode.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // On sends "01" and off sends "02", each only when online. Offline, a toast is
                // shown and the switch keeps its new position, because nothing resets it.
                if (isChecked) {
                    if (CommonUtils.isOnline(getActivity()))
                        getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "01");
                    else
                        Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                } else {
                    if (CommonUtils.isOnline(getActivity()))
                        getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "02");
                    else
                        Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });


        switchTimingInverter.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.e("isChecked", "isChecked== ");
                // On clears the label and opens the stop-time sheet, which sends "09" when OK is
                // pressed. Off clears the label and sends "10" at once.
                if (isChecked) {
                    timeSchedule.setText("");

                    showDialog(timeSchedule);
                } else {
                    timeSchedule.setText("");
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "10");
                }
            }
        });
        // Dashes stand in until real values arrive; no other method in this class writes these
        // three views.
        batteryWillLastTxt.setText("-");
        batteryWaterLevelTxt.setText("-");
        batteryHealthTxt.setText("-");

        getData();

        clickListner();
        // The 3000 ms delay can outlive the view, so getActivity() is checked before reading
        // preferences. Command "20" is the one command after which getCommandAPI does not re-read
        // the status.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                if (CommonUtils.isOnline(getActivity()))
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "20");
                else
                    Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
            }
        }, 3000);

        // Runs at once, independent of the delayed command; its result fills actual, prdiction and
        // timesInterval for the graph.
        getPowerCutData(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""));

        return rootView;
    }


    /**
     * Copies the fragment arguments into fields and views. It expects "totalLoad" to be numeric
     * and "currentOperationMode" to be present, because parseInt and equalsIgnoreCase are called
     * on them with no null check. Any optional value that is missing leaves its view as
     * onCreateView set it.
     */
    private void getData() {
        b = getArguments();
        if (b != null) {
            totalLoad = getArguments().getString("totalLoad");
            String voltStatus = getArguments().getString("voltStatus");
            String upsinmode = getArguments().getString("upsinmode");
            String batteryVolt = getArguments().getString("batteryVolt");
            charginCurrent = getArguments().getString("selectcharginCurrent");
            batterychargEStatus = getArguments().getString("batterychargEStatus");
            String lastupdatedate = getArguments().getString("lastupdatedate");
            String outputVolt = getArguments().getString("outputVolt");
            batteryStatusStr = getArguments().getString("batteryStatus");
            batteryType = getArguments().getString("batteryType");
            quickChargeModeStr = getArguments().getString("quick_charge_mode");
            quickChrgeDate = getArguments().getString("quickChargeDate");
            Log.e(TAG, "quickcharge date" + quickChrgeDate);

            // The come-back date is computed only when a last quick charge date exists. Otherwise
            // comeBackDate stays null and the quick charge switch sends its command without the
            // weekly check.
            if (quickChrgeDate != null)
                comapreDate();

            String backupTime = getArguments().getString("backupTime");
            String waterLevel = getArguments().getString("waterLevel");
            String currentOperationMode = getArguments().getString("currentOperationMode");
            currentOperationmode = currentOperationMode;
            String brand = getArguments().getString("brand");
            // For one specific brand value the stop-time sheet opens straight away, before the
            // user touches anything.
            if (brand != null)
                if (brand.equals("LGSI"))
                    showDialog(timeSchedule);


            if (backupTime != null)
                backUpTime.setText(backupTime);

            // "1" shows the low water warning and "0" hides it; any other value leaves its
            // visibility unchanged.
            if (waterLevel != null)
                if (waterLevel.equals("0"))
                    txtWaterLevel.setVisibility(View.GONE);
                else if (waterLevel.equals("1"))
                    txtWaterLevel.setVisibility(View.VISIBLE);

            // A stop time of "00:00" means no schedule: the label is cleared and the switch is
            // left as it was. Any other time is shown and the switch is turned on.
            if (getArguments().getString("stop_time") != null)
                if (!getArguments().getString("stop_time").equalsIgnoreCase("00:00")) {
                    timeSchedule.setText(getArguments().getString("stop_time"));
                    switchTimingInverter.setChecked(true);
                } else
                    timeSchedule.setText("");

            // "0" unchecks backup mode and any other value checks it, matching the "02" and "01"
            // commands its listener sends.
            if (getArguments().getString("currentOperationMode").equalsIgnoreCase("0"))
                sbBackupMode.setChecked(false);
            else
                sbBackupMode.setChecked(true);

            // Example: totalLoad "35" draws a 35 / 65 donut. See perToGraph for the zero case.
            perToGraph(Integer.parseInt(totalLoad));
            voltStatusTxt.setText("Load");
            lastsyncLoading.setText("Last Synced: " + CommonUtils.getSaleOfDate(lastupdatedate));
            if (getArguments().getString("batteryType") != null) {
                // Battery types "3" and "4" first show the static image. When the status holds a
                // level, the animated view replaces it, with a background picked by the thresholds
                // below. The text "null" skips that inner block and keeps the static image.
                if (getArguments().getString("batteryType").equalsIgnoreCase("3") || getArguments().getString("batteryType").equalsIgnoreCase("4")) {
                    batteryStatusImg.setVisibility(View.VISIBLE);
                    gifBatteryStatus.setVisibility(View.GONE);
                    batteryCharging.setVisibility(View.GONE);
                    tvBatteryChargingPercentage.setVisibility(View.GONE);
                    if (!batteryStatusStr.equalsIgnoreCase("null"))
                        if (batteryStatusStr != null) {
                            batteryStatusImg.setVisibility(View.GONE);
                            gifBatteryStatus.setVisibility(View.VISIBLE);
                            batteryCharging.setVisibility(View.GONE);
                            tvBatteryChargingPercentage.setVisibility(View.GONE);
                            // Levels are checked from the top down: above 97 full, above 84 the 80
                            // image, above 40 the 60 image, above 20 the 40 image, above 1 the 20
                            // image, otherwise empty. Example: 85 picks the 80 image, 41 the 60
                            // image, and 1 the empty image.
                            if (Integer.parseInt(batteryStatusStr) > 97)
                                gifBatteryStatus.setBackgroundResource(R.drawable.discharge_100per);
                            else if (Integer.parseInt(batteryStatusStr) > 84)
                                gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_discharge_80);
                            else if (Integer.parseInt(batteryStatusStr) > 40)
                                gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_discharge_60);
                            else if (Integer.parseInt(batteryStatusStr) > 20)
                                gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_discharge_40);
                            else if (Integer.parseInt(batteryStatusStr) > 1)
                                gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_discharge_20);
                            else
                                gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_discharge_empty);
                        }

                } else {

                    // Types "1" and "2" show the animated view with whatever background it already
                    // has; any other type hides both battery images.
                    if (getArguments().getString("batteryType").equalsIgnoreCase("1") || getArguments().getString("batteryType").equalsIgnoreCase("2")) {
                        batteryStatusImg.setVisibility(View.GONE);
                        gifBatteryStatus.setVisibility(View.VISIBLE);
                    } else {
                        batteryStatusImg.setVisibility(View.GONE);
                        gifBatteryStatus.setVisibility(View.GONE);
                    }
                    batteryCharging.setVisibility(View.GONE);
                    tvBatteryChargingPercentage.setVisibility(View.GONE);
                }
            }
            // Whichever branch ran, the charging text and its percentage are hidden here; only
            // their text is updated below.
            batteryCharging.setVisibility(View.GONE);
            tvBatteryChargingPercentage.setVisibility(View.GONE);

            // The text "null" leaves the previous charging text in place.
            if (!batteryStatusStr.equalsIgnoreCase("null"))
                if (batteryStatusStr != null)
                    batteryCharging.setText(batteryStatusStr);
                else
                    batteryCharging.setText("0");

            // Maps type codes to labels: "1" Local, "2" SMF, "3" Flat, and anything else, "4"
            // included, Tubular.
            if (batteryType.equalsIgnoreCase("1"))
                tvBatteryType.setText("Local");
            else if (batteryType.equalsIgnoreCase("2"))
                tvBatteryType.setText("SMF");
            else if (batteryType.equalsIgnoreCase("3"))
                tvBatteryType.setText("Flat");
            else
                tvBatteryType.setText("Tubular");

            // Mode "0" highlights the inverter label and dims the UPS label; any other value does
            // the reverse. The mode dialogs set the same colour pair.
            if (upsinmode != null)
                if (upsinmode.equalsIgnoreCase("0")) {
                    inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                    upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
                } else {

                    inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
                    upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                }
            // errorDisplay rewrites the load text, so it runs after everything else that touches
            // the screen.
            String faultCode = getArguments().getString("error_code");
            errorDisplay(faultCode, batteryStatusStr);
        }
    }


    /**
     * Sets comeBackDate to the last quick charge day plus seven days and todayWithZeroTime to
     * today, both at local midnight. The text must start with a yyyy-MM-dd date: substring throws
     * when it is shorter than ten characters. A parse failure is only printed and leaves the later
     * dates null.
     */
    private void comapreDate() {
        // Keeps only the date part, so any time of day after it is dropped before parsing.
        quickChrgeDate = quickChrgeDate.substring(0, 10);

        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date mDate1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM,yyyy", Locale.getDefault());
        try {
            // Quick charge becomes available again one week after the last one
            mDate1 = sourceFormat.parse(quickChrgeDate);
            long timeInMilliseconds1 = mDate1.getTime();
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an int, so the product does
            // not overflow before it is added to the long.
            long timeInMilliseconds = timeInMilliseconds1 + 7 * 24 * 60 * 60 * 1000;
            // Format and parse again to drop the time of day
            String forceTime = sourceFormat.format(timeInMilliseconds);
            comeBackDate = sourceFormat.parse(forceTime);
            // This is the date text shown in the weekly-limit dialog.
            comeBackStr = sdf.format(comeBackDate);
            Log.e(TAG, "comeBackStr" + comeBackStr + quickChrgeDate);

            String todayDate = sourceFormat.format(new Date());
            // Format and parse together give today at midnight, so a come-back day equal to today
            // counts as reached.
            todayWithZeroTime = sourceFormat.parse(todayDate);
            Log.e(TAG, "comeBackStr" + comeBackDate + todayWithZeroTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the power cut summary and, on success, rebuilds actual, prdiction and timesInterval
     * from scratch. Each entry goes to actual or prdiction by its isActual flag, but it keeps its
     * list position i as its bar x value, so both sets share one axis and timesInterval.get(i)
     * labels either bar. Exceptions inside the callback are caught and only printed.
     */
    private void getPowerCutData(final String accessToken, String deviceId) {
        Call<StatusMainResponse> apiCall = APIExecutor.retrofit().powerCutSummary(accessToken, deviceId);
        System.out.println("API url ---" + apiCall.request().url());

        apiCall.enqueue(new Callback<StatusMainResponse>() {
            @Override
            public void onResponse(Call<StatusMainResponse> call, Response<StatusMainResponse> response) {
                try {
                    // A response with no body changes nothing, and the spinner is left as it is.
                    if (response.body() != null) {
                        StatusMainResponse baseResponse = response.body();

                        Boolean status = baseResponse.success;
                        // A null success flag shows the no-data toast. A false flag leaves the
                        // previous lists untouched, and only true rebuilds them.
                        if (status != null) {

                            if (status) {
                                List<PowercutData> powercutData = baseResponse.powercutData;
                                // New lists replace the old ones before filling, so a second
                                // response never adds to the earlier data.
                                actual = new ArrayList<>();
                                prdiction = new ArrayList<>();
                                timesInterval = new ArrayList<>();
                                if (powercutData != null)

                                    for (int i = 0; i < powercutData.size(); i++) {

                                        if (powercutData.get(i).isActual) {
                                            // An interval of -1 becomes a zero-height bar, which
                                            // keeps the day's slot and its date label.
                                            if (powercutData.get(i).interval == -1) {
                                                actual.add(new BarEntry(i, 0));
                                            } else {
                                                // Minutes of power cut converted to hours
                                                float intervaldouble = Float.parseFloat(String.valueOf(powercutData.get(i).interval));
                                                // (minutes / 1440) * 24 is the same as minutes / 60:
                                                // 90 gives 1.5 hours and 100 gives 1.666…
                                                float value = (intervaldouble / 1440) * 24;
                                                DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
                                                // The one-decimal pattern rounds before the value is
                                                // parsed back, so 1.666… becomes "1.7" and then 1.7.
                                                // Locale.US keeps the decimal separator a dot, so
                                                // Float.parseFloat accepts it whatever the device
                                                // locale is.
                                                value = Float.parseFloat(df.format(value));
                                                actual.add(new BarEntry(i, value));
                                            }
                                            timesInterval.add(powercutData.get(i).date);
                                        } else {
                                            if (powercutData.get(i).interval == -1) {
                                                prdiction.add(new BarEntry(i, 0));
                                            } else {
                                                float intervaldouble = Float.parseFloat(String.valueOf(powercutData.get(i).interval));
                                                float value = (intervaldouble / 1440) * 24;
                                                DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
                                                value = Float.parseFloat(df.format(value));
                                                prdiction.add(new BarEntry(i, value));
                                                try {
                                                    // Runs for every predicted entry, so the label ends
                                                    // up showing the last predicted value in the list.
                                                    txtPowecutToday.setText("Predicted power cut today = " + String.valueOf(value) + " Hrs");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                            timesInterval.add(powercutData.get(i).date);
                                        }

                                    }

                            }

                        } else
                            Toast.makeText(getActivity(), "No chart data available", Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusMainResponse> call, Throwable t) {
                // Stops the spinner only on failure; on success the status callbacks stop it.
                swipeView.setRefreshing(false);
                Log.e("error msg", String.valueOf(t.getMessage()));

            }
        });

    }


    /**
     * Clears the error label and writes the load as "totalLoad %", then explains faultCode. A null
     * code or "0000" means no fault. The three overload codes get their own message, replace the
     * load text with "Overload" and draw the pie at 99. Every other code is split into four
     * digits, each digit is weighted by its place and looked up in getErrorMessage, and the
     * messages are joined.
     */
    private void errorDisplay(String faultCode, String batteryStatus) {
        tvErrorMessage.setText("");
        inverter_unit_tv.setText(String.valueOf(totalLoad + " %"));
        if (faultCode == null || faultCode.equalsIgnoreCase("0000")) {
            return;
        }
        if (faultCode.equalsIgnoreCase("4000") || faultCode.equalsIgnoreCase("4004") || faultCode.equalsIgnoreCase("0004")) {
            // "4000" and "4004" give the shutdown text, and "0004" gives the trip text.
            tvErrorMessage.setText(faultCode.equalsIgnoreCase("4000") || faultCode.equalsIgnoreCase("4004") ? "Alert : Overload Shutdown" : "Alarm : Overload Trip");
            inverter_unit_tv.setText("Overload");
            perToGraph(99);
            return;
        }
        // A code shorter than four characters makes the indexing below throw
        // ArrayIndexOutOfBoundsException, which is caught, so only the load text remains.
        char[] digits = faultCode.toCharArray();
        try {
            // Every digit of the fault code maps to its own message
            int thousands = Character.getNumericValue(digits[0]);
            int hundreds = Character.getNumericValue(digits[1]);
            int tens = Character.getNumericValue(digits[2]);
            int units = Character.getNumericValue(digits[3]);

            // Example: "1203" gives 1000, 200, 0 and 3. Zero maps to the empty string, so the
            // result is message 1000 + message 200 + message 3. Digits 8 and 9 weigh to values
            // that have no case and add nothing either.
            thousands = thousands * 1000;
            hundreds = hundreds * 100;
            tens = tens * 10;
            units = units * 1;
            inverter_unit_tv.setText(String.valueOf(totalLoad + " %"));
            String error = getErrorMessage(thousands) + getErrorMessage(hundreds) + getErrorMessage(tens) + getErrorMessage(units);
            Log.e("LOG", error);

            // "0001" and "2000" also put their single message into the backup time view, replacing
            // the backup time written earlier.
            if (faultCode.equals("0001")) {
                String errorMessage = getErrorMessage(1);
                backUpTime.setText(errorMessage);
            } else if (faultCode.equals("2000")) {
                String errorMessage = getErrorMessage(2000);
                backUpTime.setText(errorMessage);
            }
            TextView textView = null;
            // Whichever branch is taken, the joined message ends up in tvErrorMessage;
            // batteryStatus is parsed only when it holds a real value.
            if (batteryStatus != null && !batteryStatus.isEmpty() && !batteryStatus.equals("null")) {

                if (Integer.parseInt(batteryStatus) < 50) {

                    if (!faultCode.equalsIgnoreCase("1000") && !faultCode.equalsIgnoreCase("1002") && !faultCode.equalsIgnoreCase("0002")) {
                        textView = tvErrorMessage;
                    } else {
                        textView = tvErrorMessage;
                    }
                } else {
                    textView = tvErrorMessage;
                }
            } else {
                textView = tvErrorMessage;
            }

            textView.setText(error);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps a place-weighted digit (1–7, 10–70, 100–700 or 1000–7000) to a string resource. Every
     * other value, including 0, returns "", so results can be joined with no checks. getString
     * needs the fragment to be attached to a context.
     */
    private String getErrorMessage(int number) {
        int id;
        switch (number) {
            case 1:
                id = R.string._1;
                break;
            case 2:
                id = R.string._2;
                break;
            case 3:
                id = R.string._3;
                break;
            case 4:
                id = R.string._4;
                break;
            case 5:
                id = R.string._5;
                break;
            case 6:
                id = R.string._6;
                break;
            case 7:
                id = R.string._7;
                break;


            case 10:
                id = R.string._10;
                break;
            case 20:
                id = R.string._20;
                break;
            case 30:
                id = R.string._30;
                break;
            case 40:
                id = R.string._40;
                break;
            case 50:
                id = R.string._50;
                break;
            case 60:
                id = R.string._60;
                break;
            case 70:
                id = R.string._70;
                break;


            case 100:
                id = R.string._100;
                break;
            case 200:
                id = R.string._200;
                break;
            case 300:
                id = R.string._300;
                break;
            case 400:
                id = R.string._400;
                break;
            case 500:
                id = R.string._500;
                break;
            case 600:
                id = R.string._600;
                break;
            case 700:
                id = R.string._700;
                break;

            case 1000:
                id = R.string._1000;
                break;
            case 2000:
                id = R.string._2000;
                break;
            case 3000:
                id = R.string._3000;
                break;
            case 4000:
                id = R.string._4000;
                break;
            case 5000:
                id = R.string._5000;
                break;
            case 6000:
                id = R.string._6000;
                break;
            case 7000:
                id = R.string._7000;
                break;
            default:
                return "";
        }
        return getString(id);
    }

    /**
     * Pull to refresh re-reads the status at once, even offline, where its failure callback stops
     * the spinner. When online it also sends command "18", whose success triggers a second status
     * read through getCommandAPI.
     */
    private void referesh() {
        inverterStatustApi(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""));
        if (CommonUtils.isOnline(getActivity())) {
            getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "18");
        } else
            Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user the next allowed date from comeBackStr. OK clears switchQuickCharge before
     * unchecking the switch, so the off listener sends nothing. The dialog has no negative button,
     * and closing it any other way leaves the switch on.
     */
    private void showQuickChargeDialog() {
        new AlertDialog.Builder(getActivity()).setTitle("")
                .setMessage("Quick recharge can be done only once a week, please try after " + comeBackStr)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        switchQuickCharge = false;
                        switch_button.setChecked(false);
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    /**
     * Adds nothing to the base behaviour; all setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Opens a bottom sheet with hour and minute counters and writes the chosen time into textview.
     * Each counter button parses the current text, steps it by one and writes it back, zero-padded
     * below 10. OK sends command "09" with "HH:MM" as the parameter unless the time is "00:00".
     * The counters start from whatever the timer layout holds, and that must be numeric.
     */
    public void showDialog(final TextView textview) {
        View v = getLayoutInflater().inflate(R.layout.timer, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(v);
        dialog.show();
        final TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        final TextView hr = (TextView) dialog.findViewById(R.id.hr);
        final TextView min = (TextView) dialog.findViewById(R.id.min);
        ImageView hr_decrease = (ImageView) dialog.findViewById(R.id.hr_decrease);
        ImageView hr_increase = (ImageView) dialog.findViewById(R.id.hr_increase);
        ImageView min_decrease = (ImageView) dialog.findViewById(R.id.min_decrease);
        ImageView min_increase = (ImageView) dialog.findViewById(R.id.min_increase);

        hr_decrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hour down stops at "00": from "00" the count is -1, which fails count >= 0, so
                // "00" is written.
                int a = Integer.parseInt(hr.getText().toString());
                int count = a - 1;
                Log.e("count", String.valueOf(count));
                if (count >= 0)
                    if (count > 9)
                        hr.setText(String.valueOf(count));
                    else
                        hr.setText("0" + String.valueOf(count));
                else
                    hr.setText("00");
            }
        });
        hr_increase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int a = Integer.parseInt(hr.getText().toString());
                int count = a + 1;
                // Hour up writes padded values below 24 and writes "24" once the count reaches 24.
                // Example: "23" becomes "24", and further taps keep "24".
                if (count < 24)
                    if (count > 9)
                        hr.setText(String.valueOf(count));
                    else
                        hr.setText("0" + String.valueOf(count));
                else
                    hr.setText("24");
            }
        });
        min_decrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int a = Integer.parseInt(min.getText().toString());
                int count = a - 1;
                Log.e("count", String.valueOf(count));
                // Minute down from "00" writes "0" with a single digit; OK pads it again before
                // the time is built.
                if (count >= 0)
                    if (count > 9)
                        min.setText(String.valueOf(count));
                    else
                        min.setText("0" + String.valueOf(count));
                else
                    min.setText("0");
            }
        });

        min_increase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int a = Integer.parseInt(min.getText().toString());
                int count = a + 1;
                // Minute up: "59" becomes "60", and further taps keep "60".
                if (count < 60)
                    if (count > 9)
                        min.setText(String.valueOf(count));
                    else
                        min.setText("0" + String.valueOf(count));
                else
                    min.setText("60");
            }
        });

        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values below 9 are padded again, so a single "0" left by the minute floor
                // becomes "00"; counter text for 9 already reads "09".
                int value = Integer.parseInt(hr.getText().toString());
                if (value < 9)
                    hr.setText("0" + String.valueOf(value));
                value = Integer.parseInt(min.getText().toString());
                if (value < 9)
                    min.setText("0" + String.valueOf(value));
                // Example: hour "07" and minute "30" give "07:30". The label is updated even for
                // "00:00", which only shows a toast and sends nothing.
                String stopTime = hr.getText().toString() + ":" + min.getText().toString();
                textview.setText(stopTime);

                if (stopTime.equalsIgnoreCase("00:00")) {
                    Toast.makeText(getActivity(), R.string.error_no_time_selected, Toast.LENGTH_SHORT).show();
                } else
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), stopTime, "09");
                // The sheet closes whether or not a command was sent.
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Unhook the click listener while the switch is reset; a stop time shown on the
                // label (the sheet was opened from it) is left set, with the switch on
                timeSchedule.setOnClickListener(null);
                if (timeSchedule.getText().toString().isEmpty())
                    switchTimingInverter.setChecked(false);
                timeSchedule.setOnClickListener(LoadingFragment.this);
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads the device status and pushes every value onto the screen, using the same rules as
     * getData. When an inverter reports a charging status of "1", it builds a bundle and replaces
     * this screen with InverterBatteryFragement. It ends by running errorDisplay for the new fault
     * code when this fragment's own arguments carried a non-zero error code. Both callbacks stop
     * the pull-to-refresh spinner.
     */
    private void inverterStatustApi(final String accessToken, final String deviceId) {


        Call<StatusMainResponse> apiCall = APIExecutor.getApiService().statusDevice(accessToken, deviceId);
        System.out.println("API url ---" + apiCall.request().url());
        apiCall.enqueue(new Callback<StatusMainResponse>() {
            @Override
            public void onResponse(Call<StatusMainResponse> call, Response<StatusMainResponse> response) {
                // Stops the spinner for reads started by pull to refresh and for reads started
                // after a command.
                swipeView.setRefreshing(false);
                if (response.body() != null) {
                    StatusMainResponse baseResponse = response.body();
                    Log.e("statusaaa", String.valueOf(baseResponse.getStatus()));
                    if (baseResponse.getStatus()) {
                        // Walks every inverter of every product. Each one overwrites the same
                        // fields and views, so with several inverters the last one decides what is
                        // shown and what is passed on.
                        List<ProductDetail> data = baseResponse.getProductDetails();

                        Bundle b = new Bundle();
                        String faultCode = "";
                        for (int i = 0; i < data.size(); i++) {
                            List<InverterDetail> inverterDetails = data.get(i).getInverterDetail();
                            for (int j = 0; j < inverterDetails.size(); j++) {
                                InverterDetail inverterDetail = inverterDetails.get(j);

                                // Same rule as getData: "00:00" clears the label, and any other
                                // time is shown and switches the schedule on.
                                if (!(String.valueOf(inverterDetail.getScheduleStopTimer())).equalsIgnoreCase("00:00")) {
                                    timeSchedule.setText(String.valueOf(inverterDetail.getScheduleStopTimer()));
                                    switchTimingInverter.setChecked(true);
                                } else
                                    timeSchedule.setText("");
                                totalLoad = inverterDetail.getTotalLoad();
                                String voltStatus = inverterDetail.getInputMainVolt();
                                String upsinmode = inverterDetail.getUpsInvMode();
                                charginCurrent = String.valueOf(inverterDetail.getSelectChargingCurrent());
                                batterychargEStatus = inverterDetail.getBatteryChargingStatus();
                                String lastupdatedate = String.valueOf(inverterDetail.getLastUpdatedDate());
                                String outputVolt = inverterDetail.getOutputVolt();
                                // String.valueOf turns a null value into the text "null", which is
                                // why later checks compare against that text.
                                batteryStatusStr = String.valueOf(inverterDetail.getBatteryStatus());
                                batteryType = String.valueOf(inverterDetail.getBatteryType());
                                quickChargeModeStr = String.valueOf(inverterDetail.getQuickChargeMode());
                                currentOperationmode = String.valueOf(inverterDetail.getCurrentOperationMode());
                                String backupTime = String.valueOf(inverterDetail.getBackupTime());
                                String waterLevel = String.valueOf(inverterDetail.getWaterLevelLowIndication());
                                backUpTime.setText(backupTime);
                                if (waterLevel.equals("0"))
                                    txtWaterLevel.setVisibility(View.GONE);
                                else if (waterLevel.equals("1"))
                                    txtWaterLevel.setVisibility(View.VISIBLE);
                                Log.e(TAG, "modeStrAnii " + upsinmode + "==" + currentOperationmode);
                                Log.e(TAG, "voltStatusTxt " + backupTime);
                                // totalLoad must be numeric here as well, or parseInt throws
                                // inside the callback.
                                perToGraph(Integer.parseInt(totalLoad));
                                voltStatusTxt.setText("Load");
                                lastsyncLoading.setText("Last Synced: " + CommonUtils.getSaleOfDate(lastupdatedate));

                                // The battery image rules repeat those in getData: types "3" and
                                // "4" choose the level animation, and "1" and "2" show the
                                // animated view.
                                if (inverterDetail.getBatteryType() != null) {
                                    if (inverterDetail.getBatteryType().equalsIgnoreCase("3") || inverterDetail.getBatteryType().equalsIgnoreCase("4")) {
                                        batteryStatusImg.setVisibility(View.VISIBLE);
                                        gifBatteryStatus.setVisibility(View.GONE);
                                        batteryCharging.setVisibility(View.GONE);
                                        tvBatteryChargingPercentage.setVisibility(View.GONE);
                                        if (!batteryStatusStr.equalsIgnoreCase("null"))
                                            if (batteryStatusStr != null) {
                                                batteryStatusImg.setVisibility(View.GONE);
                                                gifBatteryStatus.setVisibility(View.VISIBLE);
                                                batteryCharging.setVisibility(View.GONE);
                                                tvBatteryChargingPercentage.setVisibility(View.GONE);
                                                if (Integer.parseInt(batteryStatusStr) > 97)
                                                    gifBatteryStatus.setBackgroundResource(R.drawable.discharge_100per);
                                                else if (Integer.parseInt(batteryStatusStr) > 84)

                                                    gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_discharge_80);
                                                else if (Integer.parseInt(batteryStatusStr) > 40)
                                                    gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_discharge_60);
                                                else if (Integer.parseInt(batteryStatusStr) > 20)
                                                    gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_discharge_40);
                                                else if (Integer.parseInt(batteryStatusStr) > 1)
                                                    gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_discharge_20);
                                                else
                                                    gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_discharge_empty);
                                            }

                                    } else {

                                        if (inverterDetail.getBatteryType().equalsIgnoreCase("1") || inverterDetail.getBatteryType().equalsIgnoreCase("2")) {
                                            batteryStatusImg.setVisibility(View.GONE);
                                            gifBatteryStatus.setVisibility(View.VISIBLE);
                                        } else {
                                            batteryStatusImg.setVisibility(View.GONE);
                                            gifBatteryStatus.setVisibility(View.GONE);
                                        }
                                        batteryCharging.setVisibility(View.GONE);
                                        tvBatteryChargingPercentage.setVisibility(View.GONE);
                                    }
                                }
                                batteryCharging.setVisibility(View.GONE);
                                tvBatteryChargingPercentage.setVisibility(View.GONE);

                                if (!batteryStatusStr.equalsIgnoreCase("null"))
                                    if (batteryStatusStr != null)
                                        batteryCharging.setText(batteryStatusStr);
                                    else
                                        batteryCharging.setText("0");

                                if (batteryType.equalsIgnoreCase("1"))
                                    tvBatteryType.setText("Local");
                                else if (batteryType.equalsIgnoreCase("2"))
                                    tvBatteryType.setText("SMF");
                                else if (batteryType.equalsIgnoreCase("3"))
                                    tvBatteryType.setText("Flat");
                                else
                                    tvBatteryType.setText("Tubular");

                                // getCurrentOperationMode is called directly, so the response must
                                // include it.
                                if (inverterDetail.getCurrentOperationMode().equalsIgnoreCase("0"))
                                    sbBackupMode.setChecked(false);
                                else
                                    sbBackupMode.setChecked(true);

                                if (upsinmode != null)
                                    if (upsinmode.equalsIgnoreCase("0")) {
                                        inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                                        upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
                                    } else {

                                        inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
                                        upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                                    }
                                // Only the last inverter's fault code reaches errorDisplay after
                                // the loop.
                                faultCode = inverterDetail.getFaultCode();

                                // The bundle is filled only for an inverter whose charging status
                                // is "1". It carries the keys getData reads, plus battery
                                // capacity, discharge and mains voltage entries.
                                if (batterychargEStatus != null && !batterychargEStatus.isEmpty() && !batterychargEStatus.equals("null")) {
                                    if (batterychargEStatus.equalsIgnoreCase("1")) {
                                        b.putString("lastupdatedate", String.valueOf(inverterDetail.getLastUpdatedDate()));
                                        b.putString("batteryType", String.valueOf(inverterDetail.getBatteryType()));
                                        b.putString("totalLoad", inverterDetail.getTotalLoad());
                                        b.putString("voltStatus", inverterDetail.getInputMainVolt());
                                        b.putString("lastupdatedate", String.valueOf(inverterDetail.getLastUpdatedDate()));
                                        b.putString("upsinmode", inverterDetail.getUpsInvMode());
                                        b.putString("batteryDischargingAH", inverterDetail.getBatteryDischargingAh());
                                        b.putString("batterychargEStatus", inverterDetail.getBatteryChargingStatus());
                                        b.putString("selectcharginCurrent", String.valueOf(inverterDetail.getBatteryChargingCurrent()));
                                        b.putString("batteryStatus", String.valueOf(inverterDetail.getBatteryStatus()));
                                        b.putString("quick_charge_mode", String.valueOf(inverterDetail.getQuickChargeMode()));
                                        b.putString("currentOperationMode", String.valueOf(inverterDetail.getCurrentOperationMode()));
                                        b.putString("error_code", String.valueOf(inverterDetail.getFaultCode()));
                                        b.putString("stop_time", String.valueOf(inverterDetail.getScheduleStopTimer()));
                                        b.putString("backupTime", inverterDetail.getBackupTime());
                                        b.putString("batteryAh", inverterDetail.getBatteryAh());
                                        b.putString("batteryAhOut", inverterDetail.getBatteryAhOut());
                                        b.putString("waterLevel", inverterDetail.getWaterLevelLowIndication());
                                        b.putString("mainValtLow", inverterDetail.getMainsVoltLow());
                                        b.putString("mainValtHigh", inverterDetail.getMainsVoltHigh());
                                        b.putString("quickChargeDate", inverterDetail.getLastQuickChargeDate());
                                    }
                                }
                            }

                        }
                        // Uses the charging status left by the last inverter; the bundle is empty
                        // if that inverter did not fill it.
                        if (batterychargEStatus != null && !batterychargEStatus.isEmpty() && !batterychargEStatus.equals("null")) {
                            if (batterychargEStatus.equalsIgnoreCase("1")) {
                                // The battery is charging: switch to the battery screen
                                Fragment fragment = new InverterBatteryFragement();
                                fragment.setArguments(b);
                                ((MainActivity) getActivity()).replaceFragment(fragment);
                            }
                        }
                        // Checks this fragment's original arguments, not the new response:
                        // errorDisplay runs only when they held an error code other than "0", and
                        // then it runs with the fault code just read.
                        if (getArguments().getString("error_code") != null)

                            if (!getArguments().getString("error_code").equals("0"))
                                errorDisplay(faultCode, batteryStatusStr);

                    }
                }
            }

            @Override
            public void onFailure(Call<StatusMainResponse> call, Throwable t) {
                Log.e("error msg", String.valueOf(t.getMessage()));
                swipeView.setRefreshing(false);

            }
        });
    }
    /**
     * Turns a load percentage into two pie values that sum to 100. Zero is raised to 1 so the load
     * slice stays visible. Examples: 35 gives 35 and 65, 0 gives 1 and 99, and the overload case
     * passes 99 to get 99 and 1.
     */
    private void perToGraph(int percent) {
        if (percent == 0)
            percent=1;
        int blue = 100 - percent;

        updatePieChart(percent, blue);

    }

    /**
     * Registers this fragment as click listener for the three views handled in onClick;
     * onCreateView calls it once.
     */
    public void clickListner() {
        seeDetailBtn.setOnClickListener(this);
        upsMode.setOnClickListener(this);
        inverterMode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Switching on resource ids works because they are constants in the app module.
        switch (view.getId()) {
            case R.id.timeSchedule:
                showDialog(timeSchedule);
                break;
            case R.id.seeDetailBtn:
                CustomPreference.writeString(getActivity(), "false", "true");
                // Hands the detail screen the latest shared field values, whichever of getData or
                // inverterStatustApi wrote them last.
                Fragment fragment = new ChargingModeFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("batteryType", batteryType);
                bundle1.putString("batterychargEStatus", batterychargEStatus);
                Log.e("currentOperLoading","currentOperLoading== "+currentOperationmode);
                bundle1.putString("currentOperationmode", currentOperationmode);
                bundle1.putString("charginCurrent", charginCurrent);
                bundle1.putString("batteryStatus", batteryStatusStr);
                fragment.setArguments(bundle1);
                ((MainActivity) getActivity()).replaceFragment(fragment);
                break;
            case R.id.inverterMode:
                showDialogNormalMode();
                break;
            case R.id.upsMode:
                showDialogMode();
                break;


        }
    }

    /**
     * Asks the user to confirm UPS mode. On confirm while online it sends "03" and highlights the
     * UPS label straight away, before the response arrives; if the command fails, that highlight
     * stays until a later status read sets the colours again. Offline, the dialog stays open with
     * a toast.
     */
    void showDialogMode() {
        final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(R.layout.upsmode_dialog))
                .setExpanded(true, (int) getResources().getDimension(R.dimen._300sdp))
                .create();

        dialog.show();

        View view = dialog.getHolderView();
        activateUpsMode = (Button) view.findViewById(R.id.activateUpsMode);
        cancelMode = (TextView) view.findViewById(R.id.cancelMode);
        activateUpsMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isOnline(getActivity())) {
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "03");
                    inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
                    upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                    dialog.dismiss();
                } else
                    Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
            }
        });

        cancelMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Counterpart for inverter mode: on confirm it sends "04" and highlights the inverter label at
     * once. The same online check and dismiss rules apply.
     */
    void showDialogNormalMode() {
        final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(R.layout.normalmode_dialog))
                .setExpanded(true, (int) getResources().getDimension(R.dimen._300sdp))
                .create();

        dialog.show();

        View view = dialog.getHolderView();
        activateNormalMode = (Button) view.findViewById(R.id.activateNormalMode);
        cancelNormalMode = (TextView) view.findViewById(R.id.cancelNormalMode);
        activateNormalMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isOnline(getActivity())) {
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "04");
                    inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                    upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
                    dialog.dismiss();
                } else
                    Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
            }
        });

        cancelNormalMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Sends one command with cmdParam, which is the stop time for "09" and "0" for every other
     * command, behind a non-cancelable progress dialog. The dialog closes on response or failure.
     * On success the status is re-read for every command except "20". The server's info text is
     * shown whether the command succeeds or not, and a null body or a network failure only closes
     * the dialog.
     */
    private void getCommandAPI(final String access_token, final String serial, String cmdParam, final String command) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);
        Call<LogoutResponse> apiCall = APIExecutor.getApiService().commandDevice(access_token, serial, cmdParam, command);
        System.out.println("API url 111---" + apiCall.request().url() + command);
        apiCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                dialog.dismiss();
                if (response.body() != null) {
                    LogoutResponse baseResponse = response.body();
                    Log.e("statusaaa", String.valueOf(baseResponse.getStatus()));
                    if (baseResponse.getStatus()) {
                        // Command "20" runs from the delayed task in onCreateView and does not
                        // trigger a status read.
                        if (!command.equals("20"))
                            inverterStatustApi(access_token, serial);
                        Toast.makeText(getActivity(), baseResponse.getInfo(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), String.valueOf(baseResponse.getInfo()), Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                dialog.dismiss();

                Log.e("error msg", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Draws actual and predicted power cut hours as two bar sets in one chart. Actual bars carry
     * value labels, and predicted bars are outlined with no labels. The x-axis labels come from
     * timesInterval through DayAxisValueFormatter. Callers must make sure actual and prdiction
     * exist first.
     */
    void showGraphDialog() {
        final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(R.layout.graph_dialog))
                .setExpanded(true, (int) getResources().getDimension(R.dimen._390sdp))
                .create();

        dialog.show();

        View view = dialog.getHolderView();
        ibClose = (ImageButton) view.findViewById(R.id.ibClose);
        chartBarDialog = (BarChart) view.findViewById(R.id.chartBarDialog);
        TextView predicctionTxt = (TextView) view.findViewById(R.id.txt_powercut_today_dialog);

        ibClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Value labels are drawn only while fewer entries than this count are visible.
        chartBarDialog.setMaxVisibleValueCount(240);

        // Scaling, double-tap zoom and pinch zoom are all off, so the chart always shows the whole
        // range.
        chartBarDialog.setScaleEnabled(false);
        chartBarDialog.setDoubleTapToZoomEnabled(false);
        chartBarDialog.setPinchZoom(false);

        chartBarDialog.getLegend().setEnabled(false);

        chartBarDialog.getDescription().setEnabled(false);
        // Extra offset of 10 on the right edge only.
        chartBarDialog.setExtraOffsets(0f, 0f, 10f, 0f);
        XAxis xAxis = chartBarDialog.getXAxis();
        xAxis.setDrawLabels(true);
        // Dates are drawn at -45 degrees below the chart so that neighbouring labels do not run
        // into each other.
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chartBarDialog);

        yAxisValueFormatter custom = new yAxisValueFormatter(chartBarDialog);

        chartBarDialog.getAxisRight().setEnabled(false);

        chartBarDialog.getAxisLeft().setSpaceTop(0f);
        chartBarDialog.getAxisLeft().setDrawGridLines(false);
        chartBarDialog.getLegend().setEnabled(false);
        chartBarDialog.getAxisLeft().setTextColor(Color.WHITE);
        chartBarDialog.getXAxis().setTextColor(Color.WHITE);


        BarData data = null;
        // Holds the actual set first and the predicted set second, when each exists.
        ArrayList dataSets = new ArrayList<>();
        if (actual != null) {
            BarDataSet set2;
            set2 = new BarDataSet(actual, "Data Set");
            set2.setColor(Color.parseColor("#EF6537"));
            set2.setDrawValues(true);
            set2.setValueTextColor(Color.WHITE);
            // Labels on the actual bars go through yAxisValueFormatter.
            set2.setValueFormatter(custom);
            dataSets.add(set2);
        }
        BarDataSet set1;
        if (prdiction != null) {
            set1 = new BarDataSet(prdiction, "Data Set");

            set1.setColor(Color.parseColor("#F0F0F0"));
            set1.setBarBorderColor(Color.parseColor("#F0F0F0"));
            set1.setBarBorderWidth(.9f);
            set1.setDrawValues(false);
            set1.setValueTextColor(Color.WHITE);
            dataSets.add(set1);

            try {
                if (set1.getValues().size() > 0) {
                    // Shows the first predicted entry's hours, while the fragment's own label
                    // shows the last one; the two agree when the response holds one prediction.
                    BarEntry barEntry = set1.getValues().get(0);
                    predicctionTxt.setText("Predicted power cut today = " + String.valueOf(barEntry.getY()) + " Hrs");
                }
            } catch (Exception e) {
            }
        }

        // create a data object with the data sets
        data = new BarData(dataSets);
        xAxis.setDrawGridLines(false);

        // Asks for 7 x-axis labels, and xAxisFormatter turns each label position into a date.
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);

        // set data
        data.setBarWidth(.8f);

        chartBarDialog.setData(data);
        chartBarDialog.setFitBars(false);
        chartBarDialog.invalidate();

    }

    /**
     * Shows no dialog: it clears the stored token and email and starts Login. Every request here
     * reads the token from preferences at call time, so any later request from this screen would
     * send an empty token.
     */
    public void showLogoutDialog() {
        CustomPreference.writeString(getContext(), "Access_token", "");
        CustomPreference.writeString(getContext(), "email", "");
        startActivity(new Intent(getContext(), Login.class));
    }

    /**
     * Rebuilds the donut on every call. It clears old segments, adds the load slice in red and the
     * remaining slice in the accent colour with invisible edges, and draws them on a 275 degree
     * arc that starts at 135 degrees, with a 70 percent hole. Slice sizes are proportional: 35 and
     * 65 give the load 35 percent of 275, which is 96.25 degrees.
     */
    private void updatePieChart(int onepercentage, int twopercentage) {
        if (pie != null) {
            // Clearing first keeps segments from piling up across refreshes.
            pie.clear();
            pie.redraw();
            Log.e(TAG, "onClick: " + onepercentage + "...." + twopercentage);

            // Five dp of padding on every side of the donut, converted to pixels for the current
            // screen.
            float padding = PixelUtils.dpToPix(5);
            pie.getPie().setPadding(padding, padding, padding, padding);

            slice1 = new Segment("", onepercentage);
            slice2 = new Segment("", twopercentage);
            SegmentFormatter sf = new SegmentFormatter(ContextCompat.getColor(getActivity(), R.color.colorred));
            sf.getInnerEdgePaint().setColor(Color.TRANSPARENT);
            sf.getOuterEdgePaint().setColor(Color.TRANSPARENT);
            sf.getRadialEdgePaint().setColor(Color.TRANSPARENT);

            SegmentFormatter sf1 = new SegmentFormatter(ContextCompat.getColor(getActivity(), R.color.colorAccent));


            sf1.getInnerEdgePaint().setColor(Color.TRANSPARENT);
            sf1.getOuterEdgePaint().setColor(Color.TRANSPARENT);
            sf1.getRadialEdgePaint().setColor(Color.TRANSPARENT);

            pie.addSegment(slice1, sf);
            pie.addSegment(slice2, sf1);

            pie.getRenderer(PieRenderer.class).setDonutSize(0.70f, PieRenderer.DonutMode.PERCENT);

            pie.getRenderer(PieRenderer.class).setStartDegs(135);
            pie.getRenderer(PieRenderer.class).setExtentDegs(275);

            pie.getBackgroundPaint().setColor(Color.TRANSPARENT);

        }
    }

    /**
     * Labels the x axis with the dates in timesInterval, using the bar's x value as the index.
     */
    public class DayAxisValueFormatter extends ValueFormatter

    {

        private final BarLineChartBase<?> chart;

        public DayAxisValueFormatter(BarLineChartBase<?> chart) {

            this.chart = chart;


        }


        @Override
        public String getFormattedValue(float value) {
            // An empty list gives a blank label. The x values are list indices, so (int) value
            // picks the matching date: x = 3 gives timesInterval.get(3).
            if (timesInterval.size() > 0)
                return timesInterval.get((int) value);
            else
                return " ";
        }

        /**
         * Rounds to a whole number, so 1.7 becomes "2".
         */
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "" + Math.round(value);
        }


    }

    /**
     * Set as the value formatter of the actual bars. It overrides no method, so those labels come
     * from ValueFormatter's inherited implementation.
     */
    public class yAxisValueFormatter extends ValueFormatter

    {

        private final BarLineChartBase<?> chart;
        private DecimalFormat mFormat;

        public yAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
            mFormat = new DecimalFormat("##,##,#.0");

        }

    }
}
