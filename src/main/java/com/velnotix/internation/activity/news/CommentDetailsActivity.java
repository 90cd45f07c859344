/*
 * Shows one comment as a header (author, avatar, content, time, reply count, like count) above a
 * paged, refreshable list of its replies, and lets the user like, reply to or delete entries.
 * initParameter reads the comment id from the intent, builds the adapter and the header and bottom
 * views, wires listeners, then calls queryCommentDetails. Only when that query returns data does
 * it fill the header and load the first reply page through getNewsCommentReplyIdList. The main
 * comment's like state lives in isCommentLike and is drawn on two views by setCommentLikeBg and
 * setCommentLikeSizeBg. If the comment is not found, a dialog and a 3-second timer both lead to
 * finishing the screen.
 */
package com.velnotix.internation.activity.news;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.news.CommentBackListAdapter;
import com.velnotix.internation.base.BaseBean;
import com.velnotix.internation.base.BaseRecycleMenuActivity;
import com.velnotix.internation.base.listener.OnLoadMoreListener;
import com.velnotix.internation.base.listener.OnRcvItemChildClickListener;
import com.velnotix.internation.base.listener.OnRcvRefreshListener;
import com.velnotix.internation.bean.news.CommentDetailsResultBean;
import com.velnotix.internation.bean.news.NewsLikeResultBean;
import com.velnotix.internation.bean.news.ReplyPagerBean;
import com.velnotix.internation.bean.news.ReplyPagerResultBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.dialog.YNDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CommentUtils;
import com.velnotix.internation.utils.ImageLoaderUtlis;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.GoodView;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
* 评论评论
*/
public class CommentDetailsActivity extends BaseRecycleMenuActivity<ReplyPagerBean> implements OnRcvRefreshListener, OnLoadMoreListener, OnRcvItemChildClickListener, View.OnClickListener {
    /**
     * Comment id from the intent, 0 when the extra is absent; it is sent as the "id" parameter of
     * the detail query, the reply list, a new reply and the main-comment like.
     */
    public int id;//评论id
    /**
     * Both dialogs are created lazily; mHintDialog is configured once and reused, while exitDialog
     * gets a fresh listener on every delete click.
     */
    private YNDialog mHintDialog, exitDialog;
    public String author;
    public CommentBackListAdapter commentBackListAdapter;//评论回复列表适配器
    /**
     * Set from the detail response; addNewsCommentReply reads newsId and userId from its data, so
     * replying depends on the detail query having succeeded first.
     */
    CommentDetailsResultBean commentDetailsResultBean;//回复评论详情
    ImageView cvCommentReplyHeadPhoto;//头像
    TextView tvCommentReplyNumber;//评论回复数目
    TextView tvCommentReplyName;//评论回复做着啊名称
    TextView tvCommentReplyLikeNumber;//评论回复喜欢次数
    TextView tvCommentReplyContent;//评论回复内容
    TextView tvCommentReplyTime;//评论回复时间
    TextView tvCommentReplyReply;//评论回复
    TextView tvCommentReplyLike;//喜欢
    /**
     * Written by setCommentLikeBg and setCommentLikeSizeBg and read by addCommentLike(int, View)
     * to pick the opposite state after the server accepts a like toggle.
     */
    public boolean isCommentLike = false;//评论是否喜欢
    private GoodView goodView;//点赞动画

    @Override
    protected void initParameter() {
        // Order matters here: the header and bottom views must be inflated before initListener,
        // which sets click listeners on their TextViews.
        id = getIntent().getIntExtra("id", 0);
        author = getIntent().getStringExtra("Author");
        setTitleBar(false, author, null, 0, 0, null);
        commentBackListAdapter = new CommentBackListAdapter(this, R.layout.item_comment_back, data);
        initAdapter(commentBackListAdapter);
        // The header row is the comment itself; replies are listed below it from the shared data
        // list.
        commentBackListAdapter.addHeaderView(addHeaderLayout());
        setBottomLayout(addBottomLayout());
        setMarginBottom(200);
        initListener();
        goodView = new GoodView(this);
        rlLoadPublic.setStatus(LoadingDataLayout.LOADING);
        queryCommentDetails();
    }

