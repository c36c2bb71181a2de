/*
 * Requests a payment voucher for a doctor consultation and an order, and reports through
 * OnGetPaymentChannelsListener.
 */
package com.health.patient.paymentchannels.presenter;

import java.util.ArrayList;

public interface PaymentChannelsInteractor {
    void getPaymentVoucher(String doctorGuid, String consult_type, String description, String telephone, String channelId,
                           String orderId, OnGetPaymentChannelsListener listener);

    /**
     * The same request, also carrying a list of picture strings.
     */
    void getPaymentVoucher(String doctorGuid, String consult_type, String description, String telephone, String channelId,
                           String orderId, ArrayList<String> listPictures, OnGetPaymentChannelsListener listener);
}
