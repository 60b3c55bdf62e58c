package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DynamicListAdapter$ViewHolder$$ViewBinder<T extends DynamicListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups and returned only after every field is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.b(source, R.Id.cv_audio, "field 'cvAudio'");
    target.cvAudio = finder.a(view, R.Id.cv_audio, "field 'cvAudio'");
    view = finder.b(source, R.Id.tv_day, "field 'tvDay'");
    target.tvDay = finder.a(view, R.Id.tv_day, "field 'tvDay'");
    view = finder.b(source, R.Id.tv_time, "field 'tvTime'");
    target.tvTime = finder.a(view, R.Id.tv_time, "field 'tvTime'");
    view = finder.b(source, R.Id.iv_menu, "field 'ivMenu'");
    target.ivMenu = finder.a(view, R.Id.iv_menu, "field 'ivMenu'");
    view = finder.b(source, R.Id.ll_header, "field 'llHeader'");
    target.llHeader = finder.a(view, R.Id.ll_header, "field 'llHeader'");
    view = finder.b(source, R.Id.sdv_multi_photo_1, "field 'sdvMultiPhoto1'");
    target.sdvMultiPhoto1 = finder.a(view, R.Id.sdv_multi_photo_1, "field 'sdvMultiPhoto1'");
    view = finder.b(source, R.Id.sdv_multi_photo_2, "field 'sdvMultiPhoto2'");
    target.sdvMultiPhoto2 = finder.a(view, R.Id.sdv_multi_photo_2, "field 'sdvMultiPhoto2'");
    view = finder.b(source, R.Id.sdv_multi_photo_3, "field 'sdvMultiPhoto3'");
    target.sdvMultiPhoto3 = finder.a(view, R.Id.sdv_multi_photo_3, "field 'sdvMultiPhoto3'");
    view = finder.b(source, R.Id.ll_multi_photos_2, "field 'llMultiPhotos2'");
    target.llMultiPhotos2 = finder.a(view, R.Id.ll_multi_photos_2, "field 'llMultiPhotos2'");
    view = finder.b(source, R.Id.tv_photo_all, "field 'tvPhotoAll'");
    target.tvPhotoAll = finder.a(view, R.Id.tv_photo_all, "field 'tvPhotoAll'");
    view = finder.b(source, R.Id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.a(view, R.Id.rl_photo, "field 'rlPhoto'");
    view = finder.b(source, R.Id.expandable_title, "field 'expandableTitle'");
    target.expandableTitle = finder.a(view, R.Id.expandable_title, "field 'expandableTitle'");
    view = finder.b(source, R.Id.expandable_text, "field 'expandableText'");
    target.expandableText = finder.a(view, R.Id.expandable_text, "field 'expandableText'");
    view = finder.b(source, R.Id.expand_collapse, "field 'expandCollapse'");
    target.expandCollapse = finder.a(view, R.Id.expand_collapse, "field 'expandCollapse'");
    view = finder.b(source, R.Id.rl_description, "field 'rlDescription'");
    target.rlDescription = finder.a(view, R.Id.rl_description, "field 'rlDescription'");
    view = finder.b(source, R.Id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.a(view, R.Id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.b(source, R.Id.sb_audio_schedule, "field 'sbAudioSchedule'");
    target.sbAudioSchedule = finder.a(view, R.Id.sb_audio_schedule, "field 'sbAudioSchedule'");
    view = finder.b(source, R.Id.tv_time_current, "field 'tvTimeCurrent'");
    target.tvTimeCurrent = finder.a(view, R.Id.tv_time_current, "field 'tvTimeCurrent'");
    view = finder.b(source, R.Id.tv_time_end, "field 'tvTimeEnd'");
    target.tvTimeEnd = finder.a(view, R.Id.tv_time_end, "field 'tvTimeEnd'");
    view = finder.b(source, R.Id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.a(view, R.Id.iv_play, "field 'ivPlay'");
    view = finder.b(source, R.Id.tv_shared, "field 'tvShared'");
    target.tvShared = finder.a(view, R.Id.tv_shared, "field 'tvShared'");
    view = finder.b(source, R.Id.ll_shared, "field 'llShared'");
    target.llShared = finder.a(view, R.Id.ll_shared, "field 'llShared'");
    view = finder.b(source, R.Id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.a(view, R.Id.tv_comment, "field 'tvComment'");
    view = finder.b(source, R.Id.ll_comment, "field 'llComment'");
    target.llComment = finder.a(view, R.Id.ll_comment, "field 'llComment'");
    view = finder.b(source, R.Id.iv_home_good, "field 'ivHomeGood'");
    target.ivHomeGood = finder.a(view, R.Id.iv_home_good, "field 'ivHomeGood'");
    view = finder.b(source, R.Id.tv_goods, "field 'tvGoods'");
    target.tvGoods = finder.a(view, R.Id.tv_goods, "field 'tvGoods'");
    view = finder.b(source, R.Id.home_goods, "field 'homeGoods'");
    target.homeGoods = finder.a(view, R.Id.home_goods, "field 'homeGoods'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder around the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind. After that it holds nothing.
   */
  protected static class InnerUnbinder<T extends DynamicListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null exactly the fields assigned in bind. A missed field keeps its view referenced
     * after unbind.
     */
    protected void clearFields(T target) {
        target.cvAudio = null;
        target.tvDay = null;
        target.tvTime = null;
        target.ivMenu = null;
        target.llHeader = null;
        target.sdvMultiPhoto1 = null;
        target.sdvMultiPhoto2 = null;
        target.sdvMultiPhoto3 = null;
        target.llMultiPhotos2 = null;
        target.tvPhotoAll = null;
        target.rlPhoto = null;
        target.expandableTitle = null;
        target.expandableText = null;
        target.expandCollapse = null;
        target.rlDescription = null;
        target.sdvAvatar = null;
        target.sbAudioSchedule = null;
        target.tvTimeCurrent = null;
        target.tvTimeEnd = null;
        target.ivPlay = null;
        target.tvShared = null;
        target.llShared = null;
        target.tvComment = null;
        target.llComment = null;
        target.ivHomeGood = null;
        target.tvGoods = null;
        target.homeGoods = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbind works once. A second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the holder and marks the bindings as cleared for the check
      // above.
      this.target = null;
    }
  }
}
