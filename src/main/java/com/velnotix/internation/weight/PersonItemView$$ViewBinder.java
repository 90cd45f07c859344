/*
 * ButterKnife binder that fills PersonItemView's three annotated fields from the inflated layout
 * and later clears them. bind finds each id with findRequiredView, which fails with the quoted
 * field description if the view is absent, casts it to the field's type, and returns an
 * InnerUnbinder holding the target. unbind sets the three fields to null and drops the target.
 */
package com.velnotix.internation.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class PersonItemView$$ViewBinder<T extends PersonItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_setting_name, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_setting_version, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_setting_version, "field 'hint'");
    view = finder.findRequiredView(source, R.id.iv_setting_right, "field 'ivSettingRight'");
    target.ivSettingRight = finder.castView(view, R.id.iv_setting_right, "field 'ivSettingRight'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonItemView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated unbind throws here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textView = null;
      target.hint = null;
      target.ivSettingRight = null;
    }
  }
}
