/*
 * Sends the two appointment-creation requests through EvtarioHttpRequestUtil and passes each
 * outcome back to an OnCreateAppointmentFinishedListener. Each public method reads the current
 * user token from AppSharedPreferencesHelper at call time and adds it after the caller's fields.
 * It also wraps the caller's listener in a small adapter that maps onSuccess to
 * onCreateAppontmentSuccess and onFailure to onCreateAppointmentFailure, dropping the numeric
 * error code. Both methods share one request helper, built once per instance from the Context.
 */
package com.evtario.patientbase.createappointment;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.peachvalley.http.EvtarioHttpRequestUtil;
import com.evtario.patientbase.getDiscount.OnGetDiscountListener;
import com.yht.http.HttpRequestListener;

public class CreateAppointmentInteractorImpl implements CreateAppointmentInteractor{
    
    /**
     * Built once in the constructor from the given Context and used by both request methods of
     * this instance.
     */
    private final EvtarioHttpRequestUtil mRequest;
    
    public CreateAppointmentInteractorImpl(Context context){
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void registerAppointmentCreate(String deptId,
                                          String doctorGuid,
                                          String cardId,
                                          String time,
                                          String startTime,
                                          String endTime,
                                          String timeSlotSeq,
                                          String infoId,
                                          String confirmCode,
                                          final OnCreateAppointmentFinishedListener listener) {

        // The token is fetched on each call rather than stored, so a request made after a login
        // change carries the new token. A fresh adapter is created per request, so overlapping
        // requests each report to their own listener.
        mRequest.registerAppointmentCreate(deptId, doctorGuid, cardId, time, startTime, endTime, timeSlotSeq, infoId,
                confirmCode, AppSharedPreferencesHelper.getCurrentUserToken(),
                new AppointmentCreateHttpRequestListener(listener));
    }

    @Override
    public void registerAppointmentCreatePT(
            String deptId, String doctorGuid, String cardId, String time,
            String timeSlot, String startTime, String endTime, String timeSlotSeq, String infoId,
            String confirmCode, OnCreateAppointmentFinishedListener listener) {
        // Same flow as registerAppointmentCreate, plus the extra timeSlot argument and its own
        // adapter. Every field is a String, so the order must match the helper's parameter list
        // exactly: a swap still compiles but sends the wrong values.
        mRequest.registerAppointmentCreatePT(deptId, doctorGuid, cardId, time, timeSlot, startTime, endTime,
                timeSlotSeq, infoId, confirmCode, AppSharedPreferencesHelper.getCurrentUserToken(),
                new PtHttpRequestListener(listener));
    }

    /**
     * Adapter from the HTTP callback to the appointment listener, holding nothing but the wrapped
     * listener. A null listener compiles, but it makes the callbacks throw NullPointerException.
     */
    private static class AppointmentCreateHttpRequestListener extends HttpRequestListener {

        private final OnCreateAppointmentFinishedListener listener;

        AppointmentCreateHttpRequestListener(OnCreateAppointmentFinishedListener listener) {
            this.listener = listener;
        }


        @Override
        public void onSuccess(String response) {

            listener.onCreateAppontmentSuccess(response);

        }

        @Override
        public boolean onFailure(int error, String msg) {
            // Only the message reaches the listener; the error code is discarded, and true is
            // handed back to HttpRequestListener's caller.
            listener.onCreateAppointmentFailure(msg);
            return true;
        }
    }

    private static class PtHttpRequestListener extends HttpRequestListener {

        private final OnCreateAppointmentFinishedListener listener;

        PtHttpRequestListener(OnCreateAppointmentFinishedListener listener) {
            this.listener = listener;
        }


        @Override
        public void onSuccess(String response) {

            listener.onCreateAppontmentSuccess(response);

        }

        @Override
        public boolean onFailure(int error, String msg) {
            listener.onCreateAppointmentFailure(msg);
            return true;
        }
    }

    /**
     * Routes discount results to an OnGetDiscountListener with the same success and failure
     * mapping as the two adapters above.
     */
    private static class DiscountRequestListener extends HttpRequestListener {

        private final OnGetDiscountListener listener;

        DiscountRequestListener(OnGetDiscountListener listener) {
            this.listener = listener;
        }


        @Override
        public void onSuccess(String response) {

            listener.onDiscountListenerSuccess(response);

        }

        @Override
        public boolean onFailure(int error, String msg) {
            listener.onDiscountListenerFailure(msg);
            return true;
        }
    }

}
