/*
 * Builds the admin dashboard: it shows plant totals, production figures, a power gauge and a
 * monthly or yearly bar chart of generated energy. Once the view is created it records the current
 * month and year, asks for monthly chart data and aggregate power data, wires the click listeners
 * and checks the credit alert. Responses write into the shared fields (counts, bar entries,
 * labels), and the click handlers and the x-axis formatter read those fields back. Arrow and tab
 * clicks move the selected period and request the chart again. The host activity must implement
 * FragmentToActivity; onAttach casts it and onDetach clears it.
 */
package com.garbelor.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.garbelor.R;
import com.garbelor.activity.AdminMainActivity;
import com.garbelor.activity.Login;
import com.garbelor.activity.ProductRegister;
import com.garbelor.activity.RemoveProductAvtivity;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.AllChartDataResponse;
import com.garbelor.api.AllPowerData;
import com.garbelor.api.AllPowerDataResponse;
import com.garbelor.api.AppController;
import com.garbelor.api.ChartDataRequest;
import com.garbelor.api.InverterList;
import com.garbelor.api.SuperUserAlertResponse;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.FragmentToActivity;
import com.garbelor.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminDashboardFragment extends Fragment implements View.OnClickListener{
    /**
     * Host activity cast in onAttach and cleared in onDetach. Every call to it is wrapped in a
     * try/catch that discards any exception, so a missing host is skipped without an error.
     */
    private FragmentToActivity mCallback;
    @BindView(R.id.speedView)
    PointerSpeedometer speedView;

    public List<InverterList> inverters;

    @BindView(R.id.chartBar)
    BarChart chartBar;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_power_percentage)
    TextView tvPowerPercentage;

    @BindView(R.id.powerPlantNumTV)
    TextView PlantNum;
    @BindView(R.id.onlineNum)
    TextView onlineNum;
    @BindView(R.id.offlineNum)
    TextView offlineNum;
    @BindView(R.id.PartiallyOfflineNum)
    TextView PartiallyOfflineNum;
    @BindView(R.id.TotalPowerNum)
    TextView totalPowerNum;
    @BindView(R.id.InstalledCapacityNum)
    TextView InstalledCapacityNum;
    @BindView(R.id.DailyProductionNum)
    TextView DailyProductionNum;
    @BindView(R.id.YearlyProductionNum)
    TextView YearlyProductionNum;
    @BindView(R.id.MonthlyProductionNum)
    TextView MonthlyProductionNum;
    @BindView(R.id.TotalProductionNum)
    TextView TotalProductionNum;
    @BindView(R.id.llTotalPlant)
    LinearLayout llTotalPlant;
    @BindView(R.id.llOffline)
    LinearLayout llOffline;
    @BindView(R.id.llOnline)
    LinearLayout llOnline;
    @BindView(R.id.ll_partially_offline)
    LinearLayout llPartiallyOffline;
    @BindView(R.id.txt_lastsync)
    TextView txt_lastsync;

    @BindView(R.id.tvYearly)
    TextView tvYearly;
    @BindView(R.id.tvMonthly)
    TextView tvMonthly;

    @BindView(R.id.online_click)
    ImageView onlineClick;
    @BindView(R.id.offline_click)
    ImageView offlineClick;
    @BindView(R.id.total_plant_click)
    ImageView totalPlantClick;

    @BindView(R.id.ivReduce)
    ImageView ivReduce;
    @BindView(R.id.ivIncrease)
    ImageView ivIncrease;
    @BindView(R.id.ivLogout)
    ImageView ivLogout;
    @BindView(R.id.addNewProduct)
    ImageView addNewProduct;
    @BindView(R.id.removeProduct)
    ImageView removeProduct;

    /**
     * Period currently shown in tvDate and sent with each chart request; the month runs from 1 to
     * 12.
     */
    private int _month, _year;
    /**
     * Month and year at the moment the view was created, captured once in getCurrentMonthYear and
     * used as the upper bound when stepping forward.
     */
    private int _cMonth, _cYear;
    /**
     * True for the monthly chart. It decides whether the arrows step by month or by year and which
     * request type they send.
     */
    private boolean isMonthlySelected;
    /**
     * Totals from the power data response, kept as strings. They stay null until that response
     * arrives, and the online and offline taps return early while they are null.
     */
    private String _totalPlant;
    private String _totalOnlinePlant;
    private String _totalOfflinePlant;
    @BindView(R.id.txtXaxis)
    TextView txtXaxis;
    @BindView(R.id.txtYaxis)
    TextView txtYaxis;
    /**
     * Bar entries rebuilt on each chart response, with x set to the item's index in the response
     * list.
     */
    private ArrayList<BarEntry> actual;
    /**
     * One label per bar, at the same index as in actual; DayAxisValueFormatter reads it to turn an
     * x value into text.
     */
    ArrayList<String> timesInterval;
    private boolean is_connected;
    String lastSynch = "";

    /**
     * Saves the stored access token into the shared AppConstant.ACCESS_TOKEN field before building
     * the call, then asks for the alert state. When the body reports creditAvailable as false, the
     * low-balance popup is shown. A null body does nothing, and a network failure shows the
     * server-not-responding alert.
     */
    private void alerts(){
        AppConstant.ACCESS_TOKEN = CustomPreference.readString(getActivity(), "Access_token", "");
        Call<SuperUserAlertResponse> call = APIExecutor.getApiServiceWithHeader().alerts();

        System.out.println("APILogin url ---"+call.request().url());

        call.enqueue(new Callback<SuperUserAlertResponse>() {
            @Override
            public void onResponse(Call<SuperUserAlertResponse> call, Response<SuperUserAlertResponse> response) {
                if(response.body() != null){

                    SuperUserAlertResponse responseAlert = response.body();

                    boolean lowBalanceAlert  = responseAlert.creditAvailable;

                    if (!lowBalanceAlert)
                        showAlertDialog();

                }
            }

            @Override
            public void onFailure(Call<SuperUserAlertResponse> call, Throwable t) {
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(getActivity(), "Server not responding");
            }
        });

    }

    /**
     * Turns a server timestamp in ISO form with milliseconds and a trailing Z into day, short
     * month name, year and 24-hour time. The only caller wraps this in try/catch, so input that
     * does not parse leaves the last-sync text unchanged.
     */
    private String formatDate(String date) {
        Log.e(AppController.TAG, "format date1"+ date);

        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");
        // The trailing Z marks UTC, so the time is read in UTC and printed in the device default
        // zone.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date1 = null;

        try {
            date1 = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputFormat.format(date1);
    }

    /**
     * Fetches the dashboard totals. Only a non-null body whose success flag is non-null and true
     * updates the screen; any other response leaves the tiles as they were. On success it fills
     * the count and production tiles, stores the counts for the click handlers, passes the plant
     * total to the host, moves the gauge and sets the last-sync line.
     */
    private void getAllPowerData(String accessToken, String userType) {

        final Call<AllPowerDataResponse> call = APIExecutor.getApiService().getAllPowerData(accessToken,"admin");

        System.out.println("APILogin url ---" + call.request().url());

        Log.e("emailYourInverter", "0tp== <redacted>");

        call.enqueue(new Callback<AllPowerDataResponse>() {
            @Override
            public void onResponse(Call<AllPowerDataResponse> call, Response<AllPowerDataResponse> response) {
                if (response.body() != null) {

                    AllPowerDataResponse responseData = response.body();
                    if (responseData.success != null) {
                        if (responseData.success) {

                            AllPowerData allPowerData = responseData.allPowerData;
                            PlantNum.setText(allPowerData.totalSystems.toString());

                            // These strings are what the llTotalPlant, llOnline and llOffline
                            // handlers later parse and forward in intents.
                            _totalPlant = allPowerData.totalSystems.toString();
                            _totalOnlinePlant = allPowerData.totalOnline.toString();
                            _totalOfflinePlant = allPowerData.totalOffline.toString();

                            try {
                                mCallback.communicate(_totalPlant);
                            }catch (Exception e){

                            }
                            onlineNum.setText(allPowerData.totalOnline.toString());
                            offlineNum.setText(allPowerData.totalOffline.toString());
                            totalPowerNum.setText(allPowerData.totalPower);
                            InstalledCapacityNum.setText(allPowerData.installedCapacity);
                            DailyProductionNum.setText(allPowerData.dailyProduction);
                            YearlyProductionNum.setText(allPowerData.yearlyProduction);
                            MonthlyProductionNum.setText(allPowerData.monthlyProduction);
                            TotalProductionNum.setText(allPowerData.totalProduction);
                            // The percentage arrives as a string. It is parsed to a float for the
                            // gauge and shown unchanged with a " %" suffix.
                            speedView.speedTo(Float.parseFloat(allPowerData.powerPercentage));
                            tvPowerPercentage.setText(allPowerData.powerPercentage + " %");

                            // Formatting sits in its own try so a missing or malformed update time
                            // affects only the last-sync line and not the values already set
                            // above.
                            try {
                                lastSynch = formatDate(allPowerData.updatedDate);

                                if(lastSynch!=null){
                                    txt_lastsync.setText("Last sync: "+lastSynch);
                                }
                            } catch (Exception e) {

                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AllPowerDataResponse> call, Throwable t) {
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(getActivity(), "Server not responding");
            }
        });
    }

    /**
     * Formats the current time with "yyyy" and "MM" and parses both to ints, so a two-digit month
     * such as "07" becomes 7. It sets both the selected period and the current bounds to these
     * values, requests the monthly chart and shows the month label.
     */
    private void getCurrentMonthYear(){
        Date date  = Calendar.getInstance().getTime();
        DateFormat dateFormatYear = new SimpleDateFormat("yyyy", Locale.getDefault());

        String yr = dateFormatYear.format(date);

        DateFormat dateFormatMonth = new SimpleDateFormat("MM", Locale.getDefault());

        String mnt = dateFormatMonth.format(date);

        _month = Integer.parseInt(mnt);
        _year = Integer.parseInt(yr);

        _cMonth = Integer.parseInt(mnt);
        _cYear = Integer.parseInt(yr);

        getGraphData(_month,_year,"monthly",CustomPreference.readString(getActivity(), "Access_token", ""));

        try {
            tvDate.setText(getMonthYear(String.valueOf(_month),String.valueOf(_year)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a progress dialog that cannot be cancelled and is dismissed in both callbacks, so it
     * blocks the screen only until the request ends. The request carries the token, the type
     * ("monthly" or "yearly"), the year and the month.
     */
    private void getGraphData(int month,int year,String selectType,String accessToken){

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);

        ChartDataRequest chartDataRequest = new ChartDataRequest();
        chartDataRequest.access_token = accessToken;
        chartDataRequest.type = selectType;
        chartDataRequest.year = year;
        chartDataRequest.month = month;

        final Call<AllChartDataResponse> call = APIExecutor.getApiService().getAllChartData(chartDataRequest);

        System.out.println("APILogin url ---" + call.request().url());

        Log.e("emailYourInverter", "0tp== <redacted>");

        call.enqueue(new Callback<AllChartDataResponse>() {
            @Override
            public void onResponse(Call<AllChartDataResponse> call, Response<AllChartDataResponse> response) {
                // Dismiss runs first so the dialog closes even when the body is null and nothing
                // else happens.
                progressDialog.dismiss();
                if (response.body() != null) {
                    // Fresh lists are made on every response, so bars and labels from the previous
                    // period never carry over.
                    actual = new ArrayList<>();
                    timesInterval = new ArrayList<>();

                    AllChartDataResponse responseData = response.body();

                    // When status is false both lists stay empty, yet barGraph still runs below
                    // and draws an empty chart in place of the old one.
                    if(responseData.status){
                        txtYaxis.setText("Y axis : Energy generated (In " + responseData.unit + ")");

                        if(responseData.chart_data != null){
                            for (int i=0; i<responseData.chart_data.size();i++){

                                // The x value is the list index, so bars sit at 0, 1, 2 and so on.
                                // Each label is stored at the same index, which lets the formatter
                                // map x back to the server's id.
                                actual.add(new BarEntry(i, responseData.chart_data.get(i).total));
                                timesInterval.add(responseData.chart_data.get(i).id);
                            }
                        }

                    }

                    barGraph();

                }
            }

            @Override
            public void onFailure(Call<AllChartDataResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(getActivity(), "Server not responding");
            }
        });

    }

    /**
     * The day is fixed at 20, which exists in every month, so any month from 1 to 12 parses. The
     * date is then reformatted as short month name, a hyphen and the four-digit year; month "12"
     * gives the December abbreviation followed by "-" and the year.
     */
    private String getMonthYear(String month,String year) throws ParseException {

        String dtStart = "20/"+month+"/"+year;

        Date date=new SimpleDateFormat("dd/MM/yyyy").parse(dtStart);
        SimpleDateFormat format = new SimpleDateFormat("MMM-yyyy");
        return format.format(date);

    }

    /**
     * Rebuilds the chart setup and data from actual each time a chart response arrives. Zoom and
     * scaling are off, the legend and description are hidden, the left axis starts at zero with
     * its labels hidden, and the right axis is disabled.
     */
    void barGraph() {

        chartBar.getDescription().setEnabled(false);
        chartBar.setMaxVisibleValueCount(240);

        chartBar.setScaleEnabled(false);
        chartBar.setDoubleTapToZoomEnabled(false);
        chartBar.setPinchZoom(false);

        chartBar.getLegend().setEnabled(false);
        chartBar.getDescription().setEnabled(false);
        // The extra bottom offset of 10 leaves room beneath the chart area.
        chartBar.setExtraOffsets(0,0,0,10);

        XAxis xAxis = chartBar.getXAxis();

        xAxis.setDrawGridLines(true);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightAxis = chartBar.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setGranularity(0);

        chartBar.getAxisLeft().setAxisMinimum(0f);
        chartBar.getAxisLeft().setDrawLabels(false);

        chartBar.getAxisLeft().setGranularity(0);

        chartBar.getLegend().setEnabled(false);

        chartBar.getAxisLeft().setTextColor(Color.WHITE);
        chartBar.getXAxis().setTextColor(Color.WHITE);


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        // actual is null only before the first chart response; in that case the chart gets a
        // BarData with no data sets.
        if (actual != null) {
            BarDataSet actualDataSet = new BarDataSet(actual, "Data Set");
            actualDataSet.setColor(Color.parseColor("#EF6537"));
            actualDataSet.setDrawValues(true);
            actualDataSet.setValueTextColor(Color.WHITE);

            dataSets.add(actualDataSet);
        }

        BarData data = new BarData(dataSets);

        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chartBar);
        // Axis labels are switched off here, so the rotated text settings above and the formatter
        // set next do not draw anything on the x axis.
        xAxis.setDrawLabels(false);

        Log.e("cbzkjcbzxbzv", "czxczxcnzc" + xAxis.getLabelCount());

        xAxis.setValueFormatter(xAxisFormatter);

        // Each bar takes 0.20 of the one-unit spacing between x indexes, which leaves wide gaps
        // between bars.
        data.setBarWidth(0.20f);
        // The label count is set to the number of bars, one per x index.
        xAxis.setLabelCount(actual.size());

        chartBar.setData(data);
        chartBar.setFitBars(false);
        chartBar.invalidate();

    }

    /**
     * The host must implement FragmentToActivity. Any other context is rejected with a
     * ClassCastException that names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {

            mCallback = (FragmentToActivity) context;

        } catch (ClassCastException e) {

            throw new ClassCastException(context.toString() + " must implement FragmentToActivity");

        }

    }

    /**
     * Handles the period controls, product actions, logout and plant lists. Cases that end with
     * break (the monthly tab and both arrows in monthly mode) fall through to the monthly chart
     * request at the end. Cases that end with return either send their own yearly request or start
     * an activity.
     */
    @Override
    public void onClick(View v) {

        Intent intent;

        switch (v.getId()) {
            // Switching to monthly always returns to the current month, wherever the yearly view
            // had moved.
            case R.id.tvMonthly:

                _month = _cMonth;
                _year = _cYear;

                try {
                    tvDate.setText(getMonthYear(String.valueOf(_month),String.valueOf(_year)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                isMonthlySelected = true;
                txtXaxis.setText("X axis : Date");


                tvYearly.setTextColor(getResources().getColor(R.color.colordullwhite));
                tvYearly.setTypeface(null, Typeface.NORMAL);

                tvMonthly.setTextColor(getResources().getColor(R.color.white));
                tvMonthly.setTypeface(null, Typeface.BOLD);

                break;

            // Switching to yearly also resets to the current period and asks for yearly data for
            // _year; the month still goes with the request.
            case R.id.tvYearly:

                _month = _cMonth;
                _year = _cYear;

                tvDate.setText(String.valueOf(_year));

                isMonthlySelected = false;
                txtXaxis.setText("X axis : Month");


                tvYearly.setTextColor(getResources().getColor(R.color.white));
                tvYearly.setTypeface(null, Typeface.BOLD);

                tvMonthly.setTextColor(getResources().getColor(R.color.colordullwhite));
                tvMonthly.setTypeface(null, Typeface.NORMAL);


                getGraphData(_month,_year,"yearly",CustomPreference.readString(getActivity(), "Access_token", ""));

                return;


            // In monthly mode it steps back one month and wraps January to December of the
            // previous year: month 1 of year Y becomes month 12 of Y-1. There is no lower limit.
            // In yearly mode it steps back one year and requests that year directly.
            case R.id.ivReduce:
                if (isMonthlySelected) {
                    if (_year == _cYear) {
                        if (_month == 1) {
                            _month = 12;
                            _year--;
                        } else {
                            _month--;
                        }
                    } else {

                        if (_month == 1) {
                            _month = 12;
                            _year--;
                        } else {
                            _month--;
                        }
                    }

                    try {
                        tvDate.setText(getMonthYear(String.valueOf(_month), String.valueOf(_year)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    _year--;

                    tvDate.setText(String.valueOf(_year));

                    getGraphData(_month, _year, "yearly", CustomPreference.readString(getActivity(), "Access_token", ""));

                    return;
                }

                break;

            // In the current year the month moves forward only while it is below the current
            // month, so the current month is the furthest point. In earlier years December wraps
            // to January of the next year: month 12 of Y becomes month 1 of Y+1. Even when nothing
            // moves, the monthly request below still runs.
            case R.id.ivIncrease:
                if (isMonthlySelected) {
                    if (_year == _cYear) {
                        if (_month < _cMonth) {

                            _month++;

                        }
                    } else if (_year < _cYear) {
                        if (_month == 12) {
                            _month = 1;
                            _year++;
                        } else {
                            _month++;
                        }
                    }

                    try {
                        tvDate.setText(getMonthYear(String.valueOf(_month),String.valueOf(_year)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {

                    // The yearly view stops at the current year, but the request is sent anyway.
                    if (_year < _cYear) {
                        _year++;

                    }

                    tvDate.setText(String.valueOf(_year));

                    getGraphData(_month, _year, "yearly", CustomPreference.readString(getActivity(), "Access_token", ""));

                    return;
                }


                break;
            case R.id.addNewProduct:

                intent = new Intent(getActivity(), ProductRegister.class);
                intent.putExtra("FROM","DeviceList");
                startActivity(intent);

                return;

            case R.id.removeProduct:

                intent = new Intent(getActivity(), RemoveProductAvtivity.class);
                intent.putExtra("FROM","DeviceList");
                startActivity(intent);

                return;

            case R.id.ivLogout:

                showLogoutDialog();

                return;

            // The all-plants list opens even before the totals arrive, in which case the
            // TOTALPLANT extra is null.
            case R.id.llTotalPlant:

                try {
                    mCallback.communicate(_totalPlant);
                }catch (Exception e){

                }

                intent = new Intent(getActivity(), AdminMainActivity.class);
                intent.putExtra("FROM","ADMINDASHBOARD");
                intent.putExtra("STATUS","ALL");
                intent.putExtra("TOTALPLANT",_totalPlant);
                startActivity(intent);

                return;

            case R.id.llOnline:

                // A null count means the power data has not loaded yet, so the tap is ignored
                // without a message. A count of zero shows a toast instead of opening an empty
                // list.
                if(_totalOnlinePlant != null){
                    if(Integer.parseInt(_totalOnlinePlant) == 0){
                        Toast.makeText(getActivity(), "No Online plants", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else {
                    return;
                }

                intent = new Intent(getActivity(), AdminMainActivity.class);
                intent.putExtra("FROM","ADMINDASHBOARD");
                intent.putExtra("STATUS","ONLINE");
                intent.putExtra("TOTALPLANT",_totalPlant);
                startActivity(intent);

                return;

            case R.id.llOffline:

                // Same checks as for online plants: a null count is ignored, and zero shows a
                // toast before the list is opened.
                if(_totalOfflinePlant != null){
                    if(Integer.parseInt(_totalOfflinePlant) == 0){
                        Toast.makeText(getActivity(), "No Offline plants", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else {
                    return;
                }

                intent = new Intent(getActivity(), AdminMainActivity.class);
                intent.putExtra("FROM","ADMINDASHBOARD");
                intent.putExtra("STATUS","OFFLINE");
                intent.putExtra("TOTALPLANT",_totalPlant);
                startActivity(intent);

                return;

            default:
                return;

        }

        // Reached only by the cases that use break, so each of them reloads the monthly chart for
        // the updated _month and _year.
        getGraphData(_month,_year,"monthly",CustomPreference.readString(getActivity(), "Access_token", ""));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View v = inflater.inflate( R.layout.activity_solar_dashboard, container, false );
        ButterKnife.bind( this,v );

        return v;
    }

    /**
     * getCurrentMonthYear runs first because it sets the period and the date label and starts the
     * first monthly request. The listeners and the bold monthly tab styling match
     * isMonthlySelected being true, and the alert check runs last.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getCurrentMonthYear();

        getAllPowerData(CustomPreference.readString(getActivity(), "Access_token", ""), "admin");

        ivReduce.setOnClickListener(this);
        ivIncrease.setOnClickListener(this);
        tvMonthly.setOnClickListener(this);
        tvYearly.setOnClickListener(this);

        removeProduct.setOnClickListener(this);
        addNewProduct.setOnClickListener(this);

        ivLogout.setOnClickListener(this);

        llTotalPlant.setOnClickListener(this);
        llOnline.setOnClickListener(this);
        llOffline.setOnClickListener(this);

        isMonthlySelected = true;
        is_connected = true;
        tvYearly.setTextColor(getResources().getColor(R.color.colordullwhite));
        tvYearly.setTypeface(null, Typeface.NORMAL);

        tvMonthly.setTextColor(getResources().getColor(R.color.white));
        tvMonthly.setTypeface(null, Typeface.BOLD);

        alerts();
    }

    /**
     * Clearing the host reference means later callback calls hit the surrounding try/catch instead
     * of reaching a detached activity.
     */
    @Override
    public void onDetach() {
        mCallback = null;
        super.onDetach();
    }

    /**
     * Maps an x-axis value back to the server label stored at that index in timesInterval. A value
     * below the list size returns that label, for example 2.0 with five labels returns the third
     * one. A larger value, or an empty list, returns a single space. The loop returns on its first
     * pass whenever it returns a label.
     */
    public class DayAxisValueFormatter extends ValueFormatter {

        private final BarLineChartBase<?> chart;

        public DayAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value) {
            for (int i=0; i<timesInterval.size(); i++){

                Log.e("cbzkjcbzxbzv", "timesInterval" + timesInterval.size());
                if((int)value < timesInterval.size()){
                    return timesInterval.get((int)value);
                }

            }
            return " ";
        }
    }

    /**
     * Builds a full-width popup with no title bar from the alert layout. The transparent window
     * background lets the layout's own background show through. The OK button only dismisses it.
     * It is shown from the network callback, which is why the activity is checked first.
     */
    public void showAlertDialog() {
        // Once the user has left the dashboard there is no activity to show the popup in.
        if (getActivity() == null) {
            return;
        }

        Button dialogButton;
        final Dialog dialoglog = new Dialog(getActivity());

        //Remove default title bar
        dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglog.setContentView(R.layout.activity_alert_popup);
        dialoglog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogButton = (Button) dialoglog.findViewById(R.id.ok_btn);

        dialoglog.show();

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglog.dismiss();
            }
        });
    }

    /**
     * Shows a confirm dialog. Logout clears the stored login data and opens Login; dismiss only
     * closes the dialog.
     */
    public void showLogoutDialog() {

        Button dialogButton, dialogButton1;
        final Dialog dialoglogout = new Dialog(getActivity());

        //Remove default title bar
        dialoglogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglogout.setContentView(R.layout.logout_dialog);
        dialoglogout.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialoglogout.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogButton = (Button) dialoglogout.findViewById(R.id.logout_btn);
        dialogButton1 = (Button) dialoglogout.findViewById(R.id.dismiss_btn);

        dialoglogout.show();

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogout.dismiss();

                // Access_token and device_id are removed and then written again as empty strings,
                // so both end as empty values, as do the credential and image-path keys.
                CustomPreference.writeString(getActivity(), "Access_token", "");
                CustomPreference.writeString(getActivity(), "mobile_no", "");
                CustomPreference.writeString(getActivity(), "email", "");
                CustomPreference.writeString(getActivity(), "password", "");

                CustomPreference.removeKey(getActivity(), "Access_token");
                CustomPreference.removeKey(getActivity(), "device_id");

                CustomPreference.writeString(getActivity(), "device_id", "");
                CustomPreference.writeString(getActivity(), "Access_token", "");
                CustomPreference.writeString(getActivity(), "email", "");
                CustomPreference.writeString(getActivity(), "local_image_path", "");
                CustomPreference.writeString(getActivity(), "file_name", "");

                // CLEAR_TASK together with NEW_TASK starts Login in a fresh task, so Back cannot
                // return to the dashboard after logout.
                Intent intent = new Intent(getActivity(), Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogout.dismiss();
            }
        });

    }

}
