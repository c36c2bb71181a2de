/*
 * Shows one RegistrationCard in a dialog: setData stores the card, and onCreateView inflates the
 * layout and fills in the name, display card number and telephone through formatted string
 * resources. It then loads the barcode image from its URL.
 */
package com.health.patient.registrationpeople.display;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtario.patientbase.bean.RegistrationCard;
import com.galberex.center.R;
import com.peachvalley.utils.ImageUtils;

/**
 * Shows a treatment card: name, card number, telephone and barcode.
 */
public class RegistrationCardDetailDialogFragment extends DialogFragment {

    /**
     * Held only in this field, not in the arguments, and read by onCreateView, so setData must run
     * before the view is created.
     */
    private RegistrationCard mCard;

    public static RegistrationCardDetailDialogFragment newInstance() {
        return new RegistrationCardDetailDialogFragment();
    }

    /** The card to show; set before show(). */
    public void setData(RegistrationCard card) {
        mCard = card;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_registration_card_detail, container, false);
        ((TextView) view.findViewById(R.id.card_detail_name)).setText(getString(R.string.card_detail_name,
                mCard.getName()));
        ((TextView) view.findViewById(R.id.card_detail_number)).setText(getString(R.string.card_number2,
                mCard.getDisplay_card_no()));
        ((TextView) view.findViewById(R.id.card_detail_telephone)).setText(getString(R.string.card_detail_telephone,
                mCard.getTelephone()));
        // The barcode URL and a drawable from the im module's resources go to ImageUtils along
        // with the target view.
        ImageUtils.setImage(mCard.getBarcode_url(), view.findViewById(R.id.card_detail_barcode),
                com.health.im.R.drawable.default_error);
        return view;
    }
}
