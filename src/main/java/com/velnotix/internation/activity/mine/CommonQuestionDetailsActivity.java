/*
 * Shows the answer to one common question in a WebView. The title comes from the "title" extra,
 * and the HTML comes from the database row keyed "StrategyDetails", read through the greenDAO
 * session that MyApplication holds.
 */
package com.velnotix.internation.activity.mine;

import android.webkit.WebView;

import com.velnotix.internation.R;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.home.StrategyDetailsBean;

/**
 * The answer to a common question: QuestionsActivity passes the title and stores the answer's
 * HTML as the cached StrategyDetailsBean's htmlContent.
 */
public class CommonQuestionDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_question_details;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar(false, getIntent().getStringExtra("title"), "", 0, 0, null);
        StrategyDetailsBean bean = MyApplication.getDaoSession().getStrategyDetailsBeanDao().load("StrategyDetails");
        WebView content = findViewById(R.id.wb_question_content);
        // If there is no row or its htmlContent is null, an empty string is loaded, so the page
        // shows blank instead of throwing.
        content.loadDataWithBaseURL(null, bean == null || bean.getHtmlContent() == null ? "" : bean.getHtmlContent(),
                "text/html", "utf-8", null);
    }
}
