/*
 * Requests a payment voucher for a consultation by one of two routes and reports the raw response
 * text to an OnGetPaymentChannelsListener. Without pictures, the fields go through
 * EvtarioHttpRequestUtil together with the current user token. With pictures, they are packed into
 * a JSON string and uploaded with the images through EvtarioRestClientUtil. Each route wraps the
 * listener in a static adapter that turns its transport's callbacks into
 * onGetPaymentVoucherSuccess or onGetPaymentVoucherFailure.
 */
package com.health.patient.paymentchannels.presenter;

import android.content.Context;

import com.galberex.center.BuildConfig;
import com.health.im.AppSharedPreferencesHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peachvalley.http.EvtarioHttpRequestUtil;
import com.peachvalley.http.EvtarioRestClientUtil;
import com.yht.http.HttpRequestListener;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class PaymentChannelsInteractorImpl implements PaymentChannelsInteractor {
	private final EvtarioHttpRequestUtil mRequest;
	private final EvtarioRestClientUtil mRestClient;

	public PaymentChannelsInteractorImpl(Context context) {
		mRequest = new EvtarioHttpRequestUtil(context);
		mRestClient = new EvtarioRestClientUtil(context);
	}

	@Override
	public void getPaymentVoucher(String doctorGuid, String consult_type,
								  String description, String telephone, String channelId,
								  String orderId, OnGetPaymentChannelsListener listener) {
		// The token is read at call time, not cached, so each request uses whichever user is
		// current then.
		mRequest.getPaymentVoucher(doctorGuid, consult_type, description,
				telephone, channelId, orderId,
				AppSharedPreferencesHelper.getCurrentUserToken(),
				new GetPaymentVoucherHttpRequestListener(
						listener));
	}

	private static final class GetPaymentVoucherHttpRequestListener
			extends HttpRequestListener {
		private final OnGetPaymentChannelsListener listener;

		GetPaymentVoucherHttpRequestListener(OnGetPaymentChannelsListener listener) {
			this.listener = listener;
		}

		@Override
		public void onSuccess(String result) {
			listener.onGetPaymentVoucherSuccess(result);
		}

		@Override
		public boolean onFailure(int type, String msg) {
			listener.onGetPaymentVoucherFailure(msg);
			return true;
		}
	}

	@Override
	public void getPaymentVoucher(String doctorGuid, String consult_type,
								  String description, String telephone, String channelId,
								  String orderId, ArrayList<String> listPictures,
								  OnGetPaymentChannelsListener listener) {
		// Keys follow the order of the format arguments, not the method parameters: doctor_guid,
		// description, telephone, channel_id, consult_type, order_id.
		String format = "{\"%s\":%s,\"%s\":%s,\"%s\":%s,\"%s\":%s,\"%s\":%s,\"%s\":%s}";
		// quote adds the surrounding quotes and escapes inner quotes and backslashes, so free text
		// such as the description cannot break the JSON structure.
		String param = String.format(format, "doctor_guid", JSONObject.quote(doctorGuid),
				"description", JSONObject.quote(description), "telephone", JSONObject.quote(telephone),
				"channel_id", JSONObject.quote(channelId), "consult_type",
				JSONObject.quote(consult_type), "order_id", JSONObject.quote(orderId));
		mRestClient.uploadPictureWithParam(String.valueOf(BuildConfig.APP_ID),
				"orderAdvice", listPictures, param,
				new GetPaymentVoucherHttpResponseHandler(listener));
	}

	private static final class GetPaymentVoucherHttpResponseHandler
			extends AsyncHttpResponseHandler {

		private final OnGetPaymentChannelsListener listener;

		GetPaymentVoucherHttpResponseHandler(OnGetPaymentChannelsListener listener) {
			this.listener = listener;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
							  byte[] responseBody) {
			// The body is decoded as UTF-8 and handed over unparsed; the status code and headers
			// are not passed on.
			String result = new String(responseBody, Charset.forName("UTF-8"));
			listener.onGetPaymentVoucherSuccess(result);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
							  byte[] responseBody, Throwable error) {
			String result;
			// An absent or empty body gets a fixed fallback message, so the listener always
			// receives some text. The Throwable and status code are not forwarded.
			if (responseBody == null || responseBody.length == 0) {
				result = "未知错误";
				listener.onGetPaymentVoucherFailure(result);
			} else {
				result = new String(responseBody, Charset.forName("UTF-8"));
				listener.onGetPaymentVoucherFailure(result);
			}
		}
	}
}
