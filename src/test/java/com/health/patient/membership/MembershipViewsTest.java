/*
 * Inflates MembershipInfoView and MineActivityV2HeaderView from their layouts into one
 * AppCompatActivity, with the test as the callback of both. refresh parses a JSON string with
 * fastjson into one MembershipInfoModel, or passes null, and feeds it to both views. Each test
 * then checks the states of both views together. click idles the main looper, reads the next
 * started activity, and reduces it to its simple class name plus its card_id extra. Tests cover
 * the logged-out and add-card states, a card's texts and colours, taps that open screens, and the
 * card detail dialog.
 */
package com.health.patient.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galberex.center.R;
import com.health.im.AppSharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Both membership views inflated from their layouts in an activity. */
@RunWith(RobolectricTestRunner.class)
public class MembershipViewsTest implements MembershipInfoView.Callback, MineActivityV2HeaderView.Callback {

    /**
     * CARD is left unclosed; each test appends its own fields and the closing brace. fastjson
     * accepts the unquoted keys and single quotes.
     */
    private static final String CARD = "{cardId:'c7',name:'李华',cardNumber:'0007',mobile:'13800000000',balance:'9.50',";

    private AppCompatActivity activity;
    private MembershipInfoView info;
    private MineActivityV2HeaderView header;
    private final List<String> calls = new ArrayList<>();

