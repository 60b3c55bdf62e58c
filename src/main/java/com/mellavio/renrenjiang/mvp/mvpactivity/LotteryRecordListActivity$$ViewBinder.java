/*
 * Binds LotteryRecordListActivity's four view fields to views found by ID in the given source, and
 * makes a debounced click on the back view call onViewClicked. bind returns an unbinder that keeps
 * the target and the clicked view. Calling unbind removes the listener and nulls every field, and
 * a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.RefreshRecyclerView;

public class LotteryRecordListActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.LotteryRecordListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is missing, and the quoted text names both the field and
    // the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
    target.llTitleBack = finder.castView(view, R.id.ll_title_back, "field 'llTitleBack'");
    // Kept so releaseViews can detach the click listener later.
    unbinder.clickView = view;
    // Clicks that arrive too soon after one already handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign_up_num, "field 'tvSignUpNum'");
    target.tvSignUpNum = finder.castView(view, R.id.tv_sign_up_num, "field 'tvSignUpNum'");
    view = finder.findRequiredView(source, R.id.rrv_recycler_view, "field 'rrvRecyclerView'");
    target.rrvRecyclerView = finder.castView(view, R.id.rrv_recycler_view, "field 'rrvRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_data_default, "field 'llDataDefault'");
    target.llDataDefault = finder.castView(view, R.id.ll_data_default, "field 'llDataDefault'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LotteryRecordListActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so unbinding twice is an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // The listener is removed before the fields are nulled, so the view no longer holds a
      // reference back to the activity.
      clickView.setOnClickListener(null);
      target.llTitleBack = null;
      target.tvSignUpNum = null;
      target.rrvRecyclerView = null;
      target.llDataDefault = null;
    }
  }
}
