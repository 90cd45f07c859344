/*
 * Binds the four views that RecommendVideoFragment marks with @BindView by finding each one in the
 * given source and casting it to its field type. It returns an unbinder that clears the same four
 * fields. bind() has to run before those fields are used. unbind() works only once, because the
 * unbinder drops its target afterwards and a second call throws IllegalStateException.
 */
package com.velnotix.internation.fragment.strategy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class RecommendVideoFragment$$ViewBinder<T extends RecommendVideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing or wrongly typed view can be traced
    // back to the field it was meant for.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = (LoadingDataLayout) finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that also clears fields of its
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendVideoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind() already ran, so calling it twice is rejected here instead of
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind() set; a field added to bind() needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.rlTitle = null;
      target.rvData = null;
      target.swRefresh = null;
      target.rlLoad = null;
    }
  }
}
