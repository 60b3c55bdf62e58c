/*
 * Binds a ShortVideoSeriesCreateDialog's title input, two choice icons and five clickable views
 * from a layout, and sends clicks on those five to the dialog's onViewClicked. bind resolves each
 * id in turn with findRequiredView and casts it into the target's field. For clickable views it
 * also saves the view on an InnerUnbinder before attaching a debouncing listener. The returned
 * InnerUnbinder keeps the target and those five views. Its unbind clears the target's fields and
 * listeners once and throws on a repeat call.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoSeriesCreateDialog$$ViewBinder<T extends ShortVideoSeriesCreateDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before any lookup so the clickable views can be saved on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is not in source, findRequiredView throws with the quoted field name in its
    // message; castView likewise fails when the view's class does not match the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.et_short_video_series_add_tltte, "field 'etShortVideoSeriesAddTltte'");
    target.etShortVideoSeriesAddTltte = finder.castView(view, R.id.et_short_video_series_add_tltte, "field 'etShortVideoSeriesAddTltte'");
    view = finder.findRequiredView(source, R.id.iv_short_video_series_punch, "field 'ivShortVideoSeriesPunch'");
    target.ivShortVideoSeriesPunch = finder.castView(view, R.id.iv_short_video_series_punch, "field 'ivShortVideoSeriesPunch'");
    view = finder.findRequiredView(source, R.id.ll_short_video_series_punch, "field 'llShortVideoSeriesPunch' and method 'onViewClicked'");
    target.llShortVideoSeriesPunch = finder.castView(view, R.id.ll_short_video_series_punch, "field 'llShortVideoSeriesPunch'");
    // This reference, not the target's field, is what unbindViews uses to clear the listener.
    unbinder.punchView = view;
    // All five listeners call the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_short_video_series_pass_punch, "field 'ivShortVideoSeriesPassPunch'");
    target.ivShortVideoSeriesPassPunch = finder.castView(view, R.id.iv_short_video_series_pass_punch, "field 'ivShortVideoSeriesPassPunch'");
    view = finder.findRequiredView(source, R.id.ll_short_video_series_pass_punch, "field 'llShortVideoSeriesPassPunch' and method 'onViewClicked'");
    target.llShortVideoSeriesPassPunch = finder.castView(view, R.id.ll_short_video_series_pass_punch, "field 'llShortVideoSeriesPassPunch'");
    unbinder.passPunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_short_video_series_cence, "field 'tvShortVideoSeriesCence' and method 'onViewClicked'");
    target.tvShortVideoSeriesCence = finder.castView(view, R.id.tv_short_video_series_cence, "field 'tvShortVideoSeriesCence'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_short_video_series_ok, "field 'tvShortVideoSeriesOk' and method 'onViewClicked'");
    target.tvShortVideoSeriesOk = finder.castView(view, R.id.tv_short_video_series_ok, "field 'tvShortVideoSeriesOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_short_video_series_add_series, "field 'rlShortVideoSeriesAddSeries' and method 'onViewClicked'");
    target.rlShortVideoSeriesAddSeries = finder.castView(view, R.id.rl_short_video_series_add_series, "field 'rlShortVideoSeriesAddSeries'");
    unbinder.addSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this object to release the bindings later.
    return unbinder;
  }

  /**
   * Overridable hook for supplying a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Generic over the dialog type so the same unbinder serves subclasses of the dialog.
   */
  protected static class InnerUnbinder<T extends ShortVideoSeriesCreateDialog> implements Unbinder {
    private T target;

    View punchView;

    View passPunchView;

    View cancelView;

    View okView;

    View addSeriesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls each bound field of the target and removes the five click listeners, so neither the
     * views nor the dialog keep references to the other through these bindings.
     */
    protected void unbindViews(T target) {
      target.etShortVideoSeriesAddTltte = null;
      target.ivShortVideoSeriesPunch = null;
      punchView.setOnClickListener(null);
      target.llShortVideoSeriesPunch = null;
      target.ivShortVideoSeriesPassPunch = null;
      passPunchView.setOnClickListener(null);
      target.llShortVideoSeriesPassPunch = null;
      cancelView.setOnClickListener(null);
      target.tvShortVideoSeriesCence = null;
      okView.setOnClickListener(null);
      target.tvShortVideoSeriesOk = null;
      addSeriesView.setOnClickListener(null);
      target.rlShortVideoSeriesAddSeries = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
