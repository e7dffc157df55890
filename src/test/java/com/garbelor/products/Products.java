/*
 * Shared helpers that put the stub server and the app into a known state and drive screens under
 * Robolectric. Every helper that acts on a screen goes through after. after records how many
 * requests the stub has received, runs the action and settles, then finds the first new request to
 * the given path. That request is also kept in sent, for tests that only call start. Starting a
 * screen clears the record of started activities, so next reads only what that screen started.
 * addPlant chains the inverter form and the profile form in the order a user fills them in.
 */
package com.garbelor.products;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.AddInverterActivity;
import com.garbelor.activity.DeviceListActivity;
import com.garbelor.activity.MainActivity;
import com.garbelor.activity.createSolarProfile;
import com.garbelor.stub.ApiServer;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** What the product tests share: a signed-in user, owned products, starting a screen. */
public final class Products {
  private Products() {}

  static Context app() {
    // The Robolectric application, used here for preferences, system services and intents.
    return RuntimeEnvironment.getApplication();
  }

  /** Signs in as Login would: a token on the stub's user and in the app's preferences. */
  public static void signIn(String email, boolean admin) {
    JsonObject u = TestServer.API.user(email);
    // The stub user now knows the token "tok-" plus the email, the same token saved in the
    // preferences below.
    u.addProperty("access_token", "tok-" + email);
    if (admin) {
      u.addProperty("role", "admin");
    }
    // The preferences are cleared first so nothing from an earlier test carries over. commit
    // writes them before any screen reads them.
    app().getSharedPreferences("SMART_INVERTER", 0).edit().clear()
        .putString("Access_token", "tok-" + email).putString("email", email)
        .putString("user_id", admin ? "admin" : "U-" + email).commit();
    // Granted here so that screens asking for location can start their updates without a
    // permission prompt.
    shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /** A product registered to this user, as sminv/addProduct leaves it. */
  static JsonObject own(String email, String no, String name, String type) {
    // The stub's record for this number, filled in as registered to the given email. type is one
    // of the codes the tests use, such as "I", "B" or "SI".
    JsonObject p = TestServer.API.product(no);
    p.addProperty("email", email);
    p.addProperty("product_name", name);
    p.addProperty("product_type", type);
    p.addProperty("prod_user_id", "PU-" + no);
    return p;
  }

  /** Starts a screen; with a path, waits for the call to it that the screen makes on start. */
  public static <T extends Activity> T start(Class<T> type, Intent intent, String path) {
    // Drops any activity started earlier, so next returns only what this screen starts.
    shadowOf((Application) app()).clearNextStartedActivities();
    List<T> a = new ArrayList<>();
    // Built inside after so that requests sent while the screen is created are counted. The list
    // carries the activity out of the lambda, and the intent's class is set here so callers pass
    // only extras.
    after(path, () -> a.add(Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get()));
    return a.get(0);
  }

  static <T extends Activity> T start(Class<T> type, String path) {
    return start(type, new Intent(), path);
  }

  /** The call that the last start or after waited for. */
  static ApiServer.Request sent;

  /**
   * Does what the user does and runs the app until its calls are answered and handled; returns
   * its call to path (none without a path).
   */
  static ApiServer.Request after(String path, Runnable action) {
    int from = TestServer.API.received.size();
    action.run();
    TestServer.settle();
    // Only requests received after from are searched. With no path, or no matching request, the
    // result is null and sent becomes null.
    return sent = path == null ? null : since(from, path);
  }

  static ApiServer.Request click(Activity a, int id, String path) {
    return after(path, () -> a.findViewById(id).performClick());
  }

  /** The screen this one started last, by class name. */
  public static Intent next(Activity a) {
    // Robolectric's getNextStartedActivity removes the intent it returns, so a second call gives
    // the next one or null.
    return shadowOf(a).getNextStartedActivity();
  }

  static String nextName(Activity a) {
    Intent i = next(a);
    // Null when the screen started nothing.
    return i == null ? null : i.getComponent().getShortClassName();
  }

  static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  /** The plant form as a user fills it in after AddInverterActivity opened it (at Delhi unless moved). */
  static createSolarProfile profile(Intent opened) {
    // Waits for the profile lookup that the form makes when it opens.
    createSolarProfile a = start(createSolarProfile.class, opened, "getProfileDetails");
    type(a, R.id.yourName, "Asha");
    type(a, R.id.address, "12 Mall Road");
    // The pincode triggers a lookup. City and state are typed only after that lookup has been
    // answered, so the fields end up holding the typed values.
    after("fetchPincode", () -> type(a, R.id.edt_pincode, "110001"));
    type(a, R.id.edt_city, "Delhi");
    type(a, R.id.edt_state, "Delhi");
    type(a, R.id.edt_latitude, "28.6");
    type(a, R.id.edt_longitude, "77.2");
    ((Spinner) a.findViewById(R.id.spPlantType)).setSelection(1);
    ((Spinner) a.findViewById(R.id.spPropertyType)).setSelection(2);
    return a;
  }

  /** Registers a solar plant as the signed-in user does; returns the form of its profile, not yet sent. */
  public static createSolarProfile addPlant(String logger, String serial, String name) {
    AddInverterActivity a = start(AddInverterActivity.class,
        new Intent().putExtra("invbatproduct", "SI").putExtra("FROM", "DeviceList"), null);
    type(a, R.id.etEnterSerialNo, serial);
    type(a, R.id.etloggerNo, logger);
    type(a, R.id.et_name, name);
    // Waits for registration. The inverter form then starts the profile form, and next returns
    // that intent.
    click(a, R.id.proceed, "sminv/addProduct");
    return profile(next(a));
  }

  /** A plant registered with its profile: capacity in kWp at a place; returns the stub's record of it. */
  public static JsonObject addPlant(String logger, String name, String capacity, String lat, String lon) {
    // The inverter serial is "INV-" plus the logger number, so logger "L1" gets "INV-L1".
    createSolarProfile a = addPlant(logger, "INV-" + logger, name);
    type(a, R.id.edt_plant_capacity, capacity);
    type(a, R.id.edt_latitude, lat);
    type(a, R.id.edt_longitude, lon);
    // Sending the form updates the stub's record, which is then returned from the stub's products
    // map.
    click(a, R.id.next, "getDeviceType");
    return TestServer.API.products.get(logger);
  }

  public static RecyclerView laidOut(View root) {
    // Measures exactly 480 by 800 and lays out, so the adapter's rows exist as children before
    // getChildAt reads them.
    RecyclerView rv = root.findViewById(R.id.recycleview_layout);
    rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 480, 800);
    return rv;
  }

