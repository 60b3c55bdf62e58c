/*
 * Fills each view field of an AddActivityListAdapter.ViewHolder from a row view, and can later
 * null those fields again. bind looks up every id in the source through the Finder, casts the view
 * to the field's type and stores it on the target. It then returns an InnerUnbinder holding the
 * same target. Calling unbind on that unbinder clears the same set of fields and drops the target,
 * so each binding can be released exactly once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class AddActivityListAdapter$ViewHolder$$ViewBinder<T extends AddActivityListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each id goes through two steps. findRequiredView fails with the quoted field description when
   * the id is absent from the source, and castView fails with that description when the view is
   * not of the field's type. A layout lacking any of these thirteen ids therefore cannot be bound.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first and returned last, so if a lookup throws, no unbinder reaches
    // the caller and the fields assigned so far stay on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_course_chosen, "field 'ivCourseChosen'");
    target.ivCourseChosen = finder.castView(view, R.id.iv_course_chosen, "field 'ivCourseChosen'");
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    target.ivLiverInfoItemBackground = finder.castView(view, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
    target.ivLiverInfoItemLivingStatus = finder.castView(view, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
    view = finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
    target.cvBackground = finder.castView(view, R.id.cv_background, "field 'cvBackground'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    target.tvLiverInfoItemTitleName = finder.castView(view, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_column_description, "field 'tvColumnDescription'");
    target.tvColumnDescription = finder.castView(view, R.id.tv_column_description, "field 'tvColumnDescription'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
    target.tvLiverInfoSubscribeCount = finder.castView(view, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_start_time, "field 'tvLiverInfoStartTime'");
    target.tvLiverInfoStartTime = finder.castView(view, R.id.tv_liver_info_start_time, "field 'tvLiverInfoStartTime'");
    view = finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe'");
    target.llSubscribe = finder.castView(view, R.id.ll_subscribe, "field 'llSubscribe'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    target.tvLiverInfoPrice = finder.castView(view, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    view = finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    target.ivTrailerLock = finder.castView(view, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    target.rlLiverInfoItem = finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    view = finder.findRequiredView(source, R.id.ll_item_add_course, "field 'llItemAddCourse'");
    target.llItemAddCourse = finder.castView(view, R.id.ll_item_add_course, "field 'llItemAddCourse'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass return its own InnerUnbinder, for instance one whose clearFields
   * also nulls extra fields; the default one only keeps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The target reference is the only state here; it is set once by the constructor and becomes
   * null after the first unbind.
   */
  protected static class InnerUnbinder<T extends AddActivityListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws rather than doing nothing, so
      // each binding must be unbound exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference after clearing stops this unbinder from keeping the holder alive,
      // and it arms the check above.
      target = null;
    }

    /**
     * Nulls the same thirteen fields that bind assigned, so the holder no longer reaches those
     * views; a field added to bind needs a matching line here.
     */
    protected void clearFields(T target) {
      target.ivCourseChosen = null;

      target.ivLiverInfoItemBackground = null;

      target.ivLiverInfoItemLivingStatus = null;

      target.cvBackground = null;

      target.tvLiverInfoItemTitleName = null;

      target.tvColumnDescription = null;

      target.tvLiverInfoSubscribeCount = null;

      target.tvLiverInfoStartTime = null;

      target.llSubscribe = null;

      target.tvLiverInfoPrice = null;

      target.ivTrailerLock = null;

      target.rlLiverInfoItem = null;

      target.llItemAddCourse = null;
    }
  }
}
