/*
 * An empty Serializable type: no fields and no methods, so instances hold nothing.
 */
package com.health.patient.payment.neimengforest.paymentdetail.bean;

import java.io.Serializable;

public class PaymentDetailProjectBrief implements Serializable {
}
