/*
 * Binds a section header's title text, its RelativeLayout and its "more" text into a TitleHolder.
 * Each view is found by id through Finder and cast to the field type. bind then returns an
 * InnerUnbinder that nulls the three fields on unbind.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class FindFragmentAdapter$TitleHolder$$ViewBinder<T extends FindFragmentAdapter.TitleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_recommend_title, "field 'tvItemRecommendTitle'");
    // TitleHolder.setTitleType writes one of three section titles here.
    target.tvItemRecommendTitle = (TextView) finder.castView(view, R.id.tv_item_recommend_title, "field 'tvItemRecommendTitle'");
    view = finder.findRequiredView(source, R.id.rl_item_recommend_title, "field 'rlItemRecommendTitle'");
    target.rlItemRecommendTitle = (RelativeLayout) finder.castView(view, R.id.rl_item_recommend_title, "field 'rlItemRecommendTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    // setTitleType makes this visible and forwards its clicks, with the title type, to the
    // adapter's listener.
    target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragmentAdapter.TitleHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.tvItemRecommendTitle = null;
      target.rlItemRecommendTitle = null;
      target.tvMore = null;
    }
  }
}
