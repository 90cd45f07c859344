/*
 * Binds StrategyBean rows from the item_strategy layout into a list and runs the network actions
 * their buttons start. When typeIntake is 2 a row shows a partnership product with its remaining
 * capital and a join or top-up button; otherwise it shows a strategy with a follow toggle and a
 * progress button whose label and action follow the item's isUsed status. A tap first copies the
 * tapped item's ids and list index into the shared fields tacticsId, platformSn, platId, position
 * and isUsed. The dialogs and requests that follow read those fields, so the tap must come before
 * the request. Each request callback then updates the item at the stored position and calls
 * notifyDataSetChanged so the row is bound again.
 */
package com.velnotix.internation.adapter.strategy;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.home.PlatformListActivity;
import com.velnotix.internation.activity.home.StrategyDetailsActivity;
import com.velnotix.internation.activity.mine.InTakePayActivity;
import com.velnotix.internation.activity.mine.InTakeProductDetailsActivity;
import com.velnotix.internation.activity.mine.PayQrCodeActivity;
import com.velnotix.internation.activity.mine.PersonInfoActivity;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.base.BaseBean;
import com.velnotix.internation.bean.home.QueryGuaranteeBalanBean;
import com.velnotix.internation.bean.home.QueryGuaranteeBalanceDataBean;
import com.velnotix.internation.bean.home.StrategyBean;
import com.velnotix.internation.bean.home.StrategyDetailsDataBean;
import com.velnotix.internation.bean.mine.PaymentBean;
import com.velnotix.internation.bean.mine.PaymentDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.dialog.ConfirmDianhuiButtonDialog;
import com.velnotix.internation.dialog.ConfirmOneButtonDialog;
import com.velnotix.internation.dialog.ConfirmStrateGyPayButtonDialog;
import com.velnotix.internation.dialog.ConfirmTwoButtonDialog;
import com.velnotix.internation.dialog.InformationSharingDialog;
import com.velnotix.internation.dialog.StrategyAuditDialog;
import com.velnotix.internation.dialog.YNDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.PayUitls;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.CircleProgressTextView;
import com.velnotix.internation.weight.InTakePayPopWindow;

import java.util.HashMap;
import java.util.Map;

public class StrategyAdapter extends BaseQuickAdapter<StrategyBean, BaseViewHolder> {
    /**
     * List variant set by the host. Strategy mode reads it to choose which views show, whether the
     * id comes from getTacticsId (1) or getId (other values), and whether the holder position is
     * reduced by one (0) before it is used as an index into getData().
     */
    private int type = 0;
    /**
     * 2 switches convert to the partnership layout. In list variant 0, only 1 or 4 show the follow
     * button.
     */
    private int typeIntake = 1;

    private YNDialog ynDialog;//取消关注策略弹框

    private YNDialog mBindingStrategyDialog;//绑定策略弹框

    public StrategyAuditDialog mStrategyAuditDialog;//审核平台弹框

    public ConfirmTwoButtonDialog mTwoButtonDialog;//操作确认框

    public ConfirmOneButtonDialog mOneButtonDialog;//提示框

    private ConfirmStrateGyPayButtonDialog payDialog;//策略支付确认框

    /**
     * Reassigned on every convert call, so it holds the progress view of the most recently bound
     * row rather than of any particular item.
     */
    private CircleProgressTextView cl_progress;

    private InformationSharingDialog mInformationSharingDialog;//资料完善框

    /**
     * Index into getData() recorded by the last tap. Callbacks read it only after their request
     * returns, so a later tap before then changes which item they update.
     */
    private int position;

    /**
     * Platform id of the tapped item as a string. It is sent as platId or platformId and passed to
     * the details page.
     */
    String platId;

    /**
     * Platform serial of the tapped item, sent with every strategy request.
     */
    String platformSn;

    private String password;

    private String accountNumber;

    /**
     * Status of the tapped item, copied onto the details record and checked by the binding dialog.
     */
    private int isUsed;

    /**
     * Id of the selected strategy. Variant 1 fills it from getTacticsId and every other variant
     * from getId.
     */
    String tacticsId;

