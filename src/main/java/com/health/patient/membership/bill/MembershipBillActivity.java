package com.health.patient.membership.bill;

import android.content.Context;

import com.health.patient.membership.CardScreenActivity;

/**
 * The balance bill of a membership card, in its plainest form: the card it was opened for.
 */
public class MembershipBillActivity extends CardScreenActivity {

    public static void start(Context context, String cardId) {
        start(context, MembershipBillActivity.class, cardId);
    }
}
