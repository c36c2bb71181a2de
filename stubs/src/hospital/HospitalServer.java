package hospital;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN for the hospital's server, which can't be had here. A small HTTP server on a loopback port
 * that answers the requests of EvtarioHttpRequestUtil and EvtarioRestClientUtil from its own roster
 * (departments, doctors, weekly schedules, services, vaccines) and its own state (booked slots, orders).
 * Answers are {"code":0,"msg":"ok","data":...} or a web page (Html); a refusal has an HTTP error status with
 * {"code":N,"msg":"..."}; a request it can't process gets 500 with no body.
 */
public final class HospitalServer {

    /** A refusal: the HTTP status, the answer's code and its message. */
    static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One request of the app: its params (the token among them) and the number of files uploaded with it. */
    interface Api {
        Object answer(Map<String, String> params, int files) throws Refusal;
    }

    /** An answer that is a web page. */
    record Html(String text) {
    }

    /** Slots of every working day: sequence, start and end. */
    private static final String[][] TIME_SLOTS = {{"1", "08:00", "10:00"}, {"2", "10:00", "12:00"}, {"3", "14:00", "17:00"}};

    /** The image behind every service icon url (GET /icon/...): one blue pixel, a PNG. */
    private static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPQXvEFAALJAcj/m9NxAAAAAElFTkSuQmCC");

    private static HospitalServer sRunning;

    private final HttpServer mServer;
    private final Map<String, Api> mApis = new HashMap<>();
    /** The roster: doctor guid to doctor. */
    private final Map<String, JSONObject> mDoctors = new LinkedHashMap<>();
    /** The roster's services: doctor guid to the doctor's services. */
    private final Map<String, JSONArray> mServices = new HashMap<>();
    /** Booked slots: doctor guid, date and slot sequence, to order id. */
    private final Map<String, String> mBookedSlots = new HashMap<>();
    /** Orders: order id to order. */
    private final Map<String, JSONObject> mOrders = new LinkedHashMap<>();
    /** Vaccines: id to vaccine, with the text of each of its pages ("intro", "notice"). */
    private final Map<String, JSONObject> mVaccines = new HashMap<>();
    private int mNextOrder = 1;
    private int mNextVoucher = 1;

    /** Starts the server on the port of host (e.g. http://127.0.0.1:8765), once per process. */
    public static synchronized HospitalServer start(String host) throws IOException {
        if (sRunning == null) {
            sRunning = new HospitalServer(URI.create(host).getPort());
        }
        return sRunning;
    }

    private HospitalServer(int port) throws IOException {
        addDoctor("d001", "王明", "101", 1, "主治医师", "20", 1, 3, 5);
        addDoctor("d002", "李静", "101", 2, "主任医师", "50", 2, 4);
        addDoctor("d003", "张伟", "102", 1, "住院医师", "15", 1, 2, 3, 4, 5, 6, 7);
        addDoctor("d004", "刘芳", "102", 2, "副主任医师", "35", 1, 6);
        String icons = "http://127.0.0.1:" + port + "/icon/";
        addService("d001", icons, "consult", "图文咨询", "图文问诊", "20", "/次", false, false, false);
        addService("d001", icons, "family_doctor", "家庭医生", "签约一年", "300", "/年", true, true, true);
        addService("d002", icons, "phone", "电话咨询", "通话15分钟", "50", "/次", false, false, false);
        addService("d002", icons, "family_doctor", "家庭医生", "签约一年", "500", "/年", true, true, false);
        addService("d003", icons, "family_doctor", "家庭医生", "签约一年", "200", "/年", true, false, true);
        addVaccine("v01", "乙肝疫苗", "0", 3, "预防乙型肝炎，出生后24小时内接种第一剂。", "发热或急性病期间暂缓接种。");
        addVaccine("v02", "流感疫苗", "45", 1, "预防季节性流感，每年秋季接种。", "对鸡蛋过敏者不宜接种。");
        mApis.put("/hospital/department/doctors", this::departmentDoctors);
        mApis.put("/appointment/create", this::createAppointment);
        mApis.put("/appointment/create_by_time_slot", this::createAppointment);
        mApis.put("/payment/voucher", this::paymentVoucher);
        mApis.put("/upload/picture", this::uploadPicture);
        mApis.put("/doctor/services", this::doctorServices);
        mApis.put("/vaccine/page", this::vaccinePage);
        mApis.put("/user/red_point", this::redPoint);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.createContext("/icon/", this::icon);
        mServer.start();
    }

