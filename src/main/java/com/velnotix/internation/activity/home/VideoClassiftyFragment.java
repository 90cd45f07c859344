/*
 * Loads the video categories from the server and shows one tab per category, after a leading tab
 * built with an empty category id. Each tab is backed by its own RecommendVideoFragment. initView
 * binds the views, shows the loading state and starts the request. On success, parallel title and
 * fragment lists are filled, given to a pager adapter, and the tab bar is linked to the pager. A
 * reload listener set in initEvent repeats the request, and onDestroyView unbinds the views, which
 * the callbacks check before touching them.
 */
package com.velnotix.internation.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.viewpager.MyFragmentPagerAdapter;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.video.VideoClassifyListDataBean;
import com.velnotix.internation.fragment.strategy.RecommendVideoFragment;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoClassiftyFragment extends BaseFragment {
    @BindView(R.id.tab_video_classifty)
    TabLayout tabLayout;
    @BindView(R.id.view_Pager_video_classifty)
    ViewPager viewPager;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    /**
     * Titles and fragments are paired by index and are filled together in setClassiftyFragment.
     */
    ArrayList<String> mTitleList;
    ArrayList<Fragment> mFragmentList;


    /**
     * Kept so that onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;

    /**
     * Sent as the request's type parameter and never changed in this class.
     */
    private int type = 1;

    @Override
    protected void initView() {
        // Views are looked up inside layoutView, the fragment's inflated layout.
        unbinder =
                ButterKnife.bind(this, layoutView);
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        // 10: loading
        rlLoad.setStatus(LoadingDataLayout.LOADING);
        getClassifyList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_classifty;
    }

    private void getClassifyList() {
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("type", type);
        mapParameter.put("state", "1");
        mapParameter.put("name", "");
        HttpAsyncTask.getInstance().onPostParam(mContext, "加载中...", false, InterfaceUrl.VIDEO_CLASSIFY_LIST, VideoClassifyListDataBean.class,
                mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // A reply that comes after onDestroyView finds the views unbound.
                        if (rlLoad == null) return;
                        VideoClassifyListDataBean bean = (VideoClassifyListDataBean) result;
                        if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                // The leading tab comes first. For example, three categories from
                                // the server give four titles and four fragments.
                                setClassiftyFragment("全部", "");
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    setClassiftyFragment(bean.getData().get(i).getName(), bean.getData().get(i).getId());
                                }
                                DisplayUtils.setTabWidth(mContext, tabLayout, 30);
                                MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
                                viewPager.setAdapter(fragmentPagerAdapter);
                                // setupWithViewPager reads tab labels from the adapter, so it has
                                // to follow setAdapter.
                                tabLayout.setupWithViewPager(viewPager);
                                // 11: content shown
                                rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                            } else {
                                // 12: empty
                                rlLoad.setStatus(LoadingDataLayout.EMPTY);
                            }
                        } else {
                            // A server-side failure shows the empty state and the server's
                            // message.
                            rlLoad.setStatus(LoadingDataLayout.EMPTY);
                            ToastUtil.show(mContext, bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // The toast is shown before the null check, so the message appears even
                        // after the views are unbound.
                        ToastUtil.show(mContext, message);
                        if (rlLoad == null) return;
                        // 13: error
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
                // Reload repeats the same category request.
                getClassifyList();
            }
        });
    }

    /**
     * Appends one title and one fragment together so both lists keep the same length; the id
     * reaches the fragment as its classifyId argument.
     */
    private void setClassiftyFragment(String name, String classiftyId) {
        mTitleList.add(name);
        Bundle bundle = new Bundle();
        bundle.putString("classifyId", classiftyId);
        RecommendVideoFragment videoFragment = new RecommendVideoFragment();
        videoFragment.setArguments(bundle);
        mFragmentList.add(videoFragment);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so a late response sees rlLoad null and stops.
        unbinder.unbind();
    }
}
