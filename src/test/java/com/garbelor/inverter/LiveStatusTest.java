/*
 * Checks what MainActivity shows from the status it fetches on opening and on each pull. When
 * battery_charging_status is 1 it shows the charging screen, and when it is 0 the on-battery
 * screen, each with fault text, battery picture and last sync time. Other tests cover the
 * hand-over between the two screens when that reading changes, the rule that no command goes out
 * after the screen is destroyed, and the time zone rule for the last sync stamp.
 */
package com.garbelor.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.garbelor.R;
import com.garbelor.activity.MainActivity;
import com.garbelor.fragments.InverterBatteryFragement;
import com.garbelor.fragments.LoadingFragment;
import com.garbelor.utils.CommonUtils;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the live status MainActivity asks for, shown by the charging or the on-battery screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveStatusTest {

  static String text(MainActivity a, int id) {
    return ((TextView) Home.view(a, id)).getText().toString();
  }

  @Test
  public void chargingInverterShowsItsReadings() {
    JsonObject p = Home.device("live1@x.com", "INV-L1", "battery_charging_status", "1", "input_main_volt", "228",
        "battery_status", "90", "battery_type", "2", "water_level_low_indication", "1",
        "select_charging_current", "3", "fault_code", "4004");
    int mark = Home.API.received.size();
    MainActivity a = Home.open("live1@x.com", p);

    List<String> sent = Home.sent(mark);
    // Command 18 must be sent before the status request.
    assertTrue(sent.indexOf("sminv/deviceCommand 18") < sent.indexOf("sminv/getdeviceStatus"));
    assertTrue(a.currentFragment instanceof InverterBatteryFragement);
    assertEquals("228", text(a, R.id.voltMainsInput));
    // battery_type 2 is expected to show as SMF, select_charging_current 3 as High, and fault 4004
    // as the overload alert.
    assertEquals("SMF", text(a, R.id.tvBatteryType));
    assertEquals("High", text(a, R.id.currentStatusTxt));
    assertEquals("Alert : Overload Shutdown", text(a, R.id.tvErrorMessage));
    // command 18 made the inverter report afresh
    assertEquals("Last Synced: " + CommonUtils.getSaleOfDate(Home.reading(p, "lastUpdatedDate")), text(a, R.id.lastsync));
    assertEquals(View.VISIBLE, Home.view(a, R.id.tvWaterLevel).getVisibility());
    // A charging battery at 90 is expected to use the gif_battery_charge_80 drawable.
    assertEquals(R.drawable.gif_battery_charge_80,
        shadowOf(Home.view(a, R.id.gifBatteryStatus).getBackground()).getCreatedFromResId());
  }

  @Test
  public void faultReportedAfterOpeningShowsOnRefresh() throws Exception {
    JsonObject p = Home.device("live3@x.com", "INV-L3", "battery_charging_status", "1");
    // A JSON null fault code must show no message rather than fail.
    p.getAsJsonObject("inverterDetail").add("fault_code", JsonNull.INSTANCE);
    MainActivity a = Home.open("live3@x.com", p);
    assertEquals("", text(a, R.id.tvErrorMessage));
    p.getAsJsonObject("inverterDetail").addProperty("fault_code", "4004");
    Home.pull(a);
    assertEquals("Alert : Overload Shutdown", text(a, R.id.tvErrorMessage));
  }

  @Test
  public void leavingWithinThreeSecondsSendsNoLateCommand() {
    for (String charging : new String[] {"1", "0"}) {
      Home.open("live4" + charging + "@x.com", Home.device("live4" + charging + "@x.com", "INV-L4" + charging,
          "battery_charging_status", charging));
      int mark = Home.API.received.size();
      // Destroying the activity and then running three seconds of main looper time lets any
      // delayed task fire; none may send a request, on either screen.
      Home.controller.pause().stop().destroy();
      ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
      assertTrue(Home.sent(mark).isEmpty());
    }
  }

  @Test
  public void lastSyncPastMidnightInIndiaShowsTheNextDay() {
    // the stub stamps each reading with the clock's time, so the rule is checked on its own
    assertEquals("15-12-2026 01:59", CommonUtils.getSaleOfDate("2026-12-14T20:29:00.000Z"));
  }

  @Test
  public void screensHandOverWhenChargingStartsOrStops() throws Exception {
    JsonObject p = Home.device("live2@x.com", "INV-L2", "battery_charging_status", "0", "total_load", "45",
        "backup_time_inHour", "3:15", "battery_status", "30", "fault_code", "0004");
    MainActivity a = Home.open("live2@x.com", p);
    assertTrue(a.currentFragment instanceof LoadingFragment);
    // On battery, load 45 together with fault 0004 shows Overload in place of a percentage; the
    // battery at 30 uses gif_battery_discharge_40.
    assertEquals("Overload", text(a, R.id.inverter_unit_tv));
    assertEquals("Alarm : Overload Trip", text(a, R.id.tvErrorMessage));
    assertEquals("3:15", text(a, R.id.txtBackupTime));
    assertEquals(R.drawable.gif_battery_discharge_40,
        shadowOf(Home.view(a, R.id.gifBatteryStatus).getBackground()).getCreatedFromResId());

    // mains come back: the battery charges; its level is not read yet
    p.getAsJsonObject("inverterDetail").addProperty("battery_charging_status", "1");
    p.getAsJsonObject("inverterDetail").add("battery_status", JsonNull.INSTANCE);
    p.getAsJsonObject("inverterDetail").addProperty("fault_code", "1203");
    Home.pull(a);
    assertTrue(a.currentFragment instanceof InverterBatteryFragement);
    // Fault 1203 is expected as the strings _1000, _200 and _3 joined in that order, and the null
    // battery_status must not prevent it from showing.
    assertEquals(a.getString(R.string._1000) + a.getString(R.string._200) + a.getString(R.string._3),
        text(a, R.id.tvErrorMessage));

    // mains fail again
    p.getAsJsonObject("inverterDetail").addProperty("battery_charging_status", "0");
    p.getAsJsonObject("inverterDetail").addProperty("total_load", "60");
    Home.pull(a);
    assertTrue(a.currentFragment instanceof LoadingFragment);
    // Back on the on-battery screen, the backup time still reads 3:15 and load 60 shows as a
    // percentage.
    assertEquals("3:15", text(a, R.id.txtBackupTime));
    assertEquals("60 %", text(a, R.id.inverter_unit_tv));
  }
}
