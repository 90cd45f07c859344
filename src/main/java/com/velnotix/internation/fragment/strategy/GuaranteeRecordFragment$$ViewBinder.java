/*
 * Binds the web view and loading layout of GuaranteeRecordFragment from a layout source into the
 * fragment's fields, and returns an unbinder that clears them again. bind looks up each id as a
 * required view, casts it to the field's type and assigns it. The InnerUnbinder made by
 * createUnbinder holds the target until unbind sets those fields back to null.
 */
package com.velnotix.internation.fragment.strategy;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class GuaranteeRecordFragment$$ViewBinder<T extends GuaranteeRecordFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wb_url, "field 'wbUrl'");
    target.wbUrl = finder.castView(view, R.id.wb_url, "field 'wbUrl'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuaranteeRecordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first call, so each unbinder can be used only once and
      // a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.wbUrl = null;
      target.rlLoad = null;
    }
  }
}
