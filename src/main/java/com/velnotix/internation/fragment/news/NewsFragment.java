/*
 * Shows a paged list of news items in the RecyclerView held by BaseRecycleFragment, loading each
 * page over HTTP with optional title-search and classify filters. initParameter reads the classify
 * id, sets up the header, builds the adapter and registers this fragment as the refresh, load-more
 * and item-click listener. Refresh, load-more, search and becoming visible each change the shared
 * pageNumber or title and then call getNewsPagerData. That method posts the request and passes the
 * page's items, or an empty list, to the base class's notifyDataChange, or passes the error text
 * to notifyDataChangeError.
 */
package com.velnotix.internation.fragment.news;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.velnotix.internation.R;
import com.velnotix.internation.activity.news.NewsDetailsActivity;
import com.velnotix.internation.adapter.news.NewsPagerAdapter;
import com.velnotix.internation.base.BaseRecycleFragment;
import com.velnotix.internation.base.listener.OnLoadMoreListener;
import com.velnotix.internation.base.listener.OnRcvItemClickListener;
import com.velnotix.internation.base.listener.OnRcvRefreshListener;
import com.velnotix.internation.bean.news.NewsPagerBean;
import com.velnotix.internation.bean.news.NewsPagerResultBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.LoginJudge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * 新闻资讯列表
 * */

public class NewsFragment extends BaseRecycleFragment<NewsPagerBean> implements OnRcvRefreshListener,
        OnLoadMoreListener, OnRcvItemClickListener {
    /**
     * Search text sent as the title parameter: setSearchStrategy sets it to the query and
     * onRcvRefresh sets it to "".
     */
    private String title;
    /**
     * classifyId comes from the "classifyId" argument; showHideType is set only through
     * showHideTitle, and only the value "1" hides the title.
     */
    private String classifyId,showHideType;

    @Override
    protected void initParameter() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            classifyId = bundle.getString("classifyId");
        }
        // showHideType is read here, so showHideTitle must be called before initParameter runs for
        // "1" to hide the title.
        if ("1".equals(showHideType)){
            sethideTitle();
        }else{
            setTitle("投助资讯");
            // On API 23 and up the status bar spacer is made visible and given the status bar's
            // height, so the header sits below the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvStateBar.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight(mContext));
                tvStateBar.setLayoutParams(lp);
            }
        }

        // The adapter is built over the base class's data list and is handed to initAdapter before
        // the listeners below are registered.
        adapter = new NewsPagerAdapter(getActivity(), R.layout.item_newspager, data);
        initAdapter(adapter);
        setOnRefreshListener(this);
        setOnLoadMoreListener(this);
        setOnRcvItemClickListener(this);
    }

    public void showHideTitle(String type){
        showHideType=type;
    }

    /*
       * 搜索策略
       * */
    public void setSearchStrategy(String title) {
        this.title = title;
        // mSwipeRefreshLayout is checked because this method may be called before the view exists;
        // the request below is sent either way.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        // reload from the first page while keeping the search title
        pageNumber = 1;
        getNewsPagerData();
    }

    @Override
    public void onLoadMore() {
        // Load-more moves to the next page before the request, for example from 2 to 3, and keeps
        // the current title so the results stay filtered.
        pageNumber++;
        getNewsPagerData();
    }

    @Override
    public void onRcvRefresh() {
        pageNumber = 1;
        // Pull-to-refresh clears any search text, so page 1 is fetched without a title filter.
        title = "";
        getNewsPagerData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The detail screen opens only when startLogin returns false; position indexes the
        // adapter's current data, and the id, author and type 1 are passed as extras.
        if (!LoginJudge.startLogin(mContext)) {
            Intent intent=new Intent(getActivity(),NewsDetailsActivity.class);
            intent.putExtra("newsId",adapter.getData().get(position).getId());
            intent.putExtra("Author",adapter.getData().get(position).getAuthor());
            intent.putExtra(LoginJudge.TYPE,1);
            startActivity(intent);
        }
    }

    public void getNewsPagerData() {
        // No request is sent while mContext is null.
        if (mContext == null)
            return;
        Map<String,Object> mapParameter=new HashMap<>();
        mapParameter.put("pageNumber",pageNumber);
        mapParameter.put("pageSize",pageSize);
        // type is always 1 for this list.
        mapParameter.put("type",1);
        // title is left out only when it equals "". For example, title "" with classifyId "7"
        // sends pageNumber, pageSize, type 1 and classify "7".
        if (!"".equals(title)){
            mapParameter.put("title",title);
        }
        if (!TextUtils.isEmpty(classifyId)){
            mapParameter.put("classify",classifyId);
        }
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GET_NEWSLIST,
                NewsPagerResultBean.class, mapParameter,
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // A null result reaches neither notifyDataChange nor
                        // notifyDataChangeError.
                        if (result!=null){
                            NewsPagerResultBean bean=(NewsPagerResultBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS){
                                if (bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                                    // The response-level filePath is copied onto every item in the
                                    // page before the page is passed on.
                                    if (bean.getFilePath()!=null){
                                        for (NewsPagerBean nwsPagerBean:bean.getData().getList()){
                                            nwsPagerBean.setFilePath(bean.getFilePath());
                                        }
                                    }
                                    notifyDataChange(bean.getData().getList());
                                }else{
                                    // A missing or empty list and a non-success result both pass
                                    // an empty list to the base class.
                                    notifyDataChange(new ArrayList<NewsPagerBean>());
                                }

                            }else{
                                notifyDataChange(new ArrayList<NewsPagerBean>());
                            }
                        }

                    }

                    @Override
                    public void onError(String message) {
                        notifyDataChangeError(message);

                    }

                });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible it switches to refresh mode, shows the spinner
        // and reloads page 1, keeping the current title.
        if (isVisible) {
            refreshMode = BaseRecycleFragment.RefreshMode.RERRESH;
            pageNumber = 1;
            mSwipeRefreshLayout.setRefreshing(true);
            getNewsPagerData();
        }
    }
}
