/*
 * Static helpers that let tests act on account screens as a user would, through Robolectric. click
 * runs only the work posted to the main looper, while send hands over to TestServer.settle for
 * presses that reach the stub server. The preference helpers read and write through
 * CustomPreference on the application context. shows walks the view tree under the window's decor
 * view, which also holds snackbars.
 */
package com.garbelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garbelor.TestServer;
import com.garbelor.utils.CustomPreference;
import com.google.gson.JsonObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A user's hands on the account screens: start, type, click, see what opened or shows. */
final class Ui {
  private Ui() {}

  static <T extends Activity> T start(Class<T> screen, Intent intent) {
    // setup() takes the screen through create, start, resume and visible, so the returned activity
    // is already on screen with its views laid out.
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  static <T extends Activity> T start(Class<T> screen) {
    // An explicit intent naming the screen, with no extras.
    return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
  }

  /**
   * Only sets the text: nothing is idled, so work the change posts, such as a pincode lookup, runs
   * only at the next click, send or settle.
   */
  static void type(Activity a, int id, String text) {
    ((TextView) a.findViewById(id)).setText(text);
  }

  static void click(Activity a, int id) {
    a.findViewById(id).performClick();
    // Runs what the click posted to the main looper, so toasts and field errors are in place for
    // the next assertion; replies from the server are not awaited.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Clicks a button that calls the server, and waits for the answer to be shown. */
  static void send(Activity a, int id) {
    a.findViewById(id).performClick();
    TestServer.settle();
  }

  /** The screen the app opened last, checked to be declared in the manifest. */
  static Intent opened(Activity a, Class<?> expected) {
    // Robolectric removes the intent it returns, so a second call sees the next screen opened, or
    // null.
    Intent next = shadowOf(a).getNextStartedActivity();
    assertNotNull("no screen opened", next);
    assertEquals(expected.getName(), next.getComponent().getClassName());
    // resolveActivity returns null for an activity the manifest does not declare.
    assertNotNull(expected + " not declared",
        RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0));
    return next;
  }

  static String pref(String key) {
    // The default of "" makes a missing key read the same as an empty value.
    return CustomPreference.readString(RuntimeEnvironment.getApplication(), key, "");
  }

  static void setPref(String key, String value) {
    CustomPreference.writeString(RuntimeEnvironment.getApplication(), key, value);
  }

  /** A verified user of the stub server (as after sign-up and OTP). */
  static JsonObject user(String email, String mobile, String password) {
    JsonObject u = TestServer.API.user(email);
    u.addProperty("mobile_no", mobile);
    // The userID comes from the mobile number, for example "U-9000000406".
    u.addProperty("userID", "U-" + mobile);
    u.addProperty("password", password);
    return u;
  }

  static String text(JsonObject o, String key) {
    // Returns null rather than throwing when the key is absent.
    return o.has(key) ? o.get(key).getAsString() : null;
  }

  /** True when a view of the screen (a snackbar too) shows this text. */
  static boolean shows(Activity a, String text) {
    return shows(a.getWindow().getDecorView(), text);
  }

  private static boolean shows(View v, String text) {
    // The whole text must equal the one given; a partial match is not enough. An EditText is a
    // TextView, so typed text counts too.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
      return true;
    }
    // Depth-first over the children, stopping at the first match.
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        if (shows(((ViewGroup) v).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
