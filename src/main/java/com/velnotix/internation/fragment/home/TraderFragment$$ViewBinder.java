/*
 * Connects TraderFragment's web view and loading layout fields to views in its layout and returns
 * an Unbinder that nulls them again. Both ids are required and cast to the field types. The
 * InnerUnbinder keeps the target until its single allowed unbind.
 */
package com.velnotix.internation.fragment.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class TraderFragment$$ViewBinder<T extends TraderFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wb_url, "field 'wbUrl'");
    target.wbUrl = finder.castView(view, R.id.wb_url, "field 'wbUrl'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TraderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on repeat calls, because the first call nulls the target after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable so a subclass can clear further fields.
     */
    protected void unbind(T target) {
      target.wbUrl = null;
      target.rlLoad = null;
    }
  }
}
