/*
 * Receives the doctor request's response as text, or a failure message.
 */
package com.evtario.patientbase.departmentdoctorbyExpert;

public interface OnDoctorByTitleEndListener {
    void onDoctorByTitleSuccess(String response);

    void onDoctorByTitleFailure(String msg);
}
