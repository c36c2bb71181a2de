/*
 * Loads images over HTTP into ImageViews with one shared client. The view's tag remembers the url
 * it last asked for, so that a late answer for an older url is dropped.
 */
package com.peachvalley.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Shows the placeholder, then the url's image once it has been loaded; the placeholder stays on failure.
 */
public class ImageUtils {

    private static final AsyncHttpClient sClient = new AsyncHttpClient();

    public static void setAvatar(String url, ImageView view, int defaultResId) {
        setImage(url, view, defaultResId);
    }

    public static void setImage(final String url, final ImageView view, int defaultResId) {
        // The placeholder goes in first, so the view never keeps an earlier image while loading or
        // when there is no url.
        view.setImageResource(defaultResId);
        view.setTag(url);
        // A null or empty url sends no request, so the placeholder stays.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        sClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // decodeByteArray returns null for bytes that are not an image; the placeholder
                // then stays.
                Bitmap bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                // The view may have been given another url meanwhile.
                if (bitmap != null && url.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
}
