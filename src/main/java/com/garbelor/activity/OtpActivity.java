/*
 * Runs the verification screen, where the user enters the code sent by email and SMS plus a new
 * password, and Verify posts them to verifyOtp. Code, email and password are read from the views
 * at tap time. The email comes from CustomPreference and falls back to the stored mobile number
 * when empty. Both network calls show a progress dialog the user cannot cancel, which each
 * callback dismisses, and then toast the server's info text. A successful verification finishes
 * the screen and opens Login or CreateProfile, depending on the FROM extra. Resend requests a new
 * code through generateOTPApi.
 */
package com.garbelor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.goodiebag.pinview.Pinview;
import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.OtpResponse;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {

  /**
   * Eye icons beside the two password fields, looked up by id in onCreate because they are not
   * among the annotated fields.
   */
  public ImageView mPasswordSwitch;
  public ImageView mConfirmPasswordSwitch;
  @BindView(R.id.next)
  Button next;

  @BindView(R.id.headerText)
  TextView headerText;

  @BindView(R.id.back)
  ImageView back;

  @BindView(R.id.textotp)
  TextView textotp;

  @BindView(R.id.resendOtp)
  TextView resendOtp;

  @BindView(R.id.password)
  EditText password;

  @BindView(R.id.confirmPassword)
  EditText confirmPassword;

  /**
   * otp is refreshed by the pin listener and again from pinEntry on each Verify tap, so the value
   * at tap time is what gets sent.
   */
  String sourceFrom = "",otp="";
  Pinview pinEntry;
  Editable editable;
  /**
   * Visibility flags for the two toggles. Both start true, so the first tap on an eye sets its
   * flag false, shows the off icon and switches the field to masked password input.
   */
  private boolean passwordOn = true;
  private boolean confirmPasswordOn = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.verify_otp);
    // Binding must come before the listener setup below, which uses the bound views.
    ButterKnife.bind(this);
    mPasswordSwitch = findViewById(R.id.ec_password_switch);
    mConfirmPasswordSwitch = findViewById(R.id.ec_confirm_password_switch);
    // The back arrow is hidden here, yet it still gets this activity as its click listener, along
    // with resend.
    back.setVisibility(View.GONE);
    back.setOnClickListener(this);
    resendOtp.setOnClickListener(this);

    try {
      // getStringExtra returns null when FROM is absent, so sourceFrom can be null here; only
      // FORGOTPASSWORD changes where a successful verification leads.
      sourceFrom = getIntent().getStringExtra("FROM");
    } catch (Exception e) {
      // Fallback for when reading the intent throws. A missing extra does not take this branch; it
      // yields null instead.
      sourceFrom = "";
    }

    headerText.setText("Verify Mobile Number/E-mail id");
    // Both values come from CustomPreference with empty defaults, so a missing one leaves a blank
    // in the sentence.
    textotp.setText("Please enter the verification code sent to your email-id " + CustomPreference.readString(this, "email","") + "  and mobile number " + CustomPreference.readString(this, "mobile_no",""));


    pinEntry = findViewById(R.id.pinview);

    pinEntry.setPinViewEventListener(new Pinview.PinViewEventListener() {
      @Override
      public void onDataEntered(Pinview pinview, boolean fromUser) {
        // Keeps otp in step with the pin view once entry is done; Verify reads the value again
        // anyway.
        otp = pinview.getValue();
      }
    });

    next.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppConstant.trackButtonClick(OtpActivity.this, "next_click");
        String email="";
        // Nothing happens at all if the pin view was not found.
        if (pinEntry != null) {
          email = CustomPreference.readString(OtpActivity.this, "email","");

          if (email.equals("")) {
            email = CustomPreference.readString(OtpActivity.this, "mobile_no", "");
          }
          otp = pinEntry.getValue();
          // Checks run in order: connectivity, then a non-empty password, then a matching
          // confirmation. The first failure shows a snackbar and sends nothing; for example,
          // password abc with confirmation abd gives the mismatch message. The code itself is not
          // checked for length or emptiness here.
          if (CommonUtils.isOnline(OtpActivity.this)) {
            if (!password.getText().toString().equals("")) {
              if (password.getText().toString().equals(confirmPassword.getText().toString())) {
                submitOtp(OtpActivity.this, otp, email, password.getText().toString());
              } else {
                CommonUtils.setSnackbar(next, getString(R.string.password_does_not_match));
              }
            } else {
              CommonUtils.setSnackbar(next, getString(R.string.please_enter_password));
            }
          } else {
            CommonUtils.setSnackbar(next, getString(R.string.error_internet));
          }
        }
      }
    });

    mPasswordSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppConstant.trackButtonClick(OtpActivity.this, "mPasswordSwitch_click");
        clickPasswordSwitch(view);

      }
    });

    mConfirmPasswordSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppConstant.trackButtonClick(OtpActivity.this, "mConfirmPasswordSwitch_click");
        clickConfirmPasswordSwitch(view);

      }
    });


  }

  /**
   * Asks the server to send a new code to the given email or mobile number. A null body only
   * closes the dialog. A body toasts its info text whatever its status, and a transport failure
   * shows the server alert.
   */
  private void generateOTPApi(String email) {

    final ProgressDialog progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("Please Wait..");
    progressDialog.show();
    // The user cannot dismiss the dialog, so it stays until one of the callbacks closes it.
    progressDialog.setCancelable(false);
    Call<OtpResponse> call = APIExecutor.getApiService().generateOtp(email);
    Log.e("email", "0tp== " + email);
    call.enqueue(new Callback<OtpResponse>() {
      @Override
      public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        progressDialog.dismiss();

        if (response.body() != null) {
          OtpResponse res = response.body();
          Log.e("statusaaa", res.getStatus() + " ===  " + res.toString());
          if (res.getStatus()) {

          }

          Toast.makeText(OtpActivity.this, res.getInfo(), Toast.LENGTH_SHORT).show();

        }
      }

      @Override
      public void onFailure(Call<OtpResponse> call, Throwable t) {

        progressDialog.dismiss();
        Log.e("error msg", String.valueOf(t.getMessage()));
        Utils.showDefaultAlert(OtpActivity.this, "Server not responding");
      }
    });
  }

  /**
   * Static entry point that forwards to the instance's otpApi; the Verify listener calls it with
   * the current activity.
   */
  static void submitOtp(OtpActivity otpActivity, String otp, String email, String password) {
    otpActivity.otpApi(otp, email, password);
  }

  /**
   * Sends the code, the identifier and the new password to verifyOtp on the Retrofit client.
   * Success navigates according to sourceFrom and finishes. A false status keeps the screen open
   * for another try. Both cases toast the info text. A null body, which Retrofit gives for an
   * unsuccessful HTTP response, only closes the dialog.
   */
  private void otpApi(String otp, String email, String password) {


    final ProgressDialog progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("Please Wait..");
    progressDialog.show();
    progressDialog.setCancelable(false);
    Call<OtpResponse> call = APIExecutor.retrofit().verifyOtp(otp, email, password);
    Log.e("email", "0tp== " + email);
    call.enqueue(new Callback<OtpResponse>() {
      @Override
      public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        progressDialog.dismiss();

        if (response.body() != null) {
          OtpResponse res = response.body();
          Log.e("statusaaa", res.getStatus() + " ===  " + res.toString());

          if (res.getStatus()) {
            // FORGOTPASSWORD leads to Login; any other source, or none (no FROM extra), leads to
            // CreateProfile.
            if ("FORGOTPASSWORD".equals(sourceFrom))
            {
              Intent i = new Intent(OtpActivity.this, Login.class);
              startActivity(i);
              finish();
            } else
            {
              Intent i = new Intent(OtpActivity.this, CreateProfile.class);
              startActivity(i);
              finish();
            }
          }

          // Runs after startActivity and finish, which do not stop this callback, so the message
          // still shows on success.
          Toast.makeText(OtpActivity.this, res.getInfo(), Toast.LENGTH_SHORT).show();

        }
      }

      @Override
      public void onFailure(Call<OtpResponse> call, Throwable t) {

        progressDialog.dismiss();
        Log.e("error msg", String.valueOf(t.getMessage()));
        Utils.showDefaultAlert(OtpActivity.this, "Server not responding");

      }
    });
  }


  /**
   * Flips confirmPasswordOn, switches the icon and the input type of the confirmation field, then
   * puts the cursor back at the end.
   */
  public void clickConfirmPasswordSwitch(View v) {
    confirmPasswordOn = !confirmPasswordOn;
    if (confirmPasswordOn) {
      mConfirmPasswordSwitch.setImageResource(R.drawable.ty_password_on);
      confirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    } else {
      mConfirmPasswordSwitch.setImageResource(R.drawable.ty_password_off);
      confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    if (confirmPassword.getText().length() > 0) {
      confirmPassword.setSelection(confirmPassword.getText().length());
    }
  }

  /**
   * Same pattern as the confirmation toggle, with its own flag, applied to the password field.
   */
  public void clickPasswordSwitch(View v) {
    passwordOn = !passwordOn;
    if (passwordOn) {
      mPasswordSwitch.setImageResource(R.drawable.ty_password_on);
      password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    } else {
      mPasswordSwitch.setImageResource(R.drawable.ty_password_off);
      password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    if (password.getText().length() > 0) {
      password.setSelection(password.getText().length());
    }
  }

  @Override
  public void onClick(View view) {
    // Handles back and resend only; next and the eye icons have their own listeners.
    switch (view.getId()) {
      case R.id.back:
        AppConstant.trackButtonClick(OtpActivity.this, "back_click");
        // Back always returns to Login, whatever FROM held, and finishes this screen.
        Intent i = new Intent(OtpActivity.this, Login.class);
        startActivity(i);
        finish();
        break;

      // The resend uses the stored email; an empty email falls back to the mobile number, as Verify does.
      case R.id.resendOtp:
        AppConstant.trackButtonClick(OtpActivity.this, "resendOtp_click");
        String email = CustomPreference.readString(this, "email","");
        generateOTPApi(email.equals("") ? CustomPreference.readString(this, "mobile_no", "") : email);
        break;


    }
  }
}
