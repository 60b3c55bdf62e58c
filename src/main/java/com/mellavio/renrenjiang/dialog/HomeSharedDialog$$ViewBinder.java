/*
 * Connects a HomeSharedDialog to its layout. bind looks up five required views by id, stores each
 * in the matching dialog field and sends its clicks to the dialog's onClick. Each view is also
 * kept on an InnerUnbinder, which bind returns. Calling unbind on it once removes the listeners
 * and nulls the fields, and a second call throws.
 */
package com.mellavio.renrenjiang.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeSharedDialog$$ViewBinder<T extends HomeSharedDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source. The text names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.ll_pengyouquan, "field 'llPengyouquan' and method 'onClick'");
    target.llPengyouquan = finder.castView(view, R.id.ll_pengyouquan, "field 'llPengyouquan'");
    // Keeping the view here lets unbind remove its listener after the dialog field has been
    // nulled.
    unbinder.pengyouquanView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = finder.castView(view, R.id.ll_wx, "field 'llWx'");
    unbinder.wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_video, "field 'llShareVideo' and method 'onClick'");
    target.llShareVideo = finder.castView(view, R.id.ll_share_video, "field 'llShareVideo'");
    unbinder.shareVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share_video, "field 'rlShareVideo' and method 'onClick'");
    target.rlShareVideo = finder.castView(view, R.id.rl_share_video, "field 'rlShareVideo'");
    unbinder.rlShareVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeSharedDialog> implements Unbinder {
    private T target;

    View pengyouquanView;

    View wxView;

    View cancelView;

    View shareVideoView;

    View rlShareVideoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Both the listener and the field are cleared. The listener object holds the target, so
     * leaving it on the view would keep the dialog reachable.
     */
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
      // A null target means unbind has already run, so repeated calls fail instead of touching
      // views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }
  }
}
