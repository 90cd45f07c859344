/*
 * Shows a strategy's details as five tabbed pages in a pager. initView binds the views, reads
 * platId and platformSn from the launching intent, and builds parallel lists of titles and
 * fragments. initData then passes both lists to a pager adapter and links the tab bar to the
 * pager, so it relies on initView having run first. Only the trading record page is given the two
 * ids as arguments.
 */
package com.velnotix.internation.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.viewpager.MyFragmentPagerAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.fragment.home.StrategyMessageFragment;
import com.velnotix.internation.fragment.home.TraderFragment;
import com.velnotix.internation.fragment.home.TraderRecordFragment;
import com.velnotix.internation.fragment.home.TradingRecordFragment;
import com.velnotix.internation.fragment.strategy.GuaranteeRecordFragment;

import java.util.ArrayList;

public class StrategyDetailsActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Titles and fragments are paired by index: mTitles.get(i) labels mFragmentList.get(i), so
     * adding to one list without the other misaligns the tabs.
     */
    ArrayList<String> mTitles;
    ArrayList<Fragment> mFragmentList;

    TraderFragment mTraderFragment;
    StrategyMessageFragment mStrategyMessageFragment;
    TraderRecordFragment mTraderRecordFragment;
    TradingRecordFragment mTradingRecordFragment;
    GuaranteeRecordFragment mGuaranteeRecordFragment;
    private String platId;
    private String platformSn;


    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_details;
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before initData touches viewPager or tabLayout, or those fields are
        // still null.
        ButterKnife.bind(this);
        setTitleBar(false, "策略详情", null, 0, 0, null);
        // Each extra is null if the intent did not carry it, and it is passed on unchanged.
        platId = getIntent().getStringExtra("platId");
        platformSn = getIntent().getStringExtra("platformSn");
        mFragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
        mTitles.add("策略信息");
        mTitles.add("操盘手");
        mTitles.add("操盘手记录");
        mTitles.add("交易记录");
        mTitles.add("担保记录");
        mStrategyMessageFragment = new StrategyMessageFragment();

        mTraderFragment = new TraderFragment();
        mTraderRecordFragment = new TraderRecordFragment();

        mTradingRecordFragment = new TradingRecordFragment();
        mGuaranteeRecordFragment = new GuaranteeRecordFragment();
        // Only this page receives platformSn and platId; the other four fragments are created
        // without arguments.
        Bundle bundleTradingRecord = new Bundle();
        bundleTradingRecord.putString("platformSn", platformSn);
        bundleTradingRecord.putString("platId", platId);
        mTradingRecordFragment.setArguments(bundleTradingRecord);
        // The order of these adds sets the page order and must match the order of titles added
        // above.
        mFragmentList.add(mStrategyMessageFragment);
        mFragmentList.add(mTraderFragment);
        mFragmentList.add(mTraderRecordFragment);
        mFragmentList.add(mTradingRecordFragment);
        mFragmentList.add(mGuaranteeRecordFragment);
    }

    @Override
    public void initData() {
        super.initData();
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager takes tab labels from the adapter, so it has to come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }
}
