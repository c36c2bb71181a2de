/*
 * Loads a department's doctors for the appointment screen. The request method optionally shows
 * progress, then starts the interactor with the presenter as listener. The callbacks hide progress
 * and hand the view the raw response or the error message.
 */
package com.evtario.patientbase.departmentdoctorforappointment;

import android.content.Context;

public class DepartmentDoctorForAppointmentPresenterImpl implements DepartmentDoctorForAppointmentPresenter,OnDoctorByAppointmentEndListener {

    private final DepartmentDoctorForAppointmentView getDoctorView;
    private final DepartmentDoctorForAppointmentInteractor getDoctorInteractor;

    public DepartmentDoctorForAppointmentPresenterImpl(DepartmentDoctorForAppointmentView doctorView,Context context) {
        getDoctorView = doctorView;
        getDoctorInteractor = new DepartmentDoctorForAppointmentImpl(context);
    }

    @Override
    public void onDoctorByScheduleSuccess(String selectHospital) {
        getDoctorView.hideProgress();
        getDoctorView.getDoctorEnd(selectHospital);
    }

    @Override
    public void onDoctorByScheduleFailure(String error) {
        getDoctorView.hideProgress();
        getDoctorView.setHttpException(error);
    }




    @Override
    public void hospitalDepartmentDoctorArrayFilterBySchedule(int type,String departmentId,String date,boolean isshowProgress) {

        // With isshowProgress false, showProgress is skipped, yet both callbacks still call
        // hideProgress. The view must therefore accept hiding an indicator that was never shown.
        if(isshowProgress) {
            getDoctorView.showProgress();
        }

        getDoctorInteractor.hospitalDepartmentDoctorArrayFilterBySchedule(type,departmentId,date,this);

    }
}
