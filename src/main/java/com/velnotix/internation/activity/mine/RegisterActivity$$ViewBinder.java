/*
 * Connects RegisterActivity's view fields to the views of its layout, wires their click handling,
 * and returns an object that undoes both. bind looks up 18 views by id in source and casts each
 * into the matching target field. Seven of them get a click listener that forwards to
 * target.onViewClicked. Those seven views are also kept in the returned InnerUnbinder, because
 * unbind clears the target fields but still has to remove the listeners from the views themselves.
 * Call bind once per view hierarchy and unbind exactly once after it; a second unbind throws.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.CountdownButton;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored in it as it is found below; the same
    // instance is returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup, so each clickable view has to be copied into the unbinder before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these views stops binding at that point. castView then
    // checks the view's type against the field.
    view = finder.findRequiredView(source, R.id.et_registere_nickname, "field 'etRegistereNickname'");
    target.etRegistereNickname = finder.castView(view, R.id.et_registere_nickname, "field 'etRegistereNickname'");
    view = finder.findRequiredView(source, R.id.et_registere_pwd, "field 'etRegisterePwd'");
    target.etRegisterePwd = finder.castView(view, R.id.et_registere_pwd, "field 'etRegisterePwd'");
    view = finder.findRequiredView(source, R.id.et_registere_again_pwd, "field 'etRegistereAgainPwd'");
    target.etRegistereAgainPwd = finder.castView(view, R.id.et_registere_again_pwd, "field 'etRegistereAgainPwd'");
    // The description names both the field and onViewClicked because this view serves both; the
    // same pattern repeats for the other six clickable views.
    view = finder.findRequiredView(source, R.id.iv_registere_clear, "field 'ivRegistereClear' and method 'onViewClicked'");
    target.ivRegistereClear = finder.castView(view, R.id.iv_registere_clear, "field 'ivRegistereClear'");
    // Kept so that unbind can remove the listener; target.ivRegistereClear alone would not do,
    // since unbind nulls that field.
    unbinder.clearView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once. All seven listeners call the same method, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_registere_phone, "field 'etRegisterePhone'");
    target.etRegisterePhone = finder.castView(view, R.id.et_registere_phone, "field 'etRegisterePhone'");
    view = finder.findRequiredView(source, R.id.et_registere_verification_code, "field 'etRegistereVerificationCode'");
    target.etRegistereVerificationCode = finder.castView(view, R.id.et_registere_verification_code, "field 'etRegistereVerificationCode'");
    view = finder.findRequiredView(source, R.id.btn_verification_code, "field 'btnVerificationCode' and method 'onViewClicked'");
    target.btnVerificationCode = finder.castView(view, R.id.btn_verification_code, "field 'btnVerificationCode'");
    unbinder.verificationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ck_register_set, "field 'ckRegisterSet'");
    target.ckRegisterSet = finder.castView(view, R.id.ck_register_set, "field 'ckRegisterSet'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_registere_detailed_addres, "field 'tvRegistereDetailedAddres' and method 'onViewClicked'");
    target.tvRegistereDetailedAddres = finder.castView(view, R.id.tv_registere_detailed_addres, "field 'tvRegistereDetailedAddres'");
    unbinder.detailedAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_registere_email, "field 'etRegistereEmail'");
    target.etRegistereEmail = finder.castView(view, R.id.et_registere_email, "field 'etRegistereEmail'");
    view = finder.findRequiredView(source, R.id.et_recommended, "field 'etRecommended'");
    target.etRecommended = finder.castView(view, R.id.et_recommended, "field 'etRecommended'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    unbinder.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_declare, "field 'tvDeclare' and method 'onViewClicked'");
    target.tvDeclare = finder.castView(view, R.id.tv_declare, "field 'tvDeclare'");
    unbinder.declareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_look_password, "field 'ivLookPassword' and method 'onViewClicked'");
    target.ivLookPassword = finder.castView(view, R.id.iv_look_password, "field 'ivLookPassword'");
    unbinder.lookPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_user_name, "field 'etRegistereUserName'");
    target.etRegistereUserName = finder.castView(view, R.id.et_register_user_name, "field 'etRegistereUserName'");
    view = finder.findRequiredView(source, R.id.tv_register_protocol, "field 'tvRegisterProtocol'");
    target.tvRegisterProtocol = finder.castView(view, R.id.tv_register_protocol, "field 'tvRegisterProtocol'");
    view = finder.findRequiredView(source, R.id.ll_register_protocol, "field 'llRegisterProtocol'");
    target.llRegisterProtocol = finder.castView(view, R.id.ll_register_protocol, "field 'llRegisterProtocol'");
    // The unbinder holds the target until unbind is called, so the caller keeps it and calls it
    // later to release the activity's fields and listeners.
    return unbinder;
  }

  /**
   * Hook for subclasses: overriding it lets a subclass binder return its own InnerUnbinder, whose
   * unbind(T) can clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the seven clickable views; target is set to null by the first unbind,
   * which marks this unbinder as used.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View clearView;

    View verificationButtonView;

    View registerView;

    View detailedAddressView;

    View agreementView;

    View declareView;

    View lookPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: after the first, target is null and there is nothing valid
      // left to clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields so the activity is no longer referenced from here and a repeat
      // call hits the check above.
      target = null;
    }

    /**
     * Nulls all 18 bound fields on the target and sets the listener of each of the seven clickable
     * views to null. It uses the views saved in this object because the target fields are being
     * cleared alongside.
     */
    protected void unbind(T target) {
      target.etRegistereNickname = null;
      target.etRegisterePwd = null;
      target.etRegistereAgainPwd = null;
      clearView.setOnClickListener(null);
      target.ivRegistereClear = null;
      target.etRegisterePhone = null;
      target.etRegistereVerificationCode = null;
      verificationButtonView.setOnClickListener(null);
      target.btnVerificationCode = null;
      target.ckRegisterSet = null;
      registerView.setOnClickListener(null);
      target.btnRegister = null;
      detailedAddressView.setOnClickListener(null);
      target.tvRegistereDetailedAddres = null;
      target.etRegistereEmail = null;
      target.etRecommended = null;
      agreementView.setOnClickListener(null);
      target.tvAgreement = null;
      declareView.setOnClickListener(null);
      target.tvDeclare = null;
      lookPasswordView.setOnClickListener(null);
      target.ivLookPassword = null;
      target.etRegistereUserName = null;
      target.tvRegisterProtocol = null;
      target.llRegisterProtocol = null;
    }
  }
}
