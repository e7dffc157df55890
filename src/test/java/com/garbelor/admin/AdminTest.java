/*
 * Drives the admin's screens with Robolectric against the shared stub server, giving each test its
 * own admin and its own fleet. Before each test every product is moved aside and an admin user
 * with a unique token is created and stored in freshly cleared preferences; afterwards the
 * set-aside products are put back. The helpers start screens and press views, then call
 * TestServer.settle so answers arrive, and they read texts, list rows and chart bars. requests
 * reads the stub's log only from the index taken before the test, so earlier tests' calls are
 * never counted.
 */
package com.garbelor.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.AdminMainActivity;
import com.garbelor.activity.MonitorActivity;
import com.garbelor.activity.SolarDashboardActivity;
import com.garbelor.products.Products;
import com.garbelor.stub.ApiServer;
import com.garbelor.utils.CustomPreference;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The admin's screens (AdminMainActivity: dashboard and monitor tabs; MonitorActivity, SolarDashboardActivity). */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
  /**
   * One stub is shared by every test class; products and users added here persist unless restore
   * removes them.
   */
  private static final ApiServer API = TestServer.API;
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Holds the other tests' products while this test runs; insertion order is kept for putting them
   * back.
   */
  private final Map<String, JsonObject> others = new LinkedHashMap<>();
  private JsonObject admin;
  private String token;
  /**
   * Size of the stub's request log when this test began; requests looks only past this index.
   */
  private int sent;

  /** The fleet is every product the stub holds: the other areas' products are set aside meanwhile. */
  @Before
  public void admin() {
    others.putAll(API.products);
    API.products.clear();
    // nanoTime makes the token and the email derived from it unique to this test, so no earlier
    // stub user is reused.
    token = "adm7-" + System.nanoTime();
    admin = API.user(token + "@fleet.example");
    admin.addProperty("access_token", token);
    admin.addProperty("role", "admin");
    // Clears every preference first, so tokens and product choices from earlier tests cannot leak
    // in.
    app.getSharedPreferences(CustomPreference.PREF_NAME, 0).edit().clear().commit();
    CustomPreference.writeString(app, "Access_token", token);
    CustomPreference.writeString(app, "user_id", "admin");
    CustomPreference.writeString(app, "email", token + "@fleet.example");
    sent = API.received.size();
  }

  @After
  public void restore() {
    // Clearing first drops the plants this test created before the original products return.
    API.products.clear();
    API.products.putAll(others);
  }

  private JsonObject plant(String no, String name, boolean online) {
    // Edits the stub's product in place; the fields set here are what the stub serves back.
    JsonObject p = API.product(no);
    p.addProperty("product_name", name);
    p.addProperty("is_connected", online);
    return p;
  }


  /**
   * With a null status the dashboard opens; otherwise the activity is opened the way the count
   * tiles open it, as the monitor filtered by status, with the total passed as a string.
   */
  private AdminMainActivity home(String status, String total) {
    Intent i = new Intent(app, AdminMainActivity.class);
    if (status == null) {
      return start(AdminMainActivity.class, i);
    }
    i.putExtra("FROM", "ADMINDASHBOARD").putExtra("STATUS", status).putExtra("TOTALPLANT", total);
    return start(AdminMainActivity.class, i);
  }

  private <T extends Activity> T start(Class<T> type, Intent i) {
    T a = Robolectric.buildActivity(type, i).setup().get();
    // Lets the requests the screen sends while starting be answered and shown before anything is
    // asserted.
    TestServer.settle();
    return a;
  }

  /** Clicks the view, then waits until the calls it makes are answered and shown. */
  private void click(Activity a, int id) {
    click(a.findViewById(id));
  }

  private void click(View v) {
    v.performClick();
    TestServer.settle();
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** The texts of view id in each row the list shows. */
  private static List<String> rows(Activity a, int list, int id) {
    // getChildCount counts the row views attached to the list, not the adapter's items, so a long
    // list reports only the rows laid out.
    RecyclerView rv = a.findViewById(list);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
    }
    return out;
  }

  /** The requests to path sent during this test. */
  private List<ApiServer.Request> requests(String path) {
    List<ApiServer.Request> out = new ArrayList<>();
    // received is read under its own lock, and subList is a live view of it rather than a copy.
    synchronized (API.received) {
      for (ApiServer.Request r : API.received.subList(sent, API.received.size())) {
        if (r.path.equals(path)) {
          out.add(r);
        }
      }
    }
    return out;
  }

  private static List<Float> bars(Activity a) {
    List<Float> out = new ArrayList<>();
    BarChart chart = a.findViewById(R.id.chartBar);
    // The Y values of the first data set, in order; one bar per value.
    for (BarEntry e : ((BarDataSet) chart.getData().getDataSets().get(0)).getValues()) {
      out.add(e.getY());
    }
    return out;
  }

  private static long popups() {
    // getShownDialogs keeps dialogs dismissed since, so a popup closed with OK still counts; only
    // dialogs holding an ok_btn view are counted.
    return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.ok_btn) != null).count();
  }

  @Test
  public void dashboardShowsTheFleetTotals() {
    JsonObject a = plant("ADM7-D1", "Sunny Farm", true);
    a.addProperty("plant_capacity", "10");
    a.addProperty("current_power", "4");
    a.addProperty("daily", "20");
    a.addProperty("monthly", "300");
    a.addProperty("yearly", "3000");
    a.addProperty("total", "9000");
    a.addProperty("updated_date", "2024-03-05T10:15:00.000Z");
    JsonObject b = plant("ADM7-D2", "Shady Roof", false);
    b.addProperty("plant_capacity", "5");
    b.addProperty("daily", "5.5");

    TimeZone zone = TimeZone.getDefault();
    // The stamp 10:15 UTC is shown in India, at +5:30, as 15:45. The default zone is restored as
    // soon as the screen has started, since the time is formatted during start.
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // the stamp is UTC, the phone in India
    AdminMainActivity home;
    try {
      home = home(null, null);
    } finally {
      TimeZone.setDefault(zone);
    }

    // Two plants, one online and one offline. Capacity is 10 + 5 = 15, daily is 20 + 5.5 = 25.5,
    // and the other totals come from the one plant that has them.
    assertEquals("2", text(home, R.id.PlantNum));
    assertEquals("1", text(home, R.id.onlineNum));
    assertEquals("1", text(home, R.id.offlineNum));
    assertEquals("4", text(home, R.id.totalPowerNum));
    assertEquals("15", text(home, R.id.InstalledCapacityNum));
    assertEquals("25.5", text(home, R.id.DailyProductionNum));
    assertEquals("300", text(home, R.id.MonthlyProductionNum));
    assertEquals("3000", text(home, R.id.YearlyProductionNum));
    assertEquals("9000", text(home, R.id.TotalProductionNum));
    // Current power as a share of capacity: 4 / 15 × 100 = 26.666…, shown to two decimals as
    // 26.67, and the speedometer is set to the same value.
    assertEquals("26.67 %", text(home, R.id.tvPowerPercentage));
    assertEquals(26.67f, ((PointerSpeedometer) home.findViewById(R.id.speedView)).getSpeed(), 0.001f);
    assertEquals("Last sync: 05 Mar 2024 15:45", text(home, R.id.txt_lastsync));
    assertEquals("2", home.totalplant);
    ApiServer.Request r = requests("v1/getallpowerdata").get(0);
    // The dashboard request carries the admin's token and the user type as fields.
    assertEquals(token, r.field("access_token"));
    assertEquals("admin", r.field("user_type"));
  }

  @Test
  public void noCreditShowsTheLowBalancePopupUntilTheAccountHasCredit() {
    home(null, null);
    // The credit check sends the token as a header, and an admin with no credit_available gets the
    // popup.
    assertEquals(token, requests("checkCredit").get(0).header("access_token"));
    assertEquals(1, popups());
    Dialog popup = ShadowDialog.getLatestDialog();
    assertTrue(popup.isShowing());
    popup.findViewById(R.id.ok_btn).performClick();
    assertFalse(popup.isShowing());

    // With credit, a second dashboard still asks the server but shows no new popup; the count
    // stays 1 because the dismissed first popup is still counted.
    admin.addProperty("credit_available", true);
    home(null, null);
    assertEquals(2, requests("checkCredit").size());
    assertEquals(1, popups());
  }

  @Test
  public void chartStepsThroughMonthsAndYears() {
    Calendar now = Calendar.getInstance();
    Calendar prev = Calendar.getInstance();
    prev.add(Calendar.MONTH, -1);
    int y = now.get(Calendar.YEAR);
    // Locale.ROOT keeps the digits in the history keys plain, whatever the default locale is.
    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-", Locale.ROOT);
    JsonObject history = new JsonObject();
    // Two days of last month, 7 and 2.5, each drawn as its own bar when that month is shown.
    history.addProperty(day.format(prev.getTime()) + "03", 7);
    history.addProperty(day.format(prev.getTime()) + "10", 2.5);
    // June of two years ago gets 40 + 2 = 42 and November gets 3; the yearly chart shows one bar
    // per month that has data.
    history.addProperty((y - 2) + "-06-15", 40);
    history.addProperty((y - 2) + "-06-20", 2);
    history.addProperty((y - 2) + "-11-01", 3);
    plant("ADM7-C1", "Chart Farm", true).add("history", history);
    // The header label uses the default locale, as the screen does.
    SimpleDateFormat shown = new SimpleDateFormat("MMM-yyyy");

    AdminMainActivity home = home(null, null);
    assertEquals(shown.format(now.getTime()), text(home, R.id.tvDate));
    // The current month has no history, so the chart has no bars.
    assertEquals(Arrays.asList(), bars(home));
    assertEquals("Y axis : Energy generated (In kWh)", text(home, R.id.txt_yaxis));

    click(home, R.id.ivReduce);
    assertEquals(shown.format(prev.getTime()), text(home, R.id.tvDate));
    assertEquals(Arrays.asList(7f, 2.5f), bars(home));
    // Index 1 is the request made by the first reduce click, after the one sent at start.
    JsonObject body = requests("v1/getallchartdata").get(1).body;
    assertEquals("monthly", body.get("type").getAsString());
    // Calendar months count from 0, but the request counts from 1.
    assertEquals(prev.get(Calendar.MONTH) + 1, body.get("month").getAsInt());
    assertEquals(token, body.get("access_token").getAsString());

    click(home, R.id.ivIncrease);
    click(home, R.id.ivIncrease); // never past the current month
    assertEquals(shown.format(now.getTime()), text(home, R.id.tvDate));
    assertEquals(Arrays.asList(), bars(home));

    click(home, R.id.tvYearly);
    click(home, R.id.ivReduce);
    click(home, R.id.ivReduce);
    assertEquals(String.valueOf(y - 2), text(home, R.id.tvDate));
    assertEquals(Arrays.asList(42f, 3f), bars(home));
    click(home, R.id.ivIncrease);
    // Index 7 assumes one chart request at start and one for each of the seven clicks before it,
    // the increase that did not move past the current month included.
    body = requests("v1/getallchartdata").get(7).body;
    assertEquals("yearly", body.get("type").getAsString());
    assertEquals(y - 1, body.get("year").getAsInt());
  }

  @Test
  public void countsOpenTheMonitorTabWithTheirStatus() {
    plant("ADM7-S1", "Dark Farm", false);
    plant("ADM7-S2", "Night Roof", false);
    AdminMainActivity home = home(null, null);

    click(home, R.id.llOnline);
    // With no online plants, the online count opens nothing and only shows a toast.
    assertEquals("No Online plants", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(home).getNextStartedActivity());

    click(home, R.id.llTotalPlant);
    // getNextStartedActivity removes the intent it returns, so the next check sees only the
    // offline tile's intent.
    assertEquals("ALL", shadowOf(home).getNextStartedActivity().getStringExtra("STATUS"));
    click(home, R.id.llOffline);
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(AdminMainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("ADMINDASHBOARD", next.getStringExtra("FROM"));
    assertEquals("OFFLINE", next.getStringExtra("STATUS"));
    // The count tiles pass the fleet size, 2 here, as a string.
    assertEquals("2", next.getStringExtra("TOTALPLANT"));

    AdminMainActivity monitor = start(AdminMainActivity.class, next);
    assertEquals(Arrays.asList("Dark Farm", "Night Roof"), rows(monitor, R.id.recycleviewPlant, R.id.inverterName));
    assertEquals(Arrays.asList("Offline", "Offline"), rows(monitor, R.id.recycleviewPlant, R.id.tv_status));
    // The monitor sends the status in lower case as the list's filter.
    assertEquals("offline", requests("v1/sminv/getInverterDetails").get(0).field("filter"));
  }

  @Test
  public void monitorListsPlantsAndDevicesSearchesAndOpensAPlant() {
    JsonObject alpha = plant("ADM7-M1", "Alpha Farm", true);
    alpha.addProperty("inv_serial_number", "INV-A1");
    alpha.addProperty("prod_user_id", "U-alpha");
    alpha.addProperty("plant_capacity", "12");
    Products.addPlant("ADM7-M2", "INV-B2", "Beta Roof"); // the admin registers it
    JsonObject beta = API.products.get("ADM7-M2");
    beta.addProperty("is_connected", false);
    AdminMainActivity home = home(null, null);
    // The bottom navigation is taken as the second child of the view that holds the fragment
    // container.
    View nav = ((ViewGroup) home.findViewById(R.id.container).getParent()).getChildAt(1);
    click(nav.findViewById(R.id.monitor));

    assertEquals(Arrays.asList("Alpha Farm", "Beta Roof"), rows(home, R.id.recycleviewPlant, R.id.inverterName));
    // Rows follow the order the plants were added, each labelled by its is_connected value.
    assertEquals(Arrays.asList("Online", "Offline"), rows(home, R.id.recycleviewPlant, R.id.tv_status));
    assertEquals("12", rows(home, R.id.recycleviewPlant, R.id.tv_capacity_num).get(0));

    click(home, R.id.deviceList);
    assertEquals(View.VISIBLE, home.findViewById(R.id.recycleviewDeviceInverter).getVisibility());
    assertEquals(Arrays.asList("INV-A1", "INV-B2"), rows(home, R.id.recycleviewDeviceInverter, R.id.tv_inverter_num));
    click(home, R.id.tvPlant);
    assertEquals(View.VISIBLE, home.findViewById(R.id.recycleviewDevicePlant).getVisibility());
    assertEquals(Arrays.asList("ADM7-M1", "ADM7-M2"), rows(home, R.id.recycleviewDevicePlant, R.id.tv_logger_num));
    // a second monitor, of the offline plants only, leaves this one's device lists as they are
    home("OFFLINE", "1");
    assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycleviewDeviceInverter)).getAdapter().getItemCount());
    assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycleviewDevicePlant)).getAdapter().getItemCount());

    // Returns to the plant list, then searches for "beta": the request carries the text as typed,
    // and only Beta Roof is listed.
    click(home, R.id.plantList);
    click(home, R.id.search);
    ((EditText) home.findViewById(R.id.search_inverter)).setText("beta");
    click(home, R.id.search_device);
    assertEquals("beta", requests("v1/sminv/getInverterDetails").get(2).field("search"));
    assertEquals(Arrays.asList("Beta Roof"), rows(home, R.id.recycleviewPlant, R.id.inverterName));

    RecyclerView list = home.findViewById(R.id.recycleviewPlant);
    // Opening a row stores the plant's ids in the preferences and opens the product screen with
    // its product number.
    list.getChildAt(0).findViewById(R.id.llGarbeLor).performClick();
    assertEquals("PU-" + beta.get("product_id").getAsString(), CustomPreference.readString(app, "prod_user_id", ""));
    assertEquals(beta.get("product_id").getAsString(), CustomPreference.readString(app, "device_id", ""));
    assertEquals("ADM7-M2", CustomPreference.readString(app, "prod_no", ""));
    Intent open = shadowOf(home).getNextStartedActivity();
    assertEquals("com.garbelor.activity.MainActivity", open.getComponent().getClassName());
    assertEquals("SI", open.getStringExtra("producttype"));
    assertEquals("LG", open.getStringExtra("brand"));
    assertEquals("ADM7-M2", open.getStringExtra("productNumber"));
  }

  /** Scrolls to the end of the list, where the progress view comes into sight, and drags on. */
  private static void drag(Activity home) {
    RecyclerView list = home.findViewById(R.id.recycleviewPlant);
    ((NestedScrollView) home.findViewById(R.id.scroll_view)).fullScroll(View.FOCUS_DOWN);
    long t = SystemClock.uptimeMillis();
    // Each pair is an action and a y position: down at 60, then moves to 30 and 0 and up, an
    // upward drag of 60 px at x 50, all stamped with the same time.
    for (int[] m : new int[][] {{MotionEvent.ACTION_DOWN, 60}, {MotionEvent.ACTION_MOVE, 30}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
      list.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 50, m[1], 0));
    }
    // Lets the page request the drag started be answered and added to the list.
    TestServer.settle();
  }

  private List<String> pages(String search) {
    List<String> pages = new ArrayList<>();
    for (ApiServer.Request r : requests("v1/sminv/getInverterDetails")) {
      if (r.field("search").equals(search)) {
        // Each entry reads "pageno filter", for example "2 all".
        pages.add(r.field("pageno") + " " + r.field("filter"));
      }
    }
    return pages;
  }

  @Test
  public void ninetyPlantsMakeThreePagesOfThirtyOneDragAPage() {
    for (int i = 0; i < 90; i++) {
      plant(String.format("ADM7-P%02d", i), "Page plant " + i, true);
    }
    AdminMainActivity home = home("ALL", "90");
    RecyclerView list = home.findViewById(R.id.recycleviewPlant);
    // The first page holds 30 of the 90 plants.
    assertEquals(30, list.getAdapter().getItemCount());

    drag(home);
    assertEquals(60, list.getAdapter().getItemCount());
    drag(home);
    assertEquals(90, list.getAdapter().getItemCount());
    drag(home);
    // After the third page a further drag asks for nothing: the pages seen are exactly 1, 2 and 3,
    // and a toast marks the end.
    assertEquals("End of Plant List.", ShadowToast.getTextOfLatestToast());
    assertEquals(Arrays.asList("1 all", "2 all", "3 all"), pages(""));
  }

  @Test
  public void searchedPagesShareOneFilter() {
    for (int i = 0; i < 31; i++) {
      plant(String.format("ADM7-K%02d", i), "Key plant " + i, false);
    }
    AdminMainActivity home = home("OFFLINE", "31");
    click(home, R.id.search);
    ((EditText) home.findViewById(R.id.search_inverter)).setText("key");
    click(home, R.id.search_device);
    drag(home);
    // Both searched pages carry an empty filter, not offline; 31 matches make a full page of 30
    // plus a second page of one.
    assertEquals(Arrays.asList("1 ", "2 "), pages("key"));
    assertEquals(31, ((RecyclerView) home.findViewById(R.id.recycleviewPlant)).getAdapter().getItemCount());
  }

  @Test
  public void leavingTheDashboardBeforeTheCreditAnswerShowsNoPopup() {
    // Built without setup and without settling, so the credit check is sent but not yet answered.
    ActivityController<AdminMainActivity> c = Robolectric.buildActivity(AdminMainActivity.class, new Intent(app, AdminMainActivity.class)).create().start().resume();
    // the admin leaves before the credit check is answered
    c.pause().stop().destroy();
    // The answer arrives only after the screen is destroyed, and no popup appears for it.
    TestServer.settle();
    assertEquals(1, requests("checkCredit").size());
    assertEquals(0, popups());
  }

  @Test
  public void emptySearchAsksForTextAndClearingReloadsAll() {
    plant("ADM7-E1", "Echo Farm", true);
    AdminMainActivity home = home("ALL", "1");
    click(home, R.id.search);
    assertEquals(View.VISIBLE, home.findViewById(R.id.search_layout).getVisibility());
    click(home, R.id.search_device);
    // An empty search sets an error on the field and sends nothing beyond the one request made at
    // start.
    assertEquals("Search element is required", ((EditText) home.findViewById(R.id.search_inverter)).getError().toString());
    assertEquals(1, requests("v1/sminv/getInverterDetails").size());
    assertEquals(0, rows(home, R.id.recycleviewPlant, R.id.inverterName).size());

    click(home, R.id.remove);
    assertEquals(View.GONE, home.findViewById(R.id.search_layout).getVisibility());
    // Closing the search bar reloads the whole list with an empty search and the filter "all".
    ApiServer.Request r = requests("v1/sminv/getInverterDetails").get(1);
    assertEquals("", r.field("search"));
    assertEquals("all", r.field("filter"));
    assertEquals(Arrays.asList("Echo Farm"), rows(home, R.id.recycleviewPlant, R.id.inverterName));
  }

  @Test
  public void homeAddsAndRemovesProductsAndLogsOut() {
    AdminMainActivity home = home(null, null);
    click(home, R.id.addNewProduct);
    Intent add = shadowOf(home).getNextStartedActivity();
    assertEquals("com.garbelor.activity.ProductRegister", add.getComponent().getClassName());
    assertEquals("DeviceList", add.getStringExtra("FROM"));
    click(home, R.id.removeProduct);
    assertEquals("com.garbelor.activity.RemoveProductAvtivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());

    click(home, R.id.ivLogout);
    Dialog ask = ShadowDialog.getLatestDialog();
    // Dismissing the question keeps the admin logged in, with the token still stored.
    ask.findViewById(R.id.dismiss_btn).performClick();
    assertFalse(ask.isShowing());
    assertEquals(token, CustomPreference.readString(app, "Access_token", ""));

    click(home, R.id.ivLogout);
    ShadowDialog.getLatestDialog().findViewById(R.id.logout_btn).performClick();
    // A default of "x" tells a missing key from an empty one, so these checks show the keys were
    // written as empty strings rather than removed.
    assertEquals("", CustomPreference.readString(app, "Access_token", "x"));
    assertEquals("", CustomPreference.readString(app, "email", "x"));
    Intent login = shadowOf(home).getNextStartedActivity();
    assertEquals("com.garbelor.activity.Login", login.getComponent().getClassName());
    // FLAG_ACTIVITY_CLEAR_TASK opens the login screen on a fresh task, so back cannot return to
    // the admin screens.
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
  }

  @Test
  public void standAloneDashboardOpensAlertsAndMonitor() {
    plant("ADM7-A1", "Lone Farm", true).addProperty("inv_serial_number", "INV-L1");
    SolarDashboardActivity dash = start(SolarDashboardActivity.class,
        new Intent(app, SolarDashboardActivity.class).putExtra("productNumber", "ADM7-A1"));
    assertEquals("777", text(dash, R.id.PlantNum));
    click(dash, R.id.llAlert);
    Intent alerts = shadowOf(dash).getNextStartedActivity();
    assertEquals("com.garbelor.activity.SolarInverterAlertActivity", alerts.getComponent().getClassName());
    // The alerts screen gets the same product number the dashboard was opened with.
    assertEquals("ADM7-A1", alerts.getStringExtra("productNumber"));
    click(dash, R.id.monitor);
    Intent monitor = shadowOf(dash).getNextStartedActivity();
    assertEquals(MonitorActivity.class.getName(), monitor.getComponent().getClassName());

    MonitorActivity screen = start(MonitorActivity.class, monitor);
    assertEquals(Arrays.asList("Lone Farm"), rows(screen, R.id.recycleviewPlant, R.id.inverterName));
    click(screen, R.id.deviceList);
    assertEquals(Arrays.asList("INV-L1"), rows(screen, R.id.recycleviewDeviceInverter, R.id.tv_inverter_num));
    click(screen, R.id.tvPlant);
    assertEquals(Arrays.asList("ADM7-A1"), rows(screen, R.id.recycleviewDevicePlant, R.id.tv_logger_num));
    // The device list is requested from page 1.
    assertEquals("1", requests("v1/sminv/getDeviceList").get(0).field("pageno"));
  }
}
