/*
 * Shows a web page in the inherited web view: it reads the title, URL and banner from the
 * launching intent, loads the URL, and sends the back icon to webBack.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;

import com.velnotix.internation.base.BaseWebViewActivity;

/**
 * 关于我们页面
 */
public class AboutMeActivity extends BaseWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        banner = getIntent().getStringExtra("banner");
        wbUrl.loadUrl(url);
        setTitleBar(false, title, null, 0, 0, null);
        // This listener is set after setTitleBar, so it is the one left on iv_get_back.
        iv_get_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webBack();
            }
        });

    }
}
