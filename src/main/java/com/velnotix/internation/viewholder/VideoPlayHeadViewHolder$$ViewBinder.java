/*
 * Binds VideoPlayHeadViewHolder's six view fields and routes clicks on three views to its onClick
 * method. bind looks up each id through the Finder, casts the view and stores it on the target.
 * Each click target is wrapped in a DebouncingOnClickListener that forwards to target.onClick, and
 * the views that received listeners are kept on the InnerUnbinder. unbind later removes those
 * listeners and nulls the fields, and it may run only once.
 */
package com.velnotix.internation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hch.thumbsuplib.ThumbsUpCountView;
import com.velnotix.internation.R;
import com.velnotix.internation.weight.MyRecyclerView;

public class VideoPlayHeadViewHolder$$ViewBinder<T extends VideoPlayHeadViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        VideoPlayHeadViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.civ_mine_heard_no_login, "field 'civMineHeardNoLogin'");
        target.civMineHeardNoLogin = (ImageView) finder.castView(view, R.id.civ_mine_heard_no_login, "field 'civMineHeardNoLogin'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
        // Kept so that unbind can detach the listener even though target.ivShare has already been
        // nulled by then.
        unbinder.ivShareView = view;
        // ButterKnife's debouncing listener drops further clicks until its re-enable step, posted
        // after the first click, has run, so a fast double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.rv_video, "field 'rvVideo'");
        target.rvVideo = (MyRecyclerView) finder.castView(view, R.id.rv_video, "field 'rvVideo'");

        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.tu_video_praise, "field 'tuVideoPraise' and method 'onClick'");
        target.tuVideoPraise = (ThumbsUpCountView) finder.castView(view, R.id.tu_video_praise, "field 'tuVideoPraise'");
        unbinder.tuVideoPraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This view has no field on the holder and only its click listener is bound, so the
        // unbinder's reference is the only handle for removing that listener.
        view = finder.findRequiredView(source, R.id.iv_show_more, "method 'onClick'");
        unbinder.ivShowMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        return unbinder;
    }

    protected VideoPlayHeadViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new VideoPlayHeadViewHolder$$ViewBinder.InnerUnbinder<>(target);
    }


    /**
     * Holds the target and the three clickable views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends VideoPlayHeadViewHolder> implements Unbinder {
        private T target;
        View ivShareView;
        View tuVideoPraiseView;
        View ivShowMoreView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * One-shot: after the first call target is null, and a repeat call throws.
         */
        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Listeners are detached as well as fields nulled because each listener captures target,
         * and a view that outlives the holder would otherwise keep the holder reachable.
         */
        protected void unbind(T target) {
            target.civMineHeardNoLogin = null;
            this.ivShareView.setOnClickListener(null);
            target.ivShare = null;
            target.tvTitle = null;
            target.rvVideo = null;
            target.tvName = null;
            this.tuVideoPraiseView.setOnClickListener(null);
            target.tuVideoPraise = null;
            this.ivShowMoreView.setOnClickListener(null);
        }
    }
}
