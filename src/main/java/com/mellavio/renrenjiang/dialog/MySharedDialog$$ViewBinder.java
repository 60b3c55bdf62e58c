/*
 * Wires the share dialog's five clickable views into the dialog's fields by resource id and sends
 * every click to the dialog's onClick. bind looks up each view, stores it both on the target and
 * in an InnerUnbinder, then returns that unbinder so the caller can later detach the listeners and
 * clear the fields. unbind works once: it drops its target reference afterwards, and a second call
 * throws.
 */
package com.mellavio.renrenjiang.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MySharedDialog$$ViewBinder<T extends MySharedDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each view found below can be recorded on it; a subclass can
    // override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, so all five views must exist in the
    // inflated layout; the string only names the binding in that failure message.
    view = finder.findRequiredView(source, R.id.ll_pengyouquan, "field 'llPengyouquan' and method 'onClick'");
    target.llPengyouquan = finder.castView(view, R.id.ll_pengyouquan, "field 'llPengyouquan'");
    unbinder.pengyouquanView = view;
    // A debouncing listener keeps a burst of taps from running onClick repeatedly; all five
    // listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = finder.castView(view, R.id.ll_wx, "field 'llWx'");
    unbinder.wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_video, "field 'llShareVideo' and method 'onClick'");
    target.llShareVideo = finder.castView(view, R.id.ll_share_video, "field 'llShareVideo'");
    unbinder.shareVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share_video, "field 'rlShareVideo' and method 'onClick'");
    target.rlShareVideo = finder.castView(view, R.id.rl_share_video, "field 'rlShareVideo'");
    unbinder.rlShareVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps each bound view as a plain View so unbindViews can clear its listener separately from
   * nulling the target's typed field.
   */
  protected static class InnerUnbinder<T extends MySharedDialog> implements Unbinder {
    private T target;

    View pengyouquanView;

    View wxView;

    View cancelView;

    View shareVideoView;

    View rlShareVideoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      pengyouquanView.setOnClickListener(null);
      target.llPengyouquan = null;
      wxView.setOnClickListener(null);
      target.llWx = null;
      cancelView.setOnClickListener(null);
      target.tvCancel = null;
      shareVideoView.setOnClickListener(null);
      target.llShareVideo = null;
      rlShareVideoView.setOnClickListener(null);
      target.rlShareVideo = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call is rejected rather than
      // silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
