/*
 * Opens an inverter that reports it is charging and moves to the charging mode detail through
 * seeDetailBtn. It checks the readings the detail shows, and that a picked charging current
 * reaches the stub server and still shows after a pull and on the home screen. A second test
 * removes the owner's token before a pull, once on the detail and once on the first screen, and
 * checks that the refresh spinner stops after the refused status.
 */
package com.garbelor.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.MainActivity;
import com.garbelor.fragments.ChargingModeFragment;
import com.garbelor.fragments.InverterBatteryFragement;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the charging mode detail and its charging current Low/Medium/High. */
@RunWith(RobolectricTestRunner.class)
public class ChargingModeTest {

  /**
   * Looks the id up on the current fragment first and then on the whole window, so toolbar and
   * popup text can be read too; a view that is not a TextView fails with ClassCastException.
   */
  private static String text(MainActivity a, int id) {
    return ((TextView) Home.view(a, id)).getText().toString();
  }

  /**
   * Settles the stub server after the click, so every request the click starts is answered before
   * the next assertion runs.
   */
  private static void click(MainActivity a, int id) {
    Home.view(a, id).performClick();
    TestServer.settle();
  }

  @Test
  public void detailShowsChargingAndSetsTheCurrent() throws Exception {
    // Readings go in as key/value pairs: select_charging_current 1 is expected to show as Low and
    // battery_type 3 as Flat.
    JsonObject p = Home.device("chg1@x.com", "INV-G1", "battery_charging_status", "1", "battery_status", "75",
        "current_operation_mode", "0", "battery_type", "3", "select_charging_current", "1");
    MainActivity a = Home.open("chg1@x.com", p);

    click(a, R.id.seeDetailBtn);
    assertTrue(a.currentFragment instanceof ChargingModeFragment);
    assertEquals("Charging Mode", text(a, R.id.ChargingStatusTxt));
    assertEquals("75", text(a, R.id.batteryCharge));
    assertEquals("Flat", text(a, R.id.typeofBattery));
    assertEquals("Low", text(a, R.id.selectChargingCurrent));

    click(a, R.id.selectChargingCurrent);
    click(a, R.id.highTxt);
    // Picking High stores 3 on the server, but the label only changes once the pull fetches the
    // reading back.
    assertEquals("3", Home.reading(p, "select_charging_current"));
    Home.pull(a);
    assertEquals("High", text(a, R.id.selectChargingCurrent));

    // Home leaves the detail for the live status
    click(a, R.id.llHome);
    assertTrue(a.currentFragment instanceof InverterBatteryFragement);
    assertEquals("High", text(a, R.id.currentStatusTxt));
  }

  @Test
  public void refusedRefreshStopsTheSpinner() throws Exception {
    // each owner signs out on another phone, so the server refuses the status of the pull
    MainActivity a = Home.open("chg2@x.com", Home.device("chg2@x.com", "INV-G2", "battery_charging_status", "1"));
    click(a, R.id.seeDetailBtn);
    // Without its token the stub refuses this owner's status request, so the spinner that
    // Home.pull turned on must be cleared by the failure path.
    Home.API.user("chg2@x.com").remove("access_token");
    Home.pull(a);
    assertFalse(((SwipeRefreshLayout) Home.view(a, R.id.swipe_view)).isRefreshing());

    // Here the detail is never opened, so the screen shown first has to handle the refused pull
    // itself.
    a = Home.open("chg3@x.com", Home.device("chg3@x.com", "INV-G3"));
    Home.API.user("chg3@x.com").remove("access_token");
    Home.pull(a);
    assertFalse(((SwipeRefreshLayout) Home.view(a, R.id.swipe_view)).isRefreshing());
  }
}
