/*
 * Binds the list, swipe-refresh layout and loading layout of PlatformStrategyFragment from a
 * layout source into its fields. bind finds each id as a required view, casts it and assigns it.
 * It returns an InnerUnbinder, which later nulls those three fields. The unbinder keeps the target
 * only until unbind runs, and unbind may be called once.
 */
package com.velnotix.internation.fragment.strategy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class PlatformStrategyFragment$$ViewBinder<T extends PlatformStrategyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PlatformStrategyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // touching the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvData = null;
      target.swRefresh = null;
      target.rlLoad = null;
    }
  }
}
