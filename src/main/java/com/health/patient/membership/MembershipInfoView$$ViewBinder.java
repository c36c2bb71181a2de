/*
 * Connects a MembershipInfoView to the child views of its layout. bind looks up each required id
 * in source, stores the cast view in the matching target field and, for clickable ids, attaches a
 * listener that forwards the tap to a method on the target. Every view given a listener is also
 * kept in an InnerUnbinder, which bind returns. Calling unbind on that object clears those
 * listeners and nulls the target's view fields, and a second call throws. createUnbinder is the
 * hook through which a subclass can supply its own InnerUnbinder.
 */
package com.health.patient.membership;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galberex.center.R;

public class MembershipInfoView$$ViewBinder<T extends MembershipInfoView> implements ViewBinder<T> {
  /**
   * Binds views in a fixed order. findRequiredView fails with the quoted description, which names
   * the field and method, when an id is absent from source. A missing id therefore stops binding
   * partway, and the fields assigned before it stay set.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each view with a listener can be recorded as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_not_logged_in_layout, "field 'userNotLoggedInLayout' and method 'gotoLogin'");
    target.userNotLoggedInLayout = finder.castView(view, R.id.user_not_logged_in_layout, "field 'userNotLoggedInLayout'");
    // Kept so that unbind can later remove this listener from the same view instance.
    unbinder.userNotLoggedInView = view;
    // The debouncing listener drops a tap that arrives before it re-enables itself, so a quick
    // double tap calls gotoLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLogin();
      }
    });
    // Wired to the same target method as switch_treatment_card_layout below, so both layouts open
    // the card picker.
    view = finder.findRequiredView(source, R.id.add_treatment_card_layout, "field 'addTreatmentCardLayout' and method 'addOrSelectTreatmentCard'");
    target.addTreatmentCardLayout = finder.castView(view, R.id.add_treatment_card_layout, "field 'addTreatmentCardLayout'");
    unbinder.addTreatmentCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrSelectTreatmentCard();
      }
    });
    // Plain field with no listener, so no reference is kept in the unbinder and unbind only nulls
    // the field.
    view = finder.findRequiredView(source, R.id.membership_info_has_card_layout, "field 'membershipInfoHasCardLayout'");
    target.membershipInfoHasCardLayout = finder.castView(view, R.id.membership_info_has_card_layout, "field 'membershipInfoHasCardLayout'");
    view = finder.findRequiredView(source, R.id.treat_people_name, "field 'treatPeopleNameTv'");
    target.treatPeopleNameTv = finder.castView(view, R.id.treat_people_name, "field 'treatPeopleNameTv'");
    view = finder.findRequiredView(source, R.id.relationship, "field 'relationshipTv'");
    target.relationshipTv = finder.castView(view, R.id.relationship, "field 'relationshipTv'");
    view = finder.findRequiredView(source, R.id.treatment_card_number, "field 'treatmentCardNumberTv' and method 'showTreatmentCardInfo'");
    target.treatmentCardNumberTv = finder.castView(view, R.id.treatment_card_number, "field 'treatmentCardNumberTv'");
    unbinder.treatmentCardNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTreatmentCardInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.card_build_date, "field 'cardBuildDateTv'");
    target.cardBuildDateTv = finder.castView(view, R.id.card_build_date, "field 'cardBuildDateTv'");
    view = finder.findRequiredView(source, R.id.level_icon, "field 'levelIconIv'");
    target.levelIconIv = finder.castView(view, R.id.level_icon, "field 'levelIconIv'");
    view = finder.findRequiredView(source, R.id.level_description, "field 'levelDescriptionTv'");
    target.levelDescriptionTv = finder.castView(view, R.id.level_description, "field 'levelDescriptionTv'");
    view = finder.findRequiredView(source, R.id.membership_card_balance, "field 'membershipCardBalanceTv'");
    target.membershipCardBalanceTv = finder.castView(view, R.id.membership_card_balance, "field 'membershipCardBalanceTv'");
    view = finder.findRequiredView(source, R.id.membership_card_balance_unit, "field 'membershipCardBalanceUnitTv'");
    target.membershipCardBalanceUnitTv = finder.castView(view, R.id.membership_card_balance_unit, "field 'membershipCardBalanceUnitTv'");
    view = finder.findRequiredView(source, R.id.switch_treatment_card_layout, "field 'switchTreatmentCardLayout' and method 'addOrSelectTreatmentCard'");
    target.switchTreatmentCardLayout = finder.castView(view, R.id.switch_treatment_card_layout, "field 'switchTreatmentCardLayout'");
    unbinder.switchTreatmentCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrSelectTreatmentCard();
      }
    });
    view = finder.findRequiredView(source, R.id.membership_level_right_part_layout, "field 'membershipLevelRightPartLayout' and method 'gotoLevelDescription'");
    // Assigned without castView because the target field is declared as a plain View.
    target.membershipLevelRightPartLayout = view;
    unbinder.membershipLevelRightPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the target can read the boolean tag that it sets on this view
        // during a refresh.
        target.gotoLevelDescription(p0);
      }
    });
    // It shows the card number's icon and opens the same card detail as the card number.
    view = finder.findRequiredView(source, R.id.treatment_card_icon, "field 'treatmentCardIconIv' and method 'showTreatmentCardInfo'");
    target.treatmentCardIconIv = finder.castView(view, R.id.treatment_card_icon, "field 'treatmentCardIconIv'");
    unbinder.treatmentCardIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTreatmentCardInfo();
      }
    });
    // Bound only for its click, since the target has no field for this id. The unbinder's
    // reference is then the only handle through which the listener can be removed.
    view = finder.findRequiredView(source, R.id.recharge, "method 'recharge'");
    unbinder.rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    // Same pattern as recharge: the view is used for its click only and is stored solely in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.membership_balance_layout, "method 'gotoMembershipBillActivity'");
    unbinder.membershipBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMembershipBillActivity();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory that bind calls before any lookup, so a subclass's unbinder receives every
   * view reference.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that bind gave a listener. The fields are package-private so
   * that bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends MembershipInfoView> implements Unbinder {
    private T target;

    View userNotLoggedInView;

    View addTreatmentCardView;

    View treatmentCardNumberView;

    View switchTreatmentCardView;

    View membershipLevelRightPartView;

    View treatmentCardIconView;

    View rechargeView;

    View membershipBalanceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled below after the first call, so a repeated unbind throws here instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each view with a listener, removes the listener and then nulls the matching target
     * field. Fields without listeners are only nulled. Relies on bind having completed, since
     * every stored view is dereferenced.
     */
    protected void unbind(T target) {
      userNotLoggedInView.setOnClickListener(null);
      target.userNotLoggedInLayout = null;
      addTreatmentCardView.setOnClickListener(null);
      target.addTreatmentCardLayout = null;
      target.membershipInfoHasCardLayout = null;
      target.treatPeopleNameTv = null;
      target.relationshipTv = null;
      treatmentCardNumberView.setOnClickListener(null);
      target.treatmentCardNumberTv = null;
      target.cardBuildDateTv = null;
      target.levelIconIv = null;
      target.levelDescriptionTv = null;
      target.membershipCardBalanceTv = null;
      target.membershipCardBalanceUnitTv = null;
      switchTreatmentCardView.setOnClickListener(null);
      target.switchTreatmentCardLayout = null;
      membershipLevelRightPartView.setOnClickListener(null);
      target.membershipLevelRightPartLayout = null;
      treatmentCardIconView.setOnClickListener(null);
      target.treatmentCardIconIv = null;
      rechargeView.setOnClickListener(null);
      membershipBalanceView.setOnClickListener(null);
    }
  }
}
