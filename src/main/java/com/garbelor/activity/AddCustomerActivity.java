/*
 * Collects customer details on a form, pre-filled with the stored email and mobile number, and
 * submits them to the CRM service to create a customer. Submitting first saves several name and
 * address fields to preferences, then calls addCustomer. When the reply carries the exact success
 * message, the returned customer id is saved and passed to AddProductActivity, and this screen
 * closes. Any other reply message is shown as a toast, and a network failure shows the exception
 * message.
 */
package com.garbelor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbelor.R;
import com.garbelor.api.CRMAPIExecutor;
import com.garbelor.api.CreateCustomerRequest;
import com.garbelor.api.CreateCustomerResponse;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerActivity extends AppCompatActivity {

    @BindView(R.id.edt_mobile)
    EditText edtMobile;

    @BindView(R.id.edt_name)
    EditText edtName;

    @BindView(R.id.edt_alt_mobile)
    EditText edtAltMobile;

    @BindView(R.id.edt_email)
    EditText edtEmail;

    @BindView(R.id.edt_address)
    EditText edtAddress;

    @BindView(R.id.edt_pincode)
    EditText edtPincode;

    @BindView(R.id.edt_area)
    EditText edtArea;

    @BindView(R.id.edt_city)
    EditText edtCity;

    @BindView(R.id.edt_state)
    EditText edtState;

    @BindView(R.id.edt_district)
    EditText edtDistrict;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.headerText)
    TextView headerText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_customer);
        ButterKnife.bind(this);
        headerText.setText("Add Customer");
        // Pre-fills only the email and mobile fields, from the "email" and "mobile_no" preference
        // keys; both default to empty.
        setDetails();
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    /**
     * No field is validated here, so empty inputs are sent as empty strings. The preferences are
     * written before the request is made, so they keep the new values even when creation fails.
     */
    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        AppConstant.trackButtonClick(AddCustomerActivity.this,"btn_submit_click");
        String username = edtName.getText().toString();
        String mobile = edtMobile.getText().toString();
        String altMobile = edtAltMobile.getText().toString();
        String email = edtEmail.getText().toString();
        String address = edtAddress.getText().toString();
        String city = edtCity.getText().toString();
        String district = edtDistrict.getText().toString();
        String pincode = edtPincode.getText().toString();
        String area = edtArea.getText().toString();
        String state = edtState.getText().toString();

        // Only name and address parts are cached; mobile, alternate mobile and email are not
        // written back.
        CustomPreference.writeString(this, "username", username);
        CustomPreference.writeString(this, "address", address);
        CustomPreference.writeString(this, "city", city);
        CustomPreference.writeString(this, "state", state);
        CustomPreference.writeString(this, "district", district);
        CustomPreference.writeString(this, "pincode", pincode);
        CustomPreference.writeString(this, "area", area);

        addCustomer(mobile, username, altMobile, email, address, city, district, pincode, area, state);
    }

    private void setDetails() {
        String email = CustomPreference.readString(this, "email", "");
        String mobile = CustomPreference.readString(this, "mobile_no", "");
        edtEmail.setText(email);
        edtMobile.setText(mobile);

    }

    private void addCustomer(String mobile, String username, String altMobile, String email, String address, String city, String district, String pincode, String area, String state) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // The request's fields follow the constructor order (name, mobile, alternate mobile,
        // email, address, pincode, area, city, district, state). This differs from addCustomer's
        // parameter order, so match them by name when changing either one.
        Call<CreateCustomerResponse> call = CRMAPIExecutor.retrofit().createCustomer("CustomerApp", new CreateCustomerRequest("createCustomer", username, mobile, altMobile, email, address, pincode, area, city, district, state));
        System.out.println("APISignUp url ---" + call.request().url());
        call.enqueue(new Callback<CreateCustomerResponse>() {
            @Override
            public void onResponse(Call<CreateCustomerResponse> call, Response<CreateCustomerResponse> retrofitResponse) {
                // A null body, as Retrofit returns for unsuccessful HTTP responses, only closes
                // the progress dialog with no message.
                CreateCustomerResponse customerResponse = retrofitResponse.body();
                progressDialog.dismiss();
                if (customerResponse != null) {
                    // The message must match exactly, including the trailing space. Any other
                    // wording, even one differing only in case or spacing, falls into the toast
                    // branch.
                    if (customerResponse.getMessage().equals("Customer Created Successfully ")) {
                        String customerId = customerResponse.getCustId();
                        // The id is both saved under "customer_id" and sent as the "custId" extra.
                        CustomPreference.writeString(AddCustomerActivity.this, "customer_id", customerId);

                        startActivity(new Intent(AddCustomerActivity.this, AddProductActivity.class).putExtra("custId",customerId));
                        finish();
                    } else {
                        Toast.makeText(AddCustomerActivity.this, String.valueOf(customerResponse.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateCustomerResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Toast.makeText(AddCustomerActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();

            }
        });
    }
}
