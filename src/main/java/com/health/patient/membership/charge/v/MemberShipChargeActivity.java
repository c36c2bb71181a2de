package com.health.patient.membership.charge.v;

import android.content.Context;

import com.health.patient.membership.CardScreenActivity;

/**
 * Recharging a membership card, in its plainest form: the card it was opened for.
 */
public class MemberShipChargeActivity extends CardScreenActivity {

    public static void start(Context context, String cardId) {
        start(context, MemberShipChargeActivity.class, cardId);
    }
}
