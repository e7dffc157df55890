/*
 * Lets the user file a service request. The form is prefilled from stored preferences when the
 * view is created. Pressing submit posts the current field values as a CreateServiceRequest
 * through SolarAPIExecutor behind a blocking progress dialog. On a success flag the server's
 * message is toasted and the host activity is finished. Otherwise the server message or a generic
 * error is toasted.
 */
package com.garbelor.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbelor.R;
import com.garbelor.api.CreateServiceRequest;
import com.garbelor.api.CreateServiceRequestResponse;
import com.garbelor.api.SolarAPIExecutor;
import com.garbelor.utils.CustomPreference;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateServiceRequestFragment extends Fragment {


    @BindView(R.id.edtDevicesn)
    EditText edtDevicesn;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtProdtype)
    EditText edtProdtype;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    String productNo, serviceType, token;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    private int mYear, mMonth, mDay, mHour, mMinute;
    String date, time;
    private Calendar calendar;
    String modifiedDate;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_new_service_request, container, false);
        // Binding has to happen here, before onViewCreated, because setDetails writes to the bound
        // EditText fields.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sends the fields as they currently stand, with no validation, so empty fields go out as
     * empty strings. The argument order must match submitServiceDetail's parameter order: serial,
     * mobile, name, email, message, product type, address.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {

        submitServiceDetail(edtDevicesn.getText().toString(), edtMobile.getText().toString(), edtName.getText().toString(), edtEmail.getText().toString(), edtMessage.getText().toString(), edtProdtype.getText().toString(), edtAddress.getText().toString());

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setDetails();
    }

    /**
     * Fills the form from preferences, and any missing key gives an empty field. The serial field
     * is filled from the "device_id" key.
     */
    private void setDetails() {

        String product_type = CustomPreference.readString(getActivity(), "product_type", "");
        String devicesn = CustomPreference.readString(getActivity(), "device_id", "");
        String name = CustomPreference.readString(getActivity(), "username", "");
        String email = CustomPreference.readString(getActivity(), "email", "");
        String mobile = CustomPreference.readString(getActivity(), "mobile_no", "");
        String address = CustomPreference.readString(getActivity(), "address", "");

        edtDevicesn.setText(devicesn);
        edtEmail.setText(email);
        edtMobile.setText(mobile);
        edtProdtype.setText(product_type);
        edtName.setText(name);
        edtAddress.setText(address);


    }

    /**
     * Posts the request asynchronously. Its callbacks dismiss the progress dialog and report the
     * outcome with a toast.
     */
    private void submitServiceDetail(String devicesn, String mobile, String name, String email, String message, String product_type, String address) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please Wait..");
        dialog.show();
        // The dialog cannot be cancelled, so it blocks input until a callback dismisses it.
        dialog.setCancelable(false);

        String authKey ="YOUR_AUTH_TOKEN";
        // The request constructor takes its fields in a different order from this method's
        // parameters: name, mobile, email, product type, message, serial, address. Keep that order
        // when editing.
        Call<CreateServiceRequestResponse> apiCall = SolarAPIExecutor.getApiService().createServiceRequest(authKey,new CreateServiceRequest(name,mobile,email,product_type,message,devicesn,address));
        System.out.println("APISignUp url ---" + apiCall.request().url());
        apiCall.enqueue(new Callback<CreateServiceRequestResponse>() {
            @Override
            public void onResponse(Call<CreateServiceRequestResponse> call, Response<CreateServiceRequestResponse> apiResponse) {
                // If the fragment was detached before the reply arrived, all UI work is skipped,
                // since the toast and finish() need an activity.
                if (getActivity() == null) return;
                dialog.dismiss();
                Log.e("statusaaa123", String.valueOf(apiResponse.body()));
                if (apiResponse.body() != null) {
                    CreateServiceRequestResponse createServiceRequestResponse = apiResponse.body();
                    Log.e("statusaaa123", String.valueOf(apiResponse.body().getMessage()));
                    // The success flag decides between closing the screen and staying on it with
                    // the server message shown.
                    if (createServiceRequestResponse.getSuccess()) {
                        Log.e("TOKEN","TOKEN=== "+createServiceRequestResponse.getMessage()+"== ");

                        Toast.makeText(getActivity(), String.valueOf(createServiceRequestResponse.getMessage()), Toast.LENGTH_SHORT).show();
                        // Finishing the host activity removes this fragment along with it.
                        getActivity().finish();
                    }else {
                        Toast.makeText(getContext(), String.valueOf(createServiceRequestResponse.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Retrofit gives a null body for non-2xx replies, which ends up here with a
                    // generic message.
                    Toast.makeText(getContext(), "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CreateServiceRequestResponse> call, Throwable t) {
                // The same detached-fragment guard as in onResponse.
                if (getActivity() == null) return;
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                // The raw exception message is shown. String.valueOf turns a null message into the
                // text "null".
                Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });

    }


}
