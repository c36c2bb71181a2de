/*
 * Robolectric tests that render a PaymentV3 through PaymentV3CardProvider on a real Activity and
 * check the shown texts, the barcode and pay areas for each status, and the listener callbacks.
 * setUp fills one payment that every test reuses. show sets the status, builds the provider, lets
 * the Card stub inflate and render the layout, and then measures and lays the card out at 480×800
 * inside a ScrollView.
 */
package com.health.patient.payment.neimengforest.paymentlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dexafree.materialList.card.Card;
import com.evtario.appbase.bean.KeyValue;
import com.galberex.center.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The payment card rendered on its layout, as a card builder shows it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentV3CardProviderTest {

    /**
     * Listener calls in the order they arrive. JUnit builds a new test instance for each test
     * method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity mActivity;
    private ScrollView mParent;
    private PaymentV3 mPayment;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mParent = new ScrollView(mActivity);
        mActivity.setContentView(mParent);
        mPayment = new PaymentV3();
        mPayment.setPayment_id("p7");
        mPayment.setPayment_type_title("门诊缴费");
        mPayment.setPayment_status_text("待缴费");
        mPayment.setPayment_text_title("合计");
        mPayment.setPayment_text("¥36.50");
        mPayment.setDeal_src("his");
        mPayment.setOrder_id("o42");
        mPayment.setCost("36.50");
        mPayment.setCard_id("c1");
        mPayment.setDetail_array(Arrays.asList(new KeyValue("科室", "内科"), new KeyValue("医生", "王医生"),
                new KeyValue("项目", "血常规")));
    }

    /**
     * Each call replaces the previous card in mParent, so only the newest card is attached. The
     * exact 480×800 measure and layout give the card real sizes before the test looks up views.
     */
    private View show(int status, PaymentV3CardProvider.PayClickListener listener) {
        mPayment.setPayment_status(status);
        PaymentV3CardProvider provider = new PaymentV3CardProvider().setContext(mActivity).setPayment(mPayment)
                .setPayClickListener(listener).setLayout(R.layout.payment_v3_card_layout);
        View view = new Card(provider).createView(mParent);
        mParent.removeAllViews();
        mParent.addView(view);
        mParent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mParent.layout(0, 0, 480, 800);
        return view;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void renderFillsTheCard() {
        View card = show(0, null);
        assertEquals("门诊缴费", text(card, R.id.title_text));
        assertEquals("待缴费", text(card, R.id.statue_text));
        assertEquals("合计", text(card, R.id.cost_title));
        assertEquals("¥36.50", text(card, R.id.cost_content));
        // expanded inside the scroll view: every row is laid out
        View list = card.findViewById(R.id.list);
        // Index 2 is the third of the three detail pairs set in setUp, 项目/血常规. It passing shows
        // that every pair got its own row.
        View lastRow = ((ViewGroup) list).getChildAt(2);
        assertEquals("项目", text(lastRow, R.id.key));
        assertEquals("血常规", text(lastRow, R.id.value));
    }

    @Test
    public void barcodeAndPayButtonByStatus() {
        int[] statuses = {0, 1, 2, 5};
        // Each expected label is "barcode" followed by "pay" for the visible areas. For example,
        // status 0 shows only the pay bar, 1 and 5 show only the barcode, and 2 shows neither,
        // giving "". A card showing both would give "barcodepay".
        String[] shown = {"pay", "barcode", "", "barcode"};
        for (int i = 0; i < statuses.length; i++) {
            View card = show(statuses[i], null);
            String s = (card.findViewById(R.id.barcode_layout).getVisibility() == View.VISIBLE ? "barcode" : "")
                    + (card.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE ? "pay" : "");
            // The message names the status, so a failure shows which case broke.
            assertEquals("status " + statuses[i], shown[i], s);
        }
    }

    @Test
    public void tapsCallTheListener() {
        PaymentV3CardProvider.PayClickListener listener = new PaymentV3CardProvider.PayClickListener() {
            public void payOnClick(String dealSrc, String orderId, String cost, String cardId) {
                calls.add("pay " + dealSrc + " " + orderId + " " + cost + " " + cardId);
            }

            public void detailOnClick(String paymentId, int status) {
                calls.add("detail " + paymentId + " " + status);
            }
        };
        View card = show(0, listener);
        // View.performClick returns true only when a click listener ran, so these asserts also
        // prove the listeners are attached. The card tap reports payment id p7 and status 0. The
        // pay tap reports deal_src, order_id, cost and card_id from setUp.
        assertTrue(card.performClick());
        assertTrue(card.findViewById(R.id.pay).performClick());
        assertEquals(Arrays.asList("detail p7 0", "pay his o42 36.50 c1"), calls);
        // without a listener a tap does nothing
        View plain = show(0, null);
        plain.performClick();
        plain.findViewById(R.id.pay).performClick();
        // The two entries from the first card are still there, so any call from the listener-less
        // card would raise the count above 2.
        assertEquals(2, calls.size());
    }
}
