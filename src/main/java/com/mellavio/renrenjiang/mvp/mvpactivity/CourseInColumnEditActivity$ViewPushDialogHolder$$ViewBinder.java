/*
 * Fills the push dialog holder's six TextView fields from a source view by id and returns an
 * unbinder that nulls them again. No click listeners are attached here, so the activity wires the
 * dialog buttons itself after binding.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * T is bounded by the holder type, so the binder writes straight to the holder's package-visible
 * fields.
 */
public class CourseInColumnEditActivity$ViewPushDialogHolder$$ViewBinder<T extends CourseInColumnEditActivity.ViewPushDialogHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CourseInColumnEditActivity$ViewPushDialogHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the field, if the inflated dialog layout lacks the id.
    target.tvPushTimes = finder.castView(finder.findRequiredView(source, R.id.tv_push_times, "field 'tvPushTimes'"), R.id.tv_push_times, "field 'tvPushTimes'");
    target.tvNegativeBtn = finder.castView(finder.findRequiredView(source, R.id.tv_negative_btn, "field 'tvNegativeBtn'"), R.id.tv_negative_btn, "field 'tvNegativeBtn'");
    target.tvPositiveBtn = finder.castView(finder.findRequiredView(source, R.id.tv_positive_btn, "field 'tvPositiveBtn'"), R.id.tv_positive_btn, "field 'tvPositiveBtn'");
    target.tvPushdailyMax = finder.castView(finder.findRequiredView(source, R.id.tv_pushdaily_max, "field 'tvPushdailyMax'"), R.id.tv_pushdaily_max, "field 'tvPushdailyMax'");
    target.tvPushintervalHours = finder.castView(finder.findRequiredView(source, R.id.tv_pushinterval_hours, "field 'tvPushintervalHours'"), R.id.tv_pushinterval_hours, "field 'tvPushintervalHours'");
    target.tvPushTitle = finder.castView(finder.findRequiredView(source, R.id.tv_push_title, "field 'tvPushTitle'"), R.id.tv_push_title, "field 'tvPushTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CourseInColumnEditActivity.ViewPushDialogHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.tvPushTimes = null;
      target.tvNegativeBtn = null;
      target.tvPositiveBtn = null;
      target.tvPushdailyMax = null;
      target.tvPushintervalHours = null;
      target.tvPushTitle = null;
    }

    /**
     * target is nulled after unbindViews runs, so a second unbind() throws instead of running
     * twice.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
