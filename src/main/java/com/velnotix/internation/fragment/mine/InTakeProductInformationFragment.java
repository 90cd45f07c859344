/*
 * Shows one investment product's details: it fetches the product by id, fills a header with title,
 * rate, risk and fundraising progress, and builds four lists for risk, income split, product facts
 * and investment style. ButterKnife binds the views in initView, and initData starts the request
 * and sets the join button from the investmentdata argument. Four header taps each toggle a
 * collapsible section. The join button checks login and profile status, then opens payment with
 * figures from the fetched bean. That bean, filled by the request callback, is the state shared
 * between loading and joining.
 */
package com.velnotix.internation.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnotix.internation.R;
import com.velnotix.internation.activity.mine.InTakePayActivity;
import com.velnotix.internation.activity.mine.PersonInfoActivity;
import com.velnotix.internation.adapter.mine.InfomationProductAdapter;
import com.velnotix.internation.adapter.mine.InfomationProductAllocationAdapter;
import com.velnotix.internation.adapter.mine.InfomationProductRiskAdapter;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.mine.InTakeProductBean;
import com.velnotix.internation.bean.mine.InTakeProductDataBean;
import com.velnotix.internation.bean.mine.InfomationProductAndStyleBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.dialog.ConfirmOneButtonDialog;
import com.velnotix.internation.dialog.InformationSharingDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.MathUtil;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.CircleProgressRoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * mContext and layoutView are inherited from BaseFragment. The annotated fields below are written
 * by the generated binder, so they must stay package-visible.
 */
public class InTakeProductInformationFragment extends BaseFragment {

    @BindView(R.id.tv_intake_product_title)
    TextView tvIntakeProductTitle;
    @BindView(R.id.tv_infomation_rate_one)
    TextView tvInfomationRateOne;
    @BindView(R.id.tv_infomation_rate_two)
    TextView tvInfomationRateTwo;
    @BindView(R.id.tv_infomation_raise_amount)
    TextView tvInfomationRaiseAmount;
    @BindView(R.id.cl_progress)
    CircleProgressRoundTextView clProgress;
    @BindView(R.id.tv_infomation_max_risk)
    TextView tvInfomationMaxRisk;
    @BindView(R.id.tv_infomation_intake_money)
    TextView tvInfomationIntakeMoney;
    @BindView(R.id.ll_infomation_risk_expected)
    LinearLayout llInfomationRiskExpected;
    @BindView(R.id.rv_risk_expected_lists)
    RecyclerView rvRiskExpectedLists;
    @BindView(R.id.ll_infomation_distribution_rule)
    LinearLayout llInfomationDistributionRule;
    @BindView(R.id.rv_risk_distribution_rule_lists)
    RecyclerView rvRiskDistributionRuleLists;
    @BindView(R.id.ll_infomation_product)
    LinearLayout llInfomationProduct;
    @BindView(R.id.rv_risk_product_lists)
    RecyclerView rvRiskProductLists;
    @BindView(R.id.ll_infomation_investment_style)
    LinearLayout llInfomationInvestmentStyle;
    @BindView(R.id.rv_risk_investment_style_from)
    RecyclerView rvRiskInvestmentStyleFrom;
    @BindView(R.id.ll_infomation_investment_style_from)
    LinearLayout llInfomationInvestmentStyleFrom;
    @BindView(R.id.iv_infomation_risk_expected)
    ImageView ivInfomationRiskExpected;
    @BindView(R.id.iv_infomation_distribution_rule)
    ImageView ivInfomationDistributionRule;
    @BindView(R.id.iv_infomation_product)
    ImageView ivInfomationProduct;
    @BindView(R.id.iv_infomation_investment_style)
    ImageView ivInfomationInvestmentStyle;
    @BindView(R.id.ll_infomation_risk_expected_details)
    LinearLayout llInfomationRiskExpectedDetails;
    @BindView(R.id.ll_infomation_distribution_rule_details)
    LinearLayout llInfomationDistributionRuleDetails;
    @BindView(R.id.ll_infomation_product_from)
    LinearLayout llInfomationProductFrom;
    @BindView(R.id.tv_product_contents_risk)
    TextView tvProductContentsRisk;
    @BindView(R.id.btn_intake)
    Button btnIntake;
    /**
     * Each flag set to true means its section is treated as collapsed, and the next tap on its
     * header expands it. The flags are not read from the views' real visibility, so they must
     * change only together with those views in onViewClicked.
     */
    private boolean isExpandRisk = true;
    private boolean isExpandRule = true;
    private boolean isExpandPoduct = true;
    private boolean isExpandStyle = true;
    /**
     * idData is sent as the id parameter of the detail request; both values are set through
     * setIdData.
     */
    public String idData, investment;
    /**
     * Filled from the investmentdata argument and parsed as an integer in initData to choose the
     * button's label and visibility.
     */
    public String investmentdata = null;
    private String pilotUserId;
    /**
     * Each adapter and its list are replaced, not updated, on every successful detail load, and
     * stay null until one succeeds.
     */
    private InfomationProductRiskAdapter mRiskAdapter;
    private List<InfomationProductAndStyleBean> riskLists;
    private InfomationProductAllocationAdapter mAllocationAdapter;
    private List<InfomationProductAndStyleBean> allocationLists;
    private InfomationProductAdapter mAdapterProduct;
    private List<InfomationProductAndStyleBean> productLists;

