/*
 * Connects FindPasswordActivity's view fields to the views in its layout, and routes clicks on
 * three of those views to the activity's onViewClicked. bind looks up each view by its ID, casts
 * it to the field's type and stores it on the target. For each clickable view it also records the
 * view in an InnerUnbinder and attaches a debouncing click listener. Calling unbind on that
 * InnerUnbinder removes those listeners and nulls every bound field, and it may be called only
 * once.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.CountdownButton;

/**
 * Binds views in a fixed order, so the first required ID missing from the layout stops binding
 * there with an error.
 */
public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the ID is absent, and the quoted description names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.et_find_pwd_phone, "field 'etFindPwdPhone'");
    target.etFindPwdPhone = finder.castView(view, R.id.et_find_pwd_phone, "field 'etFindPwdPhone'");
    view = finder.findRequiredView(source, R.id.et_find_pwd_verification_code, "field 'etFindPwdVerificationCode'");
    target.etFindPwdVerificationCode = finder.castView(view, R.id.et_find_pwd_verification_code, "field 'etFindPwdVerificationCode'");
    view = finder.findRequiredView(source, R.id.btn_find_pwd_get_verification_code, "field 'btnFindPwdGetVerificationCode' and method 'onViewClicked'");
    target.btnFindPwdGetVerificationCode = finder.castView(view, R.id.btn_find_pwd_get_verification_code, "field 'btnFindPwdGetVerificationCode'");
    // The raw view is kept here because unbind needs it to remove the click listener.
    unbinder.getCodeView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_find_new_pwd, "field 'etFindNewPwd'");
    target.etFindNewPwd = finder.castView(view, R.id.et_find_new_pwd, "field 'etFindNewPwd'");
    view = finder.findRequiredView(source, R.id.et_find_pwd_again_pwd, "field 'etFindPwdAgainPwd'");
    target.etFindPwdAgainPwd = finder.castView(view, R.id.et_find_pwd_again_pwd, "field 'etFindPwdAgainPwd'");
    view = finder.findRequiredView(source, R.id.iv_registere_clear, "field 'ivRegistereClear' and method 'onViewClicked'");
    target.ivRegistereClear = finder.castView(view, R.id.iv_registere_clear, "field 'ivRegistereClear'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_find_pwd_submit, "field 'btnFindPwdSubmit' and method 'onViewClicked'");
    target.btnFindPwdSubmit = finder.castView(view, R.id.btn_find_pwd_submit, "field 'btnFindPwdSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FindPasswordActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View clearView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws rather than clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than through the target's fields,
     * which are being nulled in the same pass.
     */
    protected void unbind(T target) {
      target.etFindPwdPhone = null;
      target.etFindPwdVerificationCode = null;
      getCodeView.setOnClickListener(null);
      target.btnFindPwdGetVerificationCode = null;
      target.etFindNewPwd = null;
      target.etFindPwdAgainPwd = null;
      clearView.setOnClickListener(null);
      target.ivRegistereClear = null;
      submitView.setOnClickListener(null);
      target.btnFindPwdSubmit = null;
    }
  }
}
