/*
 * Connects each view field of a MembersPayActivity to the view with the matching id in the given
 * source, and sends taps on the two agreement links and the submit button to the activity's single
 * onViewClicked handler. The returned InnerUnbinder keeps its own references to those three
 * clickable views, because it must remove their listeners after it has nulled the activity's
 * fields. bind has to run before unbind, and unbind may run only once.
 */
package com.velnotix.internation.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class MembersPayActivity$$ViewBinder<T extends MembersPayActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and the quoted description names
   * the field or method in that error, so a layout that lacks any of these ids stops binding at
   * that point.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MembersPayActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_person_info_head, "field 'ivPersonInfoHead'");
    target.ivPersonInfoHead = finder.castView(view, R.id.iv_person_info_head, "field 'ivPersonInfoHead'");
    view = finder.findRequiredView(source, R.id.tv_mebers_name, "field 'tvMebersName'");
    target.tvMebersName = finder.castView(view, R.id.tv_mebers_name, "field 'tvMebersName'");
    view = finder.findRequiredView(source, R.id.tv_mebers_vip, "field 'tvMebersVip'");
    target.tvMebersVip = finder.castView(view, R.id.tv_mebers_vip, "field 'tvMebersVip'");
    view = finder.findRequiredView(source, R.id.rv_members_pay, "field 'rvMembersPay'");
    target.rvMembersPay = finder.castView(view, R.id.rv_members_pay, "field 'rvMembersPay'");
    view = finder.findRequiredView(source, R.id.tv_members_linwan_agreement, "field 'tvMembersLinwanAgreement' and method 'onViewClicked'");
    target.tvMembersLinwanAgreement = finder.castView(view, R.id.tv_members_linwan_agreement, "field 'tvMembersLinwanAgreement'");
    // The view is stored on the unbinder as well as in the target field, so the click listener can
    // still be detached even though the target field is cleared in the same pass.
    unbinder.linwanAgreementView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a fast double tap on submit produces only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_members_privacy_agreement, "field 'tvMembersPrivacyAgreement' and method 'onViewClicked'");
    target.tvMembersPrivacyAgreement = finder.castView(view, R.id.tv_members_privacy_agreement, "field 'tvMembersPrivacyAgreement'");
    unbinder.privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_intake_submit, "field 'btnIntakeSubmit' and method 'onViewClicked'");
    target.btnIntakeSubmit = finder.castView(view, R.id.btn_intake_submit, "field 'btnIntakeSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ck_member_pay, "field 'ckMemberPay'");
    target.ckMemberPay = finder.castView(view, R.id.ck_member_pay, "field 'ckMemberPay'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind; a null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends MembersPayActivity> implements Unbinder {
    private T target;

    View linwanAgreementView;

    View privacyAgreementView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call reaches this check and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each of the three stored views has its listener set to null before the matching field is
     * cleared, which releases the anonymous listeners that hold a reference to the activity.
     */
    protected void unbind(T target) {
      target.ivPersonInfoHead = null;
      target.tvMebersName = null;
      target.tvMebersVip = null;
      target.rvMembersPay = null;
      linwanAgreementView.setOnClickListener(null);
      target.tvMembersLinwanAgreement = null;
      privacyAgreementView.setOnClickListener(null);
      target.tvMembersPrivacyAgreement = null;
      submitView.setOnClickListener(null);
      target.btnIntakeSubmit = null;
      target.ckMemberPay = null;
    }
  }
}
