/*
 * Shows a bare screen for one news key: start puts a title string resource id and the key into the
 * intent extras, and onCreate reads both back, setting the title and making a TextView of the key
 * the whole content.
 */
package com.health.patient.consultation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The consultation list of a news key, in its plainest form: the title and the key it lists.
 */
public class ConsultationActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE_RES_ID = "title_res_id";
    public static final String EXTRA_NEWS_KEY = "news_key";

    public static void start(Context context, int titleResId, String newsKey) {
        Intent intent = new Intent(context, ConsultationActivity.class);
        intent.putExtra(EXTRA_TITLE_RES_ID, titleResId);
        intent.putExtra(EXTRA_NEWS_KEY, newsKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleResId must be a real string resource, since setTitle looks it up; 0 is only the
        // default when the extra is missing.
        setTitle(getIntent().getIntExtra(EXTRA_TITLE_RES_ID, 0));
        TextView newsKey = new TextView(this);
        newsKey.setText(getIntent().getStringExtra(EXTRA_NEWS_KEY));
        setContentView(newsKey);
    }
}
