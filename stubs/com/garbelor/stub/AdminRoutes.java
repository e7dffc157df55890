/*
 * Registers the admin routes, which all, except checkCredit, answer only when the access token
 * belongs to a user with the role admin. The totals route sums every product record; the chart
 * route adds up each plant's history by day for one month, or by month for one year. The two list
 * routes filter the plants by status and search text, cut out one page of 30, and return either
 * whole plants without their history or inverter and logger entries built from them.
 */
package com.garbelor.stub;

import static com.garbelor.stub.ApiServer.connected;
import static com.garbelor.stub.ApiServer.iso;
import static com.garbelor.stub.ApiServer.number;
import static com.garbelor.stub.ApiServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the stand-in API server: the admin's fleet: credit, power and chart of all plants, plant and device lists.
 * The fleet is every product record the server holds (ApiServer.products). A plant's members read here:
 * product_name, product_no, inv_serial_number, plant_capacity (kWp), current_power (kW), daily, monthly,
 * yearly and total (kWh), is_connected (online when true), updated_date, and history: an object of
 * "yyyy-MM-dd" → kWh produced that day. An admin is a user (ApiServer.users) whose role is "admin" (ApiServer.isAdmin),
 * found by its access_token; its credit is its member credit_available, absent (no credit) until set.
 */
final class AdminRoutes {

    static final int PER_PAGE = 30;

    private AdminRoutes() {
    }

