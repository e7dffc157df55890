/*
 * Drives an inverter battery status screen. It shows readings and mode switches for one device and
 * sends numbered commands to it. referesh fills the views once from the argument bundle, and
 * inverterStatustApi later overwrites the same views and string fields from the status service.
 * Switches, dialogs, pull-to-refresh and a timer posted for three seconds after view creation each
 * call getCommandAPI, which posts a command and re-reads status after success for any command id
 * but "20". getPowerCutData builds the actual and predicted bar lists that showGraphDialog draws.
 * When status reports charging status "0", the screen is replaced by LoadingFragment.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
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

import java.text.DateFormat;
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

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Serves as the click listener for five views: llGraph and timeSchedule are registered in
 * onViewCreated, and seeDetailBtn, upsMode and inverterMode in clickListner. The fields below are
 * shared between the bundle path, the status callback and the click handlers, so whichever of
 * those ran last decides what onClick passes on.
 */
public class InverterBatteryFragement extends Fragment implements View.OnClickListener {
    /**
     * Log tag taken from the runtime class's simple name.
     */
    private final String TAG = getClass().getSimpleName();
    private TextView tvBatteryType;
    SwitchButton switchTimingInverter;
    private TextView timeSchedule;
    TextView voltMainsInput, tvBatteryChargingPercentage,lastsync;
     TextView batteryCharginginv,currentStatusTxt;
    TextView upsMode, inverterMode;
    GifImageView gifBatteryStatus;
    TextView batteryHealthTxt, batteryWaterLevelTxt;

    Button activateUpsMode, activateNormalMode;
    TextView cancelMode, cancelNormalMode;
    TextView seeDetailBtn;
    private TextView tvErrorMessage, txtWaterLevel;
    /**
     * Raw device values kept as strings. They start as "", referesh sets them from the arguments,
     * and every inverter detail in a status response overwrites them. Because String.valueOf is
     * used there, a missing value becomes the text "null", and the checks below test for that text
     * as well as for null.
     */
    String batteryType = "",batterychargEStatus="",
    batteryStatusStr="",
    charginCurrentStr="",
    quickChargeModeStr="",
    currentOperationmode="";

