/*
 * Shows an account header in one of three states: a login prompt, a prompt to add a treatment
 * card, or the card details with name, number, balance and membership level. refreshUI picks the
 * state from the model and the stored login state. It also keeps the model, which the click
 * handlers later read for the card id and card fields. onFinishInflate binds the views and shows
 * the logged-out state until a model arrives. Taps open the matching activity or dialog with the
 * current card id; the login, level and recharge taps also notify an optional Callback.
 */
package com.health.patient.membership;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.membership.bill.MembershipBillActivity;
import com.health.patient.membership.charge.v.MemberShipChargeActivity;
import com.health.patient.membership.leveldetail.v.MemberShipLevelDetailActivity;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.health.patient.registrationpeople.display.RegistrationCardDetailDialogFragment;
import com.peachvalley.utils.ImageUtils;
import com.evtario.patientbase.bean.RegistrationCard;
import com.galberex.center.R;
import com.yht.util.Logger;

public class MineActivityV2HeaderView extends FrameLayout {

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.user_logged_out_tv)
    TextView userLogOutLayoutTv;

    @BindView(R.id.add_treatment_card_tv)
    TextView addTreatmentCardTv;

    @BindView(R.id.simple_membership_info_card_view)
    CardView membershipCardView;

    @BindView(R.id.membership_info_detail_ll)
    View membershipInfoDetailLl;

    /**
     * 就诊卡用户姓名
     */
    @BindView(R.id.treat_people_name_tv)
    TextView treatPeopleNameTv;

    @BindView(R.id.level_icon_iv)
    ImageView levelIconIv;
    /**
     * 会员等级描述
     */
    @BindView(R.id.level_description_tv)
    TextView levelDescriptionTv;
    @BindView(R.id.level_right_arrow_iv)
    ImageView levelRightArrowIv;


    /**
     * 就诊卡号
     */
    @BindView(R.id.treatment_card_number_tv)
    TextView treatmentCardNumberTv;

    /**
     * 就诊卡当前余额
     */
    @BindView(R.id.treatment_card_balance_tv)
    TextView treatmentCardBalanceTv;
    /**
     * 余额单位
     */
    @BindView(R.id.treatment_card_balance_unit_tv)
    TextView treatmentCardBalanceUnitTv;

    @BindView(R.id.switch_treatment_card_layout)
    LinearLayout switchTreatmentCardLayout;

    @BindView(R.id.membership_level_ll)
    View membershipLevelLayout;

    /**
     * The last model passed to refreshUI, possibly null; the click handlers act on whatever the
     * most recent refresh stored.
     */
    private MembershipInfoModel membershipInfoModel;

    /**
     * Created on first use and then reused, so repeated taps show the same dialog instance.
     */
    private RegistrationCardDetailDialogFragment cardDetailDialogFragment;
    private static final String FRAGMENT_TAG_CARD_DETAIL = "card_detail";

    /**
     * This constructor is used when the view is inflated from XML.
     */
    public MineActivityV2HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineActivityV2HeaderView(Context context) {
        this(context, null);
    }

    /**
     * The views exist only after inflation finishes, so binding happens here; refreshing with null
     * then shows the login prompt.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        refreshUI(null);
    }

    /**
     * A null model shows the login prompt even when the user is logged in. With a model and a
     * valid login, hasTreatmentCard chooses between the details and the add-card prompt; an
     * expired login shows the login prompt. Example: logged in, model without a card gives a
     * visible add-card text and a hidden detail layout.
     */
    public void refreshUI(MembershipInfoModel model) {
        membershipInfoModel = model;

        if (model == null) {
            Logger.e(TAG, "MembershipInfoModel is null!");
            showLogOutUI();
        } else if (hasLogged()) {
            if (model.hasTreatmentCard()) {
                showMembershipInfoUI();
                refreshMembershipInfo(model);
            } else {
                showAddTreatmentCardUI();
            }
        } else {
            showLogOutUI();
        }
    }

    /**
     * Only the outer card is hidden; the inner add-card and detail views keep their last
     * visibility until another state sets them again.
     */
    private void showLogOutUI() {
        userLogOutLayoutTv.setVisibility(VISIBLE);
        membershipCardView.setVisibility(GONE);
    }

    /**
     * 显示会员信息
     */
    private void showMembershipInfoUI() {
        userLogOutLayoutTv.setVisibility(GONE);
        membershipCardView.setVisibility(VISIBLE);

        addTreatmentCardTv.setVisibility(GONE);
        membershipInfoDetailLl.setVisibility(VISIBLE);
    }

    /**
     * 显示添加就诊卡的界面
     */
    private void showAddTreatmentCardUI() {
        userLogOutLayoutTv.setVisibility(GONE);
        membershipCardView.setVisibility(VISIBLE);

        addTreatmentCardTv.setVisibility(VISIBLE);
        membershipInfoDetailLl.setVisibility(GONE);
    }

    /**
     * levelIconIv first gets the card number icon here. refreshLevelUI then replaces it with the
     * level icon or hides it, so that later call decides what is shown.
     */
    private void refreshMembershipInfo(MembershipInfoModel membershipInfoModel) {
        treatPeopleNameTv.setText(formatStr(membershipInfoModel.getName()));
        setCardNumber(formatStr(membershipInfoModel.getCardNumber()));

        ImageUtils.setImage(membershipInfoModel.getCardNumberIconUrl(), levelIconIv, com.health.im.R.drawable.default_error);

        refreshLevelUI(membershipInfoModel);

        treatmentCardBalanceTv.setText(formatStr(membershipInfoModel.getBalance()));

        String balanceUnitStr = membershipInfoModel.getUnit();
        // A null or empty unit hides the unit view; otherwise the unit is inserted into the
        // currency_unit string.
        if (TextUtils.isEmpty(balanceUnitStr)) {
            treatmentCardBalanceUnitTv.setVisibility(GONE);
        } else {
            treatmentCardBalanceUnitTv.setVisibility(VISIBLE);
            treatmentCardBalanceUnitTv.setText(getContext().getString(R.string.currency_unit, balanceUnitStr));
        }

        switchTreatmentCardLayout.setVisibility(VISIBLE);
    }

    /**
     * Both branches set text, so an empty number still shows the card_number2 text with an empty
     * value in its place.
     */
    private void setCardNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            treatmentCardNumberTv.setText(getContext().getString(R.string.card_number2, ""));
        } else {
            treatmentCardNumberTv.setText(getContext().getString(R.string.card_number2, cardNumber));
        }
    }

    /**
     * gotoLevelDescription later reads the Boolean tag written here and passes it to the callback,
     * so both branches set it. Members see their level icon and no arrow; non-members see an arrow
     * and a fixed text colour.
     */
    private void refreshLevelUI(MembershipInfoModel membershipInfoModel) {
        final String levelIconUrl = membershipInfoModel.getMembershipLevelIcon();
        levelDescriptionTv.setText(formatStr(membershipInfoModel.getMembershipLevel()));

        if (membershipInfoModel.isMembership()) {
            levelIconIv.setVisibility(VISIBLE);
            levelRightArrowIv.setVisibility(GONE);

            setMembershipLevelFontColor(membershipInfoModel);

            membershipLevelLayout.setTag(true);

            // An empty level icon URL sets the default error drawable directly instead of starting
            // a load.
            if (TextUtils.isEmpty(levelIconUrl)) {
                Logger.e(TAG, "levelIconUrl is empty!");
                levelIconIv.setImageResource(com.health.im.R.drawable.default_error);
            } else {
                ImageUtils.setImage(levelIconUrl, levelIconIv, com.health.im.R.drawable.default_error);
            }
        } else {
            levelIconIv.setVisibility(GONE);
            levelRightArrowIv.setVisibility(VISIBLE);
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.health.im.R.color.color_FF7E3B));

            membershipLevelLayout.setTag(false);
        }
    }

    /**
     * Picks the level text colour by tier; diamond and any unmatched tier share the same colour.
     */
    private void setMembershipLevelFontColor(MembershipInfoModel membershipInfoModel) {
        if (membershipInfoModel.isOrdinaryMembership()) {
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.yht.R.color.color_f5bc0d));
        } else if (membershipInfoModel.isGoldMembership()) {
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.yht.R.color.color_f89b36));
        } else if (membershipInfoModel.isDiamondMembership()) {
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.yht.R.color.color_f87f36));
        } else {
            levelDescriptionTv.setTextColor(getContext().getResources().getColor(com.yht.R.color.color_f87f36));
        }
    }

    /**
     * Turns null into an empty string so that setText never receives null; non-empty input is
     * returned unchanged.
     */
    private String formatStr(String str) {
        if (TextUtils.isEmpty(str)) return "";

        return str;
    }

    @OnClick(R.id.user_logged_out_tv)
    protected void gotoLogin() {
        IntentUtils.gotoLoginActivity(getContext(), false);

        if (callback != null) {
            callback.onLoginClick();
        }
    }

    /**
     * Without a model there is no card id, so the tap is logged and ignored; otherwise the current
     * card id goes to the selection screen.
     */
    @OnClick({R.id.add_treatment_card_tv, R.id.switch_treatment_card_layout})
    protected void addOrSelectTreatmentCard() {
        if (membershipInfoModel == null) {
            Logger.e(TAG, "membershipInfoModel is null!");
            return;
        }

        RegistrationPeopleActivity.selectRegistrationCard(getContext(), membershipInfoModel.getCardId());
    }

    /**
     * Copies the card fields from the stored model into a RegistrationCard for the detail dialog.
     */
    @OnClick(R.id.treatment_card_number_tv)
    protected void showTreatmentCardInfo() {
        RegistrationCard registrationCard = new RegistrationCard();
        registrationCard.setCard_id(membershipInfoModel.getCardId());
        registrationCard.setName(membershipInfoModel.getName());
        registrationCard.setDisplay_card_no(membershipInfoModel.getCardNumber());
        registrationCard.setTelephone(membershipInfoModel.getMobile());
        registrationCard.setBarcode_url(membershipInfoModel.getCardNumberIconUrl());

        showCardDetail(registrationCard);
    }

    /**
     * view is the membership level layout, whose Boolean tag from refreshLevelUI tells the
     * callback whether the user is a member.
     */
    @OnClick(R.id.membership_level_ll)
    protected void gotoLevelDescription(View view) {
        MemberShipLevelDetailActivity.start(getContext(), getCardId());

        if (callback != null) {
            callback.onMembershipLevelDesClick((Boolean) view.getTag());
        }
    }

    @OnClick(R.id.recharge_tv)
    protected void recharge() {
        MemberShipChargeActivity.start(getContext(), getCardId());

        if (callback != null) {
            callback.onMembershipRechargeClick();
        }
    }

    @OnClick(R.id.membership_balance_layout)
    protected void gotoMembershipBillActivity() {
        MembershipBillActivity.start(getContext(), getCardId());
    }

    /**
     * A null card is logged and ignored. The dialog is shown only when it is not already added, so
     * a tap while it is open does nothing. The context must be a FragmentActivity, because its
     * support fragment manager hosts the dialog.
     */
    public void showCardDetail(RegistrationCard card) {
        if (card == null) {
            Logger.e(TAG, "showCardDetail,RegistrationCard is null");
            return;
        }

        if (cardDetailDialogFragment == null) {
            cardDetailDialogFragment = RegistrationCardDetailDialogFragment.newInstance();
        }

        if (!cardDetailDialogFragment.isAdded()) {
            cardDetailDialogFragment.setData(card);
            cardDetailDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(),
                    FRAGMENT_TAG_CARD_DETAIL);
        }
    }

    /**
     * Returns an empty string instead of null when there is no model or the model has no card id,
     * so the started activities get a non-null id.
     */
    private String getCardId() {
        String cardId = membershipInfoModel == null ? "" : membershipInfoModel.getCardId();
        if (TextUtils.isEmpty(cardId)) {
            cardId = "";
        }

        return cardId;
    }

    /**
     * The user counts as logged in when the login for the current user id has not expired.
     */
    private boolean hasLogged() {
        return !IntentUtils.isLoginExpired(getContext(), AppSharedPreferencesHelper.getCurrentUid());
    }

    /**
     * Every handler that notifies checks for null first, so leaving the callback unset only skips
     * the notifications.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Lets the hosting screen react to header taps; each method is called after the related screen
     * has been started.
     */
    public interface Callback {

        void onLoginClick();

        void onMembershipLevelDesClick(boolean isMembership);

        void onMembershipRechargeClick();

    }
}
