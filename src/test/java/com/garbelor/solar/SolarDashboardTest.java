/*
 * Exercises both solar dashboards as reached from the device list: SolarInverterMainFragment for
 * numeric plant numbers and SofarMainFragment for the SF- numbers used here. Each test registers a
 * plant on the server in TestServer, opens MainActivity, and reads figures, chart and dialogs
 * straight from the views. Requests the app sent are found in TestServer.API.received by path and
 * product number, and settle lets queued calls and their answers run. Tests that change the
 * default time zone or locale restore it in a finally block, since both are process-wide and would
 * leak into later tests.
 */
package com.garbelor.solar;

import static com.garbelor.TestServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.Login;
import com.garbelor.activity.MainActivity;
import com.garbelor.activity.ServiceActivity;
import com.garbelor.fragments.CreateServiceRequestFragment;
import com.garbelor.fragments.SofarMainFragment;
import com.garbelor.fragments.SolarInverterMainFragment;
import com.garbelor.products.Products;
import com.garbelor.stub.ApiServer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Solar dashboards reached as DeviceListActivity opens them: weather, figures, chart, unit rate, capacity. */
@RunWith(RobolectricTestRunner.class)
public class SolarDashboardTest {
  /**
   * Every plant is added under this account, so all of a test's plants appear in one owner's
   * device list.
   */
  static final String EMAIL = "solar@example.com";

  /**
   * A plant at Bengaluru registered through the app by its owner, named "Plant " + its number, online
   * and producing since the given days (the plant's own state, which no screen sets).
   */
  static JsonObject plant(String no, double capacity, int daysRunning) {
    return plant(no, capacity, daysRunning, "12.97");
  }

  /**
   * The owner signs in before each plant is added. Days running count today as the first day: 1
   * means created today, and 10 means created nine days ago.
   */
  static JsonObject plant(String no, double capacity, int daysRunning, String latitude) {
    Products.signIn(EMAIL, false);
    JsonObject p = Products.addPlant(no, "Plant " + no, String.valueOf(capacity), latitude, "77.59");
    // With is_connected true, the last sync line ends in "(Online)"; offlineInIndia sets it to
    // false.
    p.addProperty("is_connected", true);
    p.addProperty("created_on", LocalDate.now().minusDays(daysRunning - 1).toString());
    return p;
  }

  /** MainActivity as the owner opens the plant from the device list. */
  static MainActivity start(JsonObject p) {
    // Picks the plant by its list label, which plant() built as "Plant " plus its number.
    return Products.openFromList("Plant " + p.get("product_no").getAsString());
  }

