/*
 * Shows the current user's bank name and card number from the cached user info, and closes when
 * the whole layout is tapped. initView binds the views and reads the cached UserInfoBean. initData
 * depends on that field, so it must run after initView.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.utils.CacheUserInfoUtils;

/**
 * 银行卡详情页面
 */
public class BankShowActivity extends BaseActivity {
    @BindView(R.id.iv_bank_img)
    ImageView ivBankImg;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_card_type)
    TextView tvBankCardType;
    @BindView(R.id.tv_bank_card_numbers)
    TextView tvBankCardNumbers;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    private UserInfoBean userInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_show;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The value is read once here, so changes to the cached user made later are not shown on
        // this screen.
        userInfoBean = CacheUserInfoUtils.getUserInfo();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void initData() {
        super.initData();
        setTitleBar(false, "银行卡", null, 0, 0, null);
        tvBankName.setText(userInfoBean.getBank());
        tvBankCardNumbers.setText(userInfoBean.getBankNum());
        // A tap anywhere on rlAll finishes the screen.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
