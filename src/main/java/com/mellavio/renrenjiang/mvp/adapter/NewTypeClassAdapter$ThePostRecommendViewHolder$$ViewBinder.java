/*
 * Binds seven views of a post recommendation holder and returns an unbinder that nulls all seven
 * once. Six are fetched and cast to their declared classes; the one under id line is kept as a
 * plain View.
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

public class NewTypeClassAdapter$ThePostRecommendViewHolder$$ViewBinder<T extends NewTypeClassAdapter.ThePostRecommendViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // tv_tag must be present and be a TextView; either failure raises an exception naming field
    // 'tvTag'.
    target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
    // line is declared as View, so there is no castView step and any view class under that id is
    // accepted, but the id itself is still required.
    target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.sdvAvatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvNikename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nikename, "field 'tvNikename'"), R.id.tv_nikename, "field 'tvNikename'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.ivLearningImmediately = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_learning_immediately, "field 'ivLearningImmediately'"), R.id.iv_learning_immediately, "field 'ivLearningImmediately'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewTypeClassAdapter.ThePostRecommendViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Release follows the same order as bind and touches only the fields, not the views.
     */
    protected void releaseBindings(T target) {
      target.tvTag = null;
      target.line = null;
      target.sdvAvatar = null;
      target.tvTitle = null;
      target.tvNikename = null;
      target.tvPrice = null;
      target.ivLearningImmediately = null;
    }

    @Override
    public final void unbind() {
      // Once target is null the bindings are gone, so a repeat call counts as a caller error and
      // throws.
      if(target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseBindings(target);
      target = null;
    }
  }
}
