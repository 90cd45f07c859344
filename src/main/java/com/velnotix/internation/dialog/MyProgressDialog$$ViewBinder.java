/*
 * Binds MyProgressDialog's three view fields by finding the ids iv_load, ll_progress and
 * tv_loading in the given source, and returns an Unbinder that later nulls those fields.
 * ButterKnife uses this class when MyProgressDialog.showDialog binds a freshly inflated view.
 */
package com.velnotix.internation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class MyProgressDialog$$ViewBinder<T extends com.velnotix.internation.dialog.MyProgressDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted field description
    // is what the error message names.
    view = finder.findRequiredView(source, R.id.iv_load, "field 'load'");
    // castView narrows the found View to the field's declared type.
    target.load = finder.castView(view, R.id.iv_load, "field 'load'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_progress, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'msg'");
    target.msg = finder.castView(view, R.id.tv_loading, "field 'msg'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.velnotix.internation.dialog.MyProgressDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: target is cleared after the first call, so a second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the fields are cleared; the views themselves are left as they are.
     */
    protected void unbind(T target) {
      target.load = null;
      target.linearLayout = null;
      target.msg = null;
    }
  }
}
