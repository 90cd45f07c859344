/*
 * Binds six views from the real-name information layout into the matching fields of a
 * RealNameInformationShowActivity, and clears them again on unbind. bind looks up each required
 * view by resource id through the Finder, casts it to the field's type and assigns it. It then
 * returns an InnerUnbinder holding the target. Calling unbind on that object nulls the same six
 * fields, and a second call throws.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class RealNameInformationShowActivity$$ViewBinder<T extends RealNameInformationShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through the overridable hook before any lookups. Each description
    // string names its field, so a failed lookup or cast can report which field it was.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_real_name_show_name, "field 'tvRealNameShowName'");
    target.tvRealNameShowName = finder.castView(view, R.id.tv_real_name_show_name, "field 'tvRealNameShowName'");
    view = finder.findRequiredView(source, R.id.tv_real_name_show_type, "field 'tvRealNameShowType'");
    target.tvRealNameShowType = finder.castView(view, R.id.tv_real_name_show_type, "field 'tvRealNameShowType'");
    view = finder.findRequiredView(source, R.id.et_real_name_show_card_no, "field 'etRealNameShowCardNo'");
    target.etRealNameShowCardNo = finder.castView(view, R.id.et_real_name_show_card_no, "field 'etRealNameShowCardNo'");
    view = finder.findRequiredView(source, R.id.et_real_name_show_uploading_picture_type, "field 'etRealNameShowUploadingPictureType'");
    target.etRealNameShowUploadingPictureType = finder.castView(view, R.id.et_real_name_show_uploading_picture_type, "field 'etRealNameShowUploadingPictureType'");
    view = finder.findRequiredView(source, R.id.ll_real_name_show_picture_type, "field 'llRealNameShowPictureType'");
    target.llRealNameShowPictureType = finder.castView(view, R.id.ll_real_name_show_picture_type, "field 'llRealNameShowPictureType'");
    view = finder.findRequiredView(source, R.id.tv_real_name_promote, "field 'tvRealNamePromote'");
    target.tvRealNamePromote = finder.castView(view, R.id.tv_real_name_promote, "field 'tvRealNamePromote'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can return its own InnerUnbinder subclass, which can
   * override unbind(T) to clear further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RealNameInformationShowActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call makes unbinding one-shot: a second call finds
      // null here and throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list the same fields that bind assigns, so the activity keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.tvRealNameShowName = null;
      target.tvRealNameShowType = null;
      target.etRealNameShowCardNo = null;
      target.etRealNameShowUploadingPictureType = null;
      target.llRealNameShowPictureType = null;
      target.tvRealNamePromote = null;
    }
  }
}
