/*
 * Runs the Wi-Fi module setup screens against a WifiModule that records what it is sent. Before
 * each test the phone is shaped: location permission granted, preferences cleared, Wi-Fi
 * connected, GPS on, mobile data off. onNetwork then sets the connected network and the scan. Each
 * test opens a screen, types the home password and passes the checklist dialog. It then advances
 * the main looper until the app's socket exchange with the module ends. Results are read from the
 * module's ssid, password and received fields, and from the phone's configured networks, its
 * connected_ssid preference and the next started activity.
 */
package com.garbelor.wifi_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.garbelor.R;
import com.garbelor.activity.DeviceListActivity;
import com.garbelor.stub.WifiModule;
import com.garbelor.utils.CustomPreference;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Setting up a device's Wi-Fi module: the phone joins its hotspot and hands it the home network. */
@RunWith(RobolectricTestRunner.class)
public class WifiModuleJobsTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The shadow of this manager holds the connection info and scan results that the screens read.
   */
  private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

  /** A phone on its home Wi-Fi, GPS on, mobile data off (as the checklist asks). */
  @Before
  public void phone() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    // Clears CustomPreference's file so values from an earlier test, or an earlier round of the
    // checklist test, don't carry over.
    app.getSharedPreferences(CustomPreference.PREF_NAME, 0).edit().clear().commit();
    NetworkInfo onWifi = ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Both the Wi-Fi slot and the active network are set, since the checklist test later removes
    // only the Wi-Fi entry.
    shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, onWifi);
    shadowOf(cm).setActiveNetworkInfo(onWifi);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
        .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(false);
  }

  private void onNetwork(String home, String... around) {
    WifiInfo info = ShadowWifiInfo.newInstance();
    // The SSID set here is what the screens show as the home network.
    shadowOf(info).setSSID(home);
    shadowOf(wifi).setConnectionInfo(info);
    List<ScanResult> results = new ArrayList<>();
    for (String ssid : around) {
      // The BSSID uses the result's index as its last digit, so up to ten networks get distinct
      // addresses; all share one signal level and frequency.
      results.add(ShadowScanResult.newInstance(ssid, "02:00:00:00:00:0" + results.size(), "[WPA2-PSK]", -50, 2412));
    }
    shadowOf(wifi).setScanResults(results);
  }

  private static void pref(String key, String value) {
    CustomPreference.writeString(RuntimeEnvironment.getApplication(), key, value);
  }

  private static Intent opened(String hotspot, String invbatproduct) {
    // device_name is empty, and invbatproduct picks the product; tests pass "inv", "batt" or null.
    return new Intent().putExtra("hotspot_id", hotspot).putExtra("device_name", "").putExtra("invbatproduct", invbatproduct);
  }

  /** Types the home password, presses the screen's send button and then OK on the checklist. */
  private static void send(Activity screen, int button, String password) {
    ((TextView) screen.findViewById(R.id.password)).setText(password);
    screen.findViewById(button).performClick();
    ShadowLooper.idleMainLooper();
    Dialog checklist = ShadowDialog.getLatestDialog();
    assertTrue(checklist.isShowing());
    checklist.findViewById(R.id.ok).performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Lets the app's delays pass and its socket talk to the module until the condition holds. */
  private static void until(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      // Each round moves the main looper 500 ms ahead so posted delays fire, then sleeps 20 ms of
      // real time so the socket thread can answer. 200 rounds cover 100 seconds of app time and at
      // least four real seconds. The condition is then asserted once more, so a timeout fails the
      // test.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      Thread.sleep(20);
    }
    assertTrue(done.getAsBoolean());
  }

  private static String started(Activity screen) {
    Intent next = shadowOf(screen).getNextStartedActivity();
    // Returns null when the screen started nothing, as after a failed setup.
    return next == null ? null : next.getComponent().getClassName();
  }

  @Test
  public void configuresTheInvertersModuleWithTheHomeNetwork() throws Exception {
    WifiModule module = WifiModule.inverter();
    pref("device_id", "ABCDE1234567XYZ");
    pref("user_id", "owner");
    // The home network also appears in the scan, next to the hotspot named by hotspot_id.
    onNetwork("Home-Inverter", "Home-Inverter", "SINV-1234567");
    Activity screen = Robolectric.buildActivity(ConfigureDevice.class, opened("SINV-1234567", "inv")).setup().get();
    assertEquals("Home-Inverter", ((TextView) screen.findViewById(R.id.ssid)).getText().toString());

    send(screen, R.id.submit, "home-secret");
    // Waits for the success toast; the module's fields are only read after it appears.
    until(() -> ShadowToast.showedToast("Your WiFi information transferred Successfully To device"));

    assertEquals("Home-Inverter", module.ssid);
    assertEquals("home-secret", module.password);
    // The phone joins the hotspot as a configured network, and WifiConfiguration keeps the SSID in
    // double quotes.
    assertEquals("\"SINV-1234567\"", wifi.getConfiguredNetworks().get(0).SSID);
    // The home SSID is kept under connected_ssid, which the settings screen later shows as the
    // last network.
    assertEquals("Home-Inverter", CustomPreference.readString(app, "connected_ssid", ""));
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(DeviceListActivity.class.getName(), next.getComponent().getClassName());
    // The called_from extra tells the device list it was reached from configuring.
    assertEquals("configure", next.getStringExtra("called_from"));
  }

  @Test
  public void configuresTheSolarLoggersModule() throws Exception {
    WifiModule module = WifiModule.solar();
    pref("user_id", "owner");
    onNetwork("Home-Solar", "Home-Solar", "SOLAR-7654321");
    Activity screen = Robolectric.buildActivity(ConfigureSolarDevice.class, opened("SOLAR-7654321", null)).setup().get();

    send(screen, R.id.submit, "sun-secret");
    // The solar screen has no success toast to wait for, so the test waits until the module holds
    // the SSID and the screen is finishing.
    until(() -> "Home-Solar".equals(module.ssid) && screen.isFinishing());

    assertEquals("sun-secret", module.password);
    assertEquals("Home-Solar", CustomPreference.readString(app, "connected_ssid", ""));
    assertEquals(DeviceListActivity.class.getName(), started(screen));
  }

  @Test
  public void reconfiguresTheInverterFromSettingsShowingTheLastNetwork() throws Exception {
    WifiModule module = WifiModule.inverter();
    pref("hotspot_id", "SINV-2223334");
    pref("device_id", "INV-12");
    pref("connected_ssid", "Old-Net");
    pref("user_id", "owner");
    onNetwork("New-Net", "New-Net", "SINV-2223334");
    // The Intent carries only invbatproduct; the hotspot and device come preset in the preferences
    // above.
    Intent fromSettings = new Intent().putExtra("invbatproduct", "1234567890123");
    Activity screen = Robolectric.buildActivity(WifiSettingActivity.class, fromSettings).setup().get();
    // Shows the stored connected_ssid; the send then overwrites it with New-Net.
    assertEquals("Info: Your Device was last configured with Old-Net",
        ((TextView) screen.findViewById(R.id.last_connected_wifi)).getText().toString());

    send(screen, R.id.update, "new-secret");
    until(() -> screen.isFinishing());

    assertEquals("New-Net", module.ssid);
    assertEquals("new-secret", module.password);
    assertEquals("New-Net", CustomPreference.readString(app, "connected_ssid", ""));
    assertEquals(DeviceListActivity.class.getName(), started(screen));
  }

  @Test
  public void reconfiguresTheSolarLoggerThroughTheHotspotItFound() throws Exception {
    WifiModule module = WifiModule.solar();
    pref("device_id", "PLANT5556667");
    pref("user_id", "admin");
    onNetwork("Plant-Net", "Plant-Net", "SOLAR-5556667");
    // Opened with no Intent extras; the scan holds one SOLAR hotspot, which the phone must join.
    Activity screen = Robolectric.buildActivity(WifiSettingSolarActivity.class).setup().get();

    send(screen, R.id.update, "plant-secret");
    until(() -> screen.isFinishing());

    assertEquals("\"SOLAR-5556667\"", wifi.getConfiguredNetworks().get(0).SSID);
    assertEquals("Plant-Net", module.ssid);
    assertEquals("plant-secret", module.password);
    // With user_id set to admin, the screen moves on to AdminMainActivity rather than
    // DeviceListActivity.
    assertEquals("com.garbelor.activity.AdminMainActivity", started(screen));
  }

  @Test
  public void changePicksTheHomeNetworkFromTheScan() {
    onNetwork("Home", "Home", "Office", "SINV-1234567");
    Activity screen = Robolectric.buildActivity(ConfigureDevice.class, opened("SINV-1234567", "inv")).setup().get();
    screen.findViewById(R.id.change).performClick();
    // Change starts WifiList for a result, and the list shows all three scanned networks.
    Intent pick = shadowOf(screen).getNextStartedActivity();
    Activity list = Robolectric.buildActivity(WifiList.class, pick).setup().get();

    ListView networks = list.findViewById(R.id.wifi_list);
    assertEquals(3, networks.getAdapter().getCount());
    // Position 1 is Office, the second scan result. The result is handed back by hand, since
    // Robolectric does not route it to the calling activity on its own.
    networks.performItemClick(null, 1, 1);
    assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());

    assertEquals("Office", ((TextView) screen.findViewById(R.id.ssid)).getText().toString());
  }

  @Test
  public void shownPasswordStaysATextField() {
    // Preset so all four screens have a hotspot and a device id to start with.
    pref("hotspot_id", "SINV-2223334");
    pref("device_id", "PLANT5556667");
    for (Class<? extends Activity> type : List.of(
        ConfigureDevice.class, ConfigureSolarDevice.class, WifiSettingActivity.class, WifiSettingSolarActivity.class)) {
      Activity screen = Robolectric.buildActivity(type, opened("SINV-1234567", "inv")).setup().get();
      screen.findViewById(R.id.ec_password_switch).performClick(); // hidden
      screen.findViewById(R.id.ec_password_switch).performClick(); // shown
      // Shown must mean visible-password text. The screen's simple name is the assert message,
      // naming which screen failed.
      assertEquals(type.getSimpleName(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
          ((TextView) screen.findViewById(R.id.password)).getInputType());
    }
  }

  @Test
  public void threeStepModuleGetsSsidThenPasswordWithoutFalseFailures() throws Exception {
    // a hotspot without "SINV" takes Client, the three-step exchange
    WifiModule module = WifiModule.inverter();
    pref("device_id", "BAT42");
    onNetwork("Home-Battery", "Home-Battery", "INV-BAT42");
    Activity screen = Robolectric.buildActivity(ConfigureDevice.class, opened("BAT42", "batt")).setup().get();

    send(screen, R.id.submit, "bat-secret");
    until(() -> ShadowToast.showedToast("Your WiFi information transferred Successfully To device"));

    assertEquals("Home-Battery", module.ssid);
    assertEquals("bat-secret", module.password);
    assertEquals("1", module.received.get(module.received.size() - 1).get("STMD").getAsString());
    // No failure toast may follow the success of the three-step exchange.
    assertFalse(ShadowToast.showedToast(" Device not configured "));
  }

  @Test
  public void moduleResettingTheConnectionIsNoSuccess() throws Exception {
    WifiModule module = WifiModule.inverter();
    // Listens on a free loopback port with a backlog of one; the app is pointed at this port
    // below.
    try (ServerSocket rebooting = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
      new Thread(() -> {
        try (Socket s = rebooting.accept()) {
          // Waits for the app's first byte, so the reset lands in the middle of the exchange.
          s.getInputStream().read();
          s.setSoLinger(true, 0); // the module drops the link: a reset, not an orderly end
        } catch (IOException ignored) {
        }
      }).start();
      // Points the app's inverter connection at this socket; pointAppHere in the finally block
      // points it back for later tests.
      System.setProperty("garbelor.wifi.inverter.port", String.valueOf(rebooting.getLocalPort()));
      onNetwork("Home", "Home", "SINV-1234567");
      Activity screen = Robolectric.buildActivity(ConfigureDevice.class, opened("SINV-1234567", "inv")).setup().get();

      send(screen, R.id.submit, "secret");
      until(() -> ShadowToast.showedToast(" Device not configured "));
      assertFalse(ShadowToast.showedToast("Your WiFi information transferred Successfully To device"));
      // A failed setup must not move on to any screen.
      assertNull(started(screen));
    } finally {
      module.pointAppHere("garbelor.wifi.inverter");
    }
  }

  @Test
  public void noHotspotInTheScanStopsBeforeTheChecklist() {
    onNetwork("Home", "Home", "Neighbour");
    Activity screen = Robolectric.buildActivity(ConfigureDevice.class, opened("SINV-1234567", "inv")).setup().get();
    ((TextView) screen.findViewById(R.id.password)).setText("secret");
    screen.findViewById(R.id.submit).performClick();
    // One simulated second lets any delay run; no checklist may appear.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    assertNull(ShadowDialog.getLatestDialog());
    // The message is read from the Material Snackbar's text view.
    TextView bar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
    assertEquals("No hotspot found", bar.getText().toString());
  }

  @Test
  public void hotspotGoneBeforeJoiningReportsTheFailure() {
    onNetwork("Home", "Home", "SOLAR-1112223");
    Activity screen = Robolectric.buildActivity(ConfigureSolarDevice.class, opened("SOLAR-1112223", null)).setup().get();
    ((TextView) screen.findViewById(R.id.password)).setText("secret");
    screen.findViewById(R.id.submit).performClick();
    ShadowLooper.idleMainLooper();
    // The hotspot drops out of the scan while the checklist is open, so joining finds nothing.
    onNetwork("Home", "Home");
    ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    ShadowLooper.idleMainLooper();

    assertEquals("Something went wrong! Try again..", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
    // No network was added for the hotspot that vanished.
    assertTrue(wifi.getConfiguredNetworks().isEmpty());
  }

  @Test
  public void checklistOkWaitsForWifiGpsAndMobileData() {
    onNetwork("Home", "Home", "SINV-1234567");
    Activity screen = Robolectric.buildActivity(ConfigureDevice.class, opened("SINV-1234567", "inv")).setup().get();
    ((TextView) screen.findViewById(R.id.password)).setText("secret");
    screen.findViewById(R.id.submit).performClick();
    ShadowLooper.idleMainLooper();
    Dialog checklist = ShadowDialog.getLatestDialog();
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    // Each entry breaks one checklist condition: Wi-Fi gone, GPS off, or mobile data on.
    Runnable[] unmet = {
      () -> shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null),
      () -> shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false),
      () -> shadowOf(phone).setDataEnabled(true),
    };
    for (Runnable condition : unmet) {
      // phone() restores all three conditions first, so each round breaks exactly one.
      phone();
      condition.run();
      checklist.findViewById(R.id.ok).performClick();
      // Any unmet condition keeps the checklist open.
      assertTrue(checklist.isShowing());
    }
    phone();
    checklist.findViewById(R.id.ok).performClick();
    assertFalse(checklist.isShowing());
    // Once all conditions hold, the dialog closes and setup starts, showing its progress bar.
    assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
  }
}
