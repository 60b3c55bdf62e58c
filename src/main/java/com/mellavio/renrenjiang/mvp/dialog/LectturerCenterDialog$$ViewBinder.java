/*
 * Binds the confirm row and two text views of a LectturerCenterDialog by id and routes taps on the
 * confirm row to its no-argument onClick. Only llOk gets a listener, so the returned InnerUnbinder
 * keeps just that view. unbind clears the listener and nulls all three fields, and it may be
 * called only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LectturerCenterDialog$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.LectturerCenterDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onClick'");
    target.llOk = finder.castView(view, R.id.ll_ok, "field 'llOk'");
    unbinder.llOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // onClick takes no view argument, so the tapped view is dropped here.
        target.onClick();
      }
    });
    // tvTitle and tvUrl are display-only and bound without listeners, so nothing about them is
    // kept on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_url, "field 'tvUrl'");
    target.tvUrl = finder.castView(view, R.id.tv_url, "field 'tvUrl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.dialog.LectturerCenterDialog> implements Unbinder {
    private T target;

    View llOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      llOkView.setOnClickListener(null);
      target.llOk = null;
      target.tvTitle = null;
      target.tvUrl = null;
    }
  }
}
