/*
 * Binds the six TextView fields of a ViewPushDialogHolder to views found by resource id in a
 * source object. It returns an unbinder that nulls those same fields. Each lookup goes through the
 * Finder's findRequiredView and castView, given a field description for error messages.
 * createUnbinder is a protected hook that lets subclasses return their own unbinder. The unbinder
 * holds the target until unbind, which can succeed only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserColumnDetailActivity$ViewPushDialogHolder$$ViewBinder<T extends UserColumnDetailActivity.ViewPushDialogHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and captures the target whose fields clearViews
    // will later null.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // ButterKnife's required lookup fails when the id is absent rather than leaving the field
    // null, and castView checks the view's type.
    target.tvPushTimes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_push_times, "field 'tvPushTimes'"), R.id.tv_push_times, "field 'tvPushTimes'");
    target.tvNegativeBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_negative_btn, "field 'tvNegativeBtn'"), R.id.tv_negative_btn, "field 'tvNegativeBtn'");
    target.tvPositiveBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_positive_btn, "field 'tvPositiveBtn'"), R.id.tv_positive_btn, "field 'tvPositiveBtn'");
    target.tvPushdailyMax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pushdaily_max, "field 'tvPushdailyMax'"), R.id.tv_pushdaily_max, "field 'tvPushdailyMax'");
    target.tvPushintervalHours = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pushinterval_hours, "field 'tvPushintervalHours'"), R.id.tv_pushinterval_hours, "field 'tvPushintervalHours'");
    target.tvPushTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_push_title, "field 'tvPushTitle'"), R.id.tv_push_title, "field 'tvPushTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserColumnDetailActivity.ViewPushDialogHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference keeps the unbinder from holding the holder alive after unbinding.
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field set in bind but missing here would keep
     * its view after unbind.
     */
    protected void clearViews(T target) {
      target.tvPushTimes = null;
      target.tvNegativeBtn = null;
      target.tvPositiveBtn = null;
      target.tvPushdailyMax = null;
      target.tvPushintervalHours = null;
      target.tvPushTitle = null;
    }
  }
}
