/*
 * Sends the time-slot appointment order request and passes the outcome to an
 * OnCreateAppointmentOrderIdFinishedListener. The single public method forwards its thirteen
 * caller fields unchanged, adds the current user token read from AppSharedPreferencesHelper at
 * call time, and wraps the listener in a private adapter. The adapter maps HTTP success to
 * onCreateAppontmentOrderIdSuccess with the raw response string. It maps failure to
 * onCreateAppontmentOrderIdFailure with the message only.
 */
package com.evtario.patientbase.createappointmentorderid;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.peachvalley.http.EvtarioHttpRequestUtil;
import com.yht.http.HttpRequestListener;

public class CreateAppointmentOrderIdInteractorImpl implements CreateAppointmentOrderIdInteractor {

    private final EvtarioHttpRequestUtil mRequest;

    public CreateAppointmentOrderIdInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void registerAppointmentCreateByTimeSlotV1(String doctorGuid,
                                                      String cardId,
                                                      String time,
                                                      String deptIdFromHIS,
                                                      String infoId,
                                                      String address,
                                                      String event,
                                                      String type,
                                                      String memo,
                                                      String confirmCode,
                                                      String startTime,
                                                      String endTime,
                                                      String timeSlotSeq,
                                                      OnCreateAppointmentOrderIdFinishedListener listener) {
        // All thirteen fields are Strings, so their order must stay exactly as the helper expects;
        // a swap compiles but sends wrong values. The token goes last, just before the adapter.
        mRequest.registerAppointmentCreateByTimeSlotV1(doctorGuid, cardId, time,
                deptIdFromHIS, infoId, address, event, type, memo,
                confirmCode, startTime, endTime, timeSlotSeq,
                AppSharedPreferencesHelper.getCurrentUserToken(), new AppointmentCreateHttpRequestListener(listener));

    }

    /**
     * Holds nothing but the wrapped listener. A new one is created per request, so overlapping
     * requests each report to their own listener.
     */
    private static class AppointmentCreateHttpRequestListener extends HttpRequestListener {

        private final OnCreateAppointmentOrderIdFinishedListener listener;

        AppointmentCreateHttpRequestListener(OnCreateAppointmentOrderIdFinishedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String response) {

            listener.onCreateAppontmentOrderIdSuccess(response);
        }

        @Override
        public boolean onFailure(int error, String msg) {
            // The numeric error code is dropped, so callers see only msg; true is returned to
            // HttpRequestListener's caller.
            listener.onCreateAppontmentOrderIdFailure(msg);
            return true;
        }
    }
}
