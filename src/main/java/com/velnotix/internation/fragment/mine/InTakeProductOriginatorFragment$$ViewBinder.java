/*
 * Binds the eleven views an InTakeProductOriginatorFragment shows: a head image and ten text views
 * for the originator's name, level, yields, rates, counts and amounts. bind looks up each id in
 * the source as a required view, casts it to the field's type and assigns it. It returns an
 * unbinder that nulls all eleven fields. That unbinder holds the fragment until unbind, which may
 * be called only once.
 */
package com.velnotix.internation.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class InTakeProductOriginatorFragment$$ViewBinder<T extends InTakeProductOriginatorFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is the hook a subclass can override to supply its own unbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is not found in the source, naming the field in its
        // message; castView then casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.iv_orignator_head, "field 'ivOrignatorHead'");
        target.ivOrignatorHead = finder.castView(view, R.id.iv_orignator_head, "field 'ivOrignatorHead'");
        view = finder.findRequiredView(source, R.id.tv_orignator_name, "field 'tvOrignatorName'");
        target.tvOrignatorName = finder.castView(view, R.id.tv_orignator_name, "field 'tvOrignatorName'");
        view = finder.findRequiredView(source, R.id.tv_orignator_memberLevel, "field 'tvOrignatorMemberLevel'");
        target.tvOrignatorMemberLevel = finder.castView(view, R.id.tv_orignator_memberLevel, "field 'tvOrignatorMemberLevel'");
        view = finder.findRequiredView(source, R.id.tv_orignator_yield, "field 'tvOrignatorYield'");
        target.tvOrignatorYield = finder.castView(view, R.id.tv_orignator_yield, "field 'tvOrignatorYield'");
        view = finder.findRequiredView(source, R.id.tv_orignator_all_yield, "field 'tvOrignatorAllYield'");
        target.tvOrignatorAllYield = finder.castView(view, R.id.tv_orignator_all_yield, "field 'tvOrignatorAllYield'");
        view = finder.findRequiredView(source, R.id.tv_orignator_partner_all_yield, "field 'tvOrignatorPartnerAllYield'");
        target.tvOrignatorPartnerAllYield = finder.castView(view, R.id.tv_orignator_partner_all_yield, "field 'tvOrignatorPartnerAllYield'");
        view = finder.findRequiredView(source, R.id.tv_orignator_success_rate, "field 'tvOrignatorSuccessRate'");
        target.tvOrignatorSuccessRate = finder.castView(view, R.id.tv_orignator_success_rate, "field 'tvOrignatorSuccessRate'");
        view = finder.findRequiredView(source, R.id.tv_originator_liquidator_number, "field 'tvOriginatorLiquidatorNumber'");
        target.tvOriginatorLiquidatorNumber = finder.castView(view, R.id.tv_originator_liquidator_number, "field 'tvOriginatorLiquidatorNumber'");
        view = finder.findRequiredView(source, R.id.tv_originator_gain_number, "field 'tvOriginatorGainNumber'");
        target.tvOriginatorGainNumber = finder.castView(view, R.id.tv_originator_gain_number, "field 'tvOriginatorGainNumber'");
        view = finder.findRequiredView(source, R.id.tv_orignator_total_amount_raised, "field 'tvOrignatorTotalAmountRaised'");
        target.tvOrignatorTotalAmountRaised = finder.castView(view, R.id.tv_orignator_total_amount_raised, "field 'tvOrignatorTotalAmountRaised'");
        view = finder.findRequiredView(source, R.id.tv_orignator_product_size, "field 'tvOrignatorProductSize'");
        target.tvOrignatorProductSize = finder.castView(view, R.id.tv_orignator_product_size, "field 'tvOrignatorProductSize'");
        // All eleven fields are assigned by this point, so the fragment can use them.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps a reference to the bound fragment only until unbind clears it.
     */
    protected static class InnerUnbinder<T extends InTakeProductOriginatorFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is nulled after the first call, so unbinding twice throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Mirrors bind field for field, so a view added to bind needs a matching null here.
         */
        protected void unbind(T target) {
            target.ivOrignatorHead = null;
            target.tvOrignatorName = null;
            target.tvOrignatorMemberLevel = null;
            target.tvOrignatorYield = null;
            target.tvOrignatorAllYield = null;
            target.tvOrignatorPartnerAllYield = null;
            target.tvOrignatorSuccessRate = null;
            target.tvOriginatorLiquidatorNumber = null;
            target.tvOriginatorGainNumber = null;
            target.tvOrignatorTotalAmountRaised = null;
            target.tvOrignatorProductSize = null;
        }
    }
}
