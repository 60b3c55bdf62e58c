/*
 * Binds the six view fields of an OldClassHolder to views found by id in the given source, and
 * returns an InnerUnbinder that nulls them once. Nothing else is wired up; OldClassHolder.bind
 * sets its own click listener on llItem.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class RecommendMoreActivity$RecommendMoreAdapter$OldClassHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.RecommendMoreActivity.RecommendMoreAdapter.OldClassHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView fails
    // if the view is not a SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.sdv_curriculum_background, "field 'sdvCurriculumBackground'");
    target.sdvCurriculumBackground = finder.castView(view, R.id.sdv_curriculum_background, "field 'sdvCurriculumBackground'");
    view = finder.findRequiredView(source, R.id.rl_live, "field 'rlLive'");
    target.rlLive = finder.castView(view, R.id.rl_live, "field 'rlLive'");
    view = finder.findRequiredView(source, R.id.tv_curriculum_title, "field 'tvCurriculumTitle'");
    target.tvCurriculumTitle = finder.castView(view, R.id.tv_curriculum_title, "field 'tvCurriculumTitle'");
    // Both LiveHolder and this holder bind tv_name, but each looks it up only inside its own
    // inflated row view.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    return unbinder;
  }

  /**
   * Hook for subclasses that need to supply another unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.RecommendMoreActivity.RecommendMoreAdapter.OldClassHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.sdvCurriculumBackground = null;
      target.rlLive = null;
      target.tvCurriculumTitle = null;
      target.tvName = null;
      target.tvPrice = null;
      target.llItem = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a repeated call, because the first call cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
