/*
 * Butter Knife binder that stores the list, the refresh container and the loading layout in the
 * activity's fields. It also wires the upload button to the activity's onViewClicked through a
 * debouncing listener. The unbinder keeps a reference to that button so it can detach the listener
 * when it clears the fields.
 */
package com.velnotix.internation.activity.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class MyVideoActivity$$ViewBinder<T extends MyVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    // The button is looked up only to attach the click handler; it is not stored in the activity.
    view = finder.findRequiredView(source, R.id.btn_upload_video, "method 'onViewClicked'");
    unbinder.viewUploadVideo = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched, so a rapid double tap triggers one upload check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyVideoActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    View viewUploadVideo;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding a second time throws, because target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvData = null;
      target.swRefresh = null;
      target.rlLoad = null;

      // Detaching the listener drops the anonymous class's hold on target, in addition to nulling
      // the fields.
      viewUploadVideo.setOnClickListener(null);
    }
  }
}
