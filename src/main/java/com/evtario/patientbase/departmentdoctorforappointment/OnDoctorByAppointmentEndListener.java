/*
 * Receives a doctor request's response as text, or a failure message.
 */
package com.evtario.patientbase.departmentdoctorforappointment;

public interface OnDoctorByAppointmentEndListener {
    void onDoctorByScheduleSuccess(String response);

    void onDoctorByScheduleFailure(String msg);
}
