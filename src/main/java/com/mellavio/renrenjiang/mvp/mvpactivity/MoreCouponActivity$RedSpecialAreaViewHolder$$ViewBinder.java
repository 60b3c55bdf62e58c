/*
 * Binds the eight child views of one RedSpecialAreaViewHolder row to the holder's fields by
 * looking each id up in the given source. It returns an unbinder that nulls the fields again. No
 * listeners are attached, so unbinding only clears references. As with every Butter Knife binder,
 * a missing id or a view of the wrong type makes bind throw, and a second unbind call throws as
 * well.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("ALL")
public class MoreCouponActivity$RedSpecialAreaViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.MoreCouponActivity.RedSpecialAreaViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so if a lookup throws, the fields set before it
    // stay assigned and no unbinder is returned to clear them.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView converts the found view to the field's declared type, here a SimpleDraweeView. A
    // view of another type makes it throw, with the quoted description in the message.
    target.ivCourseCover = finder.castView(finder.findRequiredView(source, R.id.iv_course_cover, "field 'ivCourseCover'"), R.id.iv_course_cover, "field 'ivCourseCover'");
    target.ivHot = finder.castView(finder.findRequiredView(source, R.id.iv_hot, "field 'ivHot'"), R.id.iv_hot, "field 'ivHot'");
    target.llHot = finder.castView(finder.findRequiredView(source, R.id.ll_hot, "field 'llHot'"), R.id.ll_hot, "field 'llHot'");
    // The activity's binder also uses the id tv_title, but this lookup searches only inside the
    // source passed in, so each row resolves its own title view.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvSpecialTitle = finder.castView(finder.findRequiredView(source, R.id.tv_special_title, "field 'tvSpecialTitle'"), R.id.tv_special_title, "field 'tvSpecialTitle'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.ivLable = finder.castView(finder.findRequiredView(source, R.id.iv_lable, "field 'ivLable'"), R.id.iv_lable, "field 'ivLable'");
    target.btnShop = finder.castView(finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop'"), R.id.btn_shop, "field 'btnShop'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.MoreCouponActivity.RedSpecialAreaViewHolder> implements Unbinder {
    /**
     * The field is set to null by unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears all eight references so the holder no longer points at the row's views; nothing else
     * has to be undone because bind attached no listeners.
     */
    protected void unbindFields(T target) {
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
