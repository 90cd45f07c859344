/*
 * Binds the views of MyQrCodeActivity's layout to its fields and connects two clickable text views
 * to onViewClicked. It returns an unbinder that undoes both. bind looks up each required view by
 * id and casts it into the target field. For the copy and send views it also records the view in
 * the unbinder and installs a debouncing click listener. The returned unbinder may be used once:
 * it clears the fields and listeners, then drops the target.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class MyQrCodeActivity$$ViewBinder<T extends MyQrCodeActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception naming the quoted field when the id is absent
        // from source, so the layout must contain all seven ids.
        view = finder.findRequiredView(source, R.id.tvShopName_popQRCode, "field 'tvShopNamePopQRCode'");
        target.tvShopNamePopQRCode = finder.castView(view, R.id.tvShopName_popQRCode, "field 'tvShopNamePopQRCode'");
        view = finder.findRequiredView(source, R.id.ivCode_popQRCode, "field 'ivCodePopQRCode'");
        target.ivCodePopQRCode = finder.castView(view, R.id.ivCode_popQRCode, "field 'ivCodePopQRCode'");
        view = finder.findRequiredView(source, R.id.tv_ewm_note, "field 'tvEwmNote'");
        target.tvEwmNote = finder.castView(view, R.id.tv_ewm_note, "field 'tvEwmNote'");
        view = finder.findRequiredView(source, R.id.ll_popQRCode, "field 'llPopQRCode'");
        target.llPopQRCode = finder.castView(view, R.id.ll_popQRCode, "field 'llPopQRCode'");
        view = finder.findRequiredView(source, R.id.fl_invite, "field 'flInvite'");
        target.flInvite = finder.castView(view, R.id.fl_invite, "field 'flInvite'");
        view = finder.findRequiredView(source, R.id.tvCopy_popQRCode, "field 'tvCopyPopQRCode' and method 'onViewClicked'");
        target.tvCopyPopQRCode = finder.castView(view, R.id.tvCopy_popQRCode, "field 'tvCopyPopQRCode'");
        // The unbinder keeps the view itself rather than reading the target field, so unbind can
        // detach the listener straight from the view.
        unbinder.tvCopyView = view;
        // Both listeners route to the same onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSendFriend_popQRCode, "field 'tvSendFriendPopQRCode' and method 'onViewClicked'");
        target.tvSendFriendPopQRCode = finder.castView(view, R.id.tvSendFriend_popQRCode, "field 'tvSendFriendPopQRCode'");
        unbinder.tvSendFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MyQrCodeActivity> implements Unbinder {
        private T target;

        View tvCopyView;

        View tvSendFriendView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second call fails here because the first one sets target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvShopNamePopQRCode = null;
            target.ivCodePopQRCode = null;
            target.tvEwmNote = null;
            target.llPopQRCode = null;
            target.flInvite = null;
            tvCopyView.setOnClickListener(null);
            target.tvCopyPopQRCode = null;
            tvSendFriendView.setOnClickListener(null);
            target.tvSendFriendPopQRCode = null;
        }
    }
}
