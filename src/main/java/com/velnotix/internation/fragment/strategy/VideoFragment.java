/*
 * Hosts two child fragments, a video list and an image-text list, behind a two-tab TabLayout and
 * swaps them inside the FrameLayout bound as viewPager. initView sizes a status-bar spacer on
 * newer devices, builds the tabs and highlights the first. On each tab selection, initEvent's
 * listener recolours the tabs, stores currentIndex and calls showFragment. onActivityCreated
 * either reuses the children found by tag after recreation or creates new ones, and
 * onSaveInstanceState writes currentIndex so the selected child can be shown again. currentIndex
 * is the shared state that picks the list entry, the tag and the visible child.
 */
package com.velnotix.internation.fragment.strategy;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.activity.home.ImageClassiftyFragment;
import com.velnotix.internation.activity.home.VideoClassiftyFragment;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.utils.DisplayUtils;

import java.util.ArrayList;

public class VideoFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager_video)
    FrameLayout viewPager;
    @BindView(R.id.tv_state_bar)
    TextView tvStateBar;

    private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";

    ArrayList<String> mTitleList;
    /**
     * Children in tab order: index 0 is the video child and index 1 the image child, matching both
     * the tab positions and the tags "0" and "1".
     */
    ArrayList<Fragment> mFragmentList;

    VideoClassiftyFragment videoClassiftyFragment;
    ImageClassiftyFragment imageClassiftyFragment;

    /**
     * Starts as a bare instance and is reassigned only in restoreFragment, so showFragment
     * normally hides this placeholder.
     */
    private Fragment currentFragment = new Fragment();
    private int currentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, layoutView);
        // From API 23 on, the spacer is made visible and given the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvStateBar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight(mContext));
            tvStateBar.setLayoutParams(lp);
        }
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        DisplayUtils.setTabWidth(mContext, tabLayout, 60);
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView("视频")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView("图文")));
        // The selection listener is attached only in initEvent, so the colours of the initially
        // selected tab are set here directly.
        setTabTextGrayColor(tabLayout.getTabAt(0));

    }

    @Override
    public void initEvent() {
        super.initEvent();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextGrayColor(tab);
                // The tab position serves as the index into mFragmentList and as the child's tag.
                currentIndex = tab.getPosition();
                showFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setTabTextGrayColor(TabLayout.Tab mTab) {
        // All tabs are first reset to grey text and the default icon, so only the passed tab ends
        // up highlighted.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
            tv_tab.setTextColor(Color.parseColor("#666666"));
            ImageView iv_tab = tab.getCustomView().findViewById(R.id.iv_tab);
            iv_tab.setImageResource(R.mipmap.icon_sort_default);
            iv_tab.setClickable(false);
        }
        setTabTextBlueColor(mTab);
    }

    private void setTabTextBlueColor(TabLayout.Tab tab) {
        TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
        tv_tab.setTextColor(Color.parseColor("#ff4e8df7"));
    }

    private View getTabView(String text) {
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_title, null);
        TextView tv_tab = tabView.findViewById(R.id.tv_tab);
        tv_tab.setText(text);
        return tabView;
    }

    private void showFragment() {
        //1.获取Fragmentmanager
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes whatever child is in the container and adds the selected one tagged with
        // its index, such as "1" for the image tab. The removed child stays in mFragmentList and
        // is added again the next time its tab is selected.
        transaction.hide(currentFragment).replace(R.id.view_pager_video, mFragmentList.get(currentIndex), "" + currentIndex);
        transaction.commit();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the child manager already holds the fragments, so they are looked up by
        // tag instead of being created again, which avoids duplicate instances. replace keeps only
        // the child last shown, so when the other one is missing both are made again.
        if (savedInstanceState != null) {
            // Falls back to the first tab when no index was saved.
            currentIndex = savedInstanceState.getInt(CURRENT_FRAGMENT, 0);
            // Removing the list from itself empties it before the lookups by tag.
            mFragmentList.removeAll(mFragmentList);
            mFragmentList.add(getChildFragmentManager().findFragmentByTag("0"));
            mFragmentList.add(getChildFragmentManager().findFragmentByTag("1"));
        }
        if (savedInstanceState != null && !mFragmentList.contains(null)) {
            restoreFragment(getChildFragmentManager());
        } else {
            // Clearing drops any null lookups left by the recreation branch before both children
            // are built again.
            mFragmentList.clear();
            videoClassiftyFragment = new VideoClassiftyFragment();
            Bundle videoArguments = new Bundle();
            videoArguments.putInt("type", 1);
            videoClassiftyFragment.setArguments(videoArguments);
            mFragmentList.add(videoClassiftyFragment);

            imageClassiftyFragment = new ImageClassiftyFragment();
            Bundle imageArguments = new Bundle();
            imageArguments.putInt("type", 3);
            imageClassiftyFragment.setArguments(imageArguments);
            mFragmentList.add(imageClassiftyFragment);

            // After a recreation where one child was missing, this shows the saved index rather
            // than 0, because currentIndex was already restored.
            showFragment();
        }
    }

    /**
     * 恢复Fragment
     */
    private void restoreFragment(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only the child at currentIndex is shown and the other is hidden, so one child is visible
        // after recreation.
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (i == currentIndex) {
                transaction.show(mFragmentList.get(i));
            } else {
                transaction.hide(mFragmentList.get(i));
            }
        }
        transaction.commit();
        // Recorded so that the next showFragment hides the restored child.
        currentFragment = mFragmentList.get(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The index is written before super so it is stored in the state that the framework saves.
        outState.putInt(CURRENT_FRAGMENT, currentIndex);
        super.onSaveInstanceState(outState);
    }
}
