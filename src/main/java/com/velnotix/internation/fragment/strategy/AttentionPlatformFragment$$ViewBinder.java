/*
 * Binds the three views of AttentionPlatformFragment from a layout source, and clears them again.
 * bind looks up rv_data, sw_refresh and rl_load through findRequiredView, casts each view to its
 * field's type, and returns an InnerUnbinder that holds the fragment. Calling unbind on that
 * object sets the same three fields back to null.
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

public class AttentionPlatformFragment$$ViewBinder<T extends AttentionPlatformFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the label passed to the finder along with the view id.
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoading'");
    target.rlLoading = finder.castView(view, R.id.rl_load, "field 'rlLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttentionPlatformFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Being protected, this can be overridden to clear further fields.
     */
    protected void unbind(T target) {
      target.rvData = null;
      target.swRefresh = null;
      target.rlLoading = null;
    }
  }
}
