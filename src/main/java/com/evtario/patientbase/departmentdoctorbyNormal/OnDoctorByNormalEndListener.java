/*
 * Receives the doctor request's response as text, or a failure message.
 */
package com.evtario.patientbase.departmentdoctorbyNormal;

public interface OnDoctorByNormalEndListener {
    void onDoctorByScheduleSuccess(String response);

    void onDoctorByScheduleFailure(String msg);
}
