/*
 * Binds the short-video list fragment's layout. bind looks up each required id under source, casts
 * it into the matching field on target, and sends clicks on the sort row to target.onViewClicked
 * through a debouncing listener. The InnerUnbinder it returns keeps that row, so unbind can remove
 * its listener and null all seven fields.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoListFragment$$ViewBinder<T extends ShortVideoListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the sort row can be stored on it as soon as it is found; subclasses can
    // supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_short_video_count, "field 'tvShortVideoCount'");
    target.tvShortVideoCount = finder.castView(view, R.id.tv_short_video_count, "field 'tvShortVideoCount'");
    view = finder.findRequiredView(source, R.id.iv_short_video_sort, "field 'ivShortVideoSort'");
    target.ivShortVideoSort = finder.castView(view, R.id.iv_short_video_sort, "field 'ivShortVideoSort'");
    view = finder.findRequiredView(source, R.id.tv_short_video_sort, "field 'tvShortVideoSort'");
    target.tvShortVideoSort = finder.castView(view, R.id.tv_short_video_sort, "field 'tvShortVideoSort'");
    view = finder.findRequiredView(source, R.id.ll_short_video_sort, "field 'llShortVideoSort' and method 'onViewClicked'");
    target.llShortVideoSort = finder.castView(view, R.id.ll_short_video_sort, "field 'llShortVideoSort'");
    // Held so releaseViews can remove the listener without reading target.llShortVideoSort.
    unbinder.sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on because onViewClicked here takes no argument, unlike
        // the tab handler in ShortVideoFragment.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_my_short_videos, "field 'lvMyShortVideos'");
    target.lvMyShortVideos = finder.castView(view, R.id.lv_my_short_videos, "field 'lvMyShortVideos'");
    view = finder.findRequiredView(source, R.id.ll_short_video, "field 'llShortVideo'");
    target.llShortVideo = finder.castView(view, R.id.ll_short_video, "field 'llShortVideo'");
    view = finder.findRequiredView(source, R.id.rl_short_video_no_video_notice, "field 'rlShortVideoNoVideoNotice'");
    target.rlShortVideoNoVideoNotice = finder.castView(view, R.id.rl_short_video_no_video_notice, "field 'rlShortVideoNoVideoNotice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShortVideoListFragment> implements Unbinder {
    private T target;

    View sortClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.tvShortVideoCount = null;
      target.ivShortVideoSort = null;
      target.tvShortVideoSort = null;

      sortClickView.setOnClickListener(null);
      target.llShortVideoSort = null;
      target.lvMyShortVideos = null;
      target.llShortVideo = null;
      target.rlShortVideoNoVideoNotice = null;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
