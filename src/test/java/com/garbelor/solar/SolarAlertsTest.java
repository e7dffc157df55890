/*
 * Drives the alert path of a solar dashboard from end to end. A plant with alerts is registered
 * and MainActivity is opened from the device list, where the badge count is read. Tapping the
 * alerts icon records an Intent that is built into SolarInverterAlertActivity, and tapping a row
 * leads to AlertSolutionDetails. Plant setup, opening and request lookup come from
 * SolarDashboardTest. The badge's daily hiding depends on a date kept in the SMART_INVERTER
 * preferences, so the last test opens the dashboard twice.
 */
package com.garbelor.solar;

import static com.garbelor.solar.SolarDashboardTest.last;
import static com.garbelor.solar.SolarDashboardTest.plant;
import static com.garbelor.TestServer.settle;
import static com.garbelor.solar.SolarDashboardTest.start;
import static com.garbelor.solar.SolarDashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.AlertSolutionDetails;
import com.garbelor.activity.MainActivity;
import com.garbelor.activity.SolarInverterAlertActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The alert badge on MainActivity, the alert list and an alert's solution. */
@RunWith(RobolectricTestRunner.class)
public class SolarAlertsTest {

  /**
   * Builds a plant with one alert per name. Reason and solution are derived from the name, so "Fan
   * fault" carries the solution "Call service for Fan fault", which the solution screen shows
   * after its "Solution : " prefix.
   */
  static JsonObject alerting(String no, String... names) {
    JsonObject p = plant(no, 5, 10);
    JsonArray alerts = new JsonArray();
    for (String name : names) {
      JsonObject a = new JsonObject();
      a.addProperty("alertName", name);
      a.addProperty("reason", name + " reason");
      a.addProperty("solution", "Call service for " + name);
      a.addProperty("deviceType", "String inverter");
      a.addProperty("alertTime", 1700000000);
      alerts.add(a);
    }
    p.add("alerts", alerts);
    return p;
  }

  /** Taps the alerts icon and opens the activity MainActivity starts. */
  static Activity openAlerts(MainActivity main) {
    main.findViewById(R.id.img_alerts).performClick();
    // Under Robolectric, MainActivity only records the Intent. The alert screen is then built from
    // that Intent and settled, so its alert request has been answered before rows are counted.
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(SolarInverterAlertActivity.class.getName(), next.getComponent().getClassName());
    Activity list = Robolectric.buildActivity(SolarInverterAlertActivity.class, next).setup().get();
    settle();
    return list;
  }

  static int rows(Activity list) {
    // Counts adapter items rather than child views, so no layout pass is needed here.
    return ((RecyclerView) list.findViewById(R.id.recycleview_alerts)).getAdapter().getItemCount();
  }

  @Test
  public void badgeCountsAlertsAndTheListOpensASolution() {
    JsonObject p = alerting("9200001", "Grid overvoltage", "Fan fault");
    MainActivity main = start(p);

    assertEquals(View.VISIBLE, main.findViewById(R.id.alert_badge).getVisibility());
    assertEquals("2", text(main, R.id.alert_badge));
    Activity list = openAlerts(main);
    // A numeric plant's alerts are requested on sofar/getNewAlerts, keyed by its station_id.
    assertEquals(p.get("station_id").getAsString(), last("sofar/getNewAlerts", p.get("product_id").getAsString()).field("stationId"));
    assertEquals(2, rows(list));
    RecyclerView rv = list.findViewById(R.id.recycleview_alerts);
    // RecyclerView creates child views only during a layout pass; without measuring and laying it
    // out, getChildAt(0) would have no row to read.
    rv.measure(0, 0);
    rv.layout(0, 0, 1000, 2000);
    View first = rv.getChildAt(0);
    assertEquals("There is a Grid overvoltage alert", ((TextView) first.findViewById(R.id.txt_alertname)).getText().toString());
    assertEquals("Device : INV-9200001", ((TextView) first.findViewById(R.id.txt_devicesn)).getText().toString());

    first.performClick();
    Intent details = shadowOf(list).getNextStartedActivity();
    Activity solution = Robolectric.buildActivity(AlertSolutionDetails.class, details).setup().get();
    assertEquals("Grid overvoltage", text(solution, R.id.headerText));
    assertEquals("Solution : Call service for Grid overvoltage", text(solution, R.id.txt_solution));
  }

  @Test
  public void sofarPlantCountsAndListsItsAlertsOnTheInverterBase() {
    JsonObject p = alerting("SF-9200", "Low insulation");
    MainActivity main = start(p);

    assertEquals("1", text(main, R.id.alert_badge));
    Activity list = openAlerts(main);
    // A plant numbered with SF- uses the plain getNewAlerts path, keyed by inverterNo instead.
    assertEquals("SF-9200", last("getNewAlerts", "SF-9200").field("inverterNo"));
    assertEquals(1, rows(list));
    assertEquals(View.GONE, list.findViewById(R.id.txt_no_alerts).getVisibility());
  }

  @Test
  public void badgeStaysHiddenForTheRestOfTheDayOnceTheListWasOpened() {
    JsonObject p = alerting("9200002", "Grid overvoltage");
    openAlerts(start(p));
    // Opening the list stores today's date, formatted yyyy-MM-dd, under alert_time; a stored date
    // equal to today keeps the badge hidden on later opens.
    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    assertEquals(today, RuntimeEnvironment.getApplication().getSharedPreferences("SMART_INVERTER", 0).getString("alert_time", ""));

    MainActivity again = start(p);
    assertEquals(View.GONE, again.findViewById(R.id.alert_badge).getVisibility());
    // Two count requests, one per dashboard start, show the count is still fetched; only the badge
    // stays hidden.
    assertEquals(2, TestServer.API.received.stream().filter(r -> r.path.equals("sofar/getAlertsCount")
        && r.field("inverterNo").equals(p.get("product_id").getAsString())).count());
  }
}
