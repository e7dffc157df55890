// Stand-in for WifiUtils 1.6.x's ConnectionSuccessListener (not served by any registry): the
// result of joining a network.
package com.thanosfisherman.wifiutils.wifiConnect;

public interface ConnectionSuccessListener {

    void success();

    void failed(ConnectionErrorCode errorCode);
}
