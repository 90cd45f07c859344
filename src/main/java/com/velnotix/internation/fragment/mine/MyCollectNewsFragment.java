/*
 * Shows the user's collected news items as a paged list. The list reloads from page 1 each time
 * the fragment becomes visible and is emptied when it is hidden. Refresh, load-more and visibility
 * callbacks set pageNumber and call getNewsPagerData. That method posts a type-1 query and hands
 * each parsed page, or an empty list, to notifyDataChange from BaseRecycleFragment. Tapping an
 * item opens NewsDetailsActivity in news mode without any login or membership check.
 */
package com.velnotix.internation.fragment.mine;

import android.content.Intent;
import android.view.View;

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
import com.velnotix.internation.utils.LoginJudge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description:新闻
 */
public class MyCollectNewsFragment extends BaseRecycleFragment<NewsPagerBean> implements OnRcvRefreshListener, OnLoadMoreListener, OnRcvItemClickListener {

    @Override
    protected void initParameter() {
        // Binds the news adapter to the inherited data list and registers this fragment as
        // refresh, load-more and item-click listener.
        initAdapter(new NewsPagerAdapter(getActivity(),R.layout.item_newspager, data));
        setOnRefreshListener(this);
        setOnLoadMoreListener(this);
        setOnRcvItemClickListener(this);
    }

    @Override
    public void onLoadMore() {
        // The page counter moves forward before the request, for example from 3 to 4.
        pageNumber ++;
        getNewsPagerData();
    }

    @Override
    public void onRcvRefresh() {
        // A refresh always starts over at the first page.
        pageNumber = 1;
        getNewsPagerData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // No login or VIP check runs here; the tapped item's id and author go straight to the
        // details screen with type 1.
        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
        intent.putExtra("newsId", adapter.getData().get(position).getId());
        intent.putExtra("Author", adapter.getData().get(position).getAuthor());
        intent.putExtra(LoginJudge.TYPE, 1);//区分新闻还是图集详情页面
        startActivity(intent);
    }

    public void getNewsPagerData(){
        // Uses the shared pageNumber and pageSize fields, so callers set pageNumber first.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("type", 1);//类型，1新闻，2图集
        // The same endpoint as the image-set list is used; only the type value tells the server
        // which kind of collected item to return.
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GET_SCNEWSLIST, NewsPagerResultBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object bean) {
                if (bean != null) {
                    NewsPagerResultBean mResultBean = (NewsPagerResultBean) bean;
                    if (mResultBean.getResult() == HttpAsyncTask.SUCCESS) {

                        // When data is null the list hears of an empty page.
                        if (mResultBean.getData() != null) {
                            // A missing or zero-length list is reported as an empty page instead
                            // of being skipped.
                            if (mResultBean.getData().getList() != null && mResultBean.getData().getList().size() > 0) {

                                // The page-level filePath is copied onto each news bean; when it
                                // is null the beans keep their own value.
                                if(mResultBean.getFilePath() != null){
                                    for(NewsPagerBean nwsPagerBean : mResultBean.getData().getList()){
                                        nwsPagerBean.setFilePath(mResultBean.getFilePath());
                                    }
                                }
                                notifyDataChange(mResultBean.getData().getList());
                            } else  {
                                notifyDataChange(new ArrayList<NewsPagerBean>());
                            }
                        } else {
                            notifyDataChange(new ArrayList<NewsPagerBean>());
                        }
                    } else {
                        // A result code other than SUCCESS is also reported as an empty page, not
                        // as an error.
                        notifyDataChange(new ArrayList<NewsPagerBean>());
                    }

                }
            }

            @Override
            public void onError(String message) {
                // Request failures go to the base fragment's error path with their message.
                notifyDataChangeError(message);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Becoming visible resets to page 1 in RERRESH mode, shows the spinner and fetches. Hiding
        // clears the list and rebinds it, so the next visit starts empty.
        if(isVisible){
            refreshMode = RefreshMode.RERRESH;
            pageNumber = 1;
            mSwipeRefreshLayout.setRefreshing(true);
            getNewsPagerData();
        }else {
            data.clear();
            adapter.setNewData(data);
        }
    }
}
