/*
 * Binds the four clickable views of a ShortVideoSeriesMoreSettingDialog from a layout and routes
 * each one's clicks to the dialog's onViewClicked. bind looks each view up by id, stores it in the
 * target's field and on the InnerUnbinder, and attaches a debouncing listener. Calling unbind on
 * the returned InnerUnbinder removes those listeners and nulls the fields, and only the first call
 * succeeds.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoSeriesMoreSettingDialog$$ViewBinder<T extends ShortVideoSeriesMoreSettingDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created up front so each view can be recorded on it right after lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw, and a mismatched view class makes castView throw;
    // both name the quoted field.
    view = finder.findRequiredView(source, R.id.tv_short_video_series_setting, "field 'tvShortVideoSeriesSetting' and method 'onViewClicked'");
    target.tvShortVideoSeriesSetting = finder.castView(view, R.id.tv_short_video_series_setting, "field 'tvShortVideoSeriesSetting'");
    unbinder.settingView = view;
    // The same forwarding listener is installed on all four views; onViewClicked separates them by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_short_video_series_up, "field 'tvShortVideoSeriesUp' and method 'onViewClicked'");
    target.tvShortVideoSeriesUp = finder.castView(view, R.id.tv_short_video_series_up, "field 'tvShortVideoSeriesUp'");
    unbinder.upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_short_video_series_cancel, "field 'tvShortVideoSeriesCancel' and method 'onViewClicked'");
    target.tvShortVideoSeriesCancel = finder.castView(view, R.id.tv_short_video_series_cancel, "field 'tvShortVideoSeriesCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_short_video_more_series_setting, "field 'rlShortVideoMoreSeriesSetting' and method 'onViewClicked'");
    target.rlShortVideoMoreSeriesSetting = finder.castView(view, R.id.rl_short_video_more_series_setting, "field 'rlShortVideoMoreSeriesSetting'");
    unbinder.seriesSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the four clickable views so their listeners can be removed, plus the target until unbind
   * clears it.
   */
  protected static class InnerUnbinder<T extends ShortVideoSeriesMoreSettingDialog> implements Unbinder {
    private T target;

    View settingView;

    View upView;

    View cancelView;

    View seriesSettingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is removed through the unbinder's own view reference, so nulling the target's
     * field does not block the removal.
     */
    protected void unbindViews(T target) {
      settingView.setOnClickListener(null);
      target.tvShortVideoSeriesSetting = null;
      upView.setOnClickListener(null);
      target.tvShortVideoSeriesUp = null;
      cancelView.setOnClickListener(null);
      target.tvShortVideoSeriesCancel = null;
      seriesSettingView.setOnClickListener(null);
      target.rlShortVideoMoreSeriesSetting = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a second call, since the first one leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
