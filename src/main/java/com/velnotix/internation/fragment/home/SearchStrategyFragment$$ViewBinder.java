/*
 * Connects SearchStrategyFragment's three view fields to views in its layout and hands back an
 * Unbinder that later clears them. bind looks each id up in the source, casts the view to the
 * field's type and stores it on the target. The returned InnerUnbinder keeps the target until
 * unbind runs once.
 */
package com.velnotix.internation.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class SearchStrategyFragment$$ViewBinder<T extends SearchStrategyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for a missing id, and the quoted field name goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoading'");
    target.rlLoading = finder.castView(view, R.id.rl_load, "field 'rlLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchStrategyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws here because the target reference is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvData = null;
      target.swRefresh = null;
      target.rlLoading = null;
    }
  }
}
