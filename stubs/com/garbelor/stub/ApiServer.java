package com.garbelor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's servers, which are not here: the vendor's cloud (sign-in and the server
 * that commands inverters), its push-settings base, the solar base with its weather service, and
 * the CRM. One small HTTP server on 127.0.0.1 serves each base under its own path prefix, keeps in
 * memory what the app sends, and answers from that in the JSON shapes of the app's models
 * (com.garbelor.api). The routes of each part of the app are in the *Routes classes beside this one.
 * {@link #pointAppHere()} sets the settings (system properties) that point the app at it.
 */
public class ApiServer {

    /** Base name → the system property that the app reads for it. */
    public static final Map<String, String> BASES = new LinkedHashMap<>();

    static {
        BASES.put("api", "garbelor.api.url");
        BASES.put("push", "garbelor.push.url");
        BASES.put("solar", "garbelor.solar.url");
        BASES.put("crm", "garbelor.crm.url");
        BASES.put("crmhistory", "garbelor.crm.history.url");
        BASES.put("device", "garbelor.device.url");
        BASES.put("s3", "garbelor.s3.url");
    }

    /** One route: answers a request with an object that is sent back as JSON. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** What the app sent: form fields, query and multipart text parts in fields, a JSON body. */
    public static class Request {
        public final String base;
        public final String path;
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject body = new JsonObject();

        Request(String base, String path) {
            this.base = base;
            this.path = path;
        }

        /** A form field, query parameter or JSON body member, or "" when absent. */
        public String field(String name) {
            if (fields.containsKey(name)) {
                return fields.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null ? "" : v;
        }
    }

    private static final Gson GSON = new Gson();
    private static ApiServer shared;

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    /** Every request, in the order it arrived. */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());

    /** Users by email, products by product_no: what the parts of the app share. */
    public final Map<String, JsonObject> users = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, JsonObject> products = Collections.synchronizedMap(new LinkedHashMap<>());

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        AccountRoutes.register(this);
        ProductRoutes.register(this);
        InverterRoutes.register(this);
        SolarRoutes.register(this);
        AdminRoutes.register(this);
        ServiceRoutes.register(this);
        server.start();
    }

    /** The one server of this process, started on a free port and pointed at by the settings. */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null) {
            shared = new ApiServer(0).pointAppHere();
        }
        return shared;
    }

    public void route(String base, String path, Route route) {
        routes.put(base + "/" + path, route);
    }

    public String url(String base) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + base + "/";
    }

    public ApiServer pointAppHere() {
        for (Map.Entry<String, String> e : BASES.entrySet()) {
            System.setProperty(e.getValue(), url(e.getKey()));
        }
        return this;
    }

    /** True while a request is being answered. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    public void stop() {
        server.stop(0);
    }

    /** The user with this email, made empty on first use. */
    public JsonObject user(String email) {
        synchronized (users) {
            return users.computeIfAbsent(email, k -> {
                JsonObject u = new JsonObject();
                u.addProperty("email", k);
                return u;
            });
        }
    }

    /** The product (an inverter, battery or solar plant) with this number, made empty on first use. */
    public JsonObject product(String productNo) {
        synchronized (products) {
            return products.computeIfAbsent(productNo, k -> {
                JsonObject p = new JsonObject();
                p.addProperty("product_no", k);
                p.addProperty("product_id", "P" + (products.size() + 1));
                return p;
            });
        }
    }

    /** The products as they are now, to go through without holding their lock. */
    public List<JsonObject> productList() {
        synchronized (products) {
            return new ArrayList<>(products.values());
        }
    }

    /** The user whose access token this is, or null. */
    public JsonObject userByToken(String token) {
        synchronized (users) {
            for (JsonObject u : users.values()) {
                if (u.has("access_token") && u.get("access_token").getAsString().equals(token)) {
                    return u;
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String[] parts = exchange.getRequestURI().getPath().substring(1).split("/", 2);
            Request request = new Request(parts[0], parts.length > 1 ? parts[1] : "");
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            parseForm(exchange.getRequestURI().getRawQuery(), request.fields);
            byte[] in = readAll(exchange.getRequestBody());
            String type = request.header("content-type");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(in, StandardCharsets.UTF_8), request.fields);
            } else if (type.startsWith("application/json") && in.length > 0) {
                JsonElement body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    request.body = body.getAsJsonObject();
                }
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(in, type.substring(type.indexOf("boundary=") + 9), request);
            }
            received.add(request);
            Route route = routes.get(request.base + "/" + request.path);
            int status = 200;
            Object answer;
            if (route == null) {
                status = 404;
                answer = message("no route " + request.base + "/" + request.path);
            } else {
                try {
                    answer = route.answer(request);
                } catch (Exception e) {
                    status = 500;
                    answer = message(String.valueOf(e));
                }
            }
            byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            inFlight.decrementAndGet();
        }
    }

    /** A user whose record has the role "admin" (nothing in the app sets it; a test does). */
    public static boolean isAdmin(JsonObject user) {
        return user != null && "admin".equals(text(user, "role"));
    }

    /** A plant that is online. */
    public static boolean connected(JsonObject p) {
        return p.has("is_connected") && p.get("is_connected").getAsBoolean();
    }

    /** A member as text, "" when it is missing or null. */
    public static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A member as a number, 0 when it is missing or not a number. */
    public static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A time as the app's models carry it (ISO 8601, UTC). */
    public static String iso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** An answer of the vendor's cloud: {"status": ok, key: text}. */
    public static JsonObject status(boolean ok, String key, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty(key, text);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] in, String boundary, Request request) {
        String text = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String data = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) {
                request.files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.fields.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
