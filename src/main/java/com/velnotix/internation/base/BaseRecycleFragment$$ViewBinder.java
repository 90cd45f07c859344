/*
 * Finds the six views that the list fragment declares by id in the source view and stores each in
 * the fragment's field of the same name. It also returns an unbinder that later sets all six
 * fields to null. bind looks up every view with findRequiredView and then castView, so a view that
 * is absent or of the wrong type fails with a message naming the field. The unbinder keeps the
 * fragment only until its first unbind call, and any later call throws.
 */
package com.velnotix.internation.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class BaseRecycleFragment$$ViewBinder<T extends BaseRecycleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through an overridable factory before any lookup, so a subclass binder can supply an
    // unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The source is whatever the fragment passed to ButterKnife.bind, which is its inflated layout
    // view.
    view = finder.findRequiredView(source, R.id.recyclerview_public, "field 'recyclerviewPublic'");
    target.recyclerviewPublic = finder.castView(view, R.id.recyclerview_public, "field 'recyclerviewPublic'");
    view = finder.findRequiredView(source, R.id.rl_load_public, "field 'rlLoadPublic'");
    target.rlLoadPublic = finder.castView(view, R.id.rl_load_public, "field 'rlLoadPublic'");
    // The title row and title text are required even though setTitle may leave them hidden, so the
    // layout must always contain both.
    view = finder.findRequiredView(source, R.id.rl_title_public, "field 'rlTitlePublic'");
    target.rlTitlePublic = finder.castView(view, R.id.rl_title_public, "field 'rlTitlePublic'");
    view = finder.findRequiredView(source, R.id.tv_title_public, "field 'tvTitlePublic'");
    target.tvTitlePublic = finder.castView(view, R.id.tv_title_public, "field 'tvTitlePublic'");
    view = finder.findRequiredView(source, R.id.refresh_public, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh_public, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_state_bar, "field 'tvStateBar'");
    target.tvStateBar = finder.castView(view, R.id.tv_state_bar, "field 'tvStateBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseRecycleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call is rejected instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the fragment and marks this unbinder as spent for the
      // check above.
      target = null;
    }

    /**
     * Clears the same six fields that bind set, so no view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.recyclerviewPublic = null;
      target.rlLoadPublic = null;
      target.rlTitlePublic = null;
      target.tvTitlePublic = null;
      target.mSwipeRefreshLayout = null;
      target.tvStateBar = null;
    }
  }
}