    /**
     * Assigned in onViewCreated after referesh runs. The status callbacks use it only after their
     * asynchronous responses arrive, by which time it is set.
     */
    private SwipeRefreshLayout swipeView;
    private Boolean inRefreshQuickRecharge = false;
    /**
     * Holds the argument bundle once referesh has seen that arguments exist.
     */
    public Bundle b;
    //graph
    ImageView inverterBatteryImg, imgGraph;
    private BarChart barChart;
    /**
     * Date labels for the graph's x axis. Position i labels the bar at x = i, because
     * getPowerCutData adds a date for every summary entry in the same loop that builds the bars.
     */
    ArrayList<String> timesInterval;
    /**
     * Bars for measured power cuts, in hours. This stays null until the first successful power-cut
     * response, and the graph triggers use that null to show a toast instead of the dialog.
     */
    ArrayList<BarEntry> actual;
    /**
     * Bars for predicted power cuts. Each summary index goes into either this list or actual,
     * never both, so the two data sets do not share an x position.
     */
    ArrayList<BarEntry> prdiction;
    LinearLayout llGraph;
    TextView txtPowecutToday;
    //dialog box
    ImageButton ibClose;
    BarChart chartBarDialog;
    SwitchButton sbBackupMode,switch_button;
    /**
     * The day on which quick charge is allowed again. It holds midnight of the last quick-charge
     * day plus seven days and stays null unless comapreDate succeeds.
     */
    private Date comeBackDate;
    /**
     * Today at midnight, set with comeBackDate so that the two can be compared by calendar day.
     */
    private Date todayWithZeroTime;
    /**
     * comeBackDate formatted as "dd MMM,yyyy" for the message in showQuickChargeDialog.
     */
    private String comeBackStr;
    /**
     * Last quick-charge timestamp from the arguments. When it is null, the quick-charge switch
     * sends its command with no weekly check.
     */
    private String quickChrgeDate;
    /**
     * Sets the three quick-charge date fields from quickChrgeDate. It needs a string of at least
     * ten characters that begin in yyyy-MM-dd form. On a ParseException the trace is printed and
     * the fields keep their previous values, which leaves them null on first use.
     */
    private void comapreDate(){
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        // Only the date part is kept, so any time of day in the stored timestamp cannot shift the
        // result.
        quickChrgeDate=quickChrgeDate.substring(0,10);
        DateFormat format1 = new SimpleDateFormat("dd MMM,yyyy",Locale.getDefault());
        try {
            Date d1 = sdformat.parse(quickChrgeDate);
            // one week in milliseconds
            Date oneWeekLater = new Date(d1.getTime() + 604800000L);
            // Formatting and parsing back again drops the time of day, so comeBackDate lands on
            // local midnight and can equal todayWithZeroTime exactly.
            comeBackDate = sdformat.parse(sdformat.format(oneWeekLater));
            comeBackStr=format1.format(comeBackDate);
            Log.e(TAG, "comeBackStr"+comeBackStr+quickChrgeDate);
            // The same truncation is applied to now, so on the seventh day after the last quick
            // charge comeBackDate.equals(todayWithZeroTime) is true and the listener sends the
            // command.
            todayWithZeroTime = sdformat.parse(sdformat.format(new Date()));
            Log.e(TAG, "comeBackStr"+comeBackDate+todayWithZeroTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
    /**
     * Maps one place value of a fault code to a message resource: units 1 to 7, tens 10 to 70,
     * hundreds 100 to 700 and thousands 1000 to 7000. Any other value gives "", so a zero digit,
     * an 8 or a 9 adds nothing to the combined message. Letters also add nothing, because
     * Character.getNumericValue turns them into values of 10 or more, which the multiplication
     * carries out of range.
     */
    private String getErrorMessage(int code){
        String str="";
        switch (code){
            case 1:
                str = getString(R.string._1);
                break;
            case 2:
                str = getString(R.string._2);
                break;
            case 3:
                str = getString(R.string._3);
                break;
            case 4:
                str = getString(R.string._4);
                break;
            case 5:
                str = getString(R.string._5);
                break;
            case 6:
                str = getString(R.string._6);
                break;
            case 7:
                str = getString(R.string._7);
                break;
            case 10:
                str = getString(R.string._10);
                break;
            case 20:
                str = getString(R.string._20);
                break;
            case 30:
                str = getString(R.string._30);
                break;
            case 40:
                str = getString(R.string._40);
                break;
            case 50:
                str = getString(R.string._50);
                break;
            case 60:
                str = getString(R.string._60);
                break;
            case 70:
                str = getString(R.string._70);
                break;
            case 100:
                str = getString(R.string._100);
                break;
            case 200:
                str = getString(R.string._200);
                break;
            case 300:
                str = getString(R.string._300);
                break;
            case 400:
                str = getString(R.string._400);
                break;
            case 500:
                str = getString(R.string._500);
                break;
            case 600:
                str = getString(R.string._600);
                break;
            case 700:
                str = getString(R.string._700);
                break;
            case 1000:
                str = getString(R.string._1000);
                break;
            case 2000:
                str = getString(R.string._2000);
                break;
            case 3000:
                str = getString(R.string._3000);
                break;
            case 4000:
                str = getString(R.string._4000);
                break;
            case 5000:
                str = getString(R.string._5000);
                break;
            case 6000:
                str = getString(R.string._6000);
                break;
            case 7000:
                str = getString(R.string._7000);
                break;
        }
        return str;
    }
    /**
     * Shows a message for a four-character fault code. Null and "0000" leave the label blank. Two
     * overload patterns get fixed texts, and every other code is split into digits whose place
     * values are looked up one by one.
     */
    private void errorDisplay(String error){
        // Clearing first means a code that yields no message also removes the message from the
        // previous reading.
        tvErrorMessage.setText("");
        if(error!=null&&!error.equalsIgnoreCase("0000")){
            // "4000" and "4004" give the shutdown text and "0004" the trip text. These codes never
            // reach the digit lookup.
            if(error.equalsIgnoreCase("4000") || error.equalsIgnoreCase("4004") || error.equalsIgnoreCase("0004")){
                if(error.equalsIgnoreCase("4000") || error.equalsIgnoreCase("4004")){
                    tvErrorMessage.setText("Alert : Overload Shutdown");
                }else{
                    tvErrorMessage.setText("Alarm : Overload Trip");
                }

            }
            else{
                // A code shorter than four characters runs past the array. The exception is
                // caught, and the label stays blank from the earlier clear.
                try{
                    char[] fault = error.toCharArray();
                    // Worked case: "1020" gives f1 = 1000, f2 = 0, f3 = 20 and f4 = 0, so the
                    // message is the text for 1000 followed by the text for 20.
                    int f1 = Character.getNumericValue(fault[0]) * 1000;
                    int f2 = Character.getNumericValue(fault[1]) * 100;
                    int f3 = Character.getNumericValue(fault[2]) * 10;
                    int f4 = Character.getNumericValue(fault[3]) * 1;

                    // The four lookups are concatenated in thousands, hundreds, tens and units
                    // order, with no separator between them.
                    String msg = getErrorMessage(f1) + getErrorMessage(f2) + getErrorMessage(f3) + getErrorMessage(f4);
                    // Each branch below sets the same combined message, so the displayed text
                    // depends only on the code.
                    if(batteryStatusStr!=null && !batteryStatusStr.isEmpty() && !batteryStatusStr.equals("null") && Integer.parseInt(batteryStatusStr)<50){
                        if(error.equalsIgnoreCase("1000") ||error.equalsIgnoreCase("1002") || error.equalsIgnoreCase("0002")){
                            tvErrorMessage.setText(msg);
                        }
                        else{
                            tvErrorMessage.setText(msg);

                        }
                    }else{
                        tvErrorMessage.setText(msg);
                    }
                }
                catch (ArrayIndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Command codes sent to the device
     * 01 : backup mode on
     * 02 : backup mode off
     * 03 : set ups mode
     * 04 : set inverter mode
     * 09 : schedule stop timer
     * 10 : unset stop timer
     * 11 : quick charge on
     * 12 : quick charge off
     * 18 : sent on pull to refresh
     * 20 : sent three seconds after the view is created
     */
    private void getCommandAPI(final String accessToken, final String inverterSerialNo, final String commandType, final String commandId) {
        // The dialog is shown and made non-cancelable before the call is queued, and it blocks the
        // screen until onResponse or onFailure dismisses it. The commandType argument is "0" for
        // every command except "09", where it carries the HH:MM stop time chosen in showDialog.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // The call is built with the caller's token and serial number as they are. All callers
        // read them from CustomPreference with "" as the default.
        Call<LogoutResponse> call = APIExecutor.getApiService().commandDevice(accessToken, inverterSerialNo, commandType, commandId);
        System.out.println("API url ---" + call.request().url());


        // Retrofit's enqueue runs the request off the main thread and delivers both callbacks on
        // the main thread, so touching views and dialogs there is allowed.
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                progressDialog.dismiss();
                // A response without a body, which Retrofit gives for non-2xx codes, only
                // dismisses the dialog and shows no message.
                if (response.body() != null) {
                    LogoutResponse dashboardResponse = response.body();
                    Log.e("statusaaa command",dashboardResponse.getStatus()+commandId);

                    if (dashboardResponse.getStatus()) {
                       // Every successful command except "20" is followed by a fresh status read,
                       // so the switches and labels show the state the device reports after the
                       // command.
                       if(!commandId.equals("20")){
                           inverterStatustApi(accessToken, inverterSerialNo);

                       }

                        Toast.makeText(getActivity(), dashboardResponse.getInfo(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), String.valueOf(dashboardResponse.getInfo()), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // A failed call only dismisses the dialog and logs. The switch that triggered it
                // keeps its toggled position.
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Fetches the device status and copies every inverter detail of every product into the views
     * and shared fields. There is no progress dialog; the pull-to-refresh spinner is the only
     * indicator, and both callbacks stop it.
     */
    private void inverterStatustApi(final String accessToken, final String inverterSerialNo) {
        // The device status service is reached through APIExecutor.getApiService(), the same
        // accessor used for commands.
        Call<StatusMainResponse> call = APIExecutor.getApiService().statusDevice(accessToken, inverterSerialNo);
        System.out.println("API url ---" + call.request().url());

        call.enqueue(new Callback<StatusMainResponse>() {
            @Override
            public void onResponse(Call<StatusMainResponse> call, Response<StatusMainResponse> response) {
                // Stops the pull-to-refresh spinner on every response, with or without a body.
                swipeView.setRefreshing(false);
                if (response.body() != null) {
                    StatusMainResponse dashboardResponse = response.body();
                    Log.e("statusaaa",String.valueOf(dashboardResponse.getStatus()));

                    // A body whose status flag is false shows only the toast at the end, and the
                    // views keep their earlier readings.
                    if (dashboardResponse.getStatus()) {
                        // This bundle is filled only from details whose charging status is "0". If
                        // several details match, later ones overwrite the same keys.
                        Bundle bundle = new Bundle();
                        // With several products or details, each pass overwrites the same views
                        // and fields, so the last detail in the response decides what is shown,
                        // what errorCode holds and what the hand-off check after the loop sees.
                        List<ProductDetail> invertalist = dashboardResponse.getProductDetails();
                        String errorCode = "";
                        for (int i = 0; i < invertalist.size(); i++) {

                            List<InverterDetail> detailList = invertalist.get(i).getInverterDetail();
                            String lastUpdateDate = null;
                            String voltStatus = null;


                            for (int j = 0; j < detailList.size(); j++) {
                                InverterDetail inverterDetail = detailList.get(j);
                                // String.valueOf turns a missing date into "null", and that text
                                // is what CommonUtils.getSaleOfDate receives below.
                                lastUpdateDate = String.valueOf(inverterDetail.getLastUpdatedDate());
                                voltStatus = inverterDetail.getInputMainVolt();
                                batterychargEStatus = inverterDetail.getBatteryChargingStatus();
                                batteryType =String.valueOf(inverterDetail.getBatteryType());
                                batteryStatusStr = String.valueOf(inverterDetail.getBatteryStatus());
                                charginCurrentStr =String.valueOf(inverterDetail.getSelectChargingCurrent());
                                quickChargeModeStr = String.valueOf(inverterDetail.getQuickChargeMode());
                                currentOperationmode =String.valueOf(inverterDetail.getCurrentOperationMode());
                                String batteryWatericon = String.valueOf(inverterDetail.getWaterLevelLowIndication());
                                // "0" hides the low-water label and "1" shows it. Any other value,
                                // including "null", leaves its visibility as it was.
                                if(batteryWatericon.equals("0")){

                                    txtWaterLevel.setVisibility(View.GONE);

                                }     else if(batteryWatericon.equals("1")){

                                    txtWaterLevel.setVisibility(View.VISIBLE);


                                }



                                // Unlike the bundle path, this "00:00" branch only clears the
                                // label. It does not turn the scheduler switch off.
                                String stoptime =String.valueOf(inverterDetail.getScheduleStopTimer());

                   // "00:00" marks that no stop timer is set. Any other value is shown and turns
                   // the scheduler switch on; that switch's listener is attached by the time
                   // status responses arrive.
                   if(   !String.valueOf(inverterDetail.getScheduleStopTimer()).equalsIgnoreCase("00:00")){
                       timeSchedule.setText(String.valueOf(inverterDetail.getScheduleStopTimer()));
                       switchTimingInverter.setChecked(true);

                }
                else{
                       if(!timeSchedule.getText().toString().equals("")){
                           timeSchedule.setText("");
                       }

                }

                           // A volt reading of "No Data" keeps the previous number on screen
                           // instead of showing that text.
                           if (!voltStatus.equalsIgnoreCase("No Data")) {
                                    voltMainsInput.setText(voltStatus);
                                }
                                //last sync time
                                lastsync.setText("Last Synced: " + CommonUtils.getSaleOfDate(lastUpdateDate));
                                // Operation mode "0" shows the backup switch off and any other
                                // value shows it on. That switch's listener sends "01" or "02"
                                // when its state changes.
                                if(inverterDetail.getCurrentOperationMode().equalsIgnoreCase("0")){

                                    sbBackupMode.setChecked(false);
                                }
                                else{
                                    sbBackupMode.setChecked(true);

                                }

                                // Quick-charge mode "0" turns the switch off and anything else
                                // turns it on. The switches take a state set here without their
                                // animation, so their listeners send nothing back.
                                if (quickChargeModeStr.equalsIgnoreCase("0")) {
                                    switch_button.setChecked(false);


                                } else {
                                    switch_button.setChecked(true);
                                }

                                // "0" brightens the inverter label and dims the UPS label, and any
                                // other value does the reverse. A null mode leaves both colours
                                // untouched.
                                String mode = inverterDetail.getUpsInvMode();
                                if (mode != null) {
                                    if (mode.equalsIgnoreCase("0")) {
                                        inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                                        upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
                                    } else {
                                        inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
                                        upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));

                                    }

                                }
                                // Types "3" and "4" show the static image, "1" and "2" show the
                                // animated battery, and any other value hides both. A valid
                                // battery reading below overrides this and shows the animation.
                                if(inverterDetail.getBatteryType()!=null) {

                                    //start battery type
                                    if (inverterDetail.getBatteryType().equalsIgnoreCase("3") || inverterDetail.getBatteryType().equalsIgnoreCase("4")) {
                                        inverterBatteryImg.setVisibility(View.VISIBLE);
                                        gifBatteryStatus.setVisibility(View.GONE);

                                    } else if (inverterDetail.getBatteryType().equalsIgnoreCase("1") || inverterDetail.getBatteryType().equalsIgnoreCase("2")) {
                                        inverterBatteryImg.setVisibility(View.GONE);
                                        gifBatteryStatus.setVisibility(View.VISIBLE);

                                    } else {
                                        inverterBatteryImg.setVisibility(View.GONE);
                                        gifBatteryStatus.setVisibility(View.GONE);


                                    }
                                    //end battery type

                                }

                                // The numeric charge views are hidden on every pass, including the
                                // branch below that sets their text.
                                batteryCharginginv.setVisibility(View.GONE);
                                tvBatteryChargingPercentage.setVisibility(View.GONE);


                                // String.valueOf gives "null" when there is no reading, which
                                // skips this branch. The animated battery is shown even when the
                                // type check above chose the static image.
                                if (batteryStatusStr != null && !batteryStatusStr.equals("null")) {
                                    batteryCharginginv.setText(batteryStatusStr);
                                    inverterBatteryImg.setVisibility(View.GONE);
                                    gifBatteryStatus.setVisibility(View.VISIBLE);
                                    batteryCharginginv.setVisibility(View.GONE);
                                    tvBatteryChargingPercentage.setVisibility(View.GONE);

                                    // Charge thresholds, worked through: 98 and above shows the
                                    // full image, 85 to 97 the 80 image, 41 to 84 the 60 image, 21
                                    // to 40 the 40 image, 2 to 20 the 20 image, and 1 or less the
                                    // empty image. For example, 90 fails "> 97" and passes "> 84",
                                    // so it gets the 80 image.
                                    if (Integer.parseInt(batteryStatusStr) > 97) {
                                        gifBatteryStatus.setBackgroundResource(R.drawable.charge_100per);

                                    } else if (Integer.parseInt(batteryStatusStr) > 84) {
                                        gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_charge_80);
                                    } else if (Integer.parseInt(batteryStatusStr) > 40) {
                                        gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_charge_60);
                                    } else if (Integer.parseInt(batteryStatusStr) > 20) {
                                        gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_charge_40);
                                    } else if (Integer.parseInt(batteryStatusStr) > 1) {
                                        gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_charge_20);
                                    } else {
                                        gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_charge_empty);
                                    }
                                } else {

                                    batteryCharginginv.setText("0");
                                }


                                // Type codes map "1" to Local, "2" to SMF and "3" to Flat. Every
                                // other value, including "4", "" and "null", shows Tubular.
                                if(batteryType.equalsIgnoreCase("1")){
                                    tvBatteryType.setText("Local");
                                }
                                else  if(batteryType.equalsIgnoreCase("2")){
                                    tvBatteryType.setText("SMF");

                                }
                                else  if(batteryType.equalsIgnoreCase("3")){
                                    tvBatteryType.setText("Flat");

                                }
                                else{
                                    tvBatteryType.setText("Tubular");

                                }



                                // "1", "2" and "3" give Low, Medium and High. Any other value, as
                                // well as null, blanks the label.
                                if (charginCurrentStr != null) {

                                    if (charginCurrentStr.equalsIgnoreCase("1")) {
                                        currentStatusTxt.setText("Low");
                                    } else if (charginCurrentStr.equalsIgnoreCase("2")) {
                                        currentStatusTxt.setText("Medium");
                                    } else if (charginCurrentStr.equalsIgnoreCase("3")) {
                                        currentStatusTxt.setText("High");
                                    } else {
                                        currentStatusTxt.setText("");

                                    }

                                } else {

                                    currentStatusTxt.setText("");
                                }
                                // Assigned on every pass, so the value checked after the loop is
                                // the last detail's fault code.
                                errorCode = inverterDetail.getFaultCode();

                                // Charging status "0" is the case that sends the user to
                                // LoadingFragment, so only then are the readings packed for it.
                                if (batterychargEStatus != null && !batterychargEStatus.isEmpty() && !batterychargEStatus.equals("null")) {
                                    if (batterychargEStatus.equalsIgnoreCase("0")) {
                                        // These key names are the ones referesh reads from its own
                                        // arguments: lastupdatedate, voltStatus, batteryType,
                                        // batteryStatus, quick_charge_mode, stop_time, upsinmode
                                        // and so on.
                                        bundle.putString("lastupdatedate", String.valueOf(inverterDetail.getLastUpdatedDate()));
                                        bundle.putString("batteryType", String.valueOf(inverterDetail.getBatteryType()));
                                        bundle.putString("totalLoad", inverterDetail.getTotalLoad());
                                        bundle.putString("voltStatus", inverterDetail.getInputMainVolt());

                                        bundle.putString("lastupdatedate", String.valueOf(inverterDetail.getLastUpdatedDate()));
                                        bundle.putString("upsinmode", inverterDetail.getUpsInvMode());

                                        bundle.putString("batteryDischargingAH", inverterDetail.getBatteryDischargingAh());
                                        bundle.putString("batterychargEStatus", inverterDetail.getBatteryChargingStatus());
                                        bundle.putString("selectcharginCurrent", String.valueOf(inverterDetail.getBatteryChargingCurrent()));
                                        bundle.putString("batteryStatus", String.valueOf(inverterDetail.getBatteryStatus()));
                                        bundle.putString("quick_charge_mode", String.valueOf(inverterDetail.getQuickChargeMode()));
                                        bundle.putString("currentOperationMode", String.valueOf(inverterDetail.getCurrentOperationMode()));

                                        bundle.putString("error_code", String.valueOf(inverterDetail.getFaultCode()));
                                        bundle.putString("stop_time", String.valueOf(inverterDetail.getScheduleStopTimer()));
                                        bundle.putString("backupTime", inverterDetail.getBackupTime());
                                        bundle.putString("waterLevel", inverterDetail.getWaterLevelLowIndication());
                                        bundle.putString("quickChargeDate", inverterDetail.getLastQuickChargeDate());

                                    }


                                }
                            }

                        }


                        // This uses the charging status left by the last detail in the loop. The
                        // bundle, however, holds whichever matching detail came last.
                        if (batterychargEStatus != null && !batterychargEStatus.isEmpty() && !batterychargEStatus.equals("null")) {

                            if (batterychargEStatus.equalsIgnoreCase("0")) {
                                // The host activity must be MainActivity, because the cast below
                                // assumes it. replaceFragment then swaps this screen out for the
                                // loading screen.
                                Fragment activeFragment = new LoadingFragment();
                                activeFragment.setArguments(bundle);
                                //load the fragment
                                ((MainActivity) getActivity()).replaceFragment(activeFragment);

                            }
                        }


                        // A null or "0" code skips errorDisplay entirely, so the message set by an
                        // earlier reading stays on screen.
                        if (errorCode != null && !errorCode.equals("0")) {
                            errorDisplay(errorCode);
                        }

                    } else {
                        Toast.makeText(getActivity(), "No data available.please try again", Toast.LENGTH_LONG).show();

                    }

                }

            }

            @Override
            public void onFailure(Call<StatusMainResponse> call, Throwable t) {
                // A network failure stops the spinner and logs; the views keep their last values.
                swipeView.setRefreshing(false);
                Log.e("error msg", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Pull-to-refresh handler. The status read is queued whatever the connectivity. Command "18"
     * is sent only when online, and because it is not "20", its success triggers a second status
     * read.
     */
    private void getData() {
        inverterStatustApi(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""));

        if (CommonUtils.isOnline(getActivity())) {
            getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "18");
        } else {
            Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Loads the power-cut summary through APIExecutor.retrofit() rather than getApiService(). On
     * success it rebuilds the three graph lists, and it sets the "today" label from the predicted
     * entries.
     */
    private void getPowerCutData(final String accessToken, final String inverterSerialNo) {
        Call<StatusMainResponse> call = APIExecutor.retrofit().powerCutSummary(accessToken, inverterSerialNo);
        System.out.println("API url ---" + call.request().url());

        call.enqueue(new Callback<StatusMainResponse>() {
            @Override
            public void onResponse(Call<StatusMainResponse> call, Response<StatusMainResponse> response) {
                if (response.body() != null) {
                    StatusMainResponse dashboardResponse = response.body();
                    // A null success flag shows the toast. A false flag does nothing, and the
                    // lists keep their previous contents.
                    if(dashboardResponse.success!=null){
                    if (dashboardResponse.success) {
                        List<PowercutData> chartStatus = dashboardResponse.powercutData;
                        // The lists are replaced even when the summary list is null. In that case
                        // they stay empty but non-null, so the graph opens with no bars instead of
                        // showing the no-data toast.
                        actual = new ArrayList<>();
                        prdiction = new ArrayList<>();
                        timesInterval = new ArrayList<>();
                        if (chartStatus != null) {


                            for (int i = 0; i < chartStatus.size(); i++) {
                                // Each summary entry becomes a bar at x = i in exactly one of the
                                // two lists, chosen by its isActual flag.
                                if (chartStatus.get(i).isActual) {

                                    // An interval of -1 marks a day with no reading. It still gets
                                    // a bar of height 0, so x positions stay aligned with the
                                    // dates.
                                    if(chartStatus.get(i).interval!=-1) {
                                        float minutes = Float.parseFloat(String.valueOf(chartStatus.get(i).interval));
                                        // minutes / 1440 * 24 equals minutes / 60, which is hours.
                                        // For example, 100 minutes gives 1.666…, which the pattern
                                        // "#.#" formats as "1.7" and parseFloat reads back as 1.7.
                                        float hour = (minutes / 1440) * 24;
                                        // US symbols force a dot as the decimal separator, because
                                        // Float.parseFloat cannot read the comma that some default
                                        // locales would produce.
                                        float res = Float.parseFloat(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(hour));

                                        actual.add(new BarEntry(i, res));
                                        Log.e(TAG, "actual" + res + "   interbval =  " + chartStatus.get(i).date);
                                    }else{
                                        actual.add(new BarEntry(i, 0));
                                    }

                                } else {
                                    if(chartStatus.get(i).interval!=-1) {
                                        float minutes = Float.parseFloat(String.valueOf(chartStatus.get(i).interval));
                                        float hour = (minutes / 1440) * 24;
                                        float res = Float.parseFloat(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(hour));

                                        prdiction.add(new BarEntry(i, res));

                                        // Runs for every predicted entry that has a reading, so
                                        // the label ends up showing the last such entry in the
                                        // list.
                                        txtPowecutToday.setText("Predicted power cut today = "+res+ " Hrs");
                                    }else{
                                        prdiction.add(new BarEntry(i, 0));
                                    }

                                }
                                // Every entry adds its date, -1 intervals included, which keeps
                                // the label index equal to the bar's x.
                                timesInterval.add(chartStatus.get(i).date);

                            }


                        }

                    }
                    }
                    else{
                        Toast.makeText(getActivity(), "No chart data available", Toast.LENGTH_LONG).show();

                    }

                }

            }

            @Override
            public void onFailure(Call<StatusMainResponse> call, Throwable t) {
                // Failure only stops the spinner and logs, and the lists keep whatever they held
                // before.
                swipeView.setRefreshing(false);
                Log.e("error msg", String.valueOf(t.getMessage()));

            }
        });
    }
    /**
     * Opens a bottom sheet for choosing an HH:MM stop time. Each button parses its field's current
     * text as an integer and writes it back zero-padded, so both fields must start with numeric
     * text in the layout. OK sends the time as command "09" unless it is "00:00".
     */
    public void showDialog(final TextView timeSchedule) {


        // Inflated with a null parent, because the sheet becomes its container through
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.timer, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);


        mBottomSheetDialog.show();

        TextView ok = (TextView) mBottomSheetDialog.findViewById(R.id.ok);
        TextView cancel = (TextView) mBottomSheetDialog.findViewById(R.id.cancel);

        final TextView hr = (TextView) mBottomSheetDialog.findViewById(R.id.hr);
        final TextView min = (TextView) mBottomSheetDialog.findViewById(R.id.min);

        ImageView hr_decrease = (ImageView) mBottomSheetDialog.findViewById(R.id.hr_decrease);
        ImageView hr_increase = (ImageView) mBottomSheetDialog.findViewById(R.id.hr_increase);


        ImageView min_decrease = (ImageView) mBottomSheetDialog.findViewById(R.id.min_decrease);
        ImageView min_increase = (ImageView) mBottomSheetDialog.findViewById(R.id.min_increase);


        hr_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hours go down by one and stop at "00". For example, "01" becomes "00", and
                // another press stays "00".
                Integer count = Integer.parseInt(hr.getText().toString());
                count = count - 1;
                Log.e("count", String.valueOf(count));

                if (count >= 0) {

                    if (count > 9) {

                        hr.setText(String.valueOf(count));

                    } else {

                        hr.setText("0" + String.valueOf(count));

                    }


                } else {

                    hr.setText("00");

                }


            }
        });

        hr_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Integer count = Integer.parseInt(hr.getText().toString());
                count = count + 1;
                // Hours go up to "23" normally, and the next press gives "24". From "24" a press
                // stays "24", so the upper limit is 24.
                if (count < 24) {

                    if (count > 9) {
                        hr.setText(String.valueOf(count));
                    } else {
                        hr.setText("0" + String.valueOf(count));
                    }


                } else {
                    hr.setText("24");

                }


            }
        });

        min_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Integer count = Integer.parseInt(min.getText().toString());
                count = count - 1;

                Log.e("count", String.valueOf(count));

                // Minutes go down by one, but going below zero writes "0" rather than "00". The OK
                // handler pads that back to "00".
                if (count >= 0) {

                    if (count > 9) {
                        min.setText(String.valueOf(count));


                    } else {
                        min.setText("0" + String.valueOf(count));


                    }

                } else {
                    min.setText("0");
                }


            }
        });

