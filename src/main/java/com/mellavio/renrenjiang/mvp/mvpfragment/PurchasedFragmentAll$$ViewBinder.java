/*
 * Wires the views of PurchasedFragmentAll's layout into its annotated fields, attaches a debounced
 * click handler to the close button and resolves the refresh colour. It returns an InnerUnbinder
 * that can later clear all of these. bind looks up each view by resource id through the Finder,
 * casts it to the field's type and assigns it. The description strings name the field or method,
 * so a failed lookup or cast reports which binding broke. The unbinder keeps the target and the
 * clicked view, so unbind must follow bind exactly once: it nulls the view fields, detaches the
 * listener and then drops the target.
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

public class PurchasedFragmentAll$$ViewBinder<T extends PurchasedFragmentAll> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the close button view can be recorded on it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a required view and then casts it to the field's declared type; the quoted
    // field name is what a missing or mistyped view reports.
    view = finder.findRequiredView(source, R.id.rl_none, "field 'none'");
    target.none = finder.castView(view, R.id.rl_none, "field 'none'");
    view = finder.findRequiredView(source, R.id.tv_none_text, "field 'none_text'");
    target.none_text = finder.castView(view, R.id.tv_none_text, "field 'none_text'");
    view = finder.findRequiredView(source, R.id.ll_furture_schedule, "field 'scheduleSwiperefresh'");
    target.scheduleSwiperefresh = finder.castView(view, R.id.ll_furture_schedule, "field 'scheduleSwiperefresh'");
    view = finder.findRequiredView(source, R.id.rv_schedule, "field 'scheduleRecyclear'");
    target.scheduleRecyclear = finder.castView(view, R.id.rv_schedule, "field 'scheduleRecyclear'");
    view = finder.findRequiredView(source, R.id.rv_loading, "field 'scheduleLoading'");
    target.scheduleLoading = finder.castView(view, R.id.rv_loading, "field 'scheduleLoading'");
    view = finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.llRvFooterLoading = finder.castView(view, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    view = finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.rvFooterNoMoreData = finder.castView(view, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading_background, "field 'llDialogLoadingBackground'");
    target.llDialogLoadingBackground = finder.castView(view, R.id.ll_dialog_loading_background, "field 'llDialogLoadingBackground'");
    view = finder.findRequiredView(source, R.id.iv_schedule_line, "field 'ivScheduleLine'");
    target.ivScheduleLine = finder.castView(view, R.id.iv_schedule_line, "field 'ivScheduleLine'");
    view = finder.findRequiredView(source, R.id.ll_schedule_list, "field 'llScheduleList'");
    target.llScheduleList = finder.castView(view, R.id.ll_schedule_list, "field 'llScheduleList'");
    view = finder.findRequiredView(source, R.id.iv_prevue, "field 'ivPrevue'");
    target.ivPrevue = finder.castView(view, R.id.iv_prevue, "field 'ivPrevue'");
    view = finder.findRequiredView(source, R.id.iv_finished, "field 'ivFinished'");
    target.ivFinished = finder.castView(view, R.id.iv_finished, "field 'ivFinished'");
    view = finder.findRequiredView(source, R.id.iv_servenday, "field 'ivServenday'");
    target.ivServenday = finder.castView(view, R.id.iv_servenday, "field 'ivServenday'");
    view = finder.findRequiredView(source, R.id.iv_earlier, "field 'ivEarlier'");
    target.ivEarlier = finder.castView(view, R.id.iv_earlier, "field 'ivEarlier'");
    // The close button is not stored on the fragment; only the unbinder holds it, so its listener
    // can be removed later.
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    unbinder.clickTarget = view;
    // The debouncing listener collapses rapid repeated taps, so a burst of clicks reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The colour is resolved against the source's theme; refreshRed is a plain int and is not
    // touched by unbind.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.refresh_red);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends PurchasedFragmentAll> implements Unbinder {
    private T target;

    /**
     * Set by bind to the close button view, so unbindViews can detach its listener.
     */
    View clickTarget;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls each bound view field so the fragment stops referencing the inflated views.
     */
    protected void unbindViews(T target) {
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
      target.ivPrevue = null;
      target.ivFinished = null;
      target.ivServenday = null;
      target.ivEarlier = null;

      // Removing the listener releases the anonymous listener's hold on the target.
      clickTarget.setOnClickListener(null);
      clickTarget = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds a null target and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // The target is cleared only after unbindViews returns, so if unbindViews throws, the target
      // is still set.
      this.target = null;
    }
  }
}
