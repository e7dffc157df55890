/*
 * Shows a monitoring screen with two panels, a plant list and a device list, switched by the
 * plantList and deviceList labels. Inside the device panel, tvInverter and tvPlant switch between
 * an inverter list and a logger list. onCreate gives each of the three RecyclerViews a vertical
 * layout manager, shows the plant panel and starts a load chain. getSuperUserInverterDetails fills
 * the inverter and logger lists, then, whether it succeeds or fails, calls getMasterDeviceList,
 * which fills the plant list. Both requests read the stored "Access_token" preference, defaulting
 * to an empty string, and each successful response replaces the list fields wholesale.
 */
package com.garbelor.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.adapter.InverterActivityAdapterList;
import com.garbelor.adapter.InverterAdapterList;
import com.garbelor.adapter.LoggerActivityAdapterList;
import com.garbelor.adapter.PairIndexListerner;
import com.garbelor.adapter.PairMasterClickListener;
import com.garbelor.adapter.PairMasterInverterClickListener;
import com.garbelor.adapter.PairMasterLoggerClickListener;
import com.garbelor.adapter.RecyclerTouchListener;
import com.garbelor.api.APIExecutor;
import com.garbelor.api.DeviceInverterList;
import com.garbelor.api.GetMasterDeviceListResponse;
import com.garbelor.api.InverterList;
import com.garbelor.api.InverterLoggerList;
import com.garbelor.api.LoggerList;
import com.garbelor.api.SuperUserInverterResponse;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonitorActivity extends AppCompatActivity implements View.OnClickListener, PairMasterClickListener, PairMasterInverterClickListener, PairMasterLoggerClickListener, PairIndexListerner {

    /**
     * Layout manager of recycleviewPlant; the scroll listener reads its child and item counts, so
     * it must remain the one set on that list.
     */
    LinearLayoutManager mLayoutManager;
    /**
     * Scroll bookkeeping for recycleviewPlant, written only by the scroll listener set up in
     * onCreate.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Item count recorded when loading was last cleared; a later count must exceed it before
     * another end-of-list hit is counted.
     */
    private int previousTotal;
    /**
     * Starts true so the first rise in item count above previousTotal clears it.
     */
    private boolean loading = true;
    /**
     * Raised by 20 on each end-of-list hit detected by the scroll listener.
     */
    private int offset = 0;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.deviceList)
    TextView deviceList;
    @BindView(R.id.plantList)
    TextView plantList;
    @BindView(R.id.llSubDeviceList)
    LinearLayout llSubDeviceList;
    @BindView(R.id.recycleviewDeviceInverter)
    RecyclerView recycleviewDeviceInverter;
    @BindView(R.id.recycleviewDevicePlant)
    RecyclerView recycleviewDevicePlant;
    @BindView(R.id.recycleviewPlant)
    RecyclerView recycleviewPlant;
    @BindView(R.id.llRecyclerviewPlant)
    LinearLayout llRecyclerviewPlant;
    @BindView(R.id.llRecyclerviewDevice)
    LinearLayout llRecyclerviewDevice;
    @BindView(R.id.tvInverter)
    TextView tvInverter;
    @BindView(R.id.tvPlant)
    TextView tvPlant;
    @BindView(R.id.search)
    ImageView search;
    LinearLayoutManager mLayoutManagerInverter;
    LinearLayoutManager mLayoutManagerPlant;

    /**
     * Rows of the plant list, replaced by each successful master device response and handed to a
     * new InverterAdapterList.
     */
    public List<InverterList> inverters;
    /**
     * Empty list given to the first plant adapter in onCreate, so the list has an adapter before
     * any response arrives.
     */
    List<InverterList> inverterSearch = new ArrayList<>();
    /**
     * The swipe listener currently attached to recycleviewPlant, kept in a field so it can be
     * removed before a replacement is added.
     */
    private RecyclerTouchListener recyclerTouchListener, recyclerTouchListenerInverter;
    /**
     * Logger rows, set together with deviceInverterLists from each successful super-user response.
     */
    public List<LoggerList> loggers;
    public List<DeviceInverterList> deviceInverterLists;
    public List<InverterLoggerList> inverterLogger;

    /**
     * Shows a progress dialog and enqueues the request; the dialog is dismissed in both callbacks.
     * Only a non-null body whose status is true replaces the plant list. Any other outcome leaves
     * the previous adapter in place.
     */
    private void getMasterDeviceList(String masterkey, String adminkey, int pageNo, String searchDevice, String changeType) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        // Not cancelable, so the dialog stays until one of the callbacks dismisses it.
        dialog.setCancelable(false);
        Call<GetMasterDeviceListResponse> call = APIExecutor.getApiService().getMasterDeviceList(masterkey, "admin", 1, searchDevice, changeType);
        System.out.println("APILogin url ---" + call.request().url());
        Log.e("emailYourInverter", "0tp== ");


        // Retrofit runs the request off the main thread and delivers these callbacks on the
        // Android main thread, so the views can be touched here directly.
        call.enqueue(new Callback<GetMasterDeviceListResponse>() {
            @Override
            public void onFailure(Call<GetMasterDeviceListResponse> call, Throwable t) {
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(MonitorActivity.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<GetMasterDeviceListResponse> call, Response<GetMasterDeviceListResponse> response) {
                dialog.dismiss();

                // Retrofit returns a null body for an unsuccessful HTTP status; that case shows no
                // alert and changes nothing.
                if (response.body() != null) {
                    GetMasterDeviceListResponse msg = response.body();
                    if (msg.status) {
                        inverters = msg.data.inverters;
                        InverterAdapterList adapter = new InverterAdapterList(MonitorActivity.this, inverters, MonitorActivity.this);
                        recycleviewPlant.setAdapter(adapter);
                        // The old listener is removed before a new one is added, or each refresh
                        // would stack another listener on the same list and a swipe would be
                        // handled once per listener. onCreate has already attached one, so there
                        // is always a previous listener to remove.
                        recycleviewPlant.removeOnItemTouchListener(recyclerTouchListener);
                        recyclerTouchListener = new RecyclerTouchListener(MonitorActivity.this, recycleviewPlant);
                        setTouchClickListeners(recyclerTouchListener);
                        recycleviewPlant.addOnItemTouchListener(recyclerTouchListener);
                    }
                }


            }
        });
    }

    /**
     * First step of the load chain. It fills the inverter and logger lists of the device panel.
     * Both callbacks then call getMasterDeviceList, so the plant request always starts after this
     * one finishes and never runs alongside it.
     */
    private void getSuperUserInverterDetails(String masterkey, String adminkey, int pageNo, String searchDevice, String changeType) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        dialog.setCancelable(false);
        Call<SuperUserInverterResponse> call = APIExecutor.getApiService().getSuperUserInverterDetails(masterkey, "admin", 1, searchDevice, changeType);
        System.out.println("APILogin url ---" + call.request().url());
        Log.e("emailYourInverter", "0tp== ");


        call.enqueue(new Callback<SuperUserInverterResponse>() {
            @Override
            public void onFailure(Call<SuperUserInverterResponse> call, Throwable t) {
                dialog.dismiss();
                // The chained plant request still runs on failure, so the plant list can load even
                // when this request fails; its dialog opens while the alert below is shown.
                getMasterDeviceList(CustomPreference.readString(MonitorActivity.this,
                        "Access_token", ""), "Admin", pageNo,"", "");
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(MonitorActivity.this, "Server not responding");
            }

            @Override
            public void onResponse(Call<SuperUserInverterResponse> call, Response<SuperUserInverterResponse> response) {
                dialog.dismiss();

                if (response.body() != null) {
                    SuperUserInverterResponse msg = response.body();
                    if (msg.status) {
                        deviceInverterLists = msg.data.inverters;
                        loggers = msg.data.loggers;
                        // The activity is passed in its listener roles, so row events from this
                        // adapter come back to the listener methods at the end of the class.
                        InverterActivityAdapterList adapter = new InverterActivityAdapterList(MonitorActivity.this, deviceInverterLists, MonitorActivity.this,MonitorActivity.this);
                        recycleviewDeviceInverter.setAdapter(adapter);

                        LoggerActivityAdapterList loggerAdapter = new LoggerActivityAdapterList(MonitorActivity.this, loggers, MonitorActivity.this);
                        recycleviewDevicePlant.setAdapter(loggerAdapter);
                    }
                }
                // Placed outside the body and status checks, so the plant request follows a null
                // body or a false status too.
                getMasterDeviceList(CustomPreference.readString(MonitorActivity.this,
                        "Access_token", ""), "Admin", pageNo,"", "");

            }
        });
    }

    /**
     * Configures the swipe behaviour of the plant list. The llViewInfor row slides to expose
     * lytDelete, and only a tap on imgDelete reacts, by showing a toast. Row clicks and
     * independent view clicks have empty handlers.
     */
    private void setTouchClickListeners(RecyclerTouchListener recyclerTouchListener) {
        // Set the specific click listeners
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
                            Toast.makeText(MonitorActivity.this, "Plant Removed Successfully.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    @SuppressLint("MissingInflatedId")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monitor_activity);
        // Must come after setContentView, since the bindings are looked up in the inflated layout;
        // the bound fields are used below.
        ButterKnife.bind(this);
        deviceList = findViewById(R.id.deviceList);
        plantList = findViewById(R.id.plantList);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleviewPlant.setLayoutManager(mLayoutManager);
        // Tracks when the plant list reaches its end. Example: with loading true and previousTotal
        // 0, the first callback after 20 rows arrive sets loading false and previousTotal 20. When
        // the first visible position plus the visible child count reaches 20, as 12 + 8, offset
        // becomes 20 and loading goes true again. It stays true until the item count exceeds 20,
        // so repeated scrolling at the end counts only once per growth.
        recycleviewPlant.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    // End has been reached
                    offset = offset + 20;
                    loading = true;

                }
            }
        });

        mLayoutManagerInverter = new LinearLayoutManager(this);
        mLayoutManagerInverter.setOrientation(RecyclerView.VERTICAL);
        recycleviewDeviceInverter.setLayoutManager(mLayoutManagerInverter);

        mLayoutManagerPlant = new LinearLayoutManager(this);
        mLayoutManagerPlant.setOrientation(RecyclerView.VERTICAL);
        recycleviewDevicePlant.setLayoutManager(mLayoutManagerPlant);

        // Starts the plant list with an empty adapter and a swipe listener, which the master
        // device response later replaces.
        InverterAdapterList adapter = new InverterAdapterList(MonitorActivity.this, inverterSearch, MonitorActivity.this);
        recycleviewPlant.setAdapter(adapter);
        recyclerTouchListener = new RecyclerTouchListener(MonitorActivity.this, recycleviewPlant);
        setTouchClickListeners(recyclerTouchListener);
        recycleviewPlant.addOnItemTouchListener(recyclerTouchListener);


        // Default state: the plant panel is shown and the whole device panel is hidden, with its
        // label dulled.
        llRecyclerviewPlant.setVisibility(View.VISIBLE);
        llRecyclerviewDevice.setVisibility(View.GONE);
        llSubDeviceList.setVisibility(View.GONE);
        recycleviewDeviceInverter.setVisibility(View.GONE);
        recycleviewDevicePlant.setVisibility(View.GONE);
        deviceList.setTextColor(getResources().getColor(R.color.colordullwhite));
        deviceList.setTypeface(null, Typeface.NORMAL);

        // Shows the plant panel and hides the device panel. The active label is drawn white and
        // bold, and the other is dulled and normal.
        plantList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.trackButtonClick(MonitorActivity.this, "plantList_click");
                llRecyclerviewPlant.setVisibility(View.VISIBLE);
                llRecyclerviewDevice.setVisibility(View.GONE);
                llSubDeviceList.setVisibility(View.GONE);
                plantList.setTextColor(getResources().getColor(R.color.white));
                plantList.setTypeface(null, Typeface.BOLD);
                deviceList.setTextColor(getResources().getColor(R.color.colordullwhite));
                deviceList.setTypeface(null, Typeface.NORMAL);

            }
        });

        // Shows the device panel with the inverter list visible and the logger list hidden, and
        // swaps the label styles.
        deviceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.trackButtonClick(MonitorActivity.this, "deviceList_click");
                llRecyclerviewPlant.setVisibility(View.GONE);
                llRecyclerviewDevice.setVisibility(View.VISIBLE);
                llSubDeviceList.setVisibility(View.VISIBLE);
                recycleviewDeviceInverter.setVisibility(View.VISIBLE);
                recycleviewDevicePlant.setVisibility(View.GONE);
                plantList.setTextColor(getResources().getColor(R.color.colordullwhite));
                plantList.setTypeface(null, Typeface.NORMAL);
                deviceList.setTextColor(getResources().getColor(R.color.white));
                deviceList.setTypeface(null, Typeface.BOLD);

            }
        });

        // Within the device panel, shows the inverter list and hides the logger list.
        tvInverter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.trackButtonClick(MonitorActivity.this, "tvInverter_click");
                recycleviewDevicePlant.setVisibility(View.GONE);
                recycleviewDeviceInverter.setVisibility(View.VISIBLE);
                recycleviewDeviceInverter.setVisibility(View.VISIBLE);
                recycleviewDevicePlant.setVisibility(View.GONE);
            }
        });

        // Within the device panel, shows the logger list and hides the inverter list.
        tvPlant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.trackButtonClick(MonitorActivity.this, "tvPlant_click");
                recycleviewDevicePlant.setVisibility(View.VISIBLE);
                recycleviewDeviceInverter.setVisibility(View.GONE);
                recycleviewDeviceInverter.setVisibility(View.GONE);
                recycleviewDevicePlant.setVisibility(View.VISIBLE);
            }
        });

        // Starts the load chain with page 1 and empty search and change-type values.
        getSuperUserInverterDetails(CustomPreference.readString(MonitorActivity.this,
                "Access_token", ""), "Admin", 1,"", "");
    }

    /**
     * Opens SolarDashboardActivity on top of this screen.
     */
    public void dashboard() {
        Intent i = new Intent(MonitorActivity.this, SolarDashboardActivity.class);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    @Override
    public void onMasterPair(InverterList inverterList) {
        String deviceName = inverterList.productId;

    }

    @Override
    public void onMasterPairInverter(DeviceInverterList inverterList) {

    }

    @Override
    public void onMasterPairLogger(LoggerList loggerList) {

    }

    @Override
    public void OnMasterIndex(int pos) {

    }

}
