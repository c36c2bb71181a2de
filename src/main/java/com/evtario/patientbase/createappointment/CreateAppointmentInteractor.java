/*
 * Contract for the layer that submits a new appointment and reports the outcome to
 * OnCreateAppointmentFinishedListener, a note on success or an error text on failure.
 */
package com.evtario.patientbase.createappointment;

public interface CreateAppointmentInteractor {
    void registerAppointmentCreate(String deptId, String doctorGuid, String cardId, String time, String startTime, String endTime,
                                   String timeSlotSeq, String infoId, String confirmCode, OnCreateAppointmentFinishedListener listener);

    /**
     * Same request plus a timeSlot argument.
     */
    void registerAppointmentCreatePT(String deptId, String doctorGuid, String cardId, String time, String timeSlot, String startTime,
                                     String endTime, String timeSlotSeq, String infoId, String confirmCode, OnCreateAppointmentFinishedListener listener);
}
