/*
 * Binds the channel title TextView of a spinner row holder; nothing is clickable, so the unbinder
 * keeps only the target and unbind just nulls that one field.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ApplyTeacher2thStepActivity$ChannelSpinnerAdapter$ViewHolder$$ViewBinder<T extends ApplyTeacher2thStepActivity.ChannelSpinnerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This lookup fails if the inflated row layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_channel_title, "field 'tvChannelTitle'");
    target.tvChannelTitle = finder.castView(view, R.id.tv_channel_title, "field 'tvChannelTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApplyTeacher2thStepActivity.ChannelSpinnerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.tvChannelTitle = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call set the stored target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
