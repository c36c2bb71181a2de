package com.health.patient.membership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galberex.center.R;

/**
 * The plainest form of a screen opened for one treatment card: its title (the manifest label) and
 * the card id it was started with.
 */
public class CardScreenActivity extends AppCompatActivity {

    public static final String EXTRA_CARD_ID = "card_id";

    public static void start(Context context, Class<? extends CardScreenActivity> screen, String cardId) {
        context.startActivity(new Intent(context, screen).putExtra(EXTRA_CARD_ID, cardId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView cardIdTv = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.system_title_padding);
        cardIdTv.setPadding(padding, padding, padding, padding);
        cardIdTv.setText(getString(R.string.card_screen_card_id, getIntent().getStringExtra(EXTRA_CARD_ID)));
        setContentView(cardIdTv);
    }
}
