/*
 * Binds the three views a TradingRecordFragment uses: the record list, its pull-to-refresh wrapper
 * and the loading layout. Each is found by id in the source as a required view, cast to the
 * field's type and assigned. The returned unbinder nulls the same three fields, and it clears its
 * target only once.
 */
package com.velnotix.internation.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class TradingRecordFragment$$ViewBinder<T extends TradingRecordFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
        target.rvData = finder.castView(view, R.id.rv_data, "field 'rvData'");
        view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
        target.swRefresh = finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
        view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
        target.rlLoad = finder.castView(view, R.id.rl_load, "field 'rlLoad'");
        return unbinder;
    }

    /**
     * Being protected, this is the hook a subclass can override to supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TradingRecordFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind finds target already null and throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Drops the fragment's view references so they are not kept past unbinding; each field set
         * in bind must be nulled here too.
         */
        protected void unbind(T target) {
            target.rvData = null;
            target.swRefresh = null;
            target.rlLoad = null;
        }
    }
}