  /** The same, with the screen's lifecycle in the test's hand (the owner switching away, leaving). */
  static ActivityController<MainActivity> open(JsonObject p) {
    // Returns the controller rather than the activity, so tests can pause, stop and destroy the
    // dashboard themselves.
    return Products.openControllerFromList(new Intent().putExtra("mainactivity", "login"), "Plant " + p.get("product_no").getAsString());
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  static List<Float> bars(Activity a) {
    List<Float> ys = new ArrayList<>();
    // Only the first data set is read. Its bars run from oldest to newest, so in the weekly chart
    // index 6 is today.
    BarDataSet set = (BarDataSet) ((BarChart) a.findViewById(R.id.chartBar)).getData().getDataSets().get(0);
    for (BarEntry e : set.getValues()) {
      ys.add(e.getY());
    }
    return ys;
  }

  /** The x-axis label under bar x. */
  static String label(Activity a, int x) {
    // Asks the x-axis formatter for bar x's text, which is the same text drawn under that bar.
    return ((BarChart) a.findViewById(R.id.chartBar)).getXAxis().getValueFormatter().getFormattedValue(x);
  }

  /** The weekly chart's label for the day this many days back. */
  static String day(int back) {
    LocalDate d = LocalDate.now().minusDays(back);
    // Gives the day of month padded to two digits and the short English month; for example, two
    // days back from 3 March gives "01 Mar".
    return String.format(Locale.US, "%02d %s", d.getDayOfMonth(), d.getMonth().getDisplayName(TextStyle.SHORT, Locale.US));
  }

  /** The requests that reached this path, with its product number. */
  static List<ApiServer.Request> sent(String path, String no) {
    List<ApiServer.Request> found = new ArrayList<>();
    // Iterates a copy of the received list, so requests recorded while the loop runs cannot
    // disturb it.
    for (ApiServer.Request r : new ArrayList<>(TestServer.API.received)) {
      // Matches the number anywhere in the body text, or as an exact form field value. The body
      // check is a substring match, so numbers contained in one another would match each other's
      // requests.
      if (r.path.equals(path) && (r.body.toString().contains(no) || r.fields.containsValue(no))) {
        found.add(r);
      }
    }
    return found;
  }

  /** The last request that reached this path, with its product number. */
  static ApiServer.Request last(String path, String no) {
    List<ApiServer.Request> found = sent(path, no);
    // Returns null when nothing matched, which tests use to assert that a request was never sent.
    return found.isEmpty() ? null : found.get(found.size() - 1);
  }

  static void idleMinutes(int minutes) {
    // Moves the main looper's clock forward so timers due within these minutes fire, then settles
    // the requests they start.
    ShadowLooper.idleMainLooper(minutes, TimeUnit.MINUTES);
    settle();
  }

  /** The top-left pixel of the weather icon, once Glide has loaded it. */
  static int iconPixel(Activity a) throws InterruptedException {
    // Glide decodes off the main thread, so this polls up to 50 times, idling the looper and
    // sleeping 100 ms each round (about five seconds in all). A pixel of 0 means not loaded yet,
    // and 0 is returned if the icon never loads.
    for (int k = 0; k < 50; k++) {
      ShadowLooper.idleMainLooper();
      Drawable d = ((ImageView) a.findViewById(R.id.img_sun)).getDrawable();
      if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(0, 0) != 0) {
        return ((BitmapDrawable) d).getBitmap().getPixel(0, 0);
      }
      Thread.sleep(100);
    }
    return 0;
  }

  static void pull(Activity a) {
    startPull(a);
    settle();
  }

  /** The plant goes offline and the owner pulls, the phone in India: its last sync is the stub's UTC stamp in India's time. */
  static void offlineInIndia(Activity a, JsonObject p) {
    // The change to the plant record only shows on the next load, which the pull triggers.
    p.addProperty("is_connected", false);
    TimeZone zone = TimeZone.getDefault();
    // The last sync text is formatted in the default zone, so India's zone is set for both the
    // pull and the expected string. The finally block restores the original zone for later tests.
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    try {
      pull(a);
      // updated_date is an ISO UTC instant; formatting it in the Kolkata zone gives the local
      // clock time the screen must show, followed by two spaces before "(Offline)".
      String synced = new SimpleDateFormat("dd MMM yyyy HH:mm").format(Date.from(Instant.parse(p.get("updated_date").getAsString())));
      assertEquals("Last sync : " + synced + "  (Offline)", text(a, R.id.txt_lastsync));
    } finally {
      TimeZone.setDefault(zone);
    }
  }

