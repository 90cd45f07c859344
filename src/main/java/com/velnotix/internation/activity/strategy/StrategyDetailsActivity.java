/*
 * Detail screen for one strategy: it reads a title and a url from the intent, loads the url into
 * the inherited web view and sets the title bar. The back icon is rewired to call webBack rather
 * than keeping the base behaviour.
 */
package com.velnotix.internation.activity.strategy;

import android.view.View;

import com.velnotix.internation.base.BaseWebViewActivity;

/**
 * 获取策略详情页面
 */

public class StrategyDetailsActivity extends BaseWebViewActivity {
    @Override
    public void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        wbUrl.loadUrl(url);
        setTitleBar(false, title, null, 0, 0, null);
        iv_get_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webBack();
            }
        });
    }
}
