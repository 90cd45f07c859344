/*
 * Binds the two LinearLayout fields of a ScanCodeActivity to the views with matching ids and
 * clears them again on unbind. bind creates the unbinder first, then finds and casts each view in
 * turn. The returned unbinder keeps the target only until its one allowed unbind call.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

// Generated code from Butter Knife. Do not modify!
public class ScanCodeActivity$$ViewBinder<T extends com.velnotix.internation.activity.mine.ScanCodeActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking either id, or holding a view of another type,
   * makes binding fail instead of leaving a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_photo_album, "field 'llPhotoAlbum'");
    target.llPhotoAlbum = (LinearLayout) finder.castView(view, R.id.ll_photo_album, "field 'llPhotoAlbum'");
    view = finder.findRequiredView(source, R.id.ll_open_light, "field 'llOpenLight'");
    target.llOpenLight = (LinearLayout) finder.castView(view, R.id.ll_open_light, "field 'llOpenLight'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.velnotix.internation.activity.mine.ScanCodeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the fields are nulled makes a second call throw rather than run again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llPhotoAlbum = null;
      target.llOpenLight = null;
    }
  }
}
