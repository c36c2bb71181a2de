/*
 * Carries one payment entry of a list. PaymentV3CardProvider reads it to fill a card and to supply
 * the arguments of its pay and detail callbacks. Fields keep underscore names and the accessors
 * mirror them, so renaming a field means updating the card code too. Setters store values
 * unchanged; nothing is parsed or checked here.
 */
package com.health.patient.payment.neimengforest.paymentlist;

import com.evtario.appbase.bean.KeyValue;

import java.io.Serializable;
import java.util.List;

public class PaymentV3 implements Serializable {
    private static final long serialVersionUID = 4557412615672098398L;
    private String payment_id;
	private String payment_type_title;
	/**
	 * Drives the card layout: 0 shows the pay button, 1 or 5 show the barcode, and any other value
	 * hides both. An unset value defaults to 0, so it shows the pay button.
	 */
	private int payment_status;
	private String payment_status_text;
	private String card_id;
	private String deal_src;
	private String order_id;
	private String payment_text_title;
	private String payment_text;
	/**
	 * Kept as text and passed unparsed to payOnClick. The card displays payment_text instead, so
	 * the amount shown and the amount sent can differ.
	 */
	private String cost;
	private List<KeyValue> detail_array;

	public String getPayment_id() {
		return payment_id;
	}

	public void setPayment_id(String payment_id) {
		this.payment_id = payment_id;
	}

	public String getPayment_type_title() {
		return payment_type_title;
	}

	public void setPayment_type_title(String payment_type_title) {
		this.payment_type_title = payment_type_title;
	}

	public int getPayment_status() {
		return payment_status;
	}

	public void setPayment_status(int payment_status) {
		this.payment_status = payment_status;
	}

	public String getPayment_status_text() {
		return payment_status_text;
	}

	public void setPayment_status_text(String payment_status_text) {
		this.payment_status_text = payment_status_text;
	}

	public String getCard_id() {
		return card_id;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}

	public String getDeal_src() {
		return deal_src;
	}

	public void setDeal_src(String deal_src) {
		this.deal_src = deal_src;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getPayment_text() {
		return payment_text;
	}

	public void setPayment_text(String payment_text) {
		this.payment_text = payment_text;
	}

	public String getPayment_text_title() {
		return payment_text_title;
	}

	public void setPayment_text_title(String payment_text_title) {
		this.payment_text_title = payment_text_title;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public List<KeyValue> getDetail_array() {
		return detail_array;
	}

	public void setDetail_array(List<KeyValue> detail_array) {
		this.detail_array = detail_array;
	}
}
