/*
 * Shows a solar inverter dashboard with device details, live power figures, savings, weather and a
 * bar chart of energy per period. The data is refreshed by swipe, by a one-minute timer and by a
 * period spinner. Loading runs as a chain of Retrofit callbacks: getSolarInverterData fetches
 * device settings (unit rate, capacity, location), then getWeatherData runs when a location
 * exists, then getInverterData fills the figures and ends in getPowerCutData and barGraph for the
 * chart. Fields such as unitRate, capacity, graphType, alertStatus and the chart lists are written
 * by one step and read by a later one, so that order matters. A single ProgressDialog is opened at
 * the start of the chain and dismissed by whichever step ends it.
 */
package com.garbelor.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.ChangeUnitRateSofarRequest;
import com.garbelor.api.ChangeUnitrateResponse;
import com.garbelor.api.CharDataEntity;
import com.garbelor.api.SolarAPIExecutor;
import com.garbelor.api.SolarInverterChartData;
import com.garbelor.api.SolarInverterDetails;
import com.garbelor.api.WeatherDataRequest;
import com.garbelor.api.WeatherDataResponse;
import com.garbelor.api.WifiDeviceRequest;
import com.garbelor.api.WifiDeviceResponse;
import com.garbelor.api.WifiInverterPowerResponse;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener, but its onClick is empty; each clickable view gets its own
 * anonymous listener in onViewCreated.
 */
