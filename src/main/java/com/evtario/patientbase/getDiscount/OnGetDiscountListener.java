/*
 * Receives a discount request's response as text, or a failure message.
 */
package com.evtario.patientbase.getDiscount;

public interface OnGetDiscountListener {
    void onDiscountListenerSuccess(String response);

    void onDiscountListenerFailure(String msg);
}
