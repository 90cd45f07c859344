/*
 * Shows a scrollable tab strip of video categories, with each tab paging to a NewsFragment
 * filtered by a category id. initView binds the views, reads the "type" argument, sizes the
 * status-bar spacer, sets the loading layout to loading and posts the category request. The reply
 * builds one title and one fragment per category after a leading catch-all tab, then attaches them
 * to the ViewPager and TabLayout. The reload hook set in initEvent repeats the request, and
 * onDestroyView unbinds the views, which the reply callbacks check before using them.
 */
package com.velnotix.internation.activity.home;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.viewpager.MyFragmentPagerAdapter;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.video.VideoClassifyListDataBean;
import com.velnotix.internation.fragment.news.NewsFragment;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewClassiftyFragment extends BaseFragment {

    @BindView(R.id.view_Pager_new_classifty)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_layout_new_classifty)
    TabLayout tabLayout;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    @BindView(R.id.tv_state_bar)
    TextView tvStateBar;
    Unbinder unbinder;
    /**
     * Filled in step with mFragmentList by setClassiftyFragment, so the title at index i labels
     * the fragment at index i for the pager adapter.
     */
    ArrayList<String> mTitleList;
    ArrayList<Fragment> mFragmentList;

    /**
     * This default is replaced in initView; the value is sent as the "type" parameter of the
     * category request.
     */
    private int type = 2;

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, layoutView);

        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        // Requires the fragment to have been given arguments; Bundle.getInt yields 0, not 2, when
        // the key is missing.
        type = getArguments().getInt("type");

        // From API 23 on, the spacer is made visible and given exactly the status bar's height. On
        // older versions it keeps whatever state the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvStateBar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtils.getStatusBarHeight(mContext));
            tvStateBar.setLayoutParams(lp);
        }

        rlLoad.setStatus(LoadingDataLayout.LOADING);
        getClassifyList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_classifty;
    }


    private void getClassifyList() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("type", type);
        // Fixed filters are sent with every request: state "1" and an empty name.
        mapParameter.put("state", "1");
        mapParameter.put("name", "");
        HttpAsyncTask.getInstance().onPostParam(mContext, "加载中...", false, InterfaceUrl.VIDEO_CLASSIFY_LIST, VideoClassifyListDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // A reply that comes after onDestroyView finds the views unbound.
                if (rlLoad == null) return;
                VideoClassifyListDataBean bean = (VideoClassifyListDataBean) result;
                // A failing result code shows the empty state along with the server's message,
                // while an empty data list shows the empty state with no message.
                if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                    if (bean.getData() != null && bean.getData().size() > 0) {

                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        // Adds a leading tab with an empty classifyId before the server's
                        // categories, so three returned categories give the pager four pages.
                        setClassiftyFragment("全部", "");
                        for (int i = 0; i < bean.getData().size(); i++) {
                            setClassiftyFragment(bean.getData().get(i).getName(), bean.getData().get(i).getId());
                        }
                        DisplayUtils.setTabWidth(mContext, tabLayout, 30);
                        // The adapter is created only once both lists are complete, and
                        // setupWithViewPager takes the tab labels from it.
                        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
                        viewPager.setAdapter(fragmentPagerAdapter);
                        tabLayout.setupWithViewPager(viewPager);

                        rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                    }else {
                        rlLoad.setStatus(LoadingDataLayout.EMPTY);
                    }
                }else {
                    rlLoad.setStatus(LoadingDataLayout.EMPTY);
                    ToastUtil.show(mContext, bean.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                // The toast runs even after the view is gone because it needs only mContext; the
                // status change needs rlLoad.
                ToastUtil.show(mContext, message);
                if (rlLoad == null) return;
                rlLoad.setStatus(LoadingDataLayout.ERROR);
            }
        });
    }


    @Override
    public void initEvent() {
        super.initEvent();
        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                rlLoad.setStatus(LoadingDataLayout.LOADING);
                getClassifyList();
            }
        });
    }

    /**
     * Adds one title and one NewsFragment whose "classifyId" argument holds classiftyId;
     * showHideTitle("1") is called before the fragment goes to the adapter.
     */
    private void setClassiftyFragment(String name, String classiftyId) {
        mTitleList.add(name);
        Bundle bundle = new Bundle();
        bundle.putString("classifyId", classiftyId);
        NewsFragment newsFragment = new NewsFragment();
        newsFragment.setArguments(bundle);
        newsFragment.showHideTitle("1");
        mFragmentList.add(newsFragment);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so replies that arrive afterward see rlLoad as null and return
        // early.
        unbinder.unbind();
    }
}
