/*
 * Connects PersonInfoActivity's annotated fields and click handlers to the views of its layout,
 * and later undoes that link. bind looks up each view by id in source, casts it to the field's
 * type and assigns it to target. For the nine rows that react to taps, bind also attaches a click
 * listener and keeps the view in the returned InnerUnbinder. InnerUnbinder holds the target until
 * unbind, which clears those listeners and nulls every bound field. bind must run before the
 * activity touches any bound field, and unbind may run only once per bind.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.PersonItemView;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
  /**
   * Views are bound in field order. findRequiredView fails at once with the quoted description
   * when an id is missing from source, so a layout change shows up here rather than as a later
   * null field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_person_info_head, "field 'ivHeadView'");
    target.ivHeadView = finder.castView(view, R.id.iv_person_info_head, "field 'ivHeadView'");
    view = finder.findRequiredView(source, R.id.piv_person_name, "field 'pivNickName' and method 'setInfo'");
    target.pivNickName = finder.castView(view, R.id.piv_person_name, "field 'pivNickName'");
    // The view is kept in the unbinder so that unbind can detach this listener again.
    unbinder.nickNameView = view;
    // butterknife's debouncing listener drops further taps until the current one has been
    // delivered, so a quick double tap opens only one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        // Nickname, phone and nationality share setInfo. castParam passes the tapped view as a
        // PersonItemView, so setInfo can read that row's label, hint and code.
        target.setInfo(finder.<PersonItemView>castParam(p0, "doClick", 0, "setInfo", 0));
      }
    });
    // Username has no click handler, so only the field is bound and nothing is stored in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.piv_person_username, "field 'pivUsername'");
    target.pivUsername = finder.castView(view, R.id.piv_person_username, "field 'pivUsername'");
    view = finder.findRequiredView(source, R.id.piv_person_sex, "field 'pivSex' and method 'setSex'");
    target.pivSex = finder.castView(view, R.id.piv_person_sex, "field 'pivSex'");
    unbinder.sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.setSex();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_person_info_img, "field 'rlPersonInfoImage' and method 'setHeadImg'");
    target.rlPersonInfoImage = finder.castView(view, R.id.rl_person_info_img, "field 'rlPersonInfoImage'");
    unbinder.headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.setHeadImg();
      }
    });
    view = finder.findRequiredView(source, R.id.piv_real_name_authentication, "field 'pivRealNameAuthentication' and method 'setRealName'");
    target.pivRealNameAuthentication = finder.castView(view, R.id.piv_real_name_authentication, "field 'pivRealNameAuthentication'");
    unbinder.realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.setRealName();
      }
    });
    view = finder.findRequiredView(source, R.id.piv_bank_card, "field 'pivBankCard' and method 'setBankCard'");
    target.pivBankCard = finder.castView(view, R.id.piv_bank_card, "field 'pivBankCard'");
    unbinder.bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.setBankCard();
      }
    });
    view = finder.findRequiredView(source, R.id.piv_cell_phone_number, "field 'pivCellPhoneNumber' and method 'setInfo'");
    target.pivCellPhoneNumber = finder.castView(view, R.id.piv_cell_phone_number, "field 'pivCellPhoneNumber'");
    unbinder.cellPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.setInfo(finder.<PersonItemView>castParam(p0, "doClick", 0, "setInfo", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.piv_nationality, "field 'pivNationality' and method 'setInfo'");
    target.pivNationality = finder.castView(view, R.id.piv_nationality, "field 'pivNationality'");
    unbinder.nationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.setInfo(finder.<PersonItemView>castParam(p0, "doClick", 0, "setInfo", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.piv_certificate_type, "field 'pivCertificateType' and method 'setCertificateType'");
    target.pivCertificateType = finder.castView(view, R.id.piv_certificate_type, "field 'pivCertificateType'");
    unbinder.certificateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.setCertificateType();
      }
    });
    view = finder.findRequiredView(source, R.id.piv_detailed_address, "field 'pivDetailedAddress' and method 'setAddress'");
    target.pivDetailedAddress = finder.castView(view, R.id.piv_detailed_address, "field 'pivDetailedAddress'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.setAddress();
      }
    });
    // The last two bindings also have no handlers and leave nothing in the unbinder.
    view = finder.findRequiredView(source, R.id.ll_person_info, "field 'llPersonInfo'");
    target.llPersonInfo = finder.castView(view, R.id.ll_person_info, "field 'llPersonInfo'");
    view = finder.findRequiredView(source, R.id.piv_person_email, "field 'pivPersonEamil'");
    target.pivPersonEamil = finder.castView(view, R.id.piv_person_email, "field 'pivPersonEamil'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends PersonInfoActivity> implements Unbinder {
    private T target;

    View nickNameView;

    View sexView;

    View headImgView;

    View realNameView;

    View bankCardView;

    View cellPhoneView;

    View nationalityView;

    View certificateTypeView;

    View addressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target null and throws, because the listeners and fields are already
      // gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled, so a late tap cannot
     * reach the activity. Rows without handlers (head image, username, layout, email) are only
     * nulled.
     */
    protected void unbind(T target) {
      target.ivHeadView = null;
      nickNameView.setOnClickListener(null);
      target.pivNickName = null;
      target.pivUsername = null;
      sexView.setOnClickListener(null);
      target.pivSex = null;
      headImgView.setOnClickListener(null);
      target.rlPersonInfoImage = null;
      realNameView.setOnClickListener(null);
      target.pivRealNameAuthentication = null;
      bankCardView.setOnClickListener(null);
      target.pivBankCard = null;
      cellPhoneView.setOnClickListener(null);
      target.pivCellPhoneNumber = null;
      nationalityView.setOnClickListener(null);
      target.pivNationality = null;
      certificateTypeView.setOnClickListener(null);
      target.pivCertificateType = null;
      addressView.setOnClickListener(null);
      target.pivDetailedAddress = null;
      target.llPersonInfo = null;
      target.pivPersonEamil = null;
    }
  }
}
