/*
 * Binds the two views of a QuestionsActivity by id and returns an unbinder that clears them again.
 * bind asks the Finder for each required view in the source, casts it into the target's field, and
 * hands back the InnerUnbinder from createUnbinder. Calling unbind on that object nulls both
 * fields.
 */
package com.velnotix.internation.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.velnotix.internation.weight.LoadingDataLayout;

public class QuestionsActivity$$ViewBinder<T extends QuestionsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_question, "field 'rvQuestion'");
    target.rvQuestion = finder.castView(view, R.id.rv_question, "field 'rvQuestion'");
    view = finder.findRequiredView(source, R.id.rl_load, "field 'rlLoad'");
    target.rlLoad = finder.castView(view, R.id.rl_load, "field 'rlLoad'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder, for example one that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuestionsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference also serves as the bound flag: it is nulled after the first unbind,
      // so a second call fails here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvQuestion = null;
      target.rlLoad = null;
    }
  }
}
