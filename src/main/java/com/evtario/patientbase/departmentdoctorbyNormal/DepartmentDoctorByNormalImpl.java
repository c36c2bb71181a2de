/*
 * Fetches a department's doctor list for a type and date through EvtarioHttpRequestUtil. It
 * reports the raw response or the error message to an OnDoctorByNormalEndListener through its
 * onDoctorBySchedule callbacks. The current user token is read on each call, and each request gets
 * its own adapter around the listener.
 */
package com.evtario.patientbase.departmentdoctorbyNormal;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.peachvalley.http.EvtarioHttpRequestUtil;
import com.yht.http.HttpRequestListener;

public class DepartmentDoctorByNormalImpl implements DepartmentDoctorByNormalInteractor {

    private final EvtarioHttpRequestUtil mRequest;

    public DepartmentDoctorByNormalImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String departmentId, String date,OnDoctorByNormalEndListener listener){
        // The token comes from AppSharedPreferencesHelper at call time, so a request made after a
        // login change carries the new token.
        mRequest.hospitalDepartmentDoctorArrayFilterBySchedule(type,departmentId,date,AppSharedPreferencesHelper.getCurrentUserToken(),new DoctorArrayHttpRequestListener(listener));
    }


    private static class DoctorArrayHttpRequestListener extends HttpRequestListener {

        private final OnDoctorByNormalEndListener listener;

        DoctorArrayHttpRequestListener(OnDoctorByNormalEndListener listener) {
            this.listener = listener;
        }


        @Override
        public void onSuccess(String response) {

            listener.onDoctorByScheduleSuccess(response);

        }

        @Override
        public boolean onFailure(int error, String msg) {
            // The numeric error code is discarded before reaching the listener, and true goes back
            // to HttpRequestListener's caller.
            listener.onDoctorByScheduleFailure(msg);
            return true;
        }
    }
}