    /**
     * Payment channel sent with the order. It keeps the last popup choice and starts as wxpay.
     */
    private String payType = "wxpay";

    /**
     * Label for the chosen channel, passed to the QR code page.
     */
    String payTypeName = "";

    /**
     * Rebuilt with mContext on every convert. StrateyPay uses it for the in-app WeChat payment.
     */
    private PayUitls mPayUitls;

    //dialog
    private ConfirmDianhuiButtonDialog mConfirmDianhuiButtonDialog;

    public ConfirmOneButtonDialog mOnePayShowDialog;
    private InTakePayPopWindow mInTakePayPopWindow;


    /**
     * Chooses what the confirmation dialog does when its confirm button is tapped: 0 opens an
     * account, 1 binds the strategy, 2 queries the guarantee balance. It is read at tap time, so
     * it must be set before showTwoButtonDialog.
     */
    int operationType = 0;

    /**
     * Every row uses the item_strategy layout. The two modes only change which of its views are
     * visible.
     */
    public StrategyAdapter() {
        super(R.layout.item_strategy);
    }

    /**
     * Takes effect only for rows bound after the call and for taps on them.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Like setType, this changes only rows bound afterwards.
     */
    public void setTypeIntake(int typeIntake) {
        this.typeIntake = typeIntake;
    }

