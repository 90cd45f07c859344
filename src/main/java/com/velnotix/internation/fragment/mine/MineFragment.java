/*
 * Shows the user's profile page: a header that switches between a logged-out and a logged-in
 * layout, a role title, membership state, and an account-funds pie chart with totals, plus
 * seventeen tappable entries that open other screens. initView binds the views through ButterKnife
 * and initEvent sets up the chart and pull-to-refresh; after that, every onResume and every swipe
 * refresh calls getPersonInfoData. That method reads the stored login flag, then either renders
 * cached and empty data directly or fires two independent requests, one for the profile and one
 * for account amounts. Results are stored in or read from CacheUserInfoUtils and drawn by
 * setUserInfoBean and setAccountPriceData.
 */
package com.velnotix.internation.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.gyf.barlibrary.ImmersionBar;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.mine.AccountSecurityActivity;
import com.velnotix.internation.activity.mine.LoginActivity;
import com.velnotix.internation.activity.mine.MembersPayActivity;
import com.velnotix.internation.activity.mine.MyBillActivity;
import com.velnotix.internation.activity.mine.MyCollectActivity;
import com.velnotix.internation.activity.mine.MyGroupActivity;
import com.velnotix.internation.activity.mine.MyInTakeActivity;
import com.velnotix.internation.activity.mine.MyQrCodeActivity;
import com.velnotix.internation.activity.mine.PersonInfoActivity;
import com.velnotix.internation.activity.mine.QuestionsActivity;
import com.velnotix.internation.activity.mine.ScanCodeActivity;
import com.velnotix.internation.activity.mine.SettingActivity;
import com.velnotix.internation.activity.strategy.MyAttentionActivity;
import com.velnotix.internation.activity.strategy.MyPlatformActivity;
import com.velnotix.internation.activity.strategy.MyStrategyActivity;
import com.velnotix.internation.activity.video.MyVideoActivity;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.mine.AccountPriceBean;
import com.velnotix.internation.bean.mine.AccountPriceDataBean;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.ImageLoaderUtlis;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.MathUtil;
import com.velnotix.internation.utils.NumAnimUtils;
import com.velnotix.internation.utils.SPUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.CircleImageView;

import java.util.ArrayList;

