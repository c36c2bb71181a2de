package com.health.patient.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galberex.center.R;
import com.health.im.AppSharedPreferencesHelper;

import java.util.UUID;

/**
 * STAND-IN for the sign-in service, which is not rebuilt: the user id typed in is signed in with a
 * new token, stored where AppSharedPreferencesHelper reads it, and the screen answers RESULT_OK.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        final EditText uid = (EditText) findViewById(R.id.login_uid);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(uid.getText())) {
                    uid.setError(getString(R.string.login_uid_hint));
                    return;
                }
                AppSharedPreferencesHelper.setCurrentUser(uid.getText().toString(), UUID.randomUUID().toString());
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
