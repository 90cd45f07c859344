/*
 * Wires the fragment's layout views to its fields and sends taps on five of them to its one click
 * handler, in the form ButterKnife expects of a ViewBinder. bind looks up each required view by
 * resource id and casts it into the matching field. For the four section headers and the join
 * button, it also stores the view in the unbinder and attaches a debounced listener. The returned
 * unbinder later nulls every field it set and detaches those listeners, and it can be used once
 * only.
 */
package com.velnotix.internation.fragment.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.CircleProgressRoundTextView;

/**
 * Generic over the fragment type so a subclass of the fragment can reuse these bindings. Every
 * field it writes must stay non-private in the fragment, because this class assigns them directly
 * from the same package.
 */
public class InTakeProductInformationFragment$$ViewBinder<T extends InTakeProductInformationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored in it as soon as
    // it is found. createUnbinder is the hook that decides its class.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // absent from the inflated layout. A layout without this id therefore stops binding here
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_intake_product_title, "field 'tvIntakeProductTitle'");
    target.tvIntakeProductTitle = finder.castView(view, R.id.tv_intake_product_title, "field 'tvIntakeProductTitle'");
    view = finder.findRequiredView(source, R.id.tv_infomation_rate_one, "field 'tvInfomationRateOne'");
    target.tvInfomationRateOne = finder.castView(view, R.id.tv_infomation_rate_one, "field 'tvInfomationRateOne'");
    view = finder.findRequiredView(source, R.id.tv_infomation_rate_two, "field 'tvInfomationRateTwo'");
    target.tvInfomationRateTwo = finder.castView(view, R.id.tv_infomation_rate_two, "field 'tvInfomationRateTwo'");
    view = finder.findRequiredView(source, R.id.tv_infomation_raise_amount, "field 'tvInfomationRaiseAmount'");
    target.tvInfomationRaiseAmount = finder.castView(view, R.id.tv_infomation_raise_amount, "field 'tvInfomationRaiseAmount'");
    view = finder.findRequiredView(source, R.id.cl_progress, "field 'clProgress'");
    target.clProgress = finder.castView(view, R.id.cl_progress, "field 'clProgress'");
    view = finder.findRequiredView(source, R.id.tv_infomation_max_risk, "field 'tvInfomationMaxRisk'");
    target.tvInfomationMaxRisk = finder.castView(view, R.id.tv_infomation_max_risk, "field 'tvInfomationMaxRisk'");
    view = finder.findRequiredView(source, R.id.tv_infomation_intake_money, "field 'tvInfomationIntakeMoney'");
    target.tvInfomationIntakeMoney = finder.castView(view, R.id.tv_infomation_intake_money, "field 'tvInfomationIntakeMoney'");
    // The description names both the field and onViewClicked, so a missing view reports that the
    // click binding is lost as well.
    view = finder.findRequiredView(source, R.id.ll_infomation_risk_expected, "field 'llInfomationRiskExpected' and method 'onViewClicked'");
    target.llInfomationRiskExpected = finder.castView(view, R.id.ll_infomation_risk_expected, "field 'llInfomationRiskExpected'");
    // Kept so unbind can remove this listener from the view itself, whatever the fragment's field
    // holds by then.
    unbinder.llInfomationRiskExpectedView = view;
    // The debouncing listener ignores taps that follow one another too closely, then calls
    // doClick. Every bound header and the button share onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_risk_expected_lists, "field 'rvRiskExpectedLists'");
    target.rvRiskExpectedLists = finder.castView(view, R.id.rv_risk_expected_lists, "field 'rvRiskExpectedLists'");
    view = finder.findRequiredView(source, R.id.ll_infomation_distribution_rule, "field 'llInfomationDistributionRule' and method 'onViewClicked'");
    target.llInfomationDistributionRule = finder.castView(view, R.id.ll_infomation_distribution_rule, "field 'llInfomationDistributionRule'");
    unbinder.llInfomationDistributionRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_risk_distribution_rule_lists, "field 'rvRiskDistributionRuleLists'");
    target.rvRiskDistributionRuleLists = finder.castView(view, R.id.rv_risk_distribution_rule_lists, "field 'rvRiskDistributionRuleLists'");
    view = finder.findRequiredView(source, R.id.ll_infomation_product, "field 'llInfomationProduct' and method 'onViewClicked'");
    target.llInfomationProduct = finder.castView(view, R.id.ll_infomation_product, "field 'llInfomationProduct'");
    unbinder.llInfomationProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_risk_product_lists, "field 'rvRiskProductLists'");
    target.rvRiskProductLists = finder.castView(view, R.id.rv_risk_product_lists, "field 'rvRiskProductLists'");
    view = finder.findRequiredView(source, R.id.ll_infomation_investment_style, "field 'llInfomationInvestmentStyle' and method 'onViewClicked'");
    target.llInfomationInvestmentStyle = finder.castView(view, R.id.ll_infomation_investment_style, "field 'llInfomationInvestmentStyle'");
    unbinder.llInfomationInvestmentStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_risk_investment_style_from, "field 'rvRiskInvestmentStyleFrom'");
    target.rvRiskInvestmentStyleFrom = finder.castView(view, R.id.rv_risk_investment_style_from, "field 'rvRiskInvestmentStyleFrom'");
    // This container and the other detail panels and icons below get no listener; the fragment
    // only shows, hides or restyles them from the header taps.
    view = finder.findRequiredView(source, R.id.ll_infomation_investment_style_from, "field 'llInfomationInvestmentStyleFrom'");
    target.llInfomationInvestmentStyleFrom = finder.castView(view, R.id.ll_infomation_investment_style_from, "field 'llInfomationInvestmentStyleFrom'");
    view = finder.findRequiredView(source, R.id.iv_infomation_risk_expected, "field 'ivInfomationRiskExpected'");
    target.ivInfomationRiskExpected = finder.castView(view, R.id.iv_infomation_risk_expected, "field 'ivInfomationRiskExpected'");
    view = finder.findRequiredView(source, R.id.iv_infomation_distribution_rule, "field 'ivInfomationDistributionRule'");
    target.ivInfomationDistributionRule = finder.castView(view, R.id.iv_infomation_distribution_rule, "field 'ivInfomationDistributionRule'");
    view = finder.findRequiredView(source, R.id.iv_infomation_product, "field 'ivInfomationProduct'");
    target.ivInfomationProduct = finder.castView(view, R.id.iv_infomation_product, "field 'ivInfomationProduct'");
    view = finder.findRequiredView(source, R.id.iv_infomation_investment_style, "field 'ivInfomationInvestmentStyle'");
    target.ivInfomationInvestmentStyle = finder.castView(view, R.id.iv_infomation_investment_style, "field 'ivInfomationInvestmentStyle'");
    view = finder.findRequiredView(source, R.id.ll_infomation_risk_expected_details, "field 'llInfomationRiskExpectedDetails'");
    target.llInfomationRiskExpectedDetails = finder.castView(view, R.id.ll_infomation_risk_expected_details, "field 'llInfomationRiskExpectedDetails'");
    view = finder.findRequiredView(source, R.id.ll_infomation_distribution_rule_details, "field 'llInfomationDistributionRuleDetails'");
    target.llInfomationDistributionRuleDetails = finder.castView(view, R.id.ll_infomation_distribution_rule_details, "field 'llInfomationDistributionRuleDetails'");
    view = finder.findRequiredView(source, R.id.ll_infomation_product_from, "field 'llInfomationProductFrom'");
    target.llInfomationProductFrom = finder.castView(view, R.id.ll_infomation_product_from, "field 'llInfomationProductFrom'");
    view = finder.findRequiredView(source, R.id.tv_product_contents_risk, "field 'tvProductContentsRisk'");
    target.tvProductContentsRisk = finder.castView(view, R.id.tv_product_contents_risk, "field 'tvProductContentsRisk'");
    // The join button is the fifth and last view with a click binding; after it the method returns
    // with all bindings in place.
    view = finder.findRequiredView(source, R.id.btn_intake, "field 'btnIntake' and method 'onViewClicked'");
    target.btnIntake = finder.castView(view, R.id.btn_intake, "field 'btnIntake'");
    unbinder.btnIntakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller owns this unbinder; calling unbind on it a second time throws.
    return unbinder;
  }

  /**
   * Overridable so a binder for a subclass can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the five views that carry click listeners, matching the
   * views stored during bind.
   */
  protected static class InnerUnbinder<T extends InTakeProductInformationFragment> implements Unbinder {
    /**
     * Null after a successful unbind; the public unbind method uses this as its already-cleared
     * marker.
     */
    private T target;

    /**
     * Package-visible so bind can fill it directly; non-null once bind has returned, since
     * findRequiredView either returns a view or throws.
     */
    View llInfomationRiskExpectedView;

    View llInfomationDistributionRuleView;

    View llInfomationProductView;

    View llInfomationInvestmentStyleView;

    View btnIntakeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call, which would otherwise pass a null target to the
      // field-clearing method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset, so an exception inside the protected unbind
      // leaves the target in place.
      target = null;
    }

    /**
     * Sets each field that bind assigned back to null and detaches the five stored click
     * listeners. After this, the views no longer reach onViewClicked.
     */
    protected void unbind(final T target) {
      target.tvIntakeProductTitle = null;
      target.tvInfomationRateOne = null;
      target.tvInfomationRateTwo = null;
      target.tvInfomationRaiseAmount = null;
      target.clProgress = null;
      target.tvInfomationMaxRisk = null;
      target.tvInfomationIntakeMoney = null;
      // The listener is removed through the stored view rather than through the fragment's field,
      // which is nulled on the next line.
      llInfomationRiskExpectedView.setOnClickListener(null);
      target.llInfomationRiskExpected = null;
      target.rvRiskExpectedLists = null;
      llInfomationDistributionRuleView.setOnClickListener(null);
      target.llInfomationDistributionRule = null;
      target.rvRiskDistributionRuleLists = null;
      llInfomationProductView.setOnClickListener(null);
      target.llInfomationProduct = null;
      target.rvRiskProductLists = null;
      llInfomationInvestmentStyleView.setOnClickListener(null);
      target.llInfomationInvestmentStyle = null;
      target.rvRiskInvestmentStyleFrom = null;
      target.llInfomationInvestmentStyleFrom = null;
      target.ivInfomationRiskExpected = null;
      target.ivInfomationDistributionRule = null;
      target.ivInfomationProduct = null;
      target.ivInfomationInvestmentStyle = null;
      target.llInfomationRiskExpectedDetails = null;
      target.llInfomationDistributionRuleDetails = null;
      target.llInfomationProductFrom = null;
      target.tvProductContentsRisk = null;
      btnIntakeView.setOnClickListener(null);
      target.btnIntake = null;
    }
  }
}
