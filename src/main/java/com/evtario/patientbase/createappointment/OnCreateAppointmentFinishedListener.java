/*
 * Receives an appointment creation's outcome: a note on success, else an error.
 */
package com.evtario.patientbase.createappointment;

public interface OnCreateAppointmentFinishedListener {
    void onCreateAppontmentSuccess(String note);

    void onCreateAppointmentFailure(String error);
}
