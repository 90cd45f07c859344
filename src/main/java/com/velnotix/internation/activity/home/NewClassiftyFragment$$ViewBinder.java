/*
 * Connects NewClassiftyFragment's six view fields to views in a layout. bind looks each id up in
 * source through the Finder, casts the view to the field's type and stores it on the target. It
 * then returns an InnerUnbinder that later sets the same six fields back to null. Binding has to
 * happen before the fields are used, and each bind can be undone only once.
 */
package com.velnotix.internation.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class NewClassiftyFragment$$ViewBinder<T extends NewClassiftyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name is the label in that failure message. A layout without tv_title therefore stops binding
    // at this line.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tab_layout_new_classifty, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout_new_classifty, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_Pager_new_classifty, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_Pager_new_classifty, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    view = finder.findRequiredView(source, R.id.tv_state_bar, "field 'tvStateBar'");
    target.tvStateBar = finder.castView(view, R.id.tv_state_bar, "field 'tvStateBar'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own InnerUnbinder subclass that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewClassiftyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind fails at once instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set; a field added to bind must also be added here.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.rlTitle = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.rlLoad = null;
      target.tvStateBar = null;
    }
  }
}
