/*
 * Lists the signed-in user's own videos, with pull-to-refresh, load-more and a reload action on
 * the loading layout; each resets or advances the inherited paging fields and calls
 * getMyVideoData. Tapping an item first posts a play-count request and opens VideoPlayActivity
 * only if that succeeds. The upload button checks the role fetched by getPersonInfoData, then
 * loads the video categories before opening UploadVideoActivity. The activity registers with
 * EventBus in initView and unregisters in onDestroy, and an "updataVideo" message reloads from
 * page 1.
 */
package com.velnotix.internation.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.mine.MyVideoListAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.bean.video.MyVideoBean;
import com.velnotix.internation.bean.video.MyVideoDataBean;
import com.velnotix.internation.bean.video.VideoClassifyListDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示用户的个人视频
 */
public class MyVideoActivity extends BaseActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;

    private ArrayList<MyVideoBean> mList;
    //创建适配器
    private MyVideoListAdapter mAdapter;
    /**
     * Stays 0 until getPersonInfoData succeeds; only the value 1 blocks the upload button.
     */
    private int role;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Registration is required for refresh(MessageEvent) to receive events and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        setTitleBar(false, "我的视频", "", 0, 0, null);
        // Fetched alongside the list; the result only sets role.
        getPersonInfoData();
        //设置刷新头的颜色
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        //自定义写一个list，用来存数据
        mList = new ArrayList<>();
        //创建布局管理对象
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //创建适配器
        mAdapter = new MyVideoListAdapter();
        //设置RecycleView的布局管理器
        rvData.setLayoutManager(layoutManager);
        //设置适配器
        rvData.setAdapter(mAdapter);
        // Retry from the loading layout shows LOADING, then restarts from page 1 exactly as
        // pull-to-refresh does.
        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v,int status) {
                rlLoad.setStatus(LoadingDataLayout.LOADING);
                isRefresh = true;
                pageNumber = 1;
                maxPage=1;
                getMyVideoData();
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The first load is started here, so initView must already have created mAdapter and
        // attached it to rvData.
        swRefresh.setRefreshing(true);
        //获取视频列表
        getMyVideoData();
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                pageNumber = 1;
                maxPage=1;
                getMyVideoData();
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage comes from the last refresh response: with totalPage 3, load-more
                // fetches pages 2 and 3, then the adapter is told there is nothing more.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber++;
                    getMyVideoData();
                }
            }
        }, rvData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MyVideoBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<MyVideoBean, ? extends BaseViewHolder> adapter, View view, int position) {//添加事件
                if (TextUtils.isEmpty(""+mList.get(position).getId()) || TextUtils.isEmpty(mList.get(position).getPath())) {
                    ToastUtil.show(mContext,"参数不能为空");
                    return;
                }
                // The item is passed on only after its play count has been recorded on the server.
                ShowVideoPlayNumbers(mList.get(position));
            }
        });
    }

    //添加用户观看量
    private void ShowVideoPlayNumbers(final MyVideoBean videoBean) {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", videoBean.getId());
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPLOAD_COUNTVIDEO, UserDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result!=null) {
                    UserDataBean bean = (UserDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // The bean passed on carries paths already prefixed with filePath by
                        // getMyVideoData.
                        Intent intent = new Intent(mContext, VideoPlayActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("videoBean", videoBean);
                        intent.putExtras(mBundle);
                        mContext.startActivity(intent);
                    }else{
                        ToastUtil.show(mContext,bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext,message);
            }
        });
    }

    //获取个人所有视频
    private void getMyVideoData() {
        // Rollback target on failure: 1 on a refresh; on load-more, the page before the increment
        // (pageNumber 4 gives 3), so the failed page is requested again.
        int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        int tempPageSize=pageSize;
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        HttpAsyncTask.getInstance().onPostParam(mContext,"",false,InterfaceUrl.QUERYPAGEBY_MYVIDEO, MyVideoDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result!=null) {
                    MyVideoDataBean bean = (MyVideoDataBean) result;
                    if(bean.getResult() == HttpAsyncTask.SUCCESS){
                        if (isRefresh) {
                            mList.clear();
                            maxPage=bean.getData().getTotalPage();
                        }
                        //只给新加载的数据拼接文件路径
                        for (MyVideoBean videoBean : bean.getData().getList()) {
                            // Only this response's items are prefixed, so items already in mList
                            // are not prefixed twice; for example, filePath P and path v.mp4
                            // become Pv.mp4.
                            videoBean.setUserPic(bean.getFilePath() + videoBean.getUserPic());
                            videoBean.setImg(bean.getFilePath() + videoBean.getImg());
                            videoBean.setPath(bean.getFilePath() + videoBean.getPath());
                        }
                        mList.addAll(bean.getData().getList());
                        mAdapter.setNewData(mList);
                    }else{
                        pageSize=tempPageSize;
                        pageNumber=tempPageNum;
                        ToastUtil.showError(mContext,bean.getMessage());
                    }
                }
                if (mList.size() > 0) {
                    rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                } else {
                    rlLoad.setStatus(LoadingDataLayout.EMPTY);
                }
                swRefresh.setRefreshing(false);
                mAdapter.loadMoreComplete();
            }

            // Unlike success, an error ends load-more in the adapter. A non-empty list keeps its
            // content and shows a toast; an empty list switches the layout to ERROR.
            @Override
            public void onError(String message) {
                pageSize=tempPageSize;
                pageNumber=tempPageNum;
                swRefresh.setRefreshing(false);
                mAdapter.loadMoreEnd();
                if (mList.size() > 0) {
                    ToastUtil.show(mContext, message);
                } else {
                    rlLoad.setStatus(LoadingDataLayout.ERROR);
                }
            }
        });
    }

    //按钮点击事件
    @OnClick({R.id.btn_upload_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upload_video:
                // Role 1 is refused before any network call.
                if (role == 1) {
                    ToastUtil.show(mContext, "你没有该权限");
                    return;
                }
                //获取分类接口视频上传
                getVideoClassifyList();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent messageEvent) {
        // Delivered on the main thread, so it may touch views; any message other than
        // "updataVideo" is ignored.
        switch (messageEvent.getMessage()) {
            case "updataVideo":
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                //获取列表数据
                getMyVideoData();
                break;
        }
    }

    //获取分类接口
    private void getVideoClassifyList() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("type", "1");
        mapParameter.put("state", "1");
        mapParameter.put("name", "");
        // The category list is fetched first so UploadVideoActivity receives it as an extra; on
        // failure only a toast is shown and nothing opens.
        HttpAsyncTask.getInstance().onPostParam(mContext, "加载中...", true, InterfaceUrl.VIDEO_CLASSIFY_LIST,
                VideoClassifyListDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        VideoClassifyListDataBean bean = (VideoClassifyListDataBean) result;
                        if(bean.getResult() == HttpAsyncTask.SUCCESS) {
                            Intent intent = new Intent(mContext, UploadVideoActivity.class);
                            // The category data is passed under LoginJudge.DATA, the key
                            // UploadVideoActivity reads it from.
                            intent.putExtra(LoginJudge.DATA, bean.getData());
                            startActivity(intent);
                        } else {
                            ToastUtil.show(mContext, bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(mContext, message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册订阅
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sends an empty parameter map; errors are ignored, so role keeps its previous value.
     */
    private void getPersonInfoData() {
        Map<String, Object> mapParameter = new HashMap<>();
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GETUSERINFO,
                UserDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            UserDataBean bean = (UserDataBean) result;
                            if(bean.getResult() == HttpAsyncTask.SUCCESS) {
                                UserInfoBean userInfoBean = bean.getData();
                                role = userInfoBean.getRole();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
    }
}
