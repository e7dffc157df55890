package com.garbelor.stub;

import static com.garbelor.stub.ApiServer.connected;
import static com.garbelor.stub.ApiServer.iso;
import static com.garbelor.stub.ApiServer.number;
import static com.garbelor.stub.ApiServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the stand-in API server: solar plants: device, power, chart, unit rate, capacity, alerts and weather.
 * A plant is a shared product record ({@link ApiServer#product}) with these members: plant_capacity (kWp, text),
 * unitprice (rupees per kWh), latitude / longitude (text), is_connected, created_on (yyyy-MM-dd, its first day of
 * production), inv_serial_number, brand, alerts (array of alert objects: alertName, reason, solution, alertTime in
 * epoch seconds, ...) and, once looked up, station_id and updated_date.
 * The figures follow from that state: a connected plant delivers 60 % of its capacity right now, and every day of
 * production (from created_on to today) yields capacity x 4 kWh; money saved is that energy at the unit price,
 * CO2 saved 0.82 kg per kWh, one tree per 20 kg of CO2.
 * The weather service is not here either: sofar/getWeatherData computes the weather from the coordinates sent.
 */
final class SolarRoutes {

    private static final double HOURS_A_DAY = 4.0;
    private static final double PRESENT_SHARE = 0.6;
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static int nextStation = 1001;

    private SolarRoutes() {
    }

    static void register(ApiServer s) {
        s.route("api", "sminv/getDevice", r -> device(s, r));
        s.route("api", "v1/getpower", r -> power(s, r));
        s.route("api", "v1/getchartdata", r -> chart(s, r));
        s.route("api", "updateprice", r -> update(s, r, "price", "unitprice", 100, "Unit price updated successfully"));
        s.route("api", "updateCapacity", r -> update(s, r, "plant_capacity", "plant_capacity", 100_000_000, "Plant capacity updated successfully"));
        s.route("api", "getAlertsCount", r -> alertsCount(plant(s, r.field("inverterNo"))));
        s.route("api", "getNewAlerts", r -> alerts(plant(s, r.field("inverterNo"))));
        s.route("solar", "sofar/getDevice", r -> solarDevice(plant(s, r.field("serialNo"))));
        s.route("solar", "sofar/getAlertsCount", r -> alertsCount(byStation(s, r)));
        s.route("solar", "sofar/getNewAlerts", r -> alerts(byStation(s, r)));
        s.route("solar", "sofar/getWeatherData", SolarRoutes::weather);
    }

    /** The plant with this product number or product id, or null. */
    static JsonObject plant(ApiServer s, String number) {
        synchronized (s.products) {
            for (JsonObject p : s.products.values()) {
                if (number.equals(text(p, "product_no")) || number.equals(text(p, "product_id"))) {
                    return p;
                }
            }
        }
        return null;
    }

    private static JsonObject byStation(ApiServer s, ApiServer.Request r) {
        synchronized (s.products) {
            for (JsonObject p : s.products.values()) {
                if (p.has("station_id") && r.field("stationId").equals(text(p, "station_id"))) {
                    return p;
                }
            }
        }
        return plant(s, r.field("inverterNo"));
    }

    private static Object device(ApiServer s, ApiServer.Request r) {
        JsonObject p = plant(s, r.field("serialNumber"));
        if (s.userByToken(r.header("access_token")) == null || p == null) {
            return reply(false, p == null ? "Device not found" : "Invalid access token");
        }
        JsonObject d = new JsonObject();
        for (String k : new String[] {"plant_capacity", "latitude", "longitude", "product_id", "product_name",
                "product_no", "product_type", "created_on", "inv_serial_number", "updated_date"}) {
            if (p.has(k)) {
                d.addProperty(k, text(p, k));
            }
        }
        d.addProperty("givenPrice", number(p, "unitprice"));
        d.addProperty("is_connected", connected(p));
        JsonObject o = reply(true, "Device found");
        o.add("data", d);
        return o;
    }

    private static Object power(ApiServer s, ApiServer.Request r) {
        JsonObject p = plant(s, r.field("product_no"));
        if (s.userByToken(r.header("access_token")) == null || p == null) {
            return reply(false, p == null ? "Device not found" : "Invalid access token");
        }
        double capacity = number(p, "plant_capacity");
        double daily = capacity * HOURS_A_DAY;
        LocalDate today = LocalDate.now();
        double month = daily * days(p, today.withDayOfMonth(1), today);
        double overall = daily * days(p, start(p), today);
        double price = number(p, "unitprice");
        double co2kg = overall * 0.82;

        JsonArray powerData = new JsonArray();
        powerData.add(figure("present_power", "Present Power", connected(p) ? round(capacity * PRESENT_SHARE) : 0, "kW"));
        powerData.add(figure("this_month", "This Month", round(month), "kWh"));
        powerData.add(figure("total_energy", "Today", round(daily * days(p, today, today)), "kWh"));
        powerData.add(figure("overall_energy", "Energy till date", round(overall), "kWh"));
        JsonObject savings = new JsonObject();
        savings.addProperty("trees", (int) (co2kg / 20));
        savings.addProperty("co2", String.format(Locale.US, "%.2f", co2kg / 1000));
        JsonObject saved = new JsonObject();
        saved.addProperty("moneysaved", String.format(Locale.US, "%.2f", overall * price));
        saved.addProperty("price", price);
        JsonObject status = new JsonObject();
        status.addProperty("status", !connected(p) ? "Offline" : alertList(p).size() > 0 ? "Alerting" : "Normal");
        if (connected(p)) {
            p.addProperty("updated_date", iso(new Date()));
        }

        JsonObject d = new JsonObject();
        d.add("powerData", powerData);
        d.add("savings", one(savings));
        d.add("total_saved", one(saved));
        d.add("deviceStatus", one(status));
        d.addProperty("is_connected", connected(p));
        if (p.has("updated_date")) {
            d.addProperty("updated_date", text(p, "updated_date"));
        }
        d.addProperty("plant_capacity", text(p, "plant_capacity"));
        JsonObject o = reply(true, "Power data");
        o.add("data", d);
        return o;
    }

    /** Energy per day (weekly), per week of this month (monthly), per month of this year (yearly) or per year (total). */
    private static Object chart(ApiServer s, ApiServer.Request r) {
        JsonObject p = plant(s, r.field("product_no"));
        JsonObject o = new JsonObject();
        if (s.userByToken(r.header("x-access-token")) == null || p == null) {
            o.addProperty("message", p == null ? "Device not found" : "Invalid access token");
            o.addProperty("status", false);
            return o;
        }
        double daily = number(p, "plant_capacity") * HOURS_A_DAY;
        LocalDate today = LocalDate.now();
        JsonArray bars = new JsonArray();
        String type = r.field("type");
        if (type.equals("weekly")) {
            for (LocalDate d = today.minusDays(6); !d.isAfter(today); d = d.plusDays(1)) {
                bars.add(bar(String.format(Locale.US, "%02d %s", d.getDayOfMonth(), MONTHS[d.getMonthValue() - 1]), daily, days(p, d, d)));
            }
        } else if (type.equals("monthly")) {
            LocalDate first = today.withDayOfMonth(1);
            for (int w = 0; w * 7 < today.lengthOfMonth(); w++) {
                LocalDate from = first.plusDays(w * 7L);
                LocalDate to = from.plusDays(6).isAfter(today) ? today : from.plusDays(6);
                bars.add(bar("Week " + (w + 1), daily, from.isAfter(today) ? 0 : days(p, from, to)));
            }
        } else if (type.equals("yearly")) {
            for (int m = 1; m <= 12; m++) {
                LocalDate from = today.withMonth(m).withDayOfMonth(1);
                LocalDate to = from.plusMonths(1).minusDays(1).isAfter(today) ? today : from.plusMonths(1).minusDays(1);
                bars.add(bar(MONTHS[m - 1], daily, from.isAfter(today) ? 0 : days(p, from, to)));
            }
        } else if (type.equals("total")) {
            for (int y = start(p).getYear(); y <= today.getYear(); y++) {
                bars.add(bar(String.valueOf(y), daily, days(p, LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31).isAfter(today) ? today : LocalDate.of(y, 12, 31))));
            }
        } else {
            o.addProperty("message", "Unknown chart type " + type);
            o.addProperty("status", false);
            return o;
        }
        o.addProperty("message", "Chart data");
        o.addProperty("status", true);
        o.addProperty("range", type);
        o.add("char_data", bars);
        return o;
    }

    /** Stores a new unit price or capacity: above 0 and below the given limit. */
    private static Object update(ApiServer s, ApiServer.Request r, String field, String member, double limit, String done) {
        JsonObject p = plant(s, r.field("product_no"));
        if (s.userByToken(r.header("access_token")) == null || p == null) {
            return reply(false, p == null ? "Device not found" : "Invalid access token");
        }
        double value;
        try {
            value = Double.parseDouble(r.field(field));
        } catch (NumberFormatException e) {
            return reply(false, "Invalid " + field);
        }
        if (value <= 0 || value >= limit) {
            return reply(false, "Invalid " + field);
        }
        if (member.equals("unitprice")) {
            p.addProperty(member, value);
        } else {
            p.addProperty(member, r.field(field));
        }
        return reply(true, done);
    }

    private static Object solarDevice(JsonObject p) {
        if (p == null) {
            return reply(false, "Device not found");
        }
        if (!p.has("station_id")) {
            synchronized (SolarRoutes.class) {
                p.addProperty("station_id", nextStation++);
            }
        }
        JsonObject o = reply(true, "Device found");
        o.addProperty("stationId", p.get("station_id").getAsInt());
        o.addProperty("capacity", number(p, "plant_capacity"));
        o.addProperty("lat", number(p, "latitude"));
        o.addProperty("long", number(p, "longitude"));
        o.addProperty("unitprice", number(p, "unitprice"));
        JsonObject d = new JsonObject();
        d.addProperty("_id", text(p, "product_id"));
        d.addProperty("brand", text(p, "brand"));
        d.addProperty("model", text(p, "product_name"));
        d.addProperty("livguardSN", text(p, "inv_serial_number"));
        d.addProperty("wifiSN", text(p, "product_no"));
        o.add("data", d);
        return o;
    }

    private static Object alertsCount(JsonObject p) {
        if (p == null) {
            return reply(false, "Device not found");
        }
        JsonObject o = reply(true, "Alerts count");
        o.addProperty("alertsCount", alertList(p).size());
        return o;
    }

    private static Object alerts(JsonObject p) {
        if (p == null) {
            return reply(false, "Device not found");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : alertList(p)) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (!a.has("deviceSn")) {
                a.addProperty("deviceSn", text(p, "inv_serial_number"));
            }
            a.addProperty("success", true);
            list.add(a);
        }
        JsonObject o = reply(true, list.size() == 0 ? "No alerts" : "Alerts");
        o.add("alertData", list);
        return o;
    }

    /**
     * The weather at a point, computed from it: it gets colder by 0.5 degrees per degree of latitude away from the
     * equator, sunny in the tropics, partly cloudy in the middle latitudes, overcast towards the poles; humidity and
     * wind follow the longitude; the icon is a PNG data URL in the condition's colour.
     */
    private static Object weather(ApiServer.Request r) {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(r.field("lat"));
            lon = Double.parseDouble(r.field("long"));
        } catch (NumberFormatException e) {
            return reply(false, "Invalid location");
        }
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            return reply(false, "Invalid location");
        }
        String text = Math.abs(lat) < 23.44 ? "Sunny" : Math.abs(lat) < 50 ? "Partly cloudy" : "Overcast";
        JsonObject condition = new JsonObject();
        condition.addProperty("text", text);
        condition.addProperty("icon", icon(text.equals("Sunny") ? 0xF9A825 : text.equals("Partly cloudy") ? 0xB0BEC5 : 0x607D8B));
        JsonObject current = new JsonObject();
        double tempC = round(30 - Math.abs(lat) * 0.5);
        current.addProperty("temp_c", tempC);
        current.addProperty("temp_f", round(tempC * 9 / 5 + 32));
        current.add("condition", condition);
        current.addProperty("humidity", (int) (40 + Math.abs(lon) % 50));
        current.addProperty("wind_kph", round(5 + Math.abs(lon) % 20));
        current.addProperty("cloud", text.equals("Sunny") ? 0 : text.equals("Partly cloudy") ? 50 : 100);
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lon", lon);
        JsonObject data = new JsonObject();
        data.add("location", location);
        data.add("current", current);
        JsonObject o = reply(true, "Weather data");
        o.addProperty("iconimg", condition.get("icon").getAsString());
        o.add("data", data);
        return o;
    }

    /** The condition's icon: a small square in its colour, as a PNG data URL (there is no icon host here). */
    private static String icon(int rgb) {
        int size = 16;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) {
                rows.write(rgb >> 16);
                rows.write(rgb >> 8);
                rows.write(rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(rows.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static JsonArray alertList(JsonObject p) {
        return p.has("alerts") ? p.getAsJsonArray("alerts") : new JsonArray();
    }

    /** The first day of production: created_on, or today for a plant without one. */
    private static LocalDate start(JsonObject p) {
        return p.has("created_on") ? LocalDate.parse(text(p, "created_on").substring(0, 10)) : LocalDate.now();
    }

    /** The days of production from one day to another, both included. */
    private static long days(JsonObject p, LocalDate from, LocalDate to) {
        LocalDate first = from.isBefore(start(p)) ? start(p) : from;
        return to.isBefore(first) ? 0 : to.toEpochDay() - first.toEpochDay() + 1;
    }

    /** One bar: the energy of these days, or -1 (no reading) when the plant did not produce then. */
    private static JsonObject bar(String day, double daily, long days) {
        JsonObject b = new JsonObject();
        b.addProperty("day", day);
        b.addProperty("power", days == 0 ? -1 : round(daily * days));
        b.addProperty("unit", "kWh");
        return b;
    }

    private static JsonObject figure(String key, String label, double power, String unit) {
        JsonObject f = new JsonObject();
        f.addProperty("label", label);
        f.addProperty("power", power);
        f.addProperty("unit", unit);
        JsonObject o = new JsonObject();
        o.add(key, f);
        return o;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject reply(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