    //初始化处理
    public void initListener() {
        setOnRefreshListener(this);
        setOnLoadMoreListener(this);
        setOnRcvItemChildClickListener(this);
        tvCommentReplyReply.setOnClickListener(this);
        tvCommentReplyLikeNumber.setOnClickListener(this);
        tvCommentReplyLike.setOnClickListener(this);
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, so the next page is fetched; the header
        // is not re-queried on load-more.
        ++pageNumber;
        getNewsCommentReplyIdList();
    }

    //下拉刷新
    @Override
    public void onRcvRefresh() {
        // Refresh restarts at page 1 and re-runs the detail query, which refreshes the header and
        // then reloads the first reply page.
        pageNumber = 1;
        queryCommentDetails();
    }

    //点赞，回复，删除
    @Override
    public void onItemChildClick(View view, final int position) {
        // position indexes adapter.getData(); a like uses the reply's own id, a reply uses its
        // commentator name as the hint, and a delete asks for confirmation first.
        if (view.getId() == R.id.tv_comment_back_like_number) {
            addCommentLike(adapter.getData().get(position).getId(), position);
        } else if (view.getId() == R.id.tv_comment_back_reply) {
            showCommentPopupWindow(view, "回复" + adapter.getData().get(position).getCommentator());
        } else if (view.getId() == R.id.tv_comment_back_delete) {
            if (exitDialog == null) {
                exitDialog = new YNDialog(this);
            }
            // The listener is replaced on each click so the anonymous class captures this click's
            // position rather than the one from an earlier use of the reused dialog.
            exitDialog.setDialogListener(new YNDialog.OnDialogListener() {
                @Override
                public void onCancelClick(View v) {
                }

                @Override
                public void onSureClick(View v) {
                    deNewsCommentReply(adapter.getData().get(position).getId(), position);
                }
            });
            exitDialog.setTitleText("确定删除评论？");
            exitDialog.show();
        }
    }


