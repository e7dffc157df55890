package com.garbelor.stub;

import static com.garbelor.stub.ApiServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server: service requests and the CRM (customers, products, complaints).
 * The CRM (not here) answers every job at index.php?entryPoint=CustomerApp and tells them apart by
 * the JSON body's jobType and type. Its history base answers index.php with the job sheet and status
 * of the latest complaint on a product's serial. Service requests of solar users go to
 * sofar/createServiceReq and come back from sofar/getservicereq on the solar base.
 */
final class ServiceRoutes {

    /** CRM customers by cust_id; products by asset serial; complaints by job sheet, latest last. */
    static final Map<String, JsonObject> customers = Collections.synchronizedMap(new LinkedHashMap<>());
    static final Map<String, JsonObject> crmProducts = Collections.synchronizedMap(new LinkedHashMap<>());
    static final Map<String, JsonObject> complaints = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Service requests of the solar base, in the order they came. */
    static final List<JsonObject> serviceRequests = Collections.synchronizedList(new ArrayList<>());

    private ServiceRoutes() {
    }

    static void register(ApiServer s) {
        s.route("crm", "index.php", ServiceRoutes::crm);
        s.route("crmhistory", "index.php", ServiceRoutes::crmHistory);
        s.route("solar", "sofar/createServiceReq", ServiceRoutes::createServiceRequest);
        s.route("solar", "sofar/getservicereq", ServiceRoutes::serviceHistory);
    }

    private static Object crm(ApiServer.Request r) {
        if (!r.field("entryPoint").equals("CustomerApp")) {
            return crmAnswer(0, "Invalid entry point");
        }
        String job = r.field("jobType");
        if (job.equals("searchCustomer")) {
            return searchCustomer(r);
        }
        if (job.equals("createCustomer")) {
            return createCustomer(r);
        }
        if (job.equals("createComplaints") && r.field("type").equals("addProduct")) {
            return addProduct(r);
        }
        if (job.equals("createComplaints") && r.field("type").equals("complaint")) {
            return createComplaint(r);
        }
        return crmAnswer(0, "Invalid job type");
    }

    /** By mobile number (search_type "MN"): the customer's record under custinfo. */
    private static Object searchCustomer(ApiServer.Request r) {
        JsonObject customer = customerByMobile(r.field("keyword"));
        if (customer == null || !r.field("search_type").equals("MN")) {
            return crmAnswer(0, "Customer not found");
        }
        JsonObject o = crmAnswer(1, "Customer found");
        o.add("custinfo", customer.deepCopy());
        o.addProperty("custumer_type", customer.get("cust_type").getAsString());
        return o;
    }

    private static Object createCustomer(ApiServer.Request r) {
        String mobile = r.field("mobile_no");
        if (mobile.isEmpty() || r.field("fname").isEmpty()) {
            return crmAnswer(0, "Name and mobile number are required");
        }
        if (customerByMobile(mobile) != null) {
            return crmAnswer(0, "Customer already exists with this mobile number");
        }
        JsonObject c = new JsonObject();
        String id;
        synchronized (customers) {
            id = "CUST" + (1000 + customers.size() + 1);
            c.addProperty("cust_id", id);
            c.addProperty("cust_type", "3");
            for (String k : new String[]{"fname", "mobile_no", "alt_mobile", "email_id", "address", "pincode",
                    "area", "city", "district", "state"}) {
                c.addProperty(k, r.field(k));
            }
            customers.put(id, c);
        }
        JsonObject o = crmAnswer(1, "Customer Created Successfully ");
        o.addProperty("cust_id", id);
        return o;
    }

