/*
 * Shows a page in a web view: the title bar takes title and wbUrl loads url.
 */
package com.velnotix.internation.activity.mine;

import com.velnotix.internation.base.BaseWebViewActivity;

/**
 * 客户协议  免责申明
 */
public class RegisterAgreementActivity extends BaseWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        setTitleBar(false, title, "", 0, 0, null);
        wbUrl.loadUrl(url);
    }
}
