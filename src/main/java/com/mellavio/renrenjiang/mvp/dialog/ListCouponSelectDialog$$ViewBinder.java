/*
 * Binds the close button and the list of a ListCouponSelectDialog, and routes close-button clicks
 * to its onViewClicked. The returned unbinder keeps the clicked view so it can detach the click
 * listener and null both fields. Calling unbind a second time throws.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ListCouponSelectDialog$$ViewBinder<T extends ListCouponSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // Kept so unbindViews can remove this listener; the view variable is reused for the next
    // lookup.
    unbinder.clickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one was
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_classify_main_list, "field 'rvClassifyMainList'");
    target.rvClassifyMainList = finder.castView(view, R.id.rv_classify_main_list, "field 'rvClassifyMainList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ListCouponSelectDialog> implements Unbinder {
    View clickView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      // The listener is removed first, so a retained close view no longer calls into the dialog
      // once its fields are nulled.
      clickView.setOnClickListener(null);
      target.ivClose = null;
      target.rvClassifyMainList = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
