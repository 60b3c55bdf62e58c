/*
 * Fills the eight view fields of one search result row by looking up each required view by id and
 * casting it to the field's declared type. The returned unbinder clears all eight fields once and
 * fails on a second call. Each lookup names its field so that any error points to the view that
 * failed.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class SearchPrivateEducationFragemt$SearchAdapter$SearchHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.SearchPrivateEducationFragemt.SearchAdapter.SearchHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is set, and it keeps the holder so unbind can reach
    // the same object later.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.sd_backegroud, "field 'sdBackegroud'");
    target.sdBackegroud = (SimpleDraweeView) finder.castView(view, R.id.sd_backegroud, "field 'sdBackegroud'");
    view = (View) finder.findRequiredView(source, R.id.tv_smartcouser_flag, "field 'tvSmartcouserFlag'");
    target.tvSmartcouserFlag = (TextView) finder.castView(view, R.id.tv_smartcouser_flag, "field 'tvSmartcouserFlag'");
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
    // The field tvSeparateLine is bound to the id iv_separate_line and cast to ImageView, so the
    // layout must hold an image view under that id.
    view = (View) finder.findRequiredView(source, R.id.iv_separate_line, "field 'tvSeparateLine'");
    target.tvSeparateLine = (ImageView) finder.castView(view, R.id.iv_separate_line, "field 'tvSeparateLine'");
    return viewBinding;
  }

  /**
   * Subclasses can override this protected hook to supply an InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.SearchPrivateEducationFragemt.SearchAdapter.SearchHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * These are the same eight fields that bind sets, cleared in the same order, so the row no
     * longer references its views.
     */
    protected void unbind(T target) {
      target.sdBackegroud = null;
      target.tvSmartcouserFlag = null;
      target.tvTitle = null;
      target.tvClassNum = null;
      target.tvPoplication = null;
      target.tvPrice = null;
      target.llItemview = null;
      target.tvSeparateLine = null;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws instead of acting on
      // stale state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
  }
}
