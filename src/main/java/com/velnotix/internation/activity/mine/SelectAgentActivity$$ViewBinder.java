/*
 * Binds the list, pull-to-refresh layout, loading layout and confirm button of a
 * SelectAgentActivity to the views with matching ids, and clears them on unbind. bind creates the
 * unbinder before any lookup, then finds and casts the four views in order. The unbinder keeps the
 * target only until its one allowed unbind call.
 */
package com.velnotix.internation.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

// Generated code from Butter Knife. Do not modify!
public class SelectAgentActivity$$ViewBinder<T extends com.velnotix.internation.activity.mine.SelectAgentActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id or a view of another type stops binding with an
   * error rather than leaving a field null.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = (LoadingDataLayout) finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.velnotix.internation.activity.mine.SelectAgentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the fields are nulled makes a second call throw.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all four fields so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.rvData = null;
      target.swRefresh = null;
      target.rlLoad = null;
      target.btnConfirm = null;
    }
  }
}
