/*
 * Binds five views of a BankShowActivity to its fields by id and returns an unbinder that nulls
 * them again. No click listeners are set, so the unbinder keeps no views and only clears the
 * target fields. Calling it a second time throws.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class BankShowActivity$$ViewBinder<T extends BankShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with the quoted field description if the id is missing, and castView then
    // fits the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_bank_img, "field 'ivBankImg'");
    target.ivBankImg = finder.castView(view, R.id.iv_bank_img, "field 'ivBankImg'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_type, "field 'tvBankCardType'");
    target.tvBankCardType = finder.castView(view, R.id.tv_bank_card_type, "field 'tvBankCardType'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_numbers, "field 'tvBankCardNumbers'");
    target.tvBankCardNumbers = finder.castView(view, R.id.tv_bank_card_numbers, "field 'tvBankCardNumbers'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BankShowActivity> implements Unbinder {
    /**
     * This becomes null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * unbind() calls this before it drops target, so a subclass can override it to clear more
     * fields.
     */
    protected void unbind(T target) {
      target.ivBankImg = null;
      target.tvBankName = null;
      target.tvBankCardType = null;
      target.tvBankCardNumbers = null;
      target.rlAll = null;
    }
  }
}
