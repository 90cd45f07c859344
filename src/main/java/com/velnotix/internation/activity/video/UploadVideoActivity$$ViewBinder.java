/*
 * Connects the upload screen's layout to UploadVideoActivity by looking up each view by id,
 * casting it and storing it in the activity's matching field. Five clickable views also get a
 * click listener that forwards to the activity's single onViewClicked, which branches on the view
 * id. bind returns an InnerUnbinder that keeps those five views, so unbind can later detach their
 * listeners and null every bound field. Each binding is undone exactly once: a second unbind call
 * on the same unbinder throws.
 */
package com.velnotix.internation.activity.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.MyVideoView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class UploadVideoActivity$$ViewBinder<T extends com.velnotix.internation.activity.video.UploadVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each found view is used right away and is not needed
    // once the next id is looked up.
    View view;
    // The description string names the field, and the click method where there is one, so a failed
    // lookup or cast reports which binding broke.
    view = finder.findRequiredView(source, R.id.et_upload_headline, "field 'etUploadHeadline'");
    target.etUploadHeadline = (EditText) finder.castView(view, R.id.et_upload_headline, "field 'etUploadHeadline'");
    view = finder.findRequiredView(source, R.id.tv_upload_duration_time, "field 'tvUploadDurationTime'");
    target.tvUploadDurationTime = (TextView) finder.castView(view, R.id.tv_upload_duration_time, "field 'tvUploadDurationTime'");
    view = finder.findRequiredView(source, R.id.btn_upload_video, "field 'btnUploadVideo' and method 'onViewClicked'");
    target.btnUploadVideo = (Button) finder.castView(view, R.id.btn_upload_video, "field 'btnUploadVideo'");
    // The view is kept on the unbinder, not read back from the target, so unbind can still reach
    // it to detach the listener.
    unbinder.btnUploadVideoView = view;
    // Every listener here only calls target.onViewClicked, so the activity's switch on
    // view.getId() decides what a click does, not the binder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_video_Submit, "field 'btnUploadVideoSubmit' and method 'onViewClicked'");
    target.btnUploadVideoSubmit = (Button) finder.castView(view, R.id.btn_upload_video_Submit, "field 'btnUploadVideoSubmit'");
    unbinder.btnUploadVideoSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video view is bound with no listener; the activity drives playback itself and attaches
    // its completion listener in initEvent.
    view = finder.findRequiredView(source, R.id.video_uploade, "field 'videoUploade'");
    target.videoUploade = (MyVideoView) finder.castView(view, R.id.video_uploade, "field 'videoUploade'");
    view = finder.findRequiredView(source, R.id.iv_play_video, "field 'ivPlayVideo' and method 'onViewClicked'");
    target.ivPlayVideo = (ImageView) finder.castView(view, R.id.iv_play_video, "field 'ivPlayVideo'");
    unbinder.ivPlayVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_video_photo, "field 'iv_video_photo'");
    target.iv_video_photo = (ImageView) finder.castView(view, R.id.iv_video_photo, "field 'iv_video_photo'");
    view = finder.findRequiredView(source, R.id.restart_or_pause, "field 'ivRestartOrPause' and method 'onViewClicked'");
    target.ivRestartOrPause = (ImageView) finder.castView(view, R.id.restart_or_pause, "field 'ivRestartOrPause'");
    unbinder.ivRestartOrPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.position, "field 'tvPositionTime'");
    target.tvPositionTime = (TextView) finder.castView(view, R.id.position, "field 'tvPositionTime'");
    view = finder.findRequiredView(source, R.id.duration, "field 'tvDurationTime'");
    target.tvDurationTime = (TextView) finder.castView(view, R.id.duration, "field 'tvDurationTime'");
    view = finder.findRequiredView(source, R.id.seek, "field 'seekTime'");
    target.seekTime = (SeekBar) finder.castView(view, R.id.seek, "field 'seekTime'");
    view = finder.findRequiredView(source, R.id.clarity, "field 'clarity'");
    target.clarity = (TextView) finder.castView(view, R.id.clarity, "field 'clarity'");
    view = finder.findRequiredView(source, R.id.lv_video_bottom, "field 'llVideoBottom'");
    target.llVideoBottom = (LinearLayout) finder.castView(view, R.id.lv_video_bottom, "field 'llVideoBottom'");
    view = finder.findRequiredView(source, R.id.ll_upload_video_introduction, "field 'llUploadVideoIntroduction'");
    target.llUploadVideoIntroduction = (LinearLayout) finder.castView(view, R.id.ll_upload_video_introduction, "field 'llUploadVideoIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_selected_video_classify, "field 'tvSelectedVideoClassify' and method 'onViewClicked'");
    target.tvSelectedVideoClassify = (TextView) finder.castView(view, R.id.tv_selected_video_classify, "field 'tvSelectedVideoClassify'");
    unbinder.tvSelectedVideoClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_video_classify, "field 'rvVideoClassify'");
    target.rvVideoClassify = (RecyclerView) finder.castView(view, R.id.rv_video_classify, "field 'rvVideoClassify'");
    // Only the group is bound with no listener here; the activity attaches the checked-change
    // listener that maps the two buttons to a permission value.
    view = finder.findRequiredView(source, R.id.rb_video_permission, "field 'rbVideoPermission'");
    target.rbVideoPermission = (RadioGroup) finder.castView(view, R.id.rb_video_permission, "field 'rbVideoPermission'");
    view = finder.findRequiredView(source, R.id.rb_video_vip, "field 'rbVideoVip'");
    target.rbVideoVip = (RadioButton) finder.castView(view, R.id.rb_video_vip, "field 'rbVideoVip'");
    view = finder.findRequiredView(source, R.id.rb_video_free, "field 'rbVideoFree'");
    target.rbVideoFree = (RadioButton) finder.castView(view, R.id.rb_video_free, "field 'rbVideoFree'");
    // The caller must keep this unbinder to release the views; the activity's fields stay set
    // until unbind(T) runs.
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass of the activity can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the five views that received click listeners, which are the only
   * views needing more than a field reset.
   */
  protected static class InnerUnbinder<T extends com.velnotix.internation.activity.video.UploadVideoActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null is what marks the bindings as
     * cleared.
     */
    private T target;

    View btnUploadVideoView;

    View btnUploadVideoSubmitView;

    View ivPlayVideoView;

    View ivRestartOrPauseView;

    View tvSelectedVideoClassifyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails here instead of touching a target whose fields were already
      // nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable per-target step runs while the target is still held, and the reference is
      // dropped only after it returns.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views kept on this unbinder before the matching fields are
     * nulled, and every field that bind set is reset here.
     */
    protected void unbind(T target) {
      target.etUploadHeadline = null;
      target.tvUploadDurationTime = null;
      btnUploadVideoView.setOnClickListener(null);
      target.btnUploadVideo = null;
      btnUploadVideoSubmitView.setOnClickListener(null);
      target.btnUploadVideoSubmit = null;
      target.videoUploade = null;
      ivPlayVideoView.setOnClickListener(null);
      target.ivPlayVideo = null;
      target.iv_video_photo = null;
      ivRestartOrPauseView.setOnClickListener(null);
      target.ivRestartOrPause = null;
      target.tvPositionTime = null;
      target.tvDurationTime = null;
      target.seekTime = null;
      target.clarity = null;
      target.llVideoBottom = null;
      target.llUploadVideoIntroduction = null;
      tvSelectedVideoClassifyView.setOnClickListener(null);
      target.tvSelectedVideoClassify = null;
      target.rvVideoClassify = null;
      target.rbVideoPermission = null;
      target.rbVideoVip = null;
      target.rbVideoFree = null;
    }
  }
}
