/*
 * Binds the single RecyclerView field of TheRiskLiabilityActivity from a source by id, throwing if
 * the view is missing, and returns an unbinder that nulls that field. Unbinding twice throws
 * IllegalStateException, because the unbinder drops its target after the first call.
 */
package com.velnotix.internation.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class TheRiskLiabilityActivity$$ViewBinder<T extends com.velnotix.internation.activity.mine.TheRiskLiabilityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_risk_liaility, "field 'rvRiskLiaility'");
    target.rvRiskLiaility = finder.castView(view, R.id.rv_risk_liaility, "field 'rvRiskLiaility'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnotix.internation.activity.mine.TheRiskLiabilityActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after unbind(T) returns, so if that hook throws, unbind can be
      // called again.
      this.target = null;
    }

    protected void unbind(T target) {
      target.rvRiskLiaility = null;
    }
  }
}