    private void addDoctor(String guid, String name, String departmentId, int type, String title, String fee,
                           int... weekdays) {
        JSONObject doctor = new JSONObject(true);
        doctor.put("doctor_guid", guid);
        doctor.put("name", name);
        doctor.put("department_id", departmentId);
        doctor.put("type", type);
        doctor.put("title", title);
        doctor.put("fee", fee);
        doctor.put("weekdays", weekdays);
        mDoctors.put(guid, doctor);
    }

    private void addService(String guid, String icons, String functionId, String name, String detail, String cost,
                            String unit, boolean familyDoctor, boolean signed, boolean cancellable) {
        JSONObject service = new JSONObject(true);
        service.put("function_id", functionId);
        service.put("name", name);
        service.put("detail", detail);
        service.put("icon_url", icons + functionId + ".png");
        service.put("cost", cost);
        service.put("unit", unit);
        service.put("family_doctor", familyDoctor);
        service.put("signed", signed);
        service.put("support_cancel_family_doctor_contract", cancellable);
        mServices.computeIfAbsent(guid, g -> new JSONArray()).add(service);
    }

    private void addVaccine(String id, String name, String price, int doses, String intro, String notice) {
        JSONObject vaccine = new JSONObject();
        vaccine.put("name", name);
        vaccine.put("price", price);
        vaccine.put("doses", doses);
        vaccine.put("intro", intro);
        vaccine.put("notice", notice);
        mVaccines.put(id, vaccine);
    }

    private JSONObject doctor(String guid) throws Refusal {
        JSONObject doctor = mDoctors.get(guid);
        if (doctor == null) {
            throw new Refusal(404, "没有这位医生");
        }
        return doctor;
    }

