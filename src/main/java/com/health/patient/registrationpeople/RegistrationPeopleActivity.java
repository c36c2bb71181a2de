package com.health.patient.registrationpeople;

import android.content.Context;

import com.health.patient.membership.CardScreenActivity;

/**
 * Choosing a treatment card, in its plainest form: the current card it was opened with.
 */
public class RegistrationPeopleActivity extends CardScreenActivity {

    public static void selectRegistrationCard(Context context, String cardId) {
        start(context, RegistrationPeopleActivity.class, cardId);
    }
}
