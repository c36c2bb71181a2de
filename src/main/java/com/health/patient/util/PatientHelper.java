package com.health.patient.util;

import android.content.Context;

import com.health.patient.consultation.ConsultationActivity;

public class PatientHelper {

    /** Opens the consultation list of newsKey under the title titleResId. */
    public static void gotoConsultationActivity(Context context, int titleResId, String newsKey) {
        ConsultationActivity.start(context, titleResId, newsKey);
    }
}
