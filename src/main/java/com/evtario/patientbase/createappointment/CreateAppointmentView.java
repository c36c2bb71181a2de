/*
 * Screen side of appointment creation: progress, a success note or an error text.
 */
package com.evtario.patientbase.createappointment;

public interface CreateAppointmentView {
    void showProgress();

    void hideProgress();

    void createAppointmentFinish(String note);

    void setHttpException(String error);
}
