/*
 * Binds the short-video host fragment's layout to its fields. bind looks up each required id under
 * source, casts it to the field's type and stores it on target. It also sends clicks on both tab
 * views to target.onViewClicked through debouncing click listeners. The InnerUnbinder it returns
 * keeps the two clickable views, so that unbind can detach their listeners and null all nine
 * fields that bind set.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoFragment$$ViewBinder<T extends ShortVideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so the clickable views can be recorded on it as they are found;
    // createUnbinder is a protected hook, so a subclass may return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.short_video_viewpager, "field 'shortVideoViewpager'");
    target.shortVideoViewpager = finder.castView(view, R.id.short_video_viewpager, "field 'shortVideoViewpager'");
    view = finder.findRequiredView(source, R.id.tab_recommended, "field 'tabRecommended' and method 'onViewClicked'");
    target.tabRecommended = finder.castView(view, R.id.tab_recommended, "field 'tabRecommended'");
    // Kept on the unbinder so releaseViews can clear this listener without going through
    // target.tabRecommended.
    unbinder.tabRecommendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 is declared as a plain View, so it needs no cast.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.tab_focus, "field 'tabFocus' and method 'onViewClicked'");
    target.tabFocus = finder.castView(view, R.id.tab_focus, "field 'tabFocus'");
    unbinder.tabFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_artboard, "field 'tvArtboard'");
    target.tvArtboard = finder.castView(view, R.id.tv_artboard, "field 'tvArtboard'");
    view = finder.findRequiredView(source, R.id.iv_backgroud, "field 'ivBackgroud'");
    target.ivBackgroud = finder.castView(view, R.id.iv_backgroud, "field 'ivBackgroud'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShortVideoFragment> implements Unbinder {
    private T target;

    View tabRecommendedView;

    View tabFocusView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.shortVideoViewpager = null;

      tabRecommendedView.setOnClickListener(null);
      target.tabRecommended = null;
      target.line1 = null;

      tabFocusView.setOnClickListener(null);
      target.tabFocus = null;
      target.line2 = null;
      target.llTop = null;
      target.title = null;
      target.tvArtboard = null;
      target.ivBackgroud = null;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws, because target is nulled after the first
      // release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
