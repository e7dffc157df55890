// Stand-in for WifiUtils 1.6.x (not served by any registry): joins a WPA network through
// Android's WifiManager and reports the result on the main thread.
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

import java.util.List;

@SuppressWarnings("deprecation")
public final class WifiUtils implements WifiConnectorBuilder,
        WifiConnectorBuilder.WifiUtilsBuilder, WifiConnectorBuilder.WifiSuccessListener {

    private final Context context;
    private String ssid;
    private String password;
    private long timeoutMillis;
    private ConnectionSuccessListener listener;

    private WifiUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static WifiConnectorBuilder.WifiUtilsBuilder withContext(Context context) {
        return new WifiUtils(context);
    }

    @Override
    public WifiConnectorBuilder.WifiSuccessListener connectWith(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        return this;
    }

    @Override
    public WifiConnectorBuilder.WifiSuccessListener setTimeout(long timeOutMillis) {
        // Stored but never read: start() neither waits nor times out, where the library fails with
        // TIMEOUT_OCCURRED.
        this.timeoutMillis = timeOutMillis;
        return this;
    }

    @Override
    public WifiConnectorBuilder onConnectionResult(ConnectionSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void start() {
        // Runs on the calling thread and reports success once the network is enabled, without the
        // library's wait for the link.
        ConnectionErrorCode error = connect();
        if (listener == null) {
            return;
        }
        ConnectionSuccessListener result = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                result.success();
            } else {
                result.failed(error);
            }
        });
    }

    /** Returns null when the network was added and enabled, else the reason it was not. */
    private ConnectionErrorCode connect() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return ConnectionErrorCode.COULD_NOT_ENABLE_WIFI;
        }
        if (!wifiManager.isWifiEnabled()
                && (!wifiManager.setWifiEnabled(true) || !wifiManager.isWifiEnabled())) {
            return ConnectionErrorCode.COULD_NOT_ENABLE_WIFI;
        }
        // Uses the last scan's results and starts no new scan, unlike the library.
        if (!isInScanResults(wifiManager.getScanResults())) {
            return ConnectionErrorCode.DID_NOT_FIND_NETWORK_BY_SCANNING;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + password + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        int netId = wifiManager.addNetwork(config);
        if (netId == -1 || !wifiManager.enableNetwork(netId, true)) {
            return ConnectionErrorCode.COULD_NOT_CONNECT;
        }
        wifiManager.reconnect();
        return null;
    }

    private boolean isInScanResults(List<ScanResult> results) {
        if (results == null) {
            return false;
        }
        for (ScanResult result : results) {
            if (ssid != null && ssid.equals(result.SSID)) {
                return true;
            }
        }
        return false;
    }
}
