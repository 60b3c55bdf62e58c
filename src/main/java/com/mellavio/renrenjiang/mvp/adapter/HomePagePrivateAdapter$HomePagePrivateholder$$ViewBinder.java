/*
 * Assigns the six view fields of a HomePagePrivateAdapter.HomePagePrivateholder from a row layout
 * and clears them again. bind finds each required id in the source, casts it to the field type and
 * returns an InnerUnbinder that holds the holder. That unbinder's unbind nulls the six fields and
 * may be called only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class HomePagePrivateAdapter$HomePagePrivateholder$$ViewBinder<T extends HomePagePrivateAdapter.HomePagePrivateholder> implements ViewBinder<T> {
  /**
   * Fields are set in the order listed, and findRequiredView fails on a missing id before the
   * remaining fields are assigned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_backgroud, "field 'ivBackgroud'");
    target.ivBackgroud = (SimpleDraweeView) finder.castView(view, R.id.iv_backgroud, "field 'ivBackgroud'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = (TextView) finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = (View) finder.findRequiredView(source, R.id.cd_item, "field 'cdItem'");
    target.cdItem = (CardView) finder.castView(view, R.id.cd_item, "field 'cdItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A null target means the bindings were already cleared, which unbind checks before it touches
   * the holder.
   */
  protected static class InnerUnbinder<T extends HomePagePrivateAdapter.HomePagePrivateholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbind(T target) {
      target.ivBackgroud = null;
      target.tvTitle = null;
      target.tvName = null;
      target.tvPrice = null;
      target.tvClassName = null;
      target.cdItem = null;
    }

    /**
     * Clears the fields first and then drops the holder reference, so a repeated call throws
     * IllegalStateException instead of clearing twice.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }
}
