/*
 * Binds the three views of ImageClassiftyFragment by id from a root view and clears them again on
 * unbind. bind finds each view, fails with the quoted field description when a view is missing or
 * has the wrong type, stores it in the fragment's field, and returns an InnerUnbinder that holds
 * the fragment. The first unbind nulls the three fields and drops the fragment, and any later call
 * throws.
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

public class ImageClassiftyFragment$$ViewBinder<T extends com.velnotix.internation.activity.home.ImageClassiftyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ImageClassiftyFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_image_classifty, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_image_classifty, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_Pager_image_classifty, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_Pager_image_classifty, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = (LoadingDataLayout) finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.velnotix.internation.activity.home.ImageClassiftyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws here instead of passing
      // quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      target.rlLoad = null;
    }
  }
}
