/*
 * Drives the sign-up, OTP, login and profile screens through the Ui helpers against the stub
 * server shared by all tests, and checks that each form refuses bad input and that a server
 * refusal leaves nothing behind. The stub's request log only grows, so each test snapshots a count
 * with calls before acting and compares it afterwards to prove a refused form sent nothing. Stub
 * users are plain JsonObjects edited in place, both to set up a case and to check what the server
 * stored.
 */
package com.garbelor.account;

import static com.garbelor.account.Ui.click;
import static com.garbelor.account.Ui.pref;
import static com.garbelor.account.Ui.send;
import static com.garbelor.account.Ui.setPref;
import static com.garbelor.account.Ui.shows;
import static com.garbelor.account.Ui.start;
import static com.garbelor.account.Ui.text;
import static com.garbelor.account.Ui.type;
import static com.garbelor.account.Ui.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;
import com.garbelor.R;
import com.garbelor.TestServer;
import com.garbelor.activity.CreateProfile;
import com.garbelor.activity.Login;
import com.garbelor.activity.OtpActivity;
import com.garbelor.activity.SignUpActivity;
import com.garbelor.stub.ApiServer;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the account jobs rest on: the checks of the forms and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
  /**
   * The same stub instance serves every test class, so its received log and users persist from
   * test to test.
   */
  private static final ApiServer API = TestServer.API;

  /**
   * Counts every logged request to path since the stub started, not just this test's, so callers
   * compare two counts rather than testing for zero.
   */
  private static long calls(String path) {
    return API.received.stream().filter(r -> r.path.equals(path)).count();
  }

  /**
   * Yields null when the field carries no error, so the toString() the tests call on it would
   * throw instead of failing an equality check.
   */
  private static CharSequence error(TextView field) {
    return field.getError();
  }

  @Test
  public void signUpChecksTheFormBeforeRegistering() {
    // Baseline for the final check that none of the five clicks below reached register.
    long registered = calls("register");
    SignUpActivity signUp = start(SignUpActivity.class);
    // With an empty form the mobile number is the first thing refused.
    click(signUp, R.id.signup);
    assertEquals(signUp.getString(R.string.enter_mobile), error(signUp.findViewById(R.id.mobileNumber)).toString());

    type(signUp, R.id.mobileNumber, "9000000402");
    click(signUp, R.id.signup);
    // Only the start of the text is fixed here; the subscribe checkbox is checked before the terms
    // one.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please check the checkbox"));
    click(signUp, R.id.subscribe);
    click(signUp, R.id.signup);
    assertEquals("Please check the terms and conditions", ShadowToast.getTextOfLatestToast());

    // Once both boxes are ticked, the email check is reached, and a string with no domain is
    // refused there.
    click(signUp, R.id.privacy);
    type(signUp, R.id.emailId, "not-an-email");
    click(signUp, R.id.signup);
    assertEquals(signUp.getString(R.string.enter_valid_email), error(signUp.findViewById(R.id.emailId)).toString());
    // An empty email is let through, since the refusal that follows is about the mobile: five
    // digits get the same enter_mobile message as an empty field.
    type(signUp, R.id.emailId, "");
    type(signUp, R.id.mobileNumber, "98765");
    click(signUp, R.id.signup);
    assertEquals(signUp.getString(R.string.enter_mobile), error(signUp.findViewById(R.id.mobileNumber)).toString());
    assertEquals(registered, calls("register"));
  }

  @Test
  public void signUpWithApproximateLocationOnlyAsksForPreciseLocation() {
    // Only coarse location is granted, so the first permission the screen asks for must be the
    // fine one.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    SignUpActivity signUp = start(SignUpActivity.class);
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(signUp).getLastRequestedPermission().requestedPermissions[0]);
  }

  @Test
  public void otpScreenRefusesWrongCodeAndUnmatchedPasswords() {
    JsonObject u = API.user("r4@garbelor.test");
    u.addProperty("mobile_no", "9000000404");
    // The stub expects 2222, while the test enters 1234, so the server must refuse the code.
    u.addProperty("otp", "2222");
    setPref("email", "r4@garbelor.test");
    long verified = calls("verifyOTP");
    OtpActivity otp = start(OtpActivity.class);
    AccountJobsTest.pin(otp, "1234");

    click(otp, R.id.next);
    // shows searches the whole view tree, so a message in a snackbar is found too.
    assertTrue(shows(otp, otp.getString(R.string.please_enter_password)));
    type(otp, R.id.password, "secret");
    // The two passwords differ only in the case of one letter, and that is enough for a refusal.
    type(otp, R.id.confirmPassword, "secreT");
    click(otp, R.id.next);
    assertTrue(shows(otp, otp.getString(R.string.password_does_not_match)));
    // Neither local refusal sent the code to the server.
    assertEquals(verified, calls("verifyOTP"));

    type(otp, R.id.confirmPassword, "secret");
    // send, not click, because this press reaches the server and its answer has to arrive before
    // the toast can be checked.
    send(otp, R.id.next);
    assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(otp).getNextStartedActivity());
    // A refused code must leave the stub user without a password.
    assertFalse(u.has("password"));
  }

  @Test
  public void loginWithAWrongPasswordShowsTheServersInfo() {
    user("r6@garbelor.test", "9000000406", "right6");
    Login login = start(Login.class);
    type(login, R.id.emailId, "r6@garbelor.test");
    type(login, R.id.password, "wrong6");
    send(login, R.id.login);

    assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(login).getNextStartedActivity());
    // pref returns "" both for a missing key and for an empty one, so either way no token was
    // stored.
    assertEquals("", pref("Access_token"));
  }

  @Test
  public void anUnknownPincodeFillsNothingAndTheProfileIsNotSent() {
    JsonObject u = user("r7@garbelor.test", "9000000407", "pass7");
    setPref("email", "r7@garbelor.test");
    long sent = calls("addProfile");
    CreateProfile profile = start(CreateProfile.class);
    type(profile, R.id.yourName, "Asha");
    type(profile, R.id.address, "1 MG Road");
    // 999999 is a pincode the stub does not know; typing it starts a lookup, and settle lets its
    // answer arrive before the city is checked.
    type(profile, R.id.edt_pincode, "999999");
    TestServer.settle();

    assertEquals("", ((TextView) profile.findViewById(R.id.edt_city)).getText().toString());
    // The city field stays editable, so the user can type the city by hand.
    assertTrue(profile.findViewById(R.id.edt_city).isEnabled());
    click(profile, R.id.next);
    assertEquals("Please enter your city.", ShadowToast.getTextOfLatestToast());
    // The missing city stops the profile before addProfile is sent, and the stub user gets no
    // updatedStatus.
    assertEquals(sent, calls("addProfile"));
    assertNull(text(u, "updatedStatus"));
  }
}
