/*
 * Contract for submitting an appointment by time slot, with its address, event, type, memo and
 * confirm code, and reporting the outcome to the order-id listener.
 */
package com.evtario.patientbase.createappointmentorderid;

public interface CreateAppointmentOrderIdInteractor {
    void registerAppointmentCreateByTimeSlotV1(String doctorGuid, String cardId, String time, String deptIdFromHIS, String infoId,
                                               String address, String event, String type, String memo, String confirmCode,
                                               String startTime, String endTime, String timeSlotSeq,
                                               OnCreateAppointmentOrderIdFinishedListener listener);
}
