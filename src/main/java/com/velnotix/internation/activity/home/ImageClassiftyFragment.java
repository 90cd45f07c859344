/*
 * Shows images grouped by category: one tab per category, each with its own
 * RecommendImageFragment, plus a leading tab that carries an empty category id. initView binds the
 * views, sets the loading status and posts a request for categories of type 3 with state "1". On
 * success, it builds matching title and fragment lists and gives them to a pager that is linked to
 * the tab bar. An empty or failed reply sets the empty or error status, and the reload button
 * sends the request again. The callbacks check rlLoad for null, because onDestroyView unbinds the
 * views.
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
import com.velnotix.internation.fragment.strategy.RecommendImageFragment;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 省略图分类
 */
public class ImageClassiftyFragment extends BaseFragment {
    @BindView(R.id.tab_image_classifty)
    TabLayout tabLayout;
    @BindView(R.id.view_Pager_image_classifty)
    ViewPager viewPager;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    /**
     * Kept from initView so that onDestroyView can clear the bindings.
     */
    Unbinder unbinder;

    /**
     * Kept in step with mFragmentList: the title at index i labels the fragment at index i.
     */
    ArrayList<String> mTitleList;
    ArrayList<Fragment> mFragmentList;

    /**
     * Category type sent to the server; it is fixed at 3.
     */
    private  int type = 3 ;
    @Override
    protected void initView() {
        // Binding has to come first, because the lines below use rlLoad.
        unbinder = ButterKnife.bind(this, layoutView);
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        // The loading status stays until one of the callbacks replaces it.
        rlLoad.setStatus(LoadingDataLayout.LOADING);
        getClassifyList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_classifty;
    }

    private void getClassifyList() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("type", type);
        // Fixed filters: state "1" and an empty name.
        mapParameter.put("state", "1");
        mapParameter.put("name", "");

        // The reply is parsed into VideoClassifyListDataBean before onSuccess receives it.
        HttpAsyncTask.getInstance().onPostParam(mContext, "加载中...", false, InterfaceUrl.VIDEO_CLASSIFY_LIST, VideoClassifyListDataBean.class,
                mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // A reply that comes after onDestroyView finds the views unbound.
                        if (rlLoad == null) return;
                        VideoClassifyListDataBean bean = (VideoClassifyListDataBean) result;
                        if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                //设置tab模式
                                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                // The leading tab is added first, with an empty id. For example, a
                                // reply with categories A and B gives three tabs: 全部, A and B.
                                setClassiftyFragment("全部", "");
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    setClassiftyFragment(bean.getData().get(i).getName(), bean.getData().get(i).getId());
                                }
                                //设置指示器宽度
                                DisplayUtils.setTabWidth(mContext, tabLayout, 30);
                                // Uses the child fragment manager, because the pages live inside
                                // this fragment.
                                MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
                                viewPager.setAdapter(fragmentPagerAdapter);
                                // Tabs are created from the adapter's pages, so the adapter must
                                // be set on the pager before this call.
                                tabLayout.setupWithViewPager(viewPager);

                                rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                            } else {
                                rlLoad.setStatus(LoadingDataLayout.EMPTY);
                            }
                        } else {
                            // A non-success result shows the empty status together with the
                            // server's message.
                            rlLoad.setStatus(LoadingDataLayout.EMPTY);
                            ToastUtil.show(mContext, bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // The toast comes before the null check, so it still shows after the views
                        // are gone.
                        ToastUtil.show(mContext, message);
                        if (rlLoad == null) return;
                        rlLoad.setStatus(LoadingDataLayout.ERROR);
                    }
                });

    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Any reload sends the same request with the same parameters.
        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                getClassifyList();
            }
        });
    }

    /**
     * Adds one title and one fragment together so the two lists stay aligned. The id reaches the
     * fragment under the key "classifyId".
     */
    private void setClassiftyFragment(String name, String classiftyId) {
        mTitleList.add(name);
        Bundle mBundle = new Bundle();
        mBundle.putString("classifyId", classiftyId);
        RecommendImageFragment imageFragment = new RecommendImageFragment();
        imageFragment.setArguments(mBundle);
        mFragmentList.add(imageFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a request that completes after this point finds rlLoad null.
        unbinder.unbind();
    }
}
