/*
 * Application class that adds two ways to open screens: a prescription's detail, with its id in
 * extra "prescription_id", and the medication reminder list.
 */
package com.yht.app;

import android.content.Context;
import android.content.Intent;

import com.evtario.appbase.screen.MedicationReminderListActivity;
import com.evtario.appbase.screen.OutpatientPrescriptionDetailActivity;
import com.garbenor.core.XApplication;

public class BaseApplication extends XApplication {

    public void goToOutpatientPrescriptionDetailActivity(Context context, String prescriptionId) {
        context.startActivity(new Intent(context, OutpatientPrescriptionDetailActivity.class)
                .putExtra("prescription_id", prescriptionId));
    }

    public void goToMedicationReminderListActivity(Context context) {
        context.startActivity(new Intent(context, MedicationReminderListActivity.class));
    }
}
