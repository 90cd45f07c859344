/*
 * Shows a two-tab screen for one platform, with titles for strategy and intake. The platform id
 * and screen title come from the launching intent, and both fragments receive that id. A pager
 * adapter fed by parallel title and fragment lists drives the TabLayout.
 */
package com.velnotix.internation.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.viewpager.MyFragmentPagerAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.fragment.strategy.StrategyAndInTakeFragment;
import com.velnotix.internation.fragment.strategy.TakeAndStartegyFragment;
import com.velnotix.internation.utils.DisplayUtils;

import java.util.ArrayList;

public class StrategyAndIntakeActivity  extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    ArrayList<String> mTitleList;
    ArrayList<Fragment> mFragmentList;
    private StrategyAndInTakeFragment mStrategyAndInTakeFragment;
    private TakeAndStartegyFragment mTakeAndStartegyFragment;
    private String titles;
    private String platformId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void initData() {
        super.initData();

    }
    @Override
    public void initView() {
        super.initView();
        // Binding must happen before any use of tabLayout or viewPager, which stay null until
        // then.
        ButterKnife.bind(this);
        // If no extras were sent, platformId and titles stay null, and that null is what the
        // fragments and title bar receive.
        if (getIntent()!=null){
            platformId = getIntent().getStringExtra("platformId");
            titles = getIntent().getStringExtra("title");
            setTitleBar(false,titles,null,0,0,null);
        }
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        // Titles are matched to fragments by position, so this list and mFragmentList must keep
        // the same order and length.
        mTitleList.add("策略");
        mTitleList.add("入伙");
        DisplayUtils.setTabWidth(mContext,tabLayout,60);
        mStrategyAndInTakeFragment = new StrategyAndInTakeFragment();
        mTakeAndStartegyFragment =new TakeAndStartegyFragment();
        mStrategyAndInTakeFragment.setPlatformId(platformId);
        mTakeAndStartegyFragment.setPlatformId(platformId);
        mFragmentList.add(mStrategyAndInTakeFragment);
        mFragmentList.add(mTakeAndStartegyFragment);
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),mTitleList,mFragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
