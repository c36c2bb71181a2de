/*
 * Logs click events through Logger under one tag: each public method names an event and passes the
 * caller's timestamp to report, which writes the context's class name, the event and the elapsed
 * time. lastTime must come from SystemClock.elapsedRealtime, the same clock report reads.
 */
package com.evtario.statistics;

import android.content.Context;
import android.os.SystemClock;

import com.yht.util.Logger;

/**
 * Records the app's click events to the log, with the time since the screen's last such event.
 */
public class StatisticsUtils {

    private static final String TAG = "Statistics";

    private static void report(Context context, String event, long lastTime) {
        // Example: lastTime 1000 and a current elapsedRealtime of 3500 log "ScreenActivity
        // kindly_reminder_stop +2500ms"; a lastTime of 0 gives the time since boot.
        Logger.d(TAG, context.getClass().getSimpleName() + " " + event + " +" + (SystemClock.elapsedRealtime() - lastTime) + "ms");
    }

    public static void reportCategoryNavigationClickEvent(Context context, String funcId, long lastTime) {
        // The function id is appended to the event name, so each id logs as its own event text.
        report(context, "category_navigation_click " + funcId, lastTime);
    }

    public static void reportViewKindlyReminderAppointmentVisitClickEvent(Context context, long lastTime) {
        report(context, "kindly_reminder_appointment_visit", lastTime);
    }

    public static void reportViewKindlyReminderCheckVisitClickEvent(Context context, long lastTime) {
        report(context, "kindly_reminder_check_visit", lastTime);
    }

    public static void reportViewKindlyReminderPhysicalVisitClickEvent(Context context, long lastTime) {
        report(context, "kindly_reminder_physical_visit", lastTime);
    }

    public static void reportViewKindlyReminderAppointmentSuccessClickEvent(Context context, long lastTime) {
        report(context, "kindly_reminder_appointment_success", lastTime);
    }

    public static void reportViewKindlyReminderRegistrationSuccessClickEvent(Context context, long lastTime) {
        report(context, "kindly_reminder_registration_success", lastTime);
    }

    public static void reportViewKindlyReminderStopClickEvent(Context context, long lastTime) {
        report(context, "kindly_reminder_stop", lastTime);
    }
}
