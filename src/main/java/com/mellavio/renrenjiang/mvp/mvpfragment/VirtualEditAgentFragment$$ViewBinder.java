/*
 * Binds the fragment's views to its fields and later undoes that binding. bind looks up each
 * required view id in source, casts it into the matching target field, and gives the remove view a
 * debounced click handler that forwards to target.onClick. The returned InnerUnbinder keeps the
 * target and the remove view, so unbind can detach that listener and null every bound field, once
 * per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualEditAgentFragment$$ViewBinder<T extends VirtualEditAgentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so
    // binding stops here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.virtual_editor_remove, "field 'remove' and method 'onClick'");
    target.remove = finder.castView(view, R.id.virtual_editor_remove, "field 'remove'");
    // The unbinder keeps its own reference because clearFields must still reach this view to drop
    // its listener.
    unbinder.removeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.virtual_editor_recyclerview, "field 'recyclerview'"), R.id.virtual_editor_recyclerview, "field 'recyclerview'");
    target.swiperefresh = finder.castView(finder.findRequiredView(source, R.id.virtual_editor_swiperefresh, "field 'swiperefresh'"), R.id.virtual_editor_swiperefresh, "field 'swiperefresh'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.virtual_editor_loading, "field 'loading'"), R.id.virtual_editor_loading, "field 'loading'");
    target.rvFooterNoMoreData = finder.castView(finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.llRvFooterLoading = finder.castView(finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VirtualEditAgentFragment> implements Unbinder {
    /**
     * A non-null target means the bindings are still live, and unbind nulls it as the cleared
     * marker.
     */
    private T target;

    View removeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After this, all six view fields on the fragment are null, which is why the fragment's
     * delayed runnables test loading for null.
     */
    protected void clearFields(T target) {
      removeView.setOnClickListener(null);
      target.remove = null;
      target.recyclerview = null;
      target.swiperefresh = null;
      target.loading = null;
      target.rvFooterNoMoreData = null;
      target.llRvFooterLoading = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
