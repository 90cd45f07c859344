/*
 * Binds the front image, the back image and the upload button of a BankUploadingActivity, sending
 * each one's clicks to onViewClicked through a debouncing listener. The returned unbinder keeps
 * the three raw views so it can later remove their listeners and null the fields. Calling it twice
 * throws.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class BankUploadingActivity$$ViewBinder<T extends BankUploadingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description appears in the error thrown when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv_bank_card_type_positive, "field 'ivBankCardTypePositive' and method 'onViewClicked'");
    target.ivBankCardTypePositive = finder.castView(view, R.id.iv_bank_card_type_positive, "field 'ivBankCardTypePositive'");
    // The view is stored in the unbinder so its listener can be removed after the target field is
    // gone.
    unbinder.positiveView = view;
    // All three views share one handler, onViewClicked, which tells them apart by id; debouncing
    // turns rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bank_card_type_reverse_side, "field 'ivBankCardTypeReverseSide' and method 'onViewClicked'");
    target.ivBankCardTypeReverseSide = finder.castView(view, R.id.iv_bank_card_type_reverse_side, "field 'ivBankCardTypeReverseSide'");
    unbinder.reverseSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = finder.castView(view, R.id.btn_upload, "field 'btnUpload'");
    unbinder.uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This protected factory lets a subclass provide its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BankUploadingActivity> implements Unbinder {
    /**
     * This field is nulled after unbinding and marks the bindings as cleared.
     */
    private T target;

    View positiveView;

    View reverseSideView;

    View uploadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws rather than touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The steps mirror bind: each listener is removed, then its field is nulled.
     */
    protected void unbind(T target) {
      positiveView.setOnClickListener(null);
      target.ivBankCardTypePositive = null;
      reverseSideView.setOnClickListener(null);
      target.ivBankCardTypeReverseSide = null;
      uploadView.setOnClickListener(null);
      target.btnUpload = null;
    }
  }
}
