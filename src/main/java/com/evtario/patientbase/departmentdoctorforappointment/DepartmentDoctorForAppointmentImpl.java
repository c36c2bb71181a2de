/*
 * Fetches a department's doctor list for a type and date for the appointment flow. It reports the
 * raw response or the error message to an OnDoctorByAppointmentEndListener. The request, the token
 * lookup and the adapter follow the same pattern as the Normal and Expert interactors.
 */
package com.evtario.patientbase.departmentdoctorforappointment;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.peachvalley.http.EvtarioHttpRequestUtil;
import com.yht.http.HttpRequestListener;

public class DepartmentDoctorForAppointmentImpl implements  DepartmentDoctorForAppointmentInteractor{

    private final EvtarioHttpRequestUtil mRequest;

    public DepartmentDoctorForAppointmentImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void hospitalDepartmentDoctorArrayFilterBySchedule(
            int type,String departmentId,String date,OnDoctorByAppointmentEndListener listener){
        // The user token is read at call time rather than cached. A new adapter per call keeps
        // overlapping requests reporting to their own listeners.
        mRequest.hospitalDepartmentDoctorArrayFilterBySchedule(type,departmentId,date,AppSharedPreferencesHelper.getCurrentUserToken(),new DoctorArrayHttpRequestListener(listener));
    }


    private static class DoctorArrayHttpRequestListener extends HttpRequestListener {

        private final OnDoctorByAppointmentEndListener listener;

        DoctorArrayHttpRequestListener(OnDoctorByAppointmentEndListener listener) {
            this.listener = listener;
        }


        @Override
        public void onSuccess(String response) {

            listener.onDoctorByScheduleSuccess(response);

        }

        @Override
        public boolean onFailure(int error, String msg) {
            // Only the message is forwarded; the error code is dropped and true is returned to
            // HttpRequestListener's caller.
            listener.onDoctorByScheduleFailure(msg);
            return true;
        }
    }
}
