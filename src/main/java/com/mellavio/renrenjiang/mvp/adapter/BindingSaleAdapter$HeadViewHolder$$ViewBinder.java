/*
 * Fills the five TextView fields of BindingSaleAdapter.HeadViewHolder by resource id and returns
 * an Unbinder that nulls them exactly once; a second unbind throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BindingSaleAdapter$HeadViewHolder$$ViewBinder<T extends BindingSaleAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    // Each lookup throws if the header layout lacks the id or the view is not a TextView, which
    // stops bind before the later fields are set.
    target.tvClassNum = finder.castView(finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'"), R.id.tv_class_num, "field 'tvClassNum'");
    target.tvClassSortCencl = finder.castView(finder.findRequiredView(source, R.id.tv_class_sort_cencl, "field 'tvClassSortCencl'"), R.id.tv_class_sort_cencl, "field 'tvClassSortCencl'");
    target.tvClassSortOk = finder.castView(finder.findRequiredView(source, R.id.tv_class_sort_ok, "field 'tvClassSortOk'"), R.id.tv_class_sort_ok, "field 'tvClassSortOk'");
    target.tvClassSort = finder.castView(finder.findRequiredView(source, R.id.tv_class_sort, "field 'tvClassSort'"), R.id.tv_class_sort, "field 'tvClassSort'");
    target.tvShoppingCartPrompt = finder.castView(finder.findRequiredView(source, R.id.tv_shopping_cart_prompt, "field 'tvShoppingCartPrompt'"), R.id.tv_shopping_cart_prompt, "field 'tvShoppingCartPrompt'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindingSaleAdapter.HeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This must null the same five fields that bind assigns, so the holder lets go of the header
     * views.
     */
    protected void unbind(T target) {
      target.tvClassNum = null;
      target.tvClassSortCencl = null;
      target.tvClassSortOk = null;
      target.tvClassSort = null;
      target.tvShoppingCartPrompt = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }
}
