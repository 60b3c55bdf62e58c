/*
 * Binds the six views of a past-course card into an OldClassHolder and releases them later. Each
 * id is found in the source with Finder, cast to the field type and stored. The InnerUnbinder
 * returned by bind nulls all six fields on its single allowed unbind.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class FindFragmentAdapter$OldClassHolder$$ViewBinder<T extends FindFragmentAdapter.OldClassHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sdv_curriculum_background, "field 'sdvCurriculumBackground'");
    // OldClassHolder.fillItem loads the course background into this SimpleDraweeView.
    target.sdvCurriculumBackground = (SimpleDraweeView) finder.castView(view, R.id.sdv_curriculum_background, "field 'sdvCurriculumBackground'");
    view = finder.findRequiredView(source, R.id.rl_live, "field 'rlLive'");
    target.rlLive = (RelativeLayout) finder.castView(view, R.id.rl_live, "field 'rlLive'");
    view = finder.findRequiredView(source, R.id.tv_curriculum_title, "field 'tvCurriculumTitle'");
    // Receives the course title.
    target.tvCurriculumTitle = (TextView) finder.castView(view, R.id.tv_curriculum_title, "field 'tvCurriculumTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // Shows the creator's nickname. The LiveHolder binder also looks up the tv_name id, within its
    // own source.
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    // fillItem writes "免费" here for a zero price, otherwise the price as a bare number.
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    // The card's clickable root; fillItem sets its listener.
    target.llItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragmentAdapter.OldClassHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because target is null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.sdvCurriculumBackground = null;
      target.rlLive = null;
      target.tvCurriculumTitle = null;
      target.tvName = null;
      target.tvPrice = null;
      target.llItem = null;
    }
  }
}
