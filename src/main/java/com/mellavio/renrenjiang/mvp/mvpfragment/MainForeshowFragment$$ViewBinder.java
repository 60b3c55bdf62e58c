/*
 * Binds five view fields of the fragment to views found by id in the source and sets refreshRed to
 * a color resolved from the source's resources and theme. It returns an unbinder that can clear
 * the view fields once; a second unbind throws because the target has already been cleared.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MainForeshowFragment$$ViewBinder<T extends MainForeshowFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_foreshow_recyclerview, "field 'mainRecommendRecyclerview'");
    target.mainRecommendRecyclerview = finder.castView(view, R.id.main_foreshow_recyclerview, "field 'mainRecommendRecyclerview'");
    view = finder.findRequiredView(source, R.id.main_foreshow_refresh, "field 'mainRecommendRefresh'");
    target.mainRecommendRefresh = finder.castView(view, R.id.main_foreshow_refresh, "field 'mainRecommendRefresh'");
    view = finder.findRequiredView(source, R.id.main_foreshow_loading, "field 'mainRecommendLoading'");
    target.mainRecommendLoading = finder.castView(view, R.id.main_foreshow_loading, "field 'mainRecommendLoading'");
    view = finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.llRvFooterLoading = finder.castView(view, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    view = finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.rvFooterNoMoreData = finder.castView(view, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    // The color is resolved against the context's theme when bind runs and stored as an int, so
    // later theme changes do not update it.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainForeshowFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the five view references are nulled; refreshRed is a plain int and keeps its value.
     */
    protected void releaseFields(T target) {
      target.mainRecommendRecyclerview = null;
      target.mainRecommendRefresh = null;
      target.mainRecommendLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
