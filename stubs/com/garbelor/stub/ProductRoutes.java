/*
 * Routes work on ApiServer.products, which is keyed by product number, and treat a product as
 * registered once it has an "email". addProduct takes the record ApiServer.product returns for the
 * number and refuses one that already has an email. It replaces an id of "P" plus digits with
 * "GBPRD" and the next counter value, so the first is GBPRD1000001, and then copies the sent
 * fields onto the record. updateSerialNumber refuses a new number that is already a key, stops at
 * the first product that matches and re-keys the map when a product number changes. pick copies
 * only the listed members that are present, so absent ones are left out of a reply rather than
 * sent as null.
 */
package com.garbelor.stub;

import static com.garbelor.stub.ApiServer.isAdmin;
import static com.garbelor.stub.ApiServer.iso;
import static com.garbelor.stub.ApiServer.status;
import static com.garbelor.stub.ApiServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in API server: products of each user: list, add, delete, device type, serial change.
 * <p>
 * A product record (ApiServer.product) belongs to the user whose email is in its "email" member;
 * a user sees their own products, an admin (a user record with "role" "admin") sees all of them.
 * Registering gives a product a 12-character id (5 letters, 7 digits), the device id the app
 * keeps and builds the module's hotspot name from.
 * <p>
 * The cloud's device catalogue knows each solar plant (product type "SI") by the numbers the app sends:
 * every plant is of brand "LG"; a logger number of digits only is the brand's own logger and has no
 * category, any other is a Sofar logger, of category "gprs" when its number begins with "G", else "wifi"
 * (whose hotspot the app configures). Inverters and batteries carry neither.
 */
final class ProductRoutes {

    /** The members of a product that the app's Inverter and Battery models read. */
    private static final String[] INVERTER = {"name", "prod_user_id", "email", "product_no", "product_id",
            "product_name", "product_type", "product_category", "status", "brand", "created_on", "current_power",
            "daily", "product_wifi", "inv_serial_number", "is_inverter_swapped", "is_connected", "plant_capacity",
            "address", "city", "state", "pincode", "plant_type", "price", "property_type"};
    private static final String[] BATTERY = {"product_no", "product_name", "product_type", "created_on"};

    private static final AtomicInteger IDS = new AtomicInteger(1000000);

    private ProductRoutes() {
    }

    static void register(ApiServer s) {
        s.route("api", "sminv/getProductDetails", r -> productDetails(s, s.userByToken(r.field("access_token")), false));
        s.route("api", "sminv/getInverterDetails", r -> {
            JsonObject user = s.userByToken(r.field("access_token"));
            return productDetails(s, user, isAdmin(user));
        });
        s.route("api", "sminv/AdminRemoveDevice", r -> removeDevice(s, r));
        s.route("api", "sminv/addProduct", r -> addProduct(s, r));
        s.route("api", "sminv/addUserProfile", r -> addUserProfile(s, r));
        s.route("api", "getDeviceType", r -> deviceType(s, r));
        s.route("api", "updateSerialNumber", r -> updateSerialNumber(s, r));
    }

    private static boolean owns(JsonObject user, JsonObject product) {
        return isAdmin(user) || (user != null && product.has("email")
                && product.get("email").getAsString().equals(user.get("email").getAsString()));
    }

    /** The products this user may see (all of them for an admin), as GetProductDetails. */
    private static JsonObject productDetails(ApiServer s, JsonObject user, boolean all) {
        if (user == null) {
            return status(false, "info", "Invalid access token");
        }
        JsonArray inverters = new JsonArray();
        JsonArray batteries = new JsonArray();
        for (JsonObject p : s.productList()) {
            if (p.has("email") && (all || owns(user, p))) {
                boolean battery = "B".equals(text(p, "product_type"));
                (battery ? batteries : inverters).add(pick(p, battery ? BATTERY : INVERTER));
            }
        }
        if (inverters.size() + batteries.size() == 0) {
            return status(false, "info", "No Record Found");
        }
        JsonObject o = status(true, "info", "Record Found");
        JsonObject data = new JsonObject();
        data.add("inverters", inverters);
        data.add("batteries", batteries);
        o.add("data", data);
        return o;
    }

    private static JsonObject removeDevice(ApiServer s, ApiServer.Request r) {
        JsonObject user = s.userByToken(r.header("access_token"));
        JsonObject p = s.products.get(r.field("product_no"));
        if (user == null) {
            return status(false, "message", "Invalid access token");
        }
        if (p == null || !p.has("email") || !owns(user, p)) {
            return status(false, "message", "Device not found");
        }
        s.products.remove(r.field("product_no"));
        return status(true, "message", "Device removed successfully");
    }

