// Stand-in for WifiUtils 1.6.x's WifiConnectorBuilder (not served by any registry): the steps of
// withContext(ctx).connectWith(ssid, password).setTimeout(ms).onConnectionResult(l).start().
package com.thanosfisherman.wifiutils;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

public interface WifiConnectorBuilder {

    void start();

    interface WifiUtilsBuilder {
        WifiSuccessListener connectWith(String ssid, String password);
    }

    interface WifiSuccessListener {
        WifiSuccessListener setTimeout(long timeOutMillis);

        WifiConnectorBuilder onConnectionResult(ConnectionSuccessListener listener);
    }
}
