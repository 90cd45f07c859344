/*
 * Looks up the three views of ShowMoreVideoActivity by resource id, casts each to its field type
 * and stores it in the activity, then returns an unbinder that sets those same fields back to
 * null. bind has to run before the fields are used, and the returned unbinder can clear them only
 * once.
 */
package com.velnotix.internation.activity.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class ShowMoreVideoActivity$$ViewBinder<T extends ShowMoreVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = (LoadingDataLayout) finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShowMoreVideoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because target was set to null at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind assigned; it is protected, so a subclass unbinder
     * can override it.
     */
    protected void unbind(T target) {
      target.rvData = null;
      target.swRefresh = null;
      target.rlLoad = null;
    }
  }
}
