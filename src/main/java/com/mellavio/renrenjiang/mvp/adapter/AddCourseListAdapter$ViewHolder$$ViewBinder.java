/*
 * Binds every view field of an AddCourseListAdapter.ViewHolder from a row view and can null them
 * again later. bind resolves each id in the source through the Finder, casts the view to the
 * field's declared type and assigns it to the target. It then returns an InnerUnbinder holding
 * that target. unbind clears the same fields and forgets the target, so each binding is released
 * at most once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class AddCourseListAdapter$ViewHolder$$ViewBinder<T extends AddCourseListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * For each of the thirteen ids, findRequiredView throws with the quoted description when the id
   * is not in the source, and castView throws with it when the view has another type. Binding
   * stops at the first such failure.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups and returned after them; a failing lookup leaves the caller with
    // no unbinder and the fields assigned up to that point still set.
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
   * Overridable so a subclass can supply an InnerUnbinder subclass whose clearFields releases
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Its only state is the target, assigned in the constructor and set to null once unbind has run.
   */
  protected static class InnerUnbinder<T extends AddCourseListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Repeated unbind throws because the target is already null, so callers must call it exactly
      // once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Forgetting the holder after clearing keeps this unbinder from holding it alive, and makes
      // the next call hit the check above.
      target = null;
    }

    /**
     * Mirrors bind field by field, so the holder no longer reaches its views; adding a binding
     * above needs a matching null here.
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
