/*
 * Builds the form parameters of each hospital-server call and hands them to post. post adds the
 * user's token and sends them to the host plus the call's path, through one AsyncHttpClient shared
 * by all instances. The three appointment calls share the nine fields of appointmentParams and
 * differ only in extra fields and path. Answers go straight to the given listener; none is read
 * here.
 */
package com.peachvalley.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.yht.http.HttpRequestListener;
import com.yht.util.SystemFunction;

/**
 * The hospital server's requests: each one is posted to SystemFunction.getHost() with the user's token.
 */
public class EvtarioHttpRequestUtil {

    /**
     * Static, so every instance, and the uploads of EvtarioRestClientUtil, share one client and
     * its threads.
     */
    static final AsyncHttpClient sClient = new AsyncHttpClient();

    /**
     * Handed to sClient with each request; the client files its requests under this context, so
     * they can be cancelled per screen.
     */
    private final Context mContext;

    public EvtarioHttpRequestUtil(Context context) {
        mContext = context;
    }

    /**
     * The int type goes out as its decimal text, so type 1 is sent as "1".
     */
    public void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String departmentId, String date, String token,
                                                              HttpRequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("department_id", departmentId);
        params.put("date", date);
        post("hospital/department/doctors", params, token, listener);
    }

    /**
     * Sends only the nine shared appointment fields.
     */
    public void registerAppointmentCreate(String deptId, String doctorGuid, String cardId, String time, String startTime,
                                          String endTime, String timeSlotSeq, String infoId, String confirmCode,
                                          String token, HttpRequestListener listener) {
        RequestParams params = appointmentParams(deptId, doctorGuid, cardId, time, startTime, endTime, timeSlotSeq,
                infoId, confirmCode);
        post("appointment/create", params, token, listener);
    }

    /**
     * Same path as registerAppointmentCreate; the only difference is time_slot, put on top of the
     * shared fields.
     */
    public void registerAppointmentCreatePT(String deptId, String doctorGuid, String cardId, String time, String timeSlot,
                                            String startTime, String endTime, String timeSlotSeq, String infoId,
                                            String confirmCode, String token, HttpRequestListener listener) {
        RequestParams params = appointmentParams(deptId, doctorGuid, cardId, time, startTime, endTime, timeSlotSeq,
                infoId, confirmCode);
        params.put("time_slot", timeSlot);
        post("appointment/create", params, token, listener);
    }

    /**
     * deptIdFromHIS is sent under dept_id, like deptId in the other two calls, and this call has a
     * path of its own.
     */
    public void registerAppointmentCreateByTimeSlotV1(String doctorGuid, String cardId, String time, String deptIdFromHIS,
                                                      String infoId, String address, String event, String type,
                                                      String memo, String confirmCode, String startTime, String endTime,
                                                      String timeSlotSeq, String token, HttpRequestListener listener) {
        RequestParams params = appointmentParams(deptIdFromHIS, doctorGuid, cardId, time, startTime, endTime,
                timeSlotSeq, infoId, confirmCode);
        params.put("address", address);
        params.put("event", event);
        params.put("type", type);
        params.put("memo", memo);
        post("appointment/create_by_time_slot", params, token, listener);
    }

    public void getPaymentVoucher(String doctorGuid, String consult_type, String description, String telephone,
                                  String channelId, String orderId, String token, HttpRequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("doctor_guid", doctorGuid);
        params.put("consult_type", consult_type);
        params.put("description", description);
        params.put("telephone", telephone);
        params.put("channel_id", channelId);
        params.put("order_id", orderId);
        post("payment/voucher", params, token, listener);
    }

    public void getDoctorServiceInfo(String doctorGuid, String token, HttpRequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("doctor_guid", doctorGuid);
        post("doctor/services", params, token, listener);
    }

    /** The user's red-point counts: function id to count. */
    public void getRedPoint(String token, HttpRequestListener listener) {
        // The params start empty, so the request carries nothing but the token that post adds.
        post("user/red_point", new RequestParams(), token, listener);
    }

    /**
     * Each call gets a fresh RequestParams, so the extra fields one caller puts never reach
     * another request.
     */
    private static RequestParams appointmentParams(String deptId, String doctorGuid, String cardId, String time,
                                                   String startTime, String endTime, String timeSlotSeq, String infoId,
                                                   String confirmCode) {
        RequestParams params = new RequestParams();
        params.put("dept_id", deptId);
        params.put("doctor_guid", doctorGuid);
        params.put("card_id", cardId);
        params.put("time", time);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("time_slot_seq", timeSlotSeq);
        params.put("info_id", infoId);
        params.put("confirm_code", confirmCode);
        return params;
    }

    /**
     * Package-private so that EvtarioRestClientUtil's uploads go the same way. The token is put
     * last and in place, so it replaces any "token" already in params, and the caller's params
     * object is changed.
     */
    void post(String api, RequestParams params, String token, ResponseHandlerInterface handler) {
        params.put("token", token);
        // The host is read on each call; with api "doctor/services" the url is the host, a "/",
        // then "doctor/services".
        sClient.post(mContext, SystemFunction.getHost() + "/" + api, params, handler);
    }
}
