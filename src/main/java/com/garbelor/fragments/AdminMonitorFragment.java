/*
 * Shows an admin monitor as three paged lists, with tabs, a keyword search and a reset: a plant
 * list backed by InverterList rows, a device inverter list and a logger list. Each page load runs
 * two requests in order: getSuperUserInverterDetails appends inverter and logger rows, then always
 * calls getMasterDeviceList, which appends plant rows; the shared loading flag is set by the first
 * request and cleared only when the second answers. A single pageNumber, capped by totalPageNumber
 * from the TOTALPLANT argument at 30 rows per page, drives all three lists, so scrolling any one
 * of them fetches the next page for all. Scroll listeners request that page when a progress view
 * at the list's end comes into sight, and custom layout managers close the wait dialog once rows
 * are laid out.
 */
package com.garbelor.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.activity.MainActivity;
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
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapters call back into this fragment through the Pair* listener interfaces, and it handles the
 * clicks on its own tabs, search and reset views.
 */
public class AdminMonitorFragment extends Fragment implements View.OnClickListener, PairMasterClickListener, PairMasterInverterClickListener, PairMasterLoggerClickListener, PairIndexListerner {
    /**
     * Device inverter rows gathered over all loaded pages; new pages append here, and only
     * resetALL empties it.
     */
    public List<DeviceInverterList> deviceInverterLists;
    public List<InverterLoggerList> inverterLogger;
    /**
     * Set on the three lists in onViewCreated and then replaced there by anonymous managers that
     * also react when layout completes.
     */
    LinearLayoutManager mLayoutManager, mLayoutManagerInverter, mLayoutManagerPlant;
    /**
     * Logger rows gathered over all loaded pages; they back the recycleviewDevicePlant adapter.
     */
    public List<LoggerList> loggers;
    /**
     * Stays empty, so the plant list has an adapter before the first answer arrives.
     */
    List<InverterList> inverterSearch = new ArrayList<>();
    /**
     * Status filter from the STATUS argument, lowercased; it is sent with every page that is not a
     * keyword search.
     */
    private String deviceStatus = "";
    /**
     * Raw plant count from the TOTALPLANT argument, parsed as an integer to get totalPageNumber.
     */
    private String totalPlant = "";
    private String perpage = "";
    /**
     * Number of 30-row pages; zero turns off every scroll-triggered load, because each one first
     * checks totalPageNumber > 0.
     */
    private int totalPageNumber = 0;
    private int paginationPageID = 0;
    private String page = "";
    private String paginationPageIDSearch = "";
    private String paginationPageIDSearchlogger = "";
    private int previousTotal;
    /**
     * True while a load is in flight, from getSuperUserInverterDetails until getMasterDeviceList
     * is answered; scrolling loads no further page meanwhile. The first load starts with the view.
     */
    private boolean loading = true;
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    private int offset = 0;
    /**
     * Page to request next, shared by all three lists; it is reset to 1 by resetALL and by the
     * remove action.
     */
    private int pageNumber = 1;
    private boolean click = false;
    /**
     * One dialog shared by every load; it is shown before a scroll-triggered request and dismissed
     * by layout completion or by the error paths of getMasterDeviceList.
     */
    private ProgressDialog dialog;
    /**
     * Empty until a search stores its text; later pages send this keyword with an empty status,
     * otherwise they send no keyword and deviceStatus.
     */
    private String searchKeyword = "";
    /**
     * Remembers whether the plant tab or the device tab was last chosen, so the remove action can
     * restore that container.
     */
    private Boolean tapPagePlant = true;
    /**
     * Read by the layout managers to chain a page load right after layout; the scroll listeners
     * clear them.
     */
    private Boolean searchNextPlant = false, searchNextDevice = false;
    private String dataInverterSuperUserInverterResponse;
    private RecyclerTouchListener recyclerTouchListener;
    private RecyclerTouchListener recyclerTouchListenerInverter;
    private String dataLoggerSuperUserInverterResponse;
    /**
     * Plant rows gathered over all loaded pages from getMasterDeviceList; resetALL empties it.
     */
    public List<InverterList> inverters;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.recycleviewPlant)
    RecyclerView recycleviewPlant;
    @BindView(R.id.recycleviewDeviceInverter)
    RecyclerView recycleviewDeviceInverter;
    @BindView(R.id.recycleviewDevicePlant)
    RecyclerView recycleviewDevicePlant;
    @BindView(R.id.ll_recyclerview_plant)
    LinearLayout llRecyclerviewPlant;
    @BindView(R.id.ll_recyclerview_device)
    LinearLayout llRecyclerviewDevice;
    @BindView(R.id.ll_sub_device_list)
    LinearLayout llSubDeviceList;
    @BindView(R.id.remove)
    ImageView remove;
    @BindView(R.id.search_device)
    ImageView search_device;
    @BindView(R.id.search_inverter)
    EditText search_inverter;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.llHeading)
    LinearLayout llHeading;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.deviceList)
    TextView deviceList;
    @BindView(R.id.plantList)
    TextView plantList;
    @BindView(R.id.tvInverter)
    TextView tvInverter;
    @BindView(R.id.tvPlant)
    TextView tvPlant;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.monitor_activity, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here, since a Fragment created without arguments returns
        // null; STATUS may be missing and then stays null.
        deviceStatus = getArguments().getString("STATUS");
        Log.e(deviceStatus, "deviceStatus");
        totalPlant = getArguments().getString("TOTALPLANT");
        perpage = getArguments().getString("perpage");
        getArguments().getString("pageno");
        inverters = new ArrayList<>();
        deviceInverterLists = new ArrayList<>();
        loggers = new ArrayList<>();

        int totalPageNumberint;
        int totalPageNumbermode;

        // Only a non-null status is lowercased; a null one is passed to the requests unchanged.
        if (deviceStatus != null)
            deviceStatus = deviceStatus.toLowerCase();
        if (totalPlant != null) {
            // Integer.valueOf throws NumberFormatException unless TOTALPLANT is a plain integer.
            // The branches give ceil(total / 30): for 65, 65 % 30 = 5 > 0, so 65 / 30 = 2 and
            // totalPageNumber becomes 3.
            totalPageNumbermode = Integer.valueOf(totalPlant) % 30;
            if (totalPageNumbermode > 0) {

                totalPageNumberint = Integer.valueOf(totalPlant) / 30;
            } else {
                // Exact multiples have no partial page: for 60, 60 / 30 - 1 = 1 and
                // totalPageNumber becomes 2; for 0 the result is -1 + 1 = 0, so no paging happens.
                totalPageNumberint = Integer.valueOf(totalPlant) / 30 - 1;

            }
            totalPageNumber = totalPageNumberint + 1;
        }

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three lists stack rows vertically; these managers are replaced further down.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewPlant.setLayoutManager(mLayoutManager);

        mLayoutManagerInverter = new LinearLayoutManager(getActivity());
        mLayoutManagerInverter.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewDeviceInverter.setLayoutManager(mLayoutManagerInverter);

        mLayoutManagerPlant = new LinearLayoutManager(getActivity());
        mLayoutManagerPlant.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewDevicePlant.setLayoutManager(mLayoutManagerPlant);


        // The plant list gets this empty-list adapter until getMasterDeviceList installs one over
        // inverters.
        final InverterAdapterList inverterAdapterList = new InverterAdapterList(getActivity(), inverterSearch, this);
        recycleviewPlant.setAdapter(inverterAdapterList);

        // Swipe-to-delete and row-click handling for plant rows is wired in setTouchClickListeners
        // before the listener is attached.
        recyclerTouchListener = new RecyclerTouchListener(getActivity(), recycleviewPlant);
        setTouchClickListeners(recyclerTouchListener);
        recycleviewPlant.addOnItemTouchListener(recyclerTouchListener);

        // Created once and reused by every scroll and layout callback below.
        dialog = new ProgressDialog(getActivity());

        // Loads the next plant page once the progress view scrolls into sight
        recycleviewPlant.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Rect scrollBounds = new Rect();
                llRecyclerviewPlant.getHitRect(scrollBounds);
                // Both this listener and onLayoutCompleted advance pageNumber, so clearing the
                // flag keeps a pending layout-triggered load from moving the page a second time.
                searchNextPlant = false;
                // getLocalVisibleRect fills the rect with the visible part of progress and returns
                // true if any of it is on screen, i.e. the user has reached the end of the list.
                // With loading still true, the scroll is ignored, so only one page is in flight.
                if (!loading && progress.getLocalVisibleRect(scrollBounds)) {
                    if (totalPageNumber > 0) {
                        // The counter moves on before the bound check and is not stepped back on
                        // failure. With totalPageNumber 3, a scroll at pageNumber 3 makes it 4,
                        // which fails the check and shows the end toast.
                        pageNumber = pageNumber + 1;
                        if (pageNumber <= totalPageNumber) {
                            // The non-cancelable dialog blocks input until rows are laid out or
                            // getMasterDeviceList dismisses it on an error or an empty answer.
                            dialog.setMessage("Please Wait..");
                            dialog.show();
                            dialog.setCancelable(false);
                            progress.setVisibility(View.INVISIBLE);
                            progressbar.setVisibility(View.INVISIBLE);

                            // If the searchString is empty, we call API with an empty query
                            if (searchKeyword == "")
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, "", deviceStatus);
                            else {
                                // A keyword search sends an empty status, so its pages are not
                                // filtered by deviceStatus.
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, searchKeyword, "");
                            }

                        } else {
                            // Past the last page the progress view is removed from layout, so
                            // getLocalVisibleRect no longer reports it visible and scrolling stops
                            // asking.
                            progress.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "End of Plant List.", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            }
        });

        // Dismisses the dialog once items are laid out and loads the next page when requested
        recycleviewPlant.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                // Runs after every layout pass of the plant list, including the one caused by a
                // new adapter after a page arrives.
                super.onLayoutCompleted(state);
                Log.e("----", "" + state.getItemCount());
                // A pass with no items leaves the dialog open; the else branches in
                // getMasterDeviceList close it when nothing was added.
                if (state.getItemCount() > 0) {
                    dialog.dismiss();
                }
                // Chains the next page straight after layout when the flag is set, with the same
                // bound check and keyword choice as the scroll listener.
                if (searchNextPlant) {
                    searchNextPlant = false;

                    // totalPageNumber is still derived from TOTALPLANT during a search, so search
                    // pages are capped by that same count.
                    if (totalPageNumber > 0) {
                        pageNumber = pageNumber + 1;
                        Log.e("current Page number PL", pageNumber + "");

                        if (pageNumber <= totalPageNumber) {
                            progressbar.setVisibility(View.INVISIBLE);
                            progress.setVisibility(View.INVISIBLE);

                            dialog.setMessage("Please Wait..");
                            dialog.show();
                            dialog.setCancelable(false);

                            if (searchKeyword == "")
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, "", deviceStatus);
                            else {
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, searchKeyword, "");
                            }

                        } else {
                            progressbar.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "End of List.", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }

                }
            }
        });

        // Paging for the device inverter list
        recycleviewDeviceInverter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Same paging rule as the plant list, but it watches progressbar inside
            // llRecyclerviewDevice; the page it requests also appends to the plant and logger
            // lists.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Rect scrollBounds = new Rect();
                llRecyclerviewDevice.getHitRect(scrollBounds);
                // searchNextDevice is shared with the logger list, so scrolling either device list
                // clears a pending chained load for both.
                searchNextDevice = false;
                if (!loading && progressbar.getLocalVisibleRect(scrollBounds)) {
                    if (totalPageNumber > 0) {
                        pageNumber = pageNumber + 1;
                        if (pageNumber <= totalPageNumber) {
                            progressbar.setVisibility(View.INVISIBLE);
                            progress.setVisibility(View.INVISIBLE);
                            dialog.setMessage("Please Wait..");
                            dialog.show();
                            dialog.setCancelable(false);

                            if (searchKeyword == "")
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, "", deviceStatus);
                            else {
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, searchKeyword, "");
                            }

                        } else {
                            progressbar.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "End of List.", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
        // Replaces mLayoutManagerInverter; a plain LinearLayoutManager is vertical by default, so
        // the row layout stays the same.
        recycleviewDeviceInverter.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                Log.e("----", "" + state.getItemCount());
                // The device inverter list dismisses the shared dialog too, so whichever list lays
                // out rows first closes it.
                if (state.getItemCount() > 0) {
                    dialog.dismiss();
                }

                // When the shared device flag is set, the next page is chained after this list's
                // layout, under the same bound and keyword rules.
                if (searchNextDevice) {
                    searchNextDevice = false;
                    if (totalPageNumber > 0) {
                        pageNumber = pageNumber + 1;
                        Log.e("current Page number IN", pageNumber + "");
                        if (pageNumber <= totalPageNumber) {

                            progressbar.setVisibility(View.INVISIBLE);
                            progress.setVisibility(View.INVISIBLE);
                            dialog.setMessage("Please Wait..");
                            dialog.show();
                            dialog.setCancelable(false);
                            if (searchKeyword == "")
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, "", deviceStatus);
                            else {
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, searchKeyword, "");
                            }
                        } else {

                            progressbar.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "End of List.", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }

                    }
                }
            }
        });

        // Paging for the logger list
        recycleviewDevicePlant.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The logger list checks the same container and progressbar as the device inverter
            // list, because both sit inside llRecyclerviewDevice.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Rect scrollBounds = new Rect();
                llRecyclerviewDevice.getHitRect(scrollBounds);
                searchNextDevice = false;
                if (!loading && progressbar.getLocalVisibleRect(scrollBounds)) {
                    if (totalPageNumber > 0) {
                        pageNumber = pageNumber + 1;
                        if (pageNumber <= totalPageNumber) {
                            progressbar.setVisibility(View.INVISIBLE);
                            progress.setVisibility(View.INVISIBLE);
                            dialog.setMessage("Please Wait..");
                            dialog.show();
                            dialog.setCancelable(false);

                            if (searchKeyword == "")
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, "", deviceStatus);
                            else {
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, searchKeyword, "");
                            }

                        } else {
                            progressbar.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "End of List.", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }

                }
            }
        });
        // Replaces mLayoutManagerPlant with a manager that dismisses the dialog and can chain a
        // page load the same way as the other two lists.
        recycleviewDevicePlant.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                Log.e("----", "" + state.getItemCount());
                if (state.getItemCount() > 0) {
                    dialog.dismiss();
                }
                // Whichever device list lays out first after the flag is set clears it, so the
                // chained page is requested only once.
                if (searchNextDevice) {
                    searchNextDevice = false;

                    if (totalPageNumber > 0) {
                        pageNumber = pageNumber + 1;
                        Log.e("current Page number DPL", pageNumber + "");
                        if (pageNumber <= totalPageNumber) {

                            progressbar.setVisibility(View.INVISIBLE);
                            progress.setVisibility(View.INVISIBLE);
                            dialog.setMessage("Please Wait..");
                            dialog.show();
                            dialog.setCancelable(false);

                            if (searchKeyword == "")
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, "", deviceStatus);
                            else {
                                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, searchKeyword, "");
                            }

                        } else {
                            progressbar.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "End of List.", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }
                }
            }
        });

        // The plant tab is shown first; the device container and both of its lists start hidden
        // until a tab click.
        llRecyclerviewPlant.setVisibility(View.VISIBLE);
        llRecyclerviewDevice.setVisibility(View.GONE);
        llSubDeviceList.setVisibility(View.GONE);
        recycleviewDeviceInverter.setVisibility(View.GONE);
        recycleviewDevicePlant.setVisibility(View.GONE);

        // Dims the device tab so the plant tab reads as the selected one.
        deviceList.setTextColor(getResources().getColor(R.color.colordullwhite));
        deviceList.setTypeface(null, Typeface.NORMAL);

        plantList.setOnClickListener(this);
        tvPlant.setOnClickListener(this);
        tvInverter.setOnClickListener(this);

        deviceList.setOnClickListener(this);

        search.setOnClickListener(this);
        search_device.setOnClickListener(this);
        remove.setOnClickListener(this);

        // First load: page 1, no keyword, status filter applied. loading is already true from its
        // initializer, so scrolling cannot start a second load before this one ends.
        getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, "", deviceStatus);

    }


    // Loads inverters and loggers, then the master device list
    private void getSuperUserInverterDetails(String accessToken, String userType, int pageno, String search, String status) {
        // Set before the request, then cleared only by getMasterDeviceList's callbacks, so it
        // covers both chained requests.
        loading = true;
        // The user type sent is always the literal "admin", whatever userType is passed in.
        Call<SuperUserInverterResponse> call = APIExecutor.getApiService().getSuperUserInverterDetails(accessToken, "admin", pageno, search, status);
        System.out.println("APILogin url ---" + call.request().url());
        Log.e("emailYourInverter", "0tp== ***");
        // Retrofit enqueue runs the request off the main thread and delivers the callbacks on the
        // Android main thread, so the views can be updated in them.
        call.enqueue(new Callback<SuperUserInverterResponse>() {
            @Override
            public void onResponse(@NonNull Call<SuperUserInverterResponse> call, @NonNull Response<SuperUserInverterResponse> response) {
                // Retrofit gives a null body for a non-2xx answer; the branch below is then
                // skipped and only the chained request runs.
                SuperUserInverterResponse superUserInverterResponse = response.body();
                // Extract superUserInverterResponse values i.e status, data, loggers and display results on the screen.
                if (superUserInverterResponse != null) {
                    if (superUserInverterResponse.status) {
                        // A null inverter list adds nothing, but the adapter below is still
                        // rebuilt.
                        List<DeviceInverterList> deviceInverterList = superUserInverterResponse.data.inverters;
                        if (deviceInverterList != null)
                            deviceInverterLists.addAll(deviceInverterList);
                        // A new adapter over the whole accumulated list is set on every page, so
                        // the device inverter list redraws from the start after each load.
                        final RecyclerView.Adapter<InverterActivityAdapterList.ViewHolder> inverterAdapter = new InverterActivityAdapterList(getActivity(), deviceInverterLists, AdminMonitorFragment.this, AdminMonitorFragment.this);
                        recycleviewDeviceInverter.setAdapter(inverterAdapter);
                        inverterAdapter.notifyDataSetChanged();

                        List<LoggerList> logger = superUserInverterResponse.data.loggers;
                        if (logger != null)
                            loggers.addAll(logger);
                        final RecyclerView.Adapter<LoggerActivityAdapterList.ViewHolder> loggerAdapter = new LoggerActivityAdapterList(getActivity(), loggers, AdminMonitorFragment.this);
                        recycleviewDevicePlant.setAdapter(loggerAdapter);
                        loggerAdapter.notifyDataSetChanged();

                        // For a keyword search both progress indicators are hidden once rows
                        // arrive.
                        if (search != "") {
                            progressbar.setVisibility(View.INVISIBLE);
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // Called on every answer, including a null body or a false status, so the plant
                // list still loads and loading is cleared.
                getMasterDeviceList(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageno, search, status);
            }

            @Override
            public void onFailure(@NonNull Call<SuperUserInverterResponse> call, @NonNull Throwable t) {
                // Also chained on network failure, so the loading flag still clears; the alert is
                // shown after that request is queued.
                getMasterDeviceList(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageno, search, status);
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(getActivity(), "Server not responding");
            }
        });
    }

    // Loads the inverter list
    private void getMasterDeviceList(String accessToken, String userType, int pageno, String search, String status) {
        // Same page, keyword and status as the first request, so the plant rows match the inverter
        // and logger page just loaded.
        Call<GetMasterDeviceListResponse> call = APIExecutor.getApiService().getMasterDeviceList(accessToken, "admin", pageno, search, status);
        System.out.println("APILogin url ---" + call.request().url());
        Log.e("emailYourInverter", "0tp== ***");
        call.enqueue(new Callback<GetMasterDeviceListResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetMasterDeviceListResponse> call, @NonNull Response<GetMasterDeviceListResponse> response) {
                // Cleared as soon as any answer arrives, which re-enables scroll paging whatever
                // the answer holds.
                loading = false;
                GetMasterDeviceListResponse getMasterDevice = response.body();
                // Extract GetMasterDeviceListResponse values i.e status, data, inverters and display results on the screen.
                if (getMasterDevice != null) {
                    // When status is false, nothing is added and the existing list stays as it is.
                    // The list does not lay out again then, so the dialog is closed here, as it is
                    // on a body-less answer.
                    if (getMasterDevice.status) {
                        // Appends this page's plant rows; unlike the first request, the list is
                        // added without a null check.
                        inverters.addAll(getMasterDevice.data.inverters);
                        // The new adapter triggers a layout pass, and onLayoutCompleted dismisses
                        // the dialog once rows are present.
                        InverterAdapterList inverterAdapterList = new InverterAdapterList(getActivity(), inverters, AdminMonitorFragment.this);
                        recycleviewPlant.setAdapter(inverterAdapterList);
                        recyclerTouchListener = new RecyclerTouchListener(getActivity(), recycleviewPlant);
                        setTouchClickListeners(recyclerTouchListener);
                        recycleviewPlant.addOnItemTouchListener(recyclerTouchListener);
                    } else {
                        dialog.dismiss();
                    }
                    if (search != "") {
                        progressbar.setVisibility(View.INVISIBLE);
                        progress.setVisibility(View.INVISIBLE);
                    }
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetMasterDeviceListResponse> call, @NonNull Throwable t) {
                // The dialog is closed here because no layout pass follows a failed request.
                loading = false;
                dialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Utils.showDefaultAlert(getActivity(), "Server not responding");
            }
        });
    }

    // Clears all lists and resets the adapters
    private void resetALL() {
        // Back to the first page; callers then request page 1 with or without a keyword.
        // searchKeyword is left unchanged here.
        pageNumber = 1;
        inverters.clear();
        deviceInverterLists.clear();
        loggers.clear();

        // Clears any "required" error and icons left on the search field by an earlier empty
        // search.
        search_inverter.setError(null);
        search_inverter.setCompoundDrawables(null, null, null, null);

        // Fresh adapters over the now-empty lists make all three views show no rows at once,
        // before the next page arrives.
        InverterActivityAdapterList inverterAdapterListinverter = new InverterActivityAdapterList(getActivity(), deviceInverterLists, this, AdminMonitorFragment.this);
        recycleviewDeviceInverter.setAdapter(inverterAdapterListinverter);

        LoggerActivityAdapterList loggerActivityAdapterList = new LoggerActivityAdapterList(getActivity(), loggers, this);
        recycleviewDevicePlant.setAdapter(loggerActivityAdapterList);

        InverterAdapterList inverterAdapterList = new InverterAdapterList(getActivity(), inverters, this);
        recycleviewPlant.setAdapter(inverterAdapterList);
    }

    /**
     * Row clicks and independent view clicks do nothing; only the swipe option view is handled.
     */
    private void setTouchClickListeners(RecyclerTouchListener recyclerTouchListener) {
        recyclerTouchListener
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {

                    }

                    @Override
                    public void onIndependentViewClicked(int independentViewID,
                                                         int position) {

                    }
                })
                .setSwipeOptionViews(R.id.imgDelete)
                .setSwipeable(R.id.llViewInfor, R.id.lytDelete, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        // Tapping imgDelete in a swiped row shows a toast; no list or request is
                        // touched here.
                        switch (viewID) {
                            case R.id.imgDelete:
                                Toast.makeText(getActivity(), "Plant Removed Successfully.", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
    }

    @Override
    public void OnMasterIndex(int index) {
        Log.e("error msg", "$index");

    }

    @Override
    public void onClick(View v) {

        // Tab clicks only toggle visibility and highlight styles; only remove and search_device
        // start a new load.
        switch (v.getId()) {

            // Shows the plant container and marks the plant tab selected.
            case R.id.plantList:
                llRecyclerviewPlant.setVisibility(View.VISIBLE);
                llRecyclerviewDevice.setVisibility(View.GONE);
                llSubDeviceList.setVisibility(View.GONE);
                plantList.setTextColor(getResources().getColor(R.color.white));
                plantList.setTypeface(null, Typeface.BOLD);


                deviceList.setTextColor(getResources().getColor(R.color.colordullwhite));
                deviceList.setTypeface(null, Typeface.NORMAL);

                // Read by the remove action to decide which container to show after reloading.
                tapPagePlant = true;
                break;

            // This sub-tab shows recycleviewDevicePlant, which holds the logger adapter, and hides
            // the device inverter list.
            case R.id.tvPlant:

                recycleviewDevicePlant.setVisibility(View.VISIBLE);
                recycleviewDeviceInverter.setVisibility(View.GONE);
                recycleviewDeviceInverter.setVisibility(View.GONE);
                recycleviewDevicePlant.setVisibility(View.VISIBLE);

                tvPlant.setTextColor(getResources().getColor(R.color.white));
                tvPlant.setTypeface(null, Typeface.BOLD);

                tvInverter.setTextColor(getResources().getColor(R.color.colordullwhite));
                tvInverter.setTypeface(null, Typeface.NORMAL);

                break;
            // Shows the device inverter list, hides the logger list and highlights this sub-tab.
            case R.id.tvInverter:
                recycleviewDevicePlant.setVisibility(View.GONE);
                recycleviewDeviceInverter.setVisibility(View.VISIBLE);

                recycleviewDevicePlant.setVisibility(View.GONE);

                tvInverter.setTextColor(getResources().getColor(R.color.white));
                tvInverter.setTypeface(null, Typeface.BOLD);

                tvPlant.setTextColor(getResources().getColor(R.color.colordullwhite));
                tvPlant.setTypeface(null, Typeface.NORMAL);
                break;

            // Opens the device container with the inverter sub-tab selected, so its highlight
            // matches the list it shows.
            case R.id.deviceList:
                llRecyclerviewPlant.setVisibility(View.GONE);
                llRecyclerviewDevice.setVisibility(View.VISIBLE);
                llSubDeviceList.setVisibility(View.VISIBLE);

                recycleviewDeviceInverter.setVisibility(View.VISIBLE);
                recycleviewDevicePlant.setVisibility(View.GONE);

                plantList.setTextColor(getResources().getColor(R.color.colordullwhite));
                plantList.setTypeface(null, Typeface.NORMAL);

                tapPagePlant = false;
                deviceList.setTextColor(getResources().getColor(R.color.white));
                deviceList.setTypeface(null, Typeface.BOLD);

                tvInverter.setTextColor(getResources().getColor(R.color.white));
                tvInverter.setTypeface(null, Typeface.BOLD);

                tvPlant.setTextColor(getResources().getColor(R.color.colordullwhite));
                tvPlant.setTypeface(null, Typeface.NORMAL);
                break;

            // Empties everything, then reloads page 1 with the status filter and no keyword.
            case R.id.remove:
                resetALL();

                // This is for hiding keyboard if its active after clicking reset
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    // no focused view to hide the keyboard from
                }

                // resetALL has already set page 1; the keyword is cleared here too, so later
                // scroll pages go back to the status filter.
                pageNumber = 1;
                searchKeyword = "";
                search_inverter.setText("");
                llHeading.setVisibility(View.VISIBLE);
                search_layout.setVisibility(View.GONE);
                // The reload starts before the container visibility is restored; its answer
                // arrives later through the callbacks.
                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, "", deviceStatus);
                // Restores whichever tab was selected before the reset.
                if (tapPagePlant) {
                    llRecyclerviewDevice.setVisibility(View.GONE);
                    llRecyclerviewPlant.setVisibility(View.VISIBLE);
                } else {
                    llRecyclerviewDevice.setVisibility(View.VISIBLE);
                    llRecyclerviewPlant.setVisibility(View.GONE);
                }
                break;

            // Only swaps the heading for the search bar; searching starts from search_device.
            case R.id.search:
                llHeading.setVisibility(View.GONE);
                search_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.search_device:

                // resetALL sets pageNumber back to 1, so the search always starts at page 1.
                pageNumber = 0;
                resetALL();

                // This is for hiding keyboard if its active
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    // no focused view to hide the keyboard from
                }

                // The lists are already cleared, so an empty search leaves them empty and loads
                // nothing until another search or remove.
                if (search_inverter.length() == 0) {
                    search_inverter.setError("Search element is required");
                    return;
                }
                // Stored so that scroll paging keeps requesting pages for this same keyword. A
                // search, like its later pages, is not filtered by status.
                searchKeyword = search_inverter.getText().toString();
                // The keyword is taken from the field, and the status is empty, matching what the
                // scroll listeners send for later pages.
                getSuperUserInverterDetails(CustomPreference.readString(getActivity(), "Access_token", ""), "Admin", pageNumber, search_inverter.getText().toString(), "");
                break;

        }
    }

    /**
     * Called when a plant row is chosen: writes the row's product id, user id, product number and
     * inverter serial number to preferences, then opens MainActivity.
     */
    @Override
    public void onMasterPair(InverterList inverterList) {
        String product_id = inverterList.productId;
        String prod_user_id = inverterList.prodUserId;
        CustomPreference.writeString(getActivity(), "prod_user_id", prod_user_id);
        CustomPreference.writeString(getActivity(), "device_id", product_id);
        CustomPreference.writeString(getActivity(), "prod_no", inverterList.productNo);
        CustomPreference.writeString(getActivity(), "INVERTER_SERIAL_NO", inverterList.invSerialNumber);
        // Product type, brand, category and product number go as extras; the preference values are
        // written before the activity starts.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("producttype", inverterList.productType);
        intent.putExtra("brand", inverterList.brand);
        intent.putExtra("category", inverterList.productCategory);
        intent.putExtra("productNumber", inverterList.productNo);
        startActivity(intent);
    }

    @Override
    public void onMasterPairInverter(DeviceInverterList deviceInverterList) {

    }

    @Override
    public void onMasterPairLogger(LoggerList loggerList) {

    }
}
