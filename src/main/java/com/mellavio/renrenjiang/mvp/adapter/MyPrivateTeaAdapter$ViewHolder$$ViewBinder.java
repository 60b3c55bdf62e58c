/*
 * Fills the eight view fields of MyPrivateTeaAdapter.ViewHolder from a row view and returns an
 * unbinder that nulls them again. bind looks up each view by id, casts it to the field's type and
 * stores it on the holder. It then returns the InnerUnbinder made by createUnbinder, which keeps
 * the holder until its single unbind call.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class MyPrivateTeaAdapter$ViewHolder$$ViewBinder<T extends MyPrivateTeaAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id in the row view fails the whole
   * bind rather than leaving a null field. The description string names the field in that failure.
   * The unbinder is created before the lookups, so it holds the same target the fields are written
   * to.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.sd_backegroud, "field 'sdBackegroud'");
    target.sdBackegroud = (SimpleDraweeView) finder.castView(view, R.id.sd_backegroud, "field 'sdBackegroud'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'");
    target.tvClassNum = (TextView) finder.castView(view, R.id.tv_class_num, "field 'tvClassNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_poplication, "field 'tvPoplication'");
    target.tvPoplication = (TextView) finder.castView(view, R.id.tv_poplication, "field 'tvPoplication'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.ll_itemview, "field 'llItemview'");
    target.llItemview = (LinearLayout) finder.castView(view, R.id.ll_itemview, "field 'llItemview'");
    view = (View) finder.findRequiredView(source, R.id.iv_combinedshape, "field 'ivCombinedshape'");
    target.ivCombinedshape = (ImageView) finder.castView(view, R.id.iv_combinedshape, "field 'ivCombinedshape'");
    view = (View) finder.findRequiredView(source, R.id.tv_smartcouser_flag, "field 'tvSmartcouserFlag'");
    target.tvSmartcouserFlag = (TextView) finder.castView(view, R.id.tv_smartcouser_flag, "field 'tvSmartcouserFlag'");
    return unbinder;
  }

  /**
   * Being protected, this can be overridden by a subclass binder to return an unbinder that
   * releases more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyPrivateTeaAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Mirrors bind field for field; a field that bind assigns but that is not listed here would
     * keep its view after unbind.
     */
    protected void releaseFields(T target) {
      target.sdBackegroud = null;
      target.tvTitle = null;
      target.tvClassNum = null;
      target.tvPoplication = null;
      target.tvPrice = null;
      target.llItemview = null;
      target.ivCombinedshape = null;
      target.tvSmartcouserFlag = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