        min_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Integer count = Integer.parseInt(min.getText().toString());
                count = count + 1;

                // Minutes go up to "59", and the next press gives "60". Further presses stay "60".
                if (count < 60) {

                    if (count > 9) {
                        min.setText(String.valueOf(count));

                    } else {
                        min.setText("0" + String.valueOf(count));

                    }


                } else {

                    min.setText("60");

                }


            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values below 9 get a leading zero. A 9 is not padded here, but the buttons
                // already write it as "09", so the parsed text stays two digits.
                Integer getHH = Integer.parseInt((hr.getText().toString()));

                if (getHH < 9) {
                    hr.setText("0"+String.valueOf(getHH));
                }
                Integer getMM = Integer.parseInt((min.getText().toString()));

                if (getMM < 9) {
                    min.setText("0"+String.valueOf(getMM));
                }

                // Worked case: hour text "07" and minute text "30" give "07:30", which is sent as
                // the commandType of command "09".
                String time = hr.getText().toString() + ":" + min.getText().toString();
                timeSchedule.setText(time);
                // "00:00" stays on the label and is never sent. Instead a toast asks for a time,
                // and the sheet still closes.
                if(time.equalsIgnoreCase("00:00"))
                {
                    Toast.makeText(getActivity(), R.string.error_no_time_selected, Toast.LENGTH_SHORT).show();

                }
                else{
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), time, "09");

                }

                mBottomSheetDialog.dismiss();

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();

                // The time label's click listener is detached while the scheduler switch is turned
                // back off and then reattached. A stop time shown on the label (the sheet was
                // opened from it) is left set, with the switch on.
                InverterBatteryFragement.this.timeSchedule.setOnClickListener(null);

                if (InverterBatteryFragement.this.timeSchedule.getText().toString().isEmpty()) {
                    switchTimingInverter.setChecked(false);
                }
                InverterBatteryFragement.this.timeSchedule.setOnClickListener(InverterBatteryFragement.this);

                mBottomSheetDialog.dismiss();
            }
        });

    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned view.
        return inflater.inflate(R.layout.inverter_battery, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The cast assumes MainActivity hosts this fragment, and it records this instance as the
        // activity's current fragment.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)getActivity()).currentFragment = InverterBatteryFragement.this;

        seeDetailBtn = view.findViewById(R.id.seeDetailBtn);
        voltMainsInput = view.findViewById(R.id.voltMainsInput);
        batteryCharginginv = view.findViewById(R.id.batteryCharginginv);
        switch_button = view.findViewById(R.id.switch_button);
        lastsync = view.findViewById(R.id.lastsync);
        currentStatusTxt = view.findViewById(R.id.currentStatusTxt);
        tvBatteryChargingPercentage = view.findViewById(R.id.tvBatteryChargingPercentage);
        imgGraph = view.findViewById(R.id.imgGraph);
        txtPowecutToday = view.findViewById(R.id.txt_powercut_today);


        upsMode = view.findViewById(R.id.upsMode);
        inverterMode = view.findViewById(R.id.inverterMode);

        inverterBatteryImg = view.findViewById(R.id.inverterBatteryImg);
        gifBatteryStatus = view.findViewById(R.id.gifBatteryStatus);


        batteryHealthTxt = view.findViewById(R.id.batteryHealthTxt);
        batteryWaterLevelTxt=view.findViewById(R.id.batteryWaterLevelTxt);
        sbBackupMode=view.findViewById(R.id.sbBackupMode);
        switchTimingInverter=view.findViewById(R.id.switchTimingInverter);
        timeSchedule=view.findViewById(R.id.timeSchedule);

        tvErrorMessage =view.findViewById(R.id.tvErrorMessage);
        tvBatteryType =view.findViewById(R.id.tvBatteryType);
        txtWaterLevel=view.findViewById(R.id.tvWaterLevel);
        timeSchedule.setOnClickListener(this);
        llGraph = view.findViewById(R.id.llGraph);
        llGraph.setOnClickListener(this);

        // Attached before referesh runs, so it is already active when referesh sets this switch
        // from quick_charge_mode. The backup and scheduler listeners are attached only after
        // referesh.
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning the switch on re-arms the off-path flag first. It then sends "11" when
                // today is on or after comeBackDate, or when no quick-charge date exists.
                // Otherwise it opens the once-a-week dialog. If a date exists but comapreDate
                // could not parse it, nothing is sent.
                if (isChecked) {
                    switchQuickCharge=true;
                    // Worked case: with a last quick charge on day D, comeBackDate is D + 7 at
                    // midnight. On D + 6 the dialog appears, and from D + 7 onward "11" is sent.
                    if(comeBackDate != null && todayWithZeroTime!= null ){
                        if(comeBackDate.equals(todayWithZeroTime) || comeBackDate.before(todayWithZeroTime))
                        {
                            getCommandAPI(CustomPreference.readString(getActivity(),"Access_token",""),CustomPreference.readString(getActivity(),"device_id",""),"0","11");
                            switch_button.setEnabled(true);
                        }
                        else{
                            showQuickChargeDialog();
                        }
                    }else if(quickChrgeDate==null){
                            switch_button.setEnabled(true);
                            Log.e(TAG, "quickcharge"+quickChrgeDate);
                            getCommandAPI(CustomPreference.readString(getActivity(),"Access_token",""),CustomPreference.readString(getActivity(),"device_id",""),"0","11");
                    }

                } else {

                    // "12" is sent only while the flag is set. showQuickChargeDialog clears it
                    // just before unchecking, so that reset stays silent.
                    if(switchQuickCharge){
                        switch_button.setEnabled(true);

                        Log.e(TAG, "quickcharge11"+quickChrgeDate);
                        getCommandAPI(CustomPreference.readString(getActivity(),"Access_token",""),CustomPreference.readString(getActivity(),"device_id",""),"0","12");

                    }


                }
            }

        });
        // Cleared before referesh, so a bundle without a fault code or battery type shows blanks
        // rather than layout placeholder text.
        tvErrorMessage.setText("");
        tvBatteryType.setText("");
        // Must run after every view above is found, because it writes to those views directly.
        referesh();


        // The graph image and llGraph share the same rule: the dialog opens only once both lists
        // exist.
        imgGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(actual!=null && prdiction!=null) {
                    showGraphDialog();
                }else{
                    Toast.makeText(getActivity(), "No chart data available", Toast.LENGTH_LONG).show();

                }
            }
        });


        //pull refresh data
        swipeView = view.findViewById(R.id.swipe_view);
        swipeView.setColorSchemeColors(Color.GRAY,
                Color.GREEN,
                Color.BLUE,
                Color.RED,
                Color.CYAN);
        // Pull-to-refresh calls getData, which re-reads status and sends "18" but does not reload
        // the power-cut graph.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        //backup mode switch
        sbBackupMode.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked sends "01" and unchecked sends "02", but only while online. Offline, the
                // switch keeps its new position and nothing is sent.
                if(isChecked){
                    if(CommonUtils.isOnline(getActivity())){
                        getCommandAPI(CustomPreference.readString(getActivity(),"Access_token",""),CustomPreference.readString(getActivity(),"device_id",""),"0","01");
                    }
                    else{
                        Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }


                }
                else{
                    if(CommonUtils.isOnline(getActivity())){
                        getCommandAPI(CustomPreference.readString(getActivity(),"Access_token",""),CustomPreference.readString(getActivity(),"device_id",""),"0","02");
                    }
                    else{
                        Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        //scheduler
        switchTimingInverter.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning the scheduler on clears the label and opens the time sheet. The command
                // "09" is sent only when that sheet's OK is pressed.
                if(isChecked){
                    timeSchedule.setText("");
                    showDialog(timeSchedule);



                }else{
                    // Turning it off clears the label and sends "10" with no connectivity check.
                    timeSchedule.setText("");

                    getCommandAPI(CustomPreference.readString(getActivity(),"Access_token",""),CustomPreference.readString(getActivity(),"device_id",""),"0","10");


                }
            }
        });
        // Attaches this fragment as the click listener of the detail button and both mode labels
        // found above.
        clickListner();
        //after 3 seconds send command 20
        Handler handler = new Handler();
        // Fires once, three seconds after the view is set up, unless the fragment has left its
        // activity by then.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (getActivity() == null) return;
                if (CommonUtils.isOnline(getActivity())) {
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "20");

                } else {
                    Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                }



            }
        }, 3000);
        // The power-cut summary is requested once per view creation. Refreshing later does not
        // reload it.
        getPowerCutData(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""));

    }
   @Override
   public void onClick(View view) {

        // Only views registered with this fragment as their listener reach this method. imgGraph
        // uses its own listener with the same rule as llGraph.
        switch (view.getId()) {
            case R.id.llGraph:
                if(actual!=null && prdiction!=null) {
                    showGraphDialog();
                }else{
                    Toast.makeText(getActivity(), "No chart data available", Toast.LENGTH_LONG).show();

                }
                break;

            case R.id.seeDetailBtn:
                // Writes "true" under the preference key "false" before leaving this screen.
                CustomPreference.writeString(getActivity(), "false", "true");
                Fragment chargingMode = new ChargingModeFragment();
                // The detail screen receives the shared fields as they stand at click time,
                // whether they came from the arguments or from the latest status read.
                Bundle bundle = new Bundle();
                bundle.putString("batteryType", batteryType);
                bundle.putString("batteryStatus", batteryStatusStr);
                bundle.putString("batterychargEStatus", batterychargEStatus);
                bundle.putString("charginCurrent", charginCurrentStr);
                bundle.putString("currentOperationmode", currentOperationmode);
                Log.e("currentOperationSee","currentOperation== "+currentOperationmode);


                chargingMode.setArguments(bundle);
                ((MainActivity) getActivity()).replaceFragment(chargingMode);


                break;
            // The sheet opened here starts a new time. OK replaces the label and sends "09" again.
            case R.id.timeSchedule:
                showDialog(timeSchedule);


                break;

            case R.id.upsMode:
                showDialogMode();
                break;

            case R.id.inverterMode:
                showDialogNormalMode();
                break;
        }
    }
    private String getQuickChrgeDate;
    /**
     * Guards the "12" command on the quick-charge off path. It starts true, becomes true again on
     * every switch-on, and only showQuickChargeDialog clears it.
     */
    private boolean switchQuickCharge=true;

    /**
     * Copies the argument bundle into the shared fields and views, in step with the status
     * callback's handling of the same keys. With no arguments it does nothing, and the fields keep
     * their "" defaults.
     */
    private void referesh() {
      // Once arguments exist, the keys currentOperationMode, batteryType and quick_charge_mode are
      // read with string methods directly, so the bundle must carry all three.
      if ((b = getArguments()) != null) {


          String lastupdatedate = getArguments().getString("lastupdatedate");
          String voltStatus = getArguments().getString("voltStatus");
        batterychargEStatus = getArguments().getString("batterychargEStatus");
        batteryType = getArguments().getString("batteryType");
        batteryStatusStr = getArguments().getString("batteryStatus");
        charginCurrentStr = getArguments().getString("selectcharginCurrent");
        quickChargeModeStr = getArguments().getString("quick_charge_mode");
        quickChrgeDate=getArguments().getString("quickChargeDate");
        currentOperationmode = getArguments().getString("currentOperationMode");
        String brandName = getArguments().getString("brand");
        String waterLevel=getArguments().getString("waterLevel");

        Log.e(TAG, "quickcharge date"+quickChrgeDate);
        // Without a quick-charge date the comparison dates stay null, and switching quick charge
        // on sends "11" directly.
        if(quickChrgeDate!=null){
            comapreDate();
        }


        // Only a bundle naming the brand "LGSI" opens the stop-timer sheet as soon as the screen
        // appears. The bundle built by inverterStatustApi never sets "brand".
        if(brandName!=null && brandName.equals("LGSI")){
            showDialog(timeSchedule);

        }
        // Same "0" hide and "1" show rule as the status path. A missing key or any other value
        // leaves the label as the layout set it.
        if(waterLevel != null){

            if(waterLevel.equals("0")){

                txtWaterLevel.setVisibility(View.GONE);

            }     else if(waterLevel.equals("1")){

                txtWaterLevel.setVisibility(View.VISIBLE);


            }
        }

        if(getArguments().getString("stop_time") != null){

            if(!getArguments().getString("stop_time").equalsIgnoreCase("00:00")){
                timeSchedule.setText(getArguments().getString("stop_time"));
                // The scheduler listener is attached only after referesh returns, so checking the
                // switch here opens no time sheet and sends nothing.
                switchTimingInverter.setChecked(true);

            }
            else{
                if(!timeSchedule.getText().toString().equals("")){
                    timeSchedule.setText("");
                }

            }

        }
        // The backup switch listener is not attached yet either, so this initial state sends no
        // "01" or "02".
        if(getArguments().getString("currentOperationMode").equalsIgnoreCase("0")){

            sbBackupMode.setChecked(false);
        }
        else{
            sbBackupMode.setChecked(true);

        }

        Log.e("strBattery==", "strBattery  "+MainActivity.inputMainsVolt);

        // Same type-to-image rule as the status path: "3" and "4" show the static image, "1" and
        // "2" the animation, and anything else hides both.
        if(getArguments().getString("batteryType")!=null) {

            //start battery type
            if (getArguments().getString("batteryType").equalsIgnoreCase("3") || getArguments().getString("batteryType").equalsIgnoreCase("4")) {
                inverterBatteryImg.setVisibility(View.VISIBLE);
                gifBatteryStatus.setVisibility(View.GONE);

            } else if (getArguments().getString("batteryType").equalsIgnoreCase("1") || getArguments().getString("batteryType").equalsIgnoreCase("2")) {
                inverterBatteryImg.setVisibility(View.GONE);
                gifBatteryStatus.setVisibility(View.VISIBLE);

            } else {
                inverterBatteryImg.setVisibility(View.GONE);
                gifBatteryStatus.setVisibility(View.GONE);


            }
            //end battery type

        }

        batteryCharginginv.setVisibility(View.GONE);
        tvBatteryChargingPercentage.setVisibility(View.GONE);

        // Unlike the status path, the volt text is set as given, so "No Data" or a null value
        // shows as it is.
        voltMainsInput.setText(voltStatus);
        lastsync.setText("Last Synced: " + CommonUtils.getSaleOfDate(lastupdatedate));

        // Same threshold ladder as in inverterStatustApi. For example, a value of 30 fails "> 40"
        // and passes "> 20", so it shows the 40 image.
        if (batteryStatusStr != null && !batteryStatusStr.equals("null")) {
            batteryCharginginv.setText(batteryStatusStr);
            batteryCharginginv.setText(batteryStatusStr);
            inverterBatteryImg.setVisibility(View.GONE);
            gifBatteryStatus.setVisibility(View.VISIBLE);
            batteryCharginginv.setVisibility(View.GONE);
            tvBatteryChargingPercentage.setVisibility(View.GONE);

            if (Integer.parseInt(batteryStatusStr) > 97) {
                gifBatteryStatus.setBackgroundResource(R.drawable.charge_100per);

            } else if (Integer.parseInt(batteryStatusStr) > 84) {
                gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_charge_80);
            } else if (Integer.parseInt(batteryStatusStr) > 40) {
                gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_charge_60);
            } else if (Integer.parseInt(batteryStatusStr) > 20) {
                gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_charge_40);
            } else if (Integer.parseInt(batteryStatusStr) > 1) {
                gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_charge_20);
            } else {
                gifBatteryStatus.setBackgroundResource(R.drawable.gif_battery_charge_empty);
            }
        } else {

            batteryCharginginv.setText("0");
        }


        // Same mapping as the status path: "1" Local, "2" SMF, "3" Flat, and anything else
        // Tubular.
        if(batteryType.equalsIgnoreCase("1")){
            tvBatteryType.setText("Local");
        }
        else  if(batteryType.equalsIgnoreCase("2")){
            tvBatteryType.setText("SMF");

        }
        else  if(batteryType.equalsIgnoreCase("3")){
            tvBatteryType.setText("Flat");

        }
        else{
            tvBatteryType.setText("Tubular");

        }

        // Unlike the backup and timer switches, the quick-charge switch already has its listener
        // attached at this point.
        if (quickChargeModeStr.equalsIgnoreCase("0")) {
            inRefreshQuickRecharge = true;
            switch_button.setChecked(false);

        } else {
            inRefreshQuickRecharge = false;
            switch_button.setChecked(true);
        }

        // Same Low, Medium and High mapping as the status path, with a blank label for anything
        // else or null.
        if (charginCurrentStr != null) {

            if (charginCurrentStr.equalsIgnoreCase("1")) {
                currentStatusTxt.setText("Low");
            } else if (charginCurrentStr.equalsIgnoreCase("2")) {
                currentStatusTxt.setText("Medium");
            } else if (charginCurrentStr.equalsIgnoreCase("3")) {
                currentStatusTxt.setText("High");
            } else {
                currentStatusTxt.setText("");

            }

        } else {

            currentStatusTxt.setText("");
        }


        // Same colour rule: "0" brightens the inverter label, any other value brightens the UPS
        // label, and null leaves both as they are.
        String mode = getArguments().getString("upsinmode");
        if (mode != null) {
            if (mode.equalsIgnoreCase("0")) {
                inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
            } else {
                inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
                upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));

            }

        }
        // Called even when the key is missing. errorDisplay clears the label and returns at once
        // for a null code.
        errorDisplay(getArguments().getString("error_code"));


    }
}

    /**
     * Opens when quick charge is switched on before comeBackDate. The message shows comeBackStr as
     * set by comapreDate, and OK turns the switch back off.
     */
    private void showQuickChargeDialog(){
        // The dialog has no negative button, so it closes through OK, which resets the switch, or
        // through the system's default cancel, which leaves the switch checked.
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage("Quick recharge can be done only once a week, please try after "+comeBackStr)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                       // The flag is cleared before unchecking, so this reset sends no "12".
                       switchQuickCharge=false;
                       switch_button.setChecked(false);
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Must run after seeDetailBtn, upsMode and inverterMode are found, because it registers this
     * fragment's onClick on them.
     */
    public void clickListner() {
        seeDetailBtn.setOnClickListener(this);
        upsMode.setOnClickListener(this);
        inverterMode.setOnClickListener(this);



    }
    /**
     * Turns an x-axis value into the date text at that index of timesInterval. The chart passed in
     * is stored only.
     */
    public class DayAxisValueFormatter extends ValueFormatter {

        private final Chart<?> chart;

        public DayAxisValueFormatter(Chart<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value) {
            // An empty list gives a single space, so the axis draws no date text.
            if(timesInterval.size()>0){
                // Worked case: x = 3.0 is cast to index 3 and returns the fourth summary date. A
                // fractional value is truncated, so 2.9 also labels as index 2.
                return timesInterval.get((int) value);
            }else{
                return " ";
            }

        }



        /**
         * Rounds to the nearest whole number. For example, 1.7 gives "2" and 1.4 gives "1".
         */
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "" + Math.round(value);
        }
    }

    /**
     * Opens a popup that confirms the switch to UPS mode. Confirming while online sends "03" and
     * brightens the UPS label at once. Offline, a toast appears and the popup stays open.
     */
    void showDialogMode() {


        // The popup is expanded to a fixed height taken from the _330sdp dimension resource.
        DialogPlus mPopup = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(R.layout.upsmode_dialog))
                .setExpanded(true, (int) getResources().getDimension(R.dimen._330sdp))
                .create();

        mPopup.show();

        // The buttons are looked up in the popup's own view, not the fragment's. The fields are
        // reassigned on every opening.
        View popView = mPopup.getHolderView();
        //intialize id's
        activateUpsMode=popView.findViewById(R.id.activateUpsMode);
        cancelMode=popView.findViewById(R.id.cancelMode);

        //activate Ups mode
        activateUpsMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommonUtils.isOnline(getActivity())) {
                    //for ups mode
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "03");
                    // The colours change before the command returns. The status read that follows
                    // a successful command recolours both labels from the device's reported mode.
                    inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colordullwhite));
                    upsMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                    mPopup.dismiss();
                } else {
                    Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Cancel only closes the popup and sends nothing.
        cancelMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
            }
        });



    }
    /**
     * Mirror of showDialogMode for normal mode. It sends "04", brightens the inverter label
     * immediately and dims the UPS label.
     */
    void showDialogNormalMode() {


        DialogPlus mPopup = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(R.layout.normalmode_dialog))
                .setExpanded(true, (int) getResources().getDimension(R.dimen._300sdp))
                .create();

        mPopup.show();

        View popView = mPopup.getHolderView();
        //intialize id's
        activateNormalMode=popView.findViewById(R.id.activateNormalMode);
        cancelNormalMode=popView.findViewById(R.id.cancelNormalMode);

        //activate normal mode
        activateNormalMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Offline, only a toast appears, and the popup stays open for another try.
                if (CommonUtils.isOnline(getActivity())) {
                //for normal mode
                    getCommandAPI(CustomPreference.readString(getActivity(), "Access_token", ""), CustomPreference.readString(getActivity(), "device_id", ""), "0", "04");
                    // Set ahead of the response, as in showDialogMode. The status read after
                    // success then applies the device's own mode value.
                    inverterMode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                    upsMode.setTextColor(ContextCompat.getColor(getActivity(),R.color.colordullwhite));
                    mPopup.dismiss();
                } else {
                    Toast.makeText(getActivity(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                }

            }
        });
        cancelNormalMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
            }
        });



    }
