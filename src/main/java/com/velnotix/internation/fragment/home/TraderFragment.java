/*
 * Shows the trader description of the strategy stored locally under the key StrategyDetails as
 * HTML in a WebView, or the empty state when that text is empty. It follows the same steps as
 * StrategyMessageFragment's introduction display, but reads a different field and offers no bind
 * action.
 */
package com.velnotix.internation.fragment.home;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnotix.internation.R;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.home.StrategyDetailsBean;
import com.velnotix.internation.weight.LoadingDataLayout;

/**
 * 策略--交易员fragment
 */

public class TraderFragment extends BaseFragment {
    @BindView(R.id.wb_url)
    WebView wbUrl;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;

    /**
     * Set in initView and used only in onDestroyView.
     */
    Unbinder unbinder;
    private StrategyDetailsBean mStrategyDetailsBean; // 策略详情数据

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this,layoutView);

        // If no record is stored under this key, the load gives null and the status of rlLoad is
        // left unchanged.
        mStrategyDetailsBean = MyApplication.getDaoSession().getStrategyDetailsBeanDao().load("StrategyDetails");
        if (mStrategyDetailsBean != null){
            if (!TextUtils.isEmpty(mStrategyDetailsBean.getTrader())){
                rlLoad.setStatus(LoadingDataLayout.SUCCESS);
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
                // The same img style insertion as on the introduction page scales images to at
                // most the WebView width.
                String html = mStrategyDetailsBean.getTrader().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
                wbUrl.loadDataWithBaseURL(null, html, "text/html", "utf-8",null);
                // Returning true after loading the URL here keeps tapped links inside this
                // WebView.
                wbUrl.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
            }else {
                rlLoad.setStatus(LoadingDataLayout.EMPTY);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trader;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in initView through the Unbinder kept there.
        unbinder.unbind();
    }
}
