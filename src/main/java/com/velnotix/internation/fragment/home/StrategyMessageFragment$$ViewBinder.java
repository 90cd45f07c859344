/*
 * Connects StrategyMessageFragment's submit button, web view and loading layout fields to views in
 * its layout and returns an Unbinder that clears them. Each id is looked up as required, cast to
 * the field's type and stored on the target. The InnerUnbinder holds the target until its one
 * unbind call.
 */
package com.velnotix.internation.fragment.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class StrategyMessageFragment$$ViewBinder<T extends StrategyMessageFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.wb_url, "field 'wbUrl'");
    target.wbUrl = finder.castView(view, R.id.wb_url, "field 'wbUrl'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an InnerUnbinder subclass whose unbind(T) also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StrategyMessageFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target makes any later unbind call throw.
      target = null;
    }

    protected void unbind(T target) {
      target.btnSubmit = null;
      target.wbUrl = null;
      target.rlLoad = null;
    }
  }
}
