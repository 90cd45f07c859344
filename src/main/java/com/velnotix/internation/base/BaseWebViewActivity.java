/*
 * Base activity that shows a page in a JavaScript-bridge WebView with a progress bar along the
 * top. initView reads the url, title and banner intent extras and the cached user info into
 * protected fields, configures the WebView settings, and registers the bridge's JSEcho handler.
 * The chrome client's onProgressChanged and the view client's onReceivedError both drive
 * top_progress, and both chains end in finishOperation, which fades the bar out. The back key and
 * the back icon go through webBack, and onDestroy clears the WebView and destroys it.
 */
package com.velnotix.internation.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.utils.ActivityManagerUtils;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.weight.WebViewProgressBarLoading;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

import okhttp3.Cookie;

public abstract class BaseWebViewActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.wb_url)
    protected BridgeWebView wbUrl;
    @BindView(R.id.top_progress)
    WebViewProgressBarLoading top_progress;
    /**
     * Holds the file-chooser callback saved by MyWebChromeClient for subclasses to answer.
     */
    protected ValueCallback<Uri> mUploadMessage;
    protected String url, title, banner;
    protected UserInfoBean userBean;
    protected ArrayList<Cookie> cookie;
    /**
     * True while the final run to 100 started by onProgressChanged is in progress; it stops
     * further progress reports from restarting that run.
     */
    private boolean isContinue=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Each of these extras is null when the starting intent did not supply it.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        banner = getIntent().getStringExtra("banner");
        userBean = CacheUserInfoUtils.getUserInfo();
        wbUrl.setDefaultHandler(new DefaultHandler());
        wbUrl.setWebViewClient(new MyWebViewClients(mContext,wbUrl));
        wbUrl.setWebChromeClient(new MyWebChromeClient());
        WebSettings webSettings = wbUrl.getSettings();
        // The marker is appended directly to the default user agent with no separator.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "velnotixGuoji");


        // Only a banner extra equal to "0" enables wide-viewport, overview layout; null or any
        // other value keeps the defaults.
        if (banner != null && banner.equals("0")) {
            webSettings.setBuiltInZoomControls(true);  //缩放控件
            webSettings.setUseWideViewPort(true);//支持viewport
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
        }
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(databasePath);
        /**
         * 缓存设置
         */
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // This replaces the LOAD_DEFAULT set above, so the last mode set, LOAD_NO_CACHE, is the
        // one in effect.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // When the page calls JSEcho, this activity and all activities tracked by
        // ActivityManagerUtils are finished; the data is ignored and the callback is never
        // invoked.
        wbUrl.registerHandler("JSEcho", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
                ActivityManagerUtils.getInstance().finishAllActivity();
            }
        });
        //布局变化时隐藏"QQ浏览器"提示
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // This runs on every layout pass and hides only the first view whose text matches.
                ArrayList<View> outView = new ArrayList<>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器",
                        View.FIND_VIEWS_WITH_TEXT);
                if(outView!=null&&outView.size()>0){
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; other keys return false without passing through
        // super.
        if (keyCode ==  KeyEvent.KEYCODE_BACK) {
            webBack();//返回键的操作
            return true;
        }
        return false;
    }

    /**
     * 返回键的操作：先返回web上的上一个页面，不行再关闭当前界面
     */
    protected void webBack() {
        // Steps back through the WebView history first, and finishes only when there is no page to
        // go back to.
        if (wbUrl.canGoBack()) {
            wbUrl.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; wbUrl must still be bound at this point or these calls
        // throw. The WebView then leaves its parent and is destroyed, releasing what it holds.
        clearWebViewCache();
        ((android.view.ViewGroup) wbUrl.getParent()).removeView(wbUrl);
        wbUrl.destroy();
    }

    /**
     * 清除缓存
     */
    private void clearWebViewCache() {
        // These calls run from onDestroy before the WebView is detached and destroyed.
        wbUrl.clearHistory();
        wbUrl.clearFormData();
        wbUrl.clearCache(true);
        wbUrl.unregisterHandler();
    }

    @Override
    public void onClick(View view) {
        // Only the back icon's id is acted on; clicks on any other view fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_get_back:
                webBack();//返回键的操作
                break;
        }
    }
    /**
     * Adds two things to the bridge's client: tel links open the dialer, and load errors run the
     * error progress animation.
     */
    public class MyWebViewClients extends BridgeWebViewClient {

        public MyWebViewClients(Context context, BridgeWebView webView) {
            super(context,webView);
        }

        @Override
        public void telUrl(String url) {
            super.telUrl(url);
            // The DIAL action opens the dialer with the number filled in but does not place the
            // call.
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse(url));
            startActivity(phoneIntent);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Skipped while finishing, because the animation callbacks touch views.
            if(!isFinishing()) {
                errorOperation();
            }
        }
    }

    public void errorOperation() {
        // Moves the bar to 80 with 3500 as the second argument, then, in that call's end callback,
        // to 100 with the same value, and only then calls finishOperation to fade it out.
        if (View.GONE == top_progress.getVisibility()) {
            top_progress.setVisibility(View.VISIBLE);
        }
        top_progress.setCurProgress(80, 3500, new WebViewProgressBarLoading.OnEndListener() {
            @Override
            public void onEnd() {
                top_progress.setCurProgress(100, 3500, new WebViewProgressBarLoading.OnEndListener() {
                    @Override
                    public void onEnd() {
                        finishOperation();
                    }
                });
            }
        });
    }

    public class MyWebChromeClient extends WebChromeClient {

        /**
         * All three overloads end in the one-argument version, so whichever one the WebView calls,
         * the callback is stored in mUploadMessage.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {

            openFileChooser(uploadMsg);

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
            openFileChooser(uploadMsg);
        }

        /**
         * 保存文件选择回调
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;

        }
        /**
         * 显示顶部进度条
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Example: reports of 30 and 60 set the bar directly; at 85 one run to 100 starts and
            // isContinue becomes true, so a later 100 is ignored; when the run ends, the bar fades
            // and isContinue is cleared.
            super.onProgressChanged(view, newProgress);
            if(!isFinishing()) {
                if (View.GONE == top_progress.getVisibility()) {
                    top_progress.setVisibility(View.VISIBLE);
                }
                if (newProgress >= 80) {
                    if(!isContinue) {
                        top_progress.setCurProgress(100, 2500, new WebViewProgressBarLoading.OnEndListener() {
                            @Override
                            public void onEnd() {
                                finishOperation();
                                isContinue=false;
                            }
                        });
                        isContinue=true;
                    }
                } else {
                    top_progress.setNormalProgress(newProgress);
                }
            }
        }

    }

    private void finishOperation() {
        // The progress callbacks fire after animation delays, so the activity may already be
        // finishing by the time they arrive.
        if (isFinishing()) return;
        top_progress.setNormalProgress(100);
        hideProgressWithAnim();
    }

    /**
     * Fades the bar out over one second and then sets it to GONE; the next progress report or
     * error makes it visible again.
     */
    private void hideProgressWithAnim() {
        AnimationSet animation = getDismissAnim(mContext);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                top_progress.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        top_progress.startAnimation(animation);

    }

    private AnimationSet getDismissAnim(Context context) {
        // Holds only the alpha fade from fully opaque to transparent.
        AnimationSet dismiss = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0f);
        alpha.setDuration(1000);
        dismiss.addAnimation(alpha);

        return dismiss;
    }

    /**
     * webview 设置cookies
     */
    protected void setCookies(String url) {
        // The cast requires OkGo's cookie store to return an ArrayList; any other List type throws
        // ClassCastException.
        cookie=(ArrayList<Cookie>)OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
        if (cookie!=null&&cookie.size()!=0) {
            // Before Lollipop, CookieSyncManager has to be created before CookieManager is used.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(mContext);
            }
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);
            // All existing WebView cookies are removed before the new one is set.
            cm.removeSessionCookie();
            cm.removeAllCookie();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                cm.setAcceptThirdPartyCookies(wbUrl, true);
            }
            // Only the last cookie in the store is copied, in its toString header form; with 3
            // stored cookies, only the one at index 2 reaches the WebView.
            cm.setCookie(url, cookie.get(cookie.size()-1).toString());
            // Older releases persist cookies through CookieSyncManager.sync, and newer ones
            // through CookieManager.flush.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
        }
    }
}
