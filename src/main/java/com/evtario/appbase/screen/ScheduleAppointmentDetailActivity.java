package com.evtario.appbase.screen;

/** An appointment's details, opened with "appointment_id". */
public class ScheduleAppointmentDetailActivity extends ExtrasActivity {
}
