/*
 * Exercises the service engineer's Bluetooth scan list and battery pack dashboard under
 * Robolectric, with BatteryPack objects put in range and recording the commands they receive.
 * Bluetooth is enabled before each test and the default locale restored after, since one test
 * changes it. openPack chains the flow: scan with location granted, tap the first row, bind
 * BluetoothLeService through the shadow application, then build the dashboard from the intent the
 * row started. Tabs are switched through the bottom navigation and then the view pager, idling the
 * main looper after each step so the page fills in. Assertions compare shown texts with the values
 * the pack object holds.
 */
package com.garbelor.serviceengineer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.garbelor.R;
import com.garbelor.serviceengineer.utils.SessionManager;
import com.garbelor.serviceengineer.view.BattaryListServiceEnggActivity;
import com.garbelor.serviceengineer.view.BluetoothLeService;
import com.garbelor.serviceengineer.view.ServiceDashboardActivity;
import com.garbelor.stub.BatteryPack;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The service engineer's jobs against the stand-in battery pack (stubs/.../BatteryPack). */
@RunWith(RobolectricTestRunner.class)
public class BatteryPackJobsTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Locale locale = Locale.getDefault();

  @Before
  public void bluetoothOn() {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
  }

  @After
  public void restoreLocale() {
    Locale.setDefault(locale);
  }

  private ActivityController<BattaryListServiceEnggActivity> scan() {
    // The permission is granted before the activity is built, so setup can scan right away without
    // requesting it.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    return Robolectric.buildActivity(BattaryListServiceEnggActivity.class).setup();
  }

  private static RecyclerView list(Activity a) {
    RecyclerView rv = a.findViewById(R.id.rv_ble);
    // The RecyclerView is measured and laid out at 1080 by 1920 by hand, so it creates child rows
    // and getChildAt finds them.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    rv.layout(0, 0, 1080, 1920);
    return rv;
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static void pullToRefresh(Activity a) throws Exception {
    // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh on it, which
    // is what a pull gesture triggers.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.swipe_view))).onRefresh();
  }

  /** Scans, taps the pack's row and opens the dashboard the row starts. */
  private Activity openPack(BatteryPack pack) {
    BattaryListServiceEnggActivity list = scan().get();
    // The first row is the pack, because the list shows only BMS-named devices.
    list(list).getChildAt(0).performClick();
    Intent intent = shadowOf(list).getNextStartedActivity();
    // Binding to BluetoothLeService hands back the binder of a service Robolectric has set up, so
    // the dashboard's bind connects.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
        Robolectric.setupService(BluetoothLeService.class).onBind(null));
    Activity dashboard = Robolectric.buildActivity(ServiceDashboardActivity.class, intent).setup().get();
    // Idling runs the dashboard's queued work, including the exchange with the pack.
    ShadowLooper.idleMainLooper();
    return dashboard;
  }

  private static void tab(Activity a, int item, int page) {
    ((BottomNavigationView) a.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
    // Idles between the two steps so the navigation's page set is in place before the pager moves.
    ShadowLooper.idleMainLooper();
    ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(page, false);
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void scanAsksForLocationListsOnlyBmsPacksRescansOnPullAndLogsOut() throws Exception {
    BatteryPack.inRange("BMS-48V-A", "AA:00:00:00:00:01");
    BatteryPack.inRange("Headset", "AA:00:00:00:00:02");
    // Built without the location permission, so the screen requests it and lists nothing.
    ActivityController<BattaryListServiceEnggActivity> c = Robolectric.buildActivity(BattaryListServiceEnggActivity.class).setup();
    BattaryListServiceEnggActivity a = c.get();
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    assertEquals(0, list(a).getAdapter().getItemCount());

    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    // Pause and resume stand in for the user coming back from the permission dialog.
    c.pause().resume(); // back from the permission dialog
    // Only the BMS-named pack is listed; the headset is left out.
    assertEquals(1, list(a).getAdapter().getItemCount());
    assertEquals("BMS-48V-A", ((TextView) list(a).getChildAt(0).findViewById(R.id.txt_productname)).getText());
    assertEquals(View.VISIBLE, a.findViewById(R.id.txt_ble).getVisibility());

    BatteryPack.inRange("BMS-48V-B", "AA:00:00:00:00:03");
    // A refresh scans again and picks up the pack that came into range afterwards.
    pullToRefresh(a);
    assertEquals(2, list(a).getAdapter().getItemCount());

    ((MaterialToolbar) a.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(R.id.action_logout, 0);
    assertEquals("com.garbelor.activity.Login", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void noBmsPackToastsAfterTheScan_andAgainAfterAPackWentAway() throws Exception {
    BatteryPack.inRange("Headset", "AA:00:00:00:00:12");
    BattaryListServiceEnggActivity a = scan().get();
    // Ten seconds of idling let the scan time out, raise the toast and hide the progress bar.
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    assertEquals("Bluetooth device is not found", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());

    BatteryPack pack = BatteryPack.inRange("BMS-48V-C", "AA:00:00:00:00:11");
    pullToRefresh(a);
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    assertEquals(1, list(a).getAdapter().getItemCount());
    // Still one toast: a scan that finds a pack shows none.
    assertEquals(1, ShadowToast.shownToastCount());

    pack.outOfRange();
    pullToRefresh(a);
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    assertEquals(0, list(a).getAdapter().getItemCount());
    // A second toast once the only pack has gone.
    assertEquals(2, ShadowToast.shownToastCount());
  }

  @Test
  public void phoneWithoutBluetoothIsAskedToTurnItOn() {
    // With no Bluetooth support, the screen asks the system to enable it.
    ShadowBluetoothAdapter.setIsBluetoothSupported(false);
    BattaryListServiceEnggActivity a = scan().get();
    assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(a).getNextStartedActivity().getAction());
  }

  @Test
  public void openingAPackSendsTheCommandsAndShowsItsStatus() {
    BatteryPack pack = BatteryPack.inRange("BMS-48V-D", "AA:00:00:00:00:21");
    pack.status.set(4, "6"); // cell over voltage and pack under voltage
    Activity a = openPack(pack);

    // Opening the dashboard sends these four commands, in this order.
    assertEquals(Arrays.asList("BMS=01~", "BMS=02~", "BMS=03~", "BMS=04~"), pack.received);
    assertEquals("GB-LFP-48100-0001", text(a, R.id.txt_si_no));
    assertEquals("85%", text(a, R.id.txt_soc));
    // The gauge shows the same 85 as the state-of-charge text.
    assertEquals(85f, ((PointerSpeedometer) a.findViewById(R.id.speedView)).getSpeed(), 0f);
    assertEquals("12500mA", text(a, R.id.txt_current));
    assertEquals("Cell Over Voltage Protection, Pack Under Voltage Protection", text(a, R.id.txt_alarm));
    assertEquals("ON", text(a, R.id.txt_charge));
    assertEquals("OFF", text(a, R.id.txt_precharge));
  }

  @Test
  public void voltageTabShowsCellsAndTemperatures() {
    BatteryPack pack = BatteryPack.inRange("BMS-48V-E", "AA:00:00:00:00:31");
    // Cell 6, at index 5, becomes the lowest cell at 3250.
    pack.cellMv.set(5, 3250);
    Activity a = openPack(pack);
    tab(a, R.id.nav_voltage, 1);

    // Index 4 is the fifth command, right after the four sent on opening.
    assertEquals("BMS=01~", pack.received.get(4)); // read again for the tab
    assertEquals(16, ((GridView) a.findViewById(R.id.rv_voltage)).getCount());
    assertEquals("52865mV", text(a, R.id.txt_packvolt));
    assertEquals("3315mV", text(a, R.id.txt_max_volt));
    assertEquals("3250mV", text(a, R.id.txt_min_volt));
    // The difference is max minus min: 3315 - 3250 = 65.
    assertEquals("65mV", text(a, R.id.txt_diff_volt));
    GridView temps = a.findViewById(R.id.rv_temp);
    // Position 2 is labelled "3:", one-based.
    assertEquals("3: 31°C", ((TextView) temps.getAdapter().getView(2, null, temps)).getText().toString());
  }

  @Test
  public void settingsTabsShowTheConfiguration() {
    Activity a = openPack(BatteryPack.inRange("BMS-48V-F", "AA:00:00:00:00:41"));
    // Settings page 1 shows voltage and capacity limits; page 3 shows temperature limits and
    // feature flags.
    tab(a, R.id.nav_settings, 1);
    assertEquals("2500mV", text(a, R.id.txt_cellunder_volt));
    assertEquals("40000mV", text(a, R.id.txt_pack_under_volt_prot));
    assertEquals("100AH", text(a, R.id.txt_rated_battery_capacity));
    tab(a, R.id.nav_settings, 3);
    assertEquals("0°C", text(a, R.id.txt_chg_under_prot));
    assertEquals("85°C", text(a, R.id.txt_fet_over_temp_limit));
    assertEquals("Enable", text(a, R.id.txt_charging_auth_feature));
    assertEquals("Disable", text(a, R.id.txt_res_fun));
  }

  @Test
  public void warrantyTabsShowTheCounters() {
    Activity a = openPack(BatteryPack.inRange("BMS-48V-G", "AA:00:00:00:00:51"));
    // Warranty page 1 shows event counts, run hours and energy; page 3 shows the temperature bins.
    tab(a, R.id.nav_warranty, 1);
    assertEquals("2", text(a, R.id.txt_over_volt_ec));
    assertEquals("820", text(a, R.id.txt_chg_run_hrs));
    assertEquals("5120", text(a, R.id.txt_chg_energy));
    tab(a, R.id.nav_warranty, 3);
    assertEquals("12", text(a, R.id.txt_less_10));
    assertEquals("0", text(a, R.id.txt_grater_80));
  }

  @Test
  public void shortAnswerListsHideTheValuesTheyDoNotHold() {
    BatteryPack pack = BatteryPack.inRange("BMS-48V-H", "AA:00:00:00:00:61");
    pack.config = pack.config.subList(0, 22); // up to the discharge over-current recovery
    pack.warranty = pack.warranty.subList(0, 19); // no temperature bins
    Activity a = openPack(pack);

    tab(a, R.id.nav_settings, 1);
    // Values inside the shortened config list still show; only those past its end become "-".
    assertEquals("40000mV", text(a, R.id.txt_pack_under_volt_prot));
    tab(a, R.id.nav_settings, 3);
    assertEquals("-", text(a, R.id.txt_chg_under_prot)); // the temperature limits are not there
    assertEquals("-", text(a, R.id.txt_res_fun));
    tab(a, R.id.nav_warranty, 1);
    // Run hours still show from the shortened warranty list.
    assertEquals("1460", text(a, R.id.txt_dis_run_hrs));
    tab(a, R.id.nav_warranty, 3);
    assertEquals("-", text(a, R.id.txt_less_10));
  }

  @Test
  public void languageListSwitchesToHindiAndKeepsIt() {
    BattaryListServiceEnggActivity a = scan().get();
    // Called directly, it opens the language dialog without any menu tap.
    a.selectLanguageFromList();
    ListView languages = ShadowDialog.getLatestDialog().findViewById(R.id.rv_languages);
    assertEquals(2, languages.getAdapter().getCount());
    // Position 1 in the two-item list is Hindi.
    languages.performItemClick(null, 1, 1);
    ShadowLooper.idleMainLooper();

    // A new SessionManager reads the stored choice, showing it outlasts the dialog.
    SessionManager session = new SessionManager(app);
    assertEquals("hi", session.getLanguage());
    assertTrue(session.getIsLanguageChosen());
    // The default locale changes too; the @After method restores it.
    assertEquals("hi", Locale.getDefault().getLanguage());
  }
}
