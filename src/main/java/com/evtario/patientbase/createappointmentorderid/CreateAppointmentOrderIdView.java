/*
 * Screen side of the time-slot appointment: progress, then a success note or an error.
 */
package com.evtario.patientbase.createappointmentorderid;

public interface CreateAppointmentOrderIdView {
    void showProgress();

    void hideProgress();

    void createAppointmentOrderIdSuccess(String note);

    void createAppointmentOrderIdFailure(String error);
}
