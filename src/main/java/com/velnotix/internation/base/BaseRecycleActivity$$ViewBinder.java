/*
 * Finds each of the four list-screen views by id in the source and stores it in the activity's
 * public fields, then returns an unbinder that later sets those same fields to null. bind resolves
 * every view in two steps, findRequiredView then castView, so a view that is absent or of the
 * wrong type fails with a message naming the field. The unbinder keeps the activity only until its
 * first unbind call, and a second call throws.
 */
package com.velnotix.internation.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class BaseRecycleActivity$$ViewBinder<T extends BaseRecycleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup through an overridable factory, so a subclass binder
    // can return an unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up first and then cast to the field's declared type; the string names
    // the field in any error raised.
    view = finder.findRequiredView(source, R.id.recyclerview_public, "field 'recyclerviewPublic'");
    target.recyclerviewPublic = finder.castView(view, R.id.recyclerview_public, "field 'recyclerviewPublic'");
    view = finder.findRequiredView(source, R.id.rl_load_public, "field 'rlLoadPublic'");
    target.rlLoadPublic = finder.castView(view, R.id.rl_load_public, "field 'rlLoadPublic'");
    view = finder.findRequiredView(source, R.id.refresh_public, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh_public, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.bottom_layout_public, "field 'bottomLayoutPublic'");
    target.bottomLayoutPublic = finder.castView(view, R.id.bottom_layout_public, "field 'bottomLayoutPublic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseRecycleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call is rejected instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks this unbinder as spent for the
      // check above.
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerviewPublic = null;
      target.rlLoadPublic = null;
      target.mSwipeRefreshLayout = null;
      target.bottomLayoutPublic = null;
    }
  }
}
