/*
 * Binds the sixteen views of the three-slot recommendation block to the holder. The three parallel
 * slots each have a cover image, title, price, teacher name and an enclosing layout, and one extra
 * tvLookAll text sits outside them. bind fills the fields slot by slot and returns an unbinder
 * that nulls the same sixteen fields in the same order. Every lookup is required, so all sixteen
 * ids must exist in the inflated layout.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class NewTypeClassAdapter$RecommendViewHolder$$ViewBinder<T extends NewTypeClassAdapter.RecommendViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder captures the holder now; if any lookup below throws, it is never returned and
    // nothing is left to release.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.sdvCover1 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_cover1, "field 'sdvCover1'"), R.id.sdv_cover1, "field 'sdvCover1'");
    target.tvTitle1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'"), R.id.tv_title1, "field 'tvTitle1'");
    target.tvPrice1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1'"), R.id.tv_price1, "field 'tvPrice1'");
    target.tvTeacherName1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_name1, "field 'tvTeacherName1'"), R.id.tv_teacher_name1, "field 'tvTeacherName1'");
    // recommend1 is the container for slot one; the adapter sets its visibility and click handler,
    // and a view that is not a RelativeLayout makes castView fail.
    target.recommend1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.recommend1, "field 'recommend1'"), R.id.recommend1, "field 'recommend1'");
    target.sdvCover2 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_cover2, "field 'sdvCover2'"), R.id.sdv_cover2, "field 'sdvCover2'");
    target.tvTitle2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'"), R.id.tv_title2, "field 'tvTitle2'");
    target.tvPrice2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'"), R.id.tv_price2, "field 'tvPrice2'");
    target.tvTeacherName2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_name2, "field 'tvTeacherName2'"), R.id.tv_teacher_name2, "field 'tvTeacherName2'");
    target.recommend2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.recommend2, "field 'recommend2'"), R.id.recommend2, "field 'recommend2'");
    // Slot three repeats the same five lookups with the ids that end in 3.
    target.sdvCover3 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_cover3, "field 'sdvCover3'"), R.id.sdv_cover3, "field 'sdvCover3'");
    target.tvTitle3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3'"), R.id.tv_title3, "field 'tvTitle3'");
    target.tvPrice3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price3, "field 'tvPrice3'"), R.id.tv_price3, "field 'tvPrice3'");
    target.tvTeacherName3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_name3, "field 'tvTeacherName3'"), R.id.tv_teacher_name3, "field 'tvTeacherName3'");
    target.recommend3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.recommend3, "field 'recommend3'"), R.id.recommend3, "field 'recommend3'");
    // tvLookAll lies outside the three slots and is bound last; its cast to TextView is checked
    // like the rest.
    target.tvLookAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll'"), R.id.tv_look_all, "field 'tvLookAll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewTypeClassAdapter.RecommendViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Release only assigns null to the holder fields; the views themselves are not touched, so
     * listeners set on them stay in place.
     */
    protected void releaseBindings(T target) {
      target.sdvCover1 = null;
      target.tvTitle1 = null;
      target.tvPrice1 = null;
      target.tvTeacherName1 = null;
      target.recommend1 = null;
      target.sdvCover2 = null;
      target.tvTitle2 = null;
      target.tvPrice2 = null;
      target.tvTeacherName2 = null;
      target.recommend2 = null;
      target.sdvCover3 = null;
      target.tvTitle3 = null;
      target.tvPrice3 = null;
      target.tvTeacherName3 = null;
      target.recommend3 = null;
      target.tvLookAll = null;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so any later call throws IllegalStateException.
      if(target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseBindings(target);
      target = null;
    }
  }
}
