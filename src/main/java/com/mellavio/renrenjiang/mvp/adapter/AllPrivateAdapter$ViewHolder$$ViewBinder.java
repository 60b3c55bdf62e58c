/*
 * Binds the eight view fields of an AllPrivateAdapter.ViewHolder to views looked up by resource id
 * in a source object, and returns an unbinder that nulls them again. bind asks the Finder for each
 * required view, casts it to the field's declared type and assigns it, always in the same order.
 * The returned InnerUnbinder keeps the target until unbind clears every field and drops the
 * reference, so a second unbind call throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class AllPrivateAdapter$ViewHolder$$ViewBinder<T extends AllPrivateAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and wraps the same target the fields are written to.
    // If a lookup fails part way, no unbinder is returned, and fields already assigned stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field. The Finder uses it to report a view that is missing
    // or of the wrong type.
    view = finder.findRequiredView(source, R.id.sd_backegroud, "field 'sdBackegroud'");
    target.sdBackegroud = finder.castView(view, R.id.sd_backegroud, "field 'sdBackegroud'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'");
    target.tvClassNum = finder.castView(view, R.id.tv_class_num, "field 'tvClassNum'");
    view = finder.findRequiredView(source, R.id.tv_poplication, "field 'tvPoplication'");
    target.tvPoplication = finder.castView(view, R.id.tv_poplication, "field 'tvPoplication'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_smartcouser_flag, "field 'tvSmartcouserFlag'");
    target.tvSmartcouserFlag = finder.castView(view, R.id.tv_smartcouser_flag, "field 'tvSmartcouserFlag'");
    view = finder.findRequiredView(source, R.id.ll_itemview, "field 'llItemview'");
    target.llItemview = finder.castView(view, R.id.ll_itemview, "field 'llItemview'");
    view = finder.findRequiredView(source, R.id.iv_combinedshape, "field 'ivCombinedshape'");
    target.ivCombinedshape = finder.castView(view, R.id.iv_combinedshape, "field 'ivCombinedshape'");
    return unbinder;
  }

  /**
   * This is an overridable hook. A subclass can return an unbinder that also clears fields it
   * adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllPrivateAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the fields that bind assigned. A field added to bind must also be cleared
     * here.
     */
    protected void clearFields(T target) {
      target.sdBackegroud = null;
      target.tvTitle = null;
      target.tvClassNum = null;
      target.tvPoplication = null;
      target.tvPrice = null;
      target.tvSmartcouserFlag = null;
      target.llItemview = null;
      target.ivCombinedshape = null;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound/unbound flag. It is nulled after clearing, so only the first
      // unbind succeeds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
