/*
 * Drives a solar inverter dashboard screen. It loads the device record, then weather when
 * coordinates exist, then the power and savings figures, and separately fetches a bar chart for
 * the period picked in a spinner. The device response must come before the power request, because
 * it sets the unit rate sent in that request and the capacity used to colour present power. One
 * progress dialog, the token and the serial number are shared across all requests, and a
 * one-minute handler tick keeps the clock current and periodically repeats the device chain.
 * Dialogs let the user change the unit rate or capacity, and a successful change reloads the
 * device data.
 */
package com.garbelor.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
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
 * The class-level onClick is empty; every click is handled by the per-view listeners set in
 * onViewCreated.
 */
public class SofarMainFragment extends Fragment implements View.OnClickListener
{
	private static final int REQUEST_LOCATION = 1;
	RelativeLayout graphCategory;
	private Context context;
	private final String TAG = this.getClass().getSimpleName();
	TextView presentPower, energyTillDate, currentDate, currentTime, txtWeather,
			txtWeatherData, txtXaxis, txtYaxis, txtCapacity, inverterNum, status, tree, co2, txtChangeRate,
			txtLblThisMonth, txtThisMonth, txtSavings, txtLblTotal, txtlblPresentPower, txt_rmsNumber,
			txtLblTillDate, txtalertstatus, txtLastSync, car, totalEnergy, txtUnitRate;
	ImageView imgSun, imgInfoPerformance, imgInfo;
	BarChart chartBar, chartBarDialog;
	Spinner spinGraphType;
	LocationManager locationManager;
	String alertStatus, prodCategory;

	private String graphType;
	ArrayList<String> strDay = new ArrayList<String>();
	ArrayList<String> strData = new ArrayList<String>();
	private Boolean isFirstTime;
	/**
	 * One dialog serves the device, weather, power, chart and change requests, so whichever
	 * callback dismisses it first hides it for all requests still in flight.
	 */
	private ProgressDialog dialog;
	private SwipeRefreshLayout swipeView;
	/**
	 * Bar labels, kept index-aligned with actual so that bar i is labelled by
	 * timesInterval.get(i).
	 */
	ArrayList<String> timesInterval;
	ArrayList<BarEntry> actual;
	ArrayList<BarEntry> prdiction;
	/**
	 * Held in a field so run() can re-post itself and onPause can remove exactly this callback.
	 */
	Runnable runnable;
	Handler handler;
	private String deviceSerialNo;
	/**
	 * Tick period in milliseconds, one minute.
	 */
	int delay = 60000;
	/**
	 * Counts ticks between device reloads; it is not reset on pause, so the count carries over
	 * between resumes.
	 */
	int delayCount = 0;
	/**
	 * Written by the device response, then by the price in the power response, and locally after
	 * an accepted rate change; sent as text in the device and power requests.
	 */
	double unitRate;
	/**
	 * Installed capacity in kWp, set to 0.0 when the server sends none; it is the divisor in the
	 * present-power colour percentage.
	 */
	double capacity;
	/**
	 * Read from the "Access_token" preference in onViewCreated and passed with every API call.
	 */
	String token = "";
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
	String inverterStatus;
	String invSerialNo = "";
	/**
	 * Shown in brackets after the last-sync time; it is replaced on each successful power
	 * response.
	 */
	String sync_status = "Offline";
	String latitude;
	String longitude;
	private String graphUnit = "";
	private int stationId;

	/**
	 * Handler() binds to the looper of the thread that constructs the fragment, which is where the
	 * tick runnable runs.
	 */
	public SofarMainFragment() {
		// Required empty public constructor
		handler = new Handler();
	}

	@Override
	public void onClick(View v)
	{

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		isFirstTime = true;
		return inflater.inflate(R.layout.solar_dashboard, container, false);
	}

	@Override
	public void onResume()
	{
		// The runnable is assigned inside the call so that the field already holds it when run()
		// posts it again.
		handler.postDelayed(runnable = new Runnable() {
			@Override
			public void run() {
				// Unlike the first fill in onViewCreated, the tick writes the date without the day
				// name.
				currentDate.setText(Utils.getCurrentFormattedDate());
				currentTime.setText(Utils.getCurrentTime());
				// The returned string is not used here, so the sun or moon icon is chosen only in
				// onViewCreated.
				Utils.getCurrentHour();
				try {
					// Re-read each tick so later requests follow a changed product number. Any
					// exception is swallowed so the timer keeps running.
					setDeviceSerialNo(CustomPreference.readString(getActivity(), "prod_no", ""));
				} catch (Exception e) {
				}
				// Device data is reloaded on every 14th tick
				if (delayCount == 14) {
					reloadWifiDeviceData();
					// Trace: the counter starts at 0 and is checked before it is incremented, so
					// the first reload happens on tick 15. Each later reload comes 14 ticks after
					// the one before, since the reset is followed straight away by an increment to
					// 1.
					delayCount = 0;
				}
				delayCount++;
				// Without this re-post the tick would fire once and stop.
				handler.postDelayed(runnable, delay);
			}
		}, delay);

		super.onResume();
	}

