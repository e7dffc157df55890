/*
 * Exercises the solar plant profile form and the screens that change or delete plants, all against
 * the stub server. addPlant registers a plant and returns its profile form filled in but not yet
 * sent. The tests complete the form, send it with getDeviceType, and read TestServer.API.products
 * to see what the stub stored. The stub's records are live objects, so a JsonObject taken before a
 * call shows that call's changes afterwards.
 */
package com.garbelor.products;

import static com.garbelor.products.Products.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.DeleteDeviceActivity;
import com.garbelor.activity.RemoveProductAvtivity;
import com.garbelor.activity.createSolarProfile;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlantTest {

  @Test
  public void profileIsKeptOnThePlantAndAWifiLoggerGoesToItsSetup() {
    signIn("pl-wifi@x.in", false);
    createSolarProfile a = addPlant("PLLOG-1", "PLINV-1", "Roof");
    // Taken before the form is sent; the same object is read again after sending.
    JsonObject plant = TestServer.API.products.get("PLLOG-1");
    a.findViewById(R.id.next).performClick();
    // Capacity is the one field that profile leaves empty, so the form refuses to go on.
    assertEquals("Please enter your plant capacity.", ShadowToast.getTextOfLatestToast());

    type(a, R.id.edt_plant_capacity, "5.5");
    // The device-type call identifies the plant by its logger number.
    assertEquals("PLLOG-1", click(a, R.id.next, "getDeviceType").field("serialNumber"));
    assertEquals("12 Mall Road", plant.get("address").getAsString());
    // Position 1 of the plant type spinner and position 2 of the property type spinner, both
    // chosen in profile, are stored as these labels.
    assertEquals("On Grid", plant.get("plant_type").getAsString());
    assertEquals("Commercial", plant.get("property_type").getAsString());
    assertEquals("5.5", plant.get("plant_capacity").getAsString());
    Intent setup = next(a);
    assertEquals(".wifi_module.ConfigureSolarDevice", setup.getComponent().getShortClassName());
    // The setup hotspot is "SOLAR-" followed by the product id from its sixth character onwards.
    assertEquals("SOLAR-" + plant.get("product_id").getAsString().substring(5), setup.getStringExtra("hotspot_id"));
  }

  @Test
  public void plantWithoutWifiGoesToTheDeviceList() {
    signIn("pl-gprs@x.in", false);
    createSolarProfile a = addPlant("GPLLOG-2", "PLINV-2", "Field");
    // Counts the earlier pincode lookups, including the one that profile made.
    long lookups = TestServer.API.received.stream().filter(r -> r.path.equals("fetchPincode")).count();
    after("fetchPincode", () -> type(a, R.id.edt_pincode, "999999"));
    assertEquals(lookups + 1, TestServer.API.received.stream().filter(r -> r.path.equals("fetchPincode")).count());
    // An unknown pincode leaves the city field open for typing.
    assertTrue(a.findViewById(R.id.edt_city).isEnabled());
    type(a, R.id.edt_plant_capacity, "10");
    click(a, R.id.next, "getDeviceType");
    // With this logger number, the form ends at the device list instead of a setup screen.
    assertEquals(".activity.DeviceListActivity", nextName(a));
  }

  @Test
  public void theFormStopsListeningForLocationWhenClosed() {
    signIn("pl-gps@x.in", false);
    LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    // signIn granted fine location, so the form can register for location updates when it is
    // created.
    ActivityController<createSolarProfile> form = Robolectric.buildActivity(createSolarProfile.class).setup();
    TestServer.settle();
    // Exactly one listener exists while the form is open, and closing the form must remove it.
    assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
    form.pause().stop().destroy();
    assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
  }

  @Test
  public void loggerNumberIsReplacedAndAnUnknownInverterIsRefused() {
    signIn("pl-admin@x.in", true);
    // The record is given an inverter serial so the swap can be shown to keep it.
    own("pl-x@x.in", "PLRLOG-1", "Swap plant", "SI").addProperty("inv_serial_number", "PLRINV-1");
    RemoveProductAvtivity a = start(RemoveProductAvtivity.class, new Intent().putExtra("FROM", "DeviceList"), null);
    Spinner type = a.findViewById(R.id.spPlantType);
    // Position 2 picks the logger. Idling the main looper delivers the selection, which changes
    // the prompt for the old number.
    type.setSelection(2);
    ShadowLooper.idleMainLooper();
    assertEquals("Enter Old Logger Serial Number", ((TextView) a.findViewById(R.id.txtOldEnter)).getText().toString());
    type(a, R.id.etEnterOldSerialNo, "PLRLOG-1");
    type(a, R.id.etEnterNewSerialNo, "PLRLOG-2");
    assertEquals("Logger", click(a, R.id.proceed, "updateSerialNumber").field("productType"));
    // After the swap, the stub keeps the record only under the new logger number, with its
    // inverter serial carried over.
    JsonObject plant = TestServer.API.products.get("PLRLOG-2");
    assertEquals("PLRINV-1", plant.get("inv_serial_number").getAsString());
    assertFalse(TestServer.API.products.containsKey("PLRLOG-1"));
    assertEquals(".activity.AdminMainActivity", nextName(a));

    a = start(RemoveProductAvtivity.class, null);
    ((Spinner) a.findViewById(R.id.spPlantType)).setSelection(1);
    type(a, R.id.etEnterOldSerialNo, "PLRINV-404");
    type(a, R.id.etEnterNewSerialNo, "PLRINV-2");
    click(a, R.id.proceed, "updateSerialNumber");
    assertEquals("Invalid inverter serial number,\nPlease scan or re-enter again",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // plant is the record moved in the first swap, and the refused swap leaves its inverter serial
    // unchanged.
    assertEquals("PLRINV-1", plant.get("inv_serial_number").getAsString());
  }

  @Test
  public void plantIsDeletedAfterConfirmation() {
    signIn("pl-del@x.in", false);
    own("pl-del@x.in", "PLD-1", "Old plant", "SI");
    own("pl-del@x.in", "PLD-2", "Kept plant", "I");
    DeleteDeviceActivity a = start(DeleteDeviceActivity.class, "sminv/getProductDetails");
    RecyclerView rv = laidOut(a.getWindow().getDecorView());
    assertEquals(2, rv.getAdapter().getItemCount());
    // Tapping a row asks for confirmation in an AlertDialog before anything is deleted.
    rv.getChildAt(0).findViewById(R.id.llViewInfor).performClick();
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    // Confirming deletes the plant and reloads the list, and after waits for that reload so the
    // count below is current.
    after("sminv/getProductDetails", () -> confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick());

    assertFalse(TestServer.API.products.containsKey("PLD-1"));
    // rv is the same recycler as before. Child 0 was the first product, which is the one removed.
    assertEquals(1, rv.getAdapter().getItemCount());
  }
}
