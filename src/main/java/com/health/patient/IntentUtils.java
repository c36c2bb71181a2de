package com.health.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.login.LoginActivity;
import com.peachvalley.http.EvtarioHttpRequestUtil;
import com.yht.http.HttpRequestListener;
import com.yht.messagecenter.event.RefreshRedPointEvent;
import com.yht.util.Logger;

import de.greenrobot.event.EventBus;

public class IntentUtils {

    /** The request code of the login screen; it answers RESULT_OK once a user has signed in. */
    public static final int REQUEST_CODE_LOGIN = 1001;

    /** True when uid is not the signed-in user, or nobody is signed in. */
    public static boolean isLoginExpired(Context context, String uid) {
        return TextUtils.isEmpty(uid) || TextUtils.isEmpty(AppSharedPreferencesHelper.getCurrentUserToken())
                || !uid.equals(AppSharedPreferencesHelper.getCurrentUid());
    }

    /** Opens the login screen; an activity gets its result. clearTop closes the screens above an open login. */
    public static void gotoLoginActivity(Context context, boolean clearTop) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_LOGIN);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Fetches the signed-in user's red-point counts, stores them and posts RefreshRedPointEvent. */
    public static void getRedPoint(Context context) {
        new EvtarioHttpRequestUtil(context).getRedPoint(AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        AppSharedPreferencesHelper.setRedPointCounts(response);
                        EventBus.getDefault().post(new RefreshRedPointEvent());
                    }

                    @Override
                    public boolean onFailure(int errorCode, String msg) {
                        Logger.e("getRedPoint " + errorCode + " " + msg);
                        return false;
                    }
                });
    }
}
