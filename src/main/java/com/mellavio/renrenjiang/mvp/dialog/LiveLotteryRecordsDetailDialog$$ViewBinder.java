/*
 * Binds the lottery detail dialog's views to its fields through ButterKnife's Finder. Each id is
 * looked up as a required view in the source, cast to the field's type and assigned to the target.
 * The two clickable views also get debounced listeners that forward to onViewClicked. bind returns
 * an InnerUnbinder that keeps those two views, so unbind can detach their listeners after the
 * fields are nulled and then null every bound field. Unbinding a second time throws
 * IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.RefreshRecyclerView;

public class LiveLotteryRecordsDetailDialog$$ViewBinder<T extends LiveLotteryRecordsDetailDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout. The description
    // string names the field and the click method for that failure message.
    view = (View) finder.findRequiredView(source, R.id.rv_view, "field 'rvView' and method 'onViewClicked'");
    target.rvView = (RelativeLayout) finder.castView(view, R.id.rv_view, "field 'rvView'");
    // The view is also kept here, because clearViews sets target.rvView to null but must still
    // reach the view to remove its listener.
    unbinder.viewView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // This is the same pattern as rvView: the unbinder keeps the close button so its listener can
    // be removed during unbind.
    unbinder.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, so they need no reference in the unbinder.
    view = (View) finder.findRequiredView(source, R.id.ll_background, "field 'lotteryBackground'");
    target.lotteryBackground = (SimpleDraweeView) finder.castView(view, R.id.ll_background, "field 'lotteryBackground'");
    view = (View) finder.findRequiredView(source, R.id.tv_lottery_name, "field 'lotteryName'");
    target.lotteryName = (TextView) finder.castView(view, R.id.tv_lottery_name, "field 'lotteryName'");
    view = (View) finder.findRequiredView(source, R.id.tv_lottery_detail, "field 'lotteryDetail'");
    target.lotteryDetail = (TextView) finder.castView(view, R.id.tv_lottery_detail, "field 'lotteryDetail'");
    view = (View) finder.findRequiredView(source, R.id.rrv_recycler_view, "field 'rrvRecyclerView'");
    target.rrvRecyclerView = (RefreshRecyclerView) finder.castView(view, R.id.rrv_recycler_view, "field 'rrvRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ll_data_default, "field 'llDataDefault'");
    target.llDataDefault = (LinearLayout) finder.castView(view, R.id.ll_data_default, "field 'llDataDefault'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The target is held until unbind runs, and a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends LiveLotteryRecordsDetailDialog> implements Unbinder {
    private T target;

    View viewView;

    View ivCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are detached through the saved views before the fields are nulled. Only the two
     * clickable views have anything to detach.
     */
    protected void clearViews(T target) {
      viewView.setOnClickListener(null);
      target.rvView = null;
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      target.lotteryBackground = null;
      target.lotteryName = null;
      target.lotteryDetail = null;
      target.rrvRecyclerView = null;
      target.llDataDefault = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The null check makes unbind single-use, and a repeated call fails loudly instead of
      // touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
