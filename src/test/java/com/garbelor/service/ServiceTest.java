/*
 * Drives the customer-side service screens under Robolectric against the in-process API server and
 * checks what they show and what they send. Each test seeds the shared preferences, opens a screen
 * through an ActivityController, and calls TestServer.settle after every click so pending calls
 * are answered before the assertions run. Sent requests are read back from the server's received
 * list, newest first, and merged into one JsonObject whether they went as JSON or as a form. Some
 * tests write records to the server directly with OkHttp first, so the screen finds data already
 * there. Expected dates are computed from today, so the tests hold on any run date.
 */
package com.garbelor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.AddCustomerActivity;
import com.garbelor.activity.AddProductActivity;
import com.garbelor.activity.ServiceActivity;
import com.garbelor.fragments.CreateServiceRequestFragment;
import com.garbelor.fragments.NewRequestFragment;
import com.garbelor.stub.ApiServer;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Service requests, history and the CRM (complaint, customer, product), as ServiceActivity reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
  private final Context app = RuntimeEnvironment.getApplication();
  /** Started (and the settings pointed at it) before any screen builds its Retrofit. */
  private final ApiServer api = TestServer.API;

  /** The prefs MainActivity's drawer leaves for ServiceActivity. */
  private void prefs(String... keyValues) {
    // clear() runs before the puts, so a test sees only the keys it passes and nothing an earlier
    // test left behind.
    android.content.SharedPreferences.Editor e =
        app.getSharedPreferences("SMART_INVERTER", Context.MODE_PRIVATE).edit().clear();
    // The varargs are read in pairs, key then value: prefs("a", "1", "b", "2") stores a=1 and b=2.
    // An odd count throws ArrayIndexOutOfBoundsException on the last key.
    for (int i = 0; i < keyValues.length; i += 2) {
      e.putString(keyValues[i], keyValues[i + 1]);
    }
    // commit writes synchronously, so the values are stored before the activity is built and reads
    // them.
    e.commit();
  }

  private static String pref(String key) {
    // Returns null for an absent key, which lets assertions tell a key set to "" apart from one
    // that was never written.
    return RuntimeEnvironment.getApplication().getSharedPreferences("SMART_INVERTER", Context.MODE_PRIVATE)
        .getString(key, null);
  }

  /** Opens an activity the way the previous screen does, and lets its calls be answered. */
  private static <T extends Activity> T open(Class<T> type, Intent intent) {
    // setup() takes the activity through create, start, resume and visible. settle follows so the
    // calls made in those callbacks get their answers.
    ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
    TestServer.settle();
    return c.get();
  }

  private static ServiceActivity openService() {
    return open(ServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class));
  }

  private static Fragment page(FragmentActivity a, int position) {
    ViewPager pager = a.findViewById(R.id.pager);
    // Asks the pager's adapter for the fragment at this position, so a test can check its type or
    // reach its view.
    return (Fragment) pager.getAdapter().instantiateItem(pager, position);
  }

  /** Selects the "Service History" tab and returns its list once loaded. */
  private static RecyclerView historyTab(ServiceActivity a) {
    ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
    // Settles after the tab switch so the history request made on opening the tab is answered
    // before the list is read.
    TestServer.settle();
    return page(a, 1).getView().findViewById(R.id.recycle_service_history);
  }

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static void click(Activity a, int id) {
    // performClick runs the listener synchronously. Only the network answers need the settle that
    // follows.
    a.findViewById(id).performClick();
    TestServer.settle();
  }

  /** The body of the last request that reached the stub on this base and path. */
  private static ApiServer.Request lastRequest(String base, String path) {
    // The server appends to received from its own threads, so the list is locked while it is read.
    // The walk runs backwards so the newest match is returned.
    synchronized (TestServer.API.received) {
      for (int i = TestServer.API.received.size() - 1; i >= 0; i--) {
        ApiServer.Request r = TestServer.API.received.get(i);
        if (r.base.equals(base) && r.path.equals(path)) {
          return r;
        }
      }
    }
    // Reached when no request matched this base and path; last() dereferences the result without
    // checking it.
    return null;
  }

  /** What the last request to this path sent: its JSON body, or a form's fields. */
  private static JsonObject last(String base, String path) {
    ApiServer.Request r = lastRequest(base, path);
    // The deep copy keeps the stored request body unchanged when the form fields are added below.
    JsonObject sent = r.body.deepCopy();
    // Each form field becomes a string property; a field named like a body key replaces that key's
    // value.
    r.fields.forEach(sent::addProperty);
    return sent;
  }

  /** A call made to the stub by someone else than the screen under test (an earlier session). */
  private static JsonObject post(String url, String json) throws Exception {
    // The url is split at its first slash: "crm/index.php?entryPoint=CustomerApp" picks the "crm"
    // base through API.url and appends "index.php?entryPoint=CustomerApp".
    Request request = new Request.Builder().url(TestServer.API.url(url.split("/", 2)[0]) + url.split("/", 2)[1])
        .post(RequestBody.create(json, MediaType.get("application/json"))).build();
    // try-with-resources closes the response. A body that is not a JSON object makes
    // getAsJsonObject throw.
    try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
      return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject();
    }
  }

  private static String crmCustomer(String mobile) throws Exception {
    // Registers a customer under this mobile and returns the cust_id the server assigned, for
    // tests that expect the screen to find that customer.
    return post("crm/index.php?entryPoint=CustomerApp", "{\"jobType\":\"createCustomer\",\"fname\":\"Asha\",\"mobile_no\":\""
        + mobile + "\"}").get("cust_id").getAsString();
  }

  /** Picks the day daysAhead from today in a picker that opens on the day opensAt from today. */
  private static void pickDate(int opensAt, int daysAhead) {
    // The latest dialog must be the date picker that the preceding click opened; anything else
    // fails the cast.
    DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
    Calendar c = Calendar.getInstance();
    // c first stands on the day the picker opens, so the picker's year can be checked.
    c.add(Calendar.DAY_OF_MONTH, opensAt);
    assertEquals(c.get(Calendar.YEAR), d.getDatePicker().getYear());
    // Then c moves by the difference to reach the target day: pickDate(-30, -30) moves it by 0 and
    // pickDate(0, 2) by 2.
    c.add(Calendar.DAY_OF_MONTH, daysAhead - opensAt);
    // If the target were before the picker's minimum date, the picker would clamp it and the day
    // chosen would differ from the one asserted later.
    assertTrue("the picker offers that day", d.getDatePicker().getMinDate() <= c.getTimeInMillis());
    // Calendar.MONTH is zero-based, which is the form updateDate takes.
    d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    // The positive button is what fires the screen's date listener; updateDate alone only moves
    // the picker.
    d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    TestServer.settle();
  }

  private static void pickTime(int hour, int minute) {
    TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
    d.updateTime(hour, minute);
    d.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
    TestServer.settle();
  }

  private static String date(int daysAhead, String pattern) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, daysAhead);
    // Formats with the default locale, matching how the expected strings are built: date(2,
    // "dd-MM-yyyy") is the day after tomorrow.
    return new java.text.SimpleDateFormat(pattern).format(c.getTime());
  }

  /** The gallery: a picked image's Uri resolves to its file path through MediaStore's DATA column
   * (none for an image kept in the cloud). */
  public static class Gallery extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    /**
     * Ignores projection and selection and returns one row. A last segment starting with "cloud"
     * gives a null DATA. Otherwise it gives the cache dir plus the segment, e.g. ".../img1.jpg",
     * which is the file the test wrote there.
     */
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
      c.addRow(new Object[] {uri.getLastPathSegment().startsWith("cloud") ? null : getContext().getCacheDir() + "/" + uri.getLastPathSegment()});
      return c;
    }
    @Override public String getType(Uri uri) { return "image/jpeg"; }
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test
  public void knownCustomerRaisesComplaintPrefilledFromTheRegisteredProduct() throws Exception {
    // The customer exists before the screen opens, so its lookup by the mobile_no pref returns
    // this cust_id, which the form then shows.
    String custId = crmCustomer("9811000001");
    prefs("product_type", "I", "mobile_no", "9811000001", "username", "Asha", "asset_no", "INV123", "city", "Pune",
        "state", "MH", "district", "Pune", "pincode", "411001", "area", "Kothrud", "address", "5 Hill Rd",
        "jobsheet_number", "JS1", "js_case_id", "CASE1");
    ServiceActivity a = openService();
    assertTrue(page(a, 0) instanceof NewRequestFragment);
    assertEquals(View.VISIBLE, a.findViewById(R.id.layout_1).getVisibility());
    assertEquals(custId, text(a, R.id.edt_custid));
    assertEquals("411001", text(a, R.id.edt_pincode));
    assertEquals("MH", text(a, R.id.edt_state));

    click(a, R.id.date_picker);
    // The picker opens on today and the pick is two days ahead; the sent preferd_datetime is that
    // day plus " 10:30".
    pickDate(0, 2);
    click(a, R.id.time_picker);
    pickTime(10, 30);
    ((Spinner) a.findViewById(R.id.spin_sub_type)).setSelection(1);
    type(a, R.id.edt_landmark, "Near the temple");
    click(a, R.id.btn_submit);

    JsonObject sent = last("crm", "index.php");
    assertEquals("complaint", sent.get("type").getAsString());
    assertEquals(custId, sent.get("cust_id").getAsString());
    assertEquals("INV123", sent.get("asset_serial_no").getAsString());
    assertEquals("JS1", sent.get("job_sheet").getAsString());
    assertEquals("411001", sent.get("complain_pincode").getAsString());
    assertEquals("Complaint", sent.get("voc_type").getAsString());
    assertEquals("Low backup", sent.get("complain_sub_type").getAsString());
    assertEquals(date(2, "dd-MM-yyyy") + " 10:30", sent.get("preferd_datetime").getAsString());
    assertEquals("Complaint created successfully", ShadowToast.getTextOfLatestToast());
    // On success these prefs are set to "" rather than removed, so pref returns "" and not null.
    assertEquals("", pref("js_case_id"));
    assertEquals("", pref("jobsheet_number"));
    assertTrue(a.isFinishing());
  }

  @Test
  public void unknownCustomerIsAddedToTheCrmOnceThenAskedForTheProduct() {
    prefs("product_type", "I", "mobile_no", "9811000003", "email", "neha@x.in");
    ServiceActivity a = openService();
    // No customer holds this mobile, so the screen toasts, finishes and starts
    // AddCustomerActivity.
    assertEquals("Customer not found", ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(AddCustomerActivity.class.getName(), next.getComponent().getClassName());

    // Opened with the intent ServiceActivity started; the mobile and email set in prefs appear
    // filled in.
    AddCustomerActivity c = open(AddCustomerActivity.class, next);
    assertEquals("9811000003", text(c, R.id.edt_mobile));
    assertEquals("neha@x.in", text(c, R.id.edt_email));
    type(c, R.id.edt_name, "Neha");
    type(c, R.id.edt_pincode, "411038");
    type(c, R.id.edt_city, "Pune");
    click(c, R.id.btn_submit);

    JsonObject sent = last("crm", "index.php");
    assertEquals("createCustomer", sent.get("jobType").getAsString());
    assertEquals("9811000003", sent.get("mobile_no").getAsString());
    // The typed pincode is written back to prefs once the customer is created.
    assertEquals("411038", pref("pincode"));
    Intent product = shadowOf(c).getNextStartedActivity();
    assertEquals(AddProductActivity.class.getName(), product.getComponent().getClassName());
    // The product screen gets the new customer's id as its custId extra, the same value stored as
    // customer_id.
    assertEquals(pref("customer_id"), product.getStringExtra("custId"));
    assertTrue(c.isFinishing());

    // The CRM refuses the same mobile twice: any other message than the success one keeps the form
    AddCustomerActivity again = open(AddCustomerActivity.class, next);
    // Same mobile as before, so the server answers with a refusal instead of a cust_id.
    type(again, R.id.edt_name, "Neha");
    click(again, R.id.btn_submit);
    assertEquals("Customer already exists with this mobile number", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(again).getNextStartedActivity());
    assertFalse(again.isFinishing());
  }

  @Test
  public void purchasedProductIsRegisteredWithScanDatesAndPictures() throws Exception {
    String custId = crmCustomer("9811000004");
    prefs("mobile_no", "9811000004");
    // Granted up front so the scanner and gallery open without a runtime permission prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Registers the gallery under the authority used in the content Uris below.
    Robolectric.setupContentProvider(Gallery.class, "com.garbelor.test.gallery");
    AddProductActivity p = open(AddProductActivity.class, new Intent(app, AddProductActivity.class).putExtra("custId", custId));
    // The request count is taken before submitting, so an unchanged count shows validation stopped
    // the submit before any call.
    int before = TestServer.API.received.size();
    click(p, R.id.btn_submit);
    assertEquals("All fields are mandatory", ShadowToast.getTextOfLatestToast());
    assertEquals(before, TestServer.API.received.size());

    click(p, R.id.scanImg);
    Intent scan = shadowOf(p).getNextStartedActivityForResult().intent;
    assertEquals("com.garbelor.scannerbarcode.BarcodeCaptureActivity", scan.getComponent().getClassName());
    // The scanner's result extra is written into the serial number field.
    shadowOf(p).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "LF2024SN0042"));
    assertEquals("LF2024SN0042", text(p, R.id.edt_serialno));
    click(p, R.id.edt_purchasedate); // bought a month ago
    // The purchase date is thirty days ago, picked in a picker that opens today.
    pickDate(0, -30);
    click(p, R.id.edt_warranty_startdate);
    // The warranty start picker opens on the purchase date, thirty days back, and the same day is
    // kept.
    pickDate(-30, -30);
    assertEquals(date(-30, "MM/dd/yyyy"), text(p, R.id.edt_warranty_startdate));
    click(p, R.id.edt_warranty_end_date);
    pickDate(0, 365); // opens on today: no earlier end date
    assertEquals(date(365, "MM/dd/yyyy"), text(p, R.id.edt_warranty_end_date));
    ((Spinner) p.findViewById(R.id.spin_producttype)).setSelection(1);
    type(p, R.id.edt_dealerid, "D-17");
    type(p, R.id.edt_distname, "Pune Power");
    type(p, R.id.edt_sap, "SAP-900");
    click(p, R.id.edt_invoice); // an image kept in the cloud has no file path
    shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().setData(Uri.parse("content://com.garbelor.test.gallery/cloud.jpg")));
    // A Uri whose DATA is null is refused with this toast.
    assertEquals("Please select jpg,img,jpeg,gif format file", ShadowToast.getTextOfLatestToast());
    int[] fields = {R.id.edt_invoice, R.id.edt_warranty, R.id.edt_photo};
    for (int i = 0; i < 3; i++) {
      // Each file holds "picture " plus its index, so the uploaded bytes show which field sent
      // which image.
      Files.write(new File(app.getCacheDir(), "img" + i + ".jpg").toPath(), ("picture " + i).getBytes());
      click(p, fields[i]);
      Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_PICK, pick.getAction());
      shadowOf(p).receiveResult(pick, Activity.RESULT_OK,
          new Intent().setData(Uri.parse("content://com.garbelor.test.gallery/img" + i + ".jpg")));
    }
    // The field shows the picked file's name and not its full path.
    assertEquals("img2.jpg", text(p, R.id.edt_photo));
    click(p, R.id.btn_submit);

    ApiServer.Request form = lastRequest("crm", "index.php");
    // The photo field uploads as product_img1, the warranty card as wty_card and the invoice as
    // purchage_invoice.
    assertEquals("picture 2", new String(form.files.get("product_img1")));
    assertEquals("picture 1", new String(form.files.get("wty_card")));
    assertEquals("picture 0", new String(form.files.get("purchage_invoice")));
    JsonObject sent = last("crm", "index.php");
    assertEquals("addProduct", sent.get("type").getAsString());
    assertEquals("LF2024SN0042", sent.get("asset_serial_no").getAsString());
    assertEquals(custId, sent.get("cust_id").getAsString());
    assertEquals("Battery", sent.get("product_type").getAsString());
    assertEquals(date(-30, "MM/dd/yyyy"), sent.get("purchase_date").getAsString());
    // A successful submit starts ServiceActivity and stores the serial as asset_no together with
    // fresh case and jobsheet values.
    Intent service = shadowOf(p).getNextStartedActivity();
    assertEquals(ServiceActivity.class.getName(), service.getComponent().getClassName());
    assertEquals("LF2024SN0042", pref("asset_no"));
    assertTrue(pref("js_case_id").startsWith("CASE"));
    assertTrue(pref("jobsheet_number").startsWith("JS"));
  }

  @Test
  public void serviceHistoryListsTheRequestsOfThisMobileNewestFirst() throws Exception {
    // Shared JSON prefix for three requests: two for this mobile and one for another.
    String req = "{\"name\":\"Ravi\",\"productType\":\"SI\",\"phone\":\"";
    post("solar/sofar/createServiceReq", req + "9811000005\",\"message\":\"Tripping\",\"deviceSerialNo\":\"SN1\"}");
    post("solar/sofar/createServiceReq", req + "9811000005\",\"message\":\"Low output\",\"deviceSerialNo\":\"SN2\"}");
    post("solar/sofar/createServiceReq", req + "9811000099\",\"message\":\"Other\",\"deviceSerialNo\":\"SN3\"}");
    prefs("product_type", "SI", "mobile_no", "9811000005");
    ServiceActivity a = openService();
    RecyclerView list = historyTab(a);
    // Only the two requests for 9811000005 are listed.
    assertEquals(2, list.getAdapter().getItemCount());
    // Newest first: "Low output" was posted second and shows in the first row.
    assertEquals("Low output", ((TextView) list.getChildAt(0).findViewById(R.id.txt_service_issue)).getText().toString());
    // The product line is the serial, five spaces, then the product type.
    assertEquals("SN2     SI", ((TextView) list.getChildAt(0).findViewById(R.id.txt_prod_name)).getText().toString());
    assertEquals("Tripping", ((TextView) list.getChildAt(1).findViewById(R.id.txt_service_issue)).getText().toString());
    assertEquals(View.GONE, a.findViewById(R.id.txt_no_request).getVisibility());
  }

  @Test
  public void inverterOwnersComplaintShowsInTheCrmHistory() throws Exception {
    // A new customer with no complaints, so the history starts empty and the no-request label
    // shows.
    crmCustomer("9811000006");
    prefs("product_type", "I", "mobile_no", "9811000006", "asset_no", "INV600", "jobsheet_number", "JS600",
        "js_case_id", "CASE600");
    ServiceActivity a = openService();
    assertEquals(View.VISIBLE, a.findViewById(R.id.txt_no_request).getVisibility());
    ((Spinner) a.findViewById(R.id.spin_js_status)).setSelection(1);
    click(a, R.id.btn_submit);
    assertEquals("Complaint created successfully", ShadowToast.getTextOfLatestToast());

    // A fresh screen loads the history again, now holding the complaint just raised.
    ServiceActivity again = openService();
    RecyclerView list = historyTab(again);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("Pending", ((TextView) list.getChildAt(0).findViewById(R.id.txt_service_issue)).getText().toString());
    assertEquals("JS600", ((TextView) list.getChildAt(0).findViewById(R.id.txt_prod_name)).getText().toString());
    assertEquals(View.GONE, again.findViewById(R.id.txt_no_request).getVisibility());
  }

  @Test
  public void complaintAnsweredAfterTheScreenClosedIsKept() throws Exception {
    crmCustomer("9811000007");
    prefs("product_type", "I", "mobile_no", "9811000007", "asset_no", "INV700", "jobsheet_number", "JS700",
        "js_case_id", "CASE700");
    ActivityController<ServiceActivity> c = Robolectric.buildActivity(ServiceActivity.class).setup();
    TestServer.settle();
    synchronized (TestServer.API.received) { // a slow network: the answer comes once the screen has closed
      c.get().findViewById(R.id.btn_submit).performClick();
      // The screen is destroyed while the lock is held, so the request's answer can only arrive
      // after the screen is gone.
      c.pause().stop().destroy();
    }
    // Once the lock is released, settle lets the request complete.
    TestServer.settle();
    assertEquals("JS700", last("crm", "index.php").get("job_sheet").getAsString());
  }

  @Test
  public void solarUserCreatesServiceRequest() {
    prefs("product_type", "SI", "device_id", "SOFAR77", "username", "Ravi", "email", "ravi@x.in",
        "mobile_no", "9811000002", "address", "12 MG Road");
    ServiceActivity a = openService();
    assertTrue(page(a, 0) instanceof CreateServiceRequestFragment);
    assertEquals("SOFAR77", text(a, R.id.edt_devicesn));
    assertEquals("SI", text(a, R.id.edt_prodtype));
    assertEquals(View.VISIBLE, a.findViewById(R.id.txt_no_request).getVisibility());

    click(a, R.id.btn_submit);
    assertEquals("Phone number and message are required", ShadowToast.getTextOfLatestToast());
    assertFalse(a.isFinishing());
    type(a, R.id.edt_message, "No output since morning");
    click(a, R.id.btn_submit);

    JsonObject sent = last("solar", "sofar/createServiceReq");
    assertEquals("9811000002", sent.get("phone").getAsString());
    assertEquals("Ravi", sent.get("name").getAsString());
    assertEquals("SOFAR77", sent.get("deviceSerialNo").getAsString());
    assertEquals("Service request created successfully", ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());
  }
}
