/*
 * Connects PlatformListActivity's five view fields to a layout. bind finds each required id in
 * source, casts the view to the field type and assigns it. It returns an InnerUnbinder whose
 * single allowed unbind call sets those fields back to null.
 */
package com.velnotix.internation.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class PlatformListActivity$$ViewBinder<T extends PlatformListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    // The layout id rl_load goes into the field named rlLoading; the quoted name in the failure
    // text is the field name, not the id.
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoading'");
    target.rlLoading = finder.castView(view, R.id.rl_load, "field 'rlLoading'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return a wider unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PlatformListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call dropped the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field; a field missed here stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.llSearch = null;
      target.tvService = null;
      target.rvData = null;
      target.swRefresh = null;
      target.rlLoading = null;
    }
  }
}