	@Override
	public void onPause()
	{
		// The tick stops while the screen is away; onResume posts it again.
		handler.removeCallbacks(runnable);
		super.onPause();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{

		super.onViewCreated(view, savedInstanceState);

		// Every request method uses this dialog, so none may run before onViewCreated.
		dialog = new ProgressDialog(getActivity());
		chartBar = (BarChart) view.findViewById(R.id.chartBar);
		swipeView = (SwipeRefreshLayout) view.findViewById(R.id.swipe_view);
		inverterNum = (TextView) view.findViewById(R.id.txt_inverterNo);
		status = (TextView) view.findViewById(R.id.txt_status);
		presentPower = (TextView) view.findViewById(R.id.presentPower);
		txtlblPresentPower = (TextView) view.findViewById(R.id.txt_lbl_present_power);
		txtLblTillDate = (TextView) view.findViewById(R.id.txt_lbl_energy_till_date);
		txtLblTotal = (TextView) view.findViewById(R.id.txt_lbl_total_energy);
		tree = (TextView) view.findViewById(R.id.tree);
		co2 = (TextView) view.findViewById(R.id.carbon);
		imgInfo = (ImageView) view.findViewById(R.id.img_info);
		imgInfoPerformance = (ImageView) view.findViewById(R.id.img_infoPerformance);
		txtChangeRate = (TextView) view.findViewById(R.id.txt_changeRate);
		txtLastSync = (TextView) view.findViewById(R.id.txt_lastsync);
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

		currentDate.setText(Utils.getCurrentFormattedDate() + " , " + Utils.getCurrentDay());
		currentTime.setText(Utils.getCurrentTime());
		// Utils decides day or night; if the string contains neither "sun" nor "moon", the icon
		// stays as laid out until a weather icon replaces it.
		String time = Utils.getCurrentHour();
		if (time.contains("sun")) {
			imgSun.setImageDrawable(getResources().getDrawable(R.drawable.sun));
		} else if (time.contains("moon")) {
			imgSun.setImageDrawable(getResources().getDrawable(R.drawable.moon));
		}

		token = CustomPreference.readString(getActivity(), "Access_token", "");
		// The serial number is later refreshed from the same preference on each tick.
		deviceSerialNo = CustomPreference.readString(getActivity(), "prod_no", "");
		Log.e("cdd", "device12131" + deviceSerialNo);
		// Reads the optional fragment arguments before any request starts.
		getData();

		try {

			// Starts the chain: device data, then optional weather, then inverter power.
			getWifiDeviceData();

		} catch (Exception e) {
		}

		swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {

				try {

					// The spinner is cleared only by a successful device or chart response; on
					// failure it keeps spinning.
					reloadWifiDeviceData();

				} catch (Exception e) {
				}
			}
		});

		spinGraphType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// The spinner label is stored first so that the branches below can compare it;
				// labels matching no branch are sent to the server unchanged.
				setGraphType(parent.getItemAtPosition(position).toString());

