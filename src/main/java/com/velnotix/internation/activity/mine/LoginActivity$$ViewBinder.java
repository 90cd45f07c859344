/*
 * Wires the login screen's views into a LoginActivity instance and routes their taps to its single
 * click handler. bind looks up each required view by id, casts it into the matching target field,
 * and for views that need a click listener stores the view in an InnerUnbinder and attaches a
 * debouncing listener that calls onViewClicked. The returned unbinder is the only holder of those
 * listener-bearing views. Its unbind detaches every listener and nulls the target's fields, and a
 * second unbind call throws.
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

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found, letting unbind later detach exactly those listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout missing any of
    // these views fails at bind time instead of leaving a null field. The description string only
    // feeds that error message.
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'etLoginPwd'");
    target.etLoginPwd = finder.castView(view, R.id.et_login_pwd, "field 'etLoginPwd'");
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onViewClicked'");
    target.tvLoginForget = finder.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'");
    unbinder.tvLoginForgetView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap on the login button
    // triggers one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a field, with no listener and no unbinder slot, so unbind just nulls it.
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister'");
    target.tvLoginRegister = finder.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'");
    view = finder.findRequiredView(source, R.id.tv_login_winxi, "field 'tvLoginWinxi' and method 'onViewClicked'");
    target.tvLoginWinxi = finder.castView(view, R.id.tv_login_winxi, "field 'tvLoginWinxi'");
    unbinder.tvLoginWinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_qq, "field 'tvLoginQq' and method 'onViewClicked'");
    target.tvLoginQq = finder.castView(view, R.id.tv_login_qq, "field 'tvLoginQq'");
    unbinder.tvLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No target field exists for this view, so the unbinder's reference is the only way to clear
    // its listener later.
    view = finder.findRequiredView(source, R.id.ll_register, "method 'onViewClicked'");
    unbinder.llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook; the instance it returns is the one bind fills with views and
   * hands back to the caller.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target plus every view that received a listener, since those listeners must be
   * removed on unbind.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View tvLoginForgetView;

    View btnLoginView;

    View tvLoginWinxiView;

    View tvLoginQqView;

    View llRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been cleared, so a repeated unbind throws
      // instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etLoginPhone = null;
      target.etLoginPwd = null;
      // Listeners are removed before the fields are cleared because each anonymous listener
      // captures the target, and leaving them attached would keep the activity reachable from its
      // views.
      tvLoginForgetView.setOnClickListener(null);
      target.tvLoginForget = null;
      btnLoginView.setOnClickListener(null);
      target.btnLogin = null;
      target.tvLoginRegister = null;
      tvLoginWinxiView.setOnClickListener(null);
      target.tvLoginWinxi = null;
      tvLoginQqView.setOnClickListener(null);
      target.tvLoginQq = null;
      llRegisterView.setOnClickListener(null);
    }
  }
}
