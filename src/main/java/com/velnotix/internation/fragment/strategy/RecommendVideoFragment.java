/*
 * Shows a two-column grid of videos, fetched page by page from the video query endpoint. The
 * results can be filtered by a category id taken from the fragment arguments and by a title set
 * from outside through setSearchStrategy. Pull-to-refresh, the reload button, becoming visible and
 * setSearchStrategy all set isRefresh and restart at page 1 before calling getRecommendVideoData,
 * while load-more moves pageNumber forward instead. These paging fields come from BaseFragment and
 * are shared with the response callback, which either replaces or extends mList. Tapping an item
 * checks login and membership, then reports a play count, and opens the player only after that
 * report succeeds.
 */
package com.velnotix.internation.fragment.strategy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.mine.MembersPayActivity;
import com.velnotix.internation.activity.video.VideoPlayActivity;
import com.velnotix.internation.adapter.mine.VideoAdapter;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.video.MyVideoBean;
import com.velnotix.internation.bean.video.MyVideoDataBean;
import com.velnotix.internation.dialog.ConfirmOneButtonDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;
import com.velnotix.internation.weight.MyRecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecommendVideoFragment extends BaseFragment {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;

    VideoAdapter mAdapter;
    /**
     * Read once from the "classifyId" argument; when it is empty or missing, no category key is
     * sent.
     */
    private String classifyId;
    /**
     * Starts out null, and null is not equal to "", so the title key is still put into the
     * request, with a null value; only an empty string leaves it out.
     */
    private String title;
    /**
     * The list the adapter shows and the list item clicks index into. Only a successful refresh
     * response empties it.
     */
    private ArrayList<MyVideoBean> mList;

    /**
     * Built on the first VIP-gated click and reused for every later one, so the listener is
     * attached only once.
     */
    private ConfirmOneButtonDialog  mVideoVipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recomment_video_image;
    }

    @Override
    protected void initView() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            classifyId = bundle.getString("classifyId");
        }

        // Assigns the view fields straight from the inflated layout; the rest of this method and
        // initEvent rely on them being non-null.
        rlTitle = layoutView.findViewById(R.id.rl_title);
        rvData = layoutView.findViewById(R.id.rv_data);
        swRefresh = layoutView.findViewById(R.id.sw_refresh);
        rlLoad = layoutView.findViewById(R.id.rl_load);


        mList = new ArrayList<>();

        swRefresh.setColorSchemeResources(R.color.color_text_main);

        rvData.addItemDecoration(new MyRecyclerViewDivider(3, Color.WHITE));
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvData.setLayoutManager(layoutManager);

        // The adapter starts empty and receives rows only through setNewData in the response
        // callback.
        mAdapter = new VideoAdapter();
        rvData.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                // Pull-to-refresh clears the search title, so it always reloads the unfiltered
                // list; the reload button below keeps the title.
                title="";
                getRecommendVideoData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage comes only from the last refresh response. For example, with maxPage 3,
                // the fragment loads pages 2 and 3, and the next request ends load-more.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber++;
                    getRecommendVideoData();
                }
            }
        }, rvData);

        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Switches the layout to its loading state before the request goes out, so the
                // error view does not stay on screen while it waits.
                rlLoad.setStatus(LoadingDataLayout.LOADING);
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getRecommendVideoData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MyVideoBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<MyVideoBean, ? extends BaseViewHolder> adapter, View view, int position) {

                // The id becomes a string before the test, so whether this passes depends on the
                // path alone.
                if (!TextUtils.isEmpty(mList.get(position).getId() + "") && !TextUtils.isEmpty(mList.get(position).getPath())) {
                  // If startLogin returns true, the click ends here without a dialog or playback.
                  if(LoginJudge.startLogin(mContext)){
                      return;
                  }
                    UserInfoBean userInfoBean= CacheUserInfoUtils.getUserInfo();
                    // VIP-only video for a non-member: offer membership instead of playing
                    if(mList.get(position).getViewAuth()==1&&userInfoBean.getMemberLevel()==0){
                        if(mVideoVipDialog==null){
                            mVideoVipDialog=  new ConfirmOneButtonDialog(mContext);
                            mVideoVipDialog.setOneButtonListener(new ConfirmOneButtonDialog.OnOneButtonListener() {
                                @Override
                                public void onConfirmButton() {
                                    // Confirming goes to the membership payment screen through
                                    // LoginJudge.isLogin.
                                    LoginJudge.isLogin(mContext,MembersPayActivity.class,null);
                                }
                            });
                        }
                        // Title and button text are set again on each show, even when the dialog
                        // is reused.
                        mVideoVipDialog.setTitileAndButtonName("你还未是VIP会员，是否前往开通VIP?","开通会员");
                        mVideoVipDialog.showDialog();
                    }else {
                        // Playback is not started here; the player opens only from the count
                        // request's success callback.
                        ShowVideoPlayNumbers(mList.get(position));
                    }

                } else {
                    ToastUtil.show(mContext, "参数不能为空");
                }
            }
        });


    }

    /**
     * Called from outside with a search term. The results replace the list, from page 1.
     */
    public void setSearchStrategy( String title){
        this.title=title;
        // The spinner is shown only when the view already exists; the request below goes out
        // either way.
        if(swRefresh!=null){
            swRefresh.setRefreshing(true);
        }
        isRefresh = true;
        pageNumber = 1;
        maxPage = 1;
        getRecommendVideoData();
    }

    /**
     * Builds the query from title, classifyId, pageNumber and pageSize and posts it. The callbacks
     * merge the results into mList and set the loading layout and refresh state. Nothing happens
     * while mContext is null.
     */
    private void getRecommendVideoData() {
        if(mContext!=null) {
            // The page to go back to if the request fails. A refresh keeps the current page, while
            // load-more steps back over its increment: if load-more raised pageNumber from 2 to 3,
            // a failure resets it to 2.
            final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
            final int tempPageSize = pageSize;

            Map<String, Object> mapParameter = new HashMap<>();

            if(!"".equals(title)){
                mapParameter.put("title",title);
            }

            if(!TextUtils.isEmpty(classifyId)){
                mapParameter.put("classify",classifyId);
            }
            mapParameter.put("pageNumber", pageNumber);
            mapParameter.put("pageSize", pageSize);

            HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.QUERYPAGEBY_VIDEO,
                    MyVideoDataBean.class, mapParameter, new HttpRequestListener() {
                        @Override
                        public void onSuccess(Object result) {
                            if (result != null) {
                                MyVideoDataBean bean = (MyVideoDataBean) result;
                                if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                    // maxPage changes only on refresh responses; pages added by
                                    // load-more keep the total from the last refresh.
                                    if (isRefresh) {
                                        mList.clear();
                                        maxPage = bean.getData().getTotalPage();
                                    }
                                    // Each relative image, avatar and video path gets the
                                    // response's file path as a prefix before it is stored, so the
                                    // adapter and the player receive full paths.
                                    for (MyVideoBean videoBean : bean.getData().getList()) {
                                        videoBean.setUserPic(bean.getFilePath() + videoBean.getUserPic());
                                        videoBean.setImg(bean.getFilePath() + videoBean.getImg());
                                        videoBean.setPath(bean.getFilePath() + videoBean.getPath());
                                    }
                                    mList.addAll(bean.getData().getList());
                                    // Hands the same mList instance to the adapter each time, so
                                    // rows from earlier pages stay in place.
                                    mAdapter.setNewData(mList);
                                } else {
                                    pageSize = tempPageSize;
                                    pageNumber = tempPageNum;
                                    ToastUtil.showError(mContext, bean.getMessage());
                                }
                            }
                            // Runs even when the result is null or reports failure, so the layout
                            // always matches what mList holds.
                            if (mList.size() > 0) {
                                rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                            } else {
                                rlLoad.setStatus(LoadingDataLayout.EMPTY);
                            }
                            swRefresh.setRefreshing(false);
                            mAdapter.loadMoreComplete();
                        }

                        @Override
                        public void onError(String message) {
                            // Load-more is ended rather than failed, so after an error more pages
                            // come only through a refresh. A non-empty list keeps its rows and
                            // shows a toast, and an empty list shows the error view.
                            pageSize = tempPageSize;
                            pageNumber = tempPageNum;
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
    }

    /**
     * Posts the video id to the count endpoint. Only a successful result opens VideoPlayActivity,
     * with the bean passed as a Serializable under "videoBean"; every failure just shows a toast.
     */
    private void ShowVideoPlayNumbers(final MyVideoBean videoBean) {

        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", videoBean.getId());

        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPLOAD_COUNTVIDEO, UserDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    UserDataBean bean = (UserDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        Intent intent = new Intent(mContext, VideoPlayActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("videoBean", videoBean);
                        intent.putExtras(mBundle);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });

    }



    /**
     * 推荐视频页面
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            // Each time the fragment becomes visible, page 1 is fetched again with the current
            // title and classifyId. maxPage is not reset here; the refresh response replaces it.
            swRefresh.setRefreshing(true);
            isRefresh = true;
            pageNumber = 1;
            getRecommendVideoData();
        }
    }
}
