/*
 * Binds the three views of MyGroupActivity's layout onto its fields and returns an Unbinder that
 * sets those fields back to null. bind looks up each id in the source, casts the view to the
 * field's type and assigns it. createUnbinder is an overridable hook that supplies the Unbinder,
 * so a subclass can return its own InnerUnbinder. Unbinding works once; a second call throws.
 */
package com.velnotix.internation.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class MyGroupActivity$$ViewBinder<T extends com.velnotix.internation.activity.mine.MyGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and returned last, so the caller gets the object that later
    // clears exactly the fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the quoted field description is what the error message names if the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_earnings, "field 'tvEarnings'");
    target.tvEarnings = finder.castView(view, R.id.tv_earnings, "field 'tvEarnings'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_member, "field 'vpMember'");
    target.vpMember = finder.castView(view, R.id.vp_member, "field 'vpMember'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnotix.internation.activity.mine.MyGroupActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: after the first unbind it is null, so a
      // repeated call throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind assigned, so the activity no longer holds these
     * views.
     */
    protected void unbind(T target) {
      target.tvEarnings = null;
      target.tabLayout = null;
      target.vpMember = null;
    }
  }
}
