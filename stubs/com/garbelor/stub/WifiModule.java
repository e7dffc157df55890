package com.garbelor.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Wi-Fi module of a device (the smart inverter's, or the solar logger's), which is
 * not here: the TCP server the app reaches after joining the module's hotspot. It speaks the JSON
 * exchange of wifi_module.STP_Client / ClientUpdated (one message {"TB1","SSID","TB2","PASS"}, then
 * the module ends the connection) and of wifi_module.Client (three connections: {"TB","SSID"} and
 * {"TB","PASS"}, each answered, then {"TB","STMD"}, ended by the module). It keeps what it was sent:
 * the home network's SSID and password it would join.
 * {@link #inverter()} and {@link #solar()} start one module each on 127.0.0.1 and point the
 * settings garbelor.wifi.inverter.* / garbelor.wifi.solar.* (host, port) at it.
 */
public class WifiModule {

    private static WifiModule inverter;
    private static WifiModule solar;

    private final ServerSocket server;
    /** Every message, in the order it arrived. */
    public final List<JsonObject> received = Collections.synchronizedList(new ArrayList<>());
    /** The home network the module was given, null until one arrives. */
    public volatile String ssid;
    public volatile String password;

    public WifiModule() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::serve, "wifi-module-" + server.getLocalPort());
        accept.setDaemon(true);
        accept.start();
    }

    /** The inverter's module, pointed at by garbelor.wifi.inverter.host / .port. */
    public static synchronized WifiModule inverter() throws IOException {
        if (inverter == null) {
            inverter = new WifiModule().pointAppHere("garbelor.wifi.inverter");
        }
        return inverter;
    }

    /** The solar logger's module, pointed at by garbelor.wifi.solar.host / .port. */
    public static synchronized WifiModule solar() throws IOException {
        if (solar == null) {
            solar = new WifiModule().pointAppHere("garbelor.wifi.solar");
        }
        return solar;
    }

    public WifiModule pointAppHere(String setting) {
        System.setProperty(setting + ".host", "127.0.0.1");
        System.setProperty(setting + ".port", String.valueOf(server.getLocalPort()));
        return this;
    }

    private void serve() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> talk(socket), "wifi-module-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads one JSON message, keeps it, answers the SSID and PASS steps, then ends the connection. */
    private void talk(Socket socket) {
        try (Socket s = socket) {
            JsonObject message = read(s.getInputStream());
            if (message == null) {
                return;
            }
            received.add(message);
            if (message.has("SSID")) {
                ssid = message.get("SSID").getAsString();
            }
            if (message.has("PASS")) {
                password = message.get("PASS").getAsString();
            }
            if (!message.has("STMD") && (message.has("SSID") ^ message.has("PASS"))) {
                // a step of the three-connection exchange: acknowledge it, the app then goes on
                String ack = "{\"TB\":\"02\",\"ACK\":\"" + (message.has("SSID") ? "SSID" : "PASS") + "\"}";
                s.getOutputStream().write(ack.getBytes(StandardCharsets.UTF_8));
                s.getOutputStream().flush();
            }
        } catch (IOException e) {
            // the app went away; nothing to keep
        }
    }

    /** Reads until the bytes form one whole JSON object (the app keeps its side open). */
    private static JsonObject read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
            try {
                return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
            } catch (RuntimeException incomplete) {
                // wait for the rest
            }
        }
        return null;
    }

    public int port() {
        return server.getLocalPort();
    }
}
