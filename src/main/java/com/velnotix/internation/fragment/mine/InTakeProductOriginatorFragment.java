/*
 * Shows the profile of a product's originator. initView binds the views and registers the fragment
 * with the default EventBus. When a MessageEvent arrives on the main thread, refresh stores its
 * object as pBean and, if it is non-null, getOrigiantorData posts the pilot user id. On success,
 * the header image and nickname come from the response, while the yields, rates, counts and
 * amounts come from pBean. The fragment stays registered until onDestroy.
 */
package com.velnotix.internation.fragment.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.home.UserByIdBean;
import com.velnotix.internation.bean.home.UserByIdDataBean;
import com.velnotix.internation.bean.mine.InTakeProductBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ImageLoaderUtlis;
import com.velnotix.internation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InTakeProductOriginatorFragment extends BaseFragment {
    @BindView(R.id.iv_orignator_head)
    ImageView ivOrignatorHead;
    @BindView(R.id.tv_orignator_name)
    TextView tvOrignatorName;
    @BindView(R.id.tv_orignator_memberLevel)
    TextView tvOrignatorMemberLevel;
    @BindView(R.id.tv_orignator_yield)
    TextView tvOrignatorYield;
    @BindView(R.id.tv_orignator_all_yield)
    TextView tvOrignatorAllYield;
    @BindView(R.id.tv_orignator_partner_all_yield)
    TextView tvOrignatorPartnerAllYield;
    @BindView(R.id.tv_orignator_success_rate)
    TextView tvOrignatorSuccessRate;
    @BindView(R.id.tv_originator_liquidator_number)
    TextView tvOriginatorLiquidatorNumber;
    @BindView(R.id.tv_originator_gain_number)
    TextView tvOriginatorGainNumber;
    @BindView(R.id.tv_orignator_total_amount_raised)
    TextView tvOrignatorTotalAmountRaised;
    @BindView(R.id.tv_orignator_product_size)
    TextView tvOrignatorProductSize;
    private String pilotUserId = "";
    /**
     * Set only by refresh; getOrigiantorData and its callback read it, so they depend on refresh
     * having stored a non-null bean.
     */
    private InTakeProductBean pBean;

    @Override
    protected void initView() {
        ButterKnife.bind(this, layoutView);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intake_product_originator;
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //获取盘手信息
    public void getOrigiantorData() {
        Map<String, Object> mapParameter = new HashMap<>();
        // Appending an empty string turns the id into text, so the parameter is always a String.
        mapParameter.put("pilotUserId", pBean.getPilotUserId() + "");
        HttpAsyncTask.getInstance().onPostParam(mContext, "",
                false, InterfaceUrl.GETUSERID, UserByIdDataBean.class,
                mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            UserByIdDataBean bean = (UserByIdDataBean) result;
                            // A result other than SUCCESS, a null result or null data leaves the
                            // views untouched without any message.
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                UserByIdBean data = bean.getData();
                                if (data != null) {
                                    // The stored pic is appended to the response's file path to
                                    // form the image address passed to the loader; this changes
                                    // data itself.
                                    data.setPic(bean.getFilePath() + data.getPic());
                                    ImageLoaderUtlis.displayHeadImage(mContext, data.getPic(), R.mipmap.icon_header, ivOrignatorHead);
                                    tvOrignatorName.setText(data.getNickName());
                                    tvOrignatorMemberLevel.setText("(舵手)");
                                    tvOrignatorYield.setText(pBean.getPilotRate());
                                    // Amount fields get a ¥ prefix, while the yield and success
                                    // rate are shown as the bean gives them.
                                    tvOrignatorAllYield.setText("¥" + pBean.getPilotHistoryRate());
                                    tvOrignatorPartnerAllYield.setText("¥" + pBean.getPilotPartnerRate());
                                    tvOrignatorSuccessRate.setText(pBean.getInitiateSuccess());
                                    // The count gets the 只 unit appended.
                                    tvOriginatorLiquidatorNumber.setText(pBean.getInvestmentNumber() + "只");
                                    tvOrignatorTotalAmountRaised.setText("¥" + pBean.getPilotHistoryCapital());
                                    tvOrignatorProductSize.setText("¥" + pBean.getPilotEverageCapital());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Only a toast is shown; the views keep whatever they showed before.
                        ToastUtil.show(mContext, message);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent messageEvent) {
        // Any MessageEvent on the default bus reaches here, and its object is cast directly, so an
        // object of another type throws ClassCastException.
        pBean = (InTakeProductBean) messageEvent.getObject();
        if (pBean != null) {
            getOrigiantorData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; events keep arriving until the fragment itself
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
