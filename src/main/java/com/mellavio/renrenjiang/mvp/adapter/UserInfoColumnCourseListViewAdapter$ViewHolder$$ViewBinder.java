/*
 * Connects the adapter's row holder to the child views of an inflated row, and later lets go of
 * them. bind looks up each of the thirteen ids in the source view with findRequiredView, casts
 * each result to the field's declared type and assigns it. It then returns an InnerUnbinder that
 * remembers the holder. Calling unbind on that object nulls the same thirteen fields; the unbinder
 * works once, and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type bound on T lets this binder fill a ViewHolder or any subclass of it, since only the
 * holder's fields are touched.
 */
public class UserInfoColumnCourseListViewAdapter$ViewHolder$$ViewBinder<T extends UserInfoColumnCourseListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only when every lookup succeeds; a
    // missing id throws out of bind, and the caller gets no unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is absent from the
    // row or the view has the wrong type for the field.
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
    view = finder.findRequiredView(source, R.id.tv_smart_column, "field 'tvSmartColumn'");
    target.tvSmartColumn = finder.castView(view, R.id.tv_smart_column, "field 'tvSmartColumn'");
    view = finder.findRequiredView(source, R.id.tv_tess_player, "field 'tvTessPlayer'");
    target.tvTessPlayer = finder.castView(view, R.id.tv_tess_player, "field 'tvTessPlayer'");
    return unbinder;
  }

  /**
   * Overridable factory; bind obtains its unbinder only through this call, so a subclass can
   * return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserInfoColumnCourseListViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the holder no longer references the row's
     * views.
     */
    protected void clearFields(T target) {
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
      target.tvSmartColumn = null;
      target.tvTessPlayer = null;
    }

    @Override
    public final void unbind() {
      // The target is nulled right after clearing, so this check rejects a second unbind with
      // IllegalStateException instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