    /** Registers a purchased product and opens its job sheet (case) for a later complaint. */
    private static Object addProduct(ApiServer.Request r) {
        String serial = r.field("asset_serial_no");
        if (!customers.containsKey(r.field("cust_id"))) {
            return crmAnswer(0, "Customer not found");
        }
        if (serial.isEmpty() || crmProducts.containsKey(serial)) {
            return crmAnswer(0, serial.isEmpty() ? "Serial number is required" : "Product already registered");
        }
        JsonObject p = r.body.deepCopy();
        r.fields.forEach(p::addProperty); // the text fields of the multipart form it comes in
        synchronized (crmProducts) {
            int n = crmProducts.size() + 1;
            p.addProperty("js_case_id", "CASE" + (5000 + n));
            p.addProperty("job_sheet", "JS" + (7000 + n));
            crmProducts.put(serial, p);
        }
        JsonObject o = crmAnswer(1, "Product Added successfully");
        o.addProperty("js_case_id", p.get("js_case_id").getAsString());
        o.addProperty("job_sheet", p.get("job_sheet").getAsString());
        return o;
    }

    /** A complaint (VOC) goes on the job sheet it names, or on a new one. */
    private static Object createComplaint(ApiServer.Request r) {
        if (!customers.containsKey(r.field("cust_id"))) {
            return crmAnswer(0, "Customer not found");
        }
        JsonObject c = r.body.deepCopy();
        String sheet = r.field("job_sheet");
        synchronized (complaints) {
            if (sheet.isEmpty()) {
                sheet = "JS" + (9000 + complaints.size() + 1);
            }
            c.addProperty("job_sheet", sheet);
            complaints.remove(sheet);
            complaints.put(sheet, c);
        }
        JsonObject o = crmAnswer(1, "Complaint created successfully");
        o.addProperty("job_sheet", sheet);
        return o;
    }

    /** The job sheet and status of the latest complaint (jobType "complaint") on serial_num. */
    private static Object crmHistory(ApiServer.Request r) {
        JsonObject latest = null;
        if (r.field("entryPoint").equals("CustomerApp") && r.field("jobType").equals("complaint")
                && !r.field("serial_num").isEmpty()) {
            synchronized (complaints) {
                for (JsonObject c : complaints.values()) {
                    if (text(c, "asset_serial_no").equals(r.field("serial_num"))) {
                        latest = c;
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        if (latest == null) {
            o.addProperty("msg", "Job sheet not found");
            return o;
        }
        o.addProperty("job_sheet", text(latest, "job_sheet"));
        o.addProperty("js_status", text(latest, "js_status"));
        o.addProperty("msg", "Job sheet found");
        return o;
    }

    private static Object createServiceRequest(ApiServer.Request r) {
        JsonObject o = new JsonObject();
        if (r.field("phone").isEmpty() || r.field("message").isEmpty()) {
            o.addProperty("success", false);
            o.addProperty("message", "Phone number and message are required");
            return o;
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", r.field("name"));
        row.addProperty("phone", r.field("phone"));
        row.addProperty("email", r.field("email"));
        row.addProperty("product_type", r.field("productType"));
        row.addProperty("serialno", r.field("deviceSerialNo"));
        row.addProperty("address", r.field("address"));
        row.addProperty("message", r.field("message"));
        row.addProperty("created_at", Instant.now().toString());
        serviceRequests.add(row);
        o.addProperty("success", true);
        o.addProperty("message", "Service request created successfully");
        return o;
    }

    /** The requests raised from this phone number, newest first. */
    private static Object serviceHistory(ApiServer.Request r) {
        JsonArray data = new JsonArray();
        synchronized (serviceRequests) {
            for (JsonObject row : serviceRequests) {
                if (row.get("phone").getAsString().equals(r.field("phone"))) {
                    JsonObject item = row.deepCopy();
                    item.remove("phone");
                    data.add(item);
                }
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = data.size() - 1; i >= 0; i--) {
            newestFirst.add(data.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", data.size() == 0 ? "No service request found" : "Service requests found");
        o.add("data", newestFirst);
        return o;
    }

    private static JsonObject customerByMobile(String mobile) {
        synchronized (customers) {
            for (JsonObject c : customers.values()) {
                if (!mobile.isEmpty() && c.get("mobile_no").getAsString().equals(mobile)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static JsonObject crmAnswer(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }
}
