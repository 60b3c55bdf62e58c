/*
 * Looks up each row view that DynamicListAdapter.ViewHolder declares, by its resource id, and
 * stores it in the matching holder field. It returns an unbinder that nulls those same fields.
 * bind must run before any holder field is read. The unbinder clears the fields once and throws if
 * unbind is called a second time.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DynamicListAdapter$ViewHolder$$ViewBinder<T extends DynamicListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target. That
    // reference is what unbind later clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, because each found view is needed only until it is
    // cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.cv_audio, "field 'cvAudio'");
    target.cvAudio = finder.castView(view, R.id.cv_audio, "field 'cvAudio'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.sdv_multi_photo_1, "field 'sdvMultiPhoto1'");
    target.sdvMultiPhoto1 = finder.castView(view, R.id.sdv_multi_photo_1, "field 'sdvMultiPhoto1'");
    view = finder.findRequiredView(source, R.id.sdv_multi_photo_2, "field 'sdvMultiPhoto2'");
    target.sdvMultiPhoto2 = finder.castView(view, R.id.sdv_multi_photo_2, "field 'sdvMultiPhoto2'");
    view = finder.findRequiredView(source, R.id.sdv_multi_photo_3, "field 'sdvMultiPhoto3'");
    target.sdvMultiPhoto3 = finder.castView(view, R.id.sdv_multi_photo_3, "field 'sdvMultiPhoto3'");
    view = finder.findRequiredView(source, R.id.ll_multi_photos_2, "field 'llMultiPhotos2'");
    target.llMultiPhotos2 = finder.castView(view, R.id.ll_multi_photos_2, "field 'llMultiPhotos2'");
    view = finder.findRequiredView(source, R.id.tv_photo_all, "field 'tvPhotoAll'");
    target.tvPhotoAll = finder.castView(view, R.id.tv_photo_all, "field 'tvPhotoAll'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    view = finder.findRequiredView(source, R.id.expandable_title, "field 'expandableTitle'");
    target.expandableTitle = finder.castView(view, R.id.expandable_title, "field 'expandableTitle'");
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'expandableText'");
    target.expandableText = finder.castView(view, R.id.expandable_text, "field 'expandableText'");
    view = finder.findRequiredView(source, R.id.expand_collapse, "field 'expandCollapse'");
    target.expandCollapse = finder.castView(view, R.id.expand_collapse, "field 'expandCollapse'");
    view = finder.findRequiredView(source, R.id.rl_description, "field 'rlDescription'");
    target.rlDescription = finder.castView(view, R.id.rl_description, "field 'rlDescription'");
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.sb_audio_schedule, "field 'sbAudioSchedule'");
    target.sbAudioSchedule = finder.castView(view, R.id.sb_audio_schedule, "field 'sbAudioSchedule'");
    view = finder.findRequiredView(source, R.id.tv_time_current, "field 'tvTimeCurrent'");
    target.tvTimeCurrent = finder.castView(view, R.id.tv_time_current, "field 'tvTimeCurrent'");
    view = finder.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd'");
    target.tvTimeEnd = finder.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.tv_shared, "field 'tvShared'");
    target.tvShared = finder.castView(view, R.id.tv_shared, "field 'tvShared'");
    view = finder.findRequiredView(source, R.id.ll_shared, "field 'llShared'");
    target.llShared = finder.castView(view, R.id.ll_shared, "field 'llShared'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.iv_home_good, "field 'ivHomeGood'");
    target.ivHomeGood = finder.castView(view, R.id.iv_home_good, "field 'ivHomeGood'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods'");
    target.tvGoods = finder.castView(view, R.id.tv_goods, "field 'tvGoods'");
    view = finder.findRequiredView(source, R.id.home_goods, "field 'homeGoods'");
    target.homeGoods = finder.castView(view, R.id.home_goods, "field 'homeGoods'");
    // The caller must keep this unbinder to release the views later. Nothing else in this class
    // clears the fields.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return a different unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind. A null target afterwards is the marker that the bindings
   * were already released.
   */
  protected static class InnerUnbinder<T extends DynamicListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the fields that bind assigned. A field added to the ViewHolder must be added
     * to bind and here in the same way, or it stays bound after unbind.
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
      // Reads the field into a local before the null check, so clearing works on the same
      // reference that was tested.
      T target = this.target;
      // A second unbind finds the null target and throws instead of silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference after clearing is what makes a repeat call hit the check above.
      this.target = null;
    }
  }
}
