package com.garbenor.core;

import android.app.Application;
import android.content.Intent;

import com.evtario.appbase.screen.CurrentAppointmentDetailActivity;
import com.evtario.appbase.screen.ScheduleAppointmentDetailActivity;

/**
 * The root of the app's Application chain: XApplication, BaseApplication, AppBaseApplication.
 */
public class XApplication extends Application {

    public void startScheduleAppointmentDetailActivity(String id) {
        startScreen(new Intent(this, ScheduleAppointmentDetailActivity.class).putExtra("appointment_id", id));
    }

    public void startCurrentAppointmentDetailActivity(String id) {
        startScreen(new Intent(this, CurrentAppointmentDetailActivity.class).putExtra("appointment_id", id));
    }

    /** Starts a screen from the application, in a new task. */
    protected void startScreen(Intent intent) {
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
