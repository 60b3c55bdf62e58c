/*
 * Connects the header row's fifteen views to HeaderViewHolder fields, then hands back an
 * InnerUnbinder that nulls them again. Each lookup goes through findRequiredView, so an id absent
 * from the inflated header layout stops binding with an exception naming the field. castView then
 * gives the view as the field's declared type. The quoted field strings only label those error
 * messages; the assignments themselves must match the holder's declarations name for name.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PunchClockDisplayAdapter$HeaderViewHolder$$ViewBinder<T extends PunchClockDisplayAdapter.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made first so the returned unbinder already points at target; it has nothing to clear until
    // the assignments below succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.sdvHead = finder.castView(finder.findRequiredView(source, R.id.sdv_head, "field 'sdvHead'"), R.id.sdv_head, "field 'sdvHead'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvFans = finder.castView(finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'"), R.id.tv_fans, "field 'tvFans'");
    target.ivFellow = finder.castView(finder.findRequiredView(source, R.id.iv_fellow, "field 'ivFellow'"), R.id.iv_fellow, "field 'ivFellow'");
    target.tvNarrate = finder.castView(finder.findRequiredView(source, R.id.tv_narrate, "field 'tvNarrate'"), R.id.tv_narrate, "field 'tvNarrate'");
    target.sdvSeriesPic = finder.castView(finder.findRequiredView(source, R.id.sdv_series_pic, "field 'sdvSeriesPic'"), R.id.sdv_series_pic, "field 'sdvSeriesPic'");
    target.tvSeriesTittleName = finder.castView(finder.findRequiredView(source, R.id.tv_series_tittle_name, "field 'tvSeriesTittleName'"), R.id.tv_series_tittle_name, "field 'tvSeriesTittleName'");
    target.tvSeriesWacherNum = finder.castView(finder.findRequiredView(source, R.id.tv_series_wacher_num, "field 'tvSeriesWacherNum'"), R.id.tv_series_wacher_num, "field 'tvSeriesWacherNum'");
    target.tvSeriesVideoNum = finder.castView(finder.findRequiredView(source, R.id.tv_series_video_num, "field 'tvSeriesVideoNum'"), R.id.tv_series_video_num, "field 'tvSeriesVideoNum'");
    target.rlShortVideoSeries = finder.castView(finder.findRequiredView(source, R.id.rl_short_video_series, "field 'rlShortVideoSeries'"), R.id.rl_short_video_series, "field 'rlShortVideoSeries'");
    target.tvPunchClock = finder.castView(finder.findRequiredView(source, R.id.tv_punch_clock, "field 'tvPunchClock'"), R.id.tv_punch_clock, "field 'tvPunchClock'");
    target.tvDiaplay = finder.castView(finder.findRequiredView(source, R.id.tv_diaplay, "field 'tvDiaplay'"), R.id.tv_diaplay, "field 'tvDiaplay'");
    // The view under rv_punch_rule has to be a MyRecyclerView, the type the holder declares for
    // rvPunchRule.
    target.rvPunchRule = finder.castView(finder.findRequiredView(source, R.id.rv_punch_rule, "field 'rvPunchRule'"), R.id.rv_punch_rule, "field 'rvPunchRule'");
    target.tvNoClock = finder.castView(finder.findRequiredView(source, R.id.tv_no_clock, "field 'tvNoClock'"), R.id.tv_no_clock, "field 'tvNoClock'");
    target.rlPunchLayout = finder.castView(finder.findRequiredView(source, R.id.rl_punch_layout, "field 'rlPunchLayout'"), R.id.rl_punch_layout, "field 'rlPunchLayout'");
    return unbinder;
  }

  /**
   * Hook for a subclass binder to supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PunchClockDisplayAdapter.HeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null the same fifteen fields that bind assigns; a field present in one list and not the
     * other stays referenced after unbind.
     */
    protected void clearFields(T target) {
      target.sdvHead = null;
      target.tvName = null;
      target.tvFans = null;
      target.ivFellow = null;
      target.tvNarrate = null;
      target.sdvSeriesPic = null;
      target.tvSeriesTittleName = null;
      target.tvSeriesWacherNum = null;
      target.tvSeriesVideoNum = null;
      target.rlShortVideoSeries = null;
      target.tvPunchClock = null;
      target.tvDiaplay = null;
      target.rvPunchRule = null;
      target.tvNoClock = null;
      target.rlPunchLayout = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind sees the target already dropped and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
