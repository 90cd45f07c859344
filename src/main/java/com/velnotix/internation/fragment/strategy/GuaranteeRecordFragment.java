/*
 * Shows the guarantee-record HTML of a locally stored strategy details record in a WebView.
 * initView binds the views and loads the record saved under the key "StrategyDetails". If the HTML
 * is non-empty, it sets up the WebView and renders the HTML; if the HTML is empty, it marks the
 * loading layout empty. When no record exists, the layout status is not changed. onDestroyView
 * releases the bindings made in initView, so it depends on initView having run.
 */
package com.velnotix.internation.fragment.strategy;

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

public class GuaranteeRecordFragment extends BaseFragment {
    @BindView(R.id.wb_url)
    WebView wbUrl;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    private StrategyDetailsBean mStrategyDetailsBean;

    Unbinder unbinder;

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, layoutView);
        // The record is read by a fixed key from the local DAO session, and the load can return
        // null when nothing has been saved.
        mStrategyDetailsBean = MyApplication.getDaoSession().getStrategyDetailsBeanDao().load("StrategyDetails");
        if (mStrategyDetailsBean != null) {

            if (!TextUtils.isEmpty(mStrategyDetailsBean.getGuaranteeRecord())) {
                rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                WebSettings webSettings = wbUrl.getSettings();
                webSettings.setSupportZoom(false);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setSupportZoom(false);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSettings.setDefaultTextEncodingName("utf-8");
                webSettings.setAppCacheEnabled(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                // Inserts an inline style with max-width:100% into every img tag, so that images
                // scale down to the WebView's width instead of overflowing it.
                String html = mStrategyDetailsBean.getGuaranteeRecord().replace("<img", "<img style=\"display:        ;max-width:100%;\"");

                // A null base URL and history URL are passed, so the string is rendered as UTF-8
                // HTML with no page origin.
                wbUrl.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                // Links tapped in the page are loaded inside this same WebView; returning true
                // tells the WebView that the load has been handled here.
                wbUrl.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

            } else {
                rlLoad.setStatus(LoadingDataLayout.EMPTY);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guarantee;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls wbUrl and rlLoad through the generated unbinder; calling it a second time on the
        // same unbinder throws IllegalStateException.
        unbinder.unbind();

    }

}
