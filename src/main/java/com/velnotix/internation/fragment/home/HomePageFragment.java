/*
 * Builds the home screen. A header view holds a banner carousel, two recommended news items and
 * sort controls. Below it is a paged strategy list with pull-to-refresh and load-more. Each block
 * is filled by its own HttpAsyncTask request whose callback updates the matching list and adapter.
 * The list requests share the paging state isRefresh, pageNumber and maxPage, which refresh,
 * load-more, sort and EventBus events all reset or advance. initEvent uses the header holder,
 * adapter and views that initView creates, so it must run after initView.
 */
package com.velnotix.internation.fragment.home;

import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.MainActivity;
import com.velnotix.internation.activity.home.SearchActivity;
import com.velnotix.internation.activity.mine.AboutMeActivity;
import com.velnotix.internation.activity.news.NewsDetailsActivity;
import com.velnotix.internation.adapter.news.NewsPagerAdapter;
import com.velnotix.internation.adapter.strategy.StrategyAdapter;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.home.BannerInfoBean;
import com.velnotix.internation.bean.home.BannerInfoDataBean;
import com.velnotix.internation.bean.home.StrategyBean;
import com.velnotix.internation.bean.home.StrategyDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.news.NewsPagerBean;
import com.velnotix.internation.bean.news.NewsPagerResultBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.viewholder.HomePageViewHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 首页界面
 */
public class HomePageFragment extends BaseFragment {

