/*
 * Wires the person editing screen's views to its fields. bind looks up four required views by id
 * and casts each into the matching field of the target. It also attaches a debounced click
 * listener to the confirm button that calls onSure. The returned unbinder keeps that button so
 * unbind can later drop the listener and null every bound field; unbind may run only once per
 * bind.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class PersonManagerActivity$$ViewBinder<T extends PersonManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_person_item, "field 'item'");
    target.item = finder.castView(view, R.id.tv_person_item, "field 'item'");
    view = finder.findRequiredView(source, R.id.et_person_info, "field 'info'");
    target.info = finder.castView(view, R.id.et_person_info, "field 'info'");
    view = finder.findRequiredView(source, R.id.bt_person_sure, "field 'sure' and method 'onSure'");
    target.sure = finder.castView(view, R.id.bt_person_sure, "field 'sure'");
    // Kept on the unbinder because it has no other handle on the button when unbind(T) must detach
    // this click listener.
    unbinder.sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure(finder.<Button>castParam(p0, "doClick", 0, "onSure", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nickname, "field 'tvNickName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonManagerActivity> implements Unbinder {
    private T target;

    View sureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.item = null;
      target.info = null;
      sureView.setOnClickListener(null);
      target.sure = null;
      target.tvNickName = null;
    }
  }
}
