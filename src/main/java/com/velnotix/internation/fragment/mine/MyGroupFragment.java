/*
 * Shows a paged, searchable list of group members and, for users whose cached role is 5 or 6, lets
 * them change a member's role from a popup. initView binds the views, reads the cached role,
 * builds the label list and adapter, and installs the row click handler. initEvent then wires
 * refresh, load-more, reload and search, and fires the first page request. Every load goes through
 * getDataMyGroup, which shares pageNumber, maxPage and isRefresh with those handlers to decide
 * whether to replace or append rows. A successful role change reloads from page one and posts an
 * EventBus message.
 */
package com.velnotix.internation.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.mine.MyGroupMemberAdapter;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.mine.MyGropMeberDataBean;
import com.velnotix.internation.bean.mine.MyGroupMemberBean;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;
import com.velnotix.internation.weight.SpinerPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的战队
 */

public class MyGroupFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    /**
     * Kept as a field so the row click handler can look up the tapped row's on-screen position.
     */
    LinearLayoutManager layoutManager;
    private MyGroupMemberAdapter mMemberAdapter;
    private ArrayList<MyGroupMemberBean> mList;
    private MyGropMeberDataBean bean;
    private String searchKey;
    /**
     * Id of the member whose row was last tapped, sent as userId by getChangeUserRole.
     */
    private int userId;
    /**
     * Role code picked in the popup, 1 to 5, sent as role by getChangeUserRole.
     */
    private int roles;
    private MyGroupMemberBean memberBean;
    /**
     * The cached user's own role, which decides both the popup labels and whether row taps open
     * the popup at all.
     */
    public int role;
    private UserInfoBean userInfoBean;
    /**
     * Role labels in popup order, built by initData; itemClickListener indexes it by the tapped
     * position.
     */
    private List<String> list;
    private SpinerPopWindow<String> mSpinerPopWindow;
    /**
     * These point at views inside the most recently tapped row, so the popup's item and dismiss
     * listeners update that row.
     */
    private TextView tv_selective_type;
    private ImageView ivPullDown;
    private int level;
    private String platId;
    private String urlType = "";
    /**
     * Role filter sent with each list query; it stays empty until setStatus is called.
     */
    private String status = "";
    @Override
    protected void initView() {
        ButterKnife.bind(this, layoutView);
        mList = new ArrayList<>();
        userInfoBean = CacheUserInfoUtils.getUserInfo();
        // role must be set before initData and the adapter are built, since both read it.
        role = userInfoBean.getRole();
        initData();
        mMemberAdapter = new MyGroupMemberAdapter(R.layout.item_my_group_member, role);
        layoutManager = new LinearLayoutManager(mContext);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mMemberAdapter);
        rvData.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only roles 5 and 6 can open the role popup; taps from any other role do nothing.
                if (role == 5 || role == 6) {
                    memberBean = (MyGroupMemberBean) adapter.getData().get(position);
                    // If the row bean is null, userId keeps the previously tapped member's id.
                    if (memberBean != null) {
                        userId = memberBean.getId();
                    }
                    int viewId = view.getId();
                    tv_selective_type = view.findViewById(R.id.tv_selective_type);
                    ivPullDown = view.findViewById(R.id.iv_pull_down);
                    LinearLayout ll_type_manger = view.findViewById(R.id.ll_type_manger);
                    switch (viewId) {
                        case R.id.ll_type_manger:
                            if (mSpinerPopWindow == null) {
                                mSpinerPopWindow = new SpinerPopWindow(mContext, itemClickListener, role);
                                mSpinerPopWindow.setOnDismissListener(dismissListener);
                            }
                            ivPullDown.setImageResource(R.mipmap.icon_up);
                            mSpinerPopWindow.backgroundAlpha(getActivity(), 0.8f);
                            // The tapped row's top, in pixels within the list, picks the side. For
                            // example, a row at 700 opens the popup above it with the downward
                            // background, and a row at 300 drops the popup below it with the other
                            // background.
                            int i = layoutManager.findViewByPosition(position).getTop();
                            if (i > 600) {
                                mSpinerPopWindow.showViewUp(ll_type_manger);
                                mSpinerPopWindow.update();
                                mSpinerPopWindow.setImageBg(R.mipmap.icon_scan_down);
                            } else {
                                mSpinerPopWindow.showAsDropDown(ll_type_manger);
                                mSpinerPopWindow.update();
                                mSpinerPopWindow.setImageBg(R.mipmap.icon_beijing);
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // For role 6 an extra label goes first, so every later label moves down one position; the
        // label text, not the index, later decides the role code.
        if (role == 6){
            list.add("总经理");
        }
        list.add("总监");
        list.add("经理");
        list.add("业务员");
        list.add("会员");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_group;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page one, and maxPage stays 1 until the reply
                // reports the real total.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getDataMyGroup();
            }
        });
        mMemberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage only changes on refresh replies. With a total of 3, load-more fetches
                // pages 2 and 3, and the next request finds 3 <= 3 and ends loading.
                if (maxPage <= pageNumber) {
                    mMemberAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber++;
                    getDataMyGroup();
                }
            }
        }, rvData);
        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Reload shows the loading state and then fetches page one.
                rlLoad.setStatus(LoadingDataLayout.LOADING);
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getDataMyGroup();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old rows are cleared at once; the page-one reply for the typed phone text
                // fills the list again.
                mList.clear();
                DisplayUtils.closeKeybord(etSearch, mContext);
                swRefresh.setRefreshing(true);
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getDataMyGroup();
            }
        });
        // First load on entry: the spinner stays on until getDataMyGroup's reply or error turns it
        // off.
        swRefresh.setRefreshing(true);
        getDataMyGroup();
    }

    public BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Clicks are ignored unless the popup is open. The label text is mapped to a role
            // code, and an unmatched label leaves roles at its previous value before the update is
            // sent.
            if (mSpinerPopWindow.isShowing()) {
                tv_selective_type.setText(list.get(position));
                switch (list.get(position)){
                    case "会员":
                        roles = 1;
                        break;
                    case "业务员":
                        roles = 2;
                        break;
                    case "经理":
                        roles = 3;
                        break;
                    case "总监":
                        roles = 4;
                        break;
                    case "总经理":
                        roles = 5;
                        break;
                }
                getChangeUserRole();
            }
        }
    };

    public void setPlatId(String platId) {
        this.platId = platId;
    }

    public PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

            // Undoes the arrow icon and the dimmed window alpha set when the popup was opened.
            ivPullDown.setImageResource(R.mipmap.icon_down);
            mSpinerPopWindow.backgroundAlpha(getActivity(), 1f);
            mSpinerPopWindow.dismiss();
        }
    };

    public void setStatus(String i){
        this.status = i;
    }
    private void getChangeUserRole() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("userId", userId);
        mapParameter.put("role", roles);
        // Posts the tapped member's id and the chosen role code; the reply is parsed as
        // UserDataBean.
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATUSERROLE,
                UserDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            UserDataBean bean = (UserDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // On success the list is reloaded from page one, the popup closes
                                // and other subscribers are notified through EventBus.
                                isRefresh = true;
                                pageNumber = 1;
                                maxPage = 1;
                                getDataMyGroup();
                                mSpinerPopWindow.dismiss();
                                EventBus.getDefault().post(new MessageEvent("MyGropMeber"));
                                ToastUtil.showError(mContext, bean.getMessage());
                            } else {
                                ToastUtil.showError(mContext, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(mContext, message);
                    }
                });
    }
    public void getDataMyGroup() {
        urlType = InterfaceUrl.QUERYRIGHTUSERLIST;
        searchKey = etSearch.getText().toString();
        // Holds the page from before a load-more's advance. pageNumber is set back to it when the
        // request fails.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        Map<String, Object> mapParameter = new HashMap<>();
        // The role filter from setStatus and the search text, sent as mobilePhone, travel with
        // each page request.
        mapParameter.put("role", status);
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("mobilePhone", searchKey);

        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, urlType,
                MyGropMeberDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            bean = (MyGropMeberDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // A refresh replaces the rows and takes the total page count from
                                // the reply; a load-more appends rows without touching maxPage.
                                if (isRefresh) {
                                    mList.clear();
                                    maxPage = bean.getData().getTotalPage();
                                }

                                for (MyGroupMemberBean beans : bean.getData().getList()) {
                                    // Each picture path in the reply is prefixed with the reply's
                                    // file path before the rows are shown.
                                    beans.setPic(bean.getFilePath() + beans.getPic());
                                }
                                mList.addAll(bean.getData().getList());
                                mMemberAdapter.setNewData(mList);
                            } else {
                                pageNumber = tempPageNum;
                                ToastUtil.showError(mContext, bean.getMessage());
                            }
                        }
                        // This check runs even when result is null or the server reports failure,
                        // so the layout falls to EMPTY whenever no rows are held.
                        if (mList.size() > 0) {
                            rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoad.setStatus(LoadingDataLayout.EMPTY);
                            mList.clear();
                            mMemberAdapter.notifyDataSetChanged();
                        }
                        swRefresh.setRefreshing(false);
                        mMemberAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(String message) {
                        // With rows already shown the layout stays SUCCESS; with none it switches
                        // to ERROR, from which onReload can retry page one.
                        pageNumber = tempPageNum;
                        swRefresh.setRefreshing(false);
                        mMemberAdapter.loadMoreFail();
                        if (mList.size() > 0) {
                            rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoad.setStatus(LoadingDataLayout.ERROR);
                        }
                    }
                });
    }

    /**
     * Re-enables swipe refresh and reloads page one; it can be called from outside the fragment.
     */
    public void refreshData() {
        swRefresh.setEnabled(true);
        isRefresh = true;
        pageNumber = 1;
        maxPage = 1;
        getDataMyGroup();
    }
}
