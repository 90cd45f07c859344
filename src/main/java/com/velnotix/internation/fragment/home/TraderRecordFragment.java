/*
 * Shows the trader record of a cached strategy as HTML in a WebView. initView binds the views and
 * loads the StrategyDetailsBean stored under the key "StrategyDetails". When that bean's trader
 * record text is non-empty, it sets up the WebView, widens images and loads the markup. Empty text
 * puts the loading layout into EMPTY, and a null bean leaves the layout as it was. The unbinder
 * kept by initView is released in onDestroyView.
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

//交易员记录
public class TraderRecordFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.wb_url)
    WebView wbUrl;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    private StrategyDetailsBean mStrategyDetailsBean;

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, layoutView);
        // The bean is read from the local DAO session under a fixed key, not requested from the
        // network here.
        mStrategyDetailsBean = MyApplication.getDaoSession().getStrategyDetailsBeanDao().load("StrategyDetails");
        if (mStrategyDetailsBean != null) {
            if (!TextUtils.isEmpty(mStrategyDetailsBean.getTraderRecord())) {
                rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                WebSettings webSettings = wbUrl.getSettings();
                webSettings.setSupportZoom(false);
                webSettings.setJavaScriptEnabled(true);//允许JS
                webSettings.setAllowFileAccess(true);//允许访问文件
                webSettings.setBuiltInZoomControls(false);//关闭缩放控制
                webSettings.setSupportZoom(false);//不支持缩放
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持屏幕自适应网页
                webSettings.setDefaultTextEncodingName("utf-8");
                //设置缓存
                webSettings.setAppCacheEnabled(true);
                //设置缓存模式
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                // Every "<img" gets an inline style with max-width:100%, so images wider than the
                // WebView shrink to fit its width.
                final String imageUrl = mStrategyDetailsBean.getTraderRecord().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
                // The record text is loaded as a UTF-8 HTML string rather than fetched from a URL,
                // with no base or history URL given.
                wbUrl.loadDataWithBaseURL(null, imageUrl, "text/html", "utf-8", null);
                wbUrl.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                        view.loadUrl(url);
                        // Returning true tells the WebView the click is handled here, since
                        // loadUrl above has already opened the link in this same view.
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
        return R.layout.fragment_trader_record;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only by initView, so this relies on initView having run before the view
        // is destroyed.
        unbinder.unbind();
    }
}
