/*
 * Checks the navigation drawer of MainActivity: the profile name and initials, the on/off switch
 * reached through the menu, the screens its entries start, the redirect for an incomplete profile,
 * and logout. Each started screen is read as the class name of the next intent queued on the
 * Robolectric shadow. Stored state is read from the SMART_INVERTER preferences.
 */
package com.garbelor.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.AdminMainActivity;
import com.garbelor.activity.CreateProfile;
import com.garbelor.activity.DeviceListActivity;
import com.garbelor.activity.Login;
import com.garbelor.activity.MainActivity;
import com.garbelor.activity.MyInverterBatteryActivity;
import com.garbelor.activity.ServiceActivity;
import com.garbelor.utils.AppConstant;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the drawer: profile, inverter on/off, navigation and logout. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

  private static void click(MainActivity a, int id) {
    a.findViewById(id).performClick();
    TestServer.settle();
  }

  /**
   * Takes the next queued started intent, so each call consumes one; when nothing was started the
   * null intent fails with NullPointerException.
   */
  private static String next(MainActivity a) {
    return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void drawerShowsProfileAndSwitchesTheInverter() {
    JsonObject p = Home.device("drw1@x.com", "INV-D1", "current_operation_mode", "1");
    Home.API.user("drw1@x.com").addProperty("name", "Ravi  Kumar Shah");
    MainActivity a = Home.open("drw1@x.com", p);
    assertEquals("Ravi  Kumar Shah", ((TextView) a.findViewById(R.id.personName)).getText().toString());
    // The initials come from the first two words, even with a double space between them.
    assertEquals("RK", ((TextView) a.findViewById(R.id.tvProfileName)).getText().toString());

    SwitchButton onOff = a.findViewById(R.id.switch_button);
    // The menu opens the drawer before each toggle. The first toggle stores "true" under the pref
    // key "false"; the second sets current_operation_mode to 0 and stores "false".
    click(a, R.id.menu);
    onOff.toggle();
    TestServer.settle();
    assertEquals("true", prefs().getString("false", ""));
    click(a, R.id.menu);
    onOff.toggle();
    TestServer.settle();
    assertEquals("0", Home.reading(p, "current_operation_mode"));
    assertEquals("false", prefs().getString("false", ""));
  }

  @Test
  public void incompleteProfileOpensCreateProfile() {
    JsonObject p = Home.device("drw2@x.com", "INV-D2");
    Home.API.user("drw2@x.com").addProperty("updatedStatus", "N");
    MainActivity a = Home.open("drw2@x.com", p);
    // An updatedStatus of N sends the owner to CreateProfile and finishes MainActivity.
    assertEquals(CreateProfile.class.getName(), next(a));
    assertTrue(a.isFinishing());
  }

  @Test
  public void drawerOpensTheOtherScreens() {
    JsonObject p = Home.device("drw3@x.com", "INV-D3");
    MainActivity a = Home.open("drw3@x.com", p);
    click(a, R.id.llDevice);
    assertEquals(DeviceListActivity.class.getName(), next(a));
    click(a, R.id.inverterBatteries);
    assertEquals(MyInverterBatteryActivity.class.getName(), next(a));
    click(a, R.id.serviceLinear);
    assertEquals(ServiceActivity.class.getName(), next(a));
    // With user_id set to admin, the device entry opens AdminMainActivity instead of
    // DeviceListActivity.
    prefs().edit().putString("user_id", "admin").commit();
    click(a, R.id.llDevice);
    assertEquals(AdminMainActivity.class.getName(), next(a));
  }

  @Test
  public void logoutEndsTheSessionAndClearsStoredKeys() {
    JsonObject p = Home.device("drw4@x.com", "INV-D4");
    MainActivity a = Home.open("drw4@x.com", p);
    AppConstant.ACCESS_TOKEN = "tok-drw4@x.com"; // as Login sets it
    click(a, R.id.logoutTxt);
    // Logout only happens after the confirm button in the dialog is pressed. Afterwards the server
    // token is gone, Access_token holds an empty string and prod_no is removed.
    ShadowDialog.getLatestDialog().findViewById(R.id.logout_btn).performClick();
    TestServer.settle();
    assertEquals(Login.class.getName(), next(a));
    assertFalse(Home.API.user("drw4@x.com").has("access_token"));
    assertEquals("", prefs().getString("Access_token", null));
    assertFalse(prefs().contains("prod_no"));
  }

  /**
   * The same preferences file that Home.open clears and fills.
   */
  private static SharedPreferences prefs() {
    return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("SMART_INVERTER", Context.MODE_PRIVATE);
  }
}
