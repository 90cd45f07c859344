/*
 * Binds the BridgeWebView and the top progress bar of a BaseWebViewActivity by resource id, and
 * returns an unbinder that nulls both fields once. Each description string names the field it
 * fills, for error messages when a view is missing or has the wrong type.
 */
package com.velnotix.internation.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.velnotix.internation.R;
import com.velnotix.internation.weight.WebViewProgressBarLoading;

public class BaseWebViewActivity$$ViewBinder<T extends com.velnotix.internation.base.BaseWebViewActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder keeps target so that unbind can later clear the same two fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.wb_url, "field 'wbUrl'");
        target.wbUrl = (BridgeWebView) finder.castView(view, R.id.wb_url, "field 'wbUrl'");
        view = finder.findRequiredView(source, R.id.top_progress, "field 'top_progress'");
        target.top_progress = (WebViewProgressBarLoading) finder.castView(view, R.id.top_progress, "field 'top_progress'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.velnotix.internation.base.BaseWebViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // target is nulled after the first unbind, so any later call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    /**
     * Must clear exactly the fields assigned in bind.
     */
    protected void unbind(T target) {
            target.wbUrl = null;
            target.top_progress = null;
        }
    }
}
