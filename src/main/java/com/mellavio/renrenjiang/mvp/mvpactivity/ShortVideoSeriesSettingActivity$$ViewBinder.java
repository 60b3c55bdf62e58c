/*
 * Binds the views of ShortVideoSeriesSettingActivity onto its fields by id and sends clicks on
 * eight of them to onViewClicked, then returns an InnerUnbinder that undoes this. bind looks up
 * each view through the Finder and casts it to the field's type. For each clickable view it also
 * records the view on the unbinder and attaches a DebouncingOnClickListener. The unbinder keeps
 * the target and those eight views, so unbind can detach the listeners and null every field.
 * unbind works once; after that the target is cleared.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoSeriesSettingActivity$$ViewBinder<T extends ShortVideoSeriesSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found. createUnbinder is an overridable hook that can supply another InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every view that also gets a click listener; views bound only to a field are
    // looked up inline.
    View view;
    // findRequiredView throws when source has no view with this id, naming the field and method in
    // its message; castView then fails if the view is not the field's type.
    view = (View) finder.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
    target.llTitleBack = (LinearLayout) finder.castView(view, R.id.ll_title_back, "field 'llTitleBack'");
    // Stored here so releaseViews can still reach the view to remove its listener after
    // target.llTitleBack has been nulled.
    unbinder.llTitleBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been re-enabled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method; onViewClicked tells them apart by the view id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so they are not stored on the unbinder and are only
    // nulled on unbind.
    target.ivShortVideoSeriesBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_short_video_series_bg, "field 'ivShortVideoSeriesBg'"), R.id.iv_short_video_series_bg, "field 'ivShortVideoSeriesBg'");
    target.tvShortVideoSeriesDuction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_duction, "field 'tvShortVideoSeriesDuction'"), R.id.tv_short_video_series_duction, "field 'tvShortVideoSeriesDuction'");
    view = (View) finder.findRequiredView(source, R.id.ll_short_video_series_duction, "field 'llShortVideoSeriesDuction' and method 'onViewClicked'");
    target.llShortVideoSeriesDuction = (LinearLayout) finder.castView(view, R.id.ll_short_video_series_duction, "field 'llShortVideoSeriesDuction'");
    unbinder.llShortVideoSeriesDuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShortVideoSeriesTryVideo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_try_video, "field 'tvShortVideoSeriesTryVideo'"), R.id.tv_short_video_series_try_video, "field 'tvShortVideoSeriesTryVideo'");
    view = (View) finder.findRequiredView(source, R.id.ll_short_video_series_try_video, "field 'llShortVideoSeriesTryVideo' and method 'onViewClicked'");
    target.llShortVideoSeriesTryVideo = (LinearLayout) finder.castView(view, R.id.ll_short_video_series_try_video, "field 'llShortVideoSeriesTryVideo'");
    unbinder.llShortVideoSeriesTryVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.but_short_video_series_done, "field 'butShortVideoSeriesDone' and method 'onViewClicked'");
    target.butShortVideoSeriesDone = (Button) finder.castView(view, R.id.but_short_video_series_done, "field 'butShortVideoSeriesDone'");
    unbinder.butShortVideoSeriesDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeriesTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_series_title, "field 'tvSeriesTitle'"), R.id.tv_series_title, "field 'tvSeriesTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_series_title, "field 'llSeriesTitle' and method 'onViewClicked'");
    target.llSeriesTitle = (LinearLayout) finder.castView(view, R.id.ll_series_title, "field 'llSeriesTitle'");
    unbinder.llSeriesTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_short_video_series_bg, "field 'llShortVideoSeriesBg' and method 'onViewClicked'");
    target.llShortVideoSeriesBg = (LinearLayout) finder.castView(view, R.id.ll_short_video_series_bg, "field 'llShortVideoSeriesBg'");
    unbinder.llShortVideoSeriesBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShortVideoSeriesCharging = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_charging, "field 'tvShortVideoSeriesCharging'"), R.id.tv_short_video_series_charging, "field 'tvShortVideoSeriesCharging'");
    view = (View) finder.findRequiredView(source, R.id.ll_short_video_series_charging, "field 'llShortVideoSeriesCharging' and method 'onViewClicked'");
    target.llShortVideoSeriesCharging = (LinearLayout) finder.castView(view, R.id.ll_short_video_series_charging, "field 'llShortVideoSeriesCharging'");
    unbinder.llShortVideoSeriesChargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShortVideoSeriesPunchSwitch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_short_video_series_punch_switch, "field 'tvShortVideoSeriesPunchSwitch'"), R.id.tv_short_video_series_punch_switch, "field 'tvShortVideoSeriesPunchSwitch'");
    view = (View) finder.findRequiredView(source, R.id.ll_short_video_series_punch_switch, "field 'llShortVideoSeriesPunchSwitch' and method 'onViewClicked'");
    target.llShortVideoSeriesPunchSwitch = (LinearLayout) finder.castView(view, R.id.ll_short_video_series_punch_switch, "field 'llShortVideoSeriesPunchSwitch'");
    unbinder.llShortVideoSeriesPunchSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last with no listener; unbind only sets it to null.
    target.ivShortVideoSeriesCharging = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_short_video_series_charging, "field 'ivShortVideoSeriesCharging'"), R.id.iv_short_video_series_charging, "field 'ivShortVideoSeriesCharging'");
    // The caller keeps this unbinder to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the eight views that received listeners, which is all that unbind
   * needs.
   */
  protected static class InnerUnbinder<T extends ShortVideoSeriesSettingActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private T target;

    View llTitleBackView;

    View llShortVideoSeriesDuctionView;

    View llShortVideoSeriesTryVideoView;

    View butShortVideoSeriesDoneView;

    View llSeriesTitleView;

    View llShortVideoSeriesBgView;

    View llShortVideoSeriesChargingView;

    View llShortVideoSeriesPunchSwitchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes each listener through the stored view and sets all fifteen bound fields of target to
     * null. Every stored view is dereferenced, so bind must have recorded all eight.
     */
    protected void releaseViews(T target) {
      llTitleBackView.setOnClickListener(null);
      target.llTitleBack = null;
      target.ivShortVideoSeriesBg = null;
      target.tvShortVideoSeriesDuction = null;
      llShortVideoSeriesDuctionView.setOnClickListener(null);
      target.llShortVideoSeriesDuction = null;
      target.tvShortVideoSeriesTryVideo = null;
      llShortVideoSeriesTryVideoView.setOnClickListener(null);
      target.llShortVideoSeriesTryVideo = null;
      butShortVideoSeriesDoneView.setOnClickListener(null);
      target.butShortVideoSeriesDone = null;
      target.tvSeriesTitle = null;
      llSeriesTitleView.setOnClickListener(null);
      target.llSeriesTitle = null;
      llShortVideoSeriesBgView.setOnClickListener(null);
      target.llShortVideoSeriesBg = null;
      target.tvShortVideoSeriesCharging = null;
      llShortVideoSeriesChargingView.setOnClickListener(null);
      target.llShortVideoSeriesCharging = null;
      target.tvShortVideoSeriesPunchSwitch = null;
      llShortVideoSeriesPunchSwitchView.setOnClickListener(null);
      target.llShortVideoSeriesPunchSwitch = null;
      target.ivShortVideoSeriesCharging = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing target drops the reference to the activity and arms the check above.
      target = null;
    }
  }
}
