/*
 * Connects SearchActivity's views and click handling to its layout for ButterKnife, and undoes
 * that later. bind looks up each required view by id, casts it to the field's type, stores it on
 * the target and routes the search text and back button to target.onViewClicked. The returned
 * InnerUnbinder holds the target and both clickable views, so unbind can detach the listeners and
 * null every field. Calls go in pairs: bind once, then unbind once.
 */
package com.velnotix.internation.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class SearchActivity$$ViewBinder<T extends com.velnotix.internation.activity.home.SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The description names both the field and the method because this one view is a field and a
    // click target. It is the text ButterKnife reports if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // Kept so unbind can clear the listener, because nulling the target field alone would leave
    // the listener on the view.
    unbinder.tvSearchView = view;
    // The debouncing listener collapses rapid repeat taps. The anonymous class captures target, so
    // bind's parameters are final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_strategy, "field 'rbStrategy'");
    target.rbStrategy = finder.castView(view, R.id.rb_strategy, "field 'rbStrategy'");
    view = finder.findRequiredView(source, R.id.rb_platrom, "field 'rbPlatrom'");
    target.rbPlatrom = finder.castView(view, R.id.rb_platrom, "field 'rbPlatrom'");
    view = finder.findRequiredView(source, R.id.rb_group, "field 'rbGroup'");
    target.rbGroup = finder.castView(view, R.id.rb_group, "field 'rbGroup'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rb_news, "field 'rbNews'");
    target.rbNews = finder.castView(view, R.id.rb_news, "field 'rbNews'");
    view = finder.findRequiredView(source, R.id.rb_video, "field 'rbVideo'");
    target.rbVideo = finder.castView(view, R.id.rb_video, "field 'rbVideo'");
    view = finder.findRequiredView(source, R.id.rb_image_text, "field 'rbImageText'");
    target.rbImageText = finder.castView(view, R.id.rb_image_text, "field 'rbImageText'");
    view = finder.findRequiredView(source, R.id.rb_intake, "field 'rbIntake'");
    target.rbIntake = finder.castView(view, R.id.rb_intake, "field 'rbIntake'");
    // The back button has no field on the activity, so only the unbinder holds a reference to it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This overridable factory lets a subclass binder supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnotix.internation.activity.home.SearchActivity> implements Unbinder {
    private T target;

    View tvSearchView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etSearch = null;
      target.llSearch = null;
      // Listeners are detached through the recorded views, not the target fields, which this same
      // method nulls.
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.rbStrategy = null;
      target.rbPlatrom = null;
      target.rbGroup = null;
      target.viewPager = null;
      target.rbNews = null;
      target.rbVideo = null;
      target.rbImageText = null;
      target.rbIntake = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
