/*
 * Builds a two-page tabbed view of one partnership product. The information page gets the product
 * id and the Investment extra; the originator page is created with no data. MyFragmentPagerAdapter
 * pairs each fragment with the title at the same index, and setupWithViewPager makes one tab per
 * page.
 */
package com.velnotix.internation.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.viewpager.MyFragmentPagerAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.fragment.mine.InTakeProductInformationFragment;
import com.velnotix.internation.fragment.mine.InTakeProductOriginatorFragment;

import java.util.ArrayList;

/**
 * A partnership product (extras InTakeId, InTaketitle, Investment): its information and its
 * manager, on two tabs.
 */
public class InTakeProductDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // The layout must contain the viewPager and tab_layout views looked up below.
        return R.layout.activity_my_attention;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar(false, getIntent().getStringExtra("InTaketitle"), "", 0, 0, null);
        String investment = getIntent().getStringExtra("Investment");
        InTakeProductInformationFragment information = new InTakeProductInformationFragment();
        // The Investment extra reaches the fragment twice: through setIdData and as the
        // "investmentdata" argument.
        information.setIdData(getIntent().getStringExtra("InTakeId"), investment);
        Bundle arguments = new Bundle();
        arguments.putString("investmentdata", investment);
        information.setArguments(arguments);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(information);
        fragments.add(new InTakeProductOriginatorFragment());
        // Titles must line up with fragments by index, because the adapter reads a title for each
        // page position.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("产品信息");
        titles.add("发起人");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Called after setAdapter, so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
