/*
 * Requests a department's doctors for a date; the answer goes to OnDoctorByNormalEndListener.
 */
package com.evtario.patientbase.departmentdoctorbyNormal;

public interface DepartmentDoctorByNormalInteractor {
    void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String departmentId, String date, OnDoctorByNormalEndListener listener);
}
