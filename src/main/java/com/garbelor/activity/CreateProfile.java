/*
 * Collects the name, address, city, state and pincode for a profile. A pincode reaching six
 * characters triggers a lookup that fills city and state. Next validates the form and posts it
 * together with the stored email; a successful reply opens Login. The change-password link appears
 * only when an access token is stored.
 */
package com.garbelor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.CreateProfileResponse;
import com.garbelor.api.PincodeResponse;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile form. City and state are filled by a pincode lookup and become editable only when the
 * lookup finds no city for the pincode.
 */
public class CreateProfile extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.changePassword)
    TextView changePassword;

    /**
     * Last validation message set by isValid and shown by onClick when validation fails.
     */
    String msg;
    /**
     * Sent as the image argument of the profile request; it starts as an empty string.
     */
    String image_url = "";

    @BindView(R.id.yourName)
    EditText yourName;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.edt_city)
    EditText edt_city;
    @BindView(R.id.edt_state)
    EditText edt_state;
    @BindView(R.id.edt_pincode)
    EditText edt_pincode;
    private String pincode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_profile);
        ButterKnife.bind(this);
        // The back arrow is hidden, but its click listener is still registered below.
        back.setVisibility(View.GONE);
        // Found with findViewById because it has no binding annotation; this must follow
        // setContentView.
        profile_image = findViewById(R.id.profile_image);
        headerText.setText("Create Profile");
        next.setOnClickListener(this);
        back.setOnClickListener(this);
        profile_image.setOnClickListener(this);
        // City and state start locked; only a lookup that ends without status 1 unlocks them.
        edt_city.setEnabled(false);
        edt_state.setEnabled(false);
        // An absent token reads as "" through the default, which hides the change-password link.
        if (CustomPreference.readString(this, "Access_token", "").equalsIgnoreCase("")) {
            changePassword.setVisibility(View.GONE);
        } else {
            changePassword.setVisibility(View.VISIBLE);
        }


        changePassword.setOnClickListener(this);
        edt_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Runs on every edit that leaves exactly six characters. For example, typing the
                // sixth digit, or replacing a digit, triggers a new lookup. Shortening the text to
                // five characters leaves city and state as they were.
                if (charSequence.length() == 6){
                    getfetchPincodeAPI(edt_pincode.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



    }

    private void getfetchPincodeAPI(String pincode) {
        // The non-cancelable dialog blocks the form until a callback dismisses it.
        final ProgressDialog loading = new ProgressDialog(CreateProfile.this);
        loading.setMessage("Please Wait..");
        loading.show();
        loading.setCancelable(false);
        Call<PincodeResponse> call = APIExecutor.getApiService().getfetchPincode(pincode);

        // Prints the request URL to standard output before sending.
        System.out.println("APISignUp url ---" + call.request().url());
        call.enqueue(new Callback<PincodeResponse>() {
            @Override
            public void onFailure(Call<PincodeResponse> call, Throwable t) {
                // A failed request changes neither the text nor the enabled state of city and
                // state.
                loading.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<PincodeResponse> call, Response<PincodeResponse> resp) {
                loading.dismiss();
                if (resp.body() != null) {
                    PincodeResponse response = resp.body();
                    Integer status = response.Status;

                    if (status != null) {
                        // Only status 1 fills city and state, and returns here.
                        if (status == 1) {

                            edt_city.setText(response.PincodeData.City);
                            edt_state.setText(response.PincodeData.State);

                            // Re-locks the fields when an earlier lookup had unlocked them.
                            edt_city.setEnabled(false);
                            edt_state.setEnabled(false);
                            return;
                        }
                    }
                }
                // Reached when the body or the status is null, or the status is not 1, so the user
                // can type city and state by hand.
                edt_city.setEnabled(true);
                edt_state.setEnabled(true);

            }
        });


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.changePassword:
                AppConstant.trackButtonClick(this, "changePassword_click");
                Intent intent = new Intent(CreateProfile.this, ChangePassword.class);
                startActivity(intent);
                finish();
                break;
            case R.id.next:
                AppConstant.trackButtonClick(this, "next_click");
                if (isValid()) {
                    // The email comes from the "email" preference, not from the form.
                    createProfileApi(image_url, yourName.getText().toString(), address.getText().toString(), edt_city.getText().toString(),CustomPreference.readString(this,"email",""), edt_state.getText().toString(), edt_pincode.getText().toString());
                } else {
                    Toast.makeText(CreateProfile.this, msg, Toast.LENGTH_SHORT).show();
                }

                break;

        }

    }


    private void createProfileApi(String image_url, String yourName, String address, String city, String email, String state, String pincode) {
        final ProgressDialog loading = new ProgressDialog(CreateProfile.this);
        loading.setMessage("Please Wait..");
        loading.show();
        loading.setCancelable(false);
        // The API receives email before city, an order that differs from this method's parameters
        // (image, name, address, city, email, state, pincode).
        APIExecutor.getApiService().createProfile(
                image_url,
                yourName,
                address,
                email,
                city,
                state,
                pincode


        ).enqueue(new Callback<CreateProfileResponse>() {
            @Override
            public void onFailure(Call<CreateProfileResponse> call, Throwable t) {
                loading.dismiss();
                Utils.showDefaultAlert(CreateProfile.this, "Server not responding");

            }

            @Override
            public void onResponse(Call<CreateProfileResponse> call, Response<CreateProfileResponse> response) {
                loading.dismiss();

                if (response.body() != null) {
                    CreateProfileResponse profileRespone = response.body();

                    // Status true opens Login and finishes. Otherwise the server message is
                    // toasted, and a null body shows nothing.
                    if (profileRespone.getStatus()) {
                        Intent intent = new Intent(CreateProfile.this, Login.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(CreateProfile.this, profileRespone.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Checks run in the order name, address, city, state, pincode, and the first empty field sets
     * msg. For example, with name and address filled but no pincode lookup done, the locked and
     * empty city gives "Please enter your city." The pincode length is not checked here.
     */
    private boolean isValid() {
        boolean isValidate = true;
        if (TextUtils.isEmpty(yourName.getText().toString())) {
            msg = "Please enter your name.";
            isValidate = false;
        } else if (TextUtils.isEmpty(address.getText().toString())) {
            msg = "Please enter address.";
            isValidate = false;
        }else if (TextUtils.isEmpty(edt_city.getText().toString())) {
            msg = "Please enter your city.";
            isValidate = false;
        }else if (TextUtils.isEmpty(edt_state.getText().toString())) {
            msg = "Please enter your state.";
            isValidate = false;
        }else if (TextUtils.isEmpty(edt_pincode.getText().toString())) {
            msg = "Please enter your pincode.";
            isValidate = false;
        } else {
            isValidate = true;
        }
        return isValidate;
    }


    /**
     * Assigned in onCreate with findViewById, so CreateProfile_ViewBinding does not set or clear
     * it.
     */
    CircleImageView profile_image;
    public static final int RequestPermissionCode = 1;
    AmazonS3Client s3;
    Bitmap bitmap;
    TransferUtility transferUtility;
    File imageFile;
    final int Pick_FROM_GALLERY = 200;
    private static final int PICK_IMAGE_REQUEST = 12;
    private static final int PICK_CAMERA_REQUEST = 11;
    String fileName;
    String _id = "";
    String s3_id = "";
    String bucket_name = "";
    String user_key = "";
    String user_secret = "";
    String region = "";
    String bucket_path = "";
    String local_image_path;


}
