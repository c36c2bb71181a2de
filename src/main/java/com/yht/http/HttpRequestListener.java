/*
 * Both library callbacks feed handleAnswer, so the body, not the HTTP status, decides which
 * abstract method a subclass gets.
 */
package com.yht.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.Charset;

/**
 * Turns the server's answer, {"code":0,"msg":"...","data":...}, into onSuccess(data); a code other
 * than 0 into onFailure(code, msg). A failure without such an answer is the server's own, and makes
 * ServerResponseErrorAlert due.
 */
public abstract class HttpRequestListener extends AsyncHttpResponseHandler {

    public abstract void onSuccess(String response);

    public abstract boolean onFailure(int errorCode, String msg);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        handleAnswer(statusCode, responseBody, null);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        handleAnswer(statusCode, responseBody, error);
    }

    private void handleAnswer(int statusCode, byte[] responseBody, Throwable error) {
        JSONObject answer = null;
        // A missing or empty body leaves answer null, which counts as a server failure.
        if (responseBody != null && responseBody.length > 0) {
            try {
                answer = JSON.parseObject(new String(responseBody, Charset.forName("UTF-8")));
            } catch (RuntimeException e) {
                answer = null;
            }
        }
        // The flag is set on every answer, so it tells only about the latest one; showAlert clears
        // it.
        ServerResponseErrorAlert.setShowErrorAlert(answer == null || !answer.containsKey("code"));
        if (ServerResponseErrorAlert.isShowErrorAlert()) {
            // Here the code passed on is the HTTP status, not a server code.
            onFailure(statusCode, error == null ? "" : String.valueOf(error.getMessage()));
        } else if (answer.getIntValue("code") == 0) {
            onSuccess(answer.getString("data"));
        } else {
            onFailure(answer.getIntValue("code"), answer.getString("msg"));
        }
    }
}
