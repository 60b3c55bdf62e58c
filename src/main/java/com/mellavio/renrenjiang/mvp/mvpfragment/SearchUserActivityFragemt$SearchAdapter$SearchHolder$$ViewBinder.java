/*
 * Connects the thirteen views of a search result row to the fields of
 * SearchUserActivityFragemt.SearchAdapter.SearchHolder, and clears them again on demand. bind
 * receives a Finder and a source object and looks up each id with findRequiredView. It casts each
 * found view with castView to the type of the matching field before assigning it. The quoted
 * description names the field in the exception raised when a view is missing or has the wrong
 * type. The returned InnerUnbinder keeps the holder so that unbind can later null the same
 * thirteen fields bind assigned.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchUserActivityFragemt$SearchAdapter$SearchHolder$$ViewBinder<T extends SearchUserActivityFragemt.SearchAdapter.SearchHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, the exception ends
    // bind with the fields assigned so far left set and no unbinder returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast pair is independent of the others, so their order does not change the
    // result.
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    target.ivLiverInfoItemBackground = finder.castView(view, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
    target.ivLiverInfoItemLivingStatus = finder.castView(view, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
    view = finder.findRequiredView(source, R.id.tv_try_it, "field 'tvTryIt'");
    target.tvTryIt = finder.castView(view, R.id.tv_try_it, "field 'tvTryIt'");
    view = finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
    target.cvBackground = finder.castView(view, R.id.cv_background, "field 'cvBackground'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    target.tvLiverInfoItemTitleName = finder.castView(view, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_column_description, "field 'tvColumnDescription'");
    target.tvColumnDescription = finder.castView(view, R.id.tv_column_description, "field 'tvColumnDescription'");
    view = finder.findRequiredView(source, R.id.tv_smart_column, "field 'tvSmartColumn'");
    target.tvSmartColumn = finder.castView(view, R.id.tv_smart_column, "field 'tvSmartColumn'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
    target.tvLiverInfoSubscribeCount = finder.castView(view, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_start_time, "field 'tvLiverInfoStartTime'");
    target.tvLiverInfoStartTime = finder.castView(view, R.id.tv_liver_info_start_time, "field 'tvLiverInfoStartTime'");
    view = finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe'");
    target.llSubscribe = finder.castView(view, R.id.ll_subscribe, "field 'llSubscribe'");
    view = finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    target.ivTrailerLock = finder.castView(view, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    target.tvLiverInfoPrice = finder.castView(view, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    // rlLiverInfoItem is the view that SearchHolder.bind attaches its click listener to, so a tap
    // anywhere on it opens the activity.
    view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    target.rlLiverInfoItem = finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    return unbinder;
  }

  /**
   * Overridable hook that returns the unbinder for target; bind calls it once per binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder until unbind, then drops the reference.
   */
  protected static class InnerUnbinder<T extends SearchUserActivityFragemt.SearchAdapter.SearchHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the thirteen fields that bind assigns; any field added to bind must also be
     * cleared here.
     */
    protected void clearFields(T target) {
      target.ivLiverInfoItemBackground = null;
      target.ivLiverInfoItemLivingStatus = null;
      target.tvTryIt = null;
      target.cvBackground = null;
      target.tvLiverInfoItemTitleName = null;
      target.tvColumnDescription = null;
      target.tvSmartColumn = null;
      target.tvLiverInfoSubscribeCount = null;
      target.tvLiverInfoStartTime = null;
      target.llSubscribe = null;
      target.ivTrailerLock = null;
      target.tvLiverInfoPrice = null;
      target.rlLiverInfoItem = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
