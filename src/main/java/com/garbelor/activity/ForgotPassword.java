/*
 * Starts a password reset from a phone number or an email typed into one field. The reset button
 * checks that the field is not empty and that the device is online, then sends the text to the
 * server's OTP generation call and waits for the reply without blocking the screen. If the reply
 * status is true, the text is saved to preferences and OtpActivity opens marked "FORGOTPASSWORD".
 * A false status shows a not-registered toast, and a network failure shows an alert. Whether a
 * message says phone or email depends only on whether the text parses as a long. The sign-in link
 * goes back to Login.
 */
package com.garbelor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ForgotPassword extends AppCompatActivity {
    @BindView(R.id.reset_btn)
    Button reset_btn;
    @BindView(R.id.signInforgot)
    TextView signInforgot;
    @BindView(R.id.forgetEditDia)
    EditText forgetEditDia;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword_dialog);
        ButterKnife.bind(this);

        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.trackButtonClick(ForgotPassword.this,"reset_btn_click");
                // If validation fails, the field shows its error and no request is sent.
                if (isValidDialog(forgetEditDia)) {

                    // When offline, only a toast is shown, so no progress dialog ever opens.
                    if (CommonUtils.isOnline(ForgotPassword.this))
                        generateOTPApi(forgetEditDia.getText().toString());

                    else
                        Toast.makeText( ForgotPassword.this, R.string.error_internet, Toast.LENGTH_SHORT).show();

                }
            }
        });
        signInforgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.trackButtonClick(ForgotPassword.this,"signInforgot_click");
                Intent intent = new Intent(ForgotPassword.this,Login.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /* Api call to send OTP to the mobile number or email entered by user */
    private void generateOTPApi(final String  mobileNo) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        // The dialog cannot be cancelled, so the screen stays blocked until one of the two
        // callbacks below dismisses it.
        progressDialog.setCancelable(false);

        Call<OtpResponse> call = APIExecutor.getApiService().generateOtp(mobileNo);
        Log.e("email","0tp== "+mobileNo);
        // The request runs off the main thread, and Retrofit on Android delivers these callbacks
        // on the main thread, so they can touch the UI.
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                progressDialog.dismiss();
                // A missing body, as with a non-2xx reply, returns with no message, and the dialog
                // has already been dismissed just above.
                if (response.body() == null)
                    return;
                OtpResponse otpResponse = response.body();

                Log.e("statusaaa",otpResponse.getStatus()+" ===  "+ otpResponse.toString());
                if (otpResponse.getStatus()) {
                    // The same text is stored under both "mobile_no" and "email", since this
                    // screen cannot tell which kind the user entered.
                    CustomPreference.writeString(ForgotPassword.this, "mobile_no", mobileNo);
                    CustomPreference.writeString(ForgotPassword.this, "email", mobileNo);

                    Intent intent = new Intent(ForgotPassword.this, OtpActivity.class);
                    intent.putExtra("FROM", "FORGOTPASSWORD");
                    startActivity(intent);
                    finish();
                    try {
                        Long.parseLong(mobileNo);

                        Toast.makeText(ForgotPassword.this, "OTP sent. Please check your phone or try again", Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {

                        Toast.makeText(ForgotPassword.this, "OTP sent. Please check your email or try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // The same classification as above, this time choosing the not-registered
                        // message.
                        Long.parseLong(mobileNo);
                        Toast.makeText(ForgotPassword.this, "Entered phone number is not registered. Please try again", Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(ForgotPassword.this, "Entered email is not registered. Please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                // Covers network or conversion errors, where there is no reply to read a status
                // from.
                Utils.showDefaultAlert(ForgotPassword.this, "Server not responding");
            }

        });
    }

    /* Checks that a mobile number or email was entered by user */
    private boolean isValidDialog(final EditText etNumber) {

        // Logs the values stored earlier, not the text being checked, so it has no effect on the
        // result.
        Log.e("forgot pass","email"+CustomPreference.readString(this, "email", "") + "phone" +CustomPreference.readString(this, "mobile_no", ""));
        // Only emptiness is checked, so any non-empty text is sent, even if it is neither a phone
        // number nor an email.
        if (Utils.isEmpty(etNumber)) {
            etNumber.setError(getString(R.string.enter_mobileemail));
            etNumber.requestFocus();
            return false;
        }

        return true;
    }
}
