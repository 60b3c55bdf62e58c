/*
 * Binds one course card of the red special area. Its views are the cover image, the hot badge and
 * its row, the two titles, the struck-through price, the discount label and the buy text. bind
 * looks up each required view, casts it into the RedSpecialAreaViewHolder, and the unbinder later
 * nulls all eight. The card adapter writes price text and label images into these fields every
 * time a card is bound.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class EventCouponActivity$RedSpecialAreaViewHolder$$ViewBinder<T extends EventCouponActivity.RedSpecialAreaViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // ivCourseCover is declared as a SimpleDraweeView, and castView checks against that type, so a
    // layout with a different view at iv_course_cover fails here at bind time.
    view = finder.findRequiredView(source, R.id.iv_course_cover, "field 'ivCourseCover'");
    target.ivCourseCover = finder.castView(view, R.id.iv_course_cover, "field 'ivCourseCover'");
    view = finder.findRequiredView(source, R.id.iv_hot, "field 'ivHot'");
    target.ivHot = finder.castView(view, R.id.iv_hot, "field 'ivHot'");
    view = finder.findRequiredView(source, R.id.ll_hot, "field 'llHot'");
    target.llHot = finder.castView(view, R.id.ll_hot, "field 'llHot'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_special_title, "field 'tvSpecialTitle'");
    target.tvSpecialTitle = finder.castView(view, R.id.tv_special_title, "field 'tvSpecialTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_lable, "field 'ivLable'");
    target.ivLable = finder.castView(view, R.id.iv_lable, "field 'ivLable'");
    // btnShop is held as a TextView, so the view at btn_shop must be a TextView or a subclass of
    // it.
    view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop'");
    target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EventCouponActivity.RedSpecialAreaViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.ivCourseCover = null;
      target.ivHot = null;
      target.llHot = null;
      target.tvTitle = null;
      target.tvSpecialTitle = null;
      target.tvPrice = null;
      target.ivLable = null;
      target.btnShop = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The unbinder keeps no reference after release, so it cannot be reused for a later bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
