/*
 * Shows one news article with its paginated comments on a refreshable list screen: the article
 * body renders in a WebView inside the list header, and a bottom bar holds like, collect, share
 * and comment actions. initParameter reads the news id, type and author from the intent, builds
 * the header and bottom views, wires the listeners, then requests the article details and posts a
 * view-count increment. Comments are fetched only after the WebView reports its page finished, and
 * the isPageFinish flag set at that moment gates every bottom-bar and article-like click. Each
 * server call goes through HttpAsyncTask with a listener that updates the views, and an EventBus
 * "refreshNews" message reloads the article from page one.
 */
package com.velnotix.internation.activity.news;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.news.NewsCommentListAdapter;
import com.velnotix.internation.base.BaseBean;
import com.velnotix.internation.base.BaseRecycleMenuActivity;
import com.velnotix.internation.base.listener.OnLoadMoreListener;
import com.velnotix.internation.base.listener.OnRcvItemChildClickListener;
import com.velnotix.internation.base.listener.OnRcvItemClickListener;
import com.velnotix.internation.base.listener.OnRcvRefreshListener;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.news.CommentPagerBean;
import com.velnotix.internation.bean.news.CommentPagerResultBean;
import com.velnotix.internation.bean.news.NewsDetailsResultBean;
import com.velnotix.internation.bean.news.NewsLikeResultBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.dialog.YNDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.CommentUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.BadgeView;
import com.velnotix.internation.weight.GoodView;
import com.velnotix.internation.weight.LoadingDataLayout;
import com.velnotix.internation.weight.SharePopupwindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻详情列表
 */