    private static boolean worksOn(JSONObject doctor, LocalDate date) {
        for (int weekday : (int[]) doctor.get("weekdays")) {
            if (weekday == date.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    /** The key of a doctor's slot on a date in mBookedSlots. */
    private static String slotKey(JSONObject doctor, LocalDate date, String seq) {
        return doctor.get("doctor_guid") + "/" + date + "/" + seq;
    }

    private Object departmentDoctors(Map<String, String> params, int files) {
        LocalDate date = LocalDate.parse(params.get("date"));
        JSONArray doctors = new JSONArray();
        for (JSONObject doctor : mDoctors.values()) {
            if (doctor.getString("department_id").equals(params.get("department_id"))
                    && doctor.getString("type").equals(params.get("type")) && worksOn(doctor, date)) {
                JSONObject item = new JSONObject(true);
                item.putAll(doctor);
                item.remove("weekdays");
                JSONArray slots = new JSONArray();
                for (String[] slot : TIME_SLOTS) {
                    JSONObject s = new JSONObject(true);
                    s.put("time_slot_seq", slot[0]);
                    s.put("start_time", slot[1]);
                    s.put("end_time", slot[2]);
                    s.put("available", !mBookedSlots.containsKey(slotKey(doctor, date, slot[0])));
                    slots.add(s);
                }
                item.put("time_slots", slots);
                doctors.add(item);
            }
        }
        return doctors;
    }

    private Object createAppointment(Map<String, String> params, int files) throws Refusal {
        JSONObject doctor = doctor(params.get("doctor_guid"));
        LocalDate date = LocalDate.parse(params.get("time"));
        String seq = params.get("time_slot_seq");
        boolean slotExists = false;
        for (String[] slot : TIME_SLOTS) {
            slotExists |= slot[0].equals(seq);
        }
        if (!slotExists || !worksOn(doctor, date)) {
            throw new Refusal(400, "医生该时段不出诊");
        }
        String slotKey = slotKey(doctor, date, seq);
        if (mBookedSlots.containsKey(slotKey)) {
            throw new Refusal(409, "该时段已被预约");
        }
        String orderId = String.format("A%06d", mNextOrder++);
        mBookedSlots.put(slotKey, orderId);
        JSONObject order = new JSONObject(true);
        order.put("order_id", orderId);
        order.put("token", params.get("token"));
        order.put("doctor_guid", doctor.get("doctor_guid"));
        order.put("card_id", params.get("card_id"));
        order.put("date", date.toString());
        order.put("time_slot_seq", seq);
        order.put("cost", doctor.get("fee"));
        order.put("paid", false);
        mOrders.put(orderId, order);
        JSONObject answer = new JSONObject(true);
        answer.put("order_id", orderId);
        answer.put("doctor_name", doctor.get("name"));
        answer.put("date", date.toString());
        answer.put("time_slot_seq", seq);
        answer.put("cost", doctor.get("fee"));
        return answer;
    }

    private JSONObject voucher(Map<String, String> params) throws Refusal {
        JSONObject order = mOrders.get(params.get("order_id"));
        if (order == null) {
            throw new Refusal(404, "没有这个订单");
        }
        JSONObject voucher = new JSONObject(true);
        voucher.put("voucher_no", String.format("V%06d", mNextVoucher++));
        voucher.put("order_id", order.get("order_id"));
        voucher.put("doctor_name", doctor(order.getString("doctor_guid")).get("name"));
        voucher.put("amount", order.get("cost"));
        voucher.put("channel_id", params.get("channel_id"));
        voucher.put("consult_type", params.get("consult_type"));
        return voucher;
    }

    private Object paymentVoucher(Map<String, String> params, int files) throws Refusal {
        return voucher(params);
    }

    private Object uploadPicture(Map<String, String> params, int files) throws Refusal {
        JSONObject param = JSON.parseObject(params.get("param"));
        Map<String, String> voucherParams = new HashMap<>();
        for (String key : param.keySet()) {
            voucherParams.put(key, param.getString(key));
        }
        JSONObject voucher = voucher(voucherParams);
        voucher.put("key", params.get("key"));
        voucher.put("pictures", files);
        return voucher;
    }

    /** A doctor's services from the roster; a doctor without services has an empty list. */
    private Object doctorServices(Map<String, String> params, int files) throws Refusal {
        JSONObject answer = new JSONObject();
        answer.put("service_infos", mServices.getOrDefault(doctor(params.get("doctor_guid")).getString("doctor_guid"),
                new JSONArray()));
        return answer;
    }

    private void icon(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(200, ICON.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(ICON);
        }
    }

    /** The page of the kind "page" about the vaccine "vaccine_id". */
    private Object vaccinePage(Map<String, String> params, int files) throws Refusal {
        JSONObject vaccine = mVaccines.get(params.get("vaccine_id"));
        String page = params.get("page");
        if (vaccine == null || !"intro".equals(page) && !"notice".equals(page)) {
            throw new Refusal(404, "没有这个页面");
        }
        String cost = "intro".equals(page)
                ? "<p>" + vaccine.get("price") + "元/剂，共" + vaccine.get("doses") + "剂</p>" : "";
        return new Html("<html><head><meta charset=\"utf-8\"></head><body><h3>" + vaccine.get("name") + "</h3>"
                + cost + "<p>" + vaccine.get(page) + "</p></body></html>");
    }

    /** The red-point counts of the token's user: its unpaid orders under online payment ("zaixianjiaofei"). */
    private Object redPoint(Map<String, String> params, int files) {
        int unpaid = 0;
        for (JSONObject order : mOrders.values()) {
            if (params.get("token").equals(order.get("token")) && !order.getBooleanValue("paid")) {
                unpaid++;
            }
        }
        JSONObject counts = new JSONObject(true);
        counts.put("zaixianjiaofei", unpaid);
        return counts;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body = new byte[0];
        String contentType = "application/json; charset=utf-8";
        String page = null;
        try {
            Map<String, String> params = new HashMap<>();
            int files = readParams(exchange, params);
            Api api = mApis.get(exchange.getRequestURI().getPath());
            JSONObject answer = new JSONObject(true);
            try {
                if (api == null) {
                    throw new Refusal(404, "没有这个接口");
                }
                String token = params.get("token");
                if (token == null || token.trim().isEmpty()) {
                    throw new Refusal(401, "请先登录");
                }
                Object data = api.answer(params, files);
                if (data instanceof Html html) {
                    contentType = "text/html; charset=utf-8";
                    page = html.text();
                }
                answer.put("code", 0);
                answer.put("msg", "ok");
                answer.put("data", data);
            } catch (Refusal refusal) {
                status = refusal.status;
                answer.put("code", refusal.status);
                answer.put("msg", refusal.getMessage());
            }
            body = (page != null ? page : answer.toJSONString()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads the query and a form or multipart body into params; returns the number of files in the body. */
    private static int readParams(HttpExchange exchange, Map<String, String> params) throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!contentType.startsWith("multipart/")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
            return 0;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int files = 0;
        for (String part : text.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                files++;
            } else {
                String value = part.substring(headerEnd + 4, part.length() - 2);
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return files;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
