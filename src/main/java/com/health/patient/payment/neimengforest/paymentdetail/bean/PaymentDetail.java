/*
 * Holds the sections of one payment detail screen as nine independently settable parts: eight
 * typed section objects, plus the patient as a plain string. The class fills in nothing itself,
 * and every field stays null until its setter runs, so readers must handle any missing section.
 * Getters and setters only store and return references, with no copying or validation.
 */
package com.health.patient.payment.neimengforest.paymentdetail.bean;

import java.io.Serializable;

public class PaymentDetail implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -3933293991921512612L;
    private PaymentDetailTopTips topTips;
    private PaymentDetailProjectBrief projectBrief;
    private PaymentDetailPayInfo payInfo;
    private PaymentDetailBarCodeInfo barCodeInfo;
    private PaymentDetailProjectDetail projectDetail;
    private String patient;
    /**
     * This is a nested section object, not this class, and getPaymentDetail returns it.
     * Serializing a PaymentDetail also serializes each non-null field, so each section type must
     * itself be serializable or writing the object fails.
     */
    private PaymentDetailPayDetail paymentDetail;
    private PaymentDetailPayBtn payButton;
    private PaymentDetailBottomTips bottomTips;

    public PaymentDetailTopTips getTopTips() {
        return topTips;
    }

    public void setTopTips(PaymentDetailTopTips topTips) {
        this.topTips = topTips;
    }

    public PaymentDetailProjectBrief getProjectBrief() {
        return projectBrief;
    }

    public void setProjectBrief(PaymentDetailProjectBrief projectBrief) {
        this.projectBrief = projectBrief;
    }

    public PaymentDetailBarCodeInfo getBarCodeInfo() {
        return barCodeInfo;
    }

    public void setBarCodeInfo(PaymentDetailBarCodeInfo barCodeInfo) {
        this.barCodeInfo = barCodeInfo;
    }

    public PaymentDetailProjectDetail getProjectDetail() {
        return projectDetail;
    }

    public void setProjectDetail(PaymentDetailProjectDetail projectDetail) {
        this.projectDetail = projectDetail;
    }

    public String getPatient() {
        return patient;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public PaymentDetailPayDetail getPaymentDetail() {
        return paymentDetail;
    }

    public void setPaymentDetail(PaymentDetailPayDetail paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public PaymentDetailPayBtn getPayButton() {
        return payButton;
    }

    public void setPayButton(PaymentDetailPayBtn payButton) {
        this.payButton = payButton;
    }

    public PaymentDetailBottomTips getBottomTips() {
        return bottomTips;
    }

    public void setBottomTips(PaymentDetailBottomTips bottomTips) {
        this.bottomTips = bottomTips;
    }

    public PaymentDetailPayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PaymentDetailPayInfo payInfo) {
        this.payInfo = payInfo;
    }
}
