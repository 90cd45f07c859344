/*
 * Binds the video category screen's tab bar, pager and loading-state layout into a
 * VideoClassiftyFragment and returns an unbinder that nulls the three fields. Each view is
 * required, so bind fails with the field description if an id is missing from the layout. The
 * unbinder can be used once; the fragment calls it from onDestroyView.
 */
package com.velnotix.internation.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class VideoClassiftyFragment$$ViewBinder<T extends VideoClassiftyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_video_classifty, "field 'tabLayout'");
    // The tab bar and pager use the ids tab_video_classifty and view_Pager_video_classifty, not
    // the tab_layout and viewPager ids used on the strategy screen.
    target.tabLayout = finder.castView(view, R.id.tab_video_classifty, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_Pager_video_classifty, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_Pager_video_classifty, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoClassiftyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws if the bindings were already cleared, which guards against a second onDestroyView
      // pass on the same unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      // After this runs, the fragment's callbacks find rlLoad null and return early.
      target.rlLoad = null;
    }
  }
}
