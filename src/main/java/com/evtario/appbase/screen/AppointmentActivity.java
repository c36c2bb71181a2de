package com.evtario.appbase.screen;

/** The appointment screen (SystemFunction.launcherAppointmentAction), opened with "appointment_id". */
public class AppointmentActivity extends ExtrasActivity {
}
