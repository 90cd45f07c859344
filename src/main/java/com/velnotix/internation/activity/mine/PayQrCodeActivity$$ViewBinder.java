/*
 * Binds the activity's layout views to its fields by id and sends taps on the copy and
 * send-to-friend views to onViewClicked, returning an unbinder that undoes this later. bind looks
 * up each required view through the Finder and casts it into the target field. For the two
 * clickable views it also stores the view in the unbinder and attaches a debouncing click
 * listener. InnerUnbinder holds the target until unbind, which nulls every bound field and
 * detaches both listeners.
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

public class PayQrCodeActivity$$ViewBinder<T extends PayQrCodeActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id fails the whole bind; the description string names
   * the field, and the method where one is wired, in that failure.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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
    // The view is kept in the unbinder so unbind can still remove its listener after the target's
    // field has been nulled.
    unbinder.tvCopyView = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards the
    // tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSendFriend_popQRCode, "field 'tvSendFriendPopQRCode' and method 'onViewClicked'");
    target.tvSendFriendPopQRCode = finder.castView(view, R.id.tvSendFriend_popQRCode, "field 'tvSendFriendPopQRCode'");
    unbinder.tvSendFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayQrCodeActivity> implements Unbinder {
    private T target;

    View tvCopyView;

    View tvSendFriendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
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
      // Listeners are detached through the saved views, since the target fields are nulled in the
      // same pass.
      tvCopyView.setOnClickListener(null);
      target.tvCopyPopQRCode = null;
      tvSendFriendView.setOnClickListener(null);
      target.tvSendFriendPopQRCode = null;
    }
  }
}
