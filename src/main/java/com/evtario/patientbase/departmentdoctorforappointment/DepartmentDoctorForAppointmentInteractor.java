/*
 * Declares the doctor-list request that the appointment presenter delegates to, with results
 * reported through OnDoctorByAppointmentEndListener.
 */
package com.evtario.patientbase.departmentdoctorforappointment;

public interface DepartmentDoctorForAppointmentInteractor {
    void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String departmentId, String date, OnDoctorByAppointmentEndListener listener);
}
