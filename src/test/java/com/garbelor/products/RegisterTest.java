/*
 * Walks through product registration: choosing a product kind, scanning or typing serial numbers,
 * sending sminv/addProduct to the stub, and the screen each kind leads to. Scans run the real
 * barcode screen. picture draws a code into a bitmap with ZXing, and scan feeds such bitmaps back
 * as camera results, then passes the scanner's result to the calling form. wifiReady puts the
 * Wi-Fi, GPS and mobile data shadows into the state the Wi-Fi checklist expects, before a form
 * that shows the checklist is started.
 */
package com.garbelor.products;

import static com.garbelor.products.Products.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.AddBatteryActivity;
import com.garbelor.activity.AddInverterActivity;
import com.garbelor.activity.ProductRegister;
import com.garbelor.scannerbarcode.BarcodeCaptureActivity;
import com.garbelor.stub.ApiServer;
import com.garbelor.utils.CustomPreference;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

  @Test
  public void solarChoiceIsCheckedAndLeadsToAddInverter() {
    signIn("rg-pick@x.in", false);
    ActivityController<ProductRegister> c = Robolectric.buildActivity(ProductRegister.class,
        new Intent(app(), ProductRegister.class).putExtra("FROM", "DeviceList")).setup();
    ProductRegister a = c.get();
    a.findViewById(R.id.next).performClick();
    // Pressing next without a choice only shows a toast and starts nothing.
    assertEquals("Please Select Product", ShadowToast.getTextOfLatestToast());
    assertNull(next(a));

    ListView list = a.findViewById(R.id.category);
    // Makes the ListView create its row views so that the first row can be clicked.
    shadowOf(list).populateItems();
    list.performItemClick(list.getChildAt(0), 0, 0);
    ImageView check = list.getChildAt(0).findViewById(R.id.ok);
    // The clicked row's check icon is the verifiedcheck drawable.
    assertEquals(R.drawable.verifiedcheck, shadowOf(check.getDrawable()).getCreatedFromResId());
    a = c.recreate().get(); // the phone turns; the list keeps the checked row
    a.findViewById(R.id.next).performClick();
    Intent add = next(a);
    assertEquals(".activity.AddInverterActivity", add.getComponent().getShortClassName());
    // The first category leads to the inverter form as "SI", and FROM is carried over from the
    // register intent.
    assertEquals("SI", add.getStringExtra("invbatproduct"));
    assertEquals("DeviceList", add.getStringExtra("FROM"));
    // next has already consumed the one start, so null shows that nothing else was started.
    assertNull(next(a));
  }

  /** The camera app's picture of a barcode, as its result intent carries it. */
  private static Intent picture(String code) throws Exception {
    // A CODE_128 image of the text, requested at 320 by 60.
    BitMatrix m = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 320, 60);
    int[] px = new int[m.getWidth() * m.getHeight()];
    for (int y = 0; y < m.getHeight(); y++) {
      for (int x = 0; x < m.getWidth(); x++) {
        // Set bits become opaque black and the rest opaque white, stored row by row. With width w,
        // the bit at x, y goes to index y × w + x; for x 3, y 2 and w 320 that is 643.
        px[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
      }
    }
    // "data" is the extra in which an image capture result carries its thumbnail bitmap.
    return new Intent().putExtra("data",
        Bitmap.createBitmap(px, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888));
  }

  /** Taps a scan button, takes the picture and hands the scanner's answer back. */
  private static void scan(Activity screen, int button, Intent... pictures) {
    // Granting the camera here lets the scan button open the scanner without a permission prompt.
    shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
    screen.findViewById(button).performClick();
    Intent open = next(screen);
    assertEquals(".scannerbarcode.BarcodeCaptureActivity", open.getComponent().getShortClassName());
    // The form asks the scanner to autofocus.
    assertTrue(open.getBooleanExtra("AutoFocus", false));
    BarcodeCaptureActivity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, open).setup().get();
    for (Intent picture : pictures) {
      // Each picture answers a fresh capture request, so a scanner that does not ask again after a
      // failed picture fails this check.
      Intent camera = next(scanner);
      assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
      shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, picture);
    }
    // After the last picture the scanner has finished with its result set, and the form receives
    // that result as its activity result.
    assertTrue(scanner.isFinishing());
    shadowOf(screen).receiveResult(open, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
  }

  @Test
  public void solarPlantIsAddedWithScannedSerialAndGoesToProfile() throws Exception {
    signIn("rg-solar@x.in", false);
    AddInverterActivity a = start(AddInverterActivity.class,
        new Intent().putExtra("invbatproduct", "SI").putExtra("FROM", "DeviceList"), null);
    a.findViewById(R.id.proceed).performClick();
    // Proceeding with an empty serial puts an error on the serial field.
    assertEquals("Please enter Serial Number", ((EditText) a.findViewById(R.id.etEnterSerialNo)).getError());

    Intent blank = new Intent().putExtra("data", Bitmap.createBitmap(320, 60, Bitmap.Config.ARGB_8888));
    // The blank picture holds no barcode, so the scanner asks again, and the second picture fills
    // in the inverter serial.
    scan(a, R.id.imgInv, blank, picture("RGSINV0042"));
    assertEquals("No barcode found, please try again", ShadowToast.getTextOfLatestToast());
    assertEquals("RGSINV0042", ((EditText) a.findViewById(R.id.etEnterSerialNo)).getText().toString());
    // The logger button scans into the logger field.
    scan(a, R.id.logger, picture("RGSLOG0042"));
    assertEquals("RGSLOG0042", ((EditText) a.findViewById(R.id.etloggerNo)).getText().toString());
    type(a, R.id.et_name, "Farm plant");
    ApiServer.Request add = click(a, R.id.proceed, "sminv/addProduct");
    // The logger number becomes the product number, and the scanned inverter serial is sent as
    // inv_serial_number.
    assertEquals("RGSLOG0042", add.field("product_no"));
    assertEquals("SI", add.field("product_type"));
    assertEquals("RGSINV0042", add.field("inv_serial_number"));
    JsonObject plant = TestServer.API.product("RGSLOG0042");
    assertEquals("rg-solar@x.in", plant.get("email").getAsString());
    // The stored device id is the stub's id for the new product.
    assertEquals(plant.get("product_id").getAsString(), CustomPreference.readString(a, "device_id", ""));
    Intent profile = next(a);
    assertEquals(".activity.createSolarProfile", profile.getComponent().getShortClassName());
    // The profile form receives the logger number as productNo.
    assertEquals("RGSLOG0042", profile.getStringExtra("productNo"));
  }

  @Test
  public void scanCancelledInCameraLeavesTheField() {
    signIn("rg-cancel@x.in", false);
    AddBatteryActivity a = start(AddBatteryActivity.class, new Intent().putExtra("invbatproduct", "batt"), null);
    type(a, R.id.etEnterSerialNo, "typed");
    // A result with no picture ends the scan, and the typed serial stays.
    scan(a, R.id.scanImg, new Intent());
    assertEquals("typed", ((EditText) a.findViewById(R.id.etEnterSerialNo)).getText().toString());
  }

  private static void wifiReady() {
    Context c = app();
    ConnectivityManager cm = c.getSystemService(ConnectivityManager.class);
    // Wi-Fi is reported as connected.
    shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    // The GPS provider is turned on.
    shadowOf(c.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(c.getSystemService(TelephonyManager.class)).setDataEnabled(false); // mobile data off, as the checklist asks
  }

  @Test
  public void inverterIsAddedThenWifiChecklistOpensConfigureDevice() {
    signIn("rg-inv@x.in", false);
    wifiReady();
    AddInverterActivity a = start(AddInverterActivity.class, new Intent().putExtra("invbatproduct", "inv"), null);
    type(a, R.id.etEnterSerialNo, "RGINV-7");
    type(a, R.id.et_name, "Home inverter");
    // "inv" registers the product with type "I".
    assertEquals("I", click(a, R.id.proceed, "sminv/addProduct").field("product_type"));
    String id = TestServer.API.product("RGINV-7").get("product_id").getAsString();
    // The id has 12 characters, and the hotspot is "SINV-" plus its last seven; for example, id
    // "ABCDE1234567" gives "SINV-1234567".
    assertEquals(12, id.length());
    String hotspot = "SINV-" + id.substring(5, 12);
    assertEquals(hotspot, CustomPreference.readString(a, "hotspot_id", ""));
    // Confirming the checklist dialog opens Wi-Fi setup with that hotspot.
    ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    Intent configure = next(a);
    assertEquals(".wifi_module.ConfigureDevice", configure.getComponent().getShortClassName());
    assertEquals(hotspot, configure.getStringExtra("hotspot_id"));

    // the same serial a second time belongs to someone already
    a = start(AddInverterActivity.class, new Intent().putExtra("invbatproduct", "inv"), null);
    type(a, R.id.etEnterSerialNo, "RGINV-7");
    type(a, R.id.et_name, "Again");
    click(a, R.id.proceed, "sminv/addProduct");
    // The stub refuses the same serial again, so the form shows a toast and starts nothing.
    assertEquals("Product already registered", ShadowToast.getTextOfLatestToast());
    assertNull(next(a));
  }

  @Test
  public void withoutProductTypeAnInverterIsAddedAndGpsStopsOnClose() {
    signIn("rg-plain@x.in", false);
    wifiReady(); // GPS on, no fix yet
    ActivityController<AddInverterActivity> c =
        Robolectric.buildActivity(AddInverterActivity.class, new Intent(app(), AddInverterActivity.class)).setup();
    LocationManager gps = app().getSystemService(LocationManager.class);
    // With GPS enabled, the form registers one location listener when it is created.
    assertEquals(1, shadowOf(gps).getLocationUpdateListeners().size());
    type(c.get(), R.id.etEnterSerialNo, "RGPLAIN-1");
    type(c.get(), R.id.et_name, "Plain");
    // Without a type, the form still registers an inverter.
    assertEquals("I", click(c.get(), R.id.proceed, "sminv/addProduct").field("product_type"));
    c.destroy();
    // Destroying the form removes its location listener.
    assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
  }

  @Test
  public void inverterWithBatteryAddsBothThenChecklist() {
    signIn("rg-both@x.in", false);
    wifiReady();
    AddInverterActivity a = start(AddInverterActivity.class, new Intent().putExtra("invbatproduct", "invbat"), null);
    type(a, R.id.etEnterSerialNo, "RGBOTH-I");
    type(a, R.id.et_name, "Inverter");
    click(a, R.id.proceed, "sminv/addProduct");
    // For "invbat", a successful inverter registration goes on to the battery form.
    Intent battery = next(a);
    assertEquals(".activity.AddBatteryActivity", battery.getComponent().getShortClassName());

    // The battery form is started with the same intent, so it keeps the "invbat" extra.
    AddBatteryActivity b = start(AddBatteryActivity.class, battery, null);
    type(b, R.id.etEnterSerialNo, "RGBOTH-B");
    click(b, R.id.proceed, "sminv/addProduct");
    assertEquals("B", TestServer.API.product("RGBOTH-B").get("product_type").getAsString());
    ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    Intent configure = next(b);
    assertEquals(".wifi_module.ConfigureDevice", configure.getComponent().getShortClassName());
    // The combined type is passed on to Wi-Fi setup.
    assertEquals("invbat", configure.getStringExtra("invbatproduct"));
  }

  @Test
  public void batteryIsAddedAndListed() {
    signIn("rg-batt@x.in", false);
    AddBatteryActivity a = start(AddBatteryActivity.class, new Intent().putExtra("invbatproduct", "batt"), null);
    type(a, R.id.etEnterSerialNo, "RGBATT-1");
    ApiServer.Request add = click(a, R.id.proceed, "sminv/addProduct");
    // With no name typed, the battery is sent as "battery" with type "B".
    assertEquals("battery", add.field("product_name"));
    assertEquals("B", add.field("product_type"));
    Intent list = next(a);
    // A lone battery goes to the list screen, which receives "batt".
    assertEquals(".activity.YourInverterBattery", list.getComponent().getShortClassName());
    assertEquals("batt", list.getStringExtra("invbatproduct"));
  }
}
