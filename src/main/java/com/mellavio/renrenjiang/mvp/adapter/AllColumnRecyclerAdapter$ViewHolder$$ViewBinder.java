/*
 * Looks up each of the twelve views an AllColumnRecyclerAdapter.ViewHolder needs by resource id
 * inside a root object, casts each one to the field's type and stores it on the holder. It then
 * returns an unbinder that later sets those same fields back to null. bind must run before any of
 * the holder's view fields are read, and the returned unbinder can be used once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * AllColumnRecyclerAdapter.ViewHolder 的视图绑定类
 */
public class AllColumnRecyclerAdapter$ViewHolder$$ViewBinder<T extends AllColumnRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder captures the target first but is only handed back once every lookup below has
    // succeeded.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when no view with this id exists under source; the quoted text names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    // castView converts the found view to the field's declared type, such as SimpleDraweeView, and
    // fails with the same field description if the layout holds a different widget type.
    target.ivLiverInfoItemBackground = finder.castView(view, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
    view = finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
    target.ivLiverInfoItemLivingStatus = finder.castView(view, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
    view = finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'");
    target.cvBackground = finder.castView(view, R.id.cv_background, "field 'cvBackground'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    target.tvLiverInfoItemTitleName = finder.castView(view, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
    target.tvLiverInfoSubscribeCount = finder.castView(view, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_period, "field 'tvLiverInfoPeriod'");
    target.tvLiverInfoPeriod = finder.castView(view, R.id.tv_liver_info_period, "field 'tvLiverInfoPeriod'");
    view = finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe'");
    target.llSubscribe = finder.castView(view, R.id.ll_subscribe, "field 'llSubscribe'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    target.tvLiverInfoPrice = finder.castView(view, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
    view = finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    target.ivTrailerLock = finder.castView(view, R.id.iv_trailer_lock, "field 'ivTrailerLock'");
    view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    target.rlLiverInfoItem = finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
    view = finder.findRequiredView(source, R.id.ll_item_more, "field 'llItemMore'");
    target.llItemMore = finder.castView(view, R.id.ll_item_more, "field 'llItemMore'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    // Reaching this point means all twelve fields are non-null.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound holder until unbind, then drops it so a second unbind can be detected.
   */
  protected static class InnerUnbinder<T extends AllColumnRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null exactly the fields that bind assigns, so a view added to bind also needs a line
     * here.
     */
    protected void clearViews(T target) {
      target.ivLiverInfoItemBackground = null;
      target.ivLiverInfoItemLivingStatus = null;
      target.cvBackground = null;
      target.tvLiverInfoItemTitleName = null;
      target.tvLiverInfoSubscribeCount = null;
      target.tvLiverInfoPeriod = null;
      target.llSubscribe = null;
      target.tvLiverInfoPrice = null;
      target.ivTrailerLock = null;
      target.rlLiverInfoItem = null;
      target.llItemMore = null;
      target.tvStatus = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so calling unbind twice throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Releasing the reference marks this unbinder as used and stops it from keeping the holder
      // alive.
      this.target = null;
    }
  }
}