    @BindView(R.id.tv_state_bar)
    TextView tvStateBar;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_data)
    RecyclerView rvData;


    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    private StrategyAdapter mStrategyAdapter;
    /**
     * The rows shown in the strategy list. A refresh clears it and each successful page is
     * appended.
     */
    private ArrayList<StrategyBean> mStrategyBeanArrayList;//列表
    /**
     * Set in initView by casting the host activity; the news "more" action calls it.
     */
    public MainActivity mActivity;
    private HomePageViewHolder homePageViewHolder;
    /**
     * Used only when showType is 1: minRate is sent if it is not empty, otherwise topRisk is sent.
     */
    String minRate = "asc";
    String topRisk= "asc";
    private String urls;

    /**
     * Kept in the same order as imageUrls, so a banner click position picks the matching bean.
     */
    private List<BannerInfoBean> listImags = new ArrayList<>(); // 轮播图数据集合
    private List<String> imageUrls; // 轮播图需要的完整图片地址集合
    public List<NewsPagerBean> newsPagerBeanList = new ArrayList<>(); // 资讯 --- 行业动态
    public NewsPagerAdapter newsPagerAdapter;

    /**
     * 默认是資金等级排序
     **/
    private int showType = 1;


    @OnClick(R.id.ll_search)
    public void onClick(View view) {
        // Only the search bar is wired to this method; it opens SearchActivity with position 0.
        switch (view.getId()) {
            case R.id.ll_search:
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent messageEvent) {
        // The two checks are independent, so one event may both reload the list and mark a row.
        if (messageEvent.getMessage().equals("refreshPlatformList")) {
            // A reload starts again from page 1, and its reply replaces the rows and sets maxPage
            // anew.
            isRefresh = true;
            pageNumber = 1;
            maxPage = 1;
            getStrategyListData();
        }
        if("editPlatformList".equals(messageEvent.getClassName())) {
            // The event carries the row position as its object. Example: a value of 3 marks the
            // fourth row as used and redraws the list.
            int position = (int)messageEvent.getObject();
            mStrategyBeanArrayList.get(position).setIsUsed(1);
            mStrategyAdapter.setNewData(mStrategyBeanArrayList);
        }

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, layoutView);


        // On API 23 and later the spacer is shown at the status bar's height; otherwise it keeps
        // its layout settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvStateBar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.getStatusBarHeight(mContext)
            );
            tvStateBar.setLayoutParams(lp);
        }
        mActivity =  (MainActivity) getActivity();
        swRefresh.setColorSchemeResources(R.color.color_text_main);//可以设置多个颜色
        EventBus.getDefault().register(this);

        // Inflated without a parent because the adapter adds it as a header further down.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_page_head, null);
        homePageViewHolder = new HomePageViewHolder(mContext, headView);
        // 资讯 --- 行业动态adapter
        newsPagerAdapter = new NewsPagerAdapter(getActivity(), R.layout.item_newspager, newsPagerBeanList);
        homePageViewHolder.rvRecommendNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        homePageViewHolder.rvRecommendNews.setAdapter(newsPagerAdapter);


        //初始化资金排行等级
        mStrategyBeanArrayList = new ArrayList<>();
        mStrategyAdapter = new StrategyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mStrategyAdapter = new StrategyAdapter();
        // Type intake 1 matches the default showType of 1; onSort changes the two together.
        mStrategyAdapter.setType(0);
        mStrategyAdapter.setTypeIntake(1);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mStrategyAdapter);

        // The first page is requested here. Its callback hides the spinner that is turned on two
        // lines below.
        getStrategyListData();
        mStrategyAdapter.addHeaderView(headView);
        swRefresh.setRefreshing(true);
        getNewsList();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getBannerImgs();//获取轮播图
        // imageUrls is created only here, and the banner reply clears and fills it.
        if(imageUrls == null) {
            imageUrls = new ArrayList<String>();
        }

        homePageViewHolder.baBanner.setOnBannerListener(new OnBannerListener() {    //轮播图的点击事件
            @Override
            public void OnBannerClick(int position) {
                BannerInfoBean bean = listImags.get(position);
                // A jump value of 2 does nothing. Any other value counts the click and opens
                // AboutMeActivity with the banner's name and link.
                if (bean.getJump() == 2) {
                } else {
                    getClickNUumber(bean.getId());
                    Intent intent = new Intent(mContext, AboutMeActivity.class);
                    intent.putExtra("title", bean.getName());
                    intent.putExtra("url",bean.getAurl());
                    intent.putExtra("banner", "0");
                    startActivity(intent);
                }
            }
        });


        //刷新
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the list reply clear the rows and take a new maxPage.
                // The news and banners are fetched again as well.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getStrategyListData();
                getNewsList(); // 获取资讯 --- 行业动态数据列表数据
                getBannerImgs();
            }

        });
        //加载更多
        mStrategyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage comes only from a refresh reply. Example: with maxPage 3, pageNumber 3
                // ends loading, while pageNumber 1 moves to 2 and appends that page.
                if (maxPage <= pageNumber) {
                    mStrategyAdapter.loadMoreEnd();
                } else {
                    // isRefresh false makes the reply append rather than replace, and lets a
                    // failure step pageNumber back.
                    isRefresh = false;
                    pageNumber++;
                    getStrategyListData();
                }
            }
        }, rvData);


        //头部排序
        homePageViewHolder.setOnSortListener(new HomePageViewHolder.OnSortListener() {
            @Override
            public void onSort(String sortType, int flag) {
                // Flag 0 picks fund ranking in ascending order; any other flag switches to the
                // other list. Either one starts again from page 1 and replaces the rows shown.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                if(flag == 0) {
                    // Clearing topRisk here means only minRate=asc is sent while showType is 1.
                    minRate = "asc";
                    topRisk= null;
                    mStrategyAdapter.setTypeIntake(1);
                    showType = 1;

                    getStrategyListData();
                } else {
                    // minRate and topRisk are left as they are; the other list ignores them.
                    showType = 2;
                    mStrategyAdapter.setTypeIntake(2);
                    getStrategyListData();
                }

            }
        });


        /**
         * 首页资讯 --- 行业动态，更多
         */
        homePageViewHolder.setOnMoreListener(new HomePageViewHolder.OnMoreListener() {
            @Override
            public void onMore(View view) {
                // Hands off to the host activity to show the full news screen.
                mActivity.startNewsFragment();
            }
        });

        // 首页资讯Item点击监听事件
        homePageViewHolder.rvRecommendNews.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Details open only when LoginJudge.startLogin returns false. The row's id and
                // author are passed, with TYPE set to 1.
                if(!LoginJudge.startLogin(mContext)) {
                    Intent intent = new Intent(getActivity(),NewsDetailsActivity.class);
                    intent.putExtra("newsId",newsPagerBeanList.get(position).getId());
                    intent.putExtra("Author",newsPagerBeanList.get(position).getAuthor());
                    intent.putExtra(LoginJudge.TYPE,1);
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * 展示轮播图
     */
    private void getBannerImgs() {
        // Each reply is read as a BannerInfoDataBean; errors are ignored, so the banners shown
        // before stay.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("category","2");
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GETBANNERINFO, BannerInfoDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            BannerInfoDataBean bean = (BannerInfoDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                    // An empty list also keeps the banners shown before.
                                    if(bean.getData().size()>0){
                                        // Each reply replaces the banners, whatever the list's
                                        // paging is doing.
                                        listImags.clear();
                                        imageUrls.clear();
                                        listImags.addAll(bean.getData());
                                        // Both lists now hold just this reply, so the loop reads
                                        // within it.
                                        for (int i = 0; i < listImags.size(); i++) {
                                            BannerInfoBean beans = bean.getData().get(i);
                                            // Each image address is the reply's file path followed
                                            // by the banner's own path.
                                            imageUrls.add(bean.getFilePath() + beans.getMurl());
                                        }
                                        homePageViewHolder.baBanner.setImages(imageUrls);
                                        homePageViewHolder.baBanner.start();
                                    }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                }
        );
    }


    /**
     * 点击轮播图点击数加1
     */
    private void getClickNUumber(int id) {
        // Sends the banner id as a string. The reply is read, but nothing is done with it.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", id+"");
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATEBANNERCOUNT, BannerInfoDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            BannerInfoDataBean bean = (BannerInfoDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                }
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }


    /**
     * 获取首页资金等级排行数据
     */
    public void getStrategyListData() {
        //网络请求失败后 恢复该两个值
        int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        int tempPageSize = pageSize;
        UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        if(userInfoBean != null) {
            // userId is sent only when a cached user exists; otherwise the request goes without
            // it.
            mapParameter.put("userId", userInfoBean.getId());
        }

        // showType picks the URL: 1 uses the strategy list with its rate sort, any other value
        // uses the investment list with no sort key.
        if(showType == 1) {
            //如果是资金排行默认从低到高

            urls = InterfaceUrl.STRATEGY_LIST;
            if(!TextUtils.isEmpty(minRate)) {
                mapParameter.put("minRate", minRate);
            } else {
                mapParameter.put("topRisk", topRisk);
            }

        } else {
            //道客资金排行
            urls = InterfaceUrl.GETINVESTMENTINFOLIST;
        }
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, urls , StrategyDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {

                    StrategyDataBean bean = (StrategyDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {

                        // Only a refresh reply clears the rows and updates maxPage; a load-more
                        // reply is appended to them.
                        if (isRefresh) {
                            mStrategyBeanArrayList.clear();
                            maxPage = bean.getData().getTotalPage();
                        }
                        mStrategyBeanArrayList.addAll(bean.getData().getList());
                        mStrategyAdapter.setNewData(mStrategyBeanArrayList);
                    } else {
                        // A reply whose result is not a success restores the page counter and
                        // shows the server's message.
                        pageSize = tempPageSize;
                        pageNumber = tempPageNum;
                        ToastUtil.showError(getActivity(), bean.getMessage());
                    }
                }
                // These run for every reply, including a null one, so both the spinner and
                // load-more are always ended.
                swRefresh.setRefreshing(false);
                mStrategyAdapter.loadMoreComplete();
            }

            @Override
            public void onError(String message) {
                // A failed request restores the counter and marks load-more as failed rather than
                // complete.
                pageSize = tempPageSize;
                pageNumber = tempPageNum;
                swRefresh.setRefreshing(false);
                mStrategyAdapter.loadMoreFail();
            }
        });
    }
    /**
     * Asks for page 1 with two items, recommended and of type 1, with an empty title filter.
     */
    private void getNewsList() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber",1);
        mapParameter.put("pageSize",2);
        mapParameter.put("recommend",1); // 是否是推荐资讯
        mapParameter.put("type",1);//行业动态
        mapParameter.put("title","");
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GET_NEWSLIST, NewsPagerResultBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    NewsPagerResultBean bean = (NewsPagerResultBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            for (NewsPagerBean newsPagerBean : bean.getData().getList()) {
                                // Each item gets the reply's file path so its image address can be
                                // built from it.
                                newsPagerBean.setFilePath(bean.getFilePath());
                            }
                            // The items are replaced only when the reply has some; an empty reply
                            // keeps the old ones.
                            newsPagerBeanList.clear();
                            newsPagerBeanList.addAll(bean.getData().getList());
                            newsPagerAdapter.setNewData(newsPagerBeanList);
                        }
                    }

                }
            }

            @Override
            public void onError(String message) {
                // Unlike the banner request, a failure here shows its message to the user.
                ToastUtil.show(mContext, message);
            }
        });
    }

}
