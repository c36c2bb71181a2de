package com.health.patient.membership.leveldetail.v;

import android.content.Context;

import com.health.patient.membership.CardScreenActivity;

/**
 * The membership level of a card, in its plainest form: the card it was opened for.
 */
public class MemberShipLevelDetailActivity extends CardScreenActivity {

    public static void start(Context context, String cardId) {
        start(context, MemberShipLevelDetailActivity.class, cardId);
    }
}
