package com.garbelor.wifi_module;

import android.content.Context;
import android.util.Log;

import com.garbelor.utils.Communicator;

import java.net.InetSocketAddress;

import org.json.JSONException;
import org.json.JSONObject;

import w8.d_2;
import w8.e_2;
import w8.f_2;
import w8.h_2;
import w8.n_2;

import x8.a_2;
import x8.b_2;
import x8.c_2;

public class Client {
    private String host;
    private int port;
    private String ssid;
    private String password;
    private Context context;
    private final Communicator communicator;

    public Client(String host, int port, String ssid, String password, Context context) {
        this.host = host;
        this.port = port;
        this.ssid = ssid;
        this.password = password;
        this.context = context;
        communicator = (Communicator) context;
        setup(ssid,password,"1");
    }

    private void setup(final String ssid, final String password, final String flag) {

        d_2.k().g(new InetSocketAddress(host, port), new b_2() {
            @Override
            public void onConnectCompleted(Exception ex, final e_2 socket) {
                Log.e("connected", "succes");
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


    private void handleConnectCompleted(Exception ex, e_2 socket, String  ssid ) {

        JSONObject params = new JSONObject();

        try {
            params.put("TB",ssid.length()<= 9 ? "0"+ssid.length() : String.valueOf(ssid.length()));
            params.put("SSID",ssid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("params",params.toString());


        try {
            n_2.c(socket, (params.toString()).getBytes(), new a_2() {
                @Override
                public void onCompleted(Exception ex) {
                    System.out.println("[Client] Successfully wrote message");
                }
            });
        } catch (NullPointerException e) {
            communicator.respond("Fail");
        }

        socket.e(new c_2() {
            @Override
            public void onDataAvailable(h_2 emitter, f_2 bb) {
                System.out.println("[Client] Received Message " + new String(bb.g()));
                dispatchSetupForPassword(Client.this,Client.this.ssid,password,"1");
            }
        });

        socket.d(new a_2() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully closed connection");
            }
        });

        socket.c(new a_2() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully end connection");
            }
        });

    }
    //sending password
    private void handleResultForPwd(Exception ex, final e_2 socket, final String pwd) {

        JSONObject params = new JSONObject();

        try {
            params.put("TB",pwd.length()<= 9 ? "0"+pwd.length() : String.valueOf(pwd.length()));
            params.put("PASS",pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("params","TB=" + params.optString("TB"));


        try {
            n_2.c(socket, (params.toString()).getBytes(), new a_2() {
                @Override
                public void onCompleted(Exception ex) {
                    System.out.println("[Client] Successfully wrote message");
                }
            });
        } catch (NullPointerException e) {
            communicator.respond("Fail");
        }

        socket.e(new c_2() {
            @Override
            public void onDataAvailable(h_2 emitter, f_2 bb) {
                System.out.println("[Client] Received Message " + new String(bb.g()));
                dispatchSetupForConnect(Client.this,ssid,password,"1");

            }
        });

        socket.d(new a_2() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully closed connection");
            }
        });

        socket.c(new a_2() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully end connection");
            }
        });

    }

    private void setupforPwd(final String ssid, final String pwd, final String flag) {

        d_2.k().g(new InetSocketAddress(host, port), new b_2() {
            @Override
            public void onConnectCompleted(Exception ex, final e_2 socket) {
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


    private void handleResultForCOnnection(Exception ex, final e_2 socket, final String isConnect) {

        JSONObject jobj = new JSONObject();

        try {
            jobj.put("TB","01");
            jobj.put("STMD",isConnect);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Log.e("params",jobj.toString());



        try {
            n_2.c(socket, (jobj.toString()).getBytes(), new a_2() {
                @Override
                public void onCompleted(Exception ex) {
                    System.out.println("[Client] Successfully wrote message");
                }
            });
        } catch (NullPointerException e) {
            communicator.respond("Fail");
        }

        socket.e (new c_2() {
            @Override
            public void onDataAvailable(h_2 emitter, f_2 bb) {
                System.out.println("[Client] Received Message " + new String(bb.g()));

            }
        });



        socket.d(new a_2() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Client] Successfully closed connection");
            }
        });

        socket.c(new a_2() {
            @Override
            public void onCompleted(Exception ex) {
                communicator.respond("success");
                System.out.println("[Client] Successfully end connection");
            }
        });
    }

    private void setupforConnect(final String ssid, final String password, final String isConnect) {

        d_2.k().g(new InetSocketAddress(host, port), new b_2() {
            @Override
            public void onConnectCompleted(Exception ex, final e_2 socket) {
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

    static void dispatchSetupForPassword(Client client, String ssid, String password, String flag) {
        client.setupforPwd(ssid,password,flag);
    }

    static void dispatchSetupForConnect(Client client, String ssid, String password, String isConnect) {
        client.setupforConnect(ssid,password,isConnect);

    }

    static void dispatchConnectCompleted(Client client, Exception ex, e_2 socket, String  ssid) {
        client.handleConnectCompleted(ex,socket,ssid);
    }
    //sending server connected or not
    static void dispatchResultForConnection(Client client, Exception ex, e_2 socket,String isConnect) {
        client.handleResultForCOnnection(ex,socket,isConnect);
    }
    static void dispatchResultForPassword(Client client, Exception ex, e_2 socket,String pwd) {
        client.handleResultForPwd(ex,socket,pwd);
    }
    static Communicator getCommunicator(Client client) {
        return client.communicator;
    }

    static String getSsid(Client client) {
        return client.ssid;
    }

    static String getPassword(Client client) {
        return client.password;
    }

}
