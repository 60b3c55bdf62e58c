/*
 * Binds the dialog's layout views to its fields by resource id and routes clicks on four of them
 * to the dialog's onViewClicked. bind looks up each required view, casts it to the field's type
 * and assigns it. The four clickable views are also kept in the returned unbinder, so that unbind
 * can remove their listeners and then null every field it set. An unbinder may be used only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LiveLotteryWinningListDialog$$ViewBinder<T extends LiveLotteryWinningListDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as that
    // view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView and castView fail with an error naming the quoted field if the id is
    // missing from the layout or the view has another type. No field is left half-bound silently.
    target.ivLotteryTurntable = finder.castView((View) finder.findRequiredView(source, R.id.iv_lottery_turntable, "field 'ivLotteryTurntable'"), R.id.iv_lottery_turntable, "field 'ivLotteryTurntable'");
    View view1;
    // The description names both the field and the click method, so a missing view's error points
    // at both places that depend on it.
    view1 = (View) finder.findRequiredView(source, R.id.rl_lottery_view, "field 'rlLotteryView' and method 'onViewClicked'");
    target.rlLotteryView = finder.castView(view1, R.id.rl_lottery_view, "field 'rlLotteryView'");
    // The view itself is stored because releaseViews nulls the target's field, and after that the
    // view would no longer be reachable to clear its listener.
    unbinder.lotteryViewRef = view1;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Each of these
    // listeners captures target, so the view holds a reference to the dialog until the listener is
    // cleared.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    View view2;
    view2 = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view2, R.id.tv_ok, "field 'tvOk'");
    unbinder.okViewRef = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View view3;
    view3 = (View) finder.findRequiredView(source, R.id.rl_winning_list_view, "field 'rlWinningListView' and method 'onViewClicked'");
    target.rlWinningListView = finder.castView(view3, R.id.rl_winning_list_view, "field 'rlWinningListView'");
    unbinder.winningListViewRef = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View view4;
    view4 = (View) finder.findRequiredView(source, R.id.rl_lottery_dialog, "field 'rlLotteryDialog' and method 'onViewClicked'");
    target.rlLotteryDialog = finder.castView(view4, R.id.rl_lottery_dialog, "field 'rlLotteryDialog'");
    unbinder.lotteryDialogViewRef = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.tvNotes = finder.castView((View) finder.findRequiredView(source, R.id.tv_notes, "field 'tvNotes'"), R.id.tv_notes, "field 'tvNotes'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LiveLotteryWinningListDialog> implements Unbinder {
    private T target;

    /**
     * These four are set only by bind and are read only by releaseViews.
     */
    View lotteryViewRef;

    View okViewRef;

    View winningListViewRef;

    View lotteryDialogViewRef;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.ivLotteryTurntable = null;

      // The listener is removed before the field is nulled. This drops the view's reference to
      // target, which the anonymous listener holds.
      lotteryViewRef.setOnClickListener(null);
      target.rlLotteryView = null;
      target.recyclerView = null;

      okViewRef.setOnClickListener(null);
      target.tvOk = null;

      winningListViewRef.setOnClickListener(null);
      target.rlWinningListView = null;

      lotteryDialogViewRef.setOnClickListener(null);
      target.rlLotteryDialog = null;

      target.tvNotes = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws rather than touching
      // views that were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
