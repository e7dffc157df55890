/*
 * Each route looks up the caller's user by token and the product by product_id, using a linear
 * scan of ApiServer.products, then reads or changes that JsonObject while holding its lock and
 * answers with ApiServer.status. A command only edits the product's inverterDetail, which detail
 * fills with defaults on first use, and status returns a deep copy of it, so the effect shows on
 * the next call. Commands 15, 16 and 17 set select_charging_current to 1, 2 and 3 (code minus 14).
 * An unknown code, or a stop time not of the form "HH:MM", answers success false and changes
 * nothing. Logout reads the token from a header rather than a field and removes it from the user,
 * so later lookups with that token fail.
 */
package com.garbelor.stub;

import static com.garbelor.stub.ApiServer.iso;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in API server: smart inverter commands, live status, settings and logout.
 *
 * <p>The app names a device by its product_id (pref "device_id"). Each product record keeps the
 * inverter's readings under "inverterDetail" (the keys of api.InverterDetail) and its power-cut
 * log under "powercutData" (api.PowercutData); a device command changes the readings as the
 * inverter would, so the next status shows its effect. Missing readings start at the values of an
 * idle inverter on mains. The notification setting belongs to the user whose token is sent.
 */
final class InverterRoutes {

    /** Command code → what the inverter does, shown to the user as the reply's info. */
    private static final Map<String, String> COMMANDS = new LinkedHashMap<>();

    static {
        COMMANDS.put("01", "Backup mode on");
        COMMANDS.put("02", "Backup mode off");
        COMMANDS.put("03", "UPS mode activated");
        COMMANDS.put("04", "Inverter mode activated");
        COMMANDS.put("05", "Vacation mode on");
        COMMANDS.put("06", "Vacation mode off");
        COMMANDS.put("09", "Stop timer set");
        COMMANDS.put("10", "Stop timer cleared");
        COMMANDS.put("11", "Quick charge on");
        COMMANDS.put("12", "Quick charge off");
        COMMANDS.put("13", "Buzzer on");
        COMMANDS.put("14", "Buzzer off");
        COMMANDS.put("15", "Charging current set to Low");
        COMMANDS.put("16", "Charging current set to Medium");
        COMMANDS.put("17", "Charging current set to High");
        COMMANDS.put("18", "Status requested");
        COMMANDS.put("19", "Overload reset");
        COMMANDS.put("20", "Live data requested");
    }

    private InverterRoutes() {
    }

    static void register(ApiServer s) {
        s.route("api", "sminv/deviceCommand", r -> command(s, r));
        s.route("api", "sminv/getdeviceStatus", r -> status(s, r));
        s.route("api", "powerCutStatus", r -> powerCuts(s, r));
        s.route("api", "sminv/getSettings", r -> getSettings(s, r));
        s.route("push", "sminv/setSettings", r -> setSettings(s, r));
        s.route("api", "sminv/logout", r -> logout(s, r));
    }

    private static JsonObject command(ApiServer s, ApiServer.Request r) {
        JsonObject product = s.userByToken(r.field("access_token")) == null ? null : byId(s, r.field("device_id"));
        String cmd = r.field("cmd");
        if (product == null || !COMMANDS.containsKey(cmd)) {
            return ApiServer.status(false, "info", product == null ? "Invalid access token or device" : "Unknown command " + cmd);
        }
        synchronized (product) {
            JsonObject d = detail(product);
            String now = iso(new Date());
            switch (cmd) {
                case "01": case "02":
                    d.addProperty("current_operation_mode", cmd.equals("01") ? "1" : "0");
                    break;
                case "03": case "04":
                    d.addProperty("ups_inv_mode", cmd.equals("03") ? "1" : "0");
                    break;
                case "05": case "06":
                    d.addProperty("vacation_mode", cmd.equals("05") ? "1" : "0");
                    break;
                case "09":
                    if (!r.field("cmd_param").matches("\\d\\d:\\d\\d")) {
                        return ApiServer.status(false, "info", "Invalid stop time " + r.field("cmd_param"));
                    }
                    d.addProperty("schedule_stop_timer", r.field("cmd_param"));
                    break;
                case "10":
                    d.addProperty("schedule_stop_timer", "00:00");
                    break;
                case "11":
                    d.addProperty("quick_charge_mode", "1");
                    d.addProperty("lastQuickChargeDate", now);
                    break;
                case "12":
                    d.addProperty("quick_charge_mode", "0");
                    break;
                case "13": case "14":
                    // beep_sound_status "0" is the buzzer sounding
                    d.addProperty("beep_sound_status", cmd.equals("13") ? "0" : "1");
                    break;
                case "15": case "16": case "17":
                    d.addProperty("select_charging_current", String.valueOf(Integer.parseInt(cmd) - 14));
                    break;
                case "19":
                    d.addProperty("fault_code", "0000");
                    break;
                default:
                    break;
            }
            d.addProperty("lastUpdatedDate", now);
        }
        return ApiServer.status(true, "info", COMMANDS.get(cmd));
    }

