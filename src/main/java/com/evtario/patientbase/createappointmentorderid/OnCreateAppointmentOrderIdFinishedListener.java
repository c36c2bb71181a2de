/*
 * Receives the time-slot appointment's outcome: a note on success, else an error.
 */
package com.evtario.patientbase.createappointmentorderid;

public interface OnCreateAppointmentOrderIdFinishedListener {
    void onCreateAppontmentOrderIdSuccess(String note);

    void onCreateAppontmentOrderIdFailure(String error);
}
