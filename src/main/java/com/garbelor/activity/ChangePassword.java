/*
 * Lets a logged-in user change the password. isValid checks the three fields and records the first
 * problem in msg. On success, changePasswordApi sends the stored access token with the current and
 * new passwords, then opens Login and finishes. Back does not simply close this screen; it starts
 * CreateProfile.
 */
package com.garbelor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.ChangePasswordResponse;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassword extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.changePasswordBtn)
    Button changePasswordBtn;
    /**
     * Holds the message of the last failed check; it is never cleared and is read only right after
     * isValid returns false.
     */
    String msg;

    @BindView(R.id.currentPassword)
    EditText currentPassword;
    @BindView(R.id.newPassword)
    EditText newPassword;
    @BindView(R.id.reEnterpassword)
    EditText reEnterpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);
        // Must follow setContentView so the bound views exist before the listeners below are
        // attached.
        ButterKnife.bind(this);
        headerText.setText("Change Password");
        changePasswordBtn.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                AppConstant.trackButtonClick(this, "back_click");
                // Starts a fresh CreateProfile and finishes this screen rather than returning to
                // an earlier instance.
                Intent createprofile = new Intent(ChangePassword.this, CreateProfile.class);
                startActivity(createprofile);
                finish();
                break;
            case R.id.changePasswordBtn:
                AppConstant.trackButtonClick(this, "changePasswordBtn_click");

                // msg is set only when a check fails.
                if (isValid()) {
                    // The token is read from the "Access_token" preference, defaulting to an empty
                    // string when none is stored.
                    changePasswordApi(CustomPreference.readString(this, "Access_token", ""), currentPassword.getText().toString(), newPassword.getText().toString());

                } else {
                    Toast.makeText(ChangePassword.this, msg, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void changePasswordApi(String authorization, String currentPassword, String newPassword) {
        // The dialog stays up until one of the two callbacks dismisses it.
        final ProgressDialog loading = new ProgressDialog(ChangePassword.this);
        loading.setMessage("Please Wait..");
        loading.show();
        loading.setCancelable(false);


        Call<ChangePasswordResponse> call = APIExecutor.getApiService().changePassword(authorization, currentPassword, newPassword);
        // The request runs asynchronously; exactly one of onFailure or onResponse runs afterwards.
        call.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {

                loading.dismiss();

                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(ChangePassword.this, "Server not responding");

            }

            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> resp) {
                loading.dismiss();
                // A null body, as for a non-2xx reply, dismisses the dialog without any message.
                if (resp.body() != null) {
                    ChangePasswordResponse response = resp.body();
                    Log.e("statusaaa", response.getStatus() + " === " + " " + response.toString());
                    // On success, Login is opened and this screen finishes. The server's info text
                    // is toasted in both cases.
                    if (response.getStatus()) {
                        Intent intent = new Intent(ChangePassword.this, Login.class);
                        startActivity(intent);
                        finish();
                    }
                    Toast.makeText(ChangePassword.this, response.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Checks run in order and stop at the first failure. For example, current "a", new "abc",
     * re-entered "abd" gives "Password not match.", while an empty new password reports that
     * problem before any comparison. Whitespace counts as input, and the comparison is exact and
     * case-sensitive.
     */
    private boolean isValid() {

        boolean isValidate = true;

        if (TextUtils.isEmpty(currentPassword.getText().toString())) {
            msg = "Please enter your valid old password.";
            isValidate = false;
        } else if (TextUtils.isEmpty(newPassword.getText().toString())) {
            msg = "Please enter your new password.";
            isValidate = false;
        } else {
            if (reEnterpassword.getText().toString().equals(newPassword.getText().toString())) {
                isValidate = true;
            } else {
                isValidate = false;
                msg = "Password not match.";

            }
        }
        return isValidate;
    }
}