public class MineFragment extends BaseFragment {
    @BindView(R.id.civ_mine_heard_login)
    ImageView civMineHeardLogin;//登录后图片
    @BindView(R.id.tv_mine_position)
    TextView tvMinePosition;
    /**
     * Enabled only while the stored login flag is true (see onResume); pulling it calls
     * getPersonInfoData.
     */
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.civ_mine_heard_no_login)
    CircleImageView civMineHeardNoLogin;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_line_agency)
    TextView tvLineAgency;
    /**
     * Passed to ImmersionBar.setTitleBar in initView on API 23 and up.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_new_mine_nine_name)
    TextView tvNewMineNineName;
    @BindView(R.id.tv_new_mine_personal_message)
    TextView tvNewMinePersonalMessage;
    @BindView(R.id.tv_mine_tactics)
    TextView tvMineTactics;//我的策略
    @BindView(R.id.tv_mine_attention)
    TextView tvMineAttention;//关注
    @BindView(R.id.tv_mine_platform)
    TextView tvMinePlatform;//平台
    @BindView(R.id.tv_mine_video)
    TextView tvMineVideo;//课程视频
    @BindView(R.id.tv_mine_agency)
    TextView tvMineAgency;//我的团队代理
    @BindView(R.id.tv_mine_account_security)
    TextView tvMineAccountSecurity;//账号安全
    @BindView(R.id.ll_mine_no_login)
    LinearLayout llMineNoLogin;//未登录布局
    @BindView(R.id.rl_mine_login)
    RelativeLayout rlMinemLogin;//登录后布局
    @BindView(R.id.ll_seting_bg)
    LinearLayout llSettingBg;//设置背景布局
    @BindView(R.id.tv_mine_collect)
    TextView tvMineCollect;
    @BindView(R.id.tv_my_mine_questions)
    TextView tvMyMineQuestions;//问题反馈
    @BindView(R.id.iv_vip)
    ImageView ivVip;//vip
    @BindView(R.id.tv_open)
    TextView tvOpen;//开通会员
    @BindView(R.id.tv_finish_data)
    TextView tvFinishData;//完善资料/实名认证
    @BindView(R.id.tv_usable_price)
    TextView tvUsablePrice;//可用余额
    @BindView(R.id.tv_historical_earnings)
    TextView tvHistoricalEarnings;//历史收益
    @BindView(R.id.pc_chart)
    PieChart mPieChart;//资金占比饼图
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;//账户总价
    @BindView(R.id.tv_strategy_price)
    TextView tvStrategyPrice;//策略资金
    @BindView(R.id.tv_occupation_price)
    TextView tvOccupationPrice;//入伙资金
    @BindView(R.id.tv_mine_bill)
    TextView tv_MineBill;
    /**
     * Last profile read from CacheUserInfoUtils. setUserInfoBean, setAccountPriceData and the
     * finish-data tap refresh it, but the agency tap reads it as it is, so that tap does nothing
     * until one of them has loaded a non-null profile.
     */
    private UserInfoBean userInfoBean;
    /**
     * Slice values and their colors for the pie chart, with color i belonging to entry i; both are
     * cleared at the start of every setAccountPriceData call.
     */
    ArrayList<PieEntry> pcEntriesList = new ArrayList<>();
    ArrayList<Integer> pcColorsList = new ArrayList<>();

    @Override
    protected void initView() {
        // Must run before initEvent and before any click, since both use the bound fields.
        ButterKnife.bind(this, layoutView);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        // setTitleBar adjusts rlTitle for the status bar; below API 23 the title bar stays as laid
        // out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.setTitleBar(((Activity) mContext), rlTitle);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Each id listed here gets a debounced listener from MineFragment$$ViewBinder; a case added
     * below whose id is missing from this list is never reached.
     */
    @OnClick({R.id.iv_scan_code, R.id.tv_mine_login, R.id.rl_mine_login, R.id.tv_open, R.id.tv_mine_tactics, R.id.tv_mine_occupation, R.id.tv_mine_bill, R.id.tv_mine_attention, R.id.tv_mine_platform, R.id.tv_mine_video, R.id.tv_mine_agency, R.id.tv_mine_account_security, R.id.iv_mine_setting, R.id.tv_my_qr_code, R.id.tv_mine_collect, R.id.tv_my_mine_questions, R.id.tv_finish_data})
    public void onViewClicked(View view) {
        // Most entries call LoginJudge.isLogin with the target activity and a null third argument;
        // scan, settings and login start their activity directly, and the agency, QR and
        // finish-data entries apply their own checks.
        switch (view.getId()) {
            case R.id.iv_scan_code://扫一扫
                Intent scanCode = new Intent(mContext, ScanCodeActivity.class);
                // Only this entry and the QR entry add a LoginJudge.TYPE extra, with the values
                // "mine" and "PERSON".
                scanCode.putExtra(LoginJudge.TYPE, "mine");
                startActivity(scanCode);
                break;
            case R.id.iv_mine_setting://设置
                Intent setting = new Intent(mContext, SettingActivity.class);
                startActivity(setting);
                break;
            case R.id.tv_mine_login://登录/注册
                Intent login = new Intent(mContext, LoginActivity.class);
                startActivity(login);
                break;
            case R.id.rl_mine_login://个人信息
                LoginJudge.isLogin(mContext, PersonInfoActivity.class, null);
                break;
            case R.id.tv_open://开通
                LoginJudge.isLogin(mContext, MembersPayActivity.class, null);
                break;
            case R.id.tv_mine_tactics://我的策略
                LoginJudge.isLogin(mContext, MyStrategyActivity.class, null);
                break;
            case R.id.tv_mine_occupation://我的入伙
                LoginJudge.isLogin(mContext, MyInTakeActivity.class, null);
                break;
            case R.id.tv_mine_bill://我的账单
                LoginJudge.isLogin(mContext, MyBillActivity.class, null);
                break;
            case R.id.tv_mine_attention://我的关注
                LoginJudge.isLogin(mContext, MyAttentionActivity.class, null);
                break;
            case R.id.tv_mine_platform://个人中心平台
                LoginJudge.isLogin(mContext, MyPlatformActivity.class, null);
                break;
            case R.id.tv_mine_video://课堂视频
                LoginJudge.isLogin(mContext, MyVideoActivity.class, null);
                break;
            case R.id.tv_mine_agency://代理系统
                // Uses the stored field without reloading it: a null profile ignores the tap, and
                // role 1 only gets a toast, the same role for which setUserInfoBean hides this
                // entry.
                if (userInfoBean != null) {
                    if (userInfoBean.getRole() == 1) {
                        ToastUtil.show(mContext, "您还未有权限");
                    } else {
                        //我的团队列表
                        LoginJudge.isLogin(mContext, MyGroupActivity.class,null);
                    }

                }
                break;
            case R.id.tv_mine_account_security://账户安全
                LoginJudge.isLogin(mContext, AccountSecurityActivity.class, null);
                break;
            case R.id.tv_my_qr_code://我的二维码
                // Opens the QR screen only when LoginJudge.startLogin returns false; the phone
                // number is read from the cached profile at tap time.
                if (!LoginJudge.startLogin(mContext)) {
                    Intent intent = new Intent(mContext, MyQrCodeActivity.class);
                    intent.putExtra(LoginJudge.TYPE, "PERSON");
                    intent.putExtra("PHONE", CacheUserInfoUtils.getUserInfo().getMobilePhone());
                    startActivity(intent);
                }
                break;
            case R.id.tv_mine_collect://收藏
                LoginJudge.isLogin(mContext, MyCollectActivity.class, null);
                break;
            case R.id.tv_my_mine_questions://反馈
                LoginJudge.isLogin(mContext, QuestionsActivity.class, null);
                break;

            case R.id.tv_finish_data://完善资料
                // Reloads the profile first so the check sees the latest cache. PersonInfoActivity
                // opens only when the bank or ID-card flag equals 2, the same test that makes
                // setUserInfoBean show the prompt; otherwise the tap does nothing.
                userInfoBean = CacheUserInfoUtils.getUserInfo();
                if (userInfoBean != null){
                    if (userInfoBean.getBankIsA() == 2 || userInfoBean.getIdcardIsA() == 2){
                        Intent personInfoIntent = new Intent(mContext, PersonInfoActivity.class);
                        startActivity(personInfoIntent);
                    }

                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, with false when the key is absent, so a change to the stored
        // flag shows up as soon as the page is visible again.
        boolean isLogin = (boolean) SPUtils.get(mContext, "isLogin", false);
        if (!isLogin) {
            swRefresh.setEnabled(false);
        } else {
            swRefresh.setEnabled(true);
        }
        getPersonInfoData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // One-time chart setup: slices are drawn from raw values with no labels, legend,
        // description, rotation or tap highlighting, and an 80% transparent hole turns the pie
        // into a ring.
        mPieChart.setUsePercentValues(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHoleRadius(80f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(0);
        mPieChart.setTransparentCircleRadius(40f);
        mPieChart.setDrawSliceText(false);
        mPieChart.setHoleColor(Color.TRANSPARENT);
        mPieChart.setHighlightPerTapEnabled(false);
        // The 2800 ms Y animation starts here once, before any data is set; later setData calls
        // only redraw.
        mPieChart.animateY(2800, Easing.EasingOption.EaseInOutQuad);
        Legend mLegend = mPieChart.getLegend();
        mLegend.setEnabled(false);
        // A pull reloads both profile and amounts, but only the profile request's callbacks turn
        // the spinner off.
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPersonInfoData();
            }
        });
    }

    /**
     * 获取用户信息接口
     */
    private void getPersonInfoData() {

        // Same stored flag as onResume. When it is false, the page shows whatever profile is
        // cached (null gives the logged-out layout) and the zero funds state, with no network
        // call.
        boolean isLogin = (boolean) SPUtils.get(mContext, "isLogin", false);
        if (!isLogin) {
            setUserInfoBean();
            setAccountPriceData(null);
            return;
        }
        // Fired first and independent of the profile request. setAccountPriceData draws amounts
        // only while a profile is cached, so the two callbacks can arrive in either order but both
        // depend on the profile cache.
        getAccountPrice();
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GETUSERINFO, UserDataBean.class, null, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    UserDataBean bean = (UserDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        UserInfoBean infoBean = bean.getData();
                        // pic arrives relative to filePath; prefixing it before caching gives
                        // every reader of the cache the full path, e.g. filePath "img/" and pic
                        // "a.jpg" become "img/a.jpg".
                        infoBean.setPic(bean.getFilePath()+infoBean.getPic());
                        // Cached before rendering because setUserInfoBean reads from the cache,
                        // not from this bean.
                        CacheUserInfoUtils.setUserInfo(infoBean);
                        setUserInfoBean();
                    }
                }
                // Runs for every result, so the spinner also stops when the result code is not
                // SUCCESS; in that case the views keep their previous content.
                swRefresh.setRefreshing(false);
            }

            @Override
            public void onError(String errorMessage) {
                // On failure the page falls back to the last cached profile.
                setUserInfoBean();
                swRefresh.setRefreshing(false);
            }
        });

    }

    //赋值
    private void setUserInfoBean() {
        // Re-reads the cache every time, so it shows whatever getPersonInfoData last stored there.
        userInfoBean = CacheUserInfoUtils.getUserInfo();


        if (userInfoBean != null) {
            // Role 1 hides the agency entry and its divider; onViewClicked applies the same role-1
            // rule.
            if (userInfoBean.getRole() == 1) {
                tvMineAgency.setVisibility(View.GONE);
                tvLineAgency.setVisibility(View.GONE);
            } else {
                tvMineAgency.setVisibility(View.VISIBLE);
                tvLineAgency.setVisibility(View.VISIBLE);
            }
            // Roles outside 1 to 6 match no case and leave tvMinePosition with its earlier text.
            switch (userInfoBean.getRole()){
                case 1:
                    tvMinePosition.setText("会员");
                    break;
                case 2:
                    tvMinePosition.setText("业务员");
                    break;
                case 3:
                    tvMinePosition.setText("经理");
                    break;
                case 4:
                    tvMinePosition.setText("总监");
                    break;
                case 5:
                    tvMinePosition.setText("总经理");
                    break;
                case 6:
                    tvMinePosition.setText("公司");
                    break;
            }


            rlMinemLogin.setVisibility(View.VISIBLE);
            llMineNoLogin.setVisibility(View.GONE);
            if (userInfoBean.getNickName() != null) {
                tvNewMineNineName.setText(userInfoBean.getNickName());
            } else {
                tvNewMineNineName.setText("暂无");
            }
            // Level 0 shows the non-member text, sets the button to 开通 and hides the VIP badge;
            // any other level shows the expiry time, 续费 and the badge.
            if (userInfoBean.getMemberLevel() == 0) {
                tvNewMinePersonalMessage.setText("您还不是会员");
                tvOpen.setText("开通");
                ivVip.setVisibility(View.GONE);
            } else {
                tvNewMinePersonalMessage.setText("会员到期时间：" + userInfoBean.getVipExpireTime());
                tvOpen.setText("续费");
                ivVip.setVisibility(View.VISIBLE);
            }
            if (userInfoBean != null) {
                ImageLoaderUtlis.displayHeadImage(mContext, userInfoBean.getPic(), R.mipmap.icon_user_head, civMineHeardLogin);
            }

            // A value of 2 in either the bank or the ID-card flag shows the completion prompt; the
            // finish-data tap uses the same test.
            if (userInfoBean.getBankIsA() == 2 || userInfoBean.getIdcardIsA() == 2){
                tvFinishData.setText("请完善资料");
            } else {
                tvFinishData.setText("");
            }

        } else {
            // With no cached profile the logged-out layout is shown; the name, role title and
            // agency entries keep their previous state.
            llMineNoLogin.setVisibility(View.VISIBLE);
            rlMinemLogin.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            tvFinishData.setText("");
        }
    }

    /**
     * 获取账户数据
     */
    private void getAccountPrice() {
        // Sends an empty JSON body. Every outcome ends in setAccountPriceData, so the chart and
        // totals are redrawn even on failure, and a null value from the cache gives the zero
        // state.
        HttpAsyncTask.getInstance().onPostParamJson(mContext, "", false, InterfaceUrl.ACCOUNT_PRICE, AccountPriceDataBean.class, "", new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                AccountPriceDataBean accountPriceDataBean = (AccountPriceDataBean) result;
                if (accountPriceDataBean != null && accountPriceDataBean.getResult() == HttpAsyncTask.SUCCESS) {
                    setAccountPriceData(accountPriceDataBean.getData());
                } else {
                    // A null result or a non-zero result code falls back to the cached account
                    // amounts, the same as a network error.
                    setAccountPriceData(CacheUserInfoUtils.getAccountPrice());
                }
            }

            @Override
            public void onError(String errorMessage) {
                setAccountPriceData(CacheUserInfoUtils.getAccountPrice());
            }
        });
    }

    /**
     * 设置账户金额
     */
    private void setAccountPriceData(AccountPriceBean bean) {
        // Amounts are drawn only when both a cached profile and bean are present; otherwise the
        // zero state below is shown.
        userInfoBean = CacheUserInfoUtils.getUserInfo();
        // The lists are fields reused across calls; without clearing, slices from earlier
        // refreshes would pile up in the chart.
        pcEntriesList.clear();
        pcColorsList.clear();
        mPieChart.setVisibility(View.VISIBLE);
        if (userInfoBean != null && bean != null) {
            float totalPlatform = bean.getTotalPlatform();//入伙资金
            float totalTactic = bean.getTotalTactics();//策略资金
            float totalInvest = bean.getTotalInvest();//投资总额
            // One percent of the total, so dividing a fund by it gives that fund's share in
            // percent. Ignoring MathUtil's two-decimal step, totalInvest 2000 gives 20, so
            // totalTactic 500 becomes a strategy slice of 25 and totalPlatform 1500 an occupation
            // slice of 75.
            float investTotal = MathUtil.getTwoDecimalPoint(totalInvest / 100.0f);//单位每%
            float strategyFund = 0;//策略资金占比
            // A zero unit would divide by zero, so in that case the share stays 0.
            if (totalTactic != 0 && investTotal != 0) {
                strategyFund = MathUtil.getTwoDecimalPoint(totalTactic / investTotal);
            }
            float occupationFund = 0;//入伙资金
            if (Float.valueOf(totalPlatform) != 0 && investTotal != 0) {
                occupationFund = MathUtil.getTwoDecimalPoint(totalPlatform / investTotal);
            }
            float useless = 0;//占位资金
            // When all three are zero there are no funds, so a placeholder slice of 100 keeps the
            // ring drawn; otherwise the placeholder is 0 and only the two shares show.
            if (totalTactic == 0 && investTotal == 0 && totalPlatform == 0) {
                useless = 100;
            } else {
                useless = 0;
            }
            // 策略资金比
            pcEntriesList.add(new PieEntry(strategyFund, ""));
            // 入伙资金比
            pcEntriesList.add(new PieEntry(occupationFund, ""));
            // 占位
            pcEntriesList.add(new PieEntry(useless, ""));
            // 策略资金比颜色
            pcColorsList.add(getResources().getColor(R.color.strategyPricePercent));
            // 入伙资金比颜色
            pcColorsList.add(getResources().getColor(R.color.occupationPricePercent));
            // 占位颜色
            pcColorsList.add(getResources().getColor(R.color.uselessPercent));
            // 可用资金
            tvUsablePrice.setText(bean.getTotalBalance() + "");
            // 历史收益
            tvHistoricalEarnings.setText(bean.getTotalProfit() + "");
            // 策略资金和入伙资金
            tvStrategyPrice.setText("策略资金：¥" + totalTactic);
            // These labels show the raw amounts, not the percentages used for the slices.
            tvOccupationPrice.setText("入伙资金：¥" + totalPlatform);
            //数字滚动
            NumAnimUtils.startAnim(tvTotalPrice, totalInvest, 200);
        } else {
            // 可用资金
            tvUsablePrice.setText(0 + "");
            // 历史收益
            tvHistoricalEarnings.setText(0 + "");
            // 账户总价
            tvTotalPrice.setText(0 + "");
            // 策略资金和入伙资金
            tvStrategyPrice.setText("策略资金：¥0");
            tvOccupationPrice.setText("入伙资金：¥0");
            // A single placeholder slice of 100 in the placeholder color keeps a full ring when
            // there is no data.
            pcEntriesList.add(new PieEntry(100, ""));
            pcColorsList.add(getResources().getColor(R.color.uselessPercent));

        }


        PieDataSet dataSet = new PieDataSet(pcEntriesList, "");
        // No gap between slices, and setDrawValues(false) below keeps numbers off the ring.
        dataSet.setSliceSpace(0f);
        // 添加颜色
        dataSet.setColors(pcColorsList);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        // Replaces the earlier data each time; highlightValue(null) drops any highlight and
        // invalidate redraws without rerunning the initEvent animation.
        mPieChart.setData(data);


        // undo all highlights
        mPieChart.highlightValue(null);
        mPieChart.invalidate();

    }


}
