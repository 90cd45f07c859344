/*
 * Connects the real-name activity's views to its fields and click handler. bind looks up each
 * required view by resource id in the source and casts it into the matching field of the target.
 * For the four clickable views, it also attaches a debouncing listener that forwards to the
 * target's onViewClicked. Each bind call creates an InnerUnbinder that keeps the views that got
 * listeners, so unbind can later detach them and null the target's fields. bind must run before
 * those fields are read, and each returned Unbinder may be unbound only once.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class RealNameInformationActivity$$ViewBinder<T extends com.velnotix.internation.activity.mine.RealNameInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if no view has this id, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_real_name_card, "field 'etRealNameCard'");
    target.etRealNameCard = finder.castView(view, R.id.et_real_name_card, "field 'etRealNameCard'");
    view = finder.findRequiredView(source, R.id.ll_real_name, "field 'llRealName'");
    target.llRealName = finder.castView(view, R.id.ll_real_name, "field 'llRealName'");
    view = finder.findRequiredView(source, R.id.tv_line_one, "field 'tvLineOne'");
    target.tvLineOne = finder.castView(view, R.id.tv_line_one, "field 'tvLineOne'");
    view = finder.findRequiredView(source, R.id.ll_real_card, "field 'llRealCard'");
    target.llRealCard = finder.castView(view, R.id.ll_real_card, "field 'llRealCard'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.rl_real_name_input, "field 'rlRealNameInput'");
    target.rlRealNameInput = finder.castView(view, R.id.rl_real_name_input, "field 'rlRealNameInput'");
    view = finder.findRequiredView(source, R.id.tv_phonto_hint, "field 'tvPhontoHint'");
    target.tvPhontoHint = finder.castView(view, R.id.tv_phonto_hint, "field 'tvPhontoHint'");
    // The description names both the field and the method because this view fills a field and also
    // receives clicks.
    view = finder.findRequiredView(source, R.id.ib_real_name_front, "field 'ibRealNameFront' and method 'onViewClicked'");
    target.ibRealNameFront = finder.castView(view, R.id.ib_real_name_front, "field 'ibRealNameFront'");
    // Kept on the unbinder because unbind nulls the target's field but still needs the view to
    // remove its listener.
    unbinder.ibRealNameFrontView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_real_name_upload_card_reverse, "field 'ibRealNameUploadCardReverse' and method 'onViewClicked'");
    target.ibRealNameUploadCardReverse = finder.castView(view, R.id.ib_real_name_upload_card_reverse, "field 'ibRealNameUploadCardReverse'");
    unbinder.ibRealNameUploadCardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_phonto, "field 'llUploadPhonto'");
    target.llUploadPhonto = finder.castView(view, R.id.ll_upload_phonto, "field 'llUploadPhonto'");
    view = finder.findRequiredView(source, R.id.btn_real_name_confirm_submit, "field 'btnRealNameConfirmSubmit' and method 'onViewClicked'");
    target.btnRealNameConfirmSubmit = finder.castView(view, R.id.btn_real_name_confirm_submit, "field 'btnRealNameConfirmSubmit'");
    unbinder.btnRealNameConfirmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_real_nationality, "field 'etRealNationality'");
    target.etRealNationality = finder.castView(view, R.id.et_real_nationality, "field 'etRealNationality'");
    view = finder.findRequiredView(source, R.id.tv_certificate_type, "field 'tvCertificateType'");
    target.tvCertificateType = finder.castView(view, R.id.tv_certificate_type, "field 'tvCertificateType'");
    // This view fills no field on the target and only carries a listener, so its description names
    // the method twice.
    view = finder.findRequiredView(source, R.id.ll_certificate_type, "method 'onViewClicked' and method 'onViewClicked'");
    unbinder.llCertificateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on every click, in this order: the View version, which opens the
        // certificate-type dialog, then the no-argument one.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.velnotix.internation.activity.mine.RealNameInformationActivity> implements Unbinder {
    private T target;

    View ibRealNameFrontView;

    View ibRealNameUploadCardReverseView;

    View btnRealNameConfirmSubmitView;

    View llCertificateTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed before its field is cleared.
     * llCertificateTypeView has no field, so only its listener is removed.
     */
    protected void unbind(T target) {
      target.etRealName = null;
      target.etRealNameCard = null;
      target.llRealName = null;
      target.tvLineOne = null;
      target.llRealCard = null;
      target.tvLine = null;
      target.rlRealNameInput = null;
      target.tvPhontoHint = null;
      ibRealNameFrontView.setOnClickListener(null);
      target.ibRealNameFront = null;
      ibRealNameUploadCardReverseView.setOnClickListener(null);
      target.ibRealNameUploadCardReverse = null;
      target.llUploadPhonto = null;
      btnRealNameConfirmSubmitView.setOnClickListener(null);
      target.btnRealNameConfirmSubmit = null;
      target.etRealNationality = null;
      target.tvCertificateType = null;
      llCertificateTypeView.setOnClickListener(null);
    }
  }
}
