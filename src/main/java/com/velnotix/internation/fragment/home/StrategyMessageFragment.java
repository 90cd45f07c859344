/*
 * Shows the introduction of the strategy saved locally under the key StrategyDetails in a WebView,
 * and lets a user who passes the login check request binding that strategy. initView reads the
 * record once and chooses between the HTML page and the empty state. It also shows the submit
 * button when the strategy is unused. initEvent wires the button to a confirmation dialog whose
 * confirm action posts the bind request. On success that request hides the button and posts an
 * editPlatformList event carrying the strategy's position.
 */
package com.velnotix.internation.fragment.home;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnotix.internation.R;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.base.BaseBean;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.home.StrategyDetailsBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.dialog.YNDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 策略--消息
 */
public class StrategyMessageFragment extends BaseFragment{
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.wb_url)
    WebView wbUrl;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;

    private StrategyDetailsBean mStrategyDetailsBean; // 策略详情数据
    private YNDialog mBindingStrategyDialog;  // 绑定策略弹窗
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the view fields again.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_strategy_message;
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this,layoutView);

        // 策略详情页状态（0 未使用）
        mStrategyDetailsBean = MyApplication.getDaoSession().getStrategyDetailsBeanDao().load("StrategyDetails");
        if (mStrategyDetailsBean != null){
            // Only the value 0 changes the button; for any other value its visibility is left as
            // the layout sets it.
            switch (mStrategyDetailsBean.getIsUsed()) {
                case 0:
                    btnSubmit.setVisibility(View.VISIBLE);
                    break;
            }

            if (!TextUtils.isEmpty(mStrategyDetailsBean.getIntroduction())){
                rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                // These settings are applied only when there is introduction HTML to show.
                WebSettings webSettings = wbUrl.getSettings();
                webSettings.setSupportZoom(false);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAllowFileAccess(false);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setSupportZoom(false);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSettings.setDefaultTextEncodingName("utf-8");
                webSettings.setAppCacheEnabled(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                // Each <img tag gets an inline style that caps its width at 100%, so images scale
                // down to the WebView instead of overflowing it.
                String html = mStrategyDetailsBean.getIntroduction().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
                // The introduction is loaded as an HTML string with no base URL rather than
                // fetched from a server.
                wbUrl.loadDataWithBaseURL(null, html, "text/html", "utf-8",null);
                // Links tapped in the page are loaded inside this WebView; returning true stops
                // the default handling.
                wbUrl.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
            }else {
                // An empty introduction shows the empty state and leaves the WebView unconfigured.
                rlLoad.setStatus(LoadingDataLayout.EMPTY);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBindingStrategyDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 显示绑定策略弹窗
     */
    private void showBindingStrategyDialog() {
        // The dialog is built and shown only when LoginJudge.startLogin returns false; it is built
        // once and reused on later taps.
        if (!LoginJudge.startLogin(mContext)) {
            if (mBindingStrategyDialog == null) {
                mBindingStrategyDialog = new YNDialog(mContext);
                mBindingStrategyDialog.setTitleText("确定绑定此策略?");
                mBindingStrategyDialog.setDialogListener(new YNDialog.OnDialogListener() {
                    @Override
                    public void onCancelClick(View view) {
                    }

                    @Override
                    public void onSureClick(View view) {
                        bindingStrategy();
                    }
                });
            }
            mBindingStrategyDialog.show();
        }
    }
    /**
     * 绑定策略
     */
    private void bindingStrategy() {
        Map<String, Object> mapParameter = new HashMap<>();
        // All three ids come from the locally stored details record read in initView.
        mapParameter.put("tacticsId", mStrategyDetailsBean.getId());
        mapParameter.put("platformSn", mStrategyDetailsBean.getPlatformSn());
        mapParameter.put("platId", mStrategyDetailsBean.getPlatId());
        HttpAsyncTask.getInstance().onPostParam(mContext, "加入中...", true, InterfaceUrl.BINDING_STRATEGY, BaseBean.class,
                mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            BaseBean bean = (BaseBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // Hides the button after a successful bind so the same strategy
                                // cannot be bound again from this screen; once the view is gone
                                // there is no button left to hide.
                                if (btnSubmit != null) btnSubmit.setVisibility(View.GONE);
                                // Sends an editPlatformList MessageEvent with the stored position
                                // on the default EventBus, for any subscriber to receive.
                                EventBus.getDefault().post(new MessageEvent("editPlatformList", mStrategyDetailsBean.getPosition()));
                                ToastUtil.show(mContext, bean.getMessage());
                            } else {
                                // A non-success result code leaves the button visible and only
                                // shows the server's message.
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
