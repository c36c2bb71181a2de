package com.peachvalley.http;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Uploads to the hospital server as multipart requests.
 */
public class EvtarioRestClientUtil {

    private final EvtarioHttpRequestUtil mRequest;

    public EvtarioRestClientUtil(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    /**
     * Sends the picture files with the JSON params under key; a picture that can't be read fails the request.
     */
    public void uploadPictureWithParam(String appId, String key, List<String> pictures, String jsonParam,
                                       ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.setForceMultipartEntityContentType(true);
        params.put("app_id", appId);
        params.put("key", key);
        params.put("param", jsonParam);
        try {
            for (int i = 0; i < pictures.size(); i++) {
                params.put("picture" + i, new File(pictures.get(i)));
            }
        } catch (FileNotFoundException e) {
            handler.sendFailureMessage(0, null, null, e);
            return;
        }
        mRequest.post("upload/picture", params, AppSharedPreferencesHelper.getCurrentUserToken(), handler);
    }
}
