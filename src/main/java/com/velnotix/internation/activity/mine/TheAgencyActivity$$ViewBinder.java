/*
 * Wires TheAgencyActivity's four view fields to views found in a source by id, and routes clicks
 * on the record and team text views to the activity's onViewClicked. bind fills the fields in
 * layout order and returns an InnerUnbinder that keeps the two clickable views. Calling unbind on
 * it later removes both listeners and nulls every bound field. Each lookup uses findRequiredView,
 * so a view absent from the layout makes bind throw instead of leaving a null field.
 */
package com.velnotix.internation.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class TheAgencyActivity$$ViewBinder<T extends com.velnotix.internation.activity.mine.TheAgencyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is bound;
    // subclasses can override createUnbinder to return their own subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_agecy_money, "field 'tvAgecyMoney'");
    target.tvAgecyMoney = finder.castView(view, R.id.tv_agecy_money, "field 'tvAgecyMoney'");
    view = finder.findRequiredView(source, R.id.tv_fenrun_record, "field 'tvFenrunRecord' and method 'onViewClicked'");
    target.tvFenrunRecord = finder.castView(view, R.id.tv_fenrun_record, "field 'tvFenrunRecord'");
    // Kept on the unbinder so unbind can remove this listener even after the target's field has
    // been nulled.
    unbinder.fenrunRecordView = view;
    // Both clickable views call the same target method, which tells them apart by view id;
    // DebouncingOnClickListener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_management_team, "field 'tvManagementTeam' and method 'onViewClicked'");
    target.tvManagementTeam = finder.castView(view, R.id.tv_management_team, "field 'tvManagementTeam'");
    unbinder.managementTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.velnotix.internation.activity.mine.TheAgencyActivity> implements Unbinder {
    View fenrunRecordView;
    View managementTeamView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because target is set to null after the first call succeeds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvAgecyMoney = null;
      // Listeners are removed through the views saved on the unbinder; those saved references
      // themselves are not cleared.
      fenrunRecordView.setOnClickListener(null);
      target.tvFenrunRecord = null;
      managementTeamView.setOnClickListener(null);
      target.tvManagementTeam = null;
      target.swRefresh = null;
    }
  }
}
