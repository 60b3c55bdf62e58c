/*
 * Binds the cancellation screen's views into the activity's fields and routes clicks on its cancel
 * and confirm buttons to the activity's onViewClicked. The method returns an unbinder that undoes
 * this work. bind finds each view by resource id with findRequiredView and casts it into the
 * matching field. For the two clickable views it also stores the raw view in the unbinder so the
 * listeners can be removed later. The unbinder holds the activity until unbind runs once, and a
 * second call throws instead of touching the fields again.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CancellationAccountActivity$$ViewBinder<T extends CancellationAccountActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The raw view is kept here because unbindViews must remove its click listener after
    // target.tvCancel has already been cleared.
    unbinder.cancelView = view;
    // Both buttons get a DebouncingOnClickListener that forwards to the same handler, and that
    // handler tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder return its own InnerUnbinder subtype with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CancellationAccountActivity> implements Unbinder {
    private T target;

    View cancelView;

    View okView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.ivTitleBackButton = null;

      target.tvTitle = null;

      target.rlLayoutUser4statusbar = null;

      target.tvName = null;

      target.webview = null;


      // The listener is removed through the stored view, since target.tvCancel is nulled on the
      // next line.
      cancelView.setOnClickListener(null);
      target.tvCancel = null;

      okView.setOnClickListener(null);
      target.tvOk = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the "still bound" flag. It is set in the constructor and cleared after
      // the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
