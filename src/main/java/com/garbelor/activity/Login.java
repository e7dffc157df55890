package com.garbelor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.LoginResponse;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Log in with the email or mobile number and the password. On success the session is stored
 * (Access_token, email, mobile_no, user_id, which is "admin" for an admin) and the admin home or
 * the device list opens as the only screen; a refusal shows the server's info.
 */
public class Login extends AppCompatActivity implements View.OnClickListener {

    EditText emailId;
    EditText password;
    Button login;
    TextView forgotPassword;
    TextView signUpTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        emailId = findViewById(R.id.emailId);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);
        forgotPassword = findViewById(R.id.forgotPassword);
        signUpTxt = findViewById(R.id.signUpTxt);
        login.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);
        signUpTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.login:
                AppConstant.trackButtonClick(this, "login_click");
                if (isValid()) {
                    if (CommonUtils.isOnline(this)) {
                        loginApi(emailId.getText().toString().trim(), password.getText().toString());
                    } else {
                        CommonUtils.setSnackbar(login, getString(R.string.error_internet));
                    }
                }
                break;
            case R.id.forgotPassword:
                AppConstant.trackButtonClick(this, "forgotPassword_click");
                intent = new Intent(this, ForgotPassword.class);
                startActivity(intent);
                break;
            case R.id.signUpTxt:
                AppConstant.trackButtonClick(this, "signUpTxt_click");
                intent = new Intent(this, SignUpActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void loginApi(String email, String pass) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);
        String deviceAppUID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Call<LoginResponse> call = APIExecutor.getApiService().loginUser(email, pass, deviceAppUID);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(Login.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                dialog.dismiss();
                LoginResponse res = response.body();
                if (res == null) {
                    return;
                }
                if (Boolean.TRUE.equals(res.getStatus()) && res.getData() != null) {
                    LoginResponse.Data data = res.getData();
                    CustomPreference.writeString(Login.this, CustomPreference.ACCESS_TOKEN, data.getAccessToken());
                    CustomPreference.writeString(Login.this, CustomPreference.EMAIL, data.getEmail());
                    CustomPreference.writeString(Login.this, CustomPreference.MOBILE_NUMBER, data.getMobileNo());
                    CustomPreference.writeString(Login.this, CustomPreference.USERID, data.getUserId());
                    AppConstant.ACCESS_TOKEN = data.getAccessToken();

                    Intent intent = new Intent(Login.this, "admin".equalsIgnoreCase(data.getUserId())
                            ? AdminMainActivity.class : DeviceListActivity.class);
                    intent.putExtra("mainactivity", "login");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(Login.this, String.valueOf(res.getInfo()), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private boolean isValid() {
        if (Utils.isEmpty(emailId)) {
            emailId.setError(getString(R.string.enter_mobileemail));
            emailId.requestFocus();
            return false;
        }
        if (password.getText().toString().isEmpty()) {
            password.setError(getString(R.string.please_enter_password));
            password.requestFocus();
            return false;
        }
        return true;
    }
}
