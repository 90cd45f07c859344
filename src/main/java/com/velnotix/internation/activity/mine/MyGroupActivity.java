/*
 * Shows the agent-center screen with one tab per team rank the current user may see, each titled
 * with that rank's head count. initView binds views, registers on EventBus and reads the cached
 * user's role; initData posts a count request whose success callback hands the counts to
 * setMemberData. The first setMemberData call builds the MyGroupFragment pages, the pager adapter
 * and the tab strip. A later "MyGropMeber" event requests the counts again, and then only tab
 * texts change and the pages not on screen refresh.
 */
package com.velnotix.internation.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.viewpager.MyFragmentPagerAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.RoleBean;
import com.velnotix.internation.bean.mine.RoleDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.fragment.mine.MyGroupFragment;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的团队
 */

public class MyGroupActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_member)
    ViewPager vpMember;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;

    /**
     * Values 2 to 6 each produce tabs in setMemberData; any other value leaves the title and page
     * lists empty.
     */
    private int role; //用户角色
    private UserInfoBean userInfoBean;
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mTitles;
    private MyFragmentPagerAdapter fragmentAdapter;
    /**
     * The five page fields keep a handle on each rank's page; setMemberData adds the same
     * instances to mFragments.
     */
    private MyGroupFragment memberFragment; //会员
    private MyGroupFragment salesmanFragment; //销售
    private MyGroupFragment managerFragment; //经理
    private MyGroupFragment majordomoFragment; //总监
    private MyGroupFragment generalManager; //总经理
    private String GroupplatId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_group;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; refresh can only be delivered between these two
        // calls.
        EventBus.getDefault().register(this);
        setTitleBar(false, "代理中心", null, 0, 0, null);
        setView_line(false);
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        userInfoBean = CacheUserInfoUtils.getUserInfo();
        // Read once here, so the number and order of tabs stay fixed for the life of this screen
        // even if the cached role changes.
        role = userInfoBean.getRole(); //用户角色
    }

    @Override
    public void initData() {
        super.initData();
        //获取各个角色人数
        getGroupManageData();
    }

    /**
     * 获取我的团队各个角色人数
     */
    private void getGroupManageData() {
        Map<String, Object> mapParameter = new HashMap<>();
        // The request adds no parameters of its own; the response is parsed as RoleDataBean and
        // its data carries one count per rank.
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GETUSERSCOUNTRIGHT, RoleDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object entity) {
                // A null entity does nothing, leaving tabs and titles as they were.
                if (entity != null) {
                    RoleDataBean bean = (RoleDataBean) entity;
                    // Any result other than SUCCESS only shows the server message; no tab is built
                    // or renamed.
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        setMemberData(bean.getData()); //设置tab标题和Fragment
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.show(mContext, errorMsg);
            }
        });
    }

    /**
     * 按角色设置tab标题和Fragment；已创建过则只更新标题并刷新非当前页
     */
    private void setMemberData(RoleBean bean) {
        // Titles are rebuilt on every call, but pages are only created while fragmentAdapter is
        // null, so later calls keep the same page instances.
        mTitles.clear();
        // Role N gives N minus 1 tabs, highest rank first and members last, and each page's status
        // is that rank's number. For example role 4 yields titles 经理(count3), 业务员(count2),
        // 会员(count1) with statuses "3", "2", "1".
        switch (role) {
            case 2: //只看到会员
                mTitles.add("会员(" + bean.getCount1() + ")");
                if (fragmentAdapter == null) {
                    memberFragment = new MyGroupFragment();
                    memberFragment.setStatus("1");
                    mFragments.add(memberFragment);
                }
                break;
            case 3: //只看到会员+业务员
                mTitles.add("业务员(" + bean.getCount2() + ")");
                mTitles.add("会员(" + bean.getCount1() + ")");
                if (fragmentAdapter == null) {
                    salesmanFragment = new MyGroupFragment();
                    memberFragment = new MyGroupFragment();
                    salesmanFragment.setStatus("2");
                    memberFragment.setStatus("1");
                    mFragments.add(salesmanFragment);
                    mFragments.add(memberFragment);
                }
                break;
            case 4: //只看到会员+业务员+经理
                mTitles.add("经理(" + bean.getCount3() + ")");
                mTitles.add("业务员(" + bean.getCount2() + ")");
                mTitles.add("会员(" + bean.getCount1() + ")");
                if (fragmentAdapter == null) {
                    managerFragment = new MyGroupFragment();
                    salesmanFragment = new MyGroupFragment();
                    memberFragment = new MyGroupFragment();
                    managerFragment.setStatus("3");
                    salesmanFragment.setStatus("2");
                    memberFragment.setStatus("1");
                    mFragments.add(managerFragment);
                    mFragments.add(salesmanFragment);
                    mFragments.add(memberFragment);
                }
                break;
            case 5: //只看到会员+业务员+经理+总监
                mTitles.add("总监(" + bean.getCount4() + ")");
                mTitles.add("经理(" + bean.getCount3() + ")");
                mTitles.add("业务员(" + bean.getCount2() + ")");
                mTitles.add("会员(" + bean.getCount1() + ")");
                if (fragmentAdapter == null) {
                    majordomoFragment = new MyGroupFragment();
                    managerFragment = new MyGroupFragment();
                    salesmanFragment = new MyGroupFragment();
                    memberFragment = new MyGroupFragment();
                    majordomoFragment.setStatus("4");
                    managerFragment.setStatus("3");
                    salesmanFragment.setStatus("2");
                    memberFragment.setStatus("1");
                    mFragments.add(majordomoFragment);
                    mFragments.add(managerFragment);
                    mFragments.add(salesmanFragment);
                    mFragments.add(memberFragment);
                }
                break;
            case 6: // 只看到会员+业务员+经理+总监+总经理
                mTitles.add("总经理(" + bean.getCount5() + ")");
                mTitles.add("总监(" + bean.getCount4() + ")");
                mTitles.add("经理(" + bean.getCount3() + ")");
                mTitles.add("业务员(" + bean.getCount2() + ")");
                mTitles.add("会员(" + bean.getCount1() + ")");
                if (fragmentAdapter == null) {
                    generalManager = new MyGroupFragment();
                    majordomoFragment = new MyGroupFragment();
                    managerFragment = new MyGroupFragment();
                    salesmanFragment = new MyGroupFragment();
                    memberFragment = new MyGroupFragment();
                    generalManager.setStatus("5");
                    majordomoFragment.setStatus("4");
                    managerFragment.setStatus("3");
                    salesmanFragment.setStatus("2");
                    memberFragment.setStatus("1");
                    mFragments.add(generalManager);
                    mFragments.add(majordomoFragment);
                    mFragments.add(managerFragment);
                    mFragments.add(salesmanFragment);
                    mFragments.add(memberFragment);
                }
                break;
        }
        // First call only: size the tabs, create the adapter from the lists just filled, and link
        // the tab strip to the pager.
        if (fragmentAdapter == null) {
            DisplayUtils.setTabWidth(mContext, tabLayout, 12);
            // Only the five-tab and four-tab layouts become scrollable; roles 2 to 4 keep the
            // default tab mode.
            if (role == 6 || role == 5) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            fragmentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
            vpMember.setAdapter(fragmentAdapter);
            tabLayout.setupWithViewPager(vpMember);
            // Keeps up to three pages on each side of the current one alive. With five tabs the
            // first and last are four apart, so at most one of them can drop out of memory.
            vpMember.setOffscreenPageLimit(3);   //超出多看缓存几个
        } else {
            // Because role never changes, the tab count matches the size of both mTitles and
            // mFragments. The same index therefore picks a tab's new title and its page.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).setText(mTitles.get(i));
                // The page on screen is left alone; only the other pages reload their data.
                if (vpMember.getCurrentItem() != i) {
                    ((MyGroupFragment) mFragments.get(i)).refreshData();
                }
            }
        }
    }


    /**
     * Delivered on the main thread, since the reload ends by changing tab texts and pages. Any
     * message other than "MyGropMeber" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "MyGropMeber":
                getGroupManageData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the event bus would keep a reference to the finished activity and could
        // still call refresh on it.
        EventBus.getDefault().unregister(this);
    }
}
