/*
 * Binds one PaymentV3 into a material list card and routes its taps to a PayClickListener. The
 * chained setters must run before render, since render and both click handlers read mPayment.
 * Render looks up each view by id and skips any that is absent, then uses the payment status to
 * choose which sections to show. A tap anywhere on the card reports the payment id and status; a
 * tap on the pay button reports the fields needed to pay.
 */
package com.health.patient.payment.neimengforest.paymentlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.card.CardProvider;
import com.health.patient.payment.neimengforest.KeyValueListAdapter;
import com.galberex.center.R;
import com.yht.widget.ExpandableHeightListView;

public class PaymentV3CardProvider extends CardProvider<PaymentV3CardProvider> {

	private Context mContext;
	private PaymentV3 mPayment;
	private PayClickListener mPayListener;

	public PaymentV3CardProvider setContext(Context context) {
		mContext = context;
		return this;
	}

	public PaymentV3CardProvider setPayment(PaymentV3 payment) {
		mPayment = payment;
		return this;
	}

	public PaymentV3CardProvider setPayClickListener(PayClickListener listener) {
		mPayListener = listener;
		return this;
	}

	@Override
	public void render(@NonNull View view, @NonNull Card card) {
		super.render(view, card);

		// Handlers read mPayment when tapped, not when rendered, so a later setPayment changes
		// what is reported. With no listener set, the tap is ignored.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPayListener != null)
					mPayListener.detailOnClick(mPayment.getPayment_id(), mPayment.getPayment_status());
			}
		});

		TextView title = ButterKnife.findById(view, R.id.title_text);
		if (title != null)
			title.setText(mPayment.getPayment_type_title());

		TextView statue = ButterKnife.findById(view, R.id.statue_text);
		if (statue != null) {
			statue.setText(mPayment.getPayment_status_text());

		}

		ExpandableHeightListView listView = ButterKnife.findById(view,
				com.garbenor.library.R.id.list);
		if (listView != null) {
			// A fresh adapter is created on each render, so a reused view shows only the current
			// payment's key-value rows.
			KeyValueListAdapter adapter = new KeyValueListAdapter(mContext);
			adapter.setDatas(mPayment.getDetail_array());
			listView.setAdapter(adapter);
			listView.setExpanded(true);
		}

		TextView costTitle = ButterKnife.findById(view, R.id.cost_title);
		if (costTitle != null)
			costTitle.setText(mPayment.getPayment_text_title());

		TextView cost = ButterKnife.findById(view, R.id.cost_content);
		if (cost != null)
			cost.setText(mPayment.getPayment_text());

		// The barcode is shown only for statuses 1 and 5
		View barcodeLayout = ButterKnife.findById(view, R.id.barcode_layout);
		if (barcodeLayout != null) {
			// Example: status 1 shows the barcode and, by the check below, hides the pay button.
			// Status 0 does the reverse, and status 3 hides both.
			if (mPayment.getPayment_status() == 1 || mPayment.getPayment_status() == 5) {
				barcodeLayout.setVisibility(View.VISIBLE);
			} else
				barcodeLayout.setVisibility(View.GONE);
		}

		// The pay button is shown only for status 0
		View bottomLayout = ButterKnife.findById(view, R.id.bottom_layout);
		if (bottomLayout != null) {
			if (mPayment.getPayment_status() == 0)
				bottomLayout.setVisibility(View.VISIBLE);
			else
				bottomLayout.setVisibility(View.GONE);

			View payBtn = ButterKnife.findById(bottomLayout, R.id.pay);
			// The handler is attached even when the bottom layout is hidden. The field below is
			// initialized when the provider is constructed, so it is already non-null here.
			if (payBtn != null)
				payBtn.setOnClickListener(mPayClickListener);
		}

	}

	private View.OnClickListener mPayClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mPayListener != null)
				mPayListener.payOnClick(mPayment.getDeal_src(), mPayment.getOrder_id(), mPayment.getCost(),
						mPayment.getCard_id());
		}
	};

	public interface PayClickListener {
		void payOnClick(String deal_src, String order_id, String cost, String card_id);

		void detailOnClick(String payment_id, int payment_status);
	}
}