    //删除评论
    public void deNewsCommentReply(int id, final int position) {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", id);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.DEL_NEWSCOMMENT,
                BaseBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            BaseBean baseBean = (BaseBean) result;
                            if (baseBean.getResult() == HttpAsyncTask.SUCCESS) {
                                ToastUtil.show(CommentDetailsActivity.this, "评论删除成功!");
                                // Deleting the only remaining reply (position 0, size 1) just
                                // clears the list locally; any other deletion reloads page 1 in
                                // refresh mode, e.g. deleting row 3 of 12 refetches the first
                                // page.
                                if (0 == position && 1 == adapter.getData().size()) {
                                    removeEndItem();
                                } else {
                                    refreshMode = BaseRecycleMenuActivity.RefreshMode.RERRESH;
                                    pageNumber = 1;
                                    getNewsCommentReplyIdList();
                                }
                            } else {
                                ToastUtil.show(CommentDetailsActivity.this, baseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        dismissProgressDialog();
                        ToastUtil.show(CommentDetailsActivity.this, errMsg);
                    }
                });
    }

    /**
     * 清空主列表
     */
    public void removeEndItem() {
        // data is the same list the adapter was built on, so clearing it and passing it back
        // empties the shown replies.
        data.clear();
        adapter.setNewData(data);
    }

    //添加头部布局数据
    public View addHeaderLayout() {
        // Inflated without a parent; the fields assigned here are used later by setCommentHeadData
        // and setCommentLikeBg, so this must run before any response arrives.
        View header = getLayoutInflater().inflate(R.layout.itme_comment_back_head, null);
        tvCommentReplyNumber = header.findViewById(R.id.tv_comment_reply_number);
        cvCommentReplyHeadPhoto = header.findViewById(R.id.cv_comment_reply_head_photo);
        tvCommentReplyName = header.findViewById(R.id.tv_comment_reply_name);
        tvCommentReplyLikeNumber = header.findViewById(R.id.tv_comment_reply_like_number);
        tvCommentReplyContent = header.findViewById(R.id.tv_comment_reply_content);
        tvCommentReplyTime = header.findViewById(R.id.tv_comment_reply_time);
        return header;
    }

    //添加底部布局数据
    public View addBottomLayout() {
        // The bottom bar holds the reply entry and the second like counter.
        View bottom = getLayoutInflater().inflate(R.layout.itme_comment_back_bottom, null);
        tvCommentReplyReply = bottom.findViewById(R.id.tv_comment_reply_reply);
        tvCommentReplyLike = bottom.findViewById(R.id.tv_comment_reply_like);
        return bottom;
    }

    @Override
    public void onClick(View v) {
        // Both like views toggle the main comment's like using the activity's id; the tapped view
        // is passed on so the like animation can start from it.
        switch (v.getId()) {
            case R.id.tv_comment_reply_like_number:
                addCommentLike(id, v);
                break;
            case R.id.tv_comment_reply_reply:
                showCommentPopupWindow(v, "评论回复");
                break;
            case R.id.tv_comment_reply_like:
                addCommentLike(id, v);
                break;
        }
    }

    //评论键盘
    public void showCommentPopupWindow(View v, String hrit) {
        // The reply view's current text is passed as existing content. On submit the message is
        // posted as a reply to the main comment; otherwise the text is kept in the reply view
        // behind a red "[草稿]" label, which Html.fromHtml renders from the font tag.
        CommentUtils.showCommentEdit(this, bottomLayoutPublic, hrit, tvCommentReplyReply.getText().toString(), v, new CommentUtils.liveCommentResult() {
            @Override
            public void onResult(boolean isSubmit, String msg) {
                if (isSubmit) {
                    addNewsCommentReply(msg);
                } else {
                    String str = "<font color='#D10000'>[草稿]</font>" + msg;
                    tvCommentReplyReply.setText(Html.fromHtml(str));
                }
            }
        });
    }

    //评论详情查询
    public void queryCommentDetails() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", id);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.QUERY_NEWSCOMMENTBYID,
                CommentDetailsResultBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // Status is set to SUCCESS before the result is checked; a non-success
                        // code switches it to EMPTY and opens the not-found dialog, while success
                        // with null data leaves the header blank and loads no replies.
                        rlLoadPublic.setStatus(LoadingDataLayout.SUCCESS);
                        if (result != null) {
                            commentDetailsResultBean = (CommentDetailsResultBean) result;
                            if (commentDetailsResultBean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (commentDetailsResultBean.getData() != null) {
                                    setCommentHeadData(commentDetailsResultBean.getFilePath(), commentDetailsResultBean.getData());
                                    getNewsCommentReplyIdList();
                                }
                            } else {
                                rlLoadPublic.setStatus(LoadingDataLayout.EMPTY);
                                showHintDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        rlLoadPublic.setStatus(LoadingDataLayout.EMPTY);
                        // The refresh spinner is stopped here because on error the reply-list
                        // request, which would otherwise stop it, is never sent.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    //评论不存在提示
    private void showHintDialog() {
        // Configured once: no cancel button, and neither back nor an outside touch can close it,
        // so only OK or the timer below end it.
        if (mHintDialog == null) {
            mHintDialog = new YNDialog(mContext);
            mHintDialog.goneCancelButon();
            mHintDialog.setSureText("我知道了");
            mHintDialog.setCancelable(false);
            mHintDialog.setCanceledOnTouchOutside(false);
            mHintDialog.setDialogListener(new YNDialog.OnDialogListener() {
                @Override
                public void onCancelClick(View v) {
                }

                @Override
                public void onSureClick(View v) {
                    setSureHandle();
                }
            });
        }
        mHintDialog.setMessageText("未找到该评论!");
        mHintDialog.show();
        // onFinish runs after 3000 ms and calls setSureHandle whether or not the user has pressed
        // OK.
        new CountDownTimer(3000, 1000) {   //第一个参数表示总时间，第二个参数表示间隔时间
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                setSureHandle();
            }
        }.start();
    }

    //结束操做
    public void setSureHandle() {
        mHintDialog.dismiss();
        // Posts "refreshNews" on the default EventBus so subscribers can reload before this screen
        // finishes.
        EventBus.getDefault().post(new MessageEvent("refreshNews"));
        finish();
    }

    //设置头部数据
    public void setCommentHeadData(String mFilePath, CommentDetailsResultBean.DataBean data) {
        // The count is joined to a suffix, e.g. 5 becomes "5条回复".
        tvCommentReplyNumber.setText(data.getCommentCount() + "条回复");
        tvCommentReplyName.setText(data.getCommentator());
        tvCommentReplyContent.setText(data.getContent());
        tvCommentReplyTime.setText(data.getCreateTime());
        // The image URL is the response's file path prefix followed by picImg; the second call
        // loads it again with R.mipmap.icon_header as the default head image.
        ImageLoaderUtlis.displayImage(mContext, mFilePath + data.getPicImg(), cvCommentReplyHeadPhoto);
        ImageLoaderUtlis.displayHeadImage(mContext, mFilePath + data.getPicImg(), R.mipmap.icon_header, cvCommentReplyHeadPhoto);
        // A null view is passed so the initial display plays no like animation.
        setCommentLikeBg(data.isIsLike(), data.getLikeCount(), null);
    }

    //添加评论回复
    public void addNewsCommentReply(String comment) {
        // Needs commentDetailsResultBean with data, since newsId and replyId (the main comment
        // author's user id) come from it; on success the reply view text, including any draft, is
        // cleared.
        showProgressDialog(mContext, "");
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", id);
        mapParameter.put("newsId", commentDetailsResultBean.getData().getNewsId());
        mapParameter.put("content", comment);
        mapParameter.put("replyId", commentDetailsResultBean.getData().getUserId());
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.SAVE_REPLYCOMMENT,
                BaseBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        dismissProgressDialog();
                        if (result != null) {
                            BaseBean baseBean = (BaseBean) result;
                            if (baseBean.getResult() == HttpAsyncTask.SUCCESS) {
                                tvCommentReplyReply.setText("");
                                ToastUtil.show(CommentDetailsActivity.this, "评论成功");
                            } else {
                                ToastUtil.show(CommentDetailsActivity.this, baseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        dismissProgressDialog();
                        ToastUtil.show(CommentDetailsActivity.this, errMsg);
                    }
                });
    }

    //获取回复评论
    public void getNewsCommentReplyIdList() {
        Map<String, Object> mapParameter = new HashMap<>();
        // pageNumber and pageSize are fields from the base class, changed by onLoadMore,
        // onRcvRefresh and the delete path.
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("id", id);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GET_NEWSCOMMENTREPLYIDLIST,
                ReplyPagerResultBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            // The spinner is stopped only when a non-null result arrives.
                            mSwipeRefreshLayout.setRefreshing(false);
                            ReplyPagerResultBean replyPagerResultBean = (ReplyPagerResultBean) result;
                            if (replyPagerResultBean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (replyPagerResultBean.getData() != null) {
                                    if (replyPagerResultBean.getData().getList() != null && replyPagerResultBean.getData().getList().size() > 0) {
                                        // The response-level file path is copied onto each reply
                                        // so every item carries the prefix that the header
                                        // receives separately.
                                        if (replyPagerResultBean.getFilePath() != null) {
                                            for (ReplyPagerBean replyPagerBean : replyPagerResultBean.getData().getList()) {
                                                replyPagerBean.setFilePath(replyPagerResultBean.getFilePath());
                                            }
                                        }
                                        // The base class's notifyDataChange receives the page;
                                        // refreshMode set by the delete path is a base-class field
                                        // used alongside it.
                                        notifyDataChange(replyPagerResultBean.getData().getList());
                                    } else {
                                        // A missing or empty list marks load-more as ended, e.g.
                                        // after the last page, and pull-to-refresh is re-enabled.
                                        adapter.loadMoreEnd();
                                        mSwipeRefreshLayout.setEnabled(true);
                                    }
                                }
                            } else {
                                ToastUtil.show(CommentDetailsActivity.this, replyPagerResultBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // On network error load-more is ended as well, so scrolling to the bottom
                        // no longer requests pages.
                        adapter.loadMoreEnd();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    //评论点赞
    public void addCommentLike(int id, final View view) {
        // The id parameter shadows the field; onClick passes the field. After success the new
        // state is the inverse of isCommentLike and the count comes from the response, e.g. not
        // liked and data 8 becomes liked showing 8, with the animation on the tapped view.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", id);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATE_COMMENTLIKECOUNT,
                NewsLikeResultBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            NewsLikeResultBean newsLikeResultBean = (NewsLikeResultBean) result;
                            if (newsLikeResultBean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (isCommentLike) {
                                    setCommentLikeBg(false, newsLikeResultBean.getData(), view);
                                } else {
                                    setCommentLikeBg(true, newsLikeResultBean.getData(), view);
                                }
                                ToastUtil.show(CommentDetailsActivity.this, newsLikeResultBean.getMessage());

                            } else {
                                ToastUtil.show(CommentDetailsActivity.this, newsLikeResultBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.show(CommentDetailsActivity.this, errMsg);
                    }
                });
    }

    //评论回复的评论点赞
    public void addCommentLike(int id, final int position) {
        // On success the reply at position has isLike flipped and likeCount set from the server,
        // then the whole list is redrawn; position must still point at the same reply when the
        // response arrives.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", id);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATE_COMMENTLIKECOUNT,
                NewsLikeResultBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            NewsLikeResultBean newsLikeResultBean = (NewsLikeResultBean) result;
                            if (newsLikeResultBean.getResult() == HttpAsyncTask.SUCCESS) {
                                adapter.getData().get(position).isLike = (!adapter.getData().get(position).isLike);
                                adapter.getData().get(position).setLikeCount(newsLikeResultBean.getData());
                                adapter.notifyDataSetChanged();
                                ToastUtil.show(CommentDetailsActivity.this, newsLikeResultBean.getMessage());
                            } else {
                                ToastUtil.show(CommentDetailsActivity.this, newsLikeResultBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.show(CommentDetailsActivity.this, errMsg);
                    }
                });
    }

    /**
     * 喜欢的背景
     */
    public void setCommentLikeBg(boolean islike, int likeCount,View view) {
        // The header count view is updated here, then setCommentLikeSizeBg updates the bottom like
        // view, so both always show the same state and count. Bounds are set to each drawable's
        // minimum size because setCompoundDrawables draws with the bounds already on the drawable.
        isCommentLike = islike;
        Drawable drawableNor = getResources().getDrawable(R.mipmap.icon_comment_like);
        drawableNor.setBounds(0, 0, drawableNor.getMinimumWidth(), drawableNor.getMinimumHeight());
        Drawable drawableSel = getResources().getDrawable(R.mipmap.icon_news_like);
        drawableSel.setBounds(0, 0, drawableSel.getMinimumWidth(), drawableSel.getMinimumHeight());
        tvCommentReplyLikeNumber.setText("" + likeCount);
        if (islike) {
            if (view != null) {
                goodView.setImage(R.mipmap.icon_news_like);
                // The animation plays only when a tapped view was given.
                goodView.show(view);
            }
            tvCommentReplyLikeNumber.setCompoundDrawables(drawableSel, null, null, null);
        } else {
            tvCommentReplyLikeNumber.setCompoundDrawables(drawableNor, null, null, null);
        }
        setCommentLikeSizeBg(islike,likeCount);
    }

    /**
     * 当前数目喜欢的背景
     */
    public void setCommentLikeSizeBg(boolean islike, int likeCount) {
        // The same flag is set again; this view uses the "_size" variants of the two like icons.
        isCommentLike = islike;
        Drawable drawableNor = getResources().getDrawable(R.mipmap.icon_comment_like_size);
        drawableNor.setBounds(0, 0, drawableNor.getMinimumWidth(), drawableNor.getMinimumHeight());
        Drawable drawableSel = getResources().getDrawable(R.mipmap.icon_news_like_size);
        drawableSel.setBounds(0, 0, drawableSel.getMinimumWidth(), drawableSel.getMinimumHeight());
        // likeCount is turned into text, since TextView.setText with an int would treat it as a
        // string resource id.
        tvCommentReplyLike.setText("" + likeCount);
        if (islike) {
            tvCommentReplyLike.setCompoundDrawables(drawableSel, null, null, null);
        } else {
            tvCommentReplyLike.setCompoundDrawables(drawableNor, null, null, null);
        }
    }
}
