/*
 * Screen side of loading doctors: progress, then the response text or an error.
 */
package com.evtario.patientbase.departmentdoctorforappointment;

public interface DepartmentDoctorForAppointmentView {
    void showProgress();

    void hideProgress();

    void getDoctorEnd(String response);

    void setHttpException(String error);
}