    private InfomationProductAdapter mAdapterProductStyle;
    private List<InfomationProductAndStyleBean> productListsStyle;
    /**
     * Stays null until the detail request succeeds with result 0 and non-null data. The join
     * button reads it, so a tap before that point does nothing.
     */
    private InTakeProductBean productBean;
    private InformationSharingDialog mInformationSharingDialog;
    Unbinder unbinder;


    @Override
    protected void initView() {
        // Binding against the inflated layoutView fills every @BindView field and hooks up the
        // click handler. Any access to those fields before this point sees null.
        ButterKnife.bind(this, layoutView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intake_product_infomation;
    }

    @Override
    public void initData() {
        super.initData();
        // The detail request depends only on idData, not on the arguments read below, so it can
        // start first.
        getTakeProductInformation();
        Bundle bundle = getArguments();
        if (bundle != null) {
            investmentdata = bundle.getString("investmentdata");
        }
        // Requires the arguments to carry investmentdata as a decimal string; Integer.valueOf
        // throws on null or non-numeric text.
        int investments = Integer.valueOf(investmentdata);
        // 0 shows the button with the join-now label, 1 shows it with the add-more label, and 2
        // hides it. Any other number leaves the button as the layout defines it.
        switch (investments) {
            case 0://立即入伙
                btnIntake.setVisibility(View.VISIBLE);
                btnIntake.setText("立即入伙");
                break;
            case 1://追加
                btnIntake.setVisibility(View.VISIBLE);
                btnIntake.setText("追加");
                break;
            case 2://已完成
                btnIntake.setVisibility(View.GONE);
                btnIntake.setText("已完成");
                break;
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_infomation_risk_expected, R.id.ll_infomation_distribution_rule, R.id.ll_infomation_product, R.id.ll_infomation_investment_style, R.id.btn_intake})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Expanding shows the details panel, switches the arrow to icon_donw and the header to
            // bg_infomation_while_up. Collapsing restores icon_right and shape_bg_white and hides
            // the panel, and the flag flips so taps alternate.
            case R.id.ll_infomation_risk_expected:
                //风险预期

                if (isExpandRisk) {
                    isExpandRisk = false;
                    llInfomationRiskExpectedDetails.setVisibility(View.VISIBLE);
                    ivInfomationRiskExpected.setBackgroundResource(R.mipmap.icon_donw);
                    llInfomationRiskExpected.setBackgroundResource(R.drawable.bg_infomation_while_up);
                } else {
                    isExpandRisk = true;
                    ivInfomationRiskExpected.setBackgroundResource(R.mipmap.icon_right);
                    llInfomationRiskExpected.setBackgroundResource(R.drawable.shape_bg_white);
                    llInfomationRiskExpectedDetails.setVisibility(View.GONE);
                }
                break;
            // Same toggle as the risk section, driven by isExpandRule and the distribution-rule
            // details panel.
            case R.id.ll_infomation_distribution_rule:
                //分配方案
                if (isExpandRule) {
                    llInfomationDistributionRuleDetails.setVisibility(View.VISIBLE);
                    ivInfomationDistributionRule.setBackgroundResource(R.mipmap.icon_donw);
                    llInfomationDistributionRule.setBackgroundResource(R.drawable.bg_infomation_while_up);
                    isExpandRule = false;
                } else {
                    ivInfomationDistributionRule.setBackgroundResource(R.mipmap.icon_right);
                    llInfomationDistributionRule.setBackgroundResource(R.drawable.shape_bg_white);
                    llInfomationDistributionRuleDetails.setVisibility(View.GONE);
                    isExpandRule = true;
                }
                break;
            // Same toggle, driven by isExpandPoduct; the panel shown or hidden here is
            // llInfomationProductFrom.
            case R.id.ll_infomation_product:
                //产品说明
                if (isExpandPoduct) {
                    llInfomationProductFrom.setVisibility(View.VISIBLE);
                    ivInfomationProduct.setBackgroundResource(R.mipmap.icon_donw);
                    llInfomationProduct.setBackgroundResource(R.drawable.bg_infomation_while_up);
                    isExpandPoduct = false;
                } else {
                    llInfomationProductFrom.setVisibility(View.GONE);
                    ivInfomationProduct.setBackgroundResource(R.mipmap.icon_right);
                    llInfomationProduct.setBackgroundResource(R.drawable.shape_bg_white);
                    isExpandPoduct = true;
                }
                break;
            // Same toggle for the last of the four sections, driven by isExpandStyle and
            // llInfomationInvestmentStyleFrom.
            case R.id.ll_infomation_investment_style:
                //投资风格
                if (isExpandStyle) {
                    llInfomationInvestmentStyleFrom.setVisibility(View.VISIBLE);
                    ivInfomationInvestmentStyle.setBackgroundResource(R.mipmap.icon_donw);
                    llInfomationInvestmentStyle.setBackgroundResource(R.drawable.bg_infomation_while_up);
                    isExpandStyle = false;
                } else {
                    ivInfomationInvestmentStyle.setBackgroundResource(R.mipmap.icon_right);
                    llInfomationInvestmentStyle.setBackgroundResource(R.drawable.shape_bg_white);
                    llInfomationInvestmentStyleFrom.setVisibility(View.GONE);
                    isExpandStyle = true;
                }
                break;
            case R.id.btn_intake:
                //立即入伙
                if (!LoginJudge.startLogin(mContext)) {

                    // Reached only when LoginJudge.startLogin returns false. The cached user info
                    // is read on each tap rather than kept in a field.
                    UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
                    // A value of 2 in either the id-card or the bank flag leads to the profile
                    // prompt instead of payment, even when the product has loaded.
                    if (userInfoBean.getIdcardIsA() == 2 || userInfoBean.getBankIsA() == 2) {
                        // The dialog is created on the first tap that needs it and reused
                        // afterwards. Its confirm action opens PersonInfoActivity through
                        // mContext.
                        if (mInformationSharingDialog == null) {
                            mInformationSharingDialog = new InformationSharingDialog(mContext);
                            mInformationSharingDialog.setOneButtonListener(new ConfirmOneButtonDialog.OnOneButtonListener() {
                                @Override
                                public void onConfirmButton() {
                                    Intent intent = new Intent(mContext, PersonInfoActivity.class);
                                    mContext.startActivity(intent);
                                }
                            });

                        }
                        // Title and button text are set before every show, so the reused dialog
                        // always carries this prompt.
                        mInformationSharingDialog.setTitileAndButtonName("您还未完善资料", "去完善资料");
                        mInformationSharingDialog.showDialog();
                    } else if (productBean != null) {
                        // Payment opens only once productBean is set. The extras pass the title,
                        // remaining amount, raised capital, id and platform name as strings.
                        Intent intentNow = new Intent(mContext, InTakePayActivity.class);

                        intentNow.putExtra("InTakeTitle", productBean.getTitle());
                        // The remaining amount is target minus raised capital, computed as floats
                        // and turned into text. For example, target "10000" and capital "2500"
                        // give "7500.0". Both strings must parse as numbers.
                        intentNow.putExtra("InTakeResidue", "" + (Float.parseFloat(productBean.getTargetCapital()) - (Float.parseFloat((productBean.getCapital())))));
                        intentNow.putExtra("InTakecapital",
                                productBean.getCapital());
                        // Prefixing an empty string turns the id into text whatever its type, so
                        // the receiver reads a String extra.
                        intentNow.putExtra("InTakeId", "" + productBean.getId());
                        intentNow.putExtra("InTakeName", productBean.getPlatformName());
                        mContext.startActivity(intentNow);
                    }


                }
                break;
        }
    }


    /**
     * Must be called before initData, because the detail request reads idData when initData starts
     * it.
     */
    public void setIdData(String idData, String investment) {
        this.idData = idData;
        this.investment = investment;
    }

    /**
     * 获取产品详情
     */
    private void getTakeProductInformation() {
        // The only request parameter is the product id; a null idData is put into the HashMap
        // as-is.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", idData);
        HttpAsyncTask.getInstance().onPostParam(mContext, "",
                false, InterfaceUrl.GETUINVESTMENTBYID,
                InTakeProductDataBean.class, mapParameter,
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // When any of these guards fails (null result, a result code other than
                        // HttpAsyncTask.SUCCESS, or null data), the callback returns without
                        // touching the views or productBean.
                        if (result != null) {
                            InTakeProductDataBean bean = (InTakeProductDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (bean.getData() != null) {
                                    // Stored before the views are filled so the join button can
                                    // use it; all text from here on comes from this bean.
                                    productBean = bean.getData();
                                    tvIntakeProductTitle.setText(productBean.getTitle() + "(" + productBean.getSubTitle() + ")");
                                    tvInfomationRateTwo.setText(productBean.getRate());
                                    // TopRisk and TargetCapital arrive as strings and are parsed
                                    // with Double.valueOf before MathUtil.getMathData formats
                                    // them. Non-numeric text makes the parse throw.
                                    tvInfomationMaxRisk.setText(MathUtil.getMathData(Double.valueOf(productBean.getTopRisk())) + "%");
                                    tvInfomationRaiseAmount.setText("¥" + MathUtil.getMathData(Double.valueOf(productBean.getTargetCapital())));
                                    // Each successful load posts the bean on the default EventBus,
                                    // so MessageEvent subscribers elsewhere receive the same
                                    // product.
                                    MessageEvent event = new MessageEvent();
                                    event.setObject(productBean);
                                    EventBus.getDefault().post(event);
                                    Double TargetCapitalNumber = Double.valueOf(productBean.getTargetCapital());
                                    // A target of zero skips the division. The ring is set to 360,
                                    // the text reads "0.0%" (the Double 0.0 plus a percent sign),
                                    // and the remaining-amount view is left as it was.
                                    if (TargetCapitalNumber == 0 || TargetCapitalNumber == 0) {
                                        clProgress.setValue(360);
                                        clProgress.setProgressText(TargetCapitalNumber + "%");
                                    } else {
                                        // This is the fraction raised so far: capital 2500 of
                                        // target 10000 gives 0.25, which drives both the ring
                                        // value and the percentage.
                                        double progresNumber = Double.valueOf(productBean.getCapital()) / Double.valueOf(productBean.getTargetCapital());

                                        // The ring value is out of 360: 0.25 gives 90 before
                                        // MathUtil.getTwoDecimalPoint. The result reaches setValue
                                        // as a float by way of its string form.
                                        double numbersOne = MathUtil.getTwoDecimalPoint(360 * progresNumber);
                                        clProgress.setValue(Float.valueOf(String.valueOf(numbersOne)));
                                        // The same fraction as a percentage, 25 in the example,
                                        // shown with a percent sign appended.
                                        double progresNumberTwo = MathUtil.getTwoDecimalPoint(100 * progresNumber);
                                        clProgress.setProgressText(progresNumberTwo + "%");
                                        // The amount still open: 10000 minus 2500 leaves 7500,
                                        // shown with a ¥ prefix after getMathData.
                                        double inTakeMoney = Double.valueOf(productBean.getTargetCapital()) - Double.valueOf(productBean.getCapital());

                                        tvInfomationIntakeMoney.setText("¥" + MathUtil.getMathData(inTakeMoney));
                                    }
                                    tvProductContentsRisk.setText(productBean.getSummary());//内容概要
                                    // Two rows, partner first and initiator second, each with its
                                    // share of risk and expected total revenue.
                                    riskLists=new ArrayList<>();
                                    InfomationProductAndStyleBean partnerRisk=new InfomationProductAndStyleBean();
                                    partnerRisk.setProductRole("合伙人");
                                    partnerRisk.setProductTakeRisk(productBean.getPartnerRisk());
                                    partnerRisk.setProductExpectedTotalRevenue(productBean.getPartnerRate());
                                    InfomationProductAndStyleBean initiatorRisk=new InfomationProductAndStyleBean();
                                    initiatorRisk.setProductRole("发起人");
                                    initiatorRisk.setProductTakeRisk(productBean.getInitiatorRisk());
                                    initiatorRisk.setProductExpectedTotalRevenue(productBean.getInitiatorRate());
                                    riskLists.add(partnerRisk);
                                    riskLists.add(initiatorRisk);
                                    // Each list gets its own LinearLayoutManager, since a
                                    // RecyclerView needs one before it lays out items and one
                                    // manager cannot serve two views.
                                    LinearLayoutManager layoutManagerRisk = new LinearLayoutManager(mContext);
                                    mRiskAdapter = new InfomationProductRiskAdapter();
                                    rvRiskExpectedLists.setLayoutManager(layoutManagerRisk);
                                    rvRiskExpectedLists.setAdapter(mRiskAdapter);
                                    mRiskAdapter.setNewData(riskLists);

                                    allocationLists=new ArrayList<>();
                                    InfomationProductAndStyleBean partnerAllocation=new InfomationProductAndStyleBean();
                                    partnerAllocation.setProductRole("合伙人");
                                    // Income shares get a percent sign appended; the server values
                                    // are used as text without parsing.
                                    partnerAllocation.setProductIncomeDistribution(productBean.getPartnerRateAllot()+"%");
                                    InfomationProductAndStyleBean initiatorAllocation=new InfomationProductAndStyleBean();
                                    initiatorAllocation.setProductRole("发起人");
                                    initiatorAllocation.setProductIncomeDistribution(productBean.getInitiatorRateAllot()+"%");
                                    allocationLists.add(partnerAllocation);
                                    allocationLists.add(initiatorAllocation);
                                    LinearLayoutManager layoutManagerAllocation = new LinearLayoutManager(mContext);
                                    mAllocationAdapter = new InfomationProductAllocationAdapter();
                                    rvRiskDistributionRuleLists.setLayoutManager(layoutManagerAllocation);
                                    rvRiskDistributionRuleLists.setAdapter(mAllocationAdapter);
                                    mAllocationAdapter.setNewData(allocationLists);

                                    // Nine title-and-value rows in fixed display order: target,
                                    // minimum, fundraising start, planned operation start and end,
                                    // early operation, status, early wind-up and description.
                                    productLists=new ArrayList<>();
                                    InfomationProductAndStyleBean targetCapitalRow=new InfomationProductAndStyleBean();
                                    targetCapitalRow.setProductAndStyleTitle("目标募集总金额");
                                    targetCapitalRow.setProductStylesContent("¥"+productBean.getTargetCapital());
                                    InfomationProductAndStyleBean minTargetCapitalRow=new InfomationProductAndStyleBean();
                                    minTargetCapitalRow.setProductAndStyleTitle("产品最小募集合伙金额");
                                    minTargetCapitalRow.setProductStylesContent("¥"+productBean.getMinTargetCapital());
                                    InfomationProductAndStyleBean startTimeRow=new InfomationProductAndStyleBean();
                                    startTimeRow.setProductAndStyleTitle("募集开始时间");
                                    startTimeRow.setProductStylesContent(productBean.getStartTime());
                                    InfomationProductAndStyleBean planStartTimeRow=new InfomationProductAndStyleBean();
                                    planStartTimeRow.setProductAndStyleTitle("计划操作开始时间");
                                    planStartTimeRow.setProductStylesContent(productBean.getPlanStartTime());
                                    InfomationProductAndStyleBean planEndTimeRow=new InfomationProductAndStyleBean();
                                    planEndTimeRow.setProductAndStyleTitle("计划操作结束时间");
                                    planEndTimeRow.setProductStylesContent(productBean.getPlanEndTime());
                                    InfomationProductAndStyleBean earlyOperationRow=new InfomationProductAndStyleBean();
                                    earlyOperationRow.setProductAndStyleTitle("募集成功可提前进入操作期");
                                    // A value of 0 shows the "no" label and any other value shows
                                    // "yes"; isWindUp below follows the same rule.
                                    if (productBean.getIsOperate()==0){
                                        earlyOperationRow.setProductStylesContent("否");
                                    }else{
                                        earlyOperationRow.setProductStylesContent("是");
                                    }

                                  InfomationProductAndStyleBean stateRow=new InfomationProductAndStyleBean();
                                    stateRow.setProductAndStyleTitle("当前状态");
                                    stateRow.setProductStylesContent(productBean.getPlanEndTime());
                                    // isSetUp 1 selects the still-raising label, and any other
                                    // value selects the fully-raised label.
                                    int isSetUp=productBean.getIsSetUp();
                                    if (isSetUp==1){
                                        stateRow.setProductStylesContent("筹集中");
                                    }else{
                                        stateRow.setProductStylesContent("已筹满");
                                    }
                                    InfomationProductAndStyleBean earlyWindUpRow=new InfomationProductAndStyleBean();
                                    earlyWindUpRow.setProductAndStyleTitle("合伙人的收益达预期可提前清盘");
                                    if (productBean.getIsWindUp()==0){
                                        earlyWindUpRow.setProductStylesContent("否");
                                    }else{
                                        earlyWindUpRow.setProductStylesContent("是");
                                    }
                                    InfomationProductAndStyleBean descriptionRow=new InfomationProductAndStyleBean();
                                    descriptionRow.setProductAndStyleTitle("产品描述");
                                    descriptionRow.setProductStylesContent(productBean.getComments());
                                    productLists.add(targetCapitalRow);
                                    productLists.add(minTargetCapitalRow);
                                    productLists.add(startTimeRow);
                                    productLists.add(planStartTimeRow);
                                    productLists.add(planEndTimeRow);
                                    productLists.add(earlyOperationRow);
                                    productLists.add(stateRow);
                                    productLists.add(earlyWindUpRow);
                                    productLists.add(descriptionRow);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                    mAdapterProduct = new InfomationProductAdapter();
                                    rvRiskProductLists.setLayoutManager(layoutManager);
                                    rvRiskProductLists.setAdapter(mAdapterProduct);
                                    mAdapterProduct.setNewData(productLists);

                                    // Four style rows: platform, tactics, buy or sell direction,
                                    // and range. They use the same adapter class as the product
                                    // facts but a separate instance.
                                    productListsStyle=new ArrayList<>();

                                    InfomationProductAndStyleBean platformRow=new InfomationProductAndStyleBean();
                                    platformRow.setProductAndStyleTitle("交易平台");
                                    platformRow.setProductStylesContent(productBean.getPlatform());
                                    InfomationProductAndStyleBean tacticsRow=new InfomationProductAndStyleBean();
                                    tacticsRow.setProductAndStyleTitle("投资策略");
                                    tacticsRow.setProductStylesContent(productBean.getTactics());
                                    InfomationProductAndStyleBean directionRow=new InfomationProductAndStyleBean();
                                    directionRow.setProductAndStyleTitle("买卖方向");
                                    directionRow.setProductStylesContent(productBean.getPoint());
                                    InfomationProductAndStyleBean rangeRow=new InfomationProductAndStyleBean();
                                    rangeRow.setProductAndStyleTitle("投资范围");
                                    rangeRow.setProductStylesContent(productBean.getRange());
                                    productListsStyle.add(platformRow);
                                    productListsStyle.add(tacticsRow);
                                    productListsStyle.add(directionRow);
                                    productListsStyle.add(rangeRow);
                                    LinearLayoutManager layoutManagerSyle = new LinearLayoutManager(mContext);
                                    mAdapterProductStyle = new InfomationProductAdapter();
                                    rvRiskInvestmentStyleFrom.setLayoutManager(layoutManagerSyle);
                                    rvRiskInvestmentStyleFrom.setAdapter(mAdapterProductStyle);
                                    mAdapterProductStyle.setNewData(productListsStyle);

                                }
                            }
                        }

                    }

                    @Override
                    public void onError(String s) {
                        // Errors only show the message as a toast. productBean keeps its previous
                        // value, so the join button does nothing if no load has succeeded.
                        ToastUtil.show(mContext, s);
                    }
                });
    }
}
