/*
 * Looks up the list and loading views of VideoClassifyActivity by id, casts them and assigns them
 * to its fields, then returns an unbinder that sets both fields back to null. Each unbinder can
 * clear the fields only once; a second unbind call throws IllegalStateException.
 */
package com.velnotix.internation.activity.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class VideoClassifyActivity$$ViewBinder<T extends VideoClassifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the view is absent, so the bound layout must contain both
    // rv_data and rl_load.
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = (LoadingDataLayout) finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoClassifyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes the next unbind call hit the null check above.
      target = null;
    }

    protected void unbind(T target) {
      target.rvData = null;
      target.rlLoad = null;
    }
  }
}