    /** Registers a free product number to the token's user; data is the product's id. */
    private static JsonObject addProduct(ApiServer s, ApiServer.Request r) {
        JsonObject user = s.userByToken(r.field("access_token"));
        if (user == null) {
            return status(false, "info", "Invalid access token");
        }
        String no = r.field("product_no").trim();
        if (no.isEmpty()) {
            return status(false, "info", "Please enter a valid serial number");
        }
        JsonObject p = s.product(no);
        synchronized (p) {
            if (p.has("email")) {
                return status(false, "info", "Product already registered");
            }
            if (text(p, "product_id").matches("P\\d+")) {
                p.addProperty("product_id", "GBPRD" + IDS.incrementAndGet());
            }
            p.addProperty("email", user.get("email").getAsString());
            p.addProperty("prod_user_id", "PU-" + text(p, "product_id"));
            p.addProperty("product_name", r.field("product_name"));
            p.addProperty("product_type", r.field("product_type"));
            p.addProperty("inv_serial_number", r.field("inv_serial_number"));
            if (r.field("product_type").equals("SI")) {
                p.addProperty("brand", "LG");
                if (!no.matches("\\d+")) {
                    p.addProperty("product_category", no.startsWith("G") ? "gprs" : "wifi");
                }
            }
            p.addProperty("latitude", r.field("latitude"));
            p.addProperty("longitude", r.field("longitude"));
            p.addProperty("created_on", iso(new Date()));
        }
        JsonObject o = status(true, "info", "Product added successfully");
        o.addProperty("data", text(p, "product_id"));
        return o;
    }

    /** The plant's profile, kept on the product record (CreateProfileResponse). */
    private static JsonObject addUserProfile(ApiServer s, ApiServer.Request r) {
        JsonObject user = s.userByToken(r.field("access_token"));
        JsonObject p = s.products.get(r.field("product_no"));
        if (p == null || !owns(user, p)) {
            return status(false, "message", "Plant not found");
        }
        p.addProperty("name", r.field("name"));
        for (String k : new String[]{"address", "city", "state", "pincode", "plant_type", "property_type",
                "plant_capacity", "latitude", "longitude"}) {
            p.addProperty(k, r.field(k));
        }
        return status(true, "message", "Profile created successfully");
    }

    /** GetDeviceTypeResponse of a registered product number. */
    private static JsonObject deviceType(ApiServer s, ApiServer.Request r) {
        JsonObject p = s.products.get(r.field("serialNumber"));
        if (p == null || !p.has("email")) {
            JsonObject o = status(false, "info", "No Record Found");
            o.addProperty("success", false);
            return o;
        }
        JsonObject o = pick(p, new String[]{"product_no", "product_id", "product_type", "product_category"});
        o.addProperty("info", "Record Found");
        o.addProperty("success", true);
        return o;
    }

    /**
     * Replaces a plant's logger number (its product number) or its inverter's serial number
     * (inv_serial_number, or the product number of an inverter registered by its own serial).
     */
    private static JsonObject updateSerialNumber(ApiServer s, ApiServer.Request r) {
        String old = r.field("old_serialNumber").trim();
        String now = r.field("new_serialNumber").trim();
        boolean logger = r.field("productType").equals("Logger");
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", "Invalid serial number");
        if (now.isEmpty() || s.products.containsKey(now)) {
            return o;
        }
        synchronized (s.products) {
            for (JsonObject p : s.products.values()) {
                String type = text(p, "product_type");
                if (!logger && type.equals("SI") && old.equals(text(p, "inv_serial_number"))) {
                    p.addProperty("inv_serial_number", now);
                } else if (old.equals(text(p, "product_no")) && p.has("email")
                        && (logger ? type.equals("SI") : type.equals("I"))) {
                    s.products.remove(old);
                    p.addProperty("product_no", now);
                    s.products.put(now, p);
                } else {
                    continue;
                }
                if (!logger) {
                    p.addProperty("is_inverter_swapped", true);
                }
                o.addProperty("success", true);
                o.addProperty("message", "Serial number updated successfully");
                return o;
            }
        }
        return o;
    }

    private static JsonObject pick(JsonObject from, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = from.get(k);
            if (e != null) {
                o.add(k, e);
            }
        }
        return o;
    }
}
