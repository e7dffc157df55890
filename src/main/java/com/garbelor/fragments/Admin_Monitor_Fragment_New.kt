/*
 * Shows an admin monitoring screen with two tabs: a plant list filled from the master device
 * endpoint, and a device list split into an inverter sub-list and a logger sub-list filled from
 * the super-user inverter endpoint. onCreateView binds the views and reads the status filter and
 * paging arguments, and onViewCreated sets up the three recycler views, wires the click handlers
 * and starts the first load. Every load enters through getSuperUserInverterDetails, whose callback
 * then calls getMasterDeviceList with the same page, search text and filter, so the two requests
 * run one after the other. Tapping a plant row reaches onMasterPair, which stores the chosen
 * product's identifiers in preferences and opens MainActivity.
 */
package com.garbelor.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.garbelor.R
import com.garbelor.activity.MainActivity
import com.garbelor.adapter.InverterActivityAdapterList
import com.garbelor.adapter.InverterAdapterList
import com.garbelor.adapter.LoggerActivityAdapterList
import com.garbelor.adapter.PairIndexListerner
import com.garbelor.adapter.PairMasterClickListener
import com.garbelor.adapter.PairMasterInverterClickListener
import com.garbelor.adapter.PairMasterLoggerClickListener
import com.garbelor.adapter.RecyclerTouchListener
import com.garbelor.api.APIExecutor
import com.garbelor.api.DeviceInverterList
import com.garbelor.api.GetMasterDeviceListResponse
import com.garbelor.api.InverterList
import com.garbelor.api.InverterLoggerList
import com.garbelor.api.LoggerList
import com.garbelor.api.SuperUserInverterResponse
import com.garbelor.utils.CustomPreference
import com.garbelor.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Acts as the click listener for its own tab and search views and as the callback target the three
 * list adapters receive; of the pairing callbacks, only onMasterPair and OnMasterIndex have bodies
 * here.
 */