public class SolarInverterMainFragment extends Fragment implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    TextView currentTime, currentDate;
    TextView txtLblThisMonth, txtThisMonth, presentPower, energyTillDate, totalEnergy, car, tree, co2, status, txtChangeRate, txtSavings;
    BarChart chartBar, chartBarDialog;
    TextView txt_rmsNumber, inverterNum, txt_lastsync, txtalertstatus, txtlblPresentPower,
            txtXaxis, txtYaxis, txtUnitRate,
            txtCapacity, txtWeatherData, txtWeather, txtLblTillDate, txtLblTotal;
    ProgressBar progressbarChartBar;
    RelativeLayout graphCategory;
    private SwipeRefreshLayout swipeView;
    Spinner spinGraphType;
    String lblThisMonth = "";
    String thisMonth = "";
    String lblPresentP = "";
    String presentP = "";
    String lblTillDate = "";
    String tillDate = "";
    String lblToday = "";
    String today = "";
    String lbltree = "";
    String lblCo2 = "";
    String moneySaved = "";
    String lastSynch = "";
    String inverterStatus;
    /**
     * actual holds one bar per chart point, with the x value equal to the point's index.
     * timesInterval holds that point's label at the same index, and DayAxisValueFormatter reads it
     * by index. Both are rebuilt together in getPowerCutData, so they always have the same length
     * when barGraph runs.
     */
    ArrayList<BarEntry> actual;
    ArrayList<BarEntry> prdiction;
    ArrayList<String> timesInterval;
    ArrayList<String> strDay = new ArrayList<>();
    ArrayList<String> strData = new ArrayList<>();
    ImageView imgSun, imgInfo, imgInfoPerformance;
    String alertStatus;
    String prodCategory;
    /**
     * The handler and runnable form the one-minute clock tick. runnable is kept in a field so
     * onPause can remove exactly the callback that onResume posted.
     */
    Handler handler = new Handler();
    Runnable runnable;
    /**
     * The tick period is in milliseconds: 60000 ms is one minute.
     */
    int delay = 60000;
    /**
     * Counts ticks between full reloads. It is a field and is not reset in onPause, so the count
     * carries over across pause and resume.
     */
    int delayCount = 0;
    /**
     * unitRate is the price per unit. getWifiDevice sets it from getGivenPrice, and
     * getInverterData later overwrites it from the savings price. It is sent back in both requests
     * and prefills the rate dialog. Before the first load it is 0.0, so the first request sends
     * "0.0".
     */
    double unitRate;
    /**
     * capacity is the plant capacity in kWp, taken from the device response, or 0 when the
     * response has none. getInverterData divides present power by it to pick the colour of the
     * power text.
     */
    float capacity;
    private String productNo, graphUnit;
    /**
     * graphType holds the chart period sent to the chart API: "weekly", "monthly", "yearly" or
     * "total". It is set only by the spinner listener.
     */
    private String graphType;
    /**
     * isFirstTime is true until the spinner has delivered its first selection event; that first
     * event must not start a second chart request.
     */
    private Boolean isFirstTime;
    private Boolean loading = true;
    private String deviceSerialNo;
    /**
     * dialog is the one ProgressDialog shared by every request in this class. Whichever callback
     * ends a load chain dismisses it.
     */
    private ProgressDialog dialog;
    private Context context;
    private int stationId;

    /**
     * The fragment manager recreates fragments through this no-argument constructor. Inputs arrive
     * through getArguments and are read in getData.
     */
    public SolarInverterMainFragment() {
        // Required empty public constructor
    }

    /**
     * Runs on every view creation, so the initial spinner event is skipped again after the view is
     * rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        isFirstTime = true;

        return inflater.inflate(R.layout.solar_dashboard, container, false);
    }

    @Override
    public void onResume() {
        // The first tick runs one delay after resume, not at once. The runnable is stored in the
        // field so onPause can cancel it, and each tick reposts itself at the end to keep the loop
        // going.
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                currentDate.setText(Utils.getCurrentFormattedDate());
                currentTime.setText(Utils.getCurrentTime());
                Utils.getCurrentHour();

                try {
                    // The preference reads are wrapped so that an exception leaves the previous
                    // device and product values in place instead of stopping the tick.
                    deviceSerialNo = CustomPreference.readString(getActivity(), "device_id", "");
                    productNo = CustomPreference.readString(getActivity(), "prod_no", "");

                } catch (Exception e) {

                }

                // reload the device data every 14 ticks
                if (delayCount == 14) {
                    // Worked count: delayCount starts at 0 and reaches 14 only on the fifteenth
                    // tick, about fifteen minutes after first resume. After the reset it is raised
                    // to 1 on that same tick, so later reloads come every 14 ticks. Each reload
                    // reopens the progress dialog through getSolarInverterData.
                    getSolarInverterData();

                    delayCount = 0;
                }

                delayCount++;
                handler.postDelayed(runnable, delay);
            }
        }, delay);

        super.onResume();
    }

    @Override
    public void onPause() {
        // The tick stops while the screen is away; onResume posts it again.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is created here, before any request starts, because every callback in the
        // chain calls dialog.dismiss.
        dialog = new ProgressDialog(getActivity());
        chartBar = (BarChart) view.findViewById(R.id.chartBar);
        progressbarChartBar = (ProgressBar) view.findViewById(R.id.progressbarChartBar);
        swipeView = (SwipeRefreshLayout) view
                .findViewById(R.id.swipe_view);
        inverterNum = (TextView) view.findViewById(R.id.txt_inverterNo);
        status = (TextView) view.findViewById(R.id.txt_status);
        presentPower = (TextView) view.findViewById(R.id.presentPower);
        txt_lastsync = (TextView) view.findViewById(R.id.txt_lastsync);
        txtlblPresentPower = (TextView) view.findViewById(R.id.txt_lbl_present_power);
        txtLblTillDate = (TextView) view.findViewById(R.id.txt_lbl_energy_till_date);
        txtLblTotal = (TextView) view.findViewById(R.id.txt_lbl_total_energy);
        tree = (TextView) view.findViewById(R.id.tree);
        co2 = (TextView) view.findViewById(R.id.carbon);
        imgInfo = (ImageView) view.findViewById(R.id.img_info);
        imgInfoPerformance = (ImageView) view.findViewById(R.id.img_infoPerformance);
        txtChangeRate = (TextView) view.findViewById(R.id.txt_changeRate);
        txt_rmsNumber = (TextView) view.findViewById(R.id.txt_rmsNumber);
        energyTillDate = (TextView) view.findViewById(R.id.energyTillDate);
        currentTime = (TextView) view.findViewById(R.id.currentTime);
        currentDate = (TextView) view.findViewById(R.id.currentDate);
        imgSun = (ImageView) view.findViewById(R.id.img_sun);
        txtWeather = (TextView) view.findViewById(R.id.txt_temp);
        txtWeatherData = (TextView) view.findViewById(R.id.txt_weatherdata);
        spinGraphType = (Spinner) view.findViewById(R.id.spin_graphtype);
        txtXaxis = (TextView) view.findViewById(R.id.txt_xaxis);
        txtYaxis = (TextView) view.findViewById(R.id.txt_yaxis);
        txtCapacity = (TextView) view.findViewById(R.id.txt_capacity);
        txtLblThisMonth = (TextView) view.findViewById(R.id.txt_lbl_thismonth);
        txtThisMonth = (TextView) view.findViewById(R.id.totalThismonth);
        txtSavings = (TextView) view.findViewById(R.id.txt_rs);

        // The first render adds the weekday to the date; the timer tick later writes the date
        // without it.
        currentDate.setText(Utils.getCurrentFormattedDate() + " , " + Utils.getCurrentDay());
        currentTime.setText(Utils.getCurrentTime());
        String currentHour = Utils.getCurrentHour();
        txtCapacity.setTextColor(getResources().getColor(R.color.colordullwhite));

        // The icon choice depends on whether the string from Utils.getCurrentHour contains "sun"
        // or "moon". For any other string the layout's default image stays. A weather icon loaded
        // later replaces either one.
        if (currentHour.contains("sun")) {
            imgSun.setImageDrawable(getResources().getDrawable(R.drawable.sun));
        } else if (currentHour.contains("moon")) {
            imgSun.setImageDrawable(getResources().getDrawable(R.drawable.moon));

        }


        // These are read before the first request so the timer tick and the chart calls have the
        // product and device identifiers.
        deviceSerialNo = CustomPreference.readString(getActivity(), "device_id", "");
        productNo = CustomPreference.readString(getActivity(), "prod_no", "");
        inverterNum.setText(CustomPreference.readString(getActivity(), "INVERTER_SERIAL_NO", ""));
        // getData runs before the load chain so that alertStatus is already set when
        // getInverterData decides what the status text shows.
        getData();
        getSolarInverterData();
        // A swipe reloads only the figures and the chart through getInverterData. Device settings,
        // capacity and weather are not fetched again.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getInverterData();

            }
        });

        spinGraphType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The spinner's display text is mapped to the lowercase period key the chart API
                // expects, and the axis captions are updated to match. A label outside the four
                // listed keeps its display text as graphType.
                graphType = parent.getItemAtPosition(position).toString();
                if (graphType.equalsIgnoreCase("Monthly")) {
                    txtXaxis.setText("X axis : Week");
                    txtYaxis.setText("Y axis : Energy generated (In kWh)");
                    graphType = "monthly";
                } else if (graphType.equalsIgnoreCase("Yearly")) {
                    txtXaxis.setText("X axis : Month");
                    txtYaxis.setText("Y axis : Energy generated (In kWh)");
                    graphType = "yearly";
                } else if (graphType.equalsIgnoreCase("Lifetime")) {

                    // For Lifetime the chart is hidden behind the progress bar until
                    // getPowerCutData's success path makes it visible again. The MWh caption set
                    // here can be switched back to kWh once the data arrives.
                    progressbarChartBar.setVisibility(View.VISIBLE);
                    txtXaxis.setText("X axis : Year");
                    txtYaxis.setText("Y axis : Total Energy generated (In MWh)");
                    graphType = "total";
                    chartBar.setVisibility(View.INVISIBLE);
                } else if (graphType.equalsIgnoreCase("Weekly")) {
                    txtXaxis.setText("X axis : Date");
                    txtYaxis.setText("Y axis : Energy generated (In kWh)");
                    graphType = "weekly";
                }

                // The first selection event comes from the spinner's initial layout, not from the
                // user. It still records graphType but sends no request; the load chain fetches
                // the chart itself. Every later selection requests the chart for the new period.
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    getPowerCutData();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the raw text of the first item is stored without being
                // mapped to a lowercase key.
                graphType = parent.getItemAtPosition(0).toString();
            }
        });

        // Both info icons open the same dialog.
        imgInfoPerformance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showInfoDialog();
            }
        });

        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showInfoDialog();
            }
        });

        // Tapping the rate text opens the unit-rate dialog. A confirmed value goes through
        // changeUnitRate, which reloads the figures.
        txtChangeRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUnitRateDialog();
            }
        });
    }

    /**
     * Sets up the chart and draws the bars in actual as one orange series with white value labels.
     * Zoom, pinch, double tap, legend and description are off, and both y axes start at 0. The x
     * labels come from timesInterval through DayAxisValueFormatter, rotated -45 degrees so longer
     * labels fit.
     */
    void barGraph() {
        chartBar.getDescription().setEnabled(false);

        // Value labels are drawn only while the chart shows fewer entries than this count; 240
        // covers the periods this screen loads.
        chartBar.setMaxVisibleValueCount(240);
        chartBar.setScaleEnabled(false);
        chartBar.setDoubleTapToZoomEnabled(false);
        chartBar.setPinchZoom(false);
        chartBar.getLegend().setEnabled(false);
        chartBar.getDescription().setEnabled(false);
        // The 10f bottom offset leaves room for the rotated x-axis labels.
        chartBar.setExtraOffsets(0.0f, 0.0f, 0.0f, 10f);

        XAxis xAxis = chartBar.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis axisRight = chartBar.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setAxisMinimum(0f);
        chartBar.getAxisLeft().setSpaceTop(0f);
        chartBar.getAxisLeft().setDrawGridLines(false);
        chartBar.getAxisLeft().setAxisMinimum(0f);
        chartBar.getLegend().setEnabled(false);


        chartBar.getAxisLeft().setTextColor(Color.WHITE);
        chartBar.getXAxis().setTextColor(Color.WHITE);


        BarDataSet set1;

        ArrayList dataSets = new ArrayList<>();


        if (actual != null) {

            set1 = new BarDataSet(actual, "Data Set");
            set1.setColor(Color.parseColor("#EF6537"));
            set1.setDrawValues(true);
            set1.setValueTextColor(Color.WHITE);
            dataSets.add(set1);

        }


        BarData data = new BarData(dataSets);

        DayAxisValueFormatter df = new DayAxisValueFormatter(chartBar);


        xAxis.setDrawGridLines(false);

        Log.e("cbzkjcbzxbzv", "czxczxcnzc" + xAxis.getAxisMinimum());

        xAxis.setValueFormatter(df);
        data.setBarWidth(0.8f);

        // The label count is set to the number of bars so that each bar can get its own label
        // instead of the chart's default spacing.
        xAxis.setLabelCount(actual.size());


        chartBar.setData(data);
        // setFitBars(false) keeps the x range exactly as the entry indices give it, with 0.8-wide
        // bars centred on each index.
        chartBar.setFitBars(false);

        // invalidate redraws with the new data; without it the old bars would stay on screen until
        // the next layout pass.
        chartBar.invalidate();


    }

    /**
     * Posts the new rate for the current productNo field. On a true status the rate is stored
     * locally and getInverterData reloads the figures, sending the new rate. The server's info
     * text is toasted whether the change succeeded or not.
     */
    private void changeUnitRate(String rate) {

        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);
        APIExecutor.getApiService().changeUnitRateSofar(CustomPreference.readString(getActivity(), "Access_token", ""), new ChangeUnitRateSofarRequest(productNo, rate, ""))
                .enqueue(new Callback<ChangeUnitrateResponse>() {

                    @Override
                    public void onResponse(Call<ChangeUnitrateResponse> call, Response<ChangeUnitrateResponse> response) {
                        // Once the fragment is detached, the response is dropped before it touches
                        // the dialog or the views.
                        if (getActivity() == null) return;

                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus()) {


                                // Double.valueOf cannot fail here because the dialog only passes
                                // text that already parsed as a number within range.
                                unitRate = Double.valueOf(rate);
                                getInverterData();


                            }

                            Toast.makeText(getActivity(), response.body().getInfo(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ChangeUnitrateResponse> call, Throwable t) {
                        if (getActivity() == null) return;

                        dialog.dismiss();
                        Utils.showDefaultAlert(getActivity(), "Server not responding");

                    }
                });


    }

    public void changeCapacityDialog() {
        // Builds a title-less, full-width dialog with a transparent window background, so the
        // layout's own background shows.
        final Dialog dialoglog = new Dialog(getActivity());
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.solar_change_capacity_dialog);
        dialoglog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtSystemCapcity = (TextView) dialoglog
                .findViewById(R.id.txt_system_capacity);
        Button ok_button = (Button) dialoglog.findViewById(R.id.ok_btn);
        EditText edtRate = (EditText) dialoglog.findViewById(R.id.edt_change);
        txtSystemCapcity.setText("Please enter system capacity");
        // The text is set before the watcher is attached, so the prefilled value is not validated
        // and OK starts enabled.
        edtRate.setText(String.valueOf(capacity));

        dialoglog.show();

        edtRate.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // OK is enabled only for a number from 1 to 99999999.99. Empty text, a value outside
            // that range, or text that does not parse (for example "." or "abc") disables OK and
            // shows a toast.
            @Override
            public void afterTextChanged(Editable s) {

                String.valueOf(s);


                if (!String.valueOf(s).isEmpty()) {


                    try {
                        if ((Double.parseDouble(String.valueOf(s)) < 1) || (Double.parseDouble(String.valueOf(s)) > 99999999.99)) {
                            Toast.makeText(getActivity(), "Allowed plant capacity", Toast.LENGTH_SHORT).show();
                            ok_button.setEnabled(false);

                        } else {
                            ok_button.setEnabled(true);

                        }
                    } catch (Exception e) {

                        Toast.makeText(getActivity(), "Allowed plant capacity", Toast.LENGTH_SHORT).show();
                        ok_button.setEnabled(false);
                    }
                } else {
                    Toast.makeText(getActivity(), "Allowed plant capacity ", Toast.LENGTH_SHORT).show();
                    ok_button.setEnabled(false);

                }
            }
        });

        ok_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialoglog.dismiss();
                if ((edtRate.getText().toString() != null) && (!edtRate.getText().toString().isEmpty())) {
                    if (Double.valueOf(edtRate.getText().toString()) > 0) {
                        changeUnitRate(edtRate.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), "Allowed plant capacity", Toast.LENGTH_SHORT).show();

                    }

                }


            }
        });


    }

    public void changeUnitRateDialog() {
        // Same title-less, full-width, transparent dialog setup as the capacity dialog, using the
        // rate layout.
        final Dialog dialoglog = new Dialog(getActivity());
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.solar_change_rate_dialog);
        dialoglog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button ok_button = (Button) dialoglog.findViewById(R.id.ok_btn);
        EditText edtRate = (EditText) dialoglog.findViewById(R.id.edt_change);
        // The current rate prefills the field, for example "0.0" before the first load. The
        // watcher is attached after this, so the prefill does not disable OK.
        edtRate.setText(String.valueOf(unitRate));

        dialoglog.show();

        edtRate.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Worked cases: "0.5" and "100" disable OK, "12.50" and "99.99" enable it, and "" or
            // "." disable it (the latter through the caught parse exception). The upper limit is
            // 99.99 inclusive.
            @Override
            public void afterTextChanged(Editable s) {

                String.valueOf(s);


                if (!String.valueOf(s).isEmpty()) {


                    try {
                        if ((Double.parseDouble(String.valueOf(s)) < 1) || (Double.parseDouble(String.valueOf(s)) > 99.99)) {
                            Toast.makeText(getActivity(), "Allowed unit rate range is between 1 and 99, up to 2 decimal points.", Toast.LENGTH_SHORT).show();
                            ok_button.setEnabled(false);

                        } else {
                            ok_button.setEnabled(true);

                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Allowed unit rate range is between 1 and 99, up to 2 decimal points.", Toast.LENGTH_SHORT).show();
                        ok_button.setEnabled(false);
                    }
                } else {
                    Toast.makeText(getActivity(), "Allowed unit rate range is between 1 and 99, up to 2 decimal points.", Toast.LENGTH_SHORT).show();
                    ok_button.setEnabled(false);

                }
            }
        });

        ok_button.setOnClickListener(new View.OnClickListener() {

            // The dialog closes before the check, so a rejected value only shows a toast and the
            // user must reopen the dialog.
            @Override
            public void onClick(View v) {
                dialoglog.dismiss();
                if ((edtRate.getText().toString() != null) && (!edtRate.getText().toString().isEmpty())) {
                    // This is a second check for the case the watcher never ran. Example: the
                    // untouched prefill "0.0" fails 0.0 > 0 and shows the toast instead of
                    // posting.
                    if ((Double.valueOf(edtRate.getText().toString()) > 0) && (Double.valueOf(edtRate.getText().toString()) < 100)) {
                        changeUnitRate(edtRate.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), "Allowed unit rate range is between 1 and 99, up to 2 decimal points.", Toast.LENGTH_SHORT).show();

                    }

                }


            }
        });


    }

    /**
     * Copies the alert status and category from the fragment arguments. When there are no
     * arguments both fields stay null, and getInverterData then shows the device status.
     */
    public void getData() {
        if (getArguments() != null) {
            alertStatus = getArguments().getString("alertStatus");

            prodCategory = getArguments().getString("category");

        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opens the static information dialog; its OK button only closes it.
     */
    public void showInfoDialog() {
        final Dialog dialoglog = new Dialog(getActivity());
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.solar_info_dialog);
        dialoglog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button ok_button = (Button) dialoglog.findViewById(R.id.ok_btn);
        dialoglog.show();

        ok_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialoglog.dismiss();
            }
        });
    }

    /**
     * Turns an x value on the chart axis into a bar label by using it as an index into
     * timesInterval.
     */
    public class DayAxisValueFormatter extends ValueFormatter {

        private final com.github.mikephil.charting.charts.BarLineChartBase<?> chart;

        public DayAxisValueFormatter(com.github.mikephil.charting.charts.BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value) {


            // The range test does not depend on a, so the loop either returns on its first pass or
            // finishes without returning. Example with 7 labels: 2.0 returns timesInterval.get(2),
            // 7.0 returns " ", and an empty list always gives " ".
            for (int a = 0; a < timesInterval.size(); a++) {
                Log.e("cbzkjcbzxbzv", "timesInterval" + timesInterval.size());
                if (((int) value) < timesInterval.size()) {
                    return timesInterval.get((int) value);
                }
            }
            return " ";
        }

    }

    /**
     * Fetches the live figures for the product, sending the current unitRate. It fills the labels,
     * savings, sync line and status, then calls getPowerCutData to load the chart. On success the
     * progress dialog is left open for getPowerCutData to dismiss; every other outcome dismisses
     * it here.
     */
    private void getInverterData() {
        strData.clear();
        final String accessToken = CustomPreference.readString(getActivity(), "Access_token", "");
        final String userId = CustomPreference.readString(getActivity(), "prod_user_id", "");
        // This local variable shadows the productNo field, so the request always uses the stored
        // preference value.
        final String productNo = CustomPreference.readString(getActivity(), "prod_no", "");

        APIExecutor.getApiService().getWifiInverterPower(accessToken, new WifiDeviceRequest(productNo, userId, String.valueOf(unitRate), ""))
                .enqueue(new Callback<WifiInverterPowerResponse>() {
                    @Override
                    public void onResponse(Call<WifiInverterPowerResponse> call, Response<WifiInverterPowerResponse> response) {
                        if (getActivity() == null) return;
                        if (response.body() != null) {


                            swipeView.setRefreshing(false);

                            WifiInverterPowerResponse wifiInverterPowerResponse = response.body();

                            if (wifiInverterPowerResponse.getSuccess()) {


                                // Each powerdata entry may carry any of the four blocks (this
                                // month, present power, total energy, overall energy). A block
                                // only updates the views when it is present, and a later entry
                                // with the same block overwrites the earlier one.
                                for (int a = 0; a < wifiInverterPowerResponse.getData().getPowerdata().size(); a++) {
                                    if (wifiInverterPowerResponse.getData().getPowerdata().get(a).getThisMonth() != null) {
                                        lblThisMonth = wifiInverterPowerResponse.getData().getPowerdata().get(a).getThisMonth().getLabel();
                                        if ((lblThisMonth != null) && (!lblThisMonth.isEmpty())) {
                                            txtLblThisMonth.setText(lblThisMonth);
                                        }

                                        thisMonth = String.valueOf(wifiInverterPowerResponse.getData().getPowerdata().get(a).getThisMonth().getPower());

                                        if ((thisMonth != null) && (!thisMonth.isEmpty())) {
                                            txtThisMonth.setText(thisMonth + "  " + wifiInverterPowerResponse.getData().getPowerdata().get(a).getThisMonth().getUnit());

                                        }
                                    }

                                    // presentP is kept in a field because the power colour check
                                    // further down reads it after the loop.
                                    if (wifiInverterPowerResponse.getData().getPowerdata().get(a).getPresentPower() != null) {
                                        lblPresentP = wifiInverterPowerResponse.getData().getPowerdata().get(a).getPresentPower().getLabel();
                                        if ((lblPresentP != null) && (!lblPresentP.isEmpty())) {
                                            txtlblPresentPower.setText(lblPresentP + " : ");
                                        }

                                        presentP = String.valueOf(wifiInverterPowerResponse.getData().getPowerdata().get(a).getPresentPower().getPower());

                                        if ((presentP != null) && (!presentP.isEmpty())) {
                                            presentPower.setText(presentP + " " + wifiInverterPowerResponse.getData().getPowerdata().get(a).getPresentPower().getUnit());

                                        }
                                    }
                                    if (wifiInverterPowerResponse.getData().getPowerdata().get(a).getTotalEnergy() != null) {
                                        lblToday = wifiInverterPowerResponse.getData().getPowerdata().get(a).getTotalEnergy().getLabel();
                                        if ((lblToday != null) && (!lblToday.isEmpty())) {
                                            txtLblTotal.setText(lblToday + " : ");
                                        }

                                        today = String.valueOf(wifiInverterPowerResponse.getData().getPowerdata().get(a).getTotalEnergy().getPower());

                                        if ((today != null) && (!today.isEmpty())) {
                                            // When a value is present, the total-energy label view
                                            // receives both the label and the value, for example
                                            // "Label : 12.3 kWh"; there is no separate value view
                                            // for it.
                                            txtLblTotal.setText(lblToday + " : " + today + " " + wifiInverterPowerResponse.getData().getPowerdata().get(a).getTotalEnergy().getUnit());

                                        }

                                    }
                                    if (wifiInverterPowerResponse.getData().getPowerdata().get(a).getOverallEnergy() != null) {
                                        lblTillDate = wifiInverterPowerResponse.getData().getPowerdata().get(a).getOverallEnergy().getLabel();
                                        if ((lblTillDate != null) && (!lblTillDate.isEmpty())) {
                                            txtLblTillDate.setText(lblTillDate + " : ");
                                        }

                                        tillDate = String.valueOf(wifiInverterPowerResponse.getData().getPowerdata().get(a).getOverallEnergy().getPower());

                                        if ((tillDate != null) && (!tillDate.isEmpty())) {
                                            energyTillDate.setText(tillDate + " " + wifiInverterPowerResponse.getData().getPowerdata().get(a).getOverallEnergy().getUnit());
                                            graphUnit = wifiInverterPowerResponse.getData().getPowerdata().get(a).getOverallEnergy().getUnit();
                                        }
                                    }


                                }

                                // Trees and CO2 come from the first savings entry, and money saved
                                // and price from the first totalSaved entry.
                                lbltree = String.valueOf(wifiInverterPowerResponse.getData().getSavings().get(0).getTrees());
                                if ((lbltree != null) && (!lbltree.isEmpty())) {

                                    tree.setText(lbltree + " Trees saved");
                                }
                                String synchStatus = "";
                                if (wifiInverterPowerResponse.getData().isConnected) {
                                    synchStatus = "Online";
                                } else {
                                    synchStatus = "Offline";

                                }
                                // formatDate throws when updatedDate does not parse, so this catch
                                // leaves the previous sync text in place.
                                try {

                                    lastSynch = formatDate(wifiInverterPowerResponse.getData().updatedDate);
                                    if ((lastSynch != null) && (!lastSynch.isEmpty())) {
                                        txt_lastsync.setText("Last sync : " + lastSynch + "  (" + synchStatus + ")");

                                    }
                                } catch (Exception e) {

                                }
                                lblCo2 = wifiInverterPowerResponse.getData().getSavings().get(0).getCo2();
                                if ((lblCo2 != null) && (!lblCo2.isEmpty())) {
                                    co2.setText("Reduced by " + lblCo2 + " Tons");

                                }

                                moneySaved = String.valueOf(wifiInverterPowerResponse.getData().getTotalSaved().get(0).getMoneysaved());
                                if ((moneySaved != null) && (!moneySaved.isEmpty())) {
                                    txtSavings.setText("₹ " + moneySaved);

                                }

                                // The price from the server replaces the local unitRate, so the
                                // rate sent in the next request matches what the server last
                                // reported.
                                unitRate = Double.valueOf(wifiInverterPowerResponse.getData().getTotalSaved().get(0).getPrice());
                                inverterStatus = wifiInverterPowerResponse.getData().getDevicestatus().get(0).getStatus();


                                if ((presentP != null) && (!presentP.isEmpty())) {

                                    // Present power is converted to a percentage of capacity: 3.5
                                    // with capacity 5 gives 70.0. That is not above 70, so the
                                    // text turns yellow. Exactly 40.0, or NaN (0 power with 0
                                    // capacity), matches no branch and keeps the previous colour.
                                    // A nonzero value with capacity 0 gives Infinity, which turns
                                    // the text green.
                                    Double percentage = ((Double.valueOf(presentP) * 100) / capacity);
                                    Log.e(TAG, "preeeee" + percentage);
                                    if (percentage > 70.0) {
                                        presentPower.setTextColor(getResources().getColor(R.color.colorGreen));
                                    } else if (percentage > 40.0) {
                                        presentPower.setTextColor(getResources().getColor(R.color.coloryellow));
                                    } else if ((percentage < 40.0)) {
                                        presentPower.setTextColor(getResources().getColor(R.color.color_red));
                                    }
                                }

                                // The "Alerting" value passed in the arguments takes precedence
                                // over the live device status and is shown in red.
                                if ((alertStatus != null) && (alertStatus.equals("Alerting"))) {
                                    status.setTextColor(getResources().getColor(R.color.color_red));
                                    status.setText(alertStatus);
                                } else {
                                    status.setTextColor(getResources().getColor(R.color.colordullwhite));
                                    status.setText(inverterStatus);
                                }
                                // The chart is requested only after the figures succeed, so a
                                // failed figures call leaves the previous chart on screen.
                                getPowerCutData();


                            } else {
                                dialog.dismiss();
                            }

                        } else {

                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<WifiInverterPowerResponse> call, Throwable t) {
                        if (getActivity() == null) return;

                        dialog.dismiss();
                        swipeView.setRefreshing(false);
                        Utils.showDefaultAlert(getActivity(), "Server not responding");
                    }
                });

    }

    /**
     * Fetches chart points for the current graphType and rebuilds actual and timesInterval before
     * calling barGraph. It dismisses the shared progress dialog on every response and on failure,
     * which ends the chain started by getSolarInverterData or getInverterData.
     */
    private void getPowerCutData() {
        final String accessToken = CustomPreference.readString(getActivity(), "Access_token", "");
        final String userId = CustomPreference.readString(getActivity(), "prod_user_id", "");
        final String productNo = CustomPreference.readString(getActivity(), "prod_no", "");

        // The argument order here is userId, productNo and graphType, which differs from the order
        // used with WifiDeviceRequest.
        APIExecutor.getApiService().getSofarPowerChartData(accessToken, new SolarInverterDetails(userId, productNo, graphType))
                .enqueue(new Callback<SolarInverterChartData>() {
                    @Override
                    public void onResponse(Call<SolarInverterChartData> call, Response<SolarInverterChartData> response) {
                        if (response.body() != null) {
                            List<CharDataEntity> listyData = new ArrayList<>();

                            SolarInverterChartData solarInverterChartData = response.body();
                            System.out.println("API url ---" + solarInverterChartData.getMessage());

                            // A null message or a false success flag leaves the previous chart and
                            // axis text unchanged; only the dialog is dismissed.
                            if (solarInverterChartData.getMessage() != null) {
                                if (solarInverterChartData.getSuccess()) {
                                    swipeView.setRefreshing(false);
                                    listyData = solarInverterChartData.getCharData();

                                    // Fresh lists are assigned before the loop so the chart and
                                    // the axis formatter never mix new points with old labels.
                                    actual = new ArrayList<>();
                                    prdiction = new ArrayList<>();
                                    timesInterval = new ArrayList<>();
                                    actual.clear();
                                    prdiction.clear();
                                    timesInterval.clear();


                                    if (listyData != null) {
                                        progressbarChartBar.setVisibility(View.INVISIBLE);
                                        chartBar.setVisibility(View.VISIBLE);
                                        boolean unitMwh = false;
                                        // For lifetime data a first pass decides the unit for the
                                        // whole chart. If any rounded kWh value exceeds 1000,
                                        // every value is later divided by 1000 and shown in MWh.
                                        // Example: 999.999 rounds to 1000, which is not above
                                        // 1000, so it stays in kWh.
                                        if (graphType.equalsIgnoreCase("total")) {
                                            for (int a = 0; a < listyData.size(); a++) {
                                                float value = Float.parseFloat(String.valueOf(listyData.get(a).getPower()));
                                                // Rounding goes through "#.##" with US symbols so
                                                // that the decimal separator is always a point and
                                                // Float.parseFloat reads it whatever the device
                                                // locale is.
                                                float valueToDisplay = Float.parseFloat(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value));

                                                if (valueToDisplay > 1000 && listyData.get(a).getUnit().equalsIgnoreCase("kWh")) {
                                                    unitMwh = true;
                                                }
                                            }
                                        }

                                        for (int a = 0; a < listyData.size(); a++) {
                                            Log.e("power", "power" + Float.parseFloat(String.valueOf(listyData.get(a).getPower())));
                                            // -1 marks a missing value: it gets a zero-height bar
                                            // at its index and its x-axis label.
                                            if (listyData.get(a).getPower() == -1) {
                                                actual.add(new BarEntry(a, 0));
                                                timesInterval.add(listyData.get(a).getDay());


                                            } else {
                                                float value = Float.parseFloat(String.valueOf(listyData.get(a).getPower()));
                                                float valueToDisplay = Float.parseFloat(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value));

                                                // Rounding happens before the division, so 1234.567
                                                // becomes 1234.57 and then 1.23457 MWh.
                                                if (unitMwh) {
                                                    valueToDisplay = valueToDisplay / 1000;
                                                }

                                                actual.add(new BarEntry(a, valueToDisplay));
                                                timesInterval.add(listyData.get(a).getDay());
                                            }
                                        }
                                        // The lifetime y-axis caption is corrected to the unit
                                        // actually chosen, replacing the MWh caption set by the
                                        // spinner.
                                        if (graphType.equalsIgnoreCase("total")) {
                                            txtYaxis.setText((unitMwh == false) ?
                                                    ("Y axis : Total Energy generated (In kWh)") : ("Y axis : Total Energy generated (In MWh)"));
                                        }

                                        barGraph();
                                    }
                                }
                            }
                        }
                        // This runs for every response, including empty or unsuccessful ones, so
                        // the dialog never stays open after the chart call.
                        dialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<SolarInverterChartData> call, Throwable t) {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Converts a timestamp in yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form into dd MMM yyyy HH:mm. The Z
     * marks UTC, so the time is read in UTC and shown in the device's default time zone. On a
     * parse failure date stays null and format throws, so callers must catch.
     */
    private String formatDate(String givenDateString) {
        Log.e(TAG, "format date1" + givenDateString);
        // sdf uses the default locale, so MMM gives the month abbreviation in the device language.
        DateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm");
        DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        try {
            date = sdf2.parse(givenDateString);
        } catch (ParseException e) {
            e.printStackTrace();

        }

        return sdf.format(date);

    }

    /**
     * Starts a full load: it shows the blocking progress dialog, fetches device settings for the
     * product, and then continues to weather or straight to the figures. The dialog stays open
     * while the chain continues and is dismissed only when this call stops the chain, or later by
     * the last step.
     */
    private void getSolarInverterData() {
        String prodNo = "";
        String accessToken = "";
        try {
            dialog.setMessage("Please Wait..");
            dialog.show();
            dialog.setCancelable(false);

            // Both stay empty if the reads throw.
            prodNo = CustomPreference.readString(getActivity(), "prod_no", "");
            accessToken = CustomPreference.readString(getActivity(), "Access_token", "");

        } catch (Exception e) {
        }
        // The product number goes in the last argument position here, while getInverterData puts
        // it first.
        APIExecutor.getApiService().getWifiDevice(accessToken, new WifiDeviceRequest("", "", String.valueOf(unitRate), prodNo))
                .enqueue(new Callback<WifiDeviceResponse>() {
                    @Override
                    public void onResponse(Call<WifiDeviceResponse> call, Response<WifiDeviceResponse> response) {
                        if (response.body() != null) {
                            if (!response.isSuccessful()) {
                                return;
                            }
                            try {
                                swipeView.setRefreshing(false);
                                WifiDeviceResponse wifiDeviceResponse = response.body();
                                unitRate = wifiDeviceResponse.getData().getGivenPrice();

                                if (wifiDeviceResponse.getData().getCapacity() != null) {
                                    // A null capacity becomes 0. A non-numeric capacity throws,
                                    // and the catch below then dismisses the dialog and ends the
                                    // chain.
                                    capacity = Float.valueOf(wifiDeviceResponse.getData().getCapacity());
                                } else {
                                    capacity = 0;

                                }

                                txtCapacity.setText(String.valueOf(capacity) + " kWp");

                                txt_rmsNumber.setText(wifiDeviceResponse.getData().getProductNo());
                                String latitue = wifiDeviceResponse.getData().getLatitude();
                                String longitude = wifiDeviceResponse.getData().getLongitude();

                                // Weather is requested only when both coordinates are present and
                                // non-empty; otherwise the chain skips straight to the figures.
                                if ((latitue != null) && (!latitue.isEmpty()) && (longitude != null) && (!longitude.isEmpty())) {
                                    double latitudeFinal = Double.valueOf(wifiDeviceResponse.getData().getLatitude());
                                    double longitudeFinal = Double.valueOf(wifiDeviceResponse.getData().getLongitude());


                                    getWeatherData(latitudeFinal, longitudeFinal);

                                } else {

                                    getInverterData();

                                }
                                // The return skips the dismiss below because the next step in the
                                // chain now owns the dialog. Any exception in the block falls
                                // through to the dismiss instead.
                                return;

                            } catch (Exception e) {

                            }
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<WifiDeviceResponse> call, Throwable t) {

                        // After detach the failure is ignored; the dialog is not dismissed and no
                        // alert is shown.
                        if (getActivity() != null) {
                            dialog.dismiss();
                            Utils.showDefaultAlert(getActivity(), "Server not responding");

                        }
                    }
                });

    }

    /**
     * Weather is optional: both success and failure continue to getInverterData, so the figures
     * and chart load even without weather. Once the user has left, the chain ends here.
     */
    private void getWeatherData(double latitue, double longitude) {


        SolarAPIExecutor.getApiService().getWeatherData("YOUR_WEATHER_API_TOKEN", new WeatherDataRequest(latitue, longitude))
                .enqueue(new Callback<WeatherDataResponse>() {
                    @Override
                    public void onResponse(Call<WeatherDataResponse> call, Response<WeatherDataResponse> response) {
                        if (getActivity() == null) return;

                        if (response.body() != null && response.body().getSuccess()) {
                            WeatherDataResponse weatherDataResponse = response.body();
                            String weatherDesc = weatherDataResponse.getWeatherdata().getCurrent().getCondition().getText();
                            // The cast truncates toward zero, so 28.7 °C is shown as 28°C.
                            int temp = (int) weatherDataResponse.getWeatherdata().getCurrent().getTempC();
                            String imageIcon = weatherDataResponse.getIconImg();
                            Log.e("solar data", "weather" + temp);
                            txtWeather.setText(String.valueOf(temp) + "°C");

                            txtWeatherData.setText(weatherDesc);


                            // The weather icon replaces the sun or moon image chosen in
                            // onViewCreated.
                            Glide.with(getActivity()).load(imageIcon).into(imgSun);

                        }

                        // The figures load whether or not the weather response was usable, as long
                        // as the fragment is attached.
                        getInverterData();
                    }

                    @Override
                    public void onFailure(Call<WeatherDataResponse> call, Throwable t) {
                        if (getActivity() == null) return;

                        // The figures request starts before the alert is shown, so the data still
                        // loads behind the alert.
                        getInverterData();

                        Utils.showDefaultAlert(getActivity(), "Server not responding");

                    }
                });

    }


}