  /** Opens the device list as the user's home does, looks the product up by name and taps it. */
  public static MainActivity openFromList(Intent list, String name) {
    return openControllerFromList(list, name).get();
  }

  /** The same, with the screen's lifecycle in the caller's hand (the owner switching away, leaving). */
  public static ActivityController<MainActivity> openControllerFromList(Intent list, String name) {
    DeviceListActivity d = start(DeviceListActivity.class, list, "sminv/getProductDetails");
    // The search must leave the wanted product as the first row, because that row is the one
    // tapped.
    type(d, R.id.search_inverter, name);
    laidOut(d.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.llViewInfor).performClick();
    // The home screen is built from the intent that the list started, then settled so its own
    // calls are answered.
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, next(d)).setup();
    TestServer.settle();
    return c;
  }

  public static MainActivity openFromList(String name) {
    return openFromList(new Intent().putExtra("mainactivity", "login"), name);
  }

  private static ApiServer.Request since(int from, String path) {
    // Holding the list's lock keeps new requests from being added during the scan.
    synchronized (TestServer.API.received) {
      for (int i = from; i < TestServer.API.received.size(); i++) {
        // The first match is returned, so a path called twice yields the earlier call.
        if (TestServer.API.received.get(i).path.equals(path)) {
          return TestServer.API.received.get(i);
        }
      }
    }
    return null;
  }
}
