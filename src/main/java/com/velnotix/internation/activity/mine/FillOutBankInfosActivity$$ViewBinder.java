/*
 * Binds the bank-info screen's views into the activity's fields and connects its two clickable
 * views to one click handler, then undoes all of it on unbind. bind looks up each view by id,
 * casts it to the field's type, and stores the two clickable views in the returned InnerUnbinder
 * so their listeners can be removed later. The unbinder keeps the target until unbind is called
 * once; a second call throws.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class FillOutBankInfosActivity$$ViewBinder<T extends FillOutBankInfosActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every field below is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.et_fill_out_branch_information, "field 'etFillOutBranchInformation'");
    target.etFillOutBranchInformation = finder.castView(view, R.id.et_fill_out_branch_information, "field 'etFillOutBranchInformation'");
    view = finder.findRequiredView(source, R.id.et_fill_out_bank_numbers, "field 'etFillOutBankNumbers'");
    target.etFillOutBankNumbers = finder.castView(view, R.id.et_fill_out_bank_numbers, "field 'etFillOutBankNumbers'");
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of it.
    view = finder.findRequiredView(source, R.id.tv_fill_out_bank_uploading, "field 'tvFillOutBankUploading' and method 'onViewClicked'");
    target.tvFillOutBankUploading = finder.castView(view, R.id.tv_fill_out_bank_uploading, "field 'tvFillOutBankUploading'");
    unbinder.uploadingView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_fill_out_bank_card_names, "field 'etFillOutBankCardNames'");
    target.etFillOutBankCardNames = finder.castView(view, R.id.et_fill_out_bank_card_names, "field 'etFillOutBankCardNames'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Kept on the unbinder because unbind clears the target's fields in the same pass and still
    // has to detach this listener.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_fill_out_branch_bank_name, "field 'etFillOutBranchBankName'");
    target.etFillOutBranchBankName = finder.castView(view, R.id.et_fill_out_branch_bank_name, "field 'etFillOutBranchBankName'");
    view = finder.findRequiredView(source, R.id.et_fill_out_bank_card_phone, "field 'etFillOutBankCardPhone'");
    target.etFillOutBankCardPhone = finder.castView(view, R.id.et_fill_out_bank_card_phone, "field 'etFillOutBankCardPhone'");
    view = finder.findRequiredView(source, R.id.ll_bank_idcard, "field 'llBankIdcard'");
    target.llBankIdcard = finder.castView(view, R.id.ll_bank_idcard, "field 'llBankIdcard'");
    view = finder.findRequiredView(source, R.id.et_fill_out_id_card, "field 'etFillOutIdCard'");
    target.etFillOutIdCard = finder.castView(view, R.id.et_fill_out_id_card, "field 'etFillOutIdCard'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FillOutBankInfosActivity> implements Unbinder {
    private T target;

    View uploadingView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind is what makes this guard reject a second
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views rather than the target's fields, so the order
     * of nulling fields does not matter.
     */
    protected void unbind(T target) {
      target.etFillOutBranchInformation = null;
      target.etFillOutBankNumbers = null;
      uploadingView.setOnClickListener(null);
      target.tvFillOutBankUploading = null;
      target.etFillOutBankCardNames = null;
      submitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.etFillOutBranchBankName = null;
      target.etFillOutBankCardPhone = null;
      target.llBankIdcard = null;
      target.etFillOutIdCard = null;
    }
  }
}