class Admin_Monitor_Fragment_New : Fragment() ,View.OnClickListener,
    PairMasterClickListener, PairMasterInverterClickListener,
    PairMasterLoggerClickListener,
    PairIndexListerner {
    /**
     * Starts empty and is handed to the plant adapter in onViewCreated, so the plant list shows
     * nothing until a successful master list response installs a new adapter over it.
     */
    var inverterSearch : List<InverterList> = ArrayList()
    @BindView(R.id.llHeading)
    lateinit var llHeading: LinearLayout

    @BindView(R.id.search_layout)
    lateinit var search_layout: LinearLayout

    @BindView(R.id.search_device)
    lateinit var search_device: ImageView

    @BindView(R.id.remove)
    lateinit var remove: ImageView

    @BindView(R.id.search_inverter)
    lateinit var search_inverter: EditText

    @BindView(R.id.search)
    lateinit var search: ImageView

    @BindView(R.id.tvInverter)
    lateinit var tvInverter: TextView

    @BindView(R.id.llSubDeviceList)
    lateinit var llSubDeviceList: LinearLayout

    @BindView(R.id.recycleviewDevicePlant)
    lateinit var recycleviewDevicePlant: RecyclerView

    @BindView(R.id.llRecyclerviewDevice)
    lateinit var llRecyclerviewDevice: LinearLayout

    @BindView(R.id.llRecyclerviewPlant)
    lateinit var llRecyclerviewPlant: LinearLayout

    @BindView(R.id.recycleviewDeviceInverter)
    lateinit var recycleviewDeviceInverter: RecyclerView

    @BindView(R.id.plantList)
    lateinit var plantList: TextView

    @BindView(R.id.recycleviewPlant)
    lateinit var recycleviewPlant: RecyclerView

    @BindView(R.id.progress)
    lateinit var progress: ProgressBar

    @BindView(R.id.tvPlant)
    lateinit var tvPlant: TextView
    /**
     * Touch helper for recycleviewPlant; onViewCreated adds one, and each successful master list
     * response creates and adds another.
     */
    private var recyclerTouchListener: RecyclerTouchListener? = null
    private var recyclerTouchListenerInverter: RecyclerTouchListener? = null
    /**
     * Set from the "pageno" and "perpage" fragment arguments in onCreateView and stays null if an
     * argument is absent.
     */
    private var pageno: String? = ""
    private var perpage: String? = ""
    /**
     * Hold the inverters and loggers from the last successful super-user response; they stay null
     * until then, and a null list leaves that sub-list's current adapter in place.
     */
    var deviceInverterLists: List<DeviceInverterList>? = null
    var loggers: List<LoggerList>? = null

    @BindView(R.id.deviceList)
    lateinit var deviceList: TextView
    var mLayoutManager: LinearLayoutManager? = null
    var mLayoutManagerInverter: LinearLayoutManager? = null
    var mLayoutManagerPlant: LinearLayoutManager? = null
    private var previousTotal = 0

    @BindView(R.id.scroll_view)
    lateinit var scroll_view: NestedScrollView

    private val loading = true
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    private  val page = ""
    private var paginationPageID: Int =0
    private val paginationPageIDSearch = ""
    private val paginationPageIDSearchlogger = ""
    /**
     * Lowercased copy of the "STATUS" argument, passed as the filter to both endpoints on every
     * load; it is null when the argument is missing.
     */
    private  var deviceStatus: String? = ""
    /**
     * Plant rows from the last successful master list response, shown through InverterAdapterList
     * in recycleviewPlant.
     */
    var inverters: List<InverterList>? = null
    var inverterLogger: List<InverterLoggerList>? = null
    private var offset =0
    private var totalPlant: String? = ""
    /**
     * Dispatches on the clicked view's id; each branch toggles view visibility and tab
     * highlighting, and the search branches also start a new load.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Runs a search on page 1 with the typed text and switches the device area to the
            // inverter sub-list; an empty field gets an error hint on the EditText.
            R.id.search_device ->{
                recycleviewDeviceInverter.visibility = View.VISIBLE
                recycleviewDevicePlant.visibility = View.GONE
                if (search_inverter.length() == 0) {
                    search_inverter.error = "Search element is required"
                }
                val user_token: String = CustomPreference.readString(activity, "Access_token", "")
                getSuperUserInverterDetails(user_token, "Admin",
                    1, search_inverter.text.toString(), deviceStatus)
            }
            // Swaps the heading row for the search row; nothing is requested until search_device
            // or remove is tapped.
            R.id.search ->{
                llHeading.visibility = View.GONE
                search_layout.visibility = View.VISIBLE
            }
            // Clears the search: reloads page 1 with an empty search string, shows the logger
            // sub-list (recycleviewDevicePlant holds the logger adapter), and restores the heading
            // row.
            R.id.remove ->{
                recycleviewDeviceInverter.visibility = View.GONE
                recycleviewDevicePlant.visibility = View.VISIBLE
                val user_token: String = CustomPreference.readString(activity, "Access_token", "")
                getSuperUserInverterDetails(user_token, "Admin",
                    1, "", deviceStatus)
                llHeading.visibility = View.VISIBLE
                search_layout.visibility = View.GONE
                search_inverter.setText("")
            }
            // Plant tab: shows only the plant list container and hides both device sub-lists, then
            // bolds plantList and dims deviceList.
            R.id.plantList -> {
                llRecyclerviewPlant.visibility = View.VISIBLE
                llRecyclerviewDevice.visibility = View.GONE
                llSubDeviceList.visibility = View.GONE
                plantList.setTextColor(resources.getColor(R.color.white))
                plantList.setTypeface(null, Typeface.BOLD);
                deviceList.setTextColor(resources.getColor(R.color.colordullwhite))
                deviceList.setTypeface(null, Typeface.NORMAL)
            }
            // Device tab: opens the device container with the inverter sub-list selected, so both
            // the tab and the tvInverter/tvPlant sub-tab highlighting are reset to match.
            R.id.deviceList -> {
                llRecyclerviewPlant.visibility = View.GONE
                llRecyclerviewDevice.visibility = View.VISIBLE
            llSubDeviceList.visibility = View.VISIBLE
            recycleviewDeviceInverter.visibility=View.VISIBLE
            recycleviewDevicePlant.visibility=View.GONE
                plantList.setTextColor(resources.getColor(R.color.colordullwhite))
                plantList.setTypeface(null, Typeface.NORMAL)
                deviceList.setTextColor(resources.getColor(R.color.white))
                deviceList.setTypeface(null, Typeface.BOLD)
                tvInverter.setTextColor(resources.getColor(R.color.white))
                tvInverter.setTypeface(null,Typeface.BOLD)
                tvPlant.setTextColor(resources.getColor(R.color.colordullwhite))
                tvPlant.setTypeface(null,Typeface.NORMAL)
            }
            R.id.progress ->{
                val user_token: String = CustomPreference.readString(activity, "Access_token", "")
                getSuperUserInverterDetails(user_token, "Admin",
                    2, search_inverter.text.toString(), deviceStatus)
            }

            // Inverter sub-tab: the paired visibility lines set the same two values twice, so the
            // net result is inverter list visible, logger list gone.
            R.id.tvInverter -> {
                recycleviewDevicePlant.visibility=View.GONE
                recycleviewDeviceInverter.visibility=View.VISIBLE
                recycleviewDeviceInverter.visibility=View.VISIBLE
                recycleviewDevicePlant.visibility=View.GONE
                tvInverter.setTextColor(resources.getColor(R.color.white))
                tvInverter.setTypeface(null,Typeface.BOLD)
                tvPlant.setTextColor(resources.getColor(R.color.colordullwhite))
                tvPlant.setTypeface(null,Typeface.NORMAL)
            }
            // Logger sub-tab, the mirror of tvInverter: logger list visible, inverter list gone,
            // and tvPlant highlighted.
            R.id.tvPlant -> {
                recycleviewDevicePlant.visibility=View.VISIBLE
                recycleviewDeviceInverter.visibility=View.GONE
                recycleviewDeviceInverter.visibility=View.GONE
                recycleviewDevicePlant.visibility=View.VISIBLE
                tvPlant.setTextColor(resources.getColor(R.color.white))
                tvPlant.setTypeface(null,Typeface.BOLD)
                tvInverter.setTextColor(resources.getColor(R.color.colordullwhite))
                tvInverter.setTypeface(null,Typeface.NORMAL)
            }
        }
    }

    /**
     * Requests the plant list for the given page, search text and filter, sending the literal
     * "admin" as the user type; a non-cancelable progress dialog blocks the screen until either
     * callback dismisses it.
     */
    private fun getMasterDeviceList(accessToken: String, user_type: String, pageno: Int, search: String, filter: String?) {
        val progressDialog = ProgressDialog(activity)
        progressDialog.setMessage("Please Wait..")
        progressDialog.show()
        progressDialog.setCancelable(false)
        val masterDeviceList =
            APIExecutor.getApiService().getMasterDeviceList(accessToken, "admin", pageno, search, filter)
        // Logs the full request URL, including the query built from the page, search and filter
        // arguments.
        println("APILogin url ---" + masterDeviceList.request().url)
        masterDeviceList.enqueue(object : Callback<GetMasterDeviceListResponse> {
            // A network or conversion failure shows an alert; the list keeps whatever adapter it
            // had.
            override fun onFailure(call: Call<GetMasterDeviceListResponse>, t: Throwable) {
                progressDialog.dismiss()
                Log.e("error msg", t.message.toString())
                Utils.showDefaultAlert(activity, "Server not responding")
            }

            override fun onResponse(
                call: Call<GetMasterDeviceListResponse>,
                response: Response<GetMasterDeviceListResponse>
            ) {
                progressDialog.dismiss()

                // Retrofit leaves body() null for non-2xx responses, so an HTTP error, like a
                // status other than true, leaves the plant list unchanged and shows no message.
                if (response.body() != null) {
                    val data = response.body()!!
                    if (data.status == true) {
                        inverters = data.data.inverters
                        val inverterAdapterList = InverterAdapterList(
                            activity,
                            inverters, this@Admin_Monitor_Fragment_New
                        )
                        recycleviewPlant.adapter = inverterAdapterList
                        // A new touch helper is attached alongside earlier ones, and
                        // setTouchClickListeners configures its swipe-to-delete row layout.
                        recyclerTouchListener = RecyclerTouchListener(activity, recycleviewPlant)
                        setTouchClickListeners(recyclerTouchListener!!)
                        recycleviewPlant.addOnItemTouchListener(recyclerTouchListener!!)
                    }
                }
            }
        })
    }

    // Loads the inverter and logger lists, then always requests the master device list as well.
    private fun getSuperUserInverterDetails(accessToken: String, user_type: String, pageno: Int, search: String, filter: String?) {
        // This dialog is dismissed in both callbacks before getMasterDeviceList runs, and
        // getMasterDeviceList then shows its own dialog, so only one is on screen at a time.
        val progressDialog = ProgressDialog(activity)
        progressDialog.setMessage("Please Wait..")
        progressDialog.show()
        progressDialog.setCancelable(false)
        val superUserInverterDetails =
            APIExecutor.getApiService()
                .getSuperUserInverterDetails(accessToken, "admin", pageno, search, filter)
        println("APILogin url ---" + superUserInverterDetails.request().url)
        superUserInverterDetails.enqueue(object : Callback<SuperUserInverterResponse> {
            override fun onFailure(call: Call<SuperUserInverterResponse>, t: Throwable) {
                progressDialog.dismiss()
                // A failed device request still goes on to load the plant list, with the same
                // page, search and filter.
                val user_token: String = CustomPreference.readString(activity,
                    "Access_token", "")
                getMasterDeviceList(user_token, "Admin",
                    pageno, search, filter)
                Log.e("error msg", t.message.toString())
                Utils.showDefaultAlert(activity, "Server not responding")
            }

            override fun onResponse(
                call: Call<SuperUserInverterResponse>,
                response: Response<SuperUserInverterResponse>
            ) {
                progressDialog.dismiss()

                if (response.body() != null) {
                    val data = response.body()
                    if (data!!.status == true) {
                        // Both lists come from the same response; each is rendered only if
                        // non-null, so a response carrying only loggers updates the logger list
                        // and keeps the old inverter adapter.
                        deviceInverterLists = data.data.inverters
                        loggers = data.data.loggers
                        if (deviceInverterLists != null) {
                            val inverterAdapterList =
                                InverterActivityAdapterList(activity, deviceInverterLists, this@Admin_Monitor_Fragment_New,this@Admin_Monitor_Fragment_New)
                            recycleviewDeviceInverter.adapter = inverterAdapterList
                            inverterAdapterList.notifyDataSetChanged()
                        }
                        if(loggers!=null) {
                            val loggerAdapterList =
                                LoggerActivityAdapterList(
                                    activity!!,
                                    loggers,
                                    this@Admin_Monitor_Fragment_New
                                )
                            recycleviewDevicePlant.adapter = loggerAdapterList
                            loggerAdapterList.notifyDataSetChanged()
                        }
                    }
                }
                // Runs after the body and status checks whatever their outcome, so a successful
                // device response is always followed by the plant list request.
                val user_token: String = CustomPreference.readString(activity, "Access_token", "")
                getMasterDeviceList(user_token,"Admin", pageno, search, filter)
            }
        })
    }

    /**
     * Configures a RecyclerTouchListener for plant rows: row and independent-view clicks do
     * nothing, swiping llViewInfor reveals lytDelete behind it, and tapping imgDelete only shows a
     * confirmation toast within this method.
     */
    private fun setTouchClickListeners(recyclerTouchListener: RecyclerTouchListener) {
        recyclerTouchListener.setClickable(object : RecyclerTouchListener.OnRowClickListener {
            override fun onRowClicked(position: Int) {}
            override fun onIndependentViewClicked(independentViewID: Int, position: Int) {
            }
        }).setSwipeOptionViews(R.id.imgDelete)
            .setSwipeable(
                R.id.llViewInfor, R.id.lytDelete
            ) { viewID, position ->
                if (viewID == R.id.imgDelete) {
                    Toast.makeText(activity, "Plant Removed Successfully.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
    }

    /**
     * Inflates monitor_activity and binds the views before anything else touches them;
     * requireArguments throws IllegalStateException if the fragment was created without an
     * arguments bundle.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View = inflater.inflate(R.layout.monitor_activity, container, false)
        ButterKnife.bind(this,view)
        deviceStatus = requireArguments().getString("STATUS")
        totalPlant = requireArguments().getString("TOTALPLANT")
        pageno = requireArguments().getString("pageno")
        perpage = requireArguments().getString("perpage")
        // The status is lowercased with the device's default locale before being used as the
        // request filter, e.g. "Online" becomes "online".
        deviceStatus = deviceStatus?.lowercase(Locale.getDefault())
        return view
    }

    override fun OnMasterIndex(index: Int) {

        Log.e("error msg", "\$index")

    }

    /**
     * Saves the row's user id, product id, product number and inverter serial number under fixed
     * preference keys before starting MainActivity, and passes product type, brand, category and
     * product number as intent extras.
     */
    override fun onMasterPair(inverterList: InverterList) {
        val prod_user_id = inverterList.prodUserId
        val device_id = inverterList.productId
        CustomPreference.writeString(activity, "prod_user_id", prod_user_id)
        CustomPreference.writeString(activity, "device_id", device_id)
        CustomPreference.writeString(activity,"prod_no",inverterList.productNo)
        CustomPreference.writeString(activity, "INVERTER_SERIAL_NO", inverterList.invSerialNumber)

        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("producttype", inverterList.productType)
        intent.putExtra("brand", inverterList.brand)
        intent.putExtra("category", inverterList.productCategory)
        intent.putExtra("productNumber",inverterList.productNo)
        startActivity(intent)
    }

    override fun onMasterPairInverter(deviceInverterList: DeviceInverterList) {

    }

    override fun onMasterPairLogger(loggerList: LoggerList) {

    }

    /**
     * Runs after onCreateView has bound the views; each RecyclerView gets its own
     * LinearLayoutManager because a layout manager attached to one RecyclerView cannot be attached
     * to another.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager!!.orientation = RecyclerView.VERTICAL
        recycleviewPlant.layoutManager = mLayoutManager

        mLayoutManagerInverter = LinearLayoutManager(activity)
        mLayoutManagerInverter!!.orientation = RecyclerView.VERTICAL
        recycleviewDeviceInverter.layoutManager = mLayoutManagerInverter
        mLayoutManagerPlant = LinearLayoutManager(activity)
        mLayoutManagerPlant!!.orientation = RecyclerView.VERTICAL
        recycleviewDevicePlant.layoutManager = mLayoutManagerPlant

        // Installs an empty plant adapter and the first touch helper so swipe handling is in place
        // before any data arrives.
        val plantAdapter = InverterAdapterList(activity, inverterSearch,this@Admin_Monitor_Fragment_New)
        recycleviewPlant.adapter = plantAdapter
        recyclerTouchListener = RecyclerTouchListener(activity, recycleviewPlant)
        setTouchClickListeners(recyclerTouchListener!!)
        recycleviewPlant.addOnItemTouchListener(recyclerTouchListener!!)
        recycleviewPlant.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.canScrollVertically(1) || dy <= 0) {
                    recyclerView.canScrollVertically(-1)
                }
            }
        })

        // Initial state: plant tab shown, device container and both device sub-lists hidden,
        // deviceList dimmed.
        llRecyclerviewPlant.visibility=View.VISIBLE
        llRecyclerviewDevice.visibility=View.GONE
        llSubDeviceList.visibility=View.GONE
        recycleviewDeviceInverter.visibility=View.GONE
        recycleviewDevicePlant.visibility=View.GONE
        deviceList.setTextColor(resources.getColor(R.color.colordullwhite))
        deviceList.setTypeface(null, Typeface.NORMAL)
        // Registers this fragment as the listener for the tab, sub-tab and search controls that
        // onClick handles.
        plantList.setOnClickListener(this)
        tvPlant.setOnClickListener (this)
        tvInverter.setOnClickListener (this)
        deviceList.setOnClickListener (this)
        search.setOnClickListener (this)
        search_device.setOnClickListener (this)
        remove.setOnClickListener (this)
        // Reads the access token saved under "Access_token" (empty string default) and loads page
        // 1 with no search text and the argument's status filter, which also triggers the plant
        // list load.
        val user_token: String = CustomPreference.readString(activity, "Access_token", "")
        getSuperUserInverterDetails(user_token, "Admin",
            1, "", deviceStatus)
    }

}
