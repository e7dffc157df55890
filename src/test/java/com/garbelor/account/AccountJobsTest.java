/*
 * Drives each account task of a new user through the app's activities under Robolectric, with the
 * shared API server behind them. A test seeds a user record or preferences, starts a screen, types
 * and taps. It then checks which screen opened next and what the server's user records, the
 * preferences and the latest toast hold. Each next screen is built from the Intent the previous
 * one recorded, since Robolectric only records started activities. Gallery serves the picked image
 * for the photo test.
 */
package com.garbelor.account;

import static com.garbelor.account.Ui.click;
import static com.garbelor.account.Ui.send;
import static com.garbelor.account.Ui.opened;
import static com.garbelor.account.Ui.pref;
import static com.garbelor.account.Ui.setPref;
import static com.garbelor.account.Ui.start;
import static com.garbelor.account.Ui.text;
import static com.garbelor.account.Ui.type;
import static com.garbelor.account.Ui.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.AdminMainActivity;
import com.garbelor.activity.ChangePassword;
import com.garbelor.activity.CreateProfile;
import com.garbelor.activity.DashFirst;
import com.garbelor.activity.DashSecond;
import com.garbelor.activity.DashThird;
import com.garbelor.activity.DeviceListActivity;
import com.garbelor.activity.ForgotPassword;
import com.garbelor.activity.Login;
import com.garbelor.activity.OtpActivity;
import com.garbelor.activity.PrivacyPolicy;
import com.garbelor.activity.SignUpActivity;
import com.garbelor.activity.ViewProfileActivity;
import com.garbelor.activity.WelcomeActivity;
import com.garbelor.activity.WelcomePage;
import com.garbelor.stub.ApiServer;
import com.garbelor.utils.AppConstant;
import com.goodiebag.pinview.Pinview;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account jobs of a new user, one test each, through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
  /**
   * Referencing TestServer runs its static block first, so Retrofit's platform is set before any
   * app call.
   */
  private static final ApiServer API = TestServer.API;

  /**
   * Sets the whole code as the text of the Pinview's first child EditText, instead of typing one
   * digit per box.
   */
  static void pin(Activity otp, String code) {
    ((EditText) ((Pinview) otp.findViewById(R.id.pinview)).getChildAt(0)).setText(code);
  }

  @Test
  public void onboardingLeadsToSignUpAndSignIn() {
    WelcomePage welcome = start(WelcomePage.class);
    click(welcome, R.id.skipSignUp);
    opened(welcome, SignUpActivity.class);
    click(welcome, R.id.signInTxt);
    opened(welcome, Login.class);

    WelcomeActivity choose = start(WelcomeActivity.class);
    click(choose, R.id.signUp);
    opened(choose, SignUpActivity.class);
    // A fresh WelcomeActivity for the second button, so each click starts from a screen that no
    // earlier click has touched.
    choose = start(WelcomeActivity.class);
    click(choose, R.id.signIn);
    opened(choose, Login.class);

    Activity first = start(DashFirst.class);
    click(first, R.id.skipSignUp);
    // The Intent that DashFirst recorded starts DashSecond, and DashThird follows the same way, so
    // the slides are walked in the order the app links them.
    Activity second = start(DashSecond.class, opened(first, DashSecond.class));
    click(second, R.id.skipSignUp);
    Activity third = start(DashThird.class, opened(second, DashThird.class));
    click(third, R.id.signInTxt);
    opened(third, Login.class);
    // A fresh DashThird for its second link.
    third = start(DashThird.class);
    click(third, R.id.skipSignUp);
    opened(third, SignUpActivity.class);
  }

  @Test
  public void signUpRegistersAndOpensOtp() {
    // Grants fine location, enables GPS and sets a fix, so the sign-up request carries latitude
    // 28.6, which is checked below.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(28.6);
    fix.setLongitude(77.2);
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(lm).simulateLocation(fix);

    SignUpActivity signUp = start(SignUpActivity.class);
    type(signUp, R.id.mobileNumber, "9000000302");
    type(signUp, R.id.emailId, "j2@garbelor.test");
    // subscribe and privacy are tapped once each; the stored subscribe value "true" is checked
    // below.
    click(signUp, R.id.subscribe);
    click(signUp, R.id.privacy);
    send(signUp, R.id.signup);

    opened(signUp, OtpActivity.class);
    // The server keeps user records keyed by email.
    JsonObject u = API.users.get("j2@garbelor.test");
    assertEquals("9000000302", text(u, "mobile_no"));
    assertEquals("28.6", text(u, "latitude"));
    assertEquals("true", text(u, "subscribe"));
    assertTrue(text(u, "otp").matches("\\d{4}"));
    // The id the server assigned is the one saved in the preferences.
    assertEquals(text(u, "userID"), pref("user_id"));
    assertEquals("j2@garbelor.test", pref("email"));
    assertEquals("9000000302", pref("mobile_no"));
  }

  @Test
  public void changeOfEmailAndMobileSendsANewOtp() {
    // Seeds a record under the old email with id U-j3 and stores the same id in the preferences,
    // so the change-mode sign-up edits this user.
    JsonObject u = API.user("j3-old@garbelor.test");
    u.addProperty("userID", "U-j3");
    u.addProperty("mobile_no", "9000000303");
    setPref("user_id", "U-j3");

    Intent change = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class).putExtra("change", "change");
    SignUpActivity signUp = start(SignUpActivity.class, change);
    type(signUp, R.id.mobileNumber, "9000000313");
    type(signUp, R.id.emailId, "j3@garbelor.test");
    click(signUp, R.id.subscribe);
    click(signUp, R.id.privacy);
    send(signUp, R.id.signup);

    opened(signUp, OtpActivity.class);
    // The record moves: the old email key is gone, and the new key holds the new mobile number and
    // an OTP.
    assertNull(API.users.get("j3-old@garbelor.test"));
    assertEquals("9000000313", text(API.users.get("j3@garbelor.test"), "mobile_no"));
    assertTrue(API.users.get("j3@garbelor.test").has("otp"));
    assertEquals("j3@garbelor.test", pref("email"));
  }

  @Test
  public void otpVerifiedSetsPasswordAndOpensCreateProfile() {
    JsonObject u = API.user("j4@garbelor.test");
    u.addProperty("mobile_no", "9000000304");
    u.addProperty("otp", "1111");
    setPref("email", "j4@garbelor.test");
    setPref("mobile_no", "9000000304");

    OtpActivity otp = start(OtpActivity.class);
    assertTrue(((TextView) otp.findViewById(R.id.textotp)).getText().toString().contains("j4@garbelor.test"));
    // Resend goes through before the code is read, so the pin below uses whatever code the server
    // holds at that point, not the seeded "1111".
    send(otp, R.id.resendOtp);
    assertEquals("OTP sent", ShadowToast.getTextOfLatestToast());
    String sent = text(u, "otp");
    pin(otp, sent);
    type(otp, R.id.password, "secret4");
    type(otp, R.id.confirmPassword, "secret4");
    click(otp, R.id.ec_password_switch);
    click(otp, R.id.ec_confirm_password_switch);
    // 1 | 128 = 129, the hidden password type; one tap on each switch must leave both fields at
    // it.
    int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    assertEquals(hidden, ((EditText) otp.findViewById(R.id.password)).getInputType());
    assertEquals(hidden, ((EditText) otp.findViewById(R.id.confirmPassword)).getInputType());
    send(otp, R.id.next);

    opened(otp, CreateProfile.class);
    // The password typed after a verified OTP is stored on the server record.
    assertEquals("secret4", text(u, "password"));
    assertEquals("OTP verified", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void forgotPasswordSendsOtpThenNewPasswordLeadsToLogin() {
    JsonObject u = user("j5@garbelor.test", "9000000305", "old5");
    Login login = start(Login.class);
    click(login, R.id.forgotPassword);
    ForgotPassword forgot = start(ForgotPassword.class, opened(login, ForgotPassword.class));
    type(forgot, R.id.forgetEditDia, "9000000305");
    send(forgot, R.id.reset_btn);

    Intent toOtp = opened(forgot, OtpActivity.class);
    // FROM marks a password reset, and after next that flow ends at Login instead of
    // CreateProfile.
    assertEquals("FORGOTPASSWORD", toOtp.getStringExtra("FROM"));
    OtpActivity otp = start(OtpActivity.class, toOtp);
    pin(otp, text(u, "otp"));
    type(otp, R.id.password, "new5");
    type(otp, R.id.confirmPassword, "new5");
    send(otp, R.id.next);

    opened(otp, Login.class);
    assertEquals("new5", text(u, "password"));
  }

  @Test
  public void loginStoresTheSessionAndOpensTheDeviceListOrAdminHome() {
    JsonObject u = user("j6@garbelor.test", "9000000306", "pass6");
    Login login = start(Login.class);
    type(login, R.id.emailId, "j6@garbelor.test");
    type(login, R.id.password, "pass6");
    send(login, R.id.login);

    Intent home = opened(login, DeviceListActivity.class);
    assertEquals("login", home.getStringExtra("mainactivity"));
    assertEquals(text(u, "access_token"), pref("Access_token"));
    // The token is kept both in the preferences and in the static AppConstant.ACCESS_TOKEN.
    assertEquals(text(u, "access_token"), AppConstant.ACCESS_TOKEN);
    assertEquals("9000000306", pref("mobile_no"));
    assertEquals("j6@garbelor.test", pref("email"));
    // The expected id is "U-" followed by the mobile number: 9000000306 gives "U-9000000306".
    assertEquals("U-9000000306", pref("user_id"));
    click(login, R.id.signUpTxt);
    opened(login, SignUpActivity.class);

    // A second user with role admin, who signs in with the mobile number typed into the email
    // field.
    user("j6-admin@garbelor.test", "9000000316", "pass6").addProperty("role", "admin");
    login = start(Login.class);
    type(login, R.id.emailId, "9000000316");
    type(login, R.id.password, "pass6");
    send(login, R.id.login);
    opened(login, AdminMainActivity.class);
    // An admin login stores "admin" as user_id.
    assertEquals("admin", pref("user_id"));
  }

  @Test
  public void profileIsCreatedWithCityAndStateFromThePincode() {
    JsonObject u = user("j7@garbelor.test", "9000000307", "pass7");
    setPref("email", "j7@garbelor.test");
    CreateProfile profile = start(CreateProfile.class);
    type(profile, R.id.yourName, "Asha Rao");
    type(profile, R.id.address, "1 MG Road");
    type(profile, R.id.edt_pincode, "400001");
    TestServer.settle();
    // Lookups are counted after the first pincode has settled, so the next assertion sees only the
    // one lookup a second pincode triggers.
    long lookups = API.received.stream().filter(r -> r.path.equals("fetchPincode")).count();
    type(profile, R.id.edt_pincode, "560001");
    TestServer.settle();
    assertEquals(lookups + 1, API.received.stream().filter(r -> r.path.equals("fetchPincode")).count());
    // City and state come from the server's answer for 560001.
    assertEquals("Bengaluru", ((TextView) profile.findViewById(R.id.edt_city)).getText().toString());
    assertEquals("Karnataka", ((TextView) profile.findViewById(R.id.edt_state)).getText().toString());
    send(profile, R.id.next);

    opened(profile, Login.class);
    assertEquals("Asha Rao", text(u, "name"));
    assertEquals("Bengaluru", text(u, "city"));
    // updatedStatus "Y" marks the profile as filled in.
    assertEquals("Y", text(u, "updatedStatus"));
  }

  @Test
  public void passwordIsChangedFromTheProfileForm() {
    JsonObject u = user("j8@garbelor.test", "9000000308", "old8");
    // The same token is set on the server record and in the preferences, so the change request
    // matches this user.
    u.addProperty("access_token", "token-j8");
    setPref("Access_token", "token-j8");
    CreateProfile profile = start(CreateProfile.class);
    click(profile, R.id.changePassword);
    ChangePassword change = start(ChangePassword.class, opened(profile, ChangePassword.class));
    type(change, R.id.currentPassword, "old8");
    type(change, R.id.newPassword, "new8");
    type(change, R.id.reEnterpassword, "new8");
    send(change, R.id.changePasswordBtn);

    opened(change, Login.class);
    assertEquals("new8", text(u, "password"));
    assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void termsAndPrivacyPagesOpenFromSignUp() throws Exception {
    // Each link is tried from a fresh SignUpActivity.
    for (int link : new int[] {R.id.terms, R.id.privacyPolicy}) {
      SignUpActivity signUp = start(SignUpActivity.class);
      click(signUp, link);
      PrivacyPolicy page = start(PrivacyPolicy.class, opened(signUp, PrivacyPolicy.class));
      // The expected URL is read from the app's string resources, the same one the page loads.
      String url = page.getString(link == R.id.terms ? R.string.terms_and_conditions : R.string.privacy_policy);
      assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
      // Strips the asset prefix to open the very file the WebView was pointed at; opening fails if
      // that file does not exist.
      try (InputStream in = page.getAssets().open(url.replace("file:///android_asset/", ""))) {
        assertTrue(new String(in.readAllBytes()).contains("</h1>"));
      }
    }
  }

  @Test
  public void profileIsShownAndDeactivationClearsTheSession() {
    JsonObject u = user("j10@garbelor.test", "9000000310", "pass10");
    // Two spaces between the names on purpose.
    u.addProperty("name", "Ravi  Kumar");
    u.addProperty("address", "2 Park Street");
    setPref("mobile_no", "9000000310");
    setPref("Access_token", "token-j10");
    setPref("user_id", "U-9000000310");

    ViewProfileActivity view = start(ViewProfileActivity.class);
    TestServer.settle();
    assertEquals("Ravi  Kumar", ((TextView) view.findViewById(R.id.nameTxt)).getText().toString());
    // "Ravi  Kumar" gives the initials "RK": the double space adds no empty initial.
    assertEquals("RK", ((TextView) view.findViewById(R.id.tvProfileName)).getText().toString());
    assertEquals("j10@garbelor.test", ((TextView) view.findViewById(R.id.emailId)).getText().toString());
    send(view, R.id.deactivate);

    opened(view, Login.class);
    assertFalse(API.users.containsKey("j10@garbelor.test"));
    // The session values are emptied to "", not removed.
    assertEquals("", pref("Access_token"));
    assertEquals("", pref("mobile_no"));
    assertEquals("", pref("user_id"));
  }

  /** The gallery: answers a picked image's Uri with the file behind it. */
  public static class Gallery extends ContentProvider {
    /**
     * Static because Robolectric creates the provider instance; it must be set before the screen
     * queries it.
     */
    static File file;

    @Override public boolean onCreate() {
      return true;
    }

    /**
     * Any Uri gets one row whose "_data" column holds the file's path, the column a file path is
     * read from.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor c = new MatrixCursor(new String[] {"_data"});
      c.addRow(new Object[] {file.getPath()});
      return c;
    }

    /**
     * Every Uri reports PNG, matching the file written by the test.
     */
    @Override public String getType(Uri uri) {
      return "image/png";
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String s, String[] a) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues v, String s, String[] a) {
      return 0;
    }
  }

  @Test
  public void photoIsPickedCroppedAndUploaded() throws Exception {
    user("j10p@garbelor.test", "9000000320", "pass10").addProperty("name", "Meera");
    setPref("mobile_no", "9000000320");
    // A 60×40 PNG in the cache directory serves as the picked photo.
    Gallery.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
    try (FileOutputStream out = new FileOutputStream(Gallery.file)) {
      Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // Registered under the authority gallery.test, which the picked Uri below uses.
    Robolectric.setupContentProvider(Gallery.class, "gallery.test");
    // Reports external storage as mounted for the photo step.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

    ViewProfileActivity view = start(ViewProfileActivity.class);
    TestServer.settle();
    click(view, R.id.profile_image);
    // The positive button of the source chooser leads to the gallery pick checked below.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idles the main looper so work posted by the click runs before the started activity is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent pick = shadowOf(view).getNextStartedActivity();
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    // Hands back the picked Uri; the crop dialog's positive button then confirms the crop.
    shadowOf(view).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Waits until the upload has been answered and its toast shown.
    TestServer.settle();

    assertEquals("Profile picture updated", ShadowToast.getTextOfLatestToast());
    ApiServer.Request upload = API.received.stream().filter(r -> r.path.equals("uploadDp")
        && r.field("mobile").equals("9000000320")).findFirst().get();
    byte[] sent = upload.files.get("profileimage");
    // The 60 px wide source arrives 400 px wide, so the image is scaled before sending.
    assertEquals(400, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
    assertNotEquals(null, text(API.users.get("j10p@garbelor.test"), "profileImg"));

    // the camera, once its permissions are granted: the photo goes on to the cropper
    click(view, R.id.profile_image);
    // The negative button of the chooser leads to the camera, after a permission request.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.PermissionsRequest asked = shadowOf(view).getLastRequestedPermission();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
    // Two grants, since 0 is PERMISSION_GRANTED, one for each of the two permissions the screen is
    // expected to ask for.
    view.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
    Intent shot = shadowOf(view).getNextStartedActivity();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
    // The capture result carries no Intent.
    shadowOf(view).receiveResult(shot, Activity.RESULT_OK, null);
    // The captured photo opens the crop view inside a dialog.
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.CropImageView));
  }
}
