package com.garbelor.wifi_module;

import android.content.Context;
import android.util.Log;

import com.garbelor.utils.Communicator;

import java.net.InetSocketAddress;

import org.json.JSONException;
import org.json.JSONObject;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.ConnectCallback;
import com.koushikdutta.async.callback.DataCallback;

/* Steps:
1. Setup the Socket Connection with the Server.
2. Method 'handleResultForCOnnection' is  the main callback of the Connection
which sends the WiFi credentials and receives the messages coming from the server.
  */

public class STP_Client {

    private String host;
    private int port;
    private String ssid;
    private String password;
    private Context context;
    private final Communicator communicator;

    /**
     * @param port     Port Number.
     * @param host     IP of the Host you want to connect.
     * @param ssid     SSID of the WiFi.
     * @param password Password of the WiFi.
     * @param context  Context, which must implement Communicator.
     */

    public STP_Client(String host, int port, String ssid, String password, Context context) {

        this.host = host;
        this.port = port;
        this.ssid = ssid;
        this.password = password;
        this.context = context;
        // Throws ClassCastException here if the context does not implement Communicator.
        communicator = (Communicator) context;

        // The connection attempt starts as soon as the object is built.
        setup(ssid, password, "1");
    }

    /**
     * Sends the SSID and password as JSON with their lengths in TB1 and TB2, then registers the
     * socket callbacks.
     */
    private void handleResultForCOnnection(Exception ex, final AsyncSocket webSocket, String wifiSSID, String pwd) {
        JSONObject params_json = new JSONObject();
        try {
            // Pads the length to at least two digits, so 7 becomes "07" and 12 stays "12"; 100 or
            // more gives three digits.
            params_json.put("TB1", wifiSSID.length() <= 9 ? ("0" + wifiSSID.length()) : String.valueOf(wifiSSID.length()));
            params_json.put("SSID", wifiSSID);
            params_json.put("TB2", pwd.length() <= 9 ? ("0" + pwd.length()) : String.valueOf(pwd.length()));
            params_json.put("PASS", pwd);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            Util.writeAll(webSocket, params_json.toString().getBytes(), new CompletedCallback() {
                @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully wrote message");
            }
        });
        } catch (NullPointerException e) {
            communicator.respond("Fail");
        }
        webSocket.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter emitter, ByteBufferList byteBufferList) {
                System.out.println("[Client] Received Message " + new String(byteBufferList.getAllByteArray()));
            }
        });

        webSocket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully closed connection");
            }
        });

        // An ex here (a reset, a failed write) means the credentials did not reach the module.
        webSocket.setEndCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                communicator.respond(ex == null ? "success" : "Fail");
                System.out.println("[Client] Successfully end connection");
            }
        });

    }

    private void setup(final String wifiSSID, final String pwd, String mode) {
        // Connect to the Socket Server

        AsyncServer.getDefault().connectSocket(new InetSocketAddress(host, port), new ConnectCallback() {
            @Override
            public void onConnectCompleted(Exception ex, AsyncSocket websocket) {

                Log.e("connected", "succes");
                // ex is not checked; a null websocket or a NullPointerException while handling
                // both reach the "Fail" report below.
                if (websocket != null) {
                    try {
                        handleResultForCOnnection(ex, websocket, wifiSSID, pwd);
                        // Returning here keeps a successful handoff from also reporting "Fail".
                        return;
                    } catch (NullPointerException e) {
                        // falls through and reports the failure
                    }
                }

                communicator.respond("Fail");
            }
        });
    }
}
