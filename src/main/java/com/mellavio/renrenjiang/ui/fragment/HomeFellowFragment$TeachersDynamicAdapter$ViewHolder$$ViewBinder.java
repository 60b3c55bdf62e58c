/*
 * Binds the views of one teacher-dynamic row in a list to the fields of its view holder, and later
 * releases them. bind creates the unbinder first, then looks up each view by resource ID in
 * source, casts it to the field's declared type and assigns it to the holder. The returned
 * InnerUnbinder keeps the holder until unbind is called once. unbind nulls every field that bind
 * sets, so the two lists must change together: a field added to bind but not to clearViews stays
 * referenced after unbinding.
 */
package com.mellavio.renrenjiang.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type bound lets a subclass of the holder reuse this binder, while T limits which fields the
 * binder can reach.
 */
public class HomeFellowFragment$TeachersDynamicAdapter$ViewHolder$$ViewBinder<T extends HomeFellowFragment.TeachersDynamicAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. If a lookup below throws, bind exits without
    // returning it, and the fields assigned before the failure stay set.
    butterknife.Unbinder unbinder = createUnbinder(target);
    // The field description is passed to both the lookup and the cast so that whichever one fails
    // can name the field in its exception. A missing ID or a mismatched view type stops the whole
    // bind.
    target.sdvTeacherAvatar = finder.castView(finder.findRequiredView(source, R.id.sdv_teacher_avatar, "field 'sdvTeacherAvatar'"), R.id.sdv_teacher_avatar, "field 'sdvTeacherAvatar'");
    target.tvTeacherName = finder.castView(finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'"), R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvSendTime = finder.castView(finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'"), R.id.tv_send_time, "field 'tvSendTime'");
    target.ivHeHome = finder.castView(finder.findRequiredView(source, R.id.iv_he_home, "field 'ivHeHome'"), R.id.iv_he_home, "field 'ivHeHome'");
    target.rlHeader = finder.castView(finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'"), R.id.rl_header, "field 'rlHeader'");
    target.cvAudio = finder.castView(finder.findRequiredView(source, R.id.cv_audio, "field 'cvAudio'"), R.id.cv_audio, "field 'cvAudio'");
    target.sdvMultiPhoto1 = finder.castView(finder.findRequiredView(source, R.id.sdv_multi_photo_1, "field 'sdvMultiPhoto1'"), R.id.sdv_multi_photo_1, "field 'sdvMultiPhoto1'");
    target.sdvMultiPhoto2 = finder.castView(finder.findRequiredView(source, R.id.sdv_multi_photo_2, "field 'sdvMultiPhoto2'"), R.id.sdv_multi_photo_2, "field 'sdvMultiPhoto2'");
    target.sdvMultiPhoto3 = finder.castView(finder.findRequiredView(source, R.id.sdv_multi_photo_3, "field 'sdvMultiPhoto3'"), R.id.sdv_multi_photo_3, "field 'sdvMultiPhoto3'");
    target.llMultiPhotos2 = finder.castView(finder.findRequiredView(source, R.id.ll_multi_photos_2, "field 'llMultiPhotos2'"), R.id.ll_multi_photos_2, "field 'llMultiPhotos2'");
    target.tvPhotoAll = finder.castView(finder.findRequiredView(source, R.id.tv_photo_all, "field 'tvPhotoAll'"), R.id.tv_photo_all, "field 'tvPhotoAll'");
    target.rlPhoto = finder.castView(finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'"), R.id.rl_photo, "field 'rlPhoto'");
    target.expandableTitle = finder.castView(finder.findRequiredView(source, R.id.expandable_title, "field 'expandableTitle'"), R.id.expandable_title, "field 'expandableTitle'");
    target.expandableText = finder.castView(finder.findRequiredView(source, R.id.expandable_text, "field 'expandableText'"), R.id.expandable_text, "field 'expandableText'");
    target.expandCollapse = finder.castView(finder.findRequiredView(source, R.id.expand_collapse, "field 'expandCollapse'"), R.id.expand_collapse, "field 'expandCollapse'");
    target.rlDescription = finder.castView(finder.findRequiredView(source, R.id.rl_description, "field 'rlDescription'"), R.id.rl_description, "field 'rlDescription'");
    // This avatar view is bound independently of sdvTeacherAvatar above; both must exist in the
    // row layout for the bind to succeed.
    target.sdvAvatar = finder.castView(finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sbAudioSchedule = finder.castView(finder.findRequiredView(source, R.id.sb_audio_schedule, "field 'sbAudioSchedule'"), R.id.sb_audio_schedule, "field 'sbAudioSchedule'");
    target.tvTimeCurrent = finder.castView(finder.findRequiredView(source, R.id.tv_time_current, "field 'tvTimeCurrent'"), R.id.tv_time_current, "field 'tvTimeCurrent'");
    target.tvTimeEnd = finder.castView(finder.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd'"), R.id.tv_time_end, "field 'tvTimeEnd'");
    target.ivPlay = finder.castView(finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'"), R.id.iv_play, "field 'ivPlay'");
    target.tvShared = finder.castView(finder.findRequiredView(source, R.id.tv_shared, "field 'tvShared'"), R.id.tv_shared, "field 'tvShared'");
    target.llShared = finder.castView(finder.findRequiredView(source, R.id.ll_shared, "field 'llShared'"), R.id.ll_shared, "field 'llShared'");
    target.tvComment = finder.castView(finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.llComment = finder.castView(finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'"), R.id.ll_comment, "field 'llComment'");
    target.ivHomeGood = finder.castView(finder.findRequiredView(source, R.id.iv_home_good, "field 'ivHomeGood'"), R.id.iv_home_good, "field 'ivHomeGood'");
    target.tvGoods = finder.castView(finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods'"), R.id.tv_goods, "field 'tvGoods'");
    target.homeGoods = finder.castView(finder.findRequiredView(source, R.id.home_goods, "field 'homeGoods'"), R.id.home_goods, "field 'homeGoods'");
    // The caller must keep this unbinder to release the view references later, because the binder
    // itself stores nothing.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own extra fields.
   * It is called at the start of every bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so the unbinder holds only the view holder and no reference to the binder that created
   * it.
   */
  protected static class InnerUnbinder<T extends HomeFellowFragment.TeachersDynamicAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws instead of silently doing nothing. For
      // example, unbind then unbind raises IllegalStateException on the second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearViews runs before target is nulled because it needs the reference. unbind is final,
      // so subclasses extend clearViews instead.
      clearViews(target);
      target = null;
    }

    // Drops every view reference held by the holder.
    protected void clearViews(T target) {
      // Only the holder's fields are nulled; the views themselves and their parent layout are left
      // untouched.
      target.sdvTeacherAvatar = null;
      target.tvTeacherName = null;
      target.tvSendTime = null;
      target.ivHeHome = null;
      target.rlHeader = null;
      target.cvAudio = null;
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
  }
}
