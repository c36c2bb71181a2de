/*
 * Presenter contract for creating an appointment: the same two requests as the interactor, without
 * the listener argument.
 */
package com.evtario.patientbase.createappointment;

public interface CreateAppointmentPresenter {
    void registerAppointmentCreate(String deptId, String doctorGuid, String cardId, String time, String startTime, String endTime,
                                   String timeSlotSeq, String infoId, String confirmCode);

    /**
     * Takes the extra timeSlot.
     */
    void registerAppointmentCreatePT(String deptId, String doctorGuid, String cardId, String time, String timeSlot, String startTime,
                                     String endTime, String timeSlotSeq, String infoId, String confirmCode);
}
