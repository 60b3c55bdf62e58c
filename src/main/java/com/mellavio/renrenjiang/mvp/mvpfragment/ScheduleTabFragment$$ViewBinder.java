/*
 * Connects a ScheduleTabFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it and stores it in the fragment's fields. It also gives the four filter
 * icons debounced click listeners that all forward to onViewClicked, and it reads the refresh
 * colour through the source's theme. The InnerUnbinder it returns keeps the four clickable views
 * so that unbind can later detach their listeners and null every field that bind set. bind can
 * only run once the layout exists, and each binding can be unbound only once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ScheduleTabFragment$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.ScheduleTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.none = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.schedule_none, "field 'none'"), R.id.schedule_none, "field 'none'");
    target.none_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.schedule_none_text, "field 'none_text'"), R.id.schedule_none_text, "field 'none_text'");
    target.scheduleSwiperefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.schedule_swiperefresh, "field 'scheduleSwiperefresh'"), R.id.schedule_swiperefresh, "field 'scheduleSwiperefresh'");
    target.scheduleRecyclear = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.schedule_recyclear, "field 'scheduleRecyclear'"), R.id.schedule_recyclear, "field 'scheduleRecyclear'");
    target.scheduleLoading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.schedule_loading, "field 'scheduleLoading'"), R.id.schedule_loading, "field 'scheduleLoading'");
    target.llRvFooterLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.rvFooterNoMoreData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.schedule_order_loading, "field 'llDialogLoading'"), R.id.schedule_order_loading, "field 'llDialogLoading'");
    target.llDialogLoadingBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.schedule_order_background, "field 'llDialogLoadingBackground'"), R.id.schedule_order_background, "field 'llDialogLoadingBackground'");
    target.ivScheduleLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_schedule_line, "field 'ivScheduleLine'"), R.id.iv_schedule_line, "field 'ivScheduleLine'");
    target.llScheduleList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_schedule_list, "field 'llScheduleList'"), R.id.ll_schedule_list, "field 'llScheduleList'");
    // One local is reused for the four clickable icons because each one has to fill a field, get a
    // listener and be kept on the unbinder.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_prevue, "field 'ivPrevue' and method 'onViewClicked'");
    target.ivPrevue = (ImageView) finder.castView(view, R.id.iv_prevue, "field 'ivPrevue'");
    // Keeping the view on the unbinder lets unbind remove its listener without reading the
    // fragment field, which unbind nulls.
    unbinder.prevueView = view;
    // The debouncing listener drops taps that land before the main thread runs again, so one
    // double tap does not toggle a filter on and straight back off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four icons call the same method, which tells them apart by clicked.getId().
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_finished, "field 'ivFinished' and method 'onViewClicked'");
    target.ivFinished = (ImageView) finder.castView(view, R.id.iv_finished, "field 'ivFinished'");
    unbinder.finishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_servenday, "field 'ivServenday' and method 'onViewClicked'");
    target.ivServenday = (ImageView) finder.castView(view, R.id.iv_servenday, "field 'ivServenday'");
    unbinder.servendayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_earlier, "field 'ivEarlier' and method 'onViewClicked'");
    target.ivEarlier = (ImageView) finder.castView(view, R.id.iv_earlier, "field 'ivEarlier'");
    unbinder.earlierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The colour resolves through the source's context and theme, so a themed colour resource
    // gives the value for the hosting screen.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment and the four clickable views; target also serves as the "still bound"
   * flag and is null after the first unbind.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.ScheduleTabFragment> implements Unbinder {
    private T target;

    View prevueView;

    View finishedView;

    View servendayView;

    View earlierView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared on the stored views, so the icons no longer call onViewClicked on a
     * fragment whose view fields are null.
     */
    protected void unbind(T target) {
      target.none = null;
      target.none_text = null;
      target.scheduleSwiperefresh = null;
      target.scheduleRecyclear = null;
      target.scheduleLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
      target.llDialogLoading = null;
      target.llDialogLoadingBackground = null;
      target.ivScheduleLine = null;
      target.llScheduleList = null;
      prevueView.setOnClickListener(null);
      target.ivPrevue = null;
      finishedView.setOnClickListener(null);
      target.ivFinished = null;
      servendayView.setOnClickListener(null);
      target.ivServenday = null;
      earlierView.setOnClickListener(null);
      target.ivEarlier = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, because the first call already
      // nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
  }
}
