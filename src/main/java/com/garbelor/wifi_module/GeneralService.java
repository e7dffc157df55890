/*
 * Static helpers that read the phone's Wi-Fi, location and mobile-data state, plus a one-shot
 * hotspot search. isHotspotAvailable keeps its scan receiver in a static field that all callers
 * share. Each call first drops any receiver left from an earlier call. The receiver unregisters
 * itself before it reports. unregisterReceiver lets a screen cancel a pending search.
 */
package com.garbelor.wifi_module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Wi-Fi, GPS and mobile-data checks for the Wi-Fi module screens, and the scan that looks for the
 * device hotspot.
 */
public class GeneralService {

    // The scan receiver registered by isHotspotAvailable, until unregisterReceiver removes it.
    private static BroadcastReceiver wifiScanReceiver;

    /**
     * Returns the SSID of the Wi-Fi network the phone is connected to, without the surrounding
     * quotes. Needs the location permission, or Android answers "<unknown ssid>".
     */
    public static String getConnectedWifi(WifiManager wifiManager) {
        // The pattern strips one leading and one trailing quote, so "\"Pack_01\"" becomes Pack_01;
        // a name without quotes passes unchanged.
        return wifiManager.getConnectionInfo().getSSID().replaceAll("^\"|\"$", "");
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo counts as not connected.
        return wifiInfo != null && wifiInfo.isConnected();
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network-based location alone still gives false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Returns true when the mobile data setting is off.
     */
    public static boolean isMobileDataOff(Context context) {
        // TelephonyManager.isDataEnabled exists only from API 26, which is Build.VERSION_CODES.O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return !telephonyManager.isDataEnabled();
        }
        // Before Android 8 the setting is only readable from the global "mobile_data" value.
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 1) == 0;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Any active network type counts, Wi-Fi or mobile.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Starts a Wi-Fi scan and tells the handler whether a network whose SSID contains hotspotId was
     * found, with that SSID. When the scan cannot start, the results of the last scan are used.
     */
    public static void isHotspotAvailable(Context context, final String hotspotId, final WIFIHandler handler) {
        // The receiver is registered on the application context, so it is not tied to the calling
        // activity; it must be unregistered through that same context.
        final Context appContext = context.getApplicationContext();
        final WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        // A search still pending from an earlier call is dropped here, and its handler is never
        // called.
        unregisterReceiver(appContext);
        wifiScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Unregistering before reporting stops later scan broadcasts from reaching this
                // handler again. It also lets handleResult start a new search itself.
                unregisterReceiver(appContext);
                reportHotspot(wifiManager, hotspotId, handler);
            }
        };
        appContext.registerReceiver(wifiScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // startScan returns false when Android refuses the scan, for example when scans are
        // throttled. The handler is then called with the cached results before isHotspotAvailable
        // returns.
        if (!wifiManager.startScan()) {
            unregisterReceiver(appContext);
            reportHotspot(wifiManager, hotspotId, handler);
        }
    }

    private static void reportHotspot(WifiManager wifiManager, String hotspotId, WIFIHandler handler) {
        for (ScanResult result : wifiManager.getScanResults()) {
            // The match is a case-sensitive substring test, and the first match in scan order
            // wins; for example hotspotId "Pack" matches "Pack_01".
            if (result.SSID.contains(hotspotId)) {
                handler.handleResult(true, result.SSID);
                return;
            }
        }
        handler.handleResult(false, "");
    }

    public static void showSnackBar(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Unregisters the scan receiver of isHotspotAvailable, if it is still registered. Takes the
     * application context, where isHotspotAvailable registers it.
     */
    public static void unregisterReceiver(Context context) {
        if (wifiScanReceiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException. The
            // null check and the reset make a repeated call do nothing.
            context.unregisterReceiver(wifiScanReceiver);
            wifiScanReceiver = null;
        }
    }
}
