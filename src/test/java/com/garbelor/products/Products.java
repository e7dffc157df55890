package com.garbelor.products;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import com.garbelor.TestServer;
import com.garbelor.stub.ApiServer;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the product tests share: a signed-in user, owned products, starting a screen. */
final class Products {
  private Products() {}

  static Context app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Signs in as Login would: a token on the stub's user and in the app's preferences. */
  static void signIn(String email, boolean admin) {
    JsonObject u = TestServer.API.user(email);
    u.addProperty("access_token", "tok-" + email);
    if (admin) {
      u.addProperty("role", "admin");
    }
    app().getSharedPreferences("SMART_INVERTER", 0).edit().clear()
        .putString("Access_token", "tok-" + email).putString("email", email)
        .putString("user_id", admin ? "admin" : "U-" + email).commit();
    shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /** A product registered to this user, as sminv/addProduct leaves it. */
  static JsonObject own(String email, String no, String name, String type) {
    JsonObject p = TestServer.API.product(no);
    p.addProperty("email", email);
    p.addProperty("product_name", name);
    p.addProperty("product_type", type);
    p.addProperty("prod_user_id", "PU-" + no);
    return p;
  }

  /** Starts a screen; with a path, waits for the call to it that the screen makes on start. */
  static <T extends Activity> T start(Class<T> type, Intent intent, String path) {
    shadowOf((Application) app()).clearNextStartedActivities();
    List<T> a = new ArrayList<>();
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
    return sent = path == null ? null : since(from, path);
  }

  static ApiServer.Request click(Activity a, int id, String path) {
    return after(path, () -> a.findViewById(id).performClick());
  }

  /** The screen this one started last, by class name. */
  static Intent next(Activity a) {
    return shadowOf(a).getNextStartedActivity();
  }

  static String nextName(Activity a) {
    Intent i = next(a);
    return i == null ? null : i.getComponent().getShortClassName();
  }

  private static ApiServer.Request since(int from, String path) {
    synchronized (TestServer.API.received) {
      for (int i = from; i < TestServer.API.received.size(); i++) {
        if (TestServer.API.received.get(i).path.equals(path)) {
          return TestServer.API.received.get(i);
        }
      }
    }
    return null;
  }
}
