package com.evtario.patientbase.event;

/**
 * Posted on EventBus when the family-doctor state has changed; the doctor's services reload.
 */
public class RefreshFamilyDoctorStateEvent {
}
