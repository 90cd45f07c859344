/*
 * Binds the list, swipe-refresh and loading-state views of MyInTakeActivity's layout onto its
 * fields and returns an Unbinder that clears them. bind looks up each id in the source, casts the
 * view to the field's type and assigns it. createUnbinder is an overridable hook that supplies
 * that Unbinder. Unbinding works once; a second call throws.
 */
package com.velnotix.internation.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

/**
 * 我的入伙
 */
public class MyInTakeActivity$$ViewBinder<T extends com.velnotix.internation.activity.mine.MyInTakeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup and returned at the end, so the caller holds the object that later
    // nulls these same three fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    // The id name and field name differ here: rl_load fills rlLoading, and the quoted text names
    // the field in any lookup error.
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoading'");
    target.rlLoading = finder.castView(view, R.id.rl_load, "field 'rlLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnotix.internation.activity.mine.MyInTakeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind throws rather than acting
      // on the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, releasing the activity's hold on these views.
     */
    protected void unbind(T target) {
      target.rvData = null;
      target.swRefresh = null;
      target.rlLoading = null;
    }
  }
}