public class NewsDetailsActivity extends BaseRecycleMenuActivity<CommentPagerBean> implements OnRcvRefreshListener,
        OnRcvItemChildClickListener, OnRcvItemClickListener, OnLoadMoreListener, View.OnClickListener {

    private WebView wbUrl;// 新闻内容
    private NewsCommentListAdapter newsCommentListAdapter;
    private TextView tvNewsCollect;
    private TextView tvNewsShare;
    private TextView tvNewsReply;
    private TextView tvNewsLikeNor;
    private TextView tvNewsDetailTitle;
    private TextView tvNewsDetailCreateTime;
    private TextView ivNewsComment;
    /**
     * Defaults to 0 when the intent has no "newsId" extra, and that 0 is then sent unchanged in
     * every request.
     */
    private int newsId;
    /**
     * Sent with both the detail query and the collect request, read from the intent under
     * LoginJudge.TYPE.
     */
    private int type = 0;
    private String Author;
    private YNDialog exitDialog;
    /**
     * Row index picked for deletion; set when the delete button is tapped and read later by
     * delNewsComment once the dialog is confirmed.
     */
    private int childPosition;

    private SharePopupwindow mSharePopupwindow;

    /**
     * Mirrors the liked state last drawn by setNewsLikeBg; addNewsLike picks the opposite state
     * from it after a successful request.
     */
    private boolean isLike = false;
    /**
     * Mirrors the collected state last drawn by setNewsCollectBg; addCollectNews flips from it on
     * success.
     */
    private boolean isCollect = false;
    /**
     * False until the WebView's first onPageFinished; while false, onClick ignores every action.
     */
    private boolean isPageFinish = false;
    /**
     * Plays the like animation over the tapped view when a click turns the article like on.
     */
    private GoodView goodView;

    @Override
    protected void initParameter() {
        newsId = getIntent().getIntExtra("newsId", 0);
        type = getIntent().getIntExtra(LoginJudge.TYPE, 0);
        Author = getIntent().getStringExtra("Author");
        setTitleBar(false, Author, null, 0, 0, null);
        // The adapter must exist before the header is attached, and the header and bottom views
        // must be inflated before initListener, because they fill the TextView fields that
        // initListener attaches click handlers to.
        newsCommentListAdapter = new NewsCommentListAdapter(this, R.layout.item_news_comment, data);
        initAdapter(newsCommentListAdapter);
        newsCommentListAdapter.addHeaderView(addHeaderLayout());
        setBottomLayout(addBottomLayout());
        setMarginBottom(200);
        initListener();
        goodView = new GoodView(this);
        // The spinner stays on until a queryNewsDetails callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        queryNewsDetails();
        // Posted once per screen creation, independent of whether the detail query succeeds.
        addNewsHitCount();
    }

    /**
     * Inflates the list header and caches the WebView and the title, time and like views that
     * setNewsHeadData later fills.
     */
    public View addHeaderLayout() {
        View view = getLayoutInflater().inflate(R.layout.itme_news_details_head, null);
        wbUrl = view.findViewById(R.id.wv_news_detail_body);
        tvNewsLikeNor = view.findViewById(R.id.tv_news_like_nor);
        tvNewsDetailTitle = view.findViewById(R.id.tv_news_detail_title);
        tvNewsDetailCreateTime = view.findViewById(R.id.tv_news_detail_createTime);
        return view;
    }

    /**
     * Inflates the bottom action bar and caches its four clickable views, which ivNewsComment also
     * uses as the badge target in setCommentCount.
     */
    public View addBottomLayout() {
        View view = getLayoutInflater().inflate(R.layout.itme_news_details_bottom, null);
        tvNewsCollect = view.findViewById(R.id.tv_news_collect);
        tvNewsShare = view.findViewById(R.id.tv_news_share);
        tvNewsReply = view.findViewById(R.id.tv_news_reply);
        ivNewsComment = view.findViewById(R.id.iv_news_comment);
        return view;
    }

    public void initListener() {
        // Paired with the unregister call in onDestroy so the screen stops getting events once
        // destroyed.
        EventBus.getDefault().register(this);
        setOnRefreshListener(this);
        setOnLoadMoreListener(this);
        setOnRcvItemClickListener(this);
        setOnRcvItemChildClickListener(this);
        tvNewsLikeNor.setOnClickListener(this);
        tvNewsCollect.setOnClickListener(this);
        tvNewsShare.setOnClickListener(this);
        tvNewsReply.setOnClickListener(this);
        ivNewsComment.setOnClickListener(this);
    }

    @Override
    public void onLoadMore() {
        // Advances the page shared with getNewsCommentNewsIdList before fetching, so page 1 is
        // followed by a request for page 2.
        pageNumber++;
        getNewsCommentNewsIdList();
    }

    @Override
    public void onRcvRefresh() {
        // Reloads the details rather than comments; when they arrive, the WebView re-renders and
        // its onPageFinished fetches comments again from page 1.
        pageNumber = 1;
        queryNewsDetails();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, CommentDetailsActivity.class);
        // The position indexes adapter.getData() directly, and the comment id plus author are
        // handed to CommentDetailsActivity.
        intent.putExtra("id", adapter.getData().get(position).getId());
        intent.putExtra("Author", Author);
        startActivity(intent);
    }

    /**
     * description:查询新闻详情接口
     */
    public void queryNewsDetails() {
        // Posts newsId and type; success with data fills the header, a non-success result marks
        // the loading layout EMPTY with the server message, and a null result only stops the
        // spinner.
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("newsId",
                newsId);
        mapParameter.put("type", type);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false,
                InterfaceUrl.QUERY_NEWSBYID, NewsDetailsResultBean.class, mapParameter,
                new HttpRequestListener() {

                    @Override
                    public void onSuccess(Object result) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (result != null) {
                            NewsDetailsResultBean bean = (NewsDetailsResultBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (bean.getData() != null) {
                                    setNewsHeadData(bean.getData());
                                }
                            } else {
                                rlLoadPublic.setStatus(LoadingDataLayout.EMPTY);
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        rlLoadPublic.setStatus(LoadingDataLayout.EMPTY);
                        ToastUtil.show(NewsDetailsActivity.this, message);
                    }
                });
    }


    public void setNewsHeadData(NewsDetailsResultBean.DataBean dataBean) {
        // Loading the HTML starts the chain that later enables the actions and fetches comments
        // through onPageFinished.
        setHtmlData(dataBean.getContent());
        tvNewsDetailTitle.setText(dataBean.getTitle());
        tvNewsDetailCreateTime.setText(dataBean.getCreateTime());
        tvNewsLikeNor.setText(dataBean.getLikeCount() + "");
        setCommentCount(dataBean.getCommentCount());
        // A null view means no like animation on the initial load; only a click passes a view.
        setNewsLikeBg(dataBean.isLike(), dataBean.getLikeCount(), null);
        // Any nonzero collect count counts as collected, so 0 gives false and 3 gives true.
        if (dataBean.getIsScCount() == 0) {// 收藏
            isCollect = false;
        } else {
            isCollect = true;
        }
        setNewsCollectBg(isCollect);
    }

    /**
     * description:获取新闻评论列表
     */
    public void getNewsCommentNewsIdList() {
        // Sends the current pageNumber and pageSize, so the page fetched depends on whoever last
        // changed pageNumber: load-more, refresh or delete.
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("newsId", newsId);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false,
                InterfaceUrl.GET_NEWSCOMMENTNEWSIDLIST, CommentPagerResultBean.class, mapParameter,
                new HttpRequestListener() {

                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            // The spinner stops only when a result object came back; errors stop
                            // it in onError instead.
                            mSwipeRefreshLayout.setRefreshing(false);
                            CommentPagerResultBean bean = (CommentPagerResultBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (bean.getData() != null) {
                                    if (bean.getData().getList() != null && bean.getData()
                                            .getList().size() > 0) {
                                        // The response-level file path is copied onto each comment
                                        // so every row carries it for the adapter.
                                        if (bean.getFilePath() != null) {
                                            for (CommentPagerBean learningCircleListBean : bean
                                                    .getData().getList()) {
                                                learningCircleListBean
                                                        .setFilePath(bean.getFilePath());
                                            }
                                        }
                                        // Non-empty pages go to the base class's notifyDataChange,
                                        // which handles them according to the current refresh
                                        // mode.
                                        notifyDataChange(bean.getData().getList());
                                    } else {
                                        // An empty page ends paging. If a refresh finds none while
                                        // exactly one row remains, it is cleared as well, so a
                                        // single leftover item does not stay on screen.
                                        adapter.loadMoreEnd();
                                        mSwipeRefreshLayout.setEnabled(true);
                                        if (refreshMode == RefreshMode.RERRESH && 1 == adapter.getData().size()) {
                                            removeEndItem();
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // On a failed request paging ends, so the list stops asking for more
                        // pages.
                        adapter.loadMoreEnd();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * description:新闻浏览数量累加
     */
    public void addNewsHitCount() {
        // Success is silent; only a failed result or an error shows a toast.
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("newsId", newsId);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false,
                InterfaceUrl.UPDATE_NEWSHITCOUNT, BaseBean.class, mapParameter,
                new HttpRequestListener() {

                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            BaseBean bean = (BaseBean) result;
                            if (bean.getResult() != HttpAsyncTask.SUCCESS) {
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(NewsDetailsActivity.this, message);
                    }
                });
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // The like button toggles the tapped comment's like; the delete button asks for
        // confirmation first.
        if (view.getId() == R.id.tv_commentlist_like_number) {
            addCommentLike(adapter.getData().get(position).getId(), position);
        } else if (view.getId() == R.id.tv_commentlist_delete) {
            childPosition = position;
            // The dialog is built once and reused; its confirm handler calls delNewsComment, which
            // reads childPosition at that moment, so the latest tapped row is the one deleted.
            if (exitDialog == null) {
                exitDialog = new YNDialog(this);
                exitDialog.setDialogListener(new YNDialog.OnDialogListener() {
                    @Override
                    public void onCancelClick(View v) {

                    }

                    @Override
                    public void onSureClick(View v) {
                        delNewsComment();
                    }
                });
            }
            exitDialog.setTitleText("确定删除评论？");
            exitDialog.show();
        }
    }

    /**
     * Holds the value last passed to setCommentCount, the comment count shown on the badge;
     * delNewsComment subtracts one from it.
     */
    private int likeCount;

    /**
     * description：删除新闻评论接口
     */
    public void delNewsComment() {
        showProgressDialog(mContext, "");
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        // The comment id is taken from the row at childPosition when the request is built.
        mapParameter.put("id", adapter.getData().get(childPosition).getId());
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false,
                InterfaceUrl.DEL_NEWSCOMMENT, BaseBean.class, mapParameter,
                new HttpRequestListener() {

                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            // The progress dialog is closed here only when a result object
                            // arrived; onError closes it otherwise.
                            dismissProgressDialog();
                            BaseBean bean = (BaseBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                ToastUtil.show(NewsDetailsActivity.this, "评论删除成功!");
                                // Lowers the badge by one locally, so a badge of 5 shows 4 without
                                // asking the server.
                                setCommentCount(likeCount - 1);
                                // If the only remaining row was deleted, the list is emptied
                                // locally; otherwise the comments reload from page 1 in refresh
                                // mode so rows and positions match the server again.
                                if (childPosition == 0 && 1 == adapter.getData().size()) {
                                    removeEndItem();
                                } else {
                                    refreshMode = RefreshMode.RERRESH;
                                    pageNumber = 1;
                                    getNewsCommentNewsIdList();
                                }
                            } else {
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        dismissProgressDialog();
                        ToastUtil.show(NewsDetailsActivity.this, message);
                    }
                });
    }

    public void removeEndItem() {
        // Empties the shared data list and hands it back to the adapter so the screen shows no
        // rows.
        data.clear();
        adapter.setNewData(data);
    }

    @Override
    public void onClick(View view) {
        // Every case does nothing until the article page has finished loading, so actions cannot
        // run before the content and comments are in place.
        switch (view.getId()) {
            case R.id.tv_news_like_nor:// 点赞
                if (isPageFinish) {
                    addNewsLike(view);
                }
                break;
            case R.id.tv_news_reply:// 评论
                if (isPageFinish) {
                    showCommentPopupWindow(view);
                }
                break;
            case R.id.iv_news_comment:// 评论
                if (isPageFinish) {
                    showCommentPopupWindow(view);
                }
                break;
            case R.id.tv_news_collect:// 收藏
                if (isPageFinish) {
                    addCollectNews();
                }
                break;
            case R.id.tv_news_share:// 分享
                if (isPageFinish) {
                    showSharePopupwindow();
                }
                break;
        }
    }

    /**
     * description:设置网页内容
     */
    public void setHtmlData(String content) {
        // JavaScript is on while file and file-URL access are off, and zoom is disabled so the
        // body fits the single-column layout.
        WebSettings webSettings = wbUrl.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Every img tag gets an inline style capping its width at 100% so images never exceed the
        // WebView width.
        String html = content.replace("<img", "<img style=\"display:        ;max-width:100%;\"");
        // With a null base URL, the HTML is treated as standalone content in utf-8.
        wbUrl.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        wbUrl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page load, including one after a followed link, marks the page
                // ready, shows the like count and fetches comments with the current pageNumber.
                isPageFinish = true;
                tvNewsLikeNor.setVisibility(View.VISIBLE);
                // 页面加载完成后再加载评论列表
                getNewsCommentNewsIdList();
            }
        });
    }

    /**
     * 弹出评论框
     */
    public void showCommentPopupWindow(View view) {
        // The current reply text is passed in as the starting draft; a closing result submits the
        // comment, anything else keeps the text as a draft.
        CommentUtils.showCommentEdit(this, bottomLayoutPublic, view, tvNewsReply.getText().toString(), new CommentUtils.liveCommentResult() {
            @Override
            public void onResult(boolean isClose, String result) {
                if (isClose) {
                    addNewsComment(result);
                } else {
                    // Drafts are shown in the reply box behind a red "[草稿]" label built as HTML
                    // and rendered with Html.fromHtml.
                    String colorString = "<font color='#D10000'>[草稿]</font>";
                    String htmlString = colorString + result;
                    tvNewsReply.setText(Html.fromHtml(htmlString));
                }
            }
        });
    }

    /**
     * description:收藏新闻信息
     */
    public void addCollectNews() {
        // Sends the same request whether the article is being collected or uncollected; the server
        // result decides and the icon flips only on success.
        showProgressDialog(mContext, "");
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("id", newsId);
        mapParameter.put("type", type);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false,
                InterfaceUrl.SAVE_COLLECTIONINFO, BaseBean.class, mapParameter,
                new HttpRequestListener() {

                    @Override
                    public void onSuccess(Object result) {
                        dismissProgressDialog();
                        if (result != null) {
                            BaseBean bean = (BaseBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // Flips from the locally held state, so an icon that started as
                                // collected becomes uncollected and the reverse.
                                if (isCollect) {
                                    setNewsCollectBg(false);
                                } else {
                                    setNewsCollectBg(true);
                                }
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            } else {
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        dismissProgressDialog();
                        ToastUtil.show(NewsDetailsActivity.this, message);
                    }
                });
    }

    /**
     * description:发布新闻评论接口
     */
    public void addNewsComment(String content) {
        // Posts newsId and the text from the comment editor; the progress dialog covers the
        // request.
        showProgressDialog(mContext, "");
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("newsId", newsId);
        mapParameter.put("content", content);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false,
                InterfaceUrl.SAVE_NEWS_COMMENT, BaseBean.class, mapParameter,
                new HttpRequestListener() {

                    @Override
                    public void onSuccess(Object result) {
                        dismissProgressDialog();
                        if (result != null) {
                            BaseBean bean = (BaseBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // Clearing the reply text on success drops any saved draft so the
                                // next editor opens empty.
                                tvNewsReply.setText("");
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            } else {
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        dismissProgressDialog();
                        ToastUtil.show(NewsDetailsActivity.this, message);
                    }
                });
    }

    public void setCommentCount(int count) {
        // Stored so delNewsComment can show one fewer after a deletion.
        likeCount = count;
        // A new BadgeView is attached on every call; it takes the place of the badge shown on
        // ivNewsComment before.
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(ivNewsComment);
        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        badgeView.setBadgeCount(count);
        // A count of 0 hides the badge instead of showing a zero.
        if (count == 0) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("deprecation")
    public void setNewsLikeBg(boolean isLike, int likeCount, View view) {
        this.isLike = isLike;
        Drawable drawableNor = getResources().getDrawable(R.mipmap.icon_news_like_nor);
        // setCompoundDrawables draws at the drawable's own bounds, so each icon is given its
        // intrinsic minimum size first.
        drawableNor.setBounds(0, 0, drawableNor.getMinimumWidth(),
                drawableNor.getMinimumHeight());
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_news_like);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tvNewsLikeNor.setText(likeCount + "");
        if (isLike) {
            // The animation plays only when a view is given, which happens for a click through
            // addNewsLike and not for the initial detail load.
            if (view != null) {
                goodView.setImage(R.mipmap.icon_news_like);
                goodView.show(view);
            }
            tvNewsLikeNor.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvNewsLikeNor.setCompoundDrawables(drawableNor, null, null, null);
        }
    }

    @SuppressWarnings("deprecation")
    public void setNewsCollectBg(boolean isCollect) {
        this.isCollect = isCollect;
        // Both icons are loaded on each call and the one matching isCollect is placed left of the
        // collect text.
        Drawable drawableNor = getResources().getDrawable(R.mipmap.icon_news_collect_nor);
        drawableNor.setBounds(0, 0, drawableNor.getMinimumWidth(),
                drawableNor.getMinimumHeight());
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_news_collect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        if (isCollect) {
            tvNewsCollect.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvNewsCollect.setCompoundDrawables(drawableNor, null, null, null);
        }
    }

    /**
     * description:新闻点赞数量累加
     */
    public void addNewsLike(final View view) {
        // The server returns the new like count in its data, which is drawn together with the
        // flipped liked state.
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("newsId", newsId);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false,
                InterfaceUrl.UPDATE_NEWSLIKECOUNT, NewsLikeResultBean.class, mapParameter,
                new HttpRequestListener() {

                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            NewsLikeResultBean bean = (NewsLikeResultBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // The new state is the opposite of isLike, so a liked article
                                // becomes unliked and the count shown is whatever the server sent.
                                if (isLike) {
                                    setNewsLikeBg(false, bean.getData(), view);
                                } else {
                                    setNewsLikeBg(true, bean.getData(), view);
                                }
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            } else {
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(NewsDetailsActivity.this, message);
                    }
                });
    }

    /**
     * description:评论点赞数量累加
     */
    public void addCommentLike(int id, final int position) {
        // Position is captured when the like is tapped and used to update that row once the server
        // answers.
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("id", id);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false,
                InterfaceUrl.UPDATE_COMMENTLIKECOUNT, NewsLikeResultBean.class, mapParameter,
                new HttpRequestListener() {

                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            NewsLikeResultBean bean = (NewsLikeResultBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // Flips the row's liked flag and takes the count from the
                                // response, then redraws the whole list.
                                adapter.getData().get(position).isLike = !adapter.getData().get(position).isLike;
                                adapter.getData().get(position).setLikeCount(bean.getData());
                                adapter.notifyDataSetChanged();
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            } else {
                                ToastUtil.show(NewsDetailsActivity.this, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(NewsDetailsActivity.this, message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initListener.
        EventBus.getDefault().unregister(this);
    }

    /**
     * description:接收刷新新闻的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(MessageEvent messageEvent) {
        // This is an overload taking a MessageEvent, not Activity.finish(), so it never closes the
        // screen; only "refreshNews" acts and other messages are ignored.
        switch (messageEvent.getMessage()) {
            case "refreshNews":// 刷新新闻
                pageNumber = 1;
                // Resets to page 1 in refresh mode and shows the spinner; comments reload after
                // the article's page finishes rendering again.
                refreshMode = RefreshMode.RERRESH;
                mSwipeRefreshLayout.setRefreshing(true);
                queryNewsDetails();
                break;
        }
    }

    private void showSharePopupwindow() {// 分享按钮
        // The popup is built once and cached, so the share link keeps the user data read on the
        // first share.
        if (mSharePopupwindow == null) {
            UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
            // NO_WRAP keeps a line break out of the link. getMobilePhone must not be null here.
            byte[] bstrVersion = Base64.encode(userInfoBean.getMobilePhone().getBytes(), Base64.NO_WRAP);
            // The link is SHARE_URL followed by "/signup/#/?name=" and the Base64 text of the
            // cached user's mobile phone.
            String bLoginInfo = InterfaceUrl.SHARE_URL + "/signup/#/?name=" + new String(bstrVersion);
            mSharePopupwindow = new SharePopupwindow(mContext, tvNewsShare);
            mSharePopupwindow.setShareContent(mContext.getString(R.string.red_packets_title),
                    bLoginInfo, mContext.getString(R.string.red_packets_content), "http://share-host.example/logo.png", mContext.getString(R.string.red_packets_title),
                    bLoginInfo);// 分享
        }
        // Later taps only show the cached popup again.
        mSharePopupwindow.showPopupWindow();
    }
}
