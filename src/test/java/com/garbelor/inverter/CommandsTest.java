/*
 * Drives the switches and buttons of the charging and on-battery screens. Through Home.sent and
 * the stored readings, it checks which commands reach the stub server and what the screens show
 * afterwards. Before acting, a test records the server's request count as a mark, so only the
 * requests caused by that action are compared. Power cut hours, the once-a-week quick charge rule
 * and the stop timer sheet are checked with worked values, including under a locale that uses a
 * comma as its decimal separator.
 */
package com.garbelor.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.MainActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the commands sent from the charging and the on-battery screens. */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest {

  private static void click(MainActivity a, int id) {
    Home.view(a, id).performClick();
    TestServer.settle();
  }

  /**
   * Toggling a SwitchButton fires its change listener as a tap would; settling then waits until
   * the command and any status fetch it starts have completed.
   */
  private static void toggle(MainActivity a, int id) {
    ((SwitchButton) Home.view(a, id)).toggle();
    TestServer.settle();
  }

  /**
   * Compared against ContextCompat colours to tell which of the UPS and inverter mode labels is
   * highlighted.
   */
  private static int color(MainActivity a, int id) {
    return ((TextView) Home.view(a, id)).getCurrentTextColor();
  }

  @Test
  public void backupAndUpsModeChangeTheInverter() {
    JsonObject p = Home.device("cmd1@x.com", "INV-C1", "battery_charging_status", "1", "current_operation_mode", "1");
    MainActivity a = Home.open("cmd1@x.com", p);
    assertTrue(((SwitchButton) Home.view(a, R.id.sbBackupMode)).isChecked());

    // Requests before this index come from opening the screen, so Home.sent leaves them out.
    int mark = Home.API.received.size();
    toggle(a, R.id.sbBackupMode);
    // Turning backup off must send command 02 first and then fetch the status again.
    assertEquals(Arrays.asList("sminv/deviceCommand 02", "sminv/getdeviceStatus"), Home.sent(mark));
    assertEquals("Backup mode off", ShadowToast.getTextOfLatestToast());
    assertEquals("0", Home.reading(p, "current_operation_mode"));
    assertFalse(((SwitchButton) Home.view(a, R.id.sbBackupMode)).isChecked());

    click(a, R.id.upsMode);
    click(a, R.id.activateUpsMode);
    assertEquals("1", Home.reading(p, "ups_inv_mode"));
    // After UPS mode is activated, its label is white and the inverter mode label is dull white.
    assertEquals(ContextCompat.getColor(a, R.color.colorwhite), color(a, R.id.upsMode));
    assertEquals(ContextCompat.getColor(a, R.color.colordullwhite), color(a, R.id.inverterMode));
  }

  @Test
  public void onBatteryScreenSetsInverterModeAndShowsPowerCuts() {
    JsonObject p = Home.device("cmd2@x.com", "INV-C2", "ups_inv_mode", "1");
    JsonArray cuts = new JsonArray();
    // The two actual entries feed the chart. The non-actual 45-minute entry gives the predicted
    // figure: 45 / 60 = 0.75 hours, shown to one decimal as 0.8.
    cuts.add(cut("2024-05-01", 90, true));
    cuts.add(cut("2024-05-02", -1, true));
    cuts.add(cut("2024-05-03", 45, false));
    p.add("powercutData", cuts);
    MainActivity a = Home.open("cmd2@x.com", p);
    assertEquals("Predicted power cut today = 0.8 Hrs", ((TextView) Home.view(a, R.id.txt_powercut_today)).getText().toString());

    click(a, R.id.inverterMode);
    click(a, R.id.activateNormalMode);
    assertEquals("0", Home.reading(p, "ups_inv_mode"));
    assertEquals(ContextCompat.getColor(a, R.color.colorwhite), color(a, R.id.inverterMode));

    click(a, R.id.imgGraph);
    BarChart chart = Home.view(a, R.id.chartBarDialog);
    assertEquals(2, chart.getData().getDataSets().size());
    BarDataSet actual = (BarDataSet) chart.getData().getDataSets().get(0);
    // The first data set holds the actual cuts in hours: 90 minutes gives 1.5, and the -1 entry
    // gives 0.
    assertEquals(Arrays.asList(1.5f, 0f), Arrays.asList(actual.getValues().get(0).getY(), actual.getValues().get(1).getY()));
    assertEquals("Predicted power cut today = 0.8 Hrs",
        ((TextView) Home.view(a, R.id.txt_powercut_today_dialog)).getText().toString());
  }

  @Test
  public void powerCutHoursShowInACommaDecimalLocale() {
    Locale locale = Locale.getDefault();
    // Locale.setDefault changes the whole JVM, so the finally block restores it for the tests that
    // follow.
    Locale.setDefault(Locale.GERMANY);
    try {
      // Both the charging (1) and the on-battery (0) screen must print 0.8 with a dot, not 0,8,
      // under the German locale.
      for (String charging : new String[] {"1", "0"}) {
        JsonObject p = Home.device("cmd5" + charging + "@x.com", "INV-C5" + charging, "battery_charging_status", charging);
        JsonArray cuts = new JsonArray();
        cuts.add(cut("2024-05-03", 45, false));
        p.add("powercutData", cuts);
        MainActivity a = Home.open("cmd5" + charging + "@x.com", p);
        assertEquals("Predicted power cut today = 0.8 Hrs", ((TextView) Home.view(a, R.id.txt_powercut_today)).getText().toString());
      }
    } finally {
      Locale.setDefault(locale);
    }
  }

  @Test
  public void switchesFollowTheInverterWithoutSendingItBack() throws Exception {
    JsonObject p = Home.device("cmd6@x.com", "INV-C6", "battery_charging_status", "1", "current_operation_mode", "0",
        "quick_charge_mode", "1", "lastQuickChargeDate", daysAgo(3));
    int mark = Home.API.received.size();
    MainActivity a = Home.open("cmd6@x.com", p);
    assertTrue(((SwitchButton) Home.view(a, R.id.switch_button)).isChecked());
    // Setting the switch from a reading must not raise the once-a-week refusal dialog.
    assertFalse(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Quick recharge"));
    // the inverter turns backup on from another phone, and its quick charge ends
    p.getAsJsonObject("inverterDetail").addProperty("current_operation_mode", "1");
    p.getAsJsonObject("inverterDetail").addProperty("quick_charge_mode", "0");
    Home.pull(a);
    assertTrue(((SwitchButton) Home.view(a, R.id.sbBackupMode)).isChecked());
    assertFalse(((SwitchButton) Home.view(a, R.id.switch_button)).isChecked());
    // Every device command sent since the mark may only be 18 or 20; a command sent because the
    // switches followed the new readings would fail this check.
    for (String sent : Home.sent(mark)) {
      assertTrue(sent, !sent.startsWith("sminv/deviceCommand") || sent.matches(".* (18|20)"));
    }
  }

  @Test
  public void quickChargeOnlyOnceAWeek() {
    JsonObject p = Home.device("cmd3@x.com", "INV-C3", "battery_charging_status", "1", "lastQuickChargeDate", daysAgo(3));
    MainActivity a = Home.open("cmd3@x.com", p);
    int mark = Home.API.received.size();
    toggle(a, R.id.switch_button);
    AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
    // The last quick charge was 3 days ago, so the earliest next one is 7 - 3 = 4 days from now,
    // formatted the way the dialog formats it.
    String after = new SimpleDateFormat("dd MMM,yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 4 * 86400000L));
    assertEquals("Quick recharge can be done only once a week, please try after " + after,
        shadowOf(refused).getMessage().toString());
    // Dismissing the refusal must turn the switch back off, and no request at all may be sent.
    refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestServer.settle();
    assertFalse(((SwitchButton) Home.view(a, R.id.switch_button)).isChecked());
    assertEquals(Arrays.asList(), Home.sent(mark));

    // Eight days back is past the week, so the same toggle now sets quick_charge_mode to 1.
    p.getAsJsonObject("inverterDetail").addProperty("lastQuickChargeDate", daysAgo(8));
    a = Home.open("cmd3@x.com", p);
    toggle(a, R.id.switch_button);
    assertEquals("1", Home.reading(p, "quick_charge_mode"));
    assertEquals("Quick charge on", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void stopTimerIsSetShownAndCleared() {
    JsonObject p = Home.device("cmd4@x.com", "INV-C4");
    MainActivity a = Home.open("cmd4@x.com", p);
    int mark = Home.API.received.size();
    toggle(a, R.id.switchTimingInverter);
    // Pressing OK with no time picked shows the no-time error and sends nothing.
    Dialog sheet = ShadowDialog.getLatestDialog();
    sheet.findViewById(R.id.ok).performClick();
    assertEquals(a.getString(R.string.error_no_time_selected), ShadowToast.getTextOfLatestToast());
    assertEquals(Arrays.asList(), Home.sent(mark));

    click(a, R.id.timeSchedule);
    sheet = ShadowDialog.getLatestDialog();
    // Two hour steps, then a minute step down and one up, leave 02:01; this is sent as command 09
    // with the time as its parameter.
    sheet.findViewById(R.id.hr_increase).performClick();
    sheet.findViewById(R.id.hr_increase).performClick();
    sheet.findViewById(R.id.min_decrease).performClick();
    sheet.findViewById(R.id.min_increase).performClick();
    sheet.findViewById(R.id.ok).performClick();
    TestServer.settle();
    assertEquals("sminv/deviceCommand 09/02:01", Home.sent(mark).get(0));
    assertEquals("02:01", Home.reading(p, "schedule_stop_timer"));

    // Reopening shows the stored stop time with the timer switch on, and cancelling the sheet
    // keeps the schedule unchanged.
    a = Home.open("cmd4@x.com", p);
    assertEquals("02:01", ((TextView) Home.view(a, R.id.timeSchedule)).getText().toString());
    click(a, R.id.timeSchedule);
    ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
    TestServer.settle();
    assertEquals("02:01", Home.reading(p, "schedule_stop_timer"));
    assertTrue(((SwitchButton) Home.view(a, R.id.switchTimingInverter)).isChecked());
    // Turning the timer switch off resets the schedule to 00:00 and empties the label.
    toggle(a, R.id.switchTimingInverter);
    assertEquals("00:00", Home.reading(p, "schedule_stop_timer"));
    assertEquals("", ((TextView) Home.view(a, R.id.timeSchedule)).getText().toString());
  }

  /**
   * Builds one power cut entry: interval is in minutes, and isActual separates recorded cuts from
   * predicted ones.
   */
  private static JsonObject cut(String date, int minutes, boolean actual) {
    JsonObject c = new JsonObject();
    c.addProperty("date", date);
    c.addProperty("interval", minutes);
    c.addProperty("isActual", actual);
    return c;
  }

  /**
   * Formats the local date that lies the given number of days before now and appends a fixed time
   * of day. 86400000 is the number of milliseconds in a day, and the long literal keeps days *
   * 86400000L from overflowing int.
   */
  private static String daysAgo(int days) {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() - days * 86400000L))
        + "T06:00:00.000Z";
  }
}
