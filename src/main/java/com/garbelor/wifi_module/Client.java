/*
 * Sends a Wi-Fi name and password to a device over TCP in three steps, each on a new socket to the
 * same host and port. Progress goes to the Communicator, which is the given Context itself. The
 * constructor starts step one, which writes the SSID as JSON. The device's first reply opens step
 * two, which writes the password, and its reply opens step three, which writes a status flag. Each
 * step responds with the value it sent, or Fail on a null socket or a NullPointerException. Step
 * three also reports success or Fail when the device ends the connection.
 */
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

public class Client {
    private String host;
    private int port;
    private String ssid;
    private String password;
    private Context context;
    /**
     * Because this is the context cast to Communicator, a context that does not implement
     * Communicator makes the constructor throw ClassCastException.
     */
    private final Communicator communicator;

    public Client(String host, int port, String ssid, String password, Context context) {
        this.host = host;
        this.port = port;
        this.ssid = ssid;
        this.password = password;
        this.context = context;
        communicator = (Communicator) context;
        // Connecting starts as soon as the object is built, so the Communicator must be ready to
        // receive responses at that point.
        setup(ssid,password,"1");
    }

    private void setup(final String ssid, final String password, final String flag) {

        // The connection result arrives asynchronously. ex is never inspected; only whether a
        // socket came back matters.
        AsyncServer.getDefault().connectSocket(new InetSocketAddress(host, port), new ConnectCallback() {
            @Override
            public void onConnectCompleted(Exception ex, final AsyncSocket socket) {
                Log.e("connected", "succes");
                // A null socket, or a NullPointerException while wiring it up, skips the return
                // and falls through to Fail. Otherwise the SSID itself is reported as this step's
                // result.
                if (socket != null) {
                    try {
                        handleConnectCompleted(ex, socket, ssid);
                        communicator.respond(ssid);
                        return;
                    } catch (NullPointerException e) {
                    }
                }
                communicator.respond("Fail");

            }
        });
    }


    private void handleConnectCompleted(Exception ex, AsyncSocket socket, String  ssid ) {

        JSONObject params = new JSONObject();

        try {
            // TB is the SSID length padded to at least two digits, so a 7-character name gives 07
            // and a 12-character name gives 12.
            params.put("TB",ssid.length()<= 9 ? "0"+ssid.length() : String.valueOf(ssid.length()));
            params.put("SSID",ssid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("params",params.toString());


        try {
            // The write completes asynchronously, and its callback only logs, ignoring any error
            // it receives.
            Util.writeAll(socket, (params.toString()).getBytes(), new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    System.out.println("[Client] Successfully wrote message");
                }
            });
        } catch (NullPointerException e) {
            communicator.respond("Fail");
        }

        // Any data from the device, whatever it contains, starts step two; the reply is only
        // logged. Step two gets the ssid and password fields set in the constructor, not the
        // parameter.
        socket.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                System.out.println("[Client] Received Message " + new String(bb.getAllByteArray()));
                setupforPwd(Client.this.ssid,password,"1");
            }
        });

        socket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully closed connection");
            }
        });

        socket.setEndCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully end connection");
            }
        });

    }
    //sending password
    private void handleResultForPwd(Exception ex, final AsyncSocket socket, final String pwd) {

        // Step two builds the same shape as step one, with PASS holding the password and TB its
        // padded length. Only TB is logged, so this log line never prints the password.
        JSONObject params = new JSONObject();

        try {
            params.put("TB",pwd.length()<= 9 ? "0"+pwd.length() : String.valueOf(pwd.length()));
            params.put("PASS",pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("params","TB=" + params.optString("TB"));


        try {
            Util.writeAll(socket, (params.toString()).getBytes(), new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    System.out.println("[Client] Successfully wrote message");
                }
            });
        } catch (NullPointerException e) {
            communicator.respond("Fail");
        }

        socket.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                System.out.println("[Client] Received Message " + new String(bb.getAllByteArray()));
                // The device's reply to the password starts step three, using the stored
                // credentials and flag 1.
                setupforConnect(ssid,password,"1");

            }
        });

        socket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully closed connection");
            }
        });

        socket.setEndCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully end connection");
            }
        });

    }

    /**
     * This connect callback has no null check. A null socket therefore surfaces as a
     * NullPointerException from handleResultForPwd, which the catch turns into Fail. On success
     * the password is passed to respond.
     */
    private void setupforPwd(final String ssid, final String pwd, final String flag) {

        AsyncServer.getDefault().connectSocket(new InetSocketAddress(host, port), new ConnectCallback() {
            @Override
            public void onConnectCompleted(Exception ex, final AsyncSocket socket) {
                Log.e("connected", "succes");

                try {
                    handleResultForPwd(ex, socket, pwd);
                    communicator.respond(pwd);
                } catch (NullPointerException e) {
                    communicator.respond("Fail");
                }
            }
        });
    }


    //sending server connected or not


    private void handleResultForCOnnection(Exception ex, final AsyncSocket socket, final String isConnect) {

        // Step three sends TB fixed at 01 with STMD set to isConnect. Its only caller passes 1, a
        // single character, which matches that fixed length.
        JSONObject jobj = new JSONObject();

        try {
            jobj.put("TB","01");
            jobj.put("STMD",isConnect);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Log.e("params",jobj.toString());



        try {
            Util.writeAll(socket, (jobj.toString()).getBytes(), new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    System.out.println("[Client] Successfully wrote message");
                }
            });
        } catch (NullPointerException e) {
            communicator.respond("Fail");
        }

        socket.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                System.out.println("[Client] Received Message " + new String(bb.getAllByteArray()));

            }
        });



        socket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully closed connection");
            }
        });

        socket.setEndCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                // Only this step reports the end of the whole exchange: an end with no exception
                // gives success, and any exception gives Fail.
                communicator.respond(ex == null ? "success" : "Fail");
                System.out.println("[Client] Successfully end connection");
            }
        });
    }

    /**
     * Opens the third connection. Respond first receives the flag that was sent, and later success
     * or Fail from the end callback.
     */
    private void setupforConnect(final String ssid, final String password, final String isConnect) {

        AsyncServer.getDefault().connectSocket(new InetSocketAddress(host, port), new ConnectCallback() {
            @Override
            public void onConnectCompleted(Exception ex, final AsyncSocket socket) {
                Log.e("connected", "succes");

                try {
                    handleResultForCOnnection(ex,socket,isConnect);
                    communicator.respond(isConnect);
                } catch (NullPointerException e) {
                    communicator.respond("Fail");
                }
            }
        });
    }

}
