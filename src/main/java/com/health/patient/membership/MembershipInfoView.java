/*
 * Shows one of three panels for a patient's treatment card, depending on the model passed to
 * refreshUI and a login check: log in, add a card, or the card details with level and balance.
 * After inflation the child views are bound and refreshUI(null) shows the login panel until a
 * model arrives. refreshUI keeps the model, and the click handlers later read it to pass the card
 * id to the activities they start. Optional Callback hooks report login, level and recharge taps.
 * showCardDetail reuses one dialog fragment and casts the view's context to FragmentActivity to
 * show it.
 */
package com.health.patient.membership;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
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

/**
 * 会员卡相关信息view
 *
 */
public class MembershipInfoView extends LinearLayout {
    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.user_not_logged_in_layout)
    LinearLayout userNotLoggedInLayout;

    @BindView(R.id.add_treatment_card_layout)
    LinearLayout addTreatmentCardLayout;
    @BindView(R.id.membership_info_has_card_layout)
    LinearLayout membershipInfoHasCardLayout;
    /**
     * 就诊人姓名
     */
    @BindView(R.id.treat_people_name)
    TextView treatPeopleNameTv;
    /**
     * 就诊人关系
     */
    @BindView(R.id.relationship)
    TextView relationshipTv;
    /**
     * 就诊卡卡号
     */
    @BindView(R.id.treatment_card_number)
    TextView treatmentCardNumberTv;
    /**
     * 办理时间
     */
    @BindView(R.id.card_build_date)
    TextView cardBuildDateTv;
    /**
     * 就诊卡图标
     */
    @BindView(R.id.treatment_card_icon)
    ImageView treatmentCardIconIv;
    /**
     * 等级图标
     */
    @BindView(R.id.level_icon)
    ImageView levelIconIv;
    /**
     * 等级名字/描述
     */
    @BindView(R.id.level_description)
    TextView levelDescriptionTv;
    /**
     * 会员卡账户余额
     */
    @BindView(R.id.membership_card_balance)
    TextView membershipCardBalanceTv;
    /**
     * 余额单位
     */
    @BindView(R.id.membership_card_balance_unit)
    TextView membershipCardBalanceUnitTv;
    /**
     * “切换就诊卡”布局
     */
    @BindView(R.id.switch_treatment_card_layout)
    LinearLayout switchTreatmentCardLayout;
    /**
     * 会员等级右侧布局，tag 中保存是否是会员
     */
    @BindView(R.id.membership_level_right_part_layout)
    View membershipLevelRightPartLayout;
    /**
     * Optional; every use checks it for null first.
     */
    private Callback callback;
    /**
     * The last model given to refreshUI, which may be null.
     */
    private MembershipInfoModel membershipInfoModel;
    /**
     * card detail dialog
     */
    private static final String FRAGMENT_TAG_CARD_DETAIL = "card_detail";
    /**
     * Created on the first showCardDetail call and reused after that.
     */
    private RegistrationCardDetailDialogFragment cardDetailDialogFragment;
    /**
     * 是否显示“切换就诊卡”
     */
    private boolean showSwitchTreatmentCard = true;

    public MembershipInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MembershipInfoView(Context context) {
        this(context, null);
    }

    /**
     * Binding must happen before refreshUI, because refreshUI changes the visibility of bound
     * views. A null model leaves the view on the login panel.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(MembershipInfoView.this);
        refreshUI(null);
    }

    /**
     * Read only inside refreshMembershipInfo, so a change takes effect at the next refreshUI with
     * a logged-in user and a model that has a card.
     */
    public void setShowSwitchTreatmentCard(boolean showSwitchTreatmentCard) {
        this.showSwitchTreatmentCard = showSwitchTreatmentCard;
    }

    /**
     * refresh ui
     *
     * @param model MembershipInfoModel
     */
    public void refreshUI(MembershipInfoModel model) {
        // Stored before the null check so that a null model also replaces the previous one;
        // getCardId then yields an empty id.
        membershipInfoModel = model;
        if (null == model) {
            Logger.e(TAG, "MembershipInfoModel is null!");
            showNotLoggedInUI();
            return;
        }

        // Login is checked on every refresh, so a logged-out user sees the login panel even when
        // the model has a card.
        if (hasLogged()) {
            if (model.hasTreatmentCard()) {
                showMembershipInfoUI();
                refreshMembershipInfo(model);
            } else {
                showAddTreatmentCardUI();
            }
        } else {
            showNotLoggedInUI();
        }
    }

    /**
     * UI: show "not logged in" ui
     */
    private void showNotLoggedInUI() {
        // Each show method leaves exactly one of the three panels visible.
        userNotLoggedInLayout.setVisibility(View.VISIBLE);
        addTreatmentCardLayout.setVisibility(View.GONE);
        membershipInfoHasCardLayout.setVisibility(View.GONE);
    }

    /**
     * UI : show membership info ui
     */
    private void showMembershipInfoUI() {
        userNotLoggedInLayout.setVisibility(View.GONE);
        addTreatmentCardLayout.setVisibility(View.GONE);
        membershipInfoHasCardLayout.setVisibility(View.VISIBLE);
    }

    /**
     * UI : show add treatment card ui
     */
    private void showAddTreatmentCardUI() {
        userNotLoggedInLayout.setVisibility(View.GONE);
        addTreatmentCardLayout.setVisibility(View.VISIBLE);
        membershipInfoHasCardLayout.setVisibility(View.GONE);
    }

    /**
     * refresh membership info
     *
     * @param membershipInfoModel MembershipInfoModel
     */
    private void refreshMembershipInfo(MembershipInfoModel membershipInfoModel) {
        treatPeopleNameTv.setText(formatStr(membershipInfoModel.getName()));

        refreshRelationshipUI(membershipInfoModel.getRelationship());

        treatmentCardNumberTv.setText(formatStr(membershipInfoModel.getCardNumber()));
        cardBuildDateTv.setText(formatStr(membershipInfoModel.getBuildDate()));

        //level & balance
        ImageUtils.setImage(membershipInfoModel.getCardNumberIconUrl(),
                treatmentCardIconIv, R.drawable.ic_treatment_card);

        // This decides the level icon's visibility and image.
        refreshLevelUI(membershipInfoModel.getMembershipLevel(), membershipInfoModel.isMembership(),
                membershipInfoModel.getMembershipLevelIcon());

        membershipCardBalanceTv.setText(formatStr(membershipInfoModel.getBalance()));
        String balanceUnitStr = membershipInfoModel.getUnit();
        // A null or empty unit hides the unit view instead of formatting an empty value into
        // currency_unit.
        if (TextUtils.isEmpty(balanceUnitStr)) {
            membershipCardBalanceUnitTv.setVisibility(View.GONE);
        } else {
            membershipCardBalanceUnitTv.setVisibility(View.VISIBLE);
            membershipCardBalanceUnitTv.setText(getContext().getString(R.string.currency_unit,
                    balanceUnitStr));
        }

        //是否显示"切换就诊卡"
        if (showSwitchTreatmentCard) {
            switchTreatmentCardLayout.setVisibility(View.VISIBLE);
        } else {
            switchTreatmentCardLayout.setVisibility(View.GONE);
        }
    }


    private void refreshRelationshipUI(int type) {
        // Codes 0 to 4 each select a label and a matching background. Any other code, such as 7,
        // clears the text and sets a transparent background.
        switch (type) {
            case 0:
                //本人
                relationshipTv.setText(R.string.relationship_oneself);
                relationshipTv.setBackgroundResource(com.yht.R.drawable.relationship_oneself_bg);
                break;
            case 1:
                //父母
                relationshipTv.setText(R.string.relationship_parent);
                relationshipTv.setBackgroundResource(com.yht.R.drawable.relationship_parent_bg);
                break;
            case 2:
                //配偶
                relationshipTv.setText(R.string.relationship_spouse);
                relationshipTv.setBackgroundResource(com.yht.R.drawable.relationship_spouse_bg);
                break;
            case 3:
                //子女
                relationshipTv.setText(R.string.relationship_children);
                relationshipTv.setBackgroundResource(com.yht.R.drawable.relationship_children_bg);
                break;
            case 4:
                //其他
                relationshipTv.setText(R.string.relationship_other);
                relationshipTv.setBackgroundResource(com.yht.R.drawable.relationship_other_bg);
                break;
            default:
                relationshipTv.setText("");
                relationshipTv.setBackgroundResource(com.evtario.appbase.R.color.transparent);
                break;
        }
    }

    /**
     * 刷新等级UI
     *
     * @param levelStr     等级文字描述
     * @param isMembership 是否是会员
     * @param levelIconUrl 等级icon图片url
     */
    private void refreshLevelUI(String levelStr, boolean isMembership, String levelIconUrl) {
        levelDescriptionTv.setText(formatStr(levelStr));

        if (isMembership) {
            //会员
            levelIconIv.setVisibility(View.VISIBLE);
            levelDescriptionTv.setTextColor(getContext()
                    .getResources().getColor(com.yht.R.color.color_585858));
            // Read back by gotoLevelDescription, which passes it to the callback as isMembership.
            membershipLevelRightPartLayout.setTag(true);

            // An empty URL shows the error drawable directly rather than starting a load.
            if (TextUtils.isEmpty(levelIconUrl)) {
                Logger.e(TAG, "levelIconUrl is empty!");
                levelIconIv.setImageResource(com.health.im.R.drawable.default_error);
            } else {
                ImageUtils.setImage(levelIconUrl, levelIconIv,
                        com.health.im.R.drawable.default_error);
            }
        } else {
            //不是会员
            levelIconIv.setVisibility(View.GONE);
            levelDescriptionTv.setTextColor(getContext()
                    .getResources().getColor(com.health.im.R.color.color_FF7E3B));
            membershipLevelRightPartLayout.setTag(false);
        }

    }

    /**
     * Turns null into an empty string, so setText never receives null; non-empty strings pass
     * through unchanged.
     */
    private String formatStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    @OnClick(R.id.user_not_logged_in_layout)
    protected void gotoLogin() {
        // The login screen opens whether or not a callback is set; the callback runs after it
        // starts.
        IntentUtils.gotoLoginActivity(getContext(), false);
        if (null != callback) {
            callback.onLoginClick();
        }
    }

    /**
     * 添加/选择就诊卡
     */
    @OnClick({R.id.add_treatment_card_layout, R.id.switch_treatment_card_layout})
    protected void addOrSelectTreatmentCard() {
        // With no model there is no card id to preselect, so the tap is logged and ignored.
        if (null == membershipInfoModel) {
            Logger.e(TAG, "membershipInfoModel is null!");
            return;
        }

        RegistrationPeopleActivity.selectRegistrationCard(getContext(),
                membershipInfoModel.getCardId());
    }

    /**
     * 显示就诊卡信息
     */
    @OnClick({R.id.treatment_card_number, R.id.treatment_card_icon})
    protected void showTreatmentCardInfo() {
        // Builds a new RegistrationCard from the stored model's id, name, number, mobile and icon
        // URL for the dialog.
        RegistrationCard card = new RegistrationCard();
        card.setCard_id(membershipInfoModel.getCardId());
        card.setName(membershipInfoModel.getName());
        card.setDisplay_card_no(membershipInfoModel.getCardNumber());
        card.setTelephone(membershipInfoModel.getMobile());
        card.setBarcode_url(membershipInfoModel.getCardNumberIconUrl());
        showCardDetail(card);
    }

    /**
     * 跳转到会员等级详情
     */
    @OnClick(R.id.membership_level_right_part_layout)
    protected void gotoLevelDescription(View v) {
        // getCardId gives an empty string instead of null when there is no model or id.
        MemberShipLevelDetailActivity.start(getContext(), getCardId());
        if (null != callback) {
            callback.onMembershipLevelDesClick((Boolean) v.getTag());
        }
    }

    /**
     * 充值
     */
    @OnClick(R.id.recharge)
    protected void recharge() {
        MemberShipChargeActivity.start(getContext(), getCardId());
        if (null != callback) {
            callback.onMembershipRechargeClick();
        }
    }

    /**
     * 余额交易流水
     */
    @OnClick(R.id.membership_balance_layout)
    protected void gotoMembershipBillActivity() {
        // Unlike the other handlers, this one reports nothing through the callback.
        MembershipBillActivity.start(getContext(), getCardId());
    }

    /**
     * 显示就诊卡信息
     *
     * @param cardInfo 就诊卡信息
     */
    public void showCardDetail(RegistrationCard cardInfo) {
        if (null == cardInfo) {
            Logger.e(TAG, "showCardDetail,RegistrationCard is null");
            return;
        }

        // The fragment is created once and kept across taps.
        if (null == cardDetailDialogFragment) {
            cardDetailDialogFragment = RegistrationCardDetailDialogFragment.newInstance();
        }

        // Skips showing while the fragment is already attached, so a second tap does not add it
        // twice. In that case the new card data is not applied.
        if (!cardDetailDialogFragment.isAdded()) {
            cardDetailDialogFragment.setData(cardInfo);
            cardDetailDialogFragment.show(((FragmentActivity) getContext())
                    .getSupportFragmentManager(), FRAGMENT_TAG_CARD_DETAIL);
        }
    }

    private String getCardId() {
        // A null model gives an empty string, and so does a model whose id is null or empty; any
        // other id is returned unchanged.
        String cardId = null == membershipInfoModel ? "" : membershipInfoModel.getCardId();
        if (TextUtils.isEmpty(cardId)) {
            cardId = "";
        }
        return cardId;
    }

    private boolean hasLogged() {
        // Counts as logged in when the login for the current user id has not expired.
        return !IntentUtils.isLoginExpired(getContext(),
                AppSharedPreferencesHelper.getCurrentUid());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Lets the host react to taps. Each method is called only after the matching screen has been
     * started.
     */
    public interface Callback {
        void onLoginClick();

        void onMembershipLevelDesClick(boolean isMembership);

        void onMembershipRechargeClick();
    }

}
