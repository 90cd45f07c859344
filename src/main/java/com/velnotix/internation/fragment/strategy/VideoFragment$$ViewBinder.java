/*
 * Binds VideoFragment's tab bar, its child container and its status-bar spacer from the inflated
 * layout. bind looks up each id as a required view, casts it to the declared field type and stores
 * it on the target. The FrameLayout container is stored in a field named viewPager. The returned
 * InnerUnbinder holds the target until unbind nulls all three fields.
 */
package com.velnotix.internation.fragment.strategy;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager_video, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager_video, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_state_bar, "field 'tvStateBar'");
    target.tvStateBar = finder.castView(view, R.id.tv_state_bar, "field 'tvStateBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VideoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a repeated call fails fast here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      target.tvStateBar = null;
    }
  }
}
