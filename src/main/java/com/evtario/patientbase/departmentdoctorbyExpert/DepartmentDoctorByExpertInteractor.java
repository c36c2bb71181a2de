/*
 * Requests a department's doctors for a date; the answer goes to OnDoctorByTitleEndListener.
 */
package com.evtario.patientbase.departmentdoctorbyExpert;

public interface DepartmentDoctorByExpertInteractor {
    void hospitalDepartmentDoctorArraySortBySchedule(int type, String departmentId, String date, OnDoctorByTitleEndListener listener);
}
