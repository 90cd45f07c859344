/*
 * Lets the user put money into one partnership. initView reads the partnership from intent extras.
 * initData starts two lookups: the user's current stake and the enabled pay types. The submit
 * button checks the amount, opens a pay-type popup, and posts the join request for the chosen
 * type. enabledTypes stays empty until the type lookup answers, so any type picked before then is
 * refused. A successful WeChat reply starts either a QR-code screen or the in-app WeChat payment,
 * and the activity then finishes.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.base.listener.OnItemClickListener;
import com.velnotix.internation.bean.mine.InTakePayDataBean;
import com.velnotix.internation.bean.mine.PaymentBean;
import com.velnotix.internation.bean.mine.PaymentDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.PayUitls;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.InTakePayPopWindow;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入伙 / 追加: pays an amount into a partnership (extras InTakeTitle, InTakeResidue, InTakecapital,
 * InTakeId, InTakeName) with one of the pay types the server has enabled.
 */
public class InTakePayActivity extends BaseActivity {

    private EditText etMoney;
    private TextView tvMine;
    /**
     * Sent with both the stake lookup and the join request.
     */
    private String investmentId;
    /**
     * Upper bound for an amount, parsed from the same InTakeResidue text that the residue label
     * shows.
     */
    private float residue;
    /**
     * Starts as an empty list so contains() works before the server answers; it is replaced when
     * the type lookup succeeds.
     */
    private List<String> enabledTypes = Arrays.asList();
    /**
     * Set only after the chosen type passes the enabled check; read by join() and by its reply
     * handler.
     */
    private String payType;
    /**
     * Created on the first submit and reused afterwards. Its listener is replaced on every submit
     * so that it captures that submit's amount.
     */
    private InTakePayPopWindow payPopWindow;
    private PayUitls mPayUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intake_pay;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar(false, "入伙", "", 0, 0, null);
        mPayUtils = new PayUitls(mContext);
        Intent intent = getIntent();
        investmentId = intent.getStringExtra("InTakeId");
        residue = Float.parseFloat(intent.getStringExtra("InTakeResidue"));
        ((TextView) findViewById(R.id.tv_intake_pay_title)).setText(intent.getStringExtra("InTakeTitle"));
        ((TextView) findViewById(R.id.tv_intake_pay_name)).setText(intent.getStringExtra("InTakeName"));
        ((TextView) findViewById(R.id.tv_intake_pay_capital)).setText("已募集 ¥" + intent.getStringExtra("InTakecapital"));
        ((TextView) findViewById(R.id.tv_intake_pay_residue)).setText("剩余额度 ¥" + intent.getStringExtra("InTakeResidue"));
        tvMine = findViewById(R.id.tv_intake_pay_mine);
        etMoney = findViewById(R.id.et_intake_pay_money);
        findViewById(R.id.btn_intake_pay_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("investmentId", investmentId);
        // Errors are ignored here, so the stake label keeps its layout text when the lookup fails.
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.INVESTMENTMONEY, InTakePayDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                InTakePayDataBean bean = (InTakePayDataBean) result;
                if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                    tvMine.setText("我已入伙 ¥" + bean.getData());
                }
            }

            @Override
            public void onError(String message) {
            }
        });
        // Sends no parameters. A reply "a,b" becomes the list [a, b]; the parts are not trimmed,
        // so a space after a comma becomes part of the next type and that type never matches.
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.QUERYEABLETIRDTYPE, InTakePayDataBean.class, null, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                InTakePayDataBean bean = (InTakePayDataBean) result;
                if (bean.getResult() == HttpAsyncTask.SUCCESS && bean.getData() != null) {
                    enabledTypes = Arrays.asList(bean.getData().split(","));
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Empty or unparsable text counts as 0 and is refused like any amount not above zero. For
     * example, with residue 500, "600" is refused while "499.5" passes.
     */
    private void submit(View view) {
        final String money = etMoney.getText().toString().trim();
        float amount;
        try {
            amount = TextUtils.isEmpty(money) ? 0 : Float.parseFloat(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtil.show(mContext, "请输入入伙金额");
            return;
        }
        // The comparison uses the parsed float, but join() sends the trimmed text, not the number.
        if (amount > residue) {
            ToastUtil.show(mContext, "入伙金额不能大于剩余额度");
            return;
        }
        if (payPopWindow == null) {
            payPopWindow = new InTakePayPopWindow(mContext, view);
            payPopWindow.setHide();
        }
        payPopWindow.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String type, Object date, int position) {
                // The popup's type key is compared verbatim with the server's list, so letter case
                // and spacing must match.
                if (!enabledTypes.contains(type)) {
                    ToastUtil.show(mContext, "该支付方式暂不可用");
                    return;
                }
                payType = type;
                join(money);
            }
        });
        payPopWindow.showPopupWindow();
    }

    /**
     * Posts investmentId, the amount text and payType. This request shows its own loading dialog,
     * unlike the two lookups.
     */
    private void join(String money) {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("investmentId", investmentId);
        mapParameter.put("money", money);
        mapParameter.put("thirdType", payType);
        HttpAsyncTask.getInstance().onPostParam(mContext, "加载中...", true, InterfaceUrl.JOINIVESTMENT, PaymentDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                PaymentDataBean bean = (PaymentDataBean) result;
                // A non-SUCCESS reply shows its message and keeps the screen open for another try.
                if (bean.getResult() != HttpAsyncTask.SUCCESS) {
                    ToastUtil.show(mContext, bean.getMessage());
                    return;
                }
                PaymentBean data = bean.getData();
                // Only wxpay with non-null data goes on to a payment; any other type, or null
                // data, just shows the server message. Trade type NATIVE means a QR code to scan,
                // handled by PayQrCodeActivity; otherwise the parameters go to the WeChat app.
                if (payType.equals("wxpay") && data != null) {
                    if ("NATIVE".equals(data.getTrade_type())) {
                        Intent intent = new Intent(mContext, PayQrCodeActivity.class);
                        intent.putExtra("code_url", data.getCode_url());
                        intent.putExtra("payTypeName", "微信支付");
                        startActivity(intent);
                    } else {
                        mPayUtils.wechatPay(data);
                    }
                } else {
                    ToastUtil.show(mContext, bean.getMessage());
                }
                // Runs after every SUCCESS reply, whichever branch ran above.
                finish();
            }

            @Override
            public void onError(String message) {
                // A failed request keeps the screen open.
                ToastUtil.show(mContext, message);
            }
        });
    }
}
