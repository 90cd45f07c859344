/*
 * Binds VideoPlayActivity's layout views into its fields and sends clicks on four text views to
 * its onViewClicked method. bind looks up each view by id in the source, casts it to the field's
 * type and stores it in the target. For each of the four clickable views, it also records the view
 * in the returned unbinder so the view's listener can be removed later. The unbinder may run only
 * once: a second call throws, because the first call clears its target reference.
 */
package com.velnotix.internation.activity.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.MySwipeRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as that
    // view is bound. createUnbinder is protected so a subclass binder can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws for an id the source lacks, naming the quoted field in its message,
    // so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'rvComment'");
    target.rvComment = (RecyclerView) finder.castView(view, R.id.rv_comment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = (MySwipeRefreshLayout) finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    view = finder.findRequiredView(source, R.id.tv_video_comment_edit, "field 'tvVideoCommentEdit' and method 'onViewClicked'");
    target.tvVideoCommentEdit = (TextView) finder.castView(view, R.id.tv_video_comment_edit, "field 'tvVideoCommentEdit'");
    unbinder.tvVideoCommentEditView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_comment, "field 'tvVideoComment' and method 'onViewClicked'");
    target.tvVideoComment = (TextView) finder.castView(view, R.id.tv_video_comment, "field 'tvVideoComment'");
    unbinder.tvVideoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_collect, "field 'tvVideoCollect' and method 'onViewClicked'");
    target.tvVideoCollect = (TextView) finder.castView(view, R.id.tv_video_collect, "field 'tvVideoCollect'");
    unbinder.tvVideoCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_share, "field 'tvVideoShare' and method 'onViewClicked'");
    target.tvVideoShare = (TextView) finder.castView(view, R.id.tv_video_share, "field 'tvVideoShare'");
    unbinder.tvVideoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout_public, "field 'bottomLayoutPublic'");
    target.bottomLayoutPublic = (RelativeLayout) finder.castView(view, R.id.bottom_layout_public, "field 'bottomLayoutPublic'");
    view = finder.findRequiredView(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'");
    target.mNiceVideoPlayer = (NiceVideoPlayer) finder.castView(view, R.id.nice_video_player, "field 'mNiceVideoPlayer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps only the four views that got click listeners, because those listeners must be cleared on
   * unbind; the other bound fields just need nulling on the target.
   */
  protected static class InnerUnbinder<T extends VideoPlayActivity> implements Unbinder {
    private T target;

    View tvVideoCommentEditView;

    View tvVideoCommentView;

    View tvVideoCollectView;

    View tvVideoShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check rejects a repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each click listener is detached before its field is nulled, so those views stop calling back
     * into the activity once bindings are cleared.
     */
    protected void unbind(T target) {
      target.rvComment = null;
      target.swRefresh = null;
      tvVideoCommentEditView.setOnClickListener(null);
      target.tvVideoCommentEdit = null;
      tvVideoCommentView.setOnClickListener(null);
      target.tvVideoComment = null;
      tvVideoCollectView.setOnClickListener(null);
      target.tvVideoCollect = null;
      tvVideoShareView.setOnClickListener(null);
      target.tvVideoShare = null;
      target.bottomLayoutPublic = null;
      target.mNiceVideoPlayer = null;
    }
  }
}
