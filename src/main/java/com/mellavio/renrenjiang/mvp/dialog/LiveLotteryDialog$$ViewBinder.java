/*
 * Connects the dialog's layout views to LiveLotteryDialog's fields, routes their clicks back to
 * it, and can undo both later. bind looks up each view by resource id in the source and casts it
 * into the target's field. For the four clickable views it also attaches a debouncing listener
 * that calls target.onViewClicked, and it stores those four views on the returned InnerUnbinder.
 * unbind then removes the listeners and nulls the fields, and it succeeds only once per bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LiveLotteryDialog$$ViewBinder<T extends LiveLotteryDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.tv_lottery_notes, "field 'tvLotteryNotes' and method 'onViewClicked'");
    target.tvLotteryNotes = finder.castView(view, R.id.tv_lottery_notes, "field 'tvLotteryNotes'");
    unbinder.tvLotteryNotesView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    unbinder.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvList and llDataDefault get no listener, so the unbinder does not keep them and only their
    // fields are cleared later.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.ll_data_default, "field 'llDataDefault'");
    target.llDataDefault = finder.castView(view, R.id.ll_data_default, "field 'llDataDefault'");
    // The rl_view id fills the field named rvView, while the unbinder stores the same view as
    // rlViewView.
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rvView' and method 'onViewClicked'");
    target.rvView = finder.castView(view, R.id.rl_view, "field 'rvView'");
    unbinder.rlViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lottery_view, "field 'llLotteryView' and method 'onViewClicked'");
    target.llLotteryView = finder.castView(view, R.id.ll_lottery_view, "field 'llLotteryView'");
    unbinder.llLotteryViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four views that received listeners, so the listeners can be removed
   * later. target becomes null after the first unbind.
   */
  protected static class InnerUnbinder<T extends LiveLotteryDialog> implements Unbinder {
    private T target;

    View tvLotteryNotesView;

    View ivCloseView;

    View rlViewView;

    View llLotteryViewView;



    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears each click listener before nulling the matching field. It needs the views that bind
     * stored, so it is only meaningful after bind has run.
     */
    protected void unbindViews(T target) {
      tvLotteryNotesView.setOnClickListener(null);
      target.tvLotteryNotes = null;
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      target.rvList = null;
      target.llDataDefault = null;
      rlViewView.setOnClickListener(null);
      target.rvView = null;
      llLotteryViewView.setOnClickListener(null);
      target.llLotteryView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind is rejected rather than ignored, because the first call set target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }


}
