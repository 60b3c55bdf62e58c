/*
 * Wires the BlockListView's fields to views found by resource id in its inflated layout, and sends
 * clicks on the two "another batch" views to the view's onClick. bind looks up each view as
 * required, casts it to the field's type and stores it on the target. The returned unbinder keeps
 * the two clickable views, so unbind can detach their listeners and then null every field.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BlockListView$$ViewBinder<T extends com.mellavio.renrenjiang.ui.widget.BlockListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'"), R.id.tv_tab, "field 'tvTab'");
    // This view is both a field and a click source, so the lookup description names both. The same
    // reference is kept on the unbinder so its listener can be removed later.
    view = (View) finder.findRequiredView(source, R.id.tv_for_another_batch, "field 'tvForAnotherBatch' and method 'onClick'");
    target.tvForAnotherBatch = (TextView) finder.castView(view, R.id.tv_for_another_batch, "field 'tvForAnotherBatch'");
    unbinder.tvForAnotherBatchView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to onClick, so a
    // quick double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvContent = (MyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
    view = (View) finder.findRequiredView(source, R.id.ll_for_another_batch, "field 'llForAnotherBatch' and method 'onClick'");
    target.llForAnotherBatch = (LinearLayout) finder.castView(view, R.id.ll_for_another_batch, "field 'llForAnotherBatch'");
    unbinder.llForAnotherBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.trailerSubscribeWatchLoadingBackground = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.trailer_subscribe_watch_loading_background, "field 'trailerSubscribeWatchLoadingBackground'"), R.id.trailer_subscribe_watch_loading_background, "field 'trailerSubscribeWatchLoadingBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two click views, so listeners can be removed without going through
   * the target's fields.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.widget.BlockListView> implements Unbinder {
    private T target;

    View tvForAnotherBatchView;

    View llForAnotherBatchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first call, so a second unbind throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTab = null;
      // Uses the views saved during bind, so the listener is removed even though the target's
      // field for this view is nulled right after.
      tvForAnotherBatchView.setOnClickListener(null);
      target.tvForAnotherBatch = null;
      target.rvContent = null;
      llForAnotherBatchView.setOnClickListener(null);
      target.llForAnotherBatch = null;
      target.trailerSubscribeWatchLoadingBackground = null;
    }
  }
}