    private static JsonObject status(ApiServer s, ApiServer.Request r) {
        JsonObject product = s.userByToken(r.field("access_token")) == null ? null : byId(s, r.field("product_id"));
        if (product == null) {
            return ApiServer.status(false, "info", "No Record Found");
        }
        JsonObject row = new JsonObject();
        synchronized (product) {
            JsonObject owner = s.userByToken(r.field("access_token"));
            row.addProperty("_id", product.get("product_id").getAsString());
            row.add("email", owner.get("email"));
            row.add("mobile_no", owner.get("mobile_no"));
            JsonArray numbers = new JsonArray();
            numbers.add(product.get("product_no"));
            row.add("product_no", numbers);
            JsonArray details = new JsonArray();
            details.add(detail(product).deepCopy());
            row.add("inverterDetail", details);
        }
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject o = ApiServer.status(true, "info", "Record Found");
        o.add("productDetails", rows);
        return o;
    }

    private static JsonObject powerCuts(ApiServer s, ApiServer.Request r) {
        JsonObject product = s.userByToken(r.field("access_token")) == null ? null : byId(s, r.field("product_id"));
        JsonObject o = new JsonObject();
        o.addProperty("success", product != null);
        if (product != null) {
            synchronized (product) {
                JsonElement log = product.get("powercutData");
                o.add("powercutData", log == null ? new JsonArray() : log.deepCopy());
            }
        }
        return o;
    }

    private static JsonObject getSettings(ApiServer s, ApiServer.Request r) {
        JsonObject user = s.userByToken(r.field("access_token"));
        if (user == null) {
            return ApiServer.status(false, "info", "Invalid access token");
        }
        JsonObject data = new JsonObject();
        synchronized (user) {
            if (!user.has("app_notifications")) {
                user.addProperty("app_notifications", "1");
            }
            data.add("app_notifications", user.get("app_notifications"));
            data.addProperty("inverter_overload", user.has("inverter_overload") ? user.get("inverter_overload").getAsString() : "0");
        }
        JsonObject o = ApiServer.status(true, "info", "Settings found");
        o.add("data", data);
        return o;
    }

    private static JsonObject setSettings(ApiServer s, ApiServer.Request r) {
        JsonObject user = s.userByToken(r.field("access_token"));
        String value = r.field("AppNotifications");
        if (user == null || !(value.equals("1") || value.equals("0"))) {
            return ApiServer.status(false, "info", user == null ? "Invalid access token" : "Invalid value");
        }
        synchronized (user) {
            user.addProperty("app_notifications", value);
        }
        return ApiServer.status(true, "info", value.equals("1") ? "App notifications on" : "App notifications off");
    }

    private static JsonObject logout(ApiServer s, ApiServer.Request r) {
        String token = r.header("access_token");
        JsonObject user = token.isEmpty() ? null : s.userByToken(token);
        if (user == null) {
            return ApiServer.status(false, "info", "Invalid access token");
        }
        synchronized (user) {
            user.remove("access_token");
        }
        return ApiServer.status(true, "info", "Logged out successfully");
    }

    private static JsonObject byId(ApiServer s, String productId) {
        synchronized (s.products) {
            for (JsonObject p : s.products.values()) {
                if (p.has("product_id") && p.get("product_id").getAsString().equals(productId)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The product's inverter readings, with the missing ones set to an idle inverter on mains. */
    private static JsonObject detail(JsonObject product) {
        if (!product.has("inverterDetail")) {
            product.add("inverterDetail", new JsonObject());
        }
        JsonObject d = product.getAsJsonObject("inverterDetail");
        String[][] idle = {
            {"_id", product.get("product_id").getAsString()},
            {"inv_serial_no", product.has("inv_serial_number") ? product.get("inv_serial_number").getAsString() : ""},
            {"battery_charging_status", "0"}, {"battery_status", "80"}, {"battery_type", "4"},
            {"battery_volt", "12.6"}, {"output_volt", "230"}, {"input_main_volt", "230"},
            {"mains_volt_low", "140"}, {"mains_volt_high", "280"}, {"total_load", "30"},
            {"backup_time_inHour", "4:00"}, {"battery_ah", "150"}, {"battery_ah_out", "0"},
            {"battery_charging_current", "2"}, {"battery_charging_ah", "0"}, {"battery_discharging_ah", "0"},
            {"select_charging_current", "2"}, {"quick_charge_mode", "0"}, {"current_operation_mode", "1"},
            {"ups_inv_mode", "0"}, {"water_level_low_indication", "0"}, {"schedule_stop_timer", "00:00"},
            {"fault_code", "0000"}, {"beep_sound_status", "0"}, {"vacation_mode", "0"},
            {"inv_on_low_mains", "0"}, {"is_connected", "1"}, {"lastUpdatedDate", iso(new Date())},
        };
        for (String[] kv : idle) {
            if (!d.has(kv[0])) {
                d.addProperty(kv[0], kv[1]);
            }
        }
        return d;
    }
}