//graph dialog
    void showGraphDialog() {


        // Draws both bar lists in a popup chart. The callers check that the lists are non-null
        // before opening it, and the null checks below also guard each list separately.
        DialogPlus mPopup = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(R.layout.graph_dialog))
                .setExpanded(true, (int) getResources().getDimension(R.dimen._430sdp))
                .create();

        mPopup.show();

        View view = mPopup.getHolderView();

        // The close button and chart are looked up from the popup's holder view, and both fields
        // are reassigned on every opening.
        ibClose=view.findViewById(R.id.ibClose);
        chartBarDialog=view.findViewById(R.id.chartBarDialog);


        final TextView txt_powecutToady=view.findViewById(R.id.txt_powercut_today_dialog);

        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();

            }
        });

        // MPAndroidChart draws value labels only while fewer than this many entries are visible.
        chartBarDialog.setMaxVisibleValueCount(240);
        chartBarDialog.setScaleEnabled(false);
        chartBarDialog.setDoubleTapToZoomEnabled(false);
        chartBarDialog.setPinchZoom(false);
        chartBarDialog.getLegend().setEnabled(false);
        chartBarDialog.getDescription().setEnabled(false);

        chartBarDialog.setExtraOffsets(0f, 0f, 10f, 0f);
        XAxis xAxis = chartBarDialog.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setLabelRotationAngle(-45);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightAxis = chartBarDialog.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = chartBarDialog.getAxisLeft();
        leftAxis.setSpaceTop(0f);
        leftAxis.setDrawGridLines(false);
        // Shows at most 24 units of the left axis at once, which matches the hours in one day.
        chartBarDialog.setVisibleYRangeMaximum(24f, YAxis.AxisDependency.LEFT);
        chartBarDialog.getLegend().setEnabled(false);

        leftAxis.setTextColor(Color.WHITE);
        chartBarDialog.getXAxis().setTextColor(Color.WHITE);

        // setting data
        ArrayList dataSets = new ArrayList<>();

        // Measured bars are drawn in orange with white value labels.
        if(actual!=null){

            BarDataSet set1 = new BarDataSet(actual, "Data Set");
            set1.setColor(Color.parseColor("#EF6537"));
            set1.setDrawValues(true);
            set1.setValueTextColor(Color.WHITE);


            // The value labels of the measured bars go through yAxisValueFormatter.
            set1.setValueFormatter(new yAxisValueFormatter(chartBarDialog));

            dataSets.add(set1);
        }

        // Predicted bars are drawn in light grey with a thin border of the same colour, and their
        // values are not labelled.
        if(prdiction!=null){

            BarDataSet   set2 = new BarDataSet(prdiction, "Data Set");
            set2.setColor(Color.parseColor("#F0F0F0"));
            set2.setBarBorderColor(Color.parseColor("#F0F0F0"));
            set2.setBarBorderWidth(0.9f);
            set2.setDrawValues(false);

            set2.setValueTextColor(Color.WHITE);
            dataSets.add(set2);
            // The label takes the first predicted entry's height. If that day's interval was -1,
            // the label shows 0.0.
            if(set2.getValues().size()>0){
                txt_powecutToady.setText("Predicted power cut today = "+set2.getValues().get(0).getY()+" Hrs");

            }



        }

        // Both sets share one x range. Because each index holds a bar in only one set, the bars
        // sit side by side without grouping.
        BarData data = new BarData(dataSets);
        // The x-axis labels read timesInterval by bar index.
        final DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter( chartBarDialog);
        xAxis.setDrawGridLines(false);
        // Seven axis labels are requested, and with -45° rotation and bottom placement they fit
        // under the bars.
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);

        // A width of 0.8 leaves a 0.2 gap between neighbouring x positions.
        data.setBarWidth(0.8f);
        chartBarDialog.setData(data);
        chartBarDialog.setFitBars(false);
        chartBarDialog.invalidate();

    }
    /**
     * Value formatter for the measured bars. It keeps the chart and a DecimalFormat with the
     * pattern "##,##,#.0".
     */
    public class yAxisValueFormatter extends ValueFormatter {

        private final Chart<?> chart;
        private DecimalFormat mFormat;

        public yAxisValueFormatter(Chart<?> chart) {
            this.chart = chart;
            mFormat = new DecimalFormat("##,##,#.0");
        }
    }


    /**
     * Ends the session by blanking the stored token and email, so any later preference read of
     * Access_token returns "". It then opens Login and finishes the host activity, so Back does
     * not return here.
     */
    public void showLogoutDialog() {


        CustomPreference.writeString(getContext(), "Access_token", "");
        CustomPreference.writeString(getContext(), "email", "");

        // Login is started before finish so that the new screen is already launched when this
        // activity closes.
        startActivity(new Intent(getContext(), Login.class));
        getActivity().finish();

    }


}
