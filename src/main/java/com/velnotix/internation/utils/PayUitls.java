/*
 * Starts payments through the Alipay SDK and the WeChat open SDK, and reports Alipay outcomes to a
 * listener. alipay runs the blocking payV2 call on a new thread, then posts the result map to a
 * Handler, so the status is read and the listener is called on the Handler's thread. wechatPay
 * only builds and sends the request; its outcome is not reported through this class's listener.
 * The object must be built on a thread that has a Looper, and with an Activity as its context,
 * because alipay casts the context to Activity.
 */
package com.velnotix.internation.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.bean.mine.PayResult;
import com.velnotix.internation.bean.mine.PaymentBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付工具类
 */
public class PayUitls {

    /**
     * Message code that tags Alipay results so the handler can tell them apart from other
     * messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;

    private Context mContext;

    public PayUitls(Context context){
        this.mContext=context;
        // The application context is passed here, so the WeChat API does not hold on to the
        // caller's Activity.
        api = WXAPIFactory.createWXAPI(MyApplication.getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }
    public void alipay(final String orderInfo){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                // payV2 blocks until the user finishes or leaves the payment, which is why it runs
                // off the main thread; true asks the SDK to show its loading UI.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, and
     * handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // If no listener was set before the result arrives, the outcome is
                        // dropped.
                        if (onPayListener!=null)
                            onPayListener.onSuccess();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                       String message="支付失败";
                        // Example: status "6001" sets the cancel message and calls onError with
                        // it; any code not listed here keeps the default failure text.
                        if (TextUtils.equals(resultInfo, "8000")) {
                            message = "结果确认中";

                        } else if (TextUtils.equals(resultInfo, "6001")) {
                            message = "取消支付";
                        } else if (TextUtils.equals(resultInfo, "6002")) {
                            message = "网络连接失败";
                        }
                        if (onPayListener!=null)
                            onPayListener.onError(message);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void wechatPay(PaymentBean paymentBean){
        PayReq req = new PayReq();
        req.sign=paymentBean.getSign();
        req.appId = paymentBean.getAppid();
        req.packageValue = paymentBean.getWxpackage();
        req.partnerId = paymentBean.getPartnerid();
        req.timeStamp = paymentBean.getTimestamp();
        req.nonceStr = paymentBean.getNonce_str();
        req.prepayId = paymentBean.getPrepay_id();
        // Every field of the request is copied as given from the server-provided bean, so the
        // bean's values and signature must match.
        api.sendReq(req);
    }

    private OnPayListener onPayListener;

    public void setOnPayListener(OnPayListener onPayListener){
        this.onPayListener = onPayListener;
    }

    public interface OnPayListener{
        void onSuccess();
        void onError(String error);
    }


}
