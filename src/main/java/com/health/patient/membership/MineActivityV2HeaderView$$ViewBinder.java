/*
 * Wires the header view's fields and click handlers to the views in its inflated layout, and
 * returns an object that undoes that wiring. bind looks up each id, casts the view into the
 * matching target field, and gives each clickable id a debouncing listener that forwards to a
 * target method. InnerUnbinder keeps the clickable views so that unbind can detach their listeners
 * and null the target fields. Binding needs the layout to exist already, and the returned Unbinder
 * allows only one unbind call.
 */
package com.health.patient.membership;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galberex.center.R;

/**
 * Binds MineActivityV2HeaderView and its subclasses; the type bound lets one binder fill the
 * fields declared on the header class.
 */
public class MineActivityV2HeaderView$$ViewBinder<T extends MineActivityV2HeaderView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Clickable views are also stored on the unbinder so their listeners can be removed later.
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap does not open the login screen twice.
        view = finder.findRequiredView(source, R.id.user_logged_out_tv, "field 'userLogOutLayoutTv' and method 'gotoLogin'");
        target.userLogOutLayoutTv = finder.castView(view, R.id.user_logged_out_tv, "field 'userLogOutLayoutTv'");
        unbinder.loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoLogin();
            }
        });
        // This view and switch_treatment_card_layout below both route to addOrSelectTreatmentCard,
        // so either tap leads to the same card selection.
        view = finder.findRequiredView(source, R.id.add_treatment_card_tv, "field 'addTreatmentCardTv' and method 'addOrSelectTreatmentCard'");
        target.addTreatmentCardTv = finder.castView(view, R.id.add_treatment_card_tv, "field 'addTreatmentCardTv'");
        unbinder.addTreatmentCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOrSelectTreatmentCard();
            }
        });
        view = finder.findRequiredView(source, R.id.simple_membership_info_card_view, "field 'membershipCardView'");
        target.membershipCardView = finder.castView(view, R.id.simple_membership_info_card_view, "field 'membershipCardView'");
        // membershipInfoDetailLl is declared as a plain View, so it is assigned without a cast;
        // membershipLevelLayout below is handled the same way.
        view = finder.findRequiredView(source, R.id.membership_info_detail_ll, "field 'membershipInfoDetailLl'");
        target.membershipInfoDetailLl = view;
        view = finder.findRequiredView(source, R.id.treat_people_name_tv, "field 'treatPeopleNameTv'");
        target.treatPeopleNameTv = finder.castView(view, R.id.treat_people_name_tv, "field 'treatPeopleNameTv'");
        view = finder.findRequiredView(source, R.id.level_icon_iv, "field 'levelIconIv'");
        target.levelIconIv = finder.castView(view, R.id.level_icon_iv, "field 'levelIconIv'");
        view = finder.findRequiredView(source, R.id.level_description_tv, "field 'levelDescriptionTv'");
        target.levelDescriptionTv = finder.castView(view, R.id.level_description_tv, "field 'levelDescriptionTv'");
        view = finder.findRequiredView(source, R.id.level_right_arrow_iv, "field 'levelRightArrowIv'");
        target.levelRightArrowIv = finder.castView(view, R.id.level_right_arrow_iv, "field 'levelRightArrowIv'");
        view = finder.findRequiredView(source, R.id.treatment_card_number_tv, "field 'treatmentCardNumberTv' and method 'showTreatmentCardInfo'");
        target.treatmentCardNumberTv = finder.castView(view, R.id.treatment_card_number_tv, "field 'treatmentCardNumberTv'");
        unbinder.treatmentCardNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTreatmentCardInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.treatment_card_balance_tv, "field 'treatmentCardBalanceTv'");
        target.treatmentCardBalanceTv = finder.castView(view, R.id.treatment_card_balance_tv, "field 'treatmentCardBalanceTv'");
        view = finder.findRequiredView(source, R.id.treatment_card_balance_unit_tv, "field 'treatmentCardBalanceUnitTv'");
        target.treatmentCardBalanceUnitTv = finder.castView(view, R.id.treatment_card_balance_unit_tv, "field 'treatmentCardBalanceUnitTv'");
        view = finder.findRequiredView(source, R.id.switch_treatment_card_layout, "field 'switchTreatmentCardLayout' and method 'addOrSelectTreatmentCard'");
        target.switchTreatmentCardLayout = finder.castView(view, R.id.switch_treatment_card_layout, "field 'switchTreatmentCardLayout'");
        unbinder.switchTreatmentCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOrSelectTreatmentCard();
            }
        });
        // The clicked view is passed on because gotoLevelDescription reads a Boolean tag from it.
        view = finder.findRequiredView(source, R.id.membership_level_ll, "field 'membershipLevelLayout' and method 'gotoLevelDescription'");
        target.membershipLevelLayout = view;
        unbinder.membershipLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoLevelDescription(p0);
            }
        });
        // recharge_tv and membership_balance_layout have click handlers but no field on the
        // target, so nothing is assigned to target for them.
        view = finder.findRequiredView(source, R.id.recharge_tv, "method 'recharge'");
        unbinder.rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recharge();
            }
        });
        view = finder.findRequiredView(source, R.id.membership_balance_layout, "method 'gotoMembershipBillActivity'");
        unbinder.billView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoMembershipBillActivity();
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own InnerUnbinder subclass that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target plus each view that received a click listener; a null target marks the
     * bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends MineActivityV2HeaderView> implements Unbinder {
        private T target;

        View loginView;

        View addTreatmentCardView;

        View treatmentCardNumberView;

        View switchTreatmentCardView;

        View membershipLevelView;

        View rechargeView;

        View billView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of touching the views again; target is nulled
            // only after the fields have been cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed only from the seven stored views. The other fields never got a
         * listener and are simply nulled, so the target no longer holds them.
         */
        protected void unbind(T target) {
            loginView.setOnClickListener(null);
            target.userLogOutLayoutTv = null;
            addTreatmentCardView.setOnClickListener(null);
            target.addTreatmentCardTv = null;
            target.membershipCardView = null;
            target.membershipInfoDetailLl = null;
            target.treatPeopleNameTv = null;
            target.levelIconIv = null;
            target.levelDescriptionTv = null;
            target.levelRightArrowIv = null;
            treatmentCardNumberView.setOnClickListener(null);
            target.treatmentCardNumberTv = null;
            target.treatmentCardBalanceTv = null;
            target.treatmentCardBalanceUnitTv = null;
            switchTreatmentCardView.setOnClickListener(null);
            target.switchTreatmentCardLayout = null;
            membershipLevelView.setOnClickListener(null);
            target.membershipLevelLayout = null;
            rechargeView.setOnClickListener(null);
            billView.setOnClickListener(null);
        }
    }
}