    /**
     * Binds one row. Because views are recycled, each branch resets visibility and listeners
     * itself, and the branch is chosen by the adapter-wide typeIntake rather than by the item.
     */
    @Override
    protected void convert(BaseViewHolder helper, StrategyBean item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        TextView tv_platform_name = helper.getView(R.id.tv_platform_name);
        TextView tv_attention = helper.getView(R.id.tv_attention);
        TextView tv_operating_period = helper.getView(R.id.tv_operating_period);
        TextView tv_earnings_one = helper.getView(R.id.tv_earnings_one);
        TextView tv_risk = helper.getView(R.id.tv_risk);

        ImageView iv_strategy = helper.getView(R.id.iv_strategy);
        LinearLayout ll_startegy_max_risk = helper.getView(R.id.ll_startegy_max_risk);
        LinearLayout ll_startegy_earning = helper.getView(R.id.ll_startegy_earning);
        LinearLayout ll_tv_intake_earnings_one = helper.getView(R.id.ll_tv_intake_earnings_one);
        TextView tv_intake_earnings_ones = helper.getView(R.id.tv_intake_earnings_ones);
        TextView tv_intake_residue_money = helper.getView(R.id.tv_intake_residue_money);

        LinearLayout ll_tv_intake_earnings_two = helper.getView(R.id.ll_tv_intake_earnings_two);
        TextView tv_intake_earnings_two = helper.getView(R.id.tv_intake_earnings_two);
        TextView tv_intake_max_risk = helper.getView(R.id.tv_intake_max_risk);

        mPayUitls = new PayUitls(mContext);

        cl_progress = helper.getView(R.id.cl_progress);
        // Partnership mode: the two intake panels are shown, the strategy earning and risk panels
        // are hidden, and the title and platform name take the name and period slots.
        if (typeIntake == 2) {
            ll_tv_intake_earnings_one.setVisibility(View.VISIBLE);
            ll_tv_intake_earnings_two.setVisibility(View.VISIBLE);
            ll_startegy_earning.setVisibility(View.GONE);
            ll_startegy_max_risk.setVisibility(View.GONE);

            tv_platform_name.setText(item.getTitle());
            tv_operating_period.setText(item.getPlatformName());
            tv_intake_earnings_ones.setText(item.getRate());
            try {
                tv_intake_max_risk.setText(item.getTopRisk() + "%");
                // 0 offers to join, 1 offers a top-up and 2 marks the item finished and disables
                // the button. Any other value leaves the text and enabled state from the view's
                // previous binding.
                switch (item.getIsInvestment()) {
                    case 0:
                        cl_progress.setProgressText("立即入伙");
                        cl_progress.setEnabled(true);
                        break;
                    case 1:
                        cl_progress.setProgressText("追加");
                        cl_progress.setEnabled(true);
                        break;
                    case 2:
                        cl_progress.setProgressText("已完成");
                        cl_progress.setEnabled(false);
                        break;
                }
                // The remaining amount is the target capital minus the capital raised so far: a
                // target of 1000 and capital of 400 show 600.0元. It is set last, so a parse
                // failure, caught and only logged, leaves the risk and the button already set.
                tv_intake_residue_money.setText(Float.parseFloat(item.getTargetCapital()) - Float.parseFloat(item.getCapital()) + "元");
            } catch (Exception e) {
                Log.e("e",e.toString());
            }

            // Partnership rows have no follow toggle.
            tv_attention.setVisibility(View.GONE);

            cl_progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continues only when LoginJudge.startLogin returns false. On true the tap
                    // does nothing more here.
                    if (!LoginJudge.startLogin(mContext)) {
                        UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
                        // Payment is allowed only when neither idcardIsA nor bankIsA equals 2. For
                        // example, idcardIsA of 2 shows the "complete your profile" dialog even if
                        // bankIsA is 0.
                        if (userInfoBean.getIdcardIsA() != 2 && userInfoBean.getBankIsA() != 2) {
                            // As in binding, a capital field that does not parse is only logged,
                            // and the tap goes nowhere.
                            try {
                            switch (item.getIsInvestment()) {
                                // Cases 0 and 1 open the same payment page with identical extras.
                                // Only the button label differs between joining and topping up.
                                case 0://去付款
                                    Intent intentNow = new Intent(mContext, InTakePayActivity.class);
                                    intentNow.putExtra("InTakeTitle", item.getTitle());
                                    // This uses the same target minus capital figure as the list
                                    // text.
                                    intentNow.putExtra("InTakeResidue", "" + (Float.parseFloat(item.getTargetCapital()) - Float.parseFloat(item.getCapital())));
                                    intentNow.putExtra("InTakecapital", item.getCapital());
                                    intentNow.putExtra("InTakeId", "" + item.getId());
                                    intentNow.putExtra("InTakeName", item.getPlatformName());
                                    mContext.startActivity(intentNow);
                                    break;
                                case 1://追加
                                    Intent intentAdd = new Intent(mContext, InTakePayActivity.class);
                                    intentAdd.putExtra("InTakeTitle", item.getTitle());
                                    intentAdd.putExtra("InTakeResidue", "" + (Float.parseFloat(item.getTargetCapital()) - Float.parseFloat(item.getCapital())));
                                    intentAdd.putExtra("InTakecapital", item.getCapital());
                                    intentAdd.putExtra("InTakeId", "" + item.getId());
                                    intentAdd.putExtra("InTakeName", item.getPlatformName());
                                    mContext.startActivity(intentAdd);
                                    break;
                                case 2:
                                    cl_progress.setEnabled(false);
                                    break;
                            }
                            } catch (Exception e) {
                                Log.e("e", e.toString());
                            }
                        } else {
                            //资料没有完善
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
                            // Title and button text are set again before each show because the
                            // same dialog instance is reused.
                            mInformationSharingDialog.setTitileAndButtonName("您还未完善资料", "去完善资料");
                            mInformationSharingDialog.showDialog();
                        }
                    }

                }
            });

            // A row tap opens the product details with the id and the investment state as strings,
            // so 2 becomes "2". It has no login or profile check.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, InTakeProductDetailsActivity.class);
                    intent.putExtra("InTakeId", "" + item.getId());
                    intent.putExtra("InTaketitle", item.getTitle());
                    intent.putExtra("Investment", "" + item.getIsInvestment());
                    mContext.startActivity(intent);
                }
            });

            // Tapping the platform name opens the platform list without passing which platform was
            // tapped.
            tv_operating_period.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PlatformListActivity.class);
                    mContext.startActivity(intent);
                }
            });

            // Strips a trailing percent sign before parsing, so "35%" and "35" both give 35. The
            // arc value is then 360 × (100 − 35) / 100 = 234, and lower risk draws a longer arc.
            String topRisk = item.getTopRisk().substring(item.getTopRisk().length() - 1, item.getTopRisk().length());
            if ("%".equals(topRisk)) {
                topRisk = item.getTopRisk().split("%")[0];
            }
            cl_progress.setValue(360 * (100 - Float.valueOf(topRisk)) / 100);

        } else {
            // Strategy mode re-enables the button, which partnership case 2 may have disabled on
            // this recycled view, and swaps the panels back.
            cl_progress.setEnabled(true);
            iv_strategy.setVisibility(View.VISIBLE);
            ll_startegy_earning.setVisibility(View.VISIBLE);
            ll_startegy_max_risk.setVisibility(View.VISIBLE);
            ll_tv_intake_earnings_one.setVisibility(View.GONE);
            ll_tv_intake_earnings_two.setVisibility(View.GONE);

            tv_platform_name.setText(item.getName());
            // Shows the range as "min% + max%": a min of 5 and a max of 12 read "5% + 12%".
            tv_earnings_one.setText(item.getMinRate() + "% + " + item.getMaxRate() + "%");
            tv_risk.setText(item.getTopRisk() + "%");
            tv_operating_period.setText("操作周期:" + item.getDay() + "天");

            // Flag 1 means the user already follows the strategy, so the button offers to
            // unfollow. Every other value shows the follow style.
            if (item.getFlag() == 1) {
                tv_attention.setBackgroundResource(R.mipmap.icon_cancel_attention);
                tv_attention.setText("已关注");
            } else {
                tv_attention.setBackgroundResource(R.mipmap.icon_attention);
                tv_attention.setText("+关注");
            }

            // Status sets only the label and colour here. 1 (audit) is blue and the others orange,
            // 4 and 5 share the "guaranteed" label, and other values keep the previous label.
            switch (item.getIsUsed()) {
                case 0: //跟单
                    cl_progress.setProgressText("跟单");
                    cl_progress.setTextColor(0xffed7e60);
                    break;
                case 1://审核
                    cl_progress.setProgressText("审核");
                    cl_progress.setTextColor(0xff4e8df7);
                    break;
                case 2:// 绑定策略
                    cl_progress.setProgressText("绑定策略");
                    cl_progress.setTextColor(0xffed7e60);
                    break;
                case 3://我要担保
                    cl_progress.setProgressText("担保");
                    cl_progress.setTextColor(0xffed7e60);
                    break;
                case 4://已担保
                    cl_progress.setProgressText("已担保");
                    cl_progress.setTextColor(0xffed7e60);
                    break;
                case 5://已担保
                    cl_progress.setProgressText("已担保");
                    cl_progress.setTextColor(0xffed7e60);
                    break;
            }

            // Same risk-to-arc conversion as in partnership mode: "20%" gives 360 × 80 / 100 =
            // 288.
            String topRisk = item.getTopRisk().substring(item.getTopRisk().length() - 1, item.getTopRisk().length());
            if ("%".equals(topRisk)) {
                topRisk = item.getTopRisk().split("%")[0];
            }
            cl_progress.setValue(360 * (100 - Float.valueOf(topRisk)) / 100);

            // Hidden first, then shown per list variant. Variant 2 sets the text but keeps it
            // hidden, and variants outside 0 to 4 leave it hidden with the follow button's
            // visibility unchanged.
            tv_operating_period.setVisibility(View.GONE);
            switch (type) {
                case 0:
                    tv_operating_period.setVisibility(View.VISIBLE);
                    tv_operating_period.setText(item.getPlatformName());
                    tv_operating_period.setTextColor(mContext.getResources().getColor(R.color.text_video_orange_color));
                    if (typeIntake == 1 || typeIntake == 4) {
                        tv_attention.setVisibility(View.VISIBLE);
                    } else {
                        tv_attention.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    tv_attention.setVisibility(View.VISIBLE);
                    tv_operating_period.setVisibility(View.VISIBLE);
                    tv_operating_period.setText(item.getPlatformName());
                    tv_operating_period.setTextColor(mContext.getResources().getColor(R.color.text_video_orange_color));
                    break;
                case 2:
                    tv_attention.setVisibility(View.VISIBLE);
                    tv_operating_period.setVisibility(View.GONE);
                    tv_operating_period.setText(item.getPlatformName());
                    tv_operating_period.setTextColor(mContext.getResources().getColor(R.color.text_video_orange_color));
                    break;
                case 3:
                    tv_attention.setVisibility(View.VISIBLE);
                    tv_operating_period.setText(item.getPlatformName());
                    tv_operating_period.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tv_operating_period.setVisibility(View.VISIBLE);
                    tv_operating_period.setText(item.getPlatformName());
                    break;

            }

            // Any platform-name tap opens the platform list, as in partnership mode.
            tv_operating_period.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PlatformListActivity.class);
                    mContext.startActivity(intent);
                }
            });

            // Progress button: after the login and profile checks it records the selection, then
            // chooses an action by isUsed.
            cl_progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginJudge.startLogin(mContext)) {
                        UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();

                        if (userInfoBean.getIdcardIsA() != 2 && userInfoBean.getBankIsA() != 2) {
                            // Variant 1 items carry the strategy id in tacticsId; other variants
                            // use the item's own id.
                            if (type == 1) {
                                tacticsId = "" + item.getTacticsId();
                            } else {
                                tacticsId = "" + item.getId();
                            }
                            platformSn = item.getPlatformSn();
                            platId = "" + item.getPlatformId();
                            isUsed = item.getIsUsed();

                            // Variant 0 subtracts one from the holder position so the index
                            // matches getData(). Holder position 3 updates getData().get(2).
                            if (type == 0) {
                                position = helper.getPosition() - 1;
                            } else {
                                position = helper.getPosition();
                            }

                            // Status 4 and 5 already mean guaranteed, so the tap shows a toast and
                            // stops before any dialog.
                            if (item.getIsUsed() == 4) {
                                ToastUtil.show(mContext, "您已担保此策略");

                                return;
                            } else if (item.getIsUsed() == 5) {
                                ToastUtil.show(mContext, "您已担保此策略");
                                return;
                            } else {
                                // 0 confirms account opening, 2 confirms binding and 3 confirms a
                                // guarantee, each setting operationType first. 1 skips
                                // confirmation and asks for platform credentials.
                                switch (item.getIsUsed()) {
                                    case 0:
                                        operationType = 0;
                                        showTwoButtonDialog("是否确认开户?");
                                        break;
                                    case 1:
                                        showAuditPlatformDialog();
                                        break;
                                    case 2:
                                        operationType = 1;
                                        showTwoButtonDialog("确定绑定此策略?");
                                        break;
                                    case 3:
                                        operationType = 2;
                                        showTwoButtonDialog("您确定担保此策略?");
                                        break;
                                }
                            }
                        } else {
                            //资料没有完善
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
                            mInformationSharingDialog.setTitileAndButtonName("您还未完善资料", "去完善资料");
                            mInformationSharingDialog.showDialog();
                        }
                    }
                }
            });

            // A row tap records the same selection as the button and loads the details. It checks
            // login but not profile completeness.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginJudge.startLogin(mContext)) {
                        if (type == 1) {
                            tacticsId = "" + item.getTacticsId();
                        } else {
                            tacticsId = "" + item.getId();
                        }
                        platformSn = item.getPlatformSn();
                        platId = "" + item.getPlatformId();
                        if (type == 0) {
                            position = helper.getPosition() - 1;
                        } else {
                            position = helper.getPosition();
                        }
                        isUsed = item.getIsUsed();
                        getStrategyDetails();
                    }
                }
            });

            // The follow toggle sets only tacticsId of the shared selection. It passes the
            // adjusted position and the current flag straight to attention.
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        tacticsId = "" + item.getTacticsId();
                    } else {
                        tacticsId = "" + item.getId();
                    }
                    if (type == 0) {
                        attention(helper.getPosition() - 1, item.getFlag(), "" + tacticsId);
                    } else {
                        attention(helper.getPosition(), item.getFlag(), "" + tacticsId);
                    }
                }
            });
        }
    }


    /**
     * 获取策略详情
     */
    private void getStrategyDetails() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", tacticsId);

        HttpAsyncTask.getInstance().onPostParam(mContext, "加载中...", true, InterfaceUrl.STRATEGY_DETAILS, StrategyDetailsDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // A null result is ignored silently. A non-success result shows the server
                // message.
                if (result != null) {
                    StrategyDetailsDataBean bean = (StrategyDetailsDataBean) result;

                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        bean.getData().setIsUsed(isUsed);
                        bean.getData().setPlatId(platId);
                        bean.getData().setPlatformSn(platformSn);
                        bean.getData().setPosition(position);
                        bean.getData().setTacticsId(tacticsId);

                        // Clearing first leaves the table holding exactly this strategy's record
                        // after insert.
                        MyApplication.getDaoSession().getStrategyDetailsBeanDao().deleteAll();
                        MyApplication.getDaoSession().getStrategyDetailsBeanDao().insert(bean.getData());

                        Intent intent = new Intent(mContext, StrategyDetailsActivity.class);
                        intent.putExtra("platId", "" + platId);
                        intent.putExtra("platformSn", platformSn);
                        mContext.startActivity(intent);

                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    /**
     * 绑定策略弹框
     */
    private void showBindingStrategyDialog() {
        if (!LoginJudge.startLogin(mContext)) {
            if (isUsed != 1) {
                // Built once, so its confirm listener always calls openAccountStrategy with
                // whatever selection is current at tap time.
                if (mBindingStrategyDialog == null) {
                    mBindingStrategyDialog = new YNDialog(mContext);
                    mBindingStrategyDialog.setTitleText("确定绑定此策略?");
                    mBindingStrategyDialog.setDialogListener(new YNDialog.OnDialogListener() {
                        @Override
                        public void onCancelClick(View view) {

                        }

                        @Override
                        public void onSureClick(View view) {
                            openAccountStrategy();
                        }
                    });
                }
                mBindingStrategyDialog.show();
            }
        }
    }

    /**
     * 开户策略
     */
    private void openAccountStrategy() {
        Map<String, Object> mapParameter = new HashMap<>();

        mapParameter.put("tacticsId", tacticsId);
        mapParameter.put("platformSn", platformSn);
        mapParameter.put("platId", platId);

        HttpAsyncTask.getInstance().onPostParam(mContext, "加入中...", true, InterfaceUrl.BINDING_STRATEGY, BaseBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        getData().get(position).setIsUsed(1);
                        notifyDataSetChanged();
                        showOneButtonDialog(bean.getMessage(), "我知道了", "0");

                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    /**
     * 关注
     *
     * @param position
     * @param flag
     */
    private void attention(final int position, final int flag, final String id) {
        this.position = position;
        if (!LoginJudge.startLogin(mContext)) {
            if (flag == 0) {
                attentionStrategy(this.position, flag, id);
            } else {
                // The unfollow dialog and its title are created once and reused for every row.
                if (ynDialog == null) {
                    ynDialog = new YNDialog(mContext);
                    ynDialog.setTitleText("确定要取消关注此策略?");
                }
                // 每次重新设置监听，使用当前策略的 id
                ynDialog.setDialogListener(new YNDialog.OnDialogListener() {
                    @Override
                    public void onCancelClick(View view) {

                    }

                    @Override
                    public void onSureClick(View view) {
                        attentionStrategy(StrategyAdapter.this.position, flag, id);
                    }
                });
                ynDialog.show();
            }
        }
    }


    /**
     * 关注策略、取消关注
     */
    private void attentionStrategy(final int position, final int flag, final String platformId) {
        this.position = position;
        String url;
        String promptInfo, successText;

        // The cached user must exist here, since its id goes into the request.
        final UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
        if (flag == 0) {
            url = InterfaceUrl.FOLLOW_STRATEGY;
            promptInfo = "关注中..";
            successText = "关注成功";
        } else {
            url = InterfaceUrl.CANCEL_FOLLOW_STRATEGY;
            promptInfo = "正在取消关注..";
            successText = "取消关注成功";
        }

        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("userId", userInfoBean.getId());
        mapParameter.put("tacticsId", platformId);

        HttpAsyncTask.getInstance().onPostParam(mContext, promptInfo, true, url, BaseBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // Example: in variant 0, following an item with flag 0 sets flag 1, and
                        // the rebind shows 已关注. In variant 3 the same success removes the row at
                        // position instead.
                        if (type == 3) {
                            getData().remove(StrategyAdapter.this.position);
                            notifyDataSetChanged();
                        } else {
                            if (flag == 0) {
                                getData().get(StrategyAdapter.this.position).setFlag(1);
                            } else {
                                getData().get(StrategyAdapter.this.position).setFlag(0);
                            }
                            notifyDataSetChanged();
                        }
                        ToastUtil.show(mContext, successText);
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    /**
     * @param titleName  标题内容
     * @param buttonName 按钮内容
     */
    private void showOneButtonDialog(final String titleName, final String buttonName, final String type) {
        if (!LoginJudge.startLogin(mContext)) {
            if (mOneButtonDialog == null) {
                mOneButtonDialog = new ConfirmOneButtonDialog(mContext);
                mOneButtonDialog.setOneButtonListener(new ConfirmOneButtonDialog.OnOneButtonListener() {
                    @Override
                    public void onConfirmButton() {
                    }
                });
            }
            mOneButtonDialog.setTitileAndButtonName(titleName, buttonName);
            mOneButtonDialog.showDialog();
        }
    }

    /**
     * 显示操作确认弹框：
     */
    private void showTwoButtonDialog(String Title) {
        mTwoButtonDialog = new ConfirmTwoButtonDialog(mContext);
        mTwoButtonDialog.setTwoButtonListener(new ConfirmTwoButtonDialog.OnTwoButtonListener() {
            @Override
            public void onConfirmButton() {
                switch (operationType) {
                    case 0:
                        openAccountStrategy();
                        break;
                    case 1:
                        bindingStrategy();
                        break;
                    case 2:
                        queryGuaranteeBalance();
                        break;
                }
            }
        });
        mTwoButtonDialog.setTitileName(Title);
        mTwoButtonDialog.showDialog();
    }

    /**
     * 显示提交审核平台弹框：
     */
    private void showAuditPlatformDialog() {
        if (mStrategyAuditDialog == null) {
            mStrategyAuditDialog = new StrategyAuditDialog(mContext);
            mStrategyAuditDialog.setOnAuditPlatformListener(new StrategyAuditDialog.OnAuditPlatformListener() {
                @Override
                public void onAudit(String accountNumber, String password) {
                    auditPlatform(accountNumber, password);
                }
            });
        }
        mStrategyAuditDialog.showDialog();
    }

    /**
     * 提交审核平台
     *
     * @param accountNumber 账号
     * @param password      密码
     */
    private void auditPlatform(String accountNumber, String password) {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", tacticsId);
        mapParameter.put("platformSn", platformSn);
        mapParameter.put("login", accountNumber);
        mapParameter.put("password", password);
        HttpAsyncTask.getInstance().onPostParam(mContext, "正在提交审核...", true, InterfaceUrl.UPDATEUPLOADUSERTACICSTATUS, BaseBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        getData().get(position).setIsUsed(2);
                        mStrategyAuditDialog.setEditTextNull();
                        notifyDataSetChanged();
                        showOneButtonDialog(bean.getMessage(), "我知道了", "0");

                    } else {
                        showOneButtonDialog(bean.getMessage(), "重试", "0");
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    /**
     * 绑定策略：
     */
    private void bindingStrategy() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", tacticsId);
        mapParameter.put("platformSn", platformSn);
        mapParameter.put("platformId", platId);

        HttpAsyncTask.getInstance().onPostParam(mContext, "正在绑定中...", true, InterfaceUrl.UPDATEUPLOADUSERTACTICSISEQUITY, BaseBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        getData().get(position).setIsUsed(3);
                        notifyDataSetChanged();
                        showOneButtonDialog(bean.getMessage(), "我知道了", "0");
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    /**
     * 查询担保余额并发起策略支付
     */
    private void queryGuaranteeBalance() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("tacticsId", tacticsId);
        mapParameter.put("platformSn", platformSn);
        HttpAsyncTask.getInstance().onPostParam(mContext, "加载中...", true, InterfaceUrl.QUERYGUARANTEEBALANCE, QueryGuaranteeBalanceDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    QueryGuaranteeBalanceDataBean bean = (QueryGuaranteeBalanceDataBean) result;

                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        QueryGuaranteeBalanBean datas = bean.getData();

                        payDialog = new ConfirmStrateGyPayButtonDialog(mContext);
                        payDialog.setTwoButtonListener(new ConfirmStrateGyPayButtonDialog.OnTwoButtonListener() {
                            @Override
                            public void onConfirmButton() {
                                mInTakePayPopWindow = new InTakePayPopWindow(mContext, getRecyclerView());
                                mInTakePayPopWindow.setOnItemClickListener(new com.velnotix.internation.base.listener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(String type, Object date, int position) {
                                        // Stores the chosen channel before checking it. fuwxpay
                                        // only shows a notice and dianhui only shows its own
                                        // dialog; both return before ordering. wxpay, fu and any
                                        // other value fall through to StrateyPay.
                                        payType = type;

                                        if (payType.equals("wxpay")) {
                                            payTypeName = "微信支付";
                                        } else if (payType.equals("fu")) {
                                            payTypeName = "富有支付";
                                        } else if (payType.equals("fuwxpay")) {
                                            payTypeName = "富有微信支付";
                                            ToastUtil.show(mContext, "还在开发中....");
                                            return;
                                        } else if (payType.equals("dianhui")) {
                                            mConfirmDianhuiButtonDialog = new ConfirmDianhuiButtonDialog(mContext);//初始化
                                            mConfirmDianhuiButtonDialog.setOneButtonListener(new ConfirmDianhuiButtonDialog.OnOneButtonListener() {
                                                @Override
                                                public void onConfirmButton() {

                                                }
                                            });
                                            mConfirmDianhuiButtonDialog.showDialog();
                                            return;
                                        }

                                        StrateyPay();
                                    }

                                });
                                mInTakePayPopWindow.showPopupWindow();
                            }

                        });
                        // Amounts are set after the listener and before showing, so each query
                        // shows fresh figures.
                        payDialog.setMoeny(datas.getTacticsMoney(), datas.getGuaranteeMoney());
                        payDialog.showDialog();
                    } else {
                        mOnePayShowDialog = new ConfirmOneButtonDialog(mContext);
                        mOnePayShowDialog.setTitileAndButtonName(bean.getMessage(), "我知道了");

                        mOnePayShowDialog.setOneButtonListener(new ConfirmOneButtonDialog.OnOneButtonListener() {
                            @Override
                            public void onConfirmButton() {
                                mOnePayShowDialog.dismissDialog();
                            }
                        });
                        mOnePayShowDialog.showDialog();
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }

        });
    }

    /**
     * 策略支付下单
     */
    public void StrateyPay() {
        Map<String, Object> mapParameter = new HashMap<>();

        mapParameter.put("tacticsId", tacticsId);
        mapParameter.put("platformSn", platformSn);
        mapParameter.put("payType", payType);
        HttpAsyncTask.getInstance().onPostParam(mContext, "加载中...", true, InterfaceUrl.UUTGORORDERS, PaymentDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    PaymentDataBean bean = (PaymentDataBean) result;

                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        PaymentBean data = bean.getData();
                        if (payType.equals("wxpay")) {
                            if (data.getTrade_type().equals("NATIVE")) {
                                //跳转到二维码支付页面
                                Intent intent = new Intent(mContext, PayQrCodeActivity.class);
                                intent.putExtra("code_url", data.getCode_url());//二维码url
                                intent.putExtra("payTypeName", payTypeName);
                                mContext.startActivity(intent);
                            } else {
                                mPayUitls.wechatPay(data);
                            }
                        } else if (payType.equals("fu")) {
                            getData().get(position).setIsUsed(5);
                            notifyDataSetChanged();
                            ToastUtil.show(mContext, bean.getMessage());
                        } else if (payType.equals("fuwxpay")) {
                            ToastUtil.show(mContext, bean.getMessage());
                        }
                        // Shown after every successful branch, so fu and fuwxpay display the
                        // server message twice in a row.
                        ToastUtil.show(mContext, bean.getMessage());
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

}
