/*
 * Looks up each view of one SpecialAreaPlayerAdapter row by resource id and stores it in the
 * matching ViewHolder field, then returns an unbinder that clears those fields again. bind takes
 * the row's root view as source, and every lookup goes through Finder, which fails with the quoted
 * field description when an id is missing and casts the view to the field's declared type. The
 * returned InnerUnbinder keeps the holder until unbind is called. unbind nulls the same 29 fields
 * that bind set, and it can run only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type parameter lets the same binder serve ViewHolder or any subclass of it; every field it
 * writes is declared on ViewHolder.
 */
public class SpecialAreaPlayerAdapter$ViewHolder$$ViewBinder<T extends SpecialAreaPlayerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder wraps the target before any field is filled, but it is returned only after
    // every lookup has succeeded, so a failing lookup leaves the caller with no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each assignment pairs a required lookup with a cast to the field's type; the quoted text
    // names the field in the error raised when the id is absent or the view has another type.
    target.ksyTextureview = finder.castView(finder.findRequiredView(source, R.id.ksy_textureview, "field 'ksyTextureview'"), R.id.ksy_textureview, "field 'ksyTextureview'");
    target.imgThumb = finder.castView(finder.findRequiredView(source, R.id.img_thumb, "field 'imgThumb'"), R.id.img_thumb, "field 'imgThumb'");
    target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.sdvAvatar = finder.castView(finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
    target.rlFellow = finder.castView(finder.findRequiredView(source, R.id.rl_fellow, "field 'rlFellow'"), R.id.rl_fellow, "field 'rlFellow'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvWatchCount = finder.castView(finder.findRequiredView(source, R.id.tv_watch_count, "field 'tvWatchCount'"), R.id.tv_watch_count, "field 'tvWatchCount'");
    target.rlCurriculumInfo = finder.castView(finder.findRequiredView(source, R.id.rl_curriculum_info, "field 'rlCurriculumInfo'"), R.id.rl_curriculum_info, "field 'rlCurriculumInfo'");
    target.tvTab = finder.castView(finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'"), R.id.tv_tab, "field 'tvTab'");
    target.ivMore = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
    target.llImg = finder.castView(finder.findRequiredView(source, R.id.ll_img, "field 'llImg'"), R.id.ll_img, "field 'llImg'");
    target.ivLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'");
    target.tvLike = finder.castView(finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
    target.llLike = finder.castView(finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'");
    target.ivShared = finder.castView(finder.findRequiredView(source, R.id.iv_shared, "field 'ivShared'"), R.id.iv_shared, "field 'ivShared'");
    target.tvShared = finder.castView(finder.findRequiredView(source, R.id.tv_shared, "field 'tvShared'"), R.id.tv_shared, "field 'tvShared'");
    target.llShared = finder.castView(finder.findRequiredView(source, R.id.ll_shared, "field 'llShared'"), R.id.ll_shared, "field 'llShared'");
    target.llBottomView = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView'"), R.id.ll_bottom_view, "field 'llBottomView'");
    // bottomView is declared as a plain View, so the looked-up view is stored without a cast.
    target.bottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.ivClose = finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    target.sdvCover = finder.castView(finder.findRequiredView(source, R.id.sdv_cover, "field 'sdvCover'"), R.id.sdv_cover, "field 'sdvCover'");
    target.tvCurriculumName = finder.castView(finder.findRequiredView(source, R.id.tv_curriculum_name, "field 'tvCurriculumName'"), R.id.tv_curriculum_name, "field 'tvCurriculumName'");
    target.tvCurriculumSubscriptions = finder.castView(finder.findRequiredView(source, R.id.tv_curriculum_subscriptions, "field 'tvCurriculumSubscriptions'"), R.id.tv_curriculum_subscriptions, "field 'tvCurriculumSubscriptions'");
    target.tvPrece = finder.castView(finder.findRequiredView(source, R.id.tv_prece, "field 'tvPrece'"), R.id.tv_prece, "field 'tvPrece'");
    target.rlCurriculum = finder.castView(finder.findRequiredView(source, R.id.rl_curriculum, "field 'rlCurriculum'"), R.id.rl_curriculum, "field 'rlCurriculum'");
    target.tvShoppingTitle = finder.castView(finder.findRequiredView(source, R.id.tv_shopping_title, "field 'tvShoppingTitle'"), R.id.tv_shopping_title, "field 'tvShoppingTitle'");
    target.llShopping = finder.castView(finder.findRequiredView(source, R.id.ll_shopping, "field 'llShopping'"), R.id.ll_shopping, "field 'llShopping'");
    target.ivPlay = finder.castView(finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'"), R.id.iv_play, "field 'ivPlay'");
    target.llTag = finder.castView(finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'"), R.id.ll_tag, "field 'llTag'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder of their own; the default wraps the target
   * in InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SpecialAreaPlayerAdapter.ViewHolder> implements Unbinder {
    /**
     * This becomes null after unbind, and that null is what marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Sets back to null each field that bind assigned, so the holder keeps no reference to the
     * row's views once unbound.
     */
    protected void clearFields(T target) {
      target.ksyTextureview = null;
      target.imgThumb = null;
      target.btnBack = null;
      target.sdvAvatar = null;
      target.rlFellow = null;
      target.tvTitle = null;
      target.tvWatchCount = null;
      target.rlCurriculumInfo = null;
      target.tvTab = null;
      target.ivMore = null;
      target.llImg = null;
      target.ivLike = null;
      target.tvLike = null;
      target.llLike = null;
      target.ivShared = null;
      target.tvShared = null;
      target.llShared = null;
      target.llBottomView = null;
      target.bottomView = null;
      target.ivClose = null;
      target.sdvCover = null;
      target.tvCurriculumName = null;
      target.tvCurriculumSubscriptions = null;
      target.tvPrece = null;
      target.rlCurriculum = null;
      target.tvShoppingTitle = null;
      target.llShopping = null;
      target.ivPlay = null;
      target.llTag = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // The target is dropped only after clearFields returns, so if clearing fails the unbinder
      // still holds it.
      this.target = null;
    }
  }
}
