/*
 * Settings screen with two tappable rows. The feedback row starts FeedbackActivity and the risk
 * row starts TheRiskLiabilityActivity, each opened on top of this screen, so Back returns here.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.view.View;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;

/**
 * 设置: opens the feedback form and the risk disclosures.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar(false, "设置", "", 0, 0, null);
        findViewById(R.id.tv_setting_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, FeedbackActivity.class));
            }
        });
        findViewById(R.id.tv_setting_risk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, TheRiskLiabilityActivity.class));
            }
        });
    }
}
