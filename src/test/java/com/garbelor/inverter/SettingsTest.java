/*
 * Opens the settings screen from the drawer. It checks that the screen loads product details and
 * settings without posting any back, that each switch writes its reading to the stub server, and
 * that a refused command shows the server's reason. Two more tests check that cancelling the stop
 * timer sheet keeps the stored schedule, and that with two inverters on one account the switches
 * show and change only the inverter picked in the product spinner.
 */
package com.garbelor.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.MainActivity;
import com.garbelor.fragments.SettingsNew;
import com.garbelor.wifi_module.WifiSettingActivity;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the inverter settings opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  private static void click(MainActivity a, int id) {
    Home.view(a, id).performClick();
    TestServer.settle();
  }

  /**
   * Returns the switch so the caller can check its state once the change has settled.
   */
  private static SwitchButton toggle(MainActivity a, int id) {
    SwitchButton s = Home.view(a, id);
    s.toggle();
    TestServer.settle();
    return s;
  }

  @Test
  public void settingsShowAndChangeTheInverter() {
    JsonObject p = Home.device("set1@x.com", "INV-S1", "beep_sound_status", "0", "vacation_mode", "0",
        "fault_code", "4004");
    MainActivity a = Home.open("set1@x.com", p);
    int mark = Home.API.received.size();
    click(a, R.id.settings);
    assertTrue(a.currentFragment instanceof SettingsNew);
    List<String> sent = Home.sent(mark);
    // Opening settings must fetch both the product details and the settings.
    assertTrue(sent.contains("sminv/getProductDetails") && sent.contains("sminv/getSettings"));
    assertFalse("reading the setting posts nothing back", sent.contains("sminv/setSettings"));
    assertTrue(((SwitchButton) Home.view(a, R.id.switch_appNotification)).isChecked());
    // beep_sound_status 0 is expected to show the beeps switch on, and toggling it then writes 1.
    assertTrue(((SwitchButton) Home.view(a, R.id.switch_buttonBeeps)).isChecked());
    assertEquals(View.VISIBLE, Home.view(a, R.id.submit).getVisibility());

    toggle(a, R.id.switch_buttonBeeps);
    assertEquals("1", Home.reading(p, "beep_sound_status"));
    toggle(a, R.id.switch_buttonVacation);
    assertEquals("1", Home.reading(p, "vacation_mode"));
    // Turning vacation mode on sets vacation_mode to 1 and changes the on/off label to Inverter
    // Off.
    assertEquals("Inverter Off", ((TextView) Home.view(a, R.id.invOnOff)).getText().toString());
    click(a, R.id.submit);
    // Submit writes fault_code 0000 and then hides the button.
    assertEquals("0000", Home.reading(p, "fault_code"));
    assertEquals(View.GONE, Home.view(a, R.id.submit).getVisibility());
    toggle(a, R.id.switch_appNotification);
    // App notifications are stored on the user record, not among the product's readings.
    assertEquals("0", Home.API.user("set1@x.com").get("app_notifications").getAsString());
    assertEquals("App notifications off", ShadowToast.getTextOfLatestToast());

    // a refused command tells why
    Home.API.user("set1@x.com").remove("access_token");
    toggle(a, R.id.switch_buttonBeeps);
    assertEquals("Invalid access token or device", ShadowToast.getTextOfLatestToast());

    click(a, R.id.wifiConfigLL);
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(WifiSettingActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void cancellingTheStopTimerSheetKeepsTheSchedule() {
    JsonObject p = Home.device("set2@x.com", "INV-S2", "schedule_stop_timer", "02:01");
    MainActivity a = Home.open("set2@x.com", p);
    click(a, R.id.settings);
    // A stored stop time of 02:01 shows the timer switch on.
    assertTrue(((SwitchButton) Home.view(a, R.id.switchTimingInverter)).isChecked());
    click(a, R.id.timeSchedule);
    ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
    TestServer.settle();
    assertEquals("02:01", Home.reading(p, "schedule_stop_timer"));
  }

  @Test
  public void commandsGoToTheInverterPickedInTheList() {
    JsonObject hall = Home.device("set3@x.com", "INV-S3A");
    // Both products belong to the same account, so the spinner lists both; the screen is opened on
    // the first.
    JsonObject shop = Home.device("set3@x.com", "INV-S3B", "vacation_mode", "1", "schedule_stop_timer", "03:00");
    MainActivity a = Home.open("set3@x.com", hall);
    click(a, R.id.settings);
    Spinner list = Home.view(a, R.id.selectProduct);
    // The second inverter sits at position 2 of the spinner.
    assertEquals("Inverter INV-S3B", list.getItemAtPosition(2));
    int mark = Home.API.received.size();
    list.setSelection(2);
    TestServer.settle();
    // the switches show the picked inverter, and showing it sends nothing back
    assertTrue(((SwitchButton) Home.view(a, R.id.switch_buttonVacation)).isChecked());
    assertTrue(((SwitchButton) Home.view(a, R.id.switchTimingInverter)).isChecked());
    assertEquals("Inverter Off", ((TextView) Home.view(a, R.id.invOnOff)).getText().toString());
    // Showing the picked inverter must not send any device command or open the timer sheet for its
    // stored schedule.
    assertFalse(Home.sent(mark).toString(), Home.sent(mark).toString().contains("deviceCommand"));
    assertFalse("no timer sheet opens", ShadowDialog.getLatestDialog().isShowing());
    toggle(a, R.id.switch_buttonBeeps);
    // The beeps toggle writes only to the picked inverter and leaves the other one unchanged.
    assertEquals("0", Home.reading(hall, "beep_sound_status"));
    assertEquals("1", Home.reading(shop, "beep_sound_status"));
    list.setSelection(0);
    TestServer.settle();
    // Picking position 0 shows the vacation switch off again.
    assertFalse(((SwitchButton) Home.view(a, R.id.switch_buttonVacation)).isChecked());
  }
}
