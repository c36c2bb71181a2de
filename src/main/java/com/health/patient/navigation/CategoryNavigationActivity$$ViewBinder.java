/*
 * Wires the activity's grid, loading view and floating button from the layout into its fields, and
 * attaches a debounced click handler to the button that calls onFabButtonClicked. bind returns an
 * unbinder that keeps the target and the button view, so the fields and the listener can be
 * cleared later.
 */
package com.health.patient.navigation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galberex.center.R;
import com.yht.widget.ExpandableHeightGridView;

public class CategoryNavigationActivity$$ViewBinder<T extends CategoryNavigationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the button view can be stored on it while binding.
    InnerUnbinder<T> unbinder =createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptr_gridview, "field 'mFirstPageItemGv'");
    target.mFirstPageItemGv = finder.castView(view, R.id.ptr_gridview, "field 'mFirstPageItemGv'");
    view = finder.findRequiredView(source, com.health.im.R.id.loading_rl, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.fabBtn, "field 'mFabButton' and method 'onFabButtonClicked'");
    target.mFabButton = view;
    // Kept so unbind can detach the click listener after the target's button field is nulled.
    unbinder.fabButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabButtonClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CategoryNavigationActivity> implements Unbinder {
    private T target;

    View fabButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so each unbinder clears bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFirstPageItemGv = null;
      target.mLoadingView = null;
      fabButtonView.setOnClickListener(null);
      target.mFabButton = null;
    }
  }
}
