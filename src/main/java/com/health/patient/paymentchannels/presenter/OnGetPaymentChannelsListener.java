/*
 * Callback of a payment voucher request: a result string on success, a message on failure.
 */
package com.health.patient.paymentchannels.presenter;

public interface OnGetPaymentChannelsListener {
    void onGetPaymentVoucherSuccess(String result);

    void onGetPaymentVoucherFailure(String msg);
}