    public void onLoginClick() { calls.add("login"); }
    public void onMembershipLevelDesClick(boolean isMembership) { calls.add("level " + isMembership); }
    public void onMembershipRechargeClick() { calls.add("recharge"); }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        info = (MembershipInfoView) View.inflate(activity, R.layout.membership_info_view, null);
        header = (MineActivityV2HeaderView) View.inflate(activity, R.layout.mine_activity_v2_header_view, null);
        // Both views are attached to the window, which isShown requires. The header is added with
        // a width of MATCH_PARENT (-1) and a height of WRAP_CONTENT (-2).
        activity.setContentView(info);
        activity.addContentView(header, new ViewGroup.LayoutParams(-1, -2));
        info.setCallback(this);
        header.setCallback(this);
    }

    private void refresh(String json) {
        // A null JSON string gives a null model, which both views must show as logged out.
        MembershipInfoModel model = json == null ? null : JSON.parseObject(json, MembershipInfoModel.class);
        info.refreshUI(model);
        header.refreshUI(model);
    }

    private boolean shown(int id) {
        // isShown is true only if the view and every ancestor are visible and attached.
        return activity.findViewById(id).isShown();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    /** Taps the view; answers the screen it started (simple name) and the card id it passed. */
    private String click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs anything the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The regex strips the package; with no card_id extra the result ends in "null", as with
        // "LoginActivity null".
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "")
                + " " + next.getStringExtra("card_id");
    }

    @Test
    public void loginAndAddCardStates() {
        // Before any refresh, both views start in the logged-out state.
        assertTrue(shown(R.id.user_not_logged_in_layout) && shown(R.id.user_logged_out_tv));
        assertEquals("LoginActivity null", click(R.id.user_not_logged_in_layout));
        assertEquals("LoginActivity null", click(R.id.user_logged_out_tv));
        // Each login tap both starts LoginActivity and calls onLoginClick.
        assertEquals("[login, login]", calls.toString());
        // An empty model with no user set still shows the logged-out state.
        refresh("{}");
        assertTrue(shown(R.id.user_not_logged_in_layout) && shown(R.id.user_logged_out_tv));

        AppSharedPreferencesHelper.setCurrentUser("1001", "token-1001");
        refresh("{}");
        // With a user set, an empty model shows the add-card state instead.
        assertTrue(shown(R.id.add_treatment_card_layout) && shown(R.id.add_treatment_card_tv));
        assertFalse(shown(R.id.user_not_logged_in_layout) || shown(R.id.membership_info_detail_ll));
        // A null model goes back to logged out even with a user set.
        refresh(null);
        assertTrue(shown(R.id.user_not_logged_in_layout) && shown(R.id.user_logged_out_tv));
    }

    @Test
    public void cardState() {
        AppSharedPreferencesHelper.setCurrentUser("1001", "token-1001");
        // relationship 2 and level 2 with a unit of currency.
        refresh(CARD + "relationship:2,membership:true,level:2,membershipLevel:'金卡',unit:'元'}");
        assertTrue(shown(R.id.membership_info_has_card_layout) && shown(R.id.membership_info_detail_ll));
        assertEquals("李华", text(info, R.id.treat_people_name));
        assertEquals("李华", text(header, R.id.treat_people_name_tv));
        assertEquals("配偶", text(info, R.id.relationship));
        // Relationship code 2 gets its label and the spouse background resource.
        assertEquals(R.drawable.relationship_spouse_bg,
                shadowOf(activity.findViewById(R.id.relationship).getBackground()).getCreatedFromResId());
        assertEquals("0007", text(info, R.id.treatment_card_number));
        assertEquals("卡号：0007", text(header, R.id.treatment_card_number_tv));
        assertEquals("金卡", text(header, R.id.level_description_tv));
        // For a member, the info view's level text is 0xff585858; the header's colour follows the
        // level, 0xfff89b36 for level 2.
        assertEquals(0xff585858, color(R.id.level_description));
        assertEquals(0xfff89b36, color(R.id.level_description_tv));
        assertEquals("9.50", text(info, R.id.membership_card_balance));
        assertEquals("(元)", text(header, R.id.treatment_card_balance_unit_tv));
        assertTrue(shown(R.id.membership_card_balance_unit) && shown(R.id.switch_treatment_card_layout));

        // Level 1 is 0xfff5bc0d, and with no unit both unit views are hidden.
        refresh(CARD + "membership:true,level:1}");
        assertEquals(0xfff5bc0d, color(R.id.level_description_tv));
        assertFalse(shown(R.id.membership_card_balance_unit) || shown(R.id.treatment_card_balance_unit_tv));
        refresh(CARD + "membership:true,level:3}");
        assertEquals(0xfff87f36, color(R.id.level_description_tv));
        // With no membership both level texts are 0xffff7e3b. The unknown relationship 9 leaves
        // the label empty.
        refresh(CARD + "relationship:9}");
        assertEquals(0xffff7e3b, color(R.id.level_description));
        assertEquals(0xffff7e3b, color(R.id.level_description_tv));
        assertEquals("", text(info, R.id.relationship));
    }

    @Test
    public void tapsOpenScreensWithTheCardId() {
        AppSharedPreferencesHelper.setCurrentUser("1001", "token-1001");
        refresh(CARD + "membership:true}");
        // Recharge and level taps both call the callback and start a screen with card id c7. The
        // balance and switch-card taps only start screens, so calls holds four entries.
        assertEquals("MemberShipChargeActivity c7", click(R.id.recharge));
        assertEquals("MemberShipChargeActivity c7", click(R.id.recharge_tv));
        assertEquals("MemberShipLevelDetailActivity c7", click(R.id.membership_level_right_part_layout));
        assertEquals("MemberShipLevelDetailActivity c7", click(R.id.membership_level_ll));
        assertEquals("MembershipBillActivity c7", click(R.id.membership_balance_layout));
        assertEquals("RegistrationPeopleActivity c7", click(R.id.switch_treatment_card_layout));
        assertEquals("[recharge, recharge, level true, level true]", calls.toString());
    }

    @Test
    public void cardNumberOpensTheDetailDialogOnce() {
        AppSharedPreferencesHelper.setCurrentUser("1001", "token-1001");
        refresh(CARD + "}");
        // Taps on the card number or icon start no activity.
        assertEquals(null, click(R.id.treatment_card_number));
        assertEquals(null, click(R.id.treatment_card_icon));
        assertEquals(null, click(R.id.treatment_card_number_tv));
        assertEquals(null, click(R.id.treatment_card_number_tv));
        List<Fragment> dialogs = activity.getSupportFragmentManager().getFragments();
        // After the four taps the fragment manager holds two fragments; the second is read as the
        // detail dialog.
        assertEquals(2, dialogs.size());
        View view = dialogs.get(1).getView();
        assertEquals("姓名：李华", text(view, R.id.card_detail_name));
        assertEquals("卡号：0007", text(view, R.id.card_detail_number));
        assertEquals("电话：13800000000", text(view, R.id.card_detail_telephone));
        // The barcode shows the default_error drawable from the other module's R.
        assertEquals(com.health.im.R.drawable.default_error,
                shadowOf(((ImageView) view.findViewById(R.id.card_detail_barcode)).getDrawable()).getCreatedFromResId());
    }
}
