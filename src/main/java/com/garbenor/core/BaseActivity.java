package com.garbenor.core;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen whose content layout and title come from onInitAttribute, and which receives the events
 * that end while it is open (eventRunEnd).
 */
public class BaseActivity extends Activity {

    public static class BaseAttribute {
        public int mActivityLayoutId;
        public String mTitleText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAttribute ba = new BaseAttribute();
        onInitAttribute(ba);
        setContentView(ba.mActivityLayoutId);
        setTitle(ba.mTitleText);
        EventManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        EventManager.removeActivity(this);
        super.onDestroy();
    }

    /** Fills in the screen's attributes before its content is set; the title defaults to the label. */
    protected void onInitAttribute(BaseAttribute ba) {
        ba.mTitleText = String.valueOf(getTitle());
    }

    /** Receives each event that ends while the screen is open; screens that wait for one override it. */
    public void eventRunEnd(Event event) {
    }
}
