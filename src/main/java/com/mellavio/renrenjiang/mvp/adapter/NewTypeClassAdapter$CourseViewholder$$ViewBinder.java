/*
 * Wires the six views of a course row to the holder's fields and clears them again. bind looks up
 * each required id in source, casts the view to the field's type and assigns it, then hands back
 * an InnerUnbinder that holds the holder. unbind clears every field once, and the holder's views
 * must not be used after that.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class NewTypeClassAdapter$CourseViewholder$$ViewBinder<T extends NewTypeClassAdapter.CourseViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is only returned when every view is found; a
    // missing id aborts bind with an exception.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.sdvBackground = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_background, "field 'sdvBackground'"), R.id.sdv_background, "field 'sdvBackground'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTeacherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'"), R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvPoplication = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_poplication, "field 'tvPoplication'"), R.id.tv_poplication, "field 'tvPoplication'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.ivItemRecommendListLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_recommend_list_line, "field 'ivItemRecommendListLine'"), R.id.iv_item_recommend_list_line, "field 'ivItemRecommendListLine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewTypeClassAdapter.CourseViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseBindings(T target) {
      target.sdvBackground = null;
      target.tvTitle = null;
      target.tvTeacherName = null;
      target.tvPoplication = null;
      target.tvPrice = null;
      target.ivItemRecommendListLine = null;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if(target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseBindings(target);
      // Dropping the reference lets the holder be collected and marks this unbinder as spent.
      target = null;
    }
  }
}
