/*
 * Collects a mobile number and an optional email, validates them, and sends them to the server. It
 * sends them as a new sign-up, or, when the launching intent carries the extra "change" equal to
 * "change", as an email or mobile change for the user ID saved in CustomPreference. onCreate binds
 * the views, wires one click handler and tries to read the GPS last known position into latitude
 * and longitude, which only the sign-up request carries. On a successful reply, either path saves
 * the entered values in CustomPreference, opens OtpActivity and finishes this screen.
 */
package com.garbelor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.SignUpResponse;
import com.garbelor.api.UserMainResponse;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the "change" intent extra read in onCreate. Null selects the sign-up path in onClick,
     * "change" in any letter case selects the change path, and any other value makes the sign-up
     * button do nothing.
     */
    String changeExtra ="";
    @BindView(R.id.signup)
    Button signup;

    @BindView(R.id.mobileNumber)
    EditText mobileNumber;
    @BindView(R.id.emailId)
    EditText emailId;
    @BindView(R.id.llPrivacy)
    LinearLayout llPrivacy;
    @BindView(R.id.llCommunication)
    LinearLayout llCommunication;
    @BindView(R.id.imgClose)
    ImageView imgClose;

    @BindView(R.id.subscribe)
    CheckBox subscribe;
    @BindView(R.id.privacy)
    CheckBox privacy;
    @BindView(R.id.signInTxt)
    TextView signInTxt;
    @BindView(R.id.terms)
    TextView terms;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;
    @BindView(R.id.llWebvewTearms)
    LinearLayout llWebvewTearms;
    @BindView(R.id.llSignup)
    LinearLayout llSignup;

    LocationManager locationManager;
    /**
     * Filled as decimal strings only when getLocation reads a GPS fix; otherwise they stay null
     * and are sent as null in the sign-up call.
     */
    String latitude,longitude;
    /**
     * Request code passed to requestPermissions for the fine location request.
     */
    private static final int REQUEST_LOCATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        // Must follow setContentView, since the binding looks the views up in the window's view
        // tree. It must also precede the listener calls below, which would otherwise hit null
        // fields.
        ButterKnife.bind(this);

        signup.setOnClickListener(this);
        signInTxt.setOnClickListener(this);
        terms.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        imgClose.setOnClickListener(this);

        // May be null when the activity is started without this extra, which onClick treats as a
        // plain sign-up.
        changeExtra = getIntent().getStringExtra("change");
        // Runs once per creation; if GPS is off or permission is missing, no coordinates are read
        // here.
        getLatLong();
    }

    private void OnGPS() {
        // The dialog cannot be dismissed by back or outside taps, so the user must pick Yes or No;
        // neither choice reads a location afterwards.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                // Opens the system location settings on top of this activity; latitude and
                // longitude stay unset.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The first request field is the email when one was typed and the mobile number otherwise. The
     * toast text chosen alongside it is shown only on success.
     */
    private void SignUpUserApi(String email, String mobileNumber, Boolean subscribe){

        String toastmsg;
        String emailPhone;
        final ProgressDialog dialog = new ProgressDialog(SignUpActivity.this);
        dialog.setMessage("Please Wait..");

        // Example: email "" and mobile "9876543210" send "9876543210" as both the first and second
        // field and pick the phone-only toast. A typed email replaces only the first field.
        if (email.trim().equals("")){
            toastmsg="OTP sent. Please check your phone";
            emailPhone=mobileNumber;
        }else {
            toastmsg="OTP sent. Please check your phone or email";
            emailPhone=email;
        }

        dialog.show();
        dialog.setCancelable(false);
        // The device's ANDROID_ID is sent with the request as the device identifier.
        String deviceAppUID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Call<UserMainResponse> call = APIExecutor.retrofit().signupUser(emailPhone,mobileNumber,deviceAppUID,latitude,longitude,subscribe);
        Log.e("deviceAppUID","deviceAppUID== "+deviceAppUID);
        System.out.println("APISignUp url ---"+call.request().url());
        // Retrofit runs the request off the main thread and delivers both callbacks on the main
        // thread, so they may touch views and show toasts.
        call.enqueue(new Callback<UserMainResponse>() {
            @Override
            public void onFailure(Call<UserMainResponse> call, Throwable t) {
                // A network or parsing failure only closes the progress dialog and logs; the user
                // gets no message on this path.
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<UserMainResponse> call, Response<UserMainResponse> response) {
                dialog.dismiss();

                // A missing body, as with an unsuccessful HTTP status, just leaves the form open
                // with the dialog closed.
                if (response.body()!= null){
                    UserMainResponse userResponse = response.body();

                    Log.e("statusaaa", String.valueOf(userResponse.getStatus()));

                    if (userResponse.getStatus()) {
                        // The stored values come from the fields' current, untrimmed text rather
                        // than the trimmed arguments. With no email, "email" is saved as the
                        // mobile number.
                        CustomPreference.writeString(SignUpActivity.this,"mobile_no",SignUpActivity.this.mobileNumber.getText().toString());
                        CustomPreference.writeString(SignUpActivity.this,"email",(emailId.getText().toString().length() > 0 ? emailId.getText().toString():SignUpActivity.this.mobileNumber.getText().toString()));
                        // This ID, saved under "user_id", is what the change path in onClick later
                        // reads back.
                        String userId = userResponse.getData().getUserID();
                        CustomPreference.writeString(SignUpActivity.this,"user_id",userId);

                        Intent intent = new Intent(SignUpActivity.this, OtpActivity.class);
                        startActivity(intent);
                        // finish removes the sign-up screen, so back from OtpActivity does not
                        // return here.
                        finish();

                        Log.e("TOKEN","TOKEN=== "+userResponse.getInfo()+"== "+userId);
                        Toast.makeText(SignUpActivity.this, toastmsg, Toast.LENGTH_SHORT).show();
                    } else {
                        // A false status shows the server's info text and keeps the form open for
                        // another attempt.
                        Toast.makeText(SignUpActivity.this, String.valueOf(userResponse.getInfo()), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Sends the new email and mobile for an existing user ID. Unlike sign-up, it sends the email
     * as typed even when empty, and it shows an alert when the call fails.
     */
    private void changeEmailMobileAPI(String email, String mobile, String userId) {

        final ProgressDialog dialog = new ProgressDialog(SignUpActivity.this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);
        // Uses getApiService rather than the retrofit() service used for sign-up.
        Call<SignUpResponse> call = APIExecutor.getApiService().changeMobileorEmail(email, mobile, userId);
        System.out.println("APISignUp url ---" + call.request().url());
        call.enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(SignUpActivity.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                dialog.dismiss();
                if (response.body() != null) {
                    SignUpResponse userResponse = response.body();

                    Log.e("statusaaa", String.valueOf(userResponse.getStatus()));

                    if (userResponse.getStatus()) {
                        // On success, the email preference is overwritten with the email field
                        // even when it is empty, without the mobile fallback used at sign-up.
                        CustomPreference.writeString(SignUpActivity.this, "mobile_no", mobileNumber.getText().toString());
                        CustomPreference.writeString(SignUpActivity.this, "email", emailId.getText().toString());


                        Intent intent = new Intent(SignUpActivity.this, OtpActivity.class);
                        startActivity(intent);
                        finish();

                        Log.e("TOKEN", "TOKEN=== " + userResponse.getMessage() + "== ");
                        Toast.makeText(SignUpActivity.this, String.valueOf(userResponse.getMessage()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SignUpActivity.this.getApplicationContext(), String.valueOf(userResponse.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }
    private void getLatLong() {
        // Only GPS_PROVIDER is checked and read; network location is not consulted.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            OnGPS();
        } else {
            getLocation();
        }
    }
    /**
     * Permission is requested when fine location, which the GPS provider needs, is not granted.
     * After the request this call returns without reading a location.
     */
    private void getLocation() {
        if (ContextCompat.checkSelfPermission(SignUpActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SignUpActivity.this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            // getLastKnownLocation returns a cached fix and can be null, for example when GPS has
            // produced none yet; then latitude and longitude keep their previous values.
            Location LocationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (LocationGps != null) {
                double lat  = LocationGps.getLatitude();
                double longi = LocationGps.getLongitude();
                latitude = String.valueOf(lat);
                longitude = String.valueOf(longi);
                Log.e("latlong","LatLong"+latitude+longitude);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // Every clickable view shares this handler, and the view id picks the action.
        switch (v.getId()) {
            case R.id.signup:
                AppConstant.trackButtonClick(SignUpActivity.this, "signup_click");

                // changeExtra null means a new sign-up. A non-null value other than "change"
                // matches neither branch, and the click has no effect.
                if (changeExtra != null) {
                    if (changeExtra.equalsIgnoreCase("change")) {
                        if (isValid()) {
                            if (CommonUtils.isOnline(SignUpActivity.this)) {
                                // The user ID comes from CustomPreference, defaulting to an empty
                                // string when none was saved.
                                changeEmailMobileAPI(emailId.getText().toString().trim(), mobileNumber.getText().toString().trim(), CustomPreference.readString(SignUpActivity.this, "user_id", ""));
                            } else{
                                CommonUtils.setSnackbar(signup,getString(R.string.error_internet));
                            }
                        }
                    }
                } else {
                    if (isValid()) {
                        if (CommonUtils.isOnline(SignUpActivity.this)) {
                        // Only the sign-up path sends the subscribe checkbox, and isValid has
                        // already required it to be checked, so true is sent here.
                        SignUpUserApi(emailId.getText().toString().trim(),mobileNumber.getText().toString().trim(),subscribe.isChecked() );
                    } else{
                        CommonUtils.setSnackbar(signup,getString(R.string.error_internet));
                    }
                     }
                }

                break;
            case R.id.signInTxt:
                AppConstant.trackButtonClick(SignUpActivity.this, "signInTxt_click");
                // Opening Login finishes this screen, so back does not return to sign-up.
                intent = new Intent(SignUpActivity.this, Login.class);
                startActivity(intent);
                finish();
                break;
            case R.id.terms:
                // The terms and privacy links both open PrivacyPolicy, told apart by the FROM
                // extra, and both finish this screen.
                intent = new Intent(SignUpActivity.this, PrivacyPolicy.class);
                intent.putExtra("FROM", "terms_and_conditions");
                startActivity(intent);
                finish();
                break;
            case R.id.privacyPolicy:
                intent = new Intent(SignUpActivity.this, PrivacyPolicy.class);
                intent.putExtra("FROM", "privacy_policy");
                startActivity(intent);
                finish();
                break;


            case R.id.imgClose:
                AppConstant.trackButtonClick(SignUpActivity.this, "imgClose_click");

                // Swaps from the terms panel back to the sign-up form inside this same activity.
                llWebvewTearms.setVisibility(View.GONE);
                llSignup.setVisibility(View.VISIBLE);
                break;
        }

    }

    // for validation
    private boolean isValid() {
        // Checks run in a fixed order and stop at the first failure: mobile present, subscribe
        // checked, privacy checked, then email or mobile format.
        boolean subscribed = subscribe.isChecked();
        boolean privacyAccepted = privacy.isChecked();
        if (Utils.isEmpty(mobileNumber)) {
            mobileNumber.setError(getString(R.string.enter_mobile));
            mobileNumber.requestFocus();
            return false;
        }
        // The subscribe box is required rather than optional; an unchecked box blocks both the
        // sign-up and the change path.
        if (!subscribed) {
            Toast.makeText(SignUpActivity.this,"Please check the checkbox to get all the latest updates through SMS/Email communications from Sunvale",Toast.LENGTH_SHORT).show();
            return false;
        } if (!privacyAccepted) {
            Toast.makeText(SignUpActivity.this,"Please check the terms and conditions",Toast.LENGTH_SHORT).show();
            return false;
        }
        // When an email is typed, only its format is checked; the mobile number then only needs to
        // be non-empty.
        if (emailId.getText().toString().trim().length() > 0) {
            if ((!CommonUtils.isValidEmail(emailId.getText().toString().trim()))) {
                emailId.setError(getString(R.string.enter_valid_email));
                emailId.requestFocus();
                return false;
            }
        } else {
            // Without an email, the mobile text must have at least 10 characters or pass the email
            // check; for example "12345" fails and "9876543210" passes.
            if ((mobileNumber.getText().toString().trim().length() < 10 && (!CommonUtils.isValidEmail(mobileNumber.getText().toString().trim())))) {
                mobileNumber.setError(getString(R.string.enter_mobile));
                mobileNumber.requestFocus();
                return false;
            }
        }
        return true;
    }
}
