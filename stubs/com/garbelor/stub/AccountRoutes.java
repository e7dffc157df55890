/*
 * Registers the account routes on the server, each working on the user's in-memory JSON record,
 * which is found by email or mobile number and changed in place. A user goes through register,
 * which creates the record and a user id and stores an OTP, then verifyOTP, which clears that OTP
 * and sets the password from the request, then login, which needs that password and issues the
 * access token that sminv/resetPassword later looks up.
 */
package com.garbelor.stub;

import static com.garbelor.stub.ApiServer.isAdmin;
import static com.garbelor.stub.ApiServer.status;
import static com.garbelor.stub.ApiServer.text;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in API server: sign-up, OTP, log in, profile and password (the account screens).
 *
 * <p>A user is the record {@link ApiServer#user(String)} keyed by the email (or, when the user signed
 * up without one, the mobile number). Account fields on it: {@code mobile_no}, {@code userID},
 * {@code otp} (the code last "sent" to the user: a test reads it here as a user reads the message),
 * {@code password}, {@code access_token} (set at log in), {@code role} ("admin" makes log in answer
 * user_id "admin"; nothing in the app sets it, a test does), and the profile: {@code name},
 * {@code address}, {@code city}, {@code state}, {@code pincode}, {@code updatedStatus} ("Y" once
 * the profile is made), {@code profileImg}. Pincodes are looked up in {@link #PINCODES}.
 */
final class AccountRoutes {

    /** The pincode directory: pincode → {city, state}. */
    static final Map<String, String[]> PINCODES = new ConcurrentHashMap<>();

    static {
        PINCODES.put("110001", new String[] {"New Delhi", "Delhi"});
        PINCODES.put("400001", new String[] {"Mumbai", "Maharashtra"});
        PINCODES.put("560001", new String[] {"Bengaluru", "Karnataka"});
        PINCODES.put("600001", new String[] {"Chennai", "Tamil Nadu"});
        PINCODES.put("700001", new String[] {"Kolkata", "West Bengal"});
    }

    private static final Random RANDOM = new Random();
    /** User ids: a deactivated user's id is never given again. */
    private static final AtomicInteger IDS = new AtomicInteger(1000);

    private AccountRoutes() {
    }

    static void register(ApiServer s) {
        s.route("api", "register", r -> {
            String id = r.field("email");
            JsonObject u = find(s, id);
            if (u != null && u.has("password")) {
                return status(false, "info", "User already registered");
            }
            if (u == null) {
                u = s.user(id);
            }
            synchronized (u) {
                if (!u.has("userID")) {
                    u.addProperty("userID", "U" + IDS.incrementAndGet());
                }
                u.addProperty("mobile_no", r.field("phone"));
                for (String k : new String[] {"deviceId", "latitude", "longitude", "subscribe"}) {
                    u.addProperty(k, r.field(k));
                }
                sendOtp(u);
            }
            JsonObject a = status(true, "info", "OTP sent");
            JsonObject data = new JsonObject();
            data.addProperty("userID", u.get("userID").getAsString());
            a.add("data", data);
            return a;
        });
        s.route("api", "changeMobileorEmail", r -> {
            String newId = r.field("email").isEmpty() ? r.field("phone") : r.field("email");
            synchronized (s.users) {
                String oldId = null;
                for (Map.Entry<String, JsonObject> e : s.users.entrySet()) {
                    if (text(e.getValue(), "userID").equals(r.field("userID"))) {
                        oldId = e.getKey();
                    }
                }
                if (oldId == null) {
                    return status(false, "message", "User not found");
                }
                if (!newId.equals(oldId) && find(s, newId) != null) {
                    return status(false, "message", "Email or mobile already registered");
                }
                JsonObject u = s.users.remove(oldId);
                u.addProperty("email", newId);
                u.addProperty("mobile_no", r.field("phone"));
                s.users.put(newId, u);
                sendOtp(u);
            }
            return status(true, "message", "OTP sent");
        });
        s.route("api", "generateOtp", r -> {
            JsonObject u = find(s, r.field("email"));
            if (u == null) {
                return status(false, "info", "User not registered");
            }
            sendOtp(u);
            JsonObject a = status(true, "info", "OTP sent");
            a.addProperty("email", text(u, "email"));
            a.addProperty("mobile_no", text(u, "mobile_no"));
            return a;
        });
        s.route("api", "verifyOTP", r -> {
            JsonObject u = find(s, r.field("email"));
            if (u == null) {
                return status(false, "info", "User not registered");
            }
            if (r.field("otp").isEmpty() || !r.field("otp").equals(text(u, "otp"))) {
                return status(false, "info", "Invalid OTP");
            }
            u.remove("otp");
            u.addProperty("password", r.field("password"));
            return status(true, "info", "OTP verified");
        });
        s.route("api", "login", r -> {
            JsonObject u = find(s, r.field("email"));
            if (u == null) {
                return status(false, "info", "User not registered");
            }
            if (!u.has("password") || !text(u, "password").equals(r.field("password"))) {
                return status(false, "info", "Invalid password");
            }
            u.addProperty("access_token", UUID.randomUUID().toString());
            u.addProperty("deviceId", r.field("deviceId"));
            JsonObject data = new JsonObject();
            for (String k : new String[] {"access_token", "email", "mobile_no"}) {
                data.addProperty(k, text(u, k));
            }
            data.addProperty("user_id", isAdmin(u) ? "admin" : text(u, "userID"));
            JsonObject a = status(true, "info", "Login successful");
            a.add("data", data);
            return a;
        });
        s.route("api", "fetchPincode", r -> {
            String[] place = PINCODES.get(r.field("pincode"));
            JsonObject a = new JsonObject();
            a.addProperty("success", place == null ? 0 : 1);
            a.addProperty("error", place == null ? 1 : 0);
            a.addProperty("message", place == null ? "Invalid pincode" : "Pincode found");
            if (place != null) {
                JsonObject data = new JsonObject();
                data.addProperty("city", place[0]);
                data.addProperty("state", place[1]);
                a.add("data", data);
            }
            return a;
        });
        s.route("api", "addProfile", r -> {
            JsonObject u = find(s, r.field("email"));
            if (u == null) {
                return status(false, "message", "User not registered");
            }
            for (String k : new String[] {"name", "address", "city", "state", "pincode"}) {
                u.addProperty(k, r.field(k));
            }
            if (!r.field("img").isEmpty()) {
                u.addProperty("profileImg", r.field("img"));
            }
            u.addProperty("updatedStatus", "Y");
            return status(true, "message", "Profile created");
        });
        s.route("api", "sminv/resetPassword", r -> {
            JsonObject u = s.userByToken(r.field("access_token"));
            if (u == null) {
                return status(false, "info", "Session expired, please log in again");
            }
            if (!text(u, "password").equals(r.field("oldpassword"))) {
                return status(false, "info", "Old password is incorrect");
            }
            u.addProperty("password", r.field("newpassword"));
            return status(true, "info", "Password changed");
        });
        s.route("api", "getProfileDetails", r -> {
            JsonObject u = find(s, r.field("email"));
            if (u == null) {
                return status(false, "info", "User not registered");
            }
            JsonObject data = new JsonObject();
            for (String k : new String[] {"name", "email", "address", "profileImg", "pincode", "state", "city"}) {
                if (u.has(k)) {
                    data.addProperty(k, text(u, k));
                }
            }
            data.addProperty("phone", text(u, "mobile_no"));
            data.addProperty("updatedStatus", u.has("updatedStatus") ? text(u, "updatedStatus") : "N");
            JsonObject a = status(true, "info", "Profile details");
            a.add("data", data);
            return a;
        });
        s.route("api", "DeleteUserProfile", r -> {
            JsonObject u = find(s, r.field("phone"));
            if (u == null) {
                return status(false, "message", "User not registered");
            }
            s.users.values().remove(u);
            return status(true, "message", "User deactivated");
        });
        s.route("api", "uploadDp", r -> {
            JsonObject u = find(s, r.field("mobile"));
            byte[] image = r.files.get("profileimage");
            JsonObject a = new JsonObject();
            if (u == null || image == null || image.length == 0) {
                a.addProperty("message", u == null ? "User not registered" : "No image received");
                return a;
            }
            u.addProperty("profileImg", "profile_" + text(u, "userID") + ".jpg");
            a.addProperty("message", "Profile picture updated");
            return a;
        });
    }

    /** The user whose email, or else mobile number, this is; null when there is none. */
    static JsonObject find(ApiServer s, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        synchronized (s.users) {
            JsonObject u = s.users.get(id);
            if (u != null) {
                return u;
            }
            for (JsonObject v : s.users.values()) {
                if (text(v, "mobile_no").equals(id)) {
                    return v;
                }
            }
        }
        return null;
    }

    /** "Sends" a new code: keeps it on the user and prints it, as the SMS or email would show it. */
    private static void sendOtp(JsonObject u) {
        u.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
        System.out.println("[stub] OTP for " + text(u, "email") + " / " + text(u, "mobile_no") + ": " + text(u, "otp"));
    }
}
