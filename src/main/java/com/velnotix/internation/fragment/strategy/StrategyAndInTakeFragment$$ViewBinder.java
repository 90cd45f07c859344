/*
 * Binds the RecyclerView, SwipeRefreshLayout and LoadingDataLayout fields of
 * StrategyAndInTakeFragment by finding each view by id in the source and casting it. It returns an
 * unbinder that sets the same three fields back to null. The unbinder can be used only once: it
 * forgets its target after the first unbind() and throws IllegalStateException on a second call.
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

public class StrategyAndInTakeFragment$$ViewBinder<T extends StrategyAndInTakeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the failure raised when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = (LoadingDataLayout) finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StrategyAndInTakeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind(); the two methods must list the same fields.
     */
    protected void unbind(T target) {
      target.rvData = null;
      target.swRefresh = null;
      target.rlLoad = null;
    }
  }
}
