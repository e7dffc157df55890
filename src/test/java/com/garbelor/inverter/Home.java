/*
 * Sets up a signed-in owner and product on the shared stub server and opens MainActivity for them
 * the way the device list does. It also gives the tests ways to find views, pull to refresh, list
 * the requests sent and read stored readings. device must run before open, because open reads the
 * product's id and number and stores the token the server checks. Every open replaces controller
 * and clears the preferences, so only the latest screen and its settings are current.
 */
package com.garbelor.inverter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.MainActivity;
import com.garbelor.stub.ApiServer;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A signed-in owner's smart inverter, opened as DeviceListActivity opens it. */
final class Home {
  /**
   * This is the same server object as TestServer's, so readings a test changes here are what the
   * app fetches.
   */
  static final ApiServer API = TestServer.API;

  /** The screen open started last, to close it as the user does. */
  static ActivityController<MainActivity> controller;

  private Home() {}

  /** The inverter productNo of a signed-in user with a complete profile, with these readings. */
  static JsonObject device(String email, String productNo, String... readings) {
    JsonObject user = API.user(email);
    user.addProperty("access_token", "tok-" + email);
    user.addProperty("name", "Asha Rao");
    user.addProperty("updatedStatus", "Y");
    JsonObject p = API.product(productNo);
    p.addProperty("email", email);
    p.addProperty("product_name", "Inverter " + productNo);
    p.addProperty("product_type", "I");
    JsonObject d = new JsonObject();
    // Readings come as key, value pairs, so an odd count fails on readings[i + 1]; every value is
    // stored as a string.
    for (int i = 0; i < readings.length; i += 2) {
      d.addProperty(readings[i], readings[i + 1]);
    }
    // Replaces any inverterDetail left by an earlier call for the same product.
    p.add("inverterDetail", d);
    return p;
  }

  /** Starts MainActivity with the extras and prefs DeviceListActivity gives, and waits for its calls. */
  static MainActivity open(String email, JsonObject product) {
    Context app = RuntimeEnvironment.getApplication();
    String id = product.get("product_id").getAsString();
    String no = product.get("product_no").getAsString();
    // clear() drops whatever an earlier open stored before these keys are written.
    app.getSharedPreferences("SMART_INVERTER", 0).edit().clear()
        .putString("Access_token", "tok-" + email).putString("email", email)
        .putString("prod_user_id", "PU-" + id).putString("device_id", id)
        .putString("prod_no", no).putString("INVERTER_SERIAL_NO", "").commit();
    Intent i = new Intent(app, MainActivity.class).putExtra("producttype", "I").putExtra("productNumber", no);
    // setup() takes the activity through create, start, resume and visible; settling then
    // completes the requests the screen started.
    controller = Robolectric.buildActivity(MainActivity.class, i).setup();
    TestServer.settle();
    return controller.get();
  }

  /** The view with this id on the current screen, else anywhere in the window (the toolbar, a popup). */
  @SuppressWarnings("unchecked")
  static <T extends View> T view(MainActivity a, int id) {
    // Needs a current fragment with a view, otherwise this throws NullPointerException; the cast
    // is unchecked, so a wrong type fails where the result is assigned.
    View v = a.currentFragment.getView().findViewById(id);
    return (T) (v != null ? v : a.findViewById(id));
  }

  /** Pulls the current screen down to refresh it. */
  static void pull(MainActivity a) throws Exception {
    SwipeRefreshLayout s = view(a, R.id.swipe_view);
    // setRefreshing does not call the listener, so the spinner is turned on here and the private
    // mListener field is invoked directly, as a swipe would do; the tests then check that the app
    // cleared it.
    s.setRefreshing(true);
    Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
    f.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    TestServer.settle();
  }

  /** The "path cmd[/param]" of each request the app sent from index from on. */
  static List<String> sent(int from) {
    List<String> out = new ArrayList<>();
    for (ApiServer.Request r : API.received.subList(from, API.received.size())) {
      Map<String, String> f = r.fields;
      // For example, cmd 02 with cmd_param 0 gives "sminv/deviceCommand 02", cmd 09 with 02:01
      // gives "sminv/deviceCommand 09/02:01", and a request without cmd is its path alone.
      out.add(r.path + (f.containsKey("cmd") ? " " + f.get("cmd") + ("0".equals(f.get("cmd_param")) ? "" : "/" + f.get("cmd_param")) : ""));
    }
    return out;
  }

  static String reading(JsonObject product, String key) {
    // Reads the stub's stored value; a missing key fails with NullPointerException.
    return product.getAsJsonObject("inverterDetail").get(key).getAsString();
  }
}
