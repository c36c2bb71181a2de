package com.evtario.appbase.screen;

/** The medication reminders. */
public class MedicationReminderListActivity extends ExtrasActivity {
}
