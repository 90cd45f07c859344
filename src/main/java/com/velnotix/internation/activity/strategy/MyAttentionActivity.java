/*
 * Shows the user's followed items as two swipeable pages, strategies and platforms, under a tab
 * strip. initView binds the views and builds parallel title and fragment lists. It passes both
 * lists to a pager adapter, then links the tab strip to the pager so each tab takes its label from
 * the adapter.
 */
package com.velnotix.internation.activity.strategy;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.viewpager.MyFragmentPagerAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.fragment.strategy.AttentionPlatformFragment;
import com.velnotix.internation.fragment.strategy.AttentionStrategyFragment;
import com.velnotix.internation.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private AttentionStrategyFragment attentionStrategyFragment;
    private AttentionPlatformFragment attentionPlatformFragment;

    /**
     * The title and fragment lists are matched by index: position 0 is the strategy page and
     * position 1 the platform page. Both lists must grow together.
     */
    ArrayList<String> mTitleList;
    ArrayList<Fragment> mFragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "我的关注", null, 0, 0, null);
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mTitleList.add("策略");
        mTitleList.add("平台");
        DisplayUtils.setTabWidth(mContext, tabLayout, 60);
        attentionStrategyFragment = new AttentionStrategyFragment();
        attentionPlatformFragment = new AttentionPlatformFragment();
        mFragmentList.add(attentionStrategyFragment);
        mFragmentList.add(attentionPlatformFragment);
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        // The pager gets its adapter before the tab strip is linked, because setupWithViewPager
        // builds the tabs from the adapter's page titles.
        viewPager.setAdapter(fragmentPagerAdapter);
        //将ViewPager和TabLayout绑定在一起
        tabLayout.setupWithViewPager(viewPager);
    }
}
