/*
 * Drives the device list screen against the stub server. A signed-in user sees only their own
 * products, an admin sees everyone's, and rows filter by the typed text. Taps, swipes and logout
 * lead to the next screen or to a stub call. Each test first signs in and seeds products through
 * the shared helpers. It then starts the screen with start, which waits for the list call so that
 * rows exist before rows lays them out. Row checks read child views by index, so they rely on the
 * wanted row being laid out first.
 */
package com.garbelor.products;

import static com.garbelor.products.Products.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.DeviceListActivity;
import com.garbelor.stub.ApiServer;
import com.garbelor.utils.CustomPreference;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

  /**
   * Finds the recycler anywhere in the window and forces a layout pass, so its rows exist as child
   * views before a test reads them.
   */
  private static RecyclerView rows(DeviceListActivity a) {
    return laidOut(a.getWindow().getDecorView());
  }

  /**
   * Reads the name text of the i-th laid-out child, which is a view index and not an adapter
   * position.
   */
  private static String name(RecyclerView rv, int i) {
    return ((TextView) rv.getChildAt(i).findViewById(R.id.inverterName)).getText().toString();
  }

  @Test
  public void userSeesOwnPlantsFiltersThemAndOpensOne() {
    signIn("dl-user@x.in", false);
    addPlant("DLU-1", "DLUINV-1", "Roof plant");
    own("dl-user@x.in", "DLU-2", "Garage inverter", "I");
    own("dl-other@x.in", "DLO-1", "Someone else's", "I");

    DeviceListActivity a = start(DeviceListActivity.class, "sminv/getProductDetails");
    // The list call carries the token that signIn stored, "tok-" plus the email.
    assertEquals("tok-dl-user@x.in", sent.field("access_token"));
    RecyclerView rv = rows(a);
    // Two rows: the plant added through the form and the one owned directly. The third product is
    // registered to another email and is left out.
    assertEquals(2, rv.getAdapter().getItemCount());
    // the same list opened again and filtered there leaves this one's rows as they are
    DeviceListActivity again = start(DeviceListActivity.class, "sminv/getProductDetails");
    ((EditText) again.findViewById(R.id.search_inverter)).setText("garage");
    // rv still belongs to the first screen, so a count of two shows that the second screen's
    // filter did not reach it.
    assertEquals(2, rv.getAdapter().getItemCount());

    ((EditText) a.findViewById(R.id.search_inverter)).setText("roof");
    // Laid out again after filtering, because the children bound before the text changed are
    // stale.
    rv = rows(a);
    assertEquals(1, rv.getAdapter().getItemCount());
    assertEquals("Roof plant", name(rv, 0));

    rv.getChildAt(0).findViewById(R.id.llViewInfor).performClick();
    String id = TestServer.API.product("DLU-1").get("product_id").getAsString();
    // Tapping a row stores the product's stub id, its number and a user id of "PU-" plus that id.
    // The home screen then receives type "SI", which is the type addPlant registers with.
    assertEquals(id, CustomPreference.readString(a, "device_id", ""));
    assertEquals("DLU-1", CustomPreference.readString(a, "prod_no", ""));
    assertEquals("PU-" + id, CustomPreference.readString(a, "prod_user_id", ""));
    Intent main = next(a);
    assertEquals(".activity.MainActivity", main.getComponent().getShortClassName());
    assertEquals("SI", main.getStringExtra("producttype"));
    assertEquals("LG", main.getStringExtra("brand"));
    assertEquals("DLU-1", main.getStringExtra("productNumber"));
  }

  @Test
  public void adminSeesAllPlantsAndSwipeDeletesTheSearchedOne() {
    signIn("dl-admin@x.in", true);
    own("dl-a@x.in", "DLA-1", "Admin view alpha", "SI");
    own("dl-b@x.in", "DLA-2", "Admin view beta", "SI");

    DeviceListActivity a = start(DeviceListActivity.class, "sminv/getInverterDetails");
    assertEquals("dl-admin@x.in", sent.field("email"));
    assertTrue(rows(a).getAdapter().getItemCount() >= 2);
    assertEquals(View.VISIBLE, a.findViewById(R.id.removeProduct).getVisibility());

    ((EditText) a.findViewById(R.id.search_inverter)).setText("view beta");
    RecyclerView rv = rows(a);
    assertEquals(1, rv.getAdapter().getItemCount());
    View row = rv.getChildAt(0);
    // The vertical middle of the row, so every touch of the gesture stays on that row.
    float y = row.getTop() + row.getHeight() / 2f;
    // A drag 200 px to the left, made in two moves and then lifted, reveals the row's delete icon.
    touch(rv, MotionEvent.ACTION_DOWN, 400, y);
    touch(rv, MotionEvent.ACTION_MOVE, 380, y);
    touch(rv, MotionEvent.ACTION_MOVE, 200, y);
    touch(rv, MotionEvent.ACTION_UP, 200, y);
    View delete = row.findViewById(R.id.imgDelete);
    Rect r = new Rect();
    // The icon's drawing rect is in the icon's own coordinates. Once converted into the recycler's
    // coordinates, its centre is where the tap must land.
    delete.getDrawingRect(r);
    rv.offsetDescendantRectToMyCoords(delete, r);
    touch(rv, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
    // The lift completes the tap, and after waits for the delete call that the tap causes. The
    // second after settles once more before the checks run.
    ApiServer.Request del = after("sminv/AdminRemoveDevice", () -> touch(rv, MotionEvent.ACTION_UP, r.centerX(), r.centerY()));
    after("sminv/getInverterDetails", () -> {});

    // Only the searched product is removed and the other one stays. The admin's token travels as a
    // header on this call, not as a field.
    assertEquals("DLA-2", del.field("product_no"));
    assertEquals("tok-dl-admin@x.in", del.header("access_token"));
    assertFalse(TestServer.API.products.containsKey("DLA-2"));
    assertTrue(TestServer.API.products.containsKey("DLA-1"));
    assertEquals("Plant Removed successfully", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void lastSyncShowsTheUtcStampInThePhonesZone() {
    // Keeps the current default zone so that finally can restore it for later tests in the same
    // run.
    TimeZone utc = TimeZone.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    try {
      signIn("dl-zone@x.in", false);
      addPlant("DLZ-1", "DLZINV-1", "Zone plant");
      RecyclerView rv = rows(start(DeviceListActivity.class, "sminv/getProductDetails"));
      // created_on is an ISO instant. Formatted in the default zone, a stamp at midnight UTC reads
      // 05:30 in Asia/Kolkata, and the row must show exactly that.
      Date created = Date.from(Instant.parse(TestServer.API.product("DLZ-1").get("created_on").getAsString()));
      assertEquals("Last sync : " + new SimpleDateFormat("dd MMM yyyy HH:mm").format(created),
          ((TextView) rv.getChildAt(0).findViewById(R.id.txt_lastsync)).getText().toString());
    } finally {
      TimeZone.setDefault(utc);
    }
  }

  private static void touch(RecyclerView rv, int action, float x, float y) {
    // Down time and event time are both now, and each event is recycled once it has been
    // dispatched.
    long t = SystemClock.uptimeMillis();
    MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
    rv.dispatchTouchEvent(e);
    e.recycle();
  }

  @Test
  public void newUserGoesToRegisterAndLogoutGoesToLogin() {
    signIn("dl-new@x.in", false);
    DeviceListActivity a = start(DeviceListActivity.class, "sminv/getProductDetails");
    // With no products, the list starts product registration and finishes itself.
    assertEquals(".activity.ProductRegister", nextName(a));
    assertTrue(a.isFinishing());

    own("dl-new@x.in", "DLN-1", "First plant", "I");
    a = start(DeviceListActivity.class, "sminv/getProductDetails");
    a.findViewById(R.id.addProduct).performClick();
    Intent add = next(a);
    assertEquals(".activity.ProductRegister", add.getComponent().getShortClassName());
    // Adding from the list tells the register screen that it came from "DeviceList".
    assertEquals("DeviceList", add.getStringExtra("FROM"));

    a = start(DeviceListActivity.class, "sminv/getProductDetails");
    a.findViewById(R.id.ivLogout).performClick();
    // Logout first asks for confirmation; the dialog's button clears the stored token and opens
    // Login.
    ShadowDialog.getLatestDialog().findViewById(R.id.logout_btn).performClick();
    assertEquals("", CustomPreference.readString(a, "Access_token", "x"));
    assertEquals(".activity.Login", nextName(a));
  }

  @Test
  public void unknownTokenGoesToLogin() {
    signIn("dl-gone@x.in", false);
    // The app still holds its token, but the stub user no longer has one, so the screen is
    // expected to send the user to Login.
    TestServer.API.user("dl-gone@x.in").remove("access_token");
    assertEquals(".activity.Login", nextName(start(DeviceListActivity.class, "sminv/getProductDetails")));
  }
}
