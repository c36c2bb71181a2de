/*
 * Fetches a department's doctor list for a given type and date through EvtarioHttpRequestUtil. It
 * reports the raw response string, or the error message, to an OnDoctorByTitleEndListener. The
 * token is read from AppSharedPreferencesHelper on each call, and a new adapter wraps the listener
 * for each request.
 */
package com.evtario.patientbase.departmentdoctorbyExpert;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.peachvalley.http.EvtarioHttpRequestUtil;
import com.yht.http.HttpRequestListener;

public class DepartmentDoctorByExpertImpl implements DepartmentDoctorByExpertInteractor {

    private final EvtarioHttpRequestUtil mRequest;

    public DepartmentDoctorByExpertImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void hospitalDepartmentDoctorArraySortBySchedule( int type,String departmentId,String date,OnDoctorByTitleEndListener listener){
        // Sends the same hospitalDepartmentDoctorArrayFilterBySchedule request used by the Normal
        // and ForAppointment interactors, with type, departmentId and date passed through
        // unchanged.
        mRequest.hospitalDepartmentDoctorArrayFilterBySchedule(type,departmentId,date, AppSharedPreferencesHelper.getCurrentUserToken(),
                new DoctorArrayHttpRequestListener(listener));

    }


    private static class DoctorArrayHttpRequestListener extends HttpRequestListener {

        private final OnDoctorByTitleEndListener listener;

        public DoctorArrayHttpRequestListener(OnDoctorByTitleEndListener listener) {
            this.listener = listener;
        }


        @Override
        public void onSuccess(String response) {

            listener.onDoctorByTitleSuccess(response);

        }

        @Override
        public boolean onFailure(int error, String msg) {
            // Only msg is forwarded; the error code is dropped and true is returned to
            // HttpRequestListener's caller.
            listener.onDoctorByTitleFailure(msg);
            return true;
        }
    }
}
