/*
 * Shows a web page in the shared web view, taking its URL and title from the launching intent, and
 * routes the back arrow to webBack.
 */
package com.velnotix.internation.activity.strategy;

import com.velnotix.internation.base.BaseWebViewActivity;

/**
 * 平台详情
 */
public class PlatformDetailsActivity extends BaseWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        wbUrl.loadUrl(url);
        setTitleBar(false, title, null, 0, 0, null);
        iv_get_back.setOnClickListener(view -> webBack());
    }
}
