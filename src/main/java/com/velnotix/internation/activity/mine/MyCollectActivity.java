/*
 * Shows the user's saved items in three swipeable pages, video, news and image, under a tab bar.
 * initView binds views, builds matching title and fragment lists, hands them to a pager adapter
 * and links the tab bar to the pager, so tab selection and swiping stay in step.
 */
package com.velnotix.internation.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.viewpager.MyFragmentPagerAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.fragment.mine.MyCollectImageFragment;
import com.velnotix.internation.fragment.mine.MyCollectNewsFragment;
import com.velnotix.internation.fragment.mine.MyCollectVideoFragment;
import com.velnotix.internation.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * 类描述：我的收藏
 */
public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MyCollectVideoFragment myCollectVideoFragment;
    private MyCollectNewsFragment myCollectNewsFragment;
    private MyCollectImageFragment myCollectImageFragment;

    ArrayList<String> mTitleList;
    ArrayList<Fragment> mFragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        super.initView();
        // Binding has to run first, because tabLayout and viewPager are used below and stay null
        // until it does.
        ButterKnife.bind(this);
        setTitleBar(false, "我的收藏", null,
                0, 0, null);
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        // Titles are added in the same order as the fragments below, so the title at index i names
        // fragment i.
        mTitleList.add("视频");
        mTitleList.add("新闻");
        mTitleList.add("图文");
        DisplayUtils.setTabWidth(mContext, tabLayout, 45);

        myCollectVideoFragment = new MyCollectVideoFragment();
        myCollectNewsFragment = new MyCollectNewsFragment();
        myCollectImageFragment = new MyCollectImageFragment();

        mFragmentList.add(myCollectVideoFragment);
        mFragmentList.add(myCollectNewsFragment);
        mFragmentList.add(myCollectImageFragment);

        MyFragmentPagerAdapter fragmentPagerAdapter =
                new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Called after setAdapter because the tab bar builds its tabs from the pager's adapter,
        // one per page, labelled with the page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
