/*
 * Fetches one doctor's services for a view: getDoctorServiceInfo shows progress and sends the
 * doctor guid with the stored user token. On either outcome it hides progress before it hands the
 * view the parsed DoctorServiceInfo or the failure message.
 */
package com.health.patient.doctorservice;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.health.im.AppSharedPreferencesHelper;
import com.peachvalley.http.EvtarioHttpRequestUtil;
import com.yht.http.HttpRequestListener;

/**
 * Loads a doctor's services with the current user's token and reports them to the view, with progress
 * shown before and hidden after.
 */
public class DoctorServiceInfoPresenter implements DoctorServiceContact.Presenter {

    private final DoctorServiceContact.View mView;
    private final EvtarioHttpRequestUtil mRequest;

    public DoctorServiceInfoPresenter(DoctorServiceContact.View view, Activity activity) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(activity);
    }

    @Override
    public void getDoctorServiceInfo(String doctorGuid) {
        mView.showProgress();
        // The token is read at call time, so a sign-in that happened after construction is already
        // used.
        mRequest.getDoctorServiceInfo(doctorGuid, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        mView.hideProgress();
                        // fastjson maps the response JSON onto DoctorServiceInfo by property name,
                        // so its serviceInfos array fills the ServiceInfo list.
                        mView.onGetDoctorServiceInfoSuccess(JSON.parseObject(response, DoctorServiceInfo.class));
                    }

                    @Override
                    public boolean onFailure(int errorCode, String msg) {
                        mView.hideProgress();
                        mView.onGetDoctorServiceInfoError(msg);
                        return true;
                    }
                });
    }
}
