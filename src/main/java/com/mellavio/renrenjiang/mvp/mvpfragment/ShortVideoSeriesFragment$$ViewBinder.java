/*
 * Binds the series fragment's four view fields by looking up each required view in the inflated
 * layout and casting it to its declared widget type. It also attaches a debounced click listener
 * to the add-series layout that forwards to the fragment's onViewClicked. bind returns an
 * InnerUnbinder that holds the fragment and the clicked view. unbind later removes that listener
 * and nulls the four fields.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

import me.maxwin.view.XListView;

public class ShortVideoSeriesFragment$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.ShortVideoSeriesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvShortVideoCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_count, "field 'tvShortVideoCount'"), R.id.tv_short_video_count, "field 'tvShortVideoCount'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_short_video_add_series, "field 'llShortVideoAddSeries' and method 'onViewClicked'");
    target.llShortVideoAddSeries = (RelativeLayout) finder.castView(view, R.id.ll_short_video_add_series, "field 'llShortVideoAddSeries'");
    // Kept on the unbinder so unbindViews can remove the click listener from this same view when
    // the bindings are cleared.
    unbinder.clickedView = view;
    // The debouncing listener drops further clicks that arrive while a previous click is still
    // being handled, so one tap triggers a single add-series action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvMyShortVideos = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_my_short_videos, "field 'lvMyShortVideos'"), R.id.lv_my_short_videos, "field 'lvMyShortVideos'");
    target.rlShortVideoNoVideoNotice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_short_video_no_video_notice, "field 'rlShortVideoNoVideoNotice'"), R.id.rl_short_video_no_video_notice, "field 'rlShortVideoNoVideoNotice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.ShortVideoSeriesFragment> implements Unbinder {
    private T target;

    View clickedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind a second time always throws
      // instead of clearing the bindings again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * The listener is removed before the layout field is nulled. After this runs, fragment code
     * that reads these fields without a null check will fail.
     */
    protected void unbindViews(T target) {
      target.tvShortVideoCount = null;
      clickedView.setOnClickListener(null);
      target.llShortVideoAddSeries = null;
      target.lvMyShortVideos = null;
      target.rlShortVideoNoVideoNotice = null;
    }
  }
}
