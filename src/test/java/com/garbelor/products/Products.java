package com.garbelor.products;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.garbelor.TestServer;
import com.garbelor.stub.ApiServer;
import com.google.gson.JsonObject;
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

  static <T extends Activity> T start(Class<T> type, Intent intent) {
    T a = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
    TestServer.settle();
    return a;
  }

  static <T extends Activity> T start(Class<T> type) {
    return start(type, new Intent());
  }

  /** The screen this one started last, by class name. */
  static Intent next(Activity a) {
    return shadowOf(a).getNextStartedActivity();
  }

  static String nextName(Activity a) {
    Intent i = next(a);
    return i == null ? null : i.getComponent().getShortClassName();
  }

  /** The last request that reached the stub at this path. */
  static ApiServer.Request last(String path) {
    synchronized (TestServer.API.received) {
      for (int i = TestServer.API.received.size() - 1; i >= 0; i--) {
        if (TestServer.API.received.get(i).path.equals(path)) {
          return TestServer.API.received.get(i);
        }
      }
    }
    return null;
  }
}
