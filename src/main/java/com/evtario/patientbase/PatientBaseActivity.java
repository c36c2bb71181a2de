package com.evtario.patientbase;

import android.view.View;

import com.yht.app.BaseActivity;

/**
 * The patient screens' base; backClickListener finishes the screen.
 */
public class PatientBaseActivity extends BaseActivity {

    protected View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
