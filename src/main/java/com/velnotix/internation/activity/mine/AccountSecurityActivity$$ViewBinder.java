/*
 * Binds three views of an AccountSecurityActivity to its fields and sends their clicks to
 * onViewClicked, then returns an unbinder that undoes this. For each id, bind looks the view up,
 * casts it into the target field, keeps the raw view in the unbinder and attaches a debouncing
 * click listener. The unbinder later removes those listeners, nulls the fields, and may be used
 * once.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view can be stored in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field and method for the error Butter Knife throws when the layout
    // has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_account_seciroty_clear, "field 'tvAccountSecirotyClear' and method 'onViewClicked'");
    target.tvAccountSecirotyClear = finder.castView(view, R.id.tv_account_seciroty_clear, "field 'tvAccountSecirotyClear'");
    // The raw view is kept so unbind can remove the listener from this same view even after the
    // target field is nulled.
    unbinder.clearView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account_seciroty_change_password, "field 'tvAccountSecirotyChangePassword' and method 'onViewClicked'");
    target.tvAccountSecirotyChangePassword = finder.castView(view, R.id.tv_account_seciroty_change_password, "field 'tvAccountSecirotyChangePassword'");
    unbinder.changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_account_security_exit, "field 'btnAccountSecurityExit' and method 'onViewClicked'");
    target.btnAccountSecurityExit = finder.castView(view, R.id.btn_account_security_exit, "field 'btnAccountSecurityExit'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccountSecurityActivity> implements Unbinder {
    /**
     * This field becomes null after the first unbind and serves as the already-cleared flag.
     */
    private T target;

    View clearView;

    View changePasswordView;

    View exitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners and fields are cleared in the same pairs that bind set them up.
     */
    protected void unbind(T target) {
      clearView.setOnClickListener(null);
      target.tvAccountSecirotyClear = null;
      changePasswordView.setOnClickListener(null);
      target.tvAccountSecirotyChangePassword = null;
      exitView.setOnClickListener(null);
      target.btnAccountSecurityExit = null;
    }
  }
}