    static void register(ApiServer s) {
        s.route("api", "checkCredit", r -> {
            JsonObject user = s.userByToken(r.header("access_token"));
            JsonObject o = new JsonObject();
            o.addProperty("success", user != null);
            o.addProperty("credit_available", user != null && user.has("credit_available")
                    && user.get("credit_available").getAsBoolean());
            o.addProperty("message", user == null ? "Invalid token" : "Credit checked");
            return o;
        });
        s.route("api", "v1/getallpowerdata", r -> {
            JsonObject o = new JsonObject();
            if (!isAdmin(s, r.field("access_token"))) {
                o.addProperty("success", false);
                o.addProperty("message", "Invalid token");
                return o;
            }
            List<JsonObject> plants = s.productList();
            int online = 0;
            double power = 0, capacity = 0, daily = 0, monthly = 0, yearly = 0, total = 0;
            String updated = "";
            for (JsonObject p : plants) {
                online += connected(p) ? 1 : 0;
                power += number(p, "current_power");
                capacity += number(p, "plant_capacity");
                daily += number(p, "daily");
                monthly += number(p, "monthly");
                yearly += number(p, "yearly");
                total += number(p, "total");
                String u = text(p, "updated_date");
                updated = u.compareTo(updated) > 0 ? u : updated;
            }
            JsonObject d = new JsonObject();
            d.addProperty("total_systems", plants.size());
            d.addProperty("total_online", online);
            d.addProperty("total_offline", plants.size() - online);
            d.addProperty("total_power", fmt(power));
            d.addProperty("installed_capacity", fmt(capacity));
            d.addProperty("daily_production", fmt(daily));
            d.addProperty("monthly_production", fmt(monthly));
            d.addProperty("yearly_production", fmt(yearly));
            d.addProperty("total_production", fmt(total));
            d.addProperty("power_percentage", fmt(capacity > 0 ? power * 100 / capacity : 0));
            d.addProperty("updated_date", updated.isEmpty() ? iso(new Date()) : updated);
            o.addProperty("success", true);
            o.addProperty("message", "success");
            o.add("data", d);
            return o;
        });
        s.route("api", "v1/getallchartdata", r -> {
            JsonObject o = new JsonObject();
            if (!isAdmin(s, r.field("access_token"))) {
                o.addProperty("status", false);
                o.addProperty("message", "Invalid token");
                return o;
            }
            boolean yearly = "yearly".equals(r.field("type"));
            String prefix = yearly ? String.format(Locale.ROOT, "%04d-", Integer.parseInt(r.field("year")))
                    : String.format(Locale.ROOT, "%04d-%02d-", Integer.parseInt(r.field("year")), Integer.parseInt(r.field("month")));
            Map<String, Double> sums = new TreeMap<>();
            for (JsonObject p : s.productList()) {
                if (p.has("history")) {
                    for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("history").entrySet()) {
                        if (e.getKey().startsWith(prefix)) {
                            sums.merge(yearly ? e.getKey().substring(0, 7) : e.getKey(), e.getValue().getAsDouble(), Double::sum);
                        }
                    }
                }
            }
            JsonArray data = new JsonArray();
            sums.forEach((k, v) -> {
                JsonObject bar = new JsonObject();
                bar.addProperty("_id", k);
                bar.addProperty("total", v);
                data.add(bar);
            });
            o.addProperty("status", true);
            o.addProperty("message", "success");
            o.addProperty("unit", "kWh");
            o.addProperty("range", prefix.substring(0, prefix.length() - 1));
            o.add("chart_data", data);
            return o;
        });
        s.route("api", "v1/sminv/getInverterDetails", r -> page(s, r, false));
        s.route("api", "v1/sminv/getDeviceList", r -> page(s, r, true));
    }

    /** One page of plants (or of their inverters and loggers) matching the search and the status filter. */
    private static JsonObject page(ApiServer s, ApiServer.Request r, boolean devices) {
        JsonObject o = new JsonObject();
        if (!isAdmin(s, r.field("access_token"))) {
            o.addProperty("status", false);
            o.addProperty("info", "Invalid token");
            return o;
        }
        String filter = r.field("filter").toLowerCase(Locale.ROOT);
        String search = r.field("search").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : s.productList()) {
            boolean status = !filter.equals("online") && !filter.equals("offline") || connected(p) == filter.equals("online");
            boolean match = search.isEmpty();
            for (String key : new String[]{"product_no", "product_name", "inv_serial_number", "customer_name"}) {
                match |= text(p, key).toLowerCase(Locale.ROOT).contains(search);
            }
            if (status && match) {
                found.add(p);
            }
        }
        int pageNo = Math.max(1, r.field("pageno").isEmpty() ? 1 : Integer.parseInt(r.field("pageno")));
        List<JsonObject> page = found.subList(Math.min(found.size(), (pageNo - 1) * PER_PAGE), Math.min(found.size(), pageNo * PER_PAGE));
        JsonArray inverters = new JsonArray();
        JsonArray loggers = new JsonArray();
        for (JsonObject p : page) {
            if (!devices) {
                JsonObject plant = p.deepCopy();
                plant.remove("history");
                inverters.add(plant);
                continue;
            }
            JsonObject inv = new JsonObject();
            inv.addProperty("label", text(p, "product_name"));
            inv.addProperty("prod_user_id", text(p, "prod_user_id"));
            inv.addProperty("inverter_no", p.has("inv_serial_number") ? text(p, "inv_serial_number") : text(p, "product_no"));
            inv.addProperty("production", text(p, "total"));
            inv.addProperty("daily", text(p, "daily"));
            inv.addProperty("is_connected", connected(p));
            inverters.add(inv);
            // a plant whose inverter has its own serial number reaches the cloud through a logger
            // that carries the plant's number
            if (p.has("inv_serial_number")) {
                JsonObject log = new JsonObject();
                log.addProperty("label", text(p, "product_name"));
                log.addProperty("logger_no", text(p, "product_no"));
                log.addProperty("prod_user_id", text(p, "prod_user_id"));
                log.addProperty("product_category", text(p, "product_category"));
                log.addProperty("is_connected", connected(p));
                loggers.add(log);
            }
        }
        JsonObject data = new JsonObject();
        data.add("inverters", inverters);
        if (devices) {
            data.add("loggers", loggers);
        }
        o.addProperty("status", true);
        o.addProperty("info", found.size() + " found");
        o.addProperty("pageno", String.valueOf(pageNo));
        o.addProperty("perpage", String.valueOf(PER_PAGE));
        o.add("data", data);
        return o;
    }

    private static boolean isAdmin(ApiServer s, String token) {
        JsonObject user = token.isEmpty() ? null : s.userByToken(token);
        return ApiServer.isAdmin(user);
    }

    private static String fmt(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
