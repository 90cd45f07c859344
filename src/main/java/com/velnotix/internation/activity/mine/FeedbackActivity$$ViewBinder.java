/*
 * Connects FeedbackActivity to its layout: bind looks up the three input fields and the submit
 * button in the given source, stores the fields on the target and routes submit clicks to the
 * target's onViewClicked. It then returns an InnerUnbinder that undoes this later. The unbinder
 * keeps the button itself because the activity has no field for it, and clearing its listener
 * needs the view.
 */
package com.velnotix.internation.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the submit button can be recorded on it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the layout; the quoted text names the field or
    // method in that failure.
    view = finder.findRequiredView(source, R.id.et_feedback_name, "field 'etFeedbackName'");
    target.etFeedbackName = finder.castView(view, R.id.et_feedback_name, "field 'etFeedbackName'");
    view = finder.findRequiredView(source, R.id.et_feedback_phone, "field 'etFeedbackPhone'");
    target.etFeedbackPhone = finder.castView(view, R.id.et_feedback_phone, "field 'etFeedbackPhone'");
    view = finder.findRequiredView(source, R.id.et_feedback_opinion, "field 'etFeedbackOpinion'");
    target.etFeedbackOpinion = finder.castView(view, R.id.et_feedback_opinion, "field 'etFeedbackOpinion'");
    view = finder.findRequiredView(source, R.id.btn_feedback_submit, "method 'onViewClicked'");
    unbinder.feedbackSubmitView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick burst of taps does not
    // fire several submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    View feedbackSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching fields that are already cleared; target is
      // set to null only after the field reset has run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etFeedbackName = null;
      target.etFeedbackPhone = null;
      target.etFeedbackOpinion = null;

      feedbackSubmitView.setOnClickListener(null);
    }
  }
}
