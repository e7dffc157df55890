/*
 * Shows the user's devices in a vertical list that is loaded over the network with Retrofit and
 * rebuilt when the user searches, refreshes or deletes a row. The stored user_id picks the loader:
 * "admin" loads by access token and email through getMasterInverterBattery, and any other user
 * loads by token alone through getYourInverterBattery. A successful load keeps its rows in
 * inverters, and the search watcher and the remove button build new adapters from that list.
 * listed tracks which rows are on screen, so a swipe-delete position maps to the right product.
 * deleteDevice reloads the list when the server accepts the delete, and onPair saves the chosen
 * device to preferences before opening MainActivity.
 */
package com.garbelor.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.adapter.InverterAdapter;
import com.garbelor.adapter.PairClickListener;
import com.garbelor.adapter.RecyclerTouchListener;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.DeleteDeviceResponse;
import com.garbelor.api.GetProductDetails;
import com.garbelor.api.Inverter;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the header buttons and as the PairClickListener handed to every
 * InverterAdapter it builds.
 */
public class DeviceListActivity extends AppCompatActivity implements View.OnClickListener, PairClickListener {

    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.addProduct)
    ImageView addProduct;
    @BindView(R.id.removeProduct)
    ImageView removeProduct;
    @BindView(R.id.remove)
    ImageView remove;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipe_view;
    @BindView(R.id.linearlayout1)
    LinearLayout linearlayout1;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.search_inverter)
    EditText search_inverter;
    @BindView(R.id.ivLogout)
    ImageView ivLogout;
    String strInten = "";
    /**
     * Set from the mainactivity extra in onCreate and read by the back button; it is null when the
     * extra is absent, which onClick handles like "login".
     */
    String mainactivity = "";
    /**
     * Assigned when a load succeeds. The search filter and the remove button read it, and it is
     * null until then.
     */
    public List<Inverter> inverters;
    /** The rows on screen (the whole list or a search result), which swipe-delete indexes. */
    List<Inverter> listed;

    RecyclerView recycleview_layout;
    LinearLayoutManager mLayoutManager;

    /**
     * When it receives a broadcast, it reloads through the per-user loader if the device is
     * online, or shows the no-internet toast otherwise.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CommonUtils.isOnline(DeviceListActivity.this)) {
                getYourInverterBattery(CustomPreference.readString(DeviceListActivity.this, "Access_token", ""));
            } else {
                Toast.makeText(DeviceListActivity.this, R.string.error_internet, Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Deletes productNo behind a non-cancelable progress dialog. The token goes into the static
     * AppConstant.ACCESS_TOKEN before the call is built with getApiServiceWithHeader, rather than
     * being passed to deleteDevice. If the status is true, the list reloads through the loader
     * that matches user_id. If the status is false, the server's message is shown. A null body
     * only dismisses the dialog.
     */
    private void deleteDevice(final String auticationkey, final String productNo) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);
        AppConstant.ACCESS_TOKEN = auticationkey;
        Call<DeleteDeviceResponse> getInverterResponseCall =
                APIExecutor.getApiServiceWithHeader().deleteDevice
                        (productNo);
        System.out.println("APILogin url ---"+
                getInverterResponseCall.request().url());
        getInverterResponseCall.enqueue(new Callback<DeleteDeviceResponse>() {

            @Override
            public void onFailure(Call<DeleteDeviceResponse> call, Throwable t) {
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(DeviceListActivity.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<DeleteDeviceResponse> call, Response<DeleteDeviceResponse> response) {
                // The dialog is dismissed before the body is checked, so it closes even when the
                // body is null.
                dialog.dismiss();
                if (response.body() != null) {
                    DeleteDeviceResponse responseModelLogin = response.body();
                    if (responseModelLogin.getStatus()) {



                        // Only the admin path shows a success toast here; the swipe handler has
                        // already shown its own toast when the request was sent.
                        if (!CustomPreference.readString(DeviceListActivity.this, "user_id", "").equalsIgnoreCase("admin")) {
                            getYourInverterBattery(CustomPreference.readString(DeviceListActivity.this, "Access_token", ""));
                        }
                        else {
                            getMasterInverterBattery(CustomPreference.readString(DeviceListActivity.this, "Access_token", ""), CustomPreference.readString(DeviceListActivity.this, "email", ""));
                            Toast.makeText(DeviceListActivity.this, "Plant Removed successfully", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(DeviceListActivity.this, responseModelLogin.message, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }
    /**
     * The touch listener currently on the list, kept so that each rebuild can remove it before
     * attaching a fresh one bound to the new rows.
     */
    private RecyclerTouchListener recyclerTouchListener;

    /**
     * Loads every device for the given email using the token, without a progress dialog. If the
     * status is true, the rows go into both inverters and listed, a new adapter is set, and the
     * touch listener is replaced so that swipe-delete acts on these rows. A false status or null
     * body leaves the current list in place.
     */
    private void getMasterInverterBattery(String auticationkey, String email) {

        Call<GetProductDetails> getInverterResponseCall =
                APIExecutor.retrofit().getInverterDetails
                        (auticationkey, email);
        System.out.println("APILogin url ---"+
                getInverterResponseCall.request().url());
        Log.e("emailYourInverter", "0tp== [hidden]");
        getInverterResponseCall.enqueue(new Callback<GetProductDetails>() {

            @Override
            public void onFailure(Call<GetProductDetails> call, Throwable t) {
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(DeviceListActivity.this, "Server not responding");

            }

            @Override
            public void onResponse(Call<GetProductDetails> call, Response<GetProductDetails> response) {
                if (response.body() != null) {
                    GetProductDetails responseModelLogin = response.body();
                    Log.e("statusaaa", responseModelLogin.getStatus() + " ===  " + responseModelLogin.toString());
                    if (responseModelLogin.getStatus()) {

                        // inverters and listed refer to the same list here, so positions from the
                        // unfiltered view index it directly.
                        inverters = responseModelLogin.getData().getInverters();
                        listed = inverters;
                        InverterAdapter inverterAdapter =
                                new InverterAdapter(
                                        DeviceListActivity.this,
                                        responseModelLogin.getData().getInverters(),
                                        DeviceListActivity.this);
                        recycleview_layout.setAdapter(inverterAdapter);

                        // Removing the old listener before adding the new one keeps a single
                        // handler on the list, so one swipe triggers one delete.
                        recycleview_layout.removeOnItemTouchListener(recyclerTouchListener);
                        recyclerTouchListener = new RecyclerTouchListener(DeviceListActivity.this, recycleview_layout);
                        setTouchClickListeners(recyclerTouchListener);
                        recycleview_layout.addOnItemTouchListener(recyclerTouchListener);

                    }

                }
            }
        });
    }
    /**
     * Loads the token owner's devices behind a non-cancelable progress dialog. If the status is
     * true, it sets inverters and a new adapter but leaves listed and the touch listener
     * unchanged. If the status is false, it leaves this screen: an info of "No Record Found"
     * (matched ignoring case) opens ProductRegister, and any other info opens Login.
     */
    private void getYourInverterBattery(String auticationkey) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);

        Call<GetProductDetails> getInverterResponseCall = APIExecutor.retrofit().getProductDetails(auticationkey);
        System.out.println("APILogin url ---" + getInverterResponseCall.request().url());
        Log.e("emailYourInverter", "0tp== [hidden]");
        getInverterResponseCall.enqueue(new Callback<GetProductDetails>() {

            @Override
            public void onFailure(Call<GetProductDetails> call, Throwable t) {
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(DeviceListActivity.this, "Server not responding");

            }

            @Override
            public void onResponse(Call<GetProductDetails> call, Response<GetProductDetails> response) {
                // Unregisters the receiver on any response; unregisterReceiver throws
                // IllegalArgumentException for a receiver that is not registered, and the catch
                // absorbs it.
                try {
                    if (broadcastReceiver != null) {
                        unregisterReceiver(broadcastReceiver);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                if (response.body() != null) {
                    GetProductDetails responseModelLogin = response.body();
                    Log.e("statusaaa", responseModelLogin.getStatus() + " ===  " + responseModelLogin.toString());
                    if (responseModelLogin.getStatus()) {
                        inverters = responseModelLogin.getData().getInverters();
                        InverterAdapter inverterAdapter =
                                new InverterAdapter(
                                        DeviceListActivity.this,
                                        responseModelLogin.getData().getInverters(),
                                        DeviceListActivity.this);
                        recycleview_layout.setAdapter(inverterAdapter);
                    } else {
                        Intent intent;
                        if (responseModelLogin.getInfo().equalsIgnoreCase("No Record Found")) {
                            intent = new Intent(DeviceListActivity.this, ProductRegister.class);
                        } else {
                            intent = new Intent(DeviceListActivity.this, Login.class);
                        }
                        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                        // Back cannot return to this list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Dispatches clicks by view id for the buttons that onCreate wires to this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppConstant.trackButtonClick(DeviceListActivity.this, "back_click");
                // mainactivity names the launching screen. "mainactivity" just closes this one,
                // "productRegister" reopens ProductRegister, and "login" or a missing extra asks
                // before exiting. Any other value does nothing.
                if (mainactivity != null) {
                    if (mainactivity.equalsIgnoreCase("mainactivity")) {
                        finish();
                    } else if (mainactivity.equalsIgnoreCase("login")) {
                        showExitDialog();
                    } else if (mainactivity.equalsIgnoreCase("productRegister")) {
                        startActivity(new Intent(DeviceListActivity.this, ProductRegister.class));
                        finish();
                    }
                } else {
                    showExitDialog();
                }
                break;
            // Opens registration tagged FROM=DeviceList and finishes, so this list is no longer on
            // the back stack.
            case R.id.addProduct:
                AppConstant.trackButtonClick(DeviceListActivity.this, "addProduct_click");
                Intent intent = new Intent(DeviceListActivity.this, ProductRegister.class);
                intent.putExtra("FROM","DeviceList");
                startActivity(intent);
                finish();
                break;
            case R.id.removeProduct:
                AppConstant.trackButtonClick(DeviceListActivity.this, "removeProduct_click");
                Intent intent1 = new Intent(DeviceListActivity.this, RemoveProductAvtivity.class);
                intent1.putExtra("FROM","DeviceList");
                startActivity(intent1);
                finish();
                break;
            // Swaps the header row for the search field; the filtering itself happens in the text
            // watcher set up in onCreate.
            case R.id.search:
                AppConstant.trackButtonClick(DeviceListActivity.this, "search_click");
                linearlayout1.setVisibility(View.GONE);
                search_layout.setVisibility(View.VISIBLE);
                break;
            // Back is hidden before the dialog opens and stays hidden if the user dismisses the
            // dialog.
            case R.id.ivLogout:
                back.setVisibility(View.GONE);
                showLogoutDialog();
                break;
            // Leaves search mode. If a load has succeeded, it restores the full list from
            // inverters, points listed back at it and replaces the touch listener, then shows the
            // header row again. The text in the search field is left as it is.
            case R.id.remove:
                AppConstant.trackButtonClick(DeviceListActivity.this, "remove_click");

                if (inverters != null) {
                    listed = inverters;
                    InverterAdapter inverterAdapter =
                            new InverterAdapter(
                                    DeviceListActivity.this,
                                    inverters,
                                    DeviceListActivity.this);
                    recycleview_layout.setAdapter(inverterAdapter);

                    recycleview_layout.removeOnItemTouchListener(recyclerTouchListener);
                    recyclerTouchListener = new RecyclerTouchListener(DeviceListActivity.this, recycleview_layout);
                    setTouchClickListeners(recyclerTouchListener);
                    recycleview_layout.addOnItemTouchListener(recyclerTouchListener);
                }

                linearlayout1.setVisibility(View.VISIBLE);
                search_layout.setVisibility(View.GONE);
                break;
            // Runs the same role-based reload as pull-to-refresh and then finishes this activity.
            case R.id.swipe_view:
                AppConstant.trackButtonClick(DeviceListActivity.this, "swipe_view_click");
                swipe_view.setRefreshing(false);
                if (CustomPreference.readString(DeviceListActivity.this, "user_id", "").equalsIgnoreCase("admin")) {
                    getMasterInverterBattery(CustomPreference.readString(DeviceListActivity.this, "Access_token", ""), CustomPreference.readString(DeviceListActivity.this, "email", ""));
                }
                else{
                    getYourInverterBattery(CustomPreference.readString(DeviceListActivity.this, "Access_token", ""));
                }
                finish();
                break;
        }
    }

    /**
     * ButterKnife.bind must run first because the bound fields are used right away. The first load
     * starts before the search watcher is attached, and until a load succeeds inverters is null,
     * so a search shows an empty list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_list);
        ButterKnife.bind(DeviceListActivity.this);
        headerText.setText("Your Device List");
        addProduct.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        addProduct.setOnClickListener(this);
        search.setVisibility(View.INVISIBLE);
        search.setOnClickListener(this);
        remove.setOnClickListener(this);
        ivLogout.setOnClickListener(this);
        // Pull-to-refresh stops the spinner at once and reloads through the loader that matches
        // user_id; only the per-user loader shows a progress dialog.
        swipe_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_view.setRefreshing(false);
                if (CustomPreference.readString(DeviceListActivity.this, "user_id", "").equalsIgnoreCase("admin")) {
                    getMasterInverterBattery(CustomPreference.readString(DeviceListActivity.this, "Access_token", ""), CustomPreference.readString(DeviceListActivity.this, "email", ""));
                }
                else{
                    getYourInverterBattery(CustomPreference.readString(DeviceListActivity.this, "Access_token", ""));
                }
            }
        });

        // removeProduct starts hidden and is shown and wired only when user_id is "admin",
        // ignoring case.
        removeProduct.setVisibility(View.INVISIBLE);
        if (CustomPreference.readString(this, "user_id", "")
                .equalsIgnoreCase("admin")) {
            removeProduct.setVisibility(View.VISIBLE);
            removeProduct.setOnClickListener(this);
        }

        // The layout manager is set before any adapter arrives from the asynchronous load.
        recycleview_layout = (RecyclerView) findViewById(R.id.recycleview_layout);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleview_layout.setLayoutManager(mLayoutManager);
        // getStringExtra returns null for an absent extra, so both fields can be null after these
        // lines.
        strInten = getIntent().getStringExtra("invbatproduct");
        mainactivity =getIntent().getStringExtra("mainactivity");

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        // The initial load follows the same admin/user split as refresh and delete.
        if (CustomPreference.readString(this, "user_id", "").equalsIgnoreCase("admin")) {
            getMasterInverterBattery(CustomPreference.readString(this, "Access_token", ""), CustomPreference.readString(this, "email", ""));

        } else {
            getYourInverterBattery(CustomPreference.readString(this, "Access_token", ""));

        }

        search_inverter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matches the whole field text against each product name as a case-insensitive
                // substring. For example, typing "ab" upper-cases to "AB", which matches the name
                // "XAB1" (upper-cased "XAB1") but not "XBA".
                List<Inverter> matches = new ArrayList<>();
                if (inverters != null) {
                    for (int i = 0; i < inverters.size(); i++) {
                        if (inverters.get(i).getProductName().toUpperCase().contains(search_inverter.getText().toString().toUpperCase()))
                            matches.add(inverters.get(i));
                    }
                }
                InverterAdapter inverterAdapter =
                        new InverterAdapter(
                                DeviceListActivity.this,
                                matches,
                                DeviceListActivity.this);
                recycleview_layout.setAdapter(inverterAdapter);
                // listed must follow the new adapter so that swipe positions index the filtered
                // rows. With matches [B, D], position 1 deletes D, not the second row of the full
                // list.
                listed = matches;
                recycleview_layout.removeOnItemTouchListener(recyclerTouchListener);
                recyclerTouchListener = new RecyclerTouchListener(DeviceListActivity.this, recycleview_layout);
                setTouchClickListeners(recyclerTouchListener);
                // Each rebuild replaces the touch listener, so one gesture is handled once.
                recycleview_layout.addOnItemTouchListener(recyclerTouchListener);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sets up a new touch listener: row and independent-view clicks do nothing, llViewInfor is the
     * swipeable foreground with lytDelete behind it, and imgDelete is the one swipe option. The
     * position passed to the callback indexes listed, so listed must match the adapter currently
     * set.
     */
    private void setTouchClickListeners(RecyclerTouchListener recyclerTouchListener) {
        recyclerTouchListener
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {

                    }

                    @Override
                    public void onIndependentViewClicked(int independentViewID, int position) {

                    }
                })
                .setSwipeOptionViews(R.id.imgDelete)
                .setSwipeable(R.id.llViewInfor, R.id.lytDelete, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        if (viewID == R.id.imgDelete) {
                            // The delete uses the product number of the row at that position in
                            // listed.
                            String prdNo =listed.get(position).getProductNo();
                            deleteDevice(CustomPreference.readString(DeviceListActivity.this, "Access_token", ""), prdNo);
                            // This toast appears as soon as the request is enqueued, before the
                            // server replies.
                            Toast.makeText(DeviceListActivity.this, "Plant Removed Successfully.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Unregisters the receiver with the same guard as onPause; the catch absorbs the exception
     * thrown when the receiver is not registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * InverterAdapter calls this for a row's pair action. It stores the row's product-user id,
     * product id (as device_id), product number and serial number in preferences. It then opens
     * MainActivity with type, brand, category and number as extras and finishes this list.
     */
    @Override
    public void onPair(Inverter inverter) {
        String current_batteryId = inverter.getProductId();
        String productNo = inverter.getProductNo();
        String productCategory = inverter.getProductCategory();
        CustomPreference.writeString(DeviceListActivity.this, "prod_user_id",
                inverter.prodUserId);
        CustomPreference.writeString(DeviceListActivity.this, "device_id",
                current_batteryId);
        CustomPreference.writeString(DeviceListActivity.this, "prod_no",
                inverter.getProductNo());
        CustomPreference.writeString(DeviceListActivity.this,
                "INVERTER_SERIAL_NO", inverter.inverterSerialnumber);

        Intent intent = new Intent(DeviceListActivity.this, MainActivity.class);
        intent.putExtra("producttype", inverter.getProductType());
        intent.putExtra("brand", inverter.getBrand());
        intent.putExtra("category", productCategory);
        intent.putExtra("productNumber", productNo);
        startActivity(intent);
        finish();
    }

    /**
     * Uses the same guarded unregister as onDestroy, so pausing never fails over a receiver that
     * was never registered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks before closing; Yes finishes only this activity and No only closes the dialog.
     */
    void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Do you want to exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                DeviceListActivity.this.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Shows a custom logout dialog with no title, the full width of the screen and a transparent
     * window background. Logout clears the stored credentials and device keys, then opens Login in
     * a cleared new task. Dismiss only closes the dialog.
     */
    public void showLogoutDialog() {
        final Dialog dialoglogout = new Dialog(this);
        dialoglogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglogout.setContentView(R.layout.logout_dialog);
        dialoglogout.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialoglogout.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnLogout = (Button) dialoglogout.findViewById(R.id.logout_btn);

        Button btnDismiss = (Button) dialoglogout.findViewById(R.id.dismiss_btn);

        // The dialog is shown before its buttons are wired; both are found in the inflated
        // logout_dialog layout.
        dialoglogout.show();

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogout.dismiss();
                CustomPreference.writeString(DeviceListActivity.this, "Access_token", "");
                CustomPreference.writeString(DeviceListActivity.this, "mobile_no", "");
                CustomPreference.writeString(DeviceListActivity.this, "email", "");
                CustomPreference.writeString(DeviceListActivity.this,
                        "password", "");
                // Access_token and device_id are removed and then written again as empty, so the
                // value each key ends with comes from the later writeString.
                CustomPreference.removeKey(DeviceListActivity.this, "Access_token");
                CustomPreference.removeKey(DeviceListActivity.this, "device_id");
                CustomPreference.writeString(DeviceListActivity.this, "device_id", "");
                CustomPreference.writeString(DeviceListActivity.this, "Access_token", "");

                CustomPreference.writeString(DeviceListActivity.this, "email", "");
                CustomPreference.writeString(DeviceListActivity.this, "local_image_path", "");
                CustomPreference.writeString(DeviceListActivity.this, "file_name", "");
                //go to login page
                Intent intent = new Intent(DeviceListActivity.this, Login.class);
                // CLEAR_TASK with NEW_TASK ends every activity in the task, this one included, so
                // this handler does not call finish().
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogout.dismiss();
            }
        });
    }
}
