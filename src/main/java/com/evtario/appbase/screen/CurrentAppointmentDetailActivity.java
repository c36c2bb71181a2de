package com.evtario.appbase.screen;

/** A current registration's details, opened with "appointment_id". */
public class CurrentAppointmentDetailActivity extends ExtrasActivity {
}