  /**
   * Calls the listener registered on the SwipeRefreshLayout, read from its private mListener
   * field, as a finished pull gesture would. It does not settle, so callers can act while the
   * reload's answers are still pending.
   */
  static void startPull(Activity a) {
    SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_view);
    ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
  }

  /**
   * Positions as the tests use them: 1 is monthly, 2 is yearly and 3 is total.
   */
  static void chooseGraph(Activity a, int position) {
    ((Spinner) a.findViewById(R.id.spin_graphtype)).setSelection(position);
    settle();
  }

  static Dialog openDialog(Activity a, int id) {
    a.findViewById(id).performClick();
    // The dialog the click opened is the latest one Robolectric recorded.
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void numericPlantShowsWeatherFiguresAndChartAndReloadsOnPull() throws Exception {
    JsonObject p = plant("9100001", 5, 10);
    MainActivity a = start(p);

    // Figures below follow the readings asserted across this class: 4 kWh per kWp per day and 0.6
    // kW per kWp of present power. So 5 kWp gives 20 kWh today, 200 kWh over ten days, and 3.0 kW
    // now.
    assertTrue(a.currentFragment instanceof SolarInverterMainFragment);
    assertEquals("5.0 kWp", text(a, R.id.txt_capacity));
    assertEquals("INV-9100001", text(a, R.id.txt_inverterNo));
    assertEquals("23°C", text(a, R.id.txt_temp));
    assertEquals("Sunny", text(a, R.id.txt_weatherdata));
    assertEquals(0xFFF9A825, iconPixel(a)); // the sunny icon the weather sent
    assertEquals("3.0 kW", text(a, R.id.presentPower));
    assertEquals("200.0 kWh", text(a, R.id.energyTillDate));
    assertEquals("Today : 20.0 kWh", text(a, R.id.txt_lbl_total_energy));
    assertEquals("8 Trees saved", text(a, R.id.tree));
    assertEquals("Reduced by 0.16 Tons", text(a, R.id.carbon));
    assertEquals("Normal", text(a, R.id.txt_status));
    assertTrue(text(a, R.id.txt_lastsync).endsWith("(Online)"));
    // The first chart load asks for the weekly chart; its seven bars end with today's 20 kWh.
    assertEquals("weekly", last("v1/getchartdata", "9100001").field("type"));
    assertEquals(7, bars(a).size());
    assertEquals(20f, bars(a).get(6), 0.001);

    offlineInIndia(a, p);
    assertEquals("0.0 kW", text(a, R.id.presentPower));
    assertEquals("Offline", text(a, R.id.txt_status));
  }

  @Test
  public void sofarPlantOpenedAfterAFreshLoginShowsItsInverterReloadsOnPullAndOffersTheServiceForm() {
    JsonObject p = plant("SF-7001", 4, 3);
    TestServer.API.user(EMAIL).addProperty("password", "sun-7001"); // as after sign-up
    // Clears SMART_INVERTER so the login starts without values stored by earlier tests.
    RuntimeEnvironment.getApplication().getSharedPreferences("SMART_INVERTER", 0).edit().clear().commit();
    Login login = Robolectric.buildActivity(Login.class).setup().get();
    ((EditText) login.findViewById(R.id.emailId)).setText(EMAIL);
    ((EditText) login.findViewById(R.id.password)).setText("sun-7001");
    login.findViewById(R.id.login).performClick();
    settle();
    // Products.next(login) is the Intent the login started, so the device list is reached as it
    // would be after a real login.
    MainActivity a = Products.openFromList(Products.next(login), "Plant SF-7001");

    assertTrue(a.currentFragment instanceof SofarMainFragment);
    // This dashboard writes kWp without a space, unlike the numeric dashboard's "5.0 kWp".
    assertEquals("4.0kWp", text(a, R.id.txt_capacity));
    assertEquals("INV-SF-7001", text(a, R.id.txt_inverterNo));
    assertEquals("Sunny", text(a, R.id.txt_weatherdata));
    // 4 kWp for three days at 4 kWh per kWp per day gives 4 × 4 × 3 = 48.0 kWh.
    assertEquals("48.0 kWh", text(a, R.id.energyTillDate));
    assertTrue(text(a, R.id.txt_lastsync).endsWith("(Online)"));
    assertEquals(0f, bars(a).get(0), 0); // days before the plant started: no reading
    assertEquals(day(0), label(a, 6));

    offlineInIndia(a, p);

    // The service tile leads to ServiceActivity, whose first pager page must be the request form.
    a.findViewById(R.id.serviceLinear).performClick();
    ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, Products.next(a)).setup().get();
    ViewPager pages = service.findViewById(R.id.pager);
    assertTrue(pages.getAdapter().instantiateItem(pages, 0) instanceof CreateServiceRequestFragment);
  }

  @Test
  public void daysWithoutAReadingKeepTheirLabelsUnderTheirBars() {
    // With two days running, only yesterday and today have readings. Bar 4, two days back, is zero
    // yet keeps its own date label instead of the labels shifting left.
    MainActivity a = start(plant("9100007", 5, 2));
    assertEquals(0f, bars(a).get(4), 0);
    assertEquals(day(2), label(a, 4));
    assertEquals(day(0), label(a, 6));
  }

  @Test
  public void graphTypeSpinnerLoadsMonthlyAndYearlyCharts() {
    MainActivity a = start(plant("9100002", 2, 40));

    chooseGraph(a, 1);
    assertEquals("monthly", last("v1/getchartdata", "9100002").field("type"));
    assertEquals("X axis : Week", text(a, R.id.txt_xaxis));
    // Monthly bars are the weeks of the current month, rounded up: a 31-day month gives (31 + 6) /
    // 7 = 5 bars, and a 28-day February gives (28 + 6) / 7 = 4.
    assertEquals((LocalDate.now().lengthOfMonth() + 6) / 7, bars(a).size());

    chooseGraph(a, 2);
    assertEquals("yearly", last("v1/getchartdata", "9100002").field("type"));
    assertEquals(12, bars(a).size());
    assertEquals("X axis : Month", text(a, R.id.txt_xaxis));
  }

  @Test
  public void lifetimeIsShownInMwhOnlyAboveThousandKwh() {
    // 10 kWp at 4 kWh per kWp gives 40 kWh a day, so 800 days pass 1000 kWh and the axis switches
    // to MWh.
    MainActivity big = start(plant("9100003", 10, 800));
    chooseGraph(big, 3);
    assertEquals("total", last("v1/getchartdata", "9100003").field("type"));
    assertEquals("Y axis : Total Energy generated (In MWh)", text(big, R.id.txt_yaxis));
    List<Float> ys = bars(big); // this year's bar: 40 kWh a day so far
    // The last bar holds this year's energy in MWh; on day 100 of the year that is 100 × 40 / 1000
    // = 4.0.
    assertEquals(LocalDate.now().getDayOfYear() * 40 / 1000f, ys.get(ys.size() - 1), 0.01);

    // 0.5 kWp for 30 days makes 60 kWh, under 1000, so the axis stays in kWh.
    MainActivity small = start(plant("9100004", 0.5, 30));
    chooseGraph(small, 3);
    assertEquals("Y axis : Total Energy generated (In kWh)", text(small, R.id.txt_yaxis));
  }

  @Test
  public void changedUnitRateIsStoredAndShowsInTheSavings() {
    JsonObject p = plant("9100005", 5, 10);
    MainActivity a = start(p);

    Dialog d = openDialog(a, R.id.txt_changeRate);
    EditText rate = d.findViewById(R.id.edt_change);
    // A plant without a stored unit price prefills 0.0.
    assertEquals("0.0", rate.getText().toString());
    rate.setText("12.5");
    d.findViewById(R.id.ok_btn).performClick();
    settle();

    // The plant record holds the new price, showing it was sent and stored.
    assertEquals(12.5, p.get("unitprice").getAsDouble(), 0);
    assertEquals("Unit price updated successfully", ShadowToast.getTextOfLatestToast());
    // Savings are rate times lifetime energy: 12.5 × 200 kWh = ₹ 2500.00, with two decimals.
    assertEquals("₹ 2500.00", text(a, R.id.txt_rs));
  }

  @Test
  public void sofarCapacityAbove100IsStoredAndShowsInTheFigures() {
    JsonObject p = plant("SF-7002", 5, 1);
    MainActivity a = start(p);

    Dialog d = openDialog(a, R.id.txt_capacity);
    assertEquals("Please enter system capacity", ((TextView) d.findViewById(R.id.txt_system_capacity)).getText().toString());
    ((EditText) d.findViewById(R.id.edt_change)).setText("250");
    // Capacity up to 99999999.99 is accepted, so 250 enables OK.
    assertTrue(d.findViewById(R.id.ok_btn).isEnabled());
    d.findViewById(R.id.ok_btn).performClick();
    settle();

    assertEquals("250", p.get("plant_capacity").getAsString());
    assertEquals("Plant capacity updated successfully", ShadowToast.getTextOfLatestToast());
    assertEquals("250.0kWp", text(a, R.id.txt_capacity));
    // Present power scales with capacity at 0.6 kW per kWp: 250 × 0.6 = 150.0 kW.
    assertEquals("150.0 kW", text(a, R.id.presentPower));
  }

  @Test
  public void rateAndCapacityDialogsRefuseValuesOutOfRange() {
    MainActivity a = start(plant("SF-7003", 0, 1));
    int sent = TestServer.API.received.size();

    Dialog d = openDialog(a, R.id.txt_changeRate);
    EditText rate = d.findViewById(R.id.edt_change);
    // Each value fails a different way: 100 is above 99, 0.5 is below 1, and "." has no digits.
    // Every one disables OK and repeats the range toast.
    for (String bad : new String[] {"100", "0.5", "."}) {
      rate.setText(bad);
      assertFalse(d.findViewById(R.id.ok_btn).isEnabled());
      assertEquals("Allowed unit rate range is between 1 and 99, up to 2 decimal points.", ShadowToast.getTextOfLatestToast());
    }
    rate.setText("99.99");
    assertTrue(d.findViewById(R.id.ok_btn).isEnabled());

    d = openDialog(a, R.id.txt_capacity);
    ((EditText) d.findViewById(R.id.edt_change)).setText("100000000");
    assertFalse(d.findViewById(R.id.ok_btn).isEnabled());
    // The toast shown while typing differs from the full range message that OK shows below.
    assertEquals("Allowed plant capacity", ShadowToast.getTextOfLatestToast());
    d = openDialog(a, R.id.txt_capacity); // the prefilled 0.0 is checked only by OK
    d.findViewById(R.id.ok_btn).performClick();
    settle();
    assertEquals("Allowed plant capacity range is between 1 and 99999999.99, up to 2 decimal points.", ShadowToast.getTextOfLatestToast());
    // Neither refused value reached the server.
    assertEquals(null, last("updateCapacity", "SF-7003"));
    assertEquals(null, last("updateprice", "SF-7003"));
  }

  @Test
  public void refusedWeatherStillLoadsTheFiguresOfBothDashboards() {
    // A latitude of 95 lies beyond 90 degrees, and the weather for it is refused. The temperature
    // falls back to "--" while the plant figures still load.
    MainActivity a = start(plant("9100006", 5, 10, "95"));
    assertEquals("--", text(a, R.id.txt_temp));
    assertEquals("3.0 kW", text(a, R.id.presentPower));

    MainActivity b = start(plant("SF-7004", 5, 10, "95"));
    assertEquals("--", text(b, R.id.txt_temp));
    assertEquals("3.0 kW", text(b, R.id.presentPower));
  }

  @Test
  public void fractionalChartValuesAreDrawnUnderACommaLocale() {
    Locale before = Locale.getDefault();
    for (String no : new String[] {"9100010", "SF-7008"}) {
      JsonObject p = plant(no, 0.3, 10);
      // Germany writes decimals with a comma. The locale is set after plant(), so only the
      // dashboard runs under it, and today's bar must still read 0.3 kWp × 4 = 1.2 kWh.
      Locale.setDefault(Locale.GERMANY);
      try {
        assertEquals(1.2f, bars(start(p)).get(6), 0.001);
      } finally {
        // Restored every round, so the second plant is registered under the original locale.
        Locale.setDefault(before);
      }
    }
  }

  @Test
  public void minuteTickRunsOnceWhileShownAndStopsWhenTheDashboardIsLeft() {
    for (String no : new String[] {"9100008", "SF-7006"}) {
      ActivityController<MainActivity> c = open(plant(no, 5, 10));
      // Pausing and resuming must not leave a second timer running; otherwise 16 minutes would
      // bring two reloads.
      c.pause().resume(); // the owner switches to another app and back
      int loads = sent("sminv/getDevice", no).size();
      idleMinutes(16); // the device data is reloaded on the 15th minute tick
      // The plant number serves as the assert message, naming which dashboard failed.
      assertEquals(no, loads + 1, sent("sminv/getDevice", no).size());
      c.pause().stop().destroy();
      // After destroy no timer remains, so the count stays at a single extra load.
      idleMinutes(16);
      assertEquals(no, loads + 1, sent("sminv/getDevice", no).size());
    }
  }

  @Test
  public void leavingTheDashboardBeforeItsAnswersArriveEndsItsLoad() {
    ActivityController<MainActivity> a = open(plant("9100009", 5, 10));
    // Counted before the reload, so equality below means the reload's power request never reached
    // the server.
    int powers = sent("v1/getpower", "9100009").size();
    a.get().findViewById(R.id.llHome).performClick(); // loads the dashboard afresh
    // The dashboard is destroyed before settle runs any queued call.
    a.pause().stop().destroy();
    settle();
    assertEquals(powers, sent("v1/getpower", "9100009").size());

    ActivityController<MainActivity> b = open(plant("SF-7007", 5, 10));
    powers = sent("v1/getpower", "SF-7007").size();
    // The pull's requests are still pending when the SOFAR dashboard is destroyed.
    startPull(b.get());
    b.pause().stop().destroy();
    settle();
    assertEquals(powers, sent("v1/getpower", "SF-7007").size());
  }
}
