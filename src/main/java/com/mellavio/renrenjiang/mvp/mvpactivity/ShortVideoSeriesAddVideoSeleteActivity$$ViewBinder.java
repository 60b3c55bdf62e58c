/*
 * Binds the activity's back row, video list and done button to its fields and sends clicks on the
 * back row and the done button to onViewClicked. bind finds each required view by id, casts it
 * into the target field, and keeps the two clickable views in an InnerUnbinder so their listeners
 * can be removed later. unbind detaches those listeners and nulls the three fields. It works only
 * once, because it drops its target reference afterwards.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

import me.maxwin.view.XListView;

public class ShortVideoSeriesAddVideoSeleteActivity$$ViewBinder<T extends ShortVideoSeriesAddVideoSeleteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = newUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from source rather than returning null, and
    // the description string names the field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
    target.llTitleBack = (LinearLayout) finder.castView(view, R.id.ll_title_back, "field 'llTitleBack'");
    // Kept in the unbinder so clearBindings can detach this listener later.
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click listener here, so it is not stored in the unbinder.
    view = (View) finder.findRequiredView(source, R.id.xlv_series_short_videos, "field 'xlvSeriesShortVideos'");
    target.xlvSeriesShortVideos = (XListView) finder.castView(view, R.id.xlv_series_short_videos, "field 'xlvSeriesShortVideos'");
    view = (View) finder.findRequiredView(source, R.id.but_short_video_series_done, "field 'butShortVideoSeriesDone' and method 'onViewClicked'");
    target.butShortVideoSeriesDone = (Button) finder.castView(view, R.id.but_short_video_series_done, "field 'butShortVideoSeriesDone'");
    unbinder.doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> newUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShortVideoSeriesAddVideoSeleteActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View doneButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Relies on bind having run, since titleBackView and doneButtonView are only set there.
     */
    protected void clearBindings(T target) {
      titleBackView.setOnClickListener(null);
      target.llTitleBack = null;
      target.xlvSeriesShortVideos = null;
      doneButtonView.setOnClickListener(null);
      target.butShortVideoSeriesDone = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
