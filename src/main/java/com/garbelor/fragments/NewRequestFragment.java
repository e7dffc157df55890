/*
 * Presents a form for raising a complaint request and sends it to a CRM service through Retrofit.
 * Once the view exists, onViewCreated looks the customer up by the mobile number kept in
 * CustomPreference. A match reveals the form and, when a stored js_case_id exists, prefills it
 * from preferences; any other answer hands off to AddCustomerActivity. Spinner listeners copy the
 * current selections into fields, and the date and time dialogs write formatted text into their
 * EditTexts. On submit, onViewClicked reads the text fields and joins date and time, and createVoc
 * posts everything; an exact success message clears two stored keys and closes the host activity.
 */
package com.garbelor.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbelor.R;
import com.garbelor.activity.AddCustomerActivity;
import com.garbelor.api.CRMAPIExecutor;
import com.garbelor.api.CreateVocRequest;
import com.garbelor.api.CreateVocResponse;
import com.garbelor.api.SearchCustomerRequest;
import com.garbelor.api.SearchCustomerResponse;
import com.garbelor.utils.CustomPreference;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewRequestFragment extends Fragment {
    /**
     * ButterKnife writes these views straight into the fields from the generated binding class, so
     * they must stay non-private.
     */
    @BindView(R.id.date_picker)
    EditText datePicker;
    @BindView(R.id.time_picker)
    EditText timePicker;
    @BindView(R.id.edt_serialno)
    EditText edtSerialno;
    @BindView(R.id.edt_custid)
    EditText edtCustid;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.spin_type_voc)
    Spinner spinTypeVoc;
    @BindView(R.id.spin_sub_type)
    Spinner spinSubType;
    @BindView(R.id.spin_location_type)
    Spinner spinLocationType;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_landmark)
    EditText edtLandmark;
    @BindView(R.id.edt_pincode)
    EditText edtPincode;
    @BindView(R.id.edt_area)
    EditText edtArea;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_district)
    EditText edtDistrict;
    @BindView(R.id.edt_state)
    EditText edtState;
    @BindView(R.id.spin_js_status)
    Spinner spinJsStatus;
    @BindView(R.id.edt_jobsheet)
    EditText edtJobsheet;
    @BindView(R.id.edt_js_id)
    EditText edtJsId;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.layout_1)
    LinearLayout layout1;

    /**
     * Reset to the current moment each time the date dialog opens and used only as that dialog's
     * minimum selectable date.
     */
    private Calendar calendar;
    /**
     * Last picked date and time, seeded with today. mMonth is kept 1-based, unlike Calendar.MONTH,
     * so the date dialog subtracts 1 before use and onDateSet adds 1 back. mHour and mMinute start
     * at 0, so the first time dialog opens at 00:00.
     */
    private int mYear = Calendar.getInstance().get(Calendar.YEAR), mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1, mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH), mHour, mMinute;
    /**
     * Text last written to the date and time fields, as dd-MM-yyyy and HH:mm; the time listener
     * parses the two together.
     */
    String date, time;
    /**
     * The chosen date and time re-rendered by the time listener in the
     * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern.
     */
    String modifiedDate;

    /**
     * Four of these hold the latest spinner selections, written by the listeners in onViewCreated
     * and read when the form is submitted.
     */
    String vocType, complainSubType, productNo, locationType, jsStatus, serviceType;
    String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.new_request, container, false);
        // Binds the annotated fields and click handlers through NewRequestFragment_ViewBinding; no
        // view field can be used before this call.
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.date_picker)
    public void onDatePickerClicked() {
        show_Datepicker();
    }

    @OnClick(R.id.time_picker)
    public void onTimePickerClicked() {
        show_Timepicker();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String custid, pincode, city, area, name, address, district, state, serial, jobsheet, js_case_id, date1, time1, landmark;

        custid = edtCustid.getText().toString();
        pincode = edtPincode.getText().toString();
        city = edtCity.getText().toString();
        area = edtArea.getText().toString();
        name = edtName.getText().toString();
        address = edtAddress.getText().toString();
        district = edtDistrict.getText().toString();
        state = edtState.getText().toString();
        serial = edtSerialno.getText().toString();
        jobsheet = edtJobsheet.getText().toString();
        js_case_id = edtJsId.getText().toString();
        date1 = datePicker.getText().toString();
        time1 = timePicker.getText().toString();
        landmark = edtLandmark.getText().toString();

        // When both pickers were used the value has the form dd-MM-yyyy HH:mm; if either field is
        // still empty, only the single space separates what remains.
        String dateTime = date1 +" "+ time1;

        // Spinner values come from the fields the listeners last set, not from the spinners
        // themselves, so they are null if no selection callback has run yet.
        createVoc(custid,name,dateTime,complainSubType,locationType,vocType,address,landmark,pincode,
                area,city,district,state,jsStatus,jobsheet,js_case_id,serial);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup runs on every view creation, with "" as the fallback passed to readString for
        // the stored mobile number.
        searchCustomer(CustomPreference.readString(getActivity(),"mobile_no", ""));

        // Each listener stores the selected item's string form in a field; onNothingSelected falls
        // back to the adapter's first item.
        spinJsStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                jsStatus =  parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                jsStatus = parent.getItemAtPosition(0).toString();
            }
        });

        spinLocationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                locationType = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                locationType = parent.getItemAtPosition(0).toString();
            }
        });

        spinSubType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                complainSubType = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                complainSubType = parent.getItemAtPosition(0).toString();
            }
        });

        spinTypeVoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                vocType =  parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                vocType = parent.getItemAtPosition(0).toString();
            }
        });

    }

    private void createVoc(String custid, String name, String dateTime, String complainSubType, String locationType,
    String vocType, String address, String landmark, String pincode,String area,
                           String city,String district,String state,String jsStatus, String jobsheet, String jsCaseId, String serialNo){

        // A non-cancelable progress dialog blocks the form until one of the callbacks dismisses
        // it.
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Please Wait..");
        progress.show();
        progress.setCancelable(false);

        // The request takes the same seventeen values in exactly the reverse of this method's
        // parameter order, then three fixed strings; keep both lists aligned when adding a field.
        final Call<CreateVocResponse> call = CRMAPIExecutor.retrofit().createVoc("CustomerApp", new CreateVocRequest(
                serialNo,jsCaseId,jobsheet,jsStatus,state,district,city,area,pincode,
                landmark,address,vocType,locationType,complainSubType,dateTime,name,custid,"3","complaint","createComplaints"));
        // call.request() builds the HTTP request without sending it, so only the URL is printed
        // here.
        System.out.println("APISignUp url ---" + call.request().url());
        // enqueue sends asynchronously and Retrofit on Android delivers the callbacks on the main
        // thread, so the views and Toasts below can be touched directly.
        call.enqueue(new Callback<CreateVocResponse>() {
            @Override
            public void onFailure(Call<CreateVocResponse> call, Throwable t) {
                // A null activity means the fragment detached while the call ran; returning early
                // avoids using a missing context.
                if (getActivity() == null) return;
                progress.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<CreateVocResponse> call, Response<CreateVocResponse> response) {
                if (getActivity() == null) return;
                final CreateVocResponse resource = response.body();

                if (null != resource) {
                    Toast.makeText(getActivity(), String.valueOf(response.body().getMessage()), Toast.LENGTH_SHORT).show();

                    // Success is recognized only by this exact message text; any other message
                    // keeps the form open.
                    if(resource.getMessage().equals("Complaint created successfully")){
                        progress.dismiss();
                        // Clearing the stored case id and job-sheet number stops a later
                        // searchCustomer from prefilling this request again, because setDetails
                        // runs only when js_case_id is non-empty.
                        CustomPreference.writeString(getActivity(),"js_case_id","");
                        CustomPreference.writeString(getActivity(),"jobsheet_number","");
                        getActivity().finish();
                    }else {
                        progress.dismiss();
                        Toast.makeText(getActivity(), String.valueOf(response.body().getMessage()), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A null body, as Retrofit gives for a non-2xx reply, dismisses the dialog
                    // and leaves the form open.
                    progress.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Looks the customer up by mobile number and picks the screen's path: a match reveals layout1
     * and may prefill it, any other message opens AddCustomerActivity and closes this one.
     */
    private void searchCustomer(String mobileNo){

        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Please Wait..");
        progress.show();
        progress.setCancelable(false);

        // Apart from the mobile number, the request fields are fixed strings whose meaning is
        // defined by the service.
        final Call<SearchCustomerResponse> call = CRMAPIExecutor.retrofit().searchCustomer("CustomerApp", new SearchCustomerRequest(
                "searchCustomer","cust_info","3","MN",mobileNo));
        System.out.println("APISignUp url ---" + call.request().url());
        call.enqueue(new Callback<SearchCustomerResponse>() {
            @Override
            public void onFailure(Call<SearchCustomerResponse> call, Throwable t) {
                if (getActivity() == null) return;
                progress.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<SearchCustomerResponse> call, Response<SearchCustomerResponse> response) {
                if (getActivity() == null) return;
                final SearchCustomerResponse resource = response.body();

                if (null != resource) {
                    // As in createVoc, the outcome hinges on an exact message match.
                    if(resource.getMessage().equals("Customer found")){
                        progress.dismiss();
                        layout1.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), String.valueOf(response.body().getMessage()), Toast.LENGTH_SHORT).show();

                        // The returned id is stored before setDetails reads customer_id back, so
                        // the prefilled Customer ID is the one just found.
                        CustomPreference.writeString(getActivity(),"customer_id",resource.getCustinfo().getCustId());

                        String jsCaseId = CustomPreference.readString(getActivity(), "js_case_id", "");
                        // Prefill happens only when a js_case_id value is stored; otherwise the
                        // form is left for manual entry.
                        if (!jsCaseId.isEmpty()){
                            setDetails();
                        }

                    }
                    else {
                        progress.dismiss();
                        Toast.makeText(getActivity(), String.valueOf(response.body().getMessage()), Toast.LENGTH_SHORT).show();

                        //Customer Not Found
                        Intent intent = new Intent(getActivity(), AddCustomerActivity.class);
                        // Finishing the host activity after starting AddCustomerActivity removes
                        // this screen from the back stack.
                        startActivity(intent);
                        getActivity().finish();

                    }

                } else {
                    // A null body only dismisses the dialog; layout1 keeps whatever visibility the
                    // layout gives it.
                    progress.dismiss();
                }
            }
        });

    }

    /**
     * Copies customer and job-sheet values from CustomPreference into the form, using the ""
     * default passed to readString for any missing key.
     */
    private void setDetails() {

        String userName, serialNo, city,state,district,postal, area, address, customerId, js_id, js_case_id;

        userName = CustomPreference.readString(getActivity(),"username", "");
        serialNo = CustomPreference.readString(getActivity(),"asset_no", "");
        city = CustomPreference.readString(getActivity(),"city", "");
        state = CustomPreference.readString(getActivity(),"state", "");
        district = CustomPreference.readString(getActivity(),"district", "");
        postal = CustomPreference.readString(getActivity(),"pincode", "");
        area = CustomPreference.readString(getActivity(),"area", "");
        address = CustomPreference.readString(getActivity(),"address", "");
        customerId = CustomPreference.readString(getActivity(),"customer_id", "");
        js_id = CustomPreference.readString(getActivity(),"jobsheet_number", "");
        js_case_id = CustomPreference.readString(getActivity(),"js_case_id", "");

        edtCustid.setText(customerId);
        edtPincode.setText(postal);
        edtCity.setText(city);
        edtArea.setText(area);
        edtName.setText(userName);
        edtAddress.setText(address);
        edtDistrict.setText(district);
        edtState.setText(state);
        edtSerialno.setText(serialNo);
        edtJobsheet.setText(js_id);

        edtJsId.setText(js_case_id);
        // The ids and serial are locked so the submitted request carries exactly the stored
        // values; name and address fields stay editable.
        edtCustid.setEnabled(false);
        edtSerialno.setEnabled(false);
        edtJobsheet.setEnabled(false);
        edtJsId.setEnabled(false);

    }

    private void show_Datepicker() {
        calendar = Calendar.getInstance();
        // DatePickerDialog expects a 0-based month, so the 1-based mMonth is shifted down;
        // reopening the dialog starts on the last picked date.
        int y = mYear, m = mMonth - 1, d = mDay;
        DatePickerDialog dp = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Example: day 7 of the third month arrives as monthOfYear 2, becomes mMonth 3,
                // and is padded to "07-03-" followed by the year, the dd-MM-yyyy form the time
                // listener parses.
                mMonth = monthOfYear + 1;
                mYear = year;
                mDay = dayOfMonth;
                String month = mMonth < 10 ? "0" + mMonth : String.valueOf(mMonth);
                String day = mDay < 10 ? "0" + mDay : String.valueOf(mDay);
                date = day + "-" + month + "-" + mYear;
                datePicker.setText(date);
            }
        }, y, m, d);
        // The minimum is the current moment, so days before today cannot be chosen; the time
        // dialog still allows earlier hours of today.
        dp.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dp.show();
    }

    private void show_Timepicker() {
        // Opens in 24-hour mode at the last picked time.
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mHour = hourOfDay;
                mMinute = minute;
                // Hour 9 and minute 5 become "09:05", matching the HH:mm part of inputFormat.
                String hour = mHour < 10 ? "0" + mHour : String.valueOf(mHour);
                String min = mMinute < 10 ? "0" + mMinute : String.valueOf(mMinute);
                time = hour + ":" + min;
                timePicker.setText(time);

                DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                DateFormat complaint = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                final Date date1;
                try {
                    // If no date was picked yet, date is null, the parse of "null 09:05" throws,
                    // and modifiedDate keeps its previous value.
                    date1 = inputFormat.parse(date + " " + time);
                    outputFormat.format(date1);
                    // The quoted 'Z' prints as a literal character and no time-zone conversion
                    // happens, so the digits are those of the device's default zone.
                    modifiedDate = complaint.format(date1);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mHour, mMinute, true).show();
    }
}
