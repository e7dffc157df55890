/*
 * Collects a solar plant's owner and site details on one form, submits them to a server, and then
 * moves the user on to device setup or a device list. onCreate prefills the form from the stored
 * profile fetched by mobile number and fills latitude and longitude from GPS. It also watches the
 * pincode field, so six characters trigger a lookup that either fills and locks city and state or
 * unlocks them. Pressing next runs isEmpty, which must pass before createProfileApi posts the
 * form. A successful post chains into getDeviceType, whose reply picks the next screen and
 * finishes this one. Each network call shows a non-cancelable progress dialog that both of its
 * callbacks dismiss.
 */
package com.garbelor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.CreateProfileResponse;
import com.garbelor.api.GetDeviceTypeResponse;
import com.garbelor.api.PincodeResponse;
import com.garbelor.api.ProfileDetailResponseMain;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;
import com.garbelor.wifi_module.ConfigureSolarDevice;

import java.util.regex.Pattern;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as click listener for its own buttons; the view fields below are injected by
 * ButterKnife.bind in onCreate, so they are null until that call has run.
 */
public class createSolarProfile extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.yourName)
    EditText yourName;
    @BindView(R.id.edit_phoneno)
    EditText edit_phoneno;
    @BindView(R.id.edit_email_id)
    EditText edit_email_id;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.edt_city)
    EditText edt_city;
    @BindView(R.id.edt_state)
    EditText edt_state;
    @BindView(R.id.edt_pincode)
    EditText edt_pincode;
    @BindView(R.id.edt_latitude)
    EditText edt_latitude;
    @BindView(R.id.edt_longitude)
    EditText edt_longitude;
    @BindView(R.id.edt_plant_capacity)
    EditText edt_plant_capacity;

    @BindView(R.id.spPlantType)
    Spinner spPlantType;
    @BindView(R.id.spPropertyType)
    Spinner spPropertyType;

    /**
     * Holds the message of the first check that failed in isEmpty; onClick shows it as a toast.
     */
    String msg;

    /**
     * productNo comes from the launching intent and is sent both when the profile is created and
     * when the device type is requested.
     */
    String strInten, productNo;
    String mainactivity;

    LocationManager locationManager;

    /**
     * Request code sent along with the fine location permission request.
     */
    private static final int REQUEST_LOCATION = 1;

    /**
     * String copies of the latest fix; the values actually submitted are read from the latitude
     * and longitude fields instead.
     */
    String latitude, longitude;

    /**
     * Kept as a field so that onDestroy unregisters the same listener that getLocation may have
     * registered.
     */
    private LocationListener locationListener;

    /**
     * Shows a dialog that can't be dismissed by tapping outside; Yes opens the system location
     * settings, and No only closes the dialog.
     */
    private void OnGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("Yes", new
                DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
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
     * City and state start disabled, so the user can't type them until a pincode lookup gives no
     * result and unlocks them.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_address);
        ButterKnife.bind(this);

        back.setVisibility(View.GONE);
        headerText.setText("Plant Details");
        next.setOnClickListener(this);
        back.setOnClickListener(this);
        edt_city.setEnabled(false);
        edt_state.setEnabled(false);

        strInten = getIntent().getStringExtra("strInten");
        mainactivity = getIntent().getStringExtra("mainactivity");

        productNo = getIntent().getStringExtra("productNo");
        // For NumberInputFilter(5, 2), capacity allows at most 5 - 2 = 3 digits before the point
        // and 2 after it.
        edt_plant_capacity.setFilters(new InputFilter[]{new createSolarProfile.NumberInputFilter(5, 2)});

        // The profile fetch is asynchronous, so the location setup below runs without waiting for
        // it; the mobile number is read from preferences, defaulting to "".
        getUserDetails(CustomPreference.readString(createSolarProfile.this, "mobile_no", ""));

        // Define a listener that responds to location updates
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {

                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();


                    edt_latitude.setText(String.valueOf(latitude));
                    edt_longitude.setText(String.valueOf(longitude));

                    createSolarProfile.this.latitude = String.valueOf(latitude);
                    createSolarProfile.this.longitude = String.valueOf(longitude);
                }
            }
        };

        // Must come after locationListener is assigned, because getLocation may register that
        // listener.
        getLatLong();

        edt_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Here the text is still the value before the edit, so nothing is looked up.
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Fires on any change that leaves exactly six characters, including text set by
                // getUserDetails, so a prefilled six-character pincode also starts a lookup; a
                // seventh typed character does not.
                if (charSequence.length() == 6) {
                    triggerPincodeFetch(createSolarProfile.this, edt_pincode.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


    }

    /**
     * Assigns locationManager before either branch, and onCreate always calls this, so onDestroy
     * has a manager to remove updates from.
     */
    private void getLatLong() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // When GPS is off, only the dialog appears and no location is read in this call.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            OnGPS();
        } else {
            getLocation();

        }
    }

    private void getLocation() {
        // Proceeds if fine permission, which the GPS provider needs, is held. Otherwise it requests
        // fine location and returns, so no location is read in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            // Uses the last cached GPS fix when one exists so the fields fill at once. Otherwise
            // it registers for updates with 0 ms and 0 m thresholds, so every new fix rewrites the
            // fields through locationListener until the screen is destroyed.
            Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (locationGPS != null) {
                double latitude = locationGPS.getLatitude();
                double longitude = locationGPS.getLongitude();
                edt_latitude.setText(String.valueOf(latitude));
                edt_longitude.setText(String.valueOf(longitude));
                createSolarProfile.this.latitude = String.valueOf(latitude);
                createSolarProfile.this.longitude = String.valueOf(longitude);
            } else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, locationListener);
                // The toast appears right after updates are requested, so a later fix can still
                // fill the fields through the listener.
                Toast.makeText(createSolarProfile.this, "Unable to find location.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener whether or not getLocation registered it.
        locationManager.removeUpdates(locationListener);
    }

    /**
     * Fetches the saved profile by mobile number and copies it into the form. A reply with a false
     * status shows its info text as a toast, and a null body leaves the form unchanged.
     */
    private void getUserDetails(String mobileNo) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);

        Call<ProfileDetailResponseMain> responseCall = APIExecutor.retrofit().getProfileDetails(mobileNo);
        System.out.println("APILogin url ---" + responseCall.request().url());
        Log.e("email", "0tp== " + mobileNo);
        responseCall.enqueue(new Callback<ProfileDetailResponseMain>() {
            @Override
            public void onFailure(Call<ProfileDetailResponseMain> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(createSolarProfile.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<ProfileDetailResponseMain> call, Response<ProfileDetailResponseMain> response) {

                progressDialog.dismiss();
                if (response.body() != null) {
                    ProfileDetailResponseMain profileResponse = response.body();
                    Log.e("statusaaa", profileResponse.getStatus() + " ===  " + profileResponse.toString());
                    if (profileResponse.getStatus()) {
                        yourName.setText(profileResponse.getData().getName());
                        // an e-mail field holding only digits is a phone number, so it is left blank
                        try {
                            Long.parseLong(profileResponse.getData().getEmail());
                            edit_email_id.setText("");
                        } catch (Exception ex) {
                            edit_email_id.setText(profileResponse.getData().getEmail());
                        }
                        address.setText(profileResponse.getData().getAddress());
                        edit_phoneno.setText(profileResponse.getData().getPhone());

                        // Setting the pincode can start a lookup through the text watcher; that
                        // reply arrives later and, on status 1, overwrites the city and state set
                        // on the next lines.
                        edt_pincode.setText(profileResponse.getData().pincode);
                        edt_state.setText(profileResponse.getData().state);
                        edt_city.setText(profileResponse.getData().city);


                    } else {
                        Toast.makeText(createSolarProfile.this, profileResponse.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Looks up city and state for a six-character pincode and decides whether the user may edit
     * them.
     */
    private void getfetchPincodeAPI(String pincode) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);

        Call<PincodeResponse> responseCall = APIExecutor.getApiService().getfetchPincode(pincode);
        System.out.println("APISignUp url ---" + responseCall.request().url());
        responseCall.enqueue(new Callback<PincodeResponse>() {
            @Override
            public void onFailure(Call<PincodeResponse> call, Throwable t) {
                // A failed call only closes the dialog, so city and state keep their current
                // enabled state.
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<PincodeResponse> call, Response<PincodeResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    PincodeResponse pincodeResponse = response.body();
                    // Status is compared only after a null check, since unboxing a null value for
                    // == 1 would throw.
                    if (pincodeResponse.Status != null) {
                        // Status 1 fills and locks city and state. Any other status falls through
                        // and unlocks them.
                        if (pincodeResponse.Status == 1) {
                            edt_city.setText(pincodeResponse.PincodeData.City);
                            edt_state.setText(pincodeResponse.PincodeData.State);
                            edt_city.setEnabled(false);
                            edt_state.setEnabled(false);
                            return;
                        }
                    }
                }
                // lookup gave no result: let the user type city and state
                edt_city.setEnabled(true);
                edt_state.setEnabled(true);
            }
        });
    }

    /**
     * Posts the form with the stored access token. The spinner selections, capacity and productNo
     * are read inside, and the rest comes from the caller.
     */
    private void createProfileApi(
            String userNanme,
            String address,
            String city,
            String email_id,
            String state,
            String pin_code,
            String latitude, String longitude
    ) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // The token comes from the "Access_token" preference, or "" when none is stored.
        Call<CreateProfileResponse> responseCall = APIExecutor.getApiServiceWithHeader().createNewProfile(CustomPreference.readString
                        (createSolarProfile.this, "Access_token", ""),
                userNanme,
                address,
                city,
                email_id,
                state,
                pin_code,
                spPlantType.getSelectedItem().toString(),
                spPropertyType.getSelectedItem().toString(),
                edt_plant_capacity.getText().toString(),
                productNo, latitude, longitude);
        responseCall.enqueue(new Callback<CreateProfileResponse>() {
            @Override
            public void onFailure(Call<CreateProfileResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(createSolarProfile.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<CreateProfileResponse> call, Response<CreateProfileResponse> response) {

                progressDialog.dismiss();
                // A null body only closes the dialog, leaving the form open with no message.
                if (response.body() != null) {
                    CreateProfileResponse createProfileResposne = response.body();
                    Log.e("statusaaa", createProfileResposne.getStatus() + " ===  " + createProfileResposne.toString());
                    // Only a true status moves on to the device type lookup with the same stored
                    // token; a false status shows the server message and keeps the form open.
                    if (createProfileResposne.getStatus()) {
                        triggerDeviceType(createSolarProfile.this,
                                CustomPreference.readString(createSolarProfile.this, "Access_token", ""));
                    } else {
                        Toast.makeText(createSolarProfile.this, createProfileResposne.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Static bridges that call the private instance methods on the given activity; the
     * create-profile callback and the pincode watcher go through them.
     */
    static void triggerDeviceType(createSolarProfile createSolarProfile, String access_token) {
        createSolarProfile.getDeviceType(access_token);
    }

    static void triggerPincodeFetch(createSolarProfile createSolarProfile, String pincode) {
        createSolarProfile.getfetchPincodeAPI(pincode);
    }

    /**
     * Asks which kind of device productNo is and opens the next screen based on the reply.
     */
    private void getDeviceType(String accessToken) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);
        Call<GetDeviceTypeResponse> responseCall = APIExecutor.getApiService().getDeviceType(accessToken,
                productNo);
        responseCall.enqueue(new Callback<GetDeviceTypeResponse>() {
            @Override
            public void onFailure(Call<GetDeviceTypeResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(createSolarProfile.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<GetDeviceTypeResponse> call, Response<GetDeviceTypeResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    GetDeviceTypeResponse deviceTypeResponse = response.body();
                    // A null info shows "Invalid device" and stays here; any info other than
                    // exactly "Record Found" does nothing, so this screen stays open.
                    if (deviceTypeResponse.getInfo() == null) {
                        Utils.showDefaultAlert(createSolarProfile.this, "Invalid device");
                    } else if (deviceTypeResponse.getInfo().equals("Record Found")) {
                        try {
                            String productId = deviceTypeResponse.getProductId();
                            int productIdLength = productId.length();
                            // Keeps the last seven characters: "ABCD1234567" gives "1234567" and a
                            // hotspot id of "SOLAR-1234567". A null id, or one shorter than seven
                            // characters, throws, and the catch below routes to the list screens
                            // instead.
                            productId = productId.substring(productIdLength - 7);
                            if (deviceTypeResponse.getProductCategory() != null) {
                                // Only the exact, case-sensitive category "wifi" goes to device
                                // configuration; any other category, or none, takes the admin or
                                // user route.
                                if (deviceTypeResponse.getProductCategory().equals("wifi")) {
                                    startActivity(new Intent(createSolarProfile.this, ConfigureSolarDevice.class)
                                            .putExtra("hotspot_id", "SOLAR-" + productId)
                                            .putExtra("device_name", ""));
                                } else {
                                    // A stored user_id equal to "admin" in any letter case opens
                                    // the admin screen; everyone else gets the device list with
                                    // NEW_TASK and CLEAR_TOP flags.
                                    if (CustomPreference.readString(createSolarProfile.this, "user_id", "").equalsIgnoreCase("admin")) {
                                        Intent intents = new Intent(createSolarProfile.this, AdminMainActivity.class);
                                        intents.putExtra("mainactivity", "login");
                                        startActivity(intents);
                                    } else {
                                        Intent intents = new Intent(createSolarProfile.this, DeviceListActivity.class);
                                        intents.putExtra("mainactivity", "login");
                                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intents);
                                    }
                                }
                            } else {
                                if (CustomPreference.readString(createSolarProfile.this, "user_id", "").equalsIgnoreCase("admin")) {
                                    Intent intents = new Intent(createSolarProfile.this, AdminMainActivity.class);
                                    intents.putExtra("mainactivity", "login");
                                    startActivity(intents);
                                } else {
                                    Intent intents = new Intent(createSolarProfile.this, DeviceListActivity.class);
                                    intents.putExtra("mainactivity", "login");
                                    intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intents);
                                }
                            }
                            // Runs after every branch of the try, so the wifi path also closes
                            // this screen.
                            finish();
                        } catch (Exception ex) {
                            if (CustomPreference.readString(createSolarProfile.this, "user_id", "").equalsIgnoreCase("admin")) {
                                Intent intents = new Intent(createSolarProfile.this, AdminMainActivity.class);
                                intents.putExtra("mainactivity", "login");
                                startActivity(intents);
                            } else {
                                Intent intents = new Intent(createSolarProfile.this, DeviceListActivity.class);
                                intents.putExtra("mainactivity", "login");
                                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intents);
                            }
                            finish();
                        }
                    }
                } else {
                    // A null body is handled like a found record with no category: it routes by
                    // user_id and finishes.
                    if (CustomPreference.readString(createSolarProfile.this, "user_id", "").equalsIgnoreCase("admin")) {
                        Intent intents = new Intent(createSolarProfile.this, AdminMainActivity.class);
                        intents.putExtra("mainactivity", "login");
                        startActivity(intents);
                    } else {
                        Intent intents = new Intent(createSolarProfile.this, DeviceListActivity.class);
                        intents.putExtra("mainactivity", "login");
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intents);
                    }
                    finish();
                }
            }
        });

    }

    /**
     * Returns true only when every check passes. Checks run in this fixed order and stop at the
     * first failure, storing its message in msg, so with both name and address blank the user sees
     * only the name message.
     */
    private boolean isEmpty() {

        if (TextUtils.isEmpty(yourName.getText().toString())) {
            msg = "Please enter your name.";
            return false;
        }
        if (TextUtils.isEmpty(address.getText().toString())) {
            msg = "Please enter address.";
            return false;
        }
        if (TextUtils.isEmpty(edt_city.getText().toString())) {
            msg = "Please enter your city.";
            return false;
        }

        if (TextUtils.isEmpty(edt_state.getText().toString())) {
            msg = "Please enter your state.";
            return false;
        }

        if (TextUtils.isEmpty(edt_pincode.getText().toString())) {
            msg = "Please enter your pincode.";
            return false;
        }

        if (TextUtils.isEmpty(edt_latitude.getText().toString())) {
            msg = "Please enter your latitude.";
            return false;
        }

        if (TextUtils.isEmpty(edt_longitude.getText().toString())) {
            msg = "Please enter your longitude.";
            return false;
        }

        // A spinner whose selected text is still the "Please select ..." prompt, compared ignoring
        // case, counts as not chosen.
        if (spPlantType.getSelectedItem().toString().equalsIgnoreCase("Please select Plant Type")) {
            msg = "Please select Plant Type";
            return false;
        }

        if (spPropertyType.getSelectedItem().toString().equalsIgnoreCase("Please select Property Type")) {
            msg = "Please select Property Type";
            return false;
        }

        if (TextUtils.isEmpty(edt_plant_capacity.getText().toString())) {
            msg = "Please enter your plant capacity.";
            return false;
        }

        return true;
    }

    @Override
    public void onClick(final View v) {
        // Only the next button acts; clicks from any other id fall through and do nothing.
        int id = v.getId();

        if (id == R.id.next) {
            AppConstant.trackButtonClick(createSolarProfile.this, "next_click");
            if (isEmpty()) {
                // The email sent comes from the "email" preference, not from the edit_email_id
                // field on screen.
                createProfileApi(
                        yourName.getText().toString(),
                        address.getText().toString(),
                        edt_city.getText().toString(),
                        CustomPreference.readString(this, "email", ""),
                        edt_state.getText().toString(),
                        edt_pincode.getText().toString(),
                        edt_latitude.getText().toString(),
                        edt_longitude.getText().toString()
                );
            } else {
                Toast.makeText(createSolarProfile.this, msg, Toast.LENGTH_SHORT).show();
            }

        }

    }

    // Number Validation
    public class NumberInputFilter implements InputFilter {

        /**
         * Compiled once per filter. It accepts an optional leading minus, then either up to digits
         * - precision whole digits alone, or those followed by a point and up to precision
         * decimals.
         */
        private Pattern mPattern;

        /*
         * @params digits
         * the sum of the maximum number of digits before a decimal point
         * and the maximum number of digits after the decimal point
         * @params precision
         * the maximum number of digits after the decimal point, and precision
         * can't be more than digits, precision can be 0, that means only non
         * decimal number allowed.
         */

        public NumberInputFilter(final int digits, final int precision) {
            // For (5, 2), mDot is 3, giving ^\-?(\d{0,3}|\d{0,3}\.\d{0,2})$, so "123.45", "-7."
            // and "" pass, while "1234" and "1.234" fail.
            int mDot = digits - precision;
            mPattern = Pattern.compile("^\\-?(\\d{0," + mDot + "}|\\d{0," +
                    mDot + "}\\.\\d{0," + precision + "})$");
        }

        @Override
        public CharSequence filter(final CharSequence source, final
        int start, final int end, final Spanned dest, final int dstart,
                                   final int dend) {
            // Only edits that insert text are checked; pure deletions have end equal to start and
            // always pass.
            if (end > start) {
                String separatedSource = dest.toString();
                // Builds the text as it would read after the edit: dest up to dstart, then the new
                // characters, then dest from dend onward.
                String input = separatedSource.substring(0, dstart) + source.
                        subSequence(start, end) + separatedSource.substring(dend);
                if (!input.matches(mPattern.toString())) {
                    // An empty string rejects the whole edit, while null at the end keeps the
                    // source as typed.
                    return "";
                }
            }
            return null;
        }

    }

}
