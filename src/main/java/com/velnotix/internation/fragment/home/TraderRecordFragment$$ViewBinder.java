/*
 * Binds the two views a TraderRecordFragment uses. bind finds each required view by id in the
 * source, casts it to the field's type and assigns it. It then returns an unbinder that later
 * nulls the same two fields. One unbinder clears its target once and keeps a reference to the
 * fragment until then.
 */
package com.velnotix.internation.fragment.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class TraderRecordFragment$$ViewBinder<T extends TraderRecordFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.wb_url, "field 'wbUrl'");
        target.wbUrl = finder.castView(view, R.id.wb_url, "field 'wbUrl'");
        view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
        target.rlLoad = finder.castView(view, R.id.rl_load, "field 'rlLoad'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TraderRecordFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is nulled after the first unbind, so a second call throws rather than
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.wbUrl = null;
            target.rlLoad = null;
        }
    }
}
