/*
 * Binds the lottery records dialog's four views by resource id and returns an unbinder that can
 * undo the binding once. bind finds each view in source and casts it into a field of target. The
 * overlay and close views also get a debounced click listener that forwards to
 * target.onViewClicked. The unbinder keeps those two views so it can detach their listeners, and a
 * second unbind throws because the held target has been cleared.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.RefreshRecyclerView;

public class LiveLotteryRecordsDialog$$ViewBinder<T extends LiveLotteryRecordsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup; overriding createUnbinder lets a subclass supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_view, "field 'rvView' and method 'onViewClicked'");
    target.rvView = finder.castView(view, R.id.rv_view, "field 'rvView'");
    // Kept so clearFields can remove this listener after target.rvView has been nulled elsewhere.
    unbinder.rvViewTarget = view;
    // Debounced, so rapid repeat taps reach onViewClicked as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    unbinder.ivCloseTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound to fields only, with no listener, so the unbinder holds no
    // reference to them.
    view = finder.findRequiredView(source, R.id.rrv_recycler_view, "field 'rrvRecyclerView'");
    target.rrvRecyclerView = finder.castView(view, R.id.rrv_recycler_view, "field 'rrvRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_data_default, "field 'llDataDefault'");
    target.llDataDefault = finder.castView(view, R.id.ll_data_default, "field 'llDataDefault'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LiveLotteryRecordsDialog> implements Unbinder {
    private T target;

    View rvViewTarget;

    View ivCloseTarget;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each view with a listener, the listener is removed before its field is nulled.
     */
    protected void clearFields(T target) {
      rvViewTarget.setOnClickListener(null);
      target.rvView = null;
      ivCloseTarget.setOnClickListener(null);
      target.ivClose = null;
      target.rrvRecyclerView = null;
      target.llDataDefault = null;
    }

    @Override
    public final void unbind() {
      // target serves as a one-shot flag: it is null after the first unbind, so a second call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
