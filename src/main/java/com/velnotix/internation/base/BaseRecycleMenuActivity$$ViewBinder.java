/*
 * Binds the five views that a BaseRecycleMenuActivity declares with @BindView into its public
 * fields, and returns an unbinder that nulls those same fields. bind looks up each view in source
 * by resource id and casts it to the field's type. The description string passed with each lookup
 * names the target field, so a missing view or a wrong type can be traced back to its field. The
 * returned unbinder works once; a second unbind throws.
 */
package com.velnotix.internation.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class BaseRecycleMenuActivity$$ViewBinder<T extends com.velnotix.internation.base.BaseRecycleMenuActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and keeps a reference to target so that it can
        // clear the fields later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Views are looked up as required, so a layout without this id fails here during binding
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.recyclerview_public, "field 'recyclerviewPublic'");
        target.recyclerviewPublic = (RecyclerView) finder.castView(view, R.id.recyclerview_public, "field 'recyclerviewPublic'");
        view = finder.findRequiredView(source, R.id.rl_load_public, "field 'rlLoadPublic'");
        target.rlLoadPublic = (LoadingDataLayout) finder.castView(view, R.id.rl_load_public, "field 'rlLoadPublic'");
        view = finder.findRequiredView(source, R.id.refresh_public, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_public, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.bottom_layout_public, "field 'bottomLayoutPublic'");
        target.bottomLayoutPublic = (LinearLayout) finder.castView(view, R.id.bottom_layout_public, "field 'bottomLayoutPublic'");
        view = finder.findRequiredView(source, R.id.keyboard_public_menu, "field 'keyboardPublicMenu'");
        target.keyboardPublicMenu = (RelativeLayout) finder.castView(view, R.id.keyboard_public_menu, "field 'keyboardPublicMenu'");
        return unbinder;
    }

    /**
     * This is a hook so that a binder for a subclass can return its own InnerUnbinder that also
     * clears the subclass's fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.velnotix.internation.base.BaseRecycleMenuActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // Clearing target after the first call makes unbind one-shot, so a second call ends up
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    /**
     * These assignments must mirror those in bind; a view added there needs a matching null here,
     * or the activity keeps holding it after unbind.
     */
    protected void unbind(T target) {
            target.recyclerviewPublic = null;
            target.rlLoadPublic = null;
            target.mSwipeRefreshLayout = null;
            target.bottomLayoutPublic = null;
            target.keyboardPublicMenu = null;
        }
    }
}
