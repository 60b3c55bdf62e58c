/*
 * Connects the fields of ScheduleTabActivityFragment to views in its inflated layout by resource
 * id, and resolves one theme color into refreshRed. bind looks up each required view and casts it
 * to the field's type. For the four filter icons it also installs a click listener that calls the
 * fragment's onViewClicked. Those four views are kept on the InnerUnbinder that bind returns.
 * Calling unbind once removes the listeners and nulls the view fields, and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;

/**
 * Typed on T so the same binder also serves subclasses of the fragment.
 */
public class ScheduleTabActivityFragment$$ViewBinder<T extends ScheduleTabActivityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind when the id is absent, castView converts the view to the
    // field's type, and the quoted text identifies the field in any error these calls report.
    target.none = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.schedule_none, "field 'none'"), R.id.schedule_none, "field 'none'");
    target.none_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.schedule_none_text, "field 'none_text'"), R.id.schedule_none_text, "field 'none_text'");
    target.scheduleLoading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.schedule_loading, "field 'scheduleLoading'"), R.id.schedule_loading, "field 'scheduleLoading'");
    target.llRvFooterLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.rvFooterNoMoreData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.schedule_order_loading, "field 'llDialogLoading'"), R.id.schedule_order_loading, "field 'llDialogLoading'");
    target.llDialogLoadingBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.schedule_order_background, "field 'llDialogLoadingBackground'"), R.id.schedule_order_background, "field 'llDialogLoadingBackground'");
    target.ivScheduleLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_schedule_line, "field 'ivScheduleLine'"), R.id.iv_schedule_line, "field 'ivScheduleLine'");
    target.llScheduleList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_schedule_list, "field 'llScheduleList'"), R.id.ll_schedule_list, "field 'llScheduleList'");
    // This view feeds both a field and the click handler, so the text names both, and the found
    // view stays in the local variable for the listener below.
    view = (View) finder.findRequiredView(source, R.id.iv_prevue, "field 'ivPrevue' and method 'onViewClicked'");
    target.ivPrevue = (ImageView) finder.castView(view, R.id.iv_prevue, "field 'ivPrevue'");
    // Held on the unbinder so unbindViews can still reach the view to remove its listener.
    unbinder.viewPrevue = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four icons share this handler, and the fragment tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_finished, "field 'ivFinished' and method 'onViewClicked'");
    target.ivFinished = (ImageView) finder.castView(view, R.id.iv_finished, "field 'ivFinished'");
    unbinder.viewFinished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_servenday, "field 'ivServenday' and method 'onViewClicked'");
    target.ivServenday = (ImageView) finder.castView(view, R.id.iv_servenday, "field 'ivServenday'");
    unbinder.viewServenday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_earlier, "field 'ivEarlier' and method 'onViewClicked'");
    target.ivEarlier = (ImageView) finder.castView(view, R.id.iv_earlier, "field 'ivEarlier'");
    unbinder.viewEarlier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvScheduleRecyclear = (SwipeMenuListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_schedule_recyclear, "field 'lvScheduleRecyclear'"), R.id.lv_schedule_recyclear, "field 'lvScheduleRecyclear'");
    // The color is read through the source's context so the current theme applies.
    Context context = finder.getContext(source);
    // refreshRed is a plain int and is left in place by unbindViews.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleTabActivityFragment> implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, which is how a repeat call is detected.
     */
    private T target;

    View viewPrevue;

    View viewFinished;

    View viewServenday;

    View viewEarlier;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each clickable view's listener is removed through the stored reference before the matching
     * field is nulled, and refreshRed is not touched.
     */
    protected void unbindViews(T target) {
      target.none = null;
      target.none_text = null;
      target.scheduleLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
      target.llDialogLoading = null;
      target.llDialogLoadingBackground = null;
      target.ivScheduleLine = null;
      target.llScheduleList = null;
      viewPrevue.setOnClickListener(null);
      target.ivPrevue = null;
      viewFinished.setOnClickListener(null);
      target.ivFinished = null;
      viewServenday.setOnClickListener(null);
      target.ivServenday = null;
      viewEarlier.setOnClickListener(null);
      target.ivEarlier = null;
      target.lvScheduleRecyclear = null;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is an error rather than a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
