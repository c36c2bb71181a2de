/*
 * Declares the doctor-list request a view triggers, with a flag that decides whether a progress
 * indicator is shown.
 */
package com.evtario.patientbase.departmentdoctorforappointment;

public interface DepartmentDoctorForAppointmentPresenter {
    void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String departmentId,String date, boolean isShowProgress);
}