				if (getGraphType().equalsIgnoreCase("monthly")) {
					txtXaxis.setText("X axis : Week");
					txtYaxis.setText("Y axis : Energy generated (In kWh)");
					setGraphType("monthly");
				} else if (getGraphType().equalsIgnoreCase("yearly")) {
					txtXaxis.setText("X axis : Month");
					txtYaxis.setText("Y axis : Energy generated (In kWh)");
					setGraphType("yearly");
				} else if (getGraphType().equalsIgnoreCase("lifetime")) {
					txtXaxis.setText("X axis : Year");
					txtYaxis.setText("Y axis : Total Energy generated (In MWh)");
					// The "lifetime" label maps to the server's "total" type, which
					// getPowerCutData checks for MWh scaling.
					setGraphType("total");
				} else if (getGraphType().equalsIgnoreCase("weekly")) {
					txtXaxis.setText("X axis : Date");
					txtYaxis.setText("Y axis : Energy generated (In kWh)");
					setGraphType("weekly");
				}
				// Every selection, including a reselection the spinner reports, fetches the chart
				// again.
				reloadPowerCutData();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				// Falls back to the first spinner entry as the stored type, without fetching.
				setGraphType(parent.getItemAtPosition(0).toString());

			}
		});

		imgInfoPerformance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfoDialog();
			}
		});

		imgInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfoDialog();
			}
		});

		txtChangeRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeUnitRateDialog();
			}
		});

		// Both the product-number text and the capacity text open the capacity dialog.
		txt_rmsNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeCapacityDialog();
			}
		});

		txtCapacity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeCapacityDialog();
			}
		});
	}

	/**
	 * Maps a bar's x value to its label in timesInterval. The float is truncated, so 2.7 gives
	 * index 2, and an index at or past the list size gives a single space.
	 */
	public class DayAxisValueFormatter extends ValueFormatter {

		private final BarLineChartBase<?> chart;

		public DayAxisValueFormatter(BarLineChartBase<?> chart) {
			this.chart = chart;
		}

		@Override
		public String getFormattedValue(float value) {
			// The loop returns or exits on its first pass. With an empty list it does not run at
			// all and the method returns a space.
			for (int i = 0; i < timesInterval.size(); i++) {

				Log.e("cbzkjcbzxbzv", "timesInterval" + timesInterval.size());
				if ((int) value < timesInterval.size()) {
					return timesInterval.get((int) value);
				}
			}
			return " ";
		}
	}

	/**
	 * Rebuilds the chart from the fields that getPowerCutData has just filled; it is called only
	 * from there, after actual has been created.
	 */
	void barGraph() {

		chartBar.getDescription().setEnabled(false);
		// Values are drawn above bars only while at most 240 are visible.
		chartBar.setMaxVisibleValueCount(240);
		chartBar.setScaleEnabled(false);
		chartBar.setDoubleTapToZoomEnabled(false);
		chartBar.setPinchZoom(false);
		chartBar.getLegend().setEnabled(false);
		chartBar.getDescription().setEnabled(false);
		chartBar.setExtraOffsets(0, 0, 0, 10);

		XAxis xAxis = chartBar.getXAxis();
		xAxis.setDrawGridLines(true);
		xAxis.setLabelRotationAngle(-45);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

		YAxis rightAxis = chartBar.getAxisRight();

		// With the right axis hidden and the left axis labels off, bar heights are read only from
		// the value text drawn on each bar.
		rightAxis.setEnabled(false);

		rightAxis.setAxisMinimum(0);
		chartBar.getAxisLeft().setSpaceTop(0);
		chartBar.getAxisLeft().setDrawLabels(false);
		// Anchoring at zero keeps bars for -1 readings, which are stored as 0, at the baseline.
		chartBar.getAxisLeft().setAxisMinimum(0f);
		chartBar.getLegend().setEnabled(false);
		chartBar.getAxisLeft().setTextColor(Color.WHITE);
		chartBar.getXAxis().setTextColor(Color.WHITE);

		List<IBarDataSet> dataSets = new ArrayList<>();
		if (actual != null) {
			BarDataSet actualDataSet = new BarDataSet(actual, "Data Set");
			actualDataSet.setColor(Color.parseColor("#EF6537"));
			actualDataSet.setDrawValues(true);
			actualDataSet.setValueTextColor(Color.WHITE);
			dataSets.add(actualDataSet);
		}

		BarData data = new BarData(dataSets);

		final DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chartBar);

		// X labels are turned off, so the formatter set below takes effect only if labels are
		// enabled again.
		xAxis.setDrawLabels(false);
		Log.e("cbzkjcbzxbzv", "czxczxcnzc" + xAxis.getAxisMinimum());
		xAxis.setValueFormatter(xAxisFormatter);

		// The width is in x units, so 0.8 leaves a 0.2 gap between bars at consecutive integer
		// indices.
		data.setBarWidth(.8f);
		// Asks for one label per bar, though the axis library may still reduce the count to fit.
		xAxis.setLabelCount(actual.size());
		chartBar.setData(data);
		chartBar.setFitBars(false);
		chartBar.invalidate();
	}

	/**
	 * Fetches current weather for the plant's coordinates, then chains to the inverter power
	 * request, whether the weather arrives or not. Once the user has left, the chain ends here.
	 */
	private void getWeatherData(double latitude, double longitude) {

		// The request carries the coordinates; the response gives the condition text, the Celsius
		// temperature and an icon address.
		Call<WeatherDataResponse> myCall = SolarAPIExecutor.getApiService().getWeatherData("YOUR_WEATHER_API_TOKEN", new WeatherDataRequest(latitude, longitude));
		myCall.enqueue(new Callback<WeatherDataResponse>() {
			@Override
			public void onFailure(Call<WeatherDataResponse> call, Throwable t) {
				// After the fragment detaches there is no activity to show the alert in, so the
				// chain stops before the power request.
				if (getActivity() == null) return;

				reloadWifiInverterPower();
				Utils.showDefaultAlert(getActivity(), "Server not responding");
			}

			@Override
			public void onResponse(Call<WeatherDataResponse> call, Response<WeatherDataResponse> response) {
				if (getActivity() == null) return;

				if (response.body() != null) {

					if (response.body().getSuccess()) {
						WeatherDataResponse response1 = response.body();

						String weatherdata = response1.getWeatherdata().getCurrent().getCondition().getText();
						// The temperature is truncated toward zero, so 28.9 shows as 28°C.
						int temp = (int) response1.getWeatherdata().getCurrent().getTempC();
						String iconImg = response1.getIconImg();

						Log.e("solar data", "weather" + temp);

						txtWeather.setText(String.valueOf(temp) + "\u00b0C");
						txtWeatherData.setText(weatherdata);
						try {
							// Glide throws when the activity is destroyed; the exception is
							// swallowed so the power request below still runs.
							Glide.with(getActivity()).load(iconImg).into(imgSun);
						} catch (Exception e) {

						}
					}

				}

				// Weather is optional: a null body or success false still falls through to the
				// power request so the dashboard loads.
				reloadWifiInverterPower();
			}
		});

	}

	/**
	 * Shows the dialog, then requests the device record with the current unit rate and serial
	 * number. On success it fills the capacity and serial fields and hands off to weather or power
	 * without dismissing the dialog.
	 */
	private void getWifiDeviceData() {

		try {
			dialog.setMessage("Please Wait..");
			dialog.show();
			dialog.setCancelable(false);
		} catch (Exception e) {
		}
		// Only the last two request slots are filled here; the power request fills the first two
		// instead.
		APIExecutor.getApiService().getWifiDevice(token, new WifiDeviceRequest("", "", String.valueOf(unitRate), deviceSerialNo)).enqueue(new Callback<WifiDeviceResponse>() {
			@Override
			public void onFailure(Call<WifiDeviceResponse> call, Throwable t) {
				try {
					dialog.dismiss();
					Utils.showDefaultAlert(getActivity(), "Server not responding");
				} catch (Exception e) {

				}
			}

			@Override
			public void onResponse(Call<WifiDeviceResponse> call, Response<WifiDeviceResponse> response) {
				if (response.body() != null) {
					// A non-2xx response returns here without dismissing the dialog or clearing
					// the refresh spinner.
					if (response.isSuccessful()) {

						try {
							swipeView.setRefreshing(false);
							WifiDeviceResponse response1 = response.body();
							// Overwritten again by the power response's price once that arrives.
							unitRate = response1.getData().getGivenPrice();
							invSerialNo = response1.getData().getInvSerialNo();
							if (response1.getData().getCapacity() != null) {
								// A capacity string that is not a number throws here; the catch
								// falls through to the dismiss below, and no follow-up request is
								// made.
								capacity = Double.valueOf(response1.getData().getCapacity());
							} else {
								capacity = 0.0;
							}
							txtCapacity.setText(String.valueOf(capacity) + "kWp");
							txt_rmsNumber.setText(response1.getData().getProductNo());

							String lat = response1.getData().getLatitude();
							String lng = response1.getData().getLongitude();
							inverterNum.setText(invSerialNo);
							// The progress dialog stays up until the follow-up request finishes
							if (lat == null || lat.isEmpty() || lng == null || lng.isEmpty()) {
								reloadWifiInverterPower();
							} else {
								// The coordinates come straight from the server strings; a value
								// that is not a number ends in the same catch and dismiss.
								double latitude = Double.valueOf(response1.getData().getLatitude());
								double longitude = Double.valueOf(response1.getData().getLongitude());
								loadWeatherData(latitude, longitude);
							}
							// This return skips the dismiss below, because the dialog is handed on
							// to the weather or power callback.
							return;

						} catch (Exception e) {

						}
					} else {
						return;
					}
				}

				// Reached for a null body or a caught exception; the dialog closes and the screen
				// keeps its previous values.
				dialog.dismiss();
			}
		});
	}

	/**
	 * Converts a server ISO timestamp to "dd MMM yyyy HH:mm" in the device zone. A parse failure
	 * leaves date null, and format then throws; a null input throws from parse. Either way the
	 * exception reaches the caller's catch and the last-sync text stays as it was.
	 */
	private String formatDate(String inputDate) {
		Log.e(TAG, "format date1" + inputDate);
		DateFormat formatter1 = new SimpleDateFormat("dd MMM yyyy HH:mm");
		// The trailing Z marks UTC, so the timestamp is read in UTC and shown in the device's
		// default time zone.
		DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		formatter2.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date date = null;
		try {
			date = formatter2.parse(inputDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formatter1.format(date);
	}

	/**
	 * The field is prefilled before the watcher is attached, so the prefilled rate is not checked
	 * until the user edits it.
	 */
	public void changeUnitRateDialog() {
		final Dialog dialoglog = new Dialog(getActivity());
		dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialoglog.setContentView(R.layout.solar_change_rate_dialog);
		dialoglog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		final Button ok_button = (Button) dialoglog.findViewById(R.id.ok_btn);
		final EditText edtRate = (EditText) dialoglog.findViewById(R.id.edt_change);
		edtRate.setText(String.valueOf(unitRate));
		dialoglog.show();

		edtRate.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!String.valueOf(s).isEmpty()) {
					try {
						// Edits from 1 to 99.99 enable OK. Trace: "0.5" and "120" disable it,
						// while "12.5" enables it.
						if ((Double.parseDouble(String.valueOf(s)) < 1) || (Double.parseDouble(String.valueOf(s)) > 99.99)) {
							Toast.makeText(getActivity(), "Allowed unit rate range is between 1 and 99, up to 2 decimal points.", Toast.LENGTH_SHORT).show();
							ok_button.setEnabled(false);
						} else {
							ok_button.setEnabled(true);
						}
					} catch (Exception ex) {
						Toast.makeText(getActivity(), "Allowed unit rate range is between 1 and 99, up to 2 decimal points.", Toast.LENGTH_SHORT).show();
						ok_button.setEnabled(false);
					}

				} else {
					// Clearing the field also disables OK and shows the range toast.
					Toast.makeText(getActivity(), "Allowed unit rate range is between 1 and 99, up to 2 decimal points.", Toast.LENGTH_SHORT).show();
					ok_button.setEnabled(false);
				}
			}
		});

		ok_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the check, so a rejected value only leaves a toast and
				// the dialog is gone.
				dialoglog.dismiss();
				if (edtRate.getText().toString() != null && !edtRate.getText().toString().isEmpty()) {
					// This check accepts anything above 0 and below 100, which covers an unedited
					// prefilled value such as 0.5 that the watcher never saw.
					if (Double.valueOf(edtRate.getText().toString()) > 0 && Double.valueOf(edtRate.getText().toString()) < 100) {
						requestUnitRateChange(edtRate.getText().toString());
					} else {
						Toast.makeText(getActivity(), "Allowed unit rate range is between 1 and 99, up to 2 decimal points.", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * Reuses the rate dialog layout, retitles its prompt for capacity and hides the currency
	 * label.
	 */
	public void changeCapacityDialog() {
		final Dialog dialoglog = new Dialog(getActivity());
		dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialoglog.setContentView(R.layout.solar_change_rate_dialog);
		dialoglog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		TextView view = (TextView) dialoglog.findViewById(R.id.txt_system_capacity);
		final Button ok_button = (Button) dialoglog.findViewById(R.id.ok_btn);
		final EditText edtRate = (EditText) dialoglog.findViewById(R.id.edt_change);
		TextView tvrupees = (TextView) dialoglog.findViewById(R.id.tvrupees);
		view.setText("Please enter system capacity");
		edtRate.setText(String.valueOf(capacity));
		tvrupees.setVisibility(View.INVISIBLE);
		dialoglog.show();

		edtRate.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!String.valueOf(s).isEmpty()) {
					try {
						// Edits from 1 to 99999999.99 enable OK; empty or non-numeric text
						// disables it.
						if ((Double.parseDouble(String.valueOf(s)) < 1) || (Double.parseDouble(String.valueOf(s)) > 99999999.99)) {
							Toast.makeText(getActivity(), "Allowed plant capacity", Toast.LENGTH_SHORT).show();
							ok_button.setEnabled(false);
						} else {
							ok_button.setEnabled(true);
						}
					} catch (Exception ex) {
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
				if (edtRate.getText().toString() != null && !edtRate.getText().toString().isEmpty()) {
					// Only values above 0 and up to the watcher's 99999999.99 are sent. Others show the
					// toast after the dialog has closed.
					if (Double.valueOf(edtRate.getText().toString()) > 0 && Double.valueOf(edtRate.getText().toString()) <= 99999999.99) {
						requestCapacityChange(edtRate.getText().toString());
					} else {
						Toast.makeText(getActivity(), "Allowed plant capacity range is between 1 and 99999999.99, up to 2 decimal points.", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * Without arguments, alertStatus and prodCategory stay null.
	 */
	public void getData() {
		if (getArguments() != null) {
			alertStatus = getArguments().getString("alertStatus");
			prodCategory = getArguments().getString("category");
		}
	}

	/**
	 * A static help dialog whose only action is to close itself.
	 */
	public void showInfoDialog() {
		final Dialog dialoglog = new Dialog(getActivity());
		dialoglog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialoglog.setContentView(R.layout.solar_info_dialog);
		dialoglog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialoglog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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
	 * Sends the capacity in the request's third slot with the rate slot empty. On an accepted
	 * change it reloads device data, which is where the new capacity is read back.
	 */
	private void changeCapacity(String capacity) {
		dialog.setMessage("Please Wait..");
		dialog.show();
		dialog.setCancelable(false);
		APIExecutor.getApiService().changeCapacitySofar(token, new ChangeUnitRateSofarRequest(deviceSerialNo, "", capacity)).enqueue(new Callback<ChangeUnitrateResponse>() {
			@Override
			public void onFailure(Call<ChangeUnitrateResponse> call, Throwable t) {
				if (getActivity() == null) return;
				dialog.dismiss();
				Utils.showDefaultAlert(getActivity(), "Server not responding");
			}

			@Override
			public void onResponse(Call<ChangeUnitrateResponse> call, Response<ChangeUnitrateResponse> response) {
				if (getActivity() == null) return;
				dialog.dismiss();
				// A null body closes the dialog with no toast and no reload.
				if (response.body() == null) {
					return;
				}

				if (response.body().getStatus()) {
					reloadWifiDeviceData();
				}
				// The server's info text is shown whether or not the change was accepted.
				Toast.makeText(getActivity(), response.body().getInfo(),
						Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Sends the rate in the second slot with the capacity slot empty; on acceptance the new rate
	 * is applied locally before device data is reloaded.
	 */
	private void changeUnitRate(String rate) {
		dialog.setMessage("Please Wait..");
		dialog.show();
		dialog.setCancelable(false);
		APIExecutor.getApiService().changeUnitRateSofar(token, new ChangeUnitRateSofarRequest(deviceSerialNo, rate, "")).enqueue(new Callback<ChangeUnitrateResponse>() {
			@Override
			public void onFailure(Call<ChangeUnitrateResponse> call, Throwable t) {
				if (getActivity() == null) return;
				dialog.dismiss();
				Utils.showDefaultAlert(getActivity(), "Server not responding");
			}

			@Override
			public void onResponse(Call<ChangeUnitrateResponse> call, Response<ChangeUnitrateResponse> response) {
				if (getActivity() == null) return;
				dialog.dismiss();
				if (response.body() == null) {
					return;
				}

				if (response.body().getStatus()) {
					// The rate was range-checked as a number by the OK handler, so parsing it here
					// does not fail.
					unitRate = Double.valueOf(rate);
					reloadWifiDeviceData();
				}
				Toast.makeText(getActivity(), response.body().getInfo(),
						Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * The last step of the device chain. It reads the user id and product number from preferences,
	 * fills the power, energy, savings and status views, and closes the shared dialog.
	 */
	private void getWifiInverterPower() {

		String userId = CustomPreference.readString(getActivity(), "prod_user_id", "");
		String productNo = CustomPreference.readString(getActivity(), "prod_no", "");
		APIExecutor.getApiService().getWifiInverterPower(token, new WifiDeviceRequest(productNo, userId, String.valueOf(unitRate), "")).enqueue(new Callback<WifiInverterPowerResponse>() {
			@Override
			public void onFailure(Call<WifiInverterPowerResponse> call, Throwable t) {
				if (getActivity() == null) return;
				dialog.dismiss();
				Utils.showDefaultAlert(getActivity(), "Server not responding");
			}

			@Override
			public void onResponse(Call<WifiInverterPowerResponse> call, Response<WifiInverterPowerResponse> response) {
				if (getActivity() == null) return;
				// Closing the dialog here ends the progress display started by getWifiDeviceData.
				dialog.dismiss();
				if (response.body() != null) {
					WifiInverterPowerResponse response1 = response.body();
					if (response.body().getSuccess()) {

						// Each entry may carry any of the four blocks. When several entries carry
						// the same block, the later entry's values replace the earlier ones.
						for (int i = 0; i < response1.getData().getPowerdata().size(); i++) {
							if (response1.getData().getPowerdata().get(i).getThisMonth() != null) {
								lblThisMonth = response1.getData().getPowerdata().get(i).getThisMonth().getLabel();
								if (lblThisMonth != null && !lblThisMonth.isEmpty())
									txtLblThisMonth.setText(lblThisMonth);
								thisMonth = String.valueOf(response1.getData().getPowerdata().get(i).getThisMonth().getPower());
								if (thisMonth != null && !thisMonth.isEmpty())
									txtThisMonth.setText(thisMonth + "  " + response1.getData().getPowerdata().get(i).getThisMonth().getUnit());
							}

							if (response1.getData().getPowerdata().get(i).getPresentPower() != null) {
								lblPresentP = response1.getData().getPowerdata().get(i).getPresentPower().getLabel();
								if (lblPresentP != null && !lblPresentP.isEmpty())
									txtlblPresentPower.setText(lblPresentP + " : ");
								presentP = String.valueOf(response1.getData().getPowerdata().get(i).getPresentPower().getPower());
								if (presentP != null && !presentP.isEmpty())
									presentPower.setText(presentP + " " + response1.getData().getPowerdata().get(i).getPresentPower().getUnit());
							}

							if (response1.getData().getPowerdata().get(i).getTotalEnergy() != null) {
								lblToday = response1.getData().getPowerdata().get(i).getTotalEnergy().getLabel();
								if (lblToday != null && !lblToday.isEmpty())
									txtLblTotal.setText(lblToday + " : ");
								today = String.valueOf(response1.getData().getPowerdata().get(i).getTotalEnergy().getPower());
								if (today != null && !today.isEmpty())
									txtLblTotal.setText(lblToday + " : " + today + " " + response1.getData().getPowerdata().get(i).getTotalEnergy().getUnit());
							}

							if (response1.getData().getPowerdata().get(i).getOverallEnergy() != null) {
								lblTillDate = response1.getData().getPowerdata().get(i).getOverallEnergy().getLabel();
								if (lblTillDate != null && !lblTillDate.isEmpty())
									txtLblTillDate.setText(lblTillDate);
								tillDate = String.valueOf(response1.getData().getPowerdata().get(i).getOverallEnergy().getPower());
								if (tillDate != null && !tillDate.isEmpty()) {
									energyTillDate.setText(tillDate + " " + response1.getData().getPowerdata().get(i).getOverallEnergy().getUnit());
									// The overall-energy unit is kept as graphUnit.
									setGraphUnit(response1.getData().getPowerdata().get(i).getOverallEnergy().getUnit());
								}
							}
						}

						if (response1.getData().isConnected) {
							sync_status = "Online";
						} else {
							sync_status = "Offline";
						}

						try {
							// Any exception from formatting is swallowed, so the last-sync line
							// simply stays as it was.
							String syncedDate = formatDate(response1.getData().updatedDate);
							if (syncedDate != null) {
								txtLastSync.setText("Last sync : " + syncedDate + "  " + "(" + sync_status + ")");
							}
						} catch (Exception e) {
						}

						// Only the first savings entry is read; an empty list throws here, leaving
						// the views below unchanged for this response.
						lbltree = String.valueOf(response1.getData().getSavings().get(0).getTrees());
						if (lbltree != null && !lbltree.isEmpty())
							tree.setText(lbltree + " Trees saved");
						lblCo2 = String.valueOf(response1.getData().getSavings().get(0).getCo2());
						if (lblCo2 != null && !lblCo2.isEmpty())
							co2.setText("Reduced by " + lblCo2 + " Tons");

						moneySaved = String.valueOf(response1.getData().getTotalSaved().get(0).getMoneysaved());
						if (moneySaved != null && !moneySaved.isEmpty())
							txtSavings.setText("\u20b9 " + moneySaved);

						// Replaces the rate from the device response with the price the power
						// figures were computed with.
						unitRate = Double.valueOf(response1.getData().getTotalSaved().get(0).getPrice());
						inverterStatus = response1.getData().getDevicestatus().get(0).getStatus();
						status.setText(inverterStatus);

						// Colour the present power by its share of the installed capacity
						if (presentP != null && !presentP.isEmpty()) {
							// Worked example: present power 3.5 with capacity 5 gives 70, which is
							// not above 70, so the text turns yellow. With capacity 0 the result
							// is infinity, which is green, or NaN when power is also 0, which
							// matches no branch.
							Double percent = (Double.valueOf(presentP) * 100) / capacity;
							Log.e(TAG, "preeeee" + percent);
							if (percent > 70) {
								presentPower.setTextColor(getResources().getColor(R.color.colorGreen));
							} else if (percent > 40) {
								presentPower.setTextColor(getResources().getColor(R.color.coloryellow));
							} else if (percent < 40) {
								// Exactly 40 matches none of the branches, so the text keeps its
								// previous colour.
								presentPower.setTextColor(getResources().getColor(R.color.color_red));
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Fetches chart data for the stored graph type and rebuilds the bar entries and labels. For
	 * the "total" type the whole chart switches to MWh when any kWh value exceeds 1000.
	 */
	private void getPowerCutData()
	{
		dialog.setMessage("Please Wait..");
		dialog.show();
		dialog.setCancelable(false);

		String userId = CustomPreference.readString(getActivity(), "prod_user_id", "");
		String productNo = CustomPreference.readString(getActivity(), "prod_no", "");
		APIExecutor.getApiService().getSofarPowerChartData(token, new SolarInverterDetails(userId, productNo, graphType)).enqueue(new Callback<SolarInverterChartData>() {
			@Override
			public void onFailure(Call<SolarInverterChartData> call, Throwable t) {
				// A failure only closes the dialog; the chart keeps its previous data.
				dialog.dismiss();
			}

			@Override
			public void onResponse(Call<SolarInverterChartData> call, Response<SolarInverterChartData> response) {
				dialog.dismiss();

				if (response.body() != null) {
					SolarInverterChartData response1 = response.body();

					System.out.println("API url ---" + response1.getMessage());
					// A response with no message leaves the chart and its fields untouched.
					if (response1.getMessage() != null) {

						// Fresh lists replace the old ones, so the formatter always reads the
						// labels of the chart last built.
						actual = new ArrayList<>();
						prdiction = new ArrayList<>();
						timesInterval = new ArrayList<>();

						if (response1.getSuccess()) {

							swipeView.setRefreshing(false);

							List<CharDataEntity> charDataList = response1.getCharData();
							actual.clear();
							prdiction.clear();
							timesInterval.clear();
							boolean unitMwh = false;

							if (charDataList != null) {

								// Lifetime values above 1000 kWh are shown in MWh
								if (getGraphType().equalsIgnoreCase("total")) {
									// This first pass only decides the unit, so one large value
									// rescales every bar, not just its own.
									for (int j = 0; j < charDataList.size(); j++) {
										float power = Float.parseFloat(String.valueOf(charDataList.get(j).getPower()));
										// Rounds to two decimals with a US-locale dot so
										// parseFloat can read it back. Trace: 1234.567 becomes
										// "1234.57", which is above 1000 in kWh and so sets
										// unitMwh.
										float p = Float.parseFloat(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(power));
										if (p > 1000.0 && charDataList.get(j).getUnit().equalsIgnoreCase("kWh")) {
											unitMwh = true;
										}
									}

								}

								for (int i = 0; i < charDataList.size(); i++) {
									Log.e("power", "power" + Float.parseFloat(String.valueOf(charDataList.get(i).getPower())));

									// A power of -1 marks a slot without a reading. It still takes
									// bar index i and its label but is drawn at height 0.
									if (charDataList.get(i).getPower() == -1) {
										actual.add(new BarEntry(i, 0));
										timesInterval.add(charDataList.get(i).getDay());
									} else {
										float power = Float.parseFloat(String.valueOf(charDataList.get(i).getPower()));
										float p = Float.parseFloat(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(power));

										if (unitMwh) {
											// Trace: with unitMwh set, 1234.57 is drawn as 1.23457
											// and 250.0 as 0.25.
											p = p / 1000;
										}

										actual.add(new BarEntry(i, p));
										timesInterval.add(charDataList.get(i).getDay());
									}

								}

								// For the lifetime view the y-axis caption set by the spinner is
								// corrected to the unit actually used.
								if (getGraphType().equalsIgnoreCase("total")) {
									if (!unitMwh) {
										txtYaxis.setText("Y axis : Total Energy generated (In kWh)");
									} else {
										txtYaxis.setText("Y axis : Total Energy generated (In MWh)");
									}

								}

								barGraph();
							}
						}
					}

				}
			}
		});
	}

	/**
	 * Wrapper kept so that callers start the weather step through one name.
	 */
	private void loadWeatherData(double latitude, double longitude) {
		getWeatherData(latitude, longitude);
	}

	/**
	 * Used by the tick, the pull-to-refresh and both accepted change requests to rerun the device
	 * chain.
	 */
	private void reloadWifiDeviceData() {
		getWifiDeviceData();
	}

	/**
	 * Called from both weather callbacks and from the device response when there are no
	 * coordinates.
	 */
	private void reloadWifiInverterPower() {
		getWifiInverterPower();
	}

	/**
	 * Called on each spinner selection.
	 */
	private void reloadPowerCutData() {
		getPowerCutData();
	}

	/**
	 * Called by the capacity dialog once the value passes its bounds check.
	 */
	private void requestCapacityChange(String capacityNum) {
		changeCapacity(capacityNum);
	}

	/**
	 * Called by the rate dialog once the value passes its bounds check.
	 */
	private void requestUnitRateChange(String rate) {
		changeUnitRate(rate);
	}

	/**
	 * Holds the type sent to the chart endpoint; getPowerCutData also compares it with "total".
	 */
	private void setGraphType(String type) {
		graphType = type;
	}

	private String getGraphType() {
		return graphType;
	}

	/**
	 * Updated on every tick from the "prod_no" preference; the device and change requests send it.
	 */
	private void setDeviceSerialNo(String serialNo){
		deviceSerialNo = serialNo;
	}

	private void setGraphUnit(String unit){
		graphUnit = unit;
	}
}
