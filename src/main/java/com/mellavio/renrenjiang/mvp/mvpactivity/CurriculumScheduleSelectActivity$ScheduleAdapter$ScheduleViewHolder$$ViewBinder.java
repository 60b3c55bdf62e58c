/*
 * Fills the three view fields of one grid cell's holder from the source view: the selection mark,
 * the channel name label and the clickable background. No listeners are attached here, because the
 * adapter sets the cell's click handler on every bind. The unbinder only nulls the fields, and a
 * second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CurriculumScheduleSelectActivity$ScheduleAdapter$ScheduleViewHolder$$ViewBinder<T extends CurriculumScheduleSelectActivity.ScheduleAdapter.ScheduleViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    // In the holder this id is the label that shows the channel's short name, not the activity's
    // complete button.
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.ll_background, "field 'llBackground'");
    target.llBackground = finder.castView(view, R.id.ll_background, "field 'llBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CurriculumScheduleSelectActivity.ScheduleAdapter.ScheduleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.ivSelect = null;
      target.tvComplete = null;
      target.llBackground = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Once the target is cleared below, any further unbind call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
