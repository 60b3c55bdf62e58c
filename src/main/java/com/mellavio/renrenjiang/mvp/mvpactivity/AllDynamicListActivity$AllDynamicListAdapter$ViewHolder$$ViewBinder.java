/*
 * Fills all 27 view fields of one dynamic-list row holder by looking each id up in the row's item
 * view and casting it to the field's widget type. No listeners are attached here; onInitView in
 * the adapter sets them on every bind. The returned InnerUnbinder nulls the same 27 fields in the
 * same order, and a second unbind fails because the unbinder forgets its target after the first.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.RCRelativeLayout;

public class AllDynamicListActivity$AllDynamicListAdapter$ViewHolder$$ViewBinder<T extends AllDynamicListActivity.AllDynamicListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the row's inflated item view; every lookup below is required, so one missing id in
   * layout_dynamic_list_item fails the whole row instead of leaving a null field for onInitView to
   * trip over.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Unlike the activity's binder, no rootView is recorded, since no click listener is installed
    // here that would need clearing.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cv_audio, "field 'cvAudio'");
    target.cvAudio = (CardView) finder.castView(view, R.id.cv_audio, "field 'cvAudio'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = (TextView) finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    target.ivMenu = (ImageView) finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = (LinearLayout) finder.castView(view, R.id.ll_header, "field 'llHeader'");
    // The three photo views are bound separately because onInitView shows one, two or three of
    // them depending on the image count.
    view = finder.findRequiredView(source, R.id.sdv_multi_photo_1, "field 'sdvMultiPhoto1'");
    target.sdvMultiPhoto1 = (SimpleDraweeView) finder.castView(view, R.id.sdv_multi_photo_1, "field 'sdvMultiPhoto1'");
    view = finder.findRequiredView(source, R.id.sdv_multi_photo_2, "field 'sdvMultiPhoto2'");
    target.sdvMultiPhoto2 = (SimpleDraweeView) finder.castView(view, R.id.sdv_multi_photo_2, "field 'sdvMultiPhoto2'");
    view = finder.findRequiredView(source, R.id.sdv_multi_photo_3, "field 'sdvMultiPhoto3'");
    target.sdvMultiPhoto3 = (SimpleDraweeView) finder.castView(view, R.id.sdv_multi_photo_3, "field 'sdvMultiPhoto3'");
    view = finder.findRequiredView(source, R.id.ll_multi_photos_2, "field 'llMultiPhotos2'");
    target.llMultiPhotos2 = (LinearLayout) finder.castView(view, R.id.ll_multi_photos_2, "field 'llMultiPhotos2'");
    view = finder.findRequiredView(source, R.id.tv_photo_all, "field 'tvPhotoAll'");
    target.tvPhotoAll = (TextView) finder.castView(view, R.id.tv_photo_all, "field 'tvPhotoAll'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    // The cast requires rl_photo to be declared as RCRelativeLayout in the layout; a plain
    // RelativeLayout there would fail the bind.
    target.rlPhoto = (RCRelativeLayout) finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    view = finder.findRequiredView(source, R.id.expandable_title, "field 'expandableTitle'");
    target.expandableTitle = (TextView) finder.castView(view, R.id.expandable_title, "field 'expandableTitle'");
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'expandableText'");
    target.expandableText = (TextView) finder.castView(view, R.id.expandable_text, "field 'expandableText'");
    view = finder.findRequiredView(source, R.id.expand_collapse, "field 'expandCollapse'");
    target.expandCollapse = (TextView) finder.castView(view, R.id.expand_collapse, "field 'expandCollapse'");
    view = finder.findRequiredView(source, R.id.rl_description, "field 'rlDescription'");
    target.rlDescription = (RelativeLayout) finder.castView(view, R.id.rl_description, "field 'rlDescription'");
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = (SimpleDraweeView) finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    // Bound as SeekBar because onInitView sets its max to the audio length in seconds and reads
    // user drags from it.
    view = finder.findRequiredView(source, R.id.sb_audio_schedule, "field 'sbAudioSchedule'");
    target.sbAudioSchedule = (SeekBar) finder.castView(view, R.id.sb_audio_schedule, "field 'sbAudioSchedule'");
    view = finder.findRequiredView(source, R.id.tv_time_current, "field 'tvTimeCurrent'");
    target.tvTimeCurrent = (TextView) finder.castView(view, R.id.tv_time_current, "field 'tvTimeCurrent'");
    view = finder.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd'");
    target.tvTimeEnd = (TextView) finder.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = (ImageView) finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.tv_shared, "field 'tvShared'");
    target.tvShared = (TextView) finder.castView(view, R.id.tv_shared, "field 'tvShared'");
    view = finder.findRequiredView(source, R.id.ll_shared, "field 'llShared'");
    target.llShared = (LinearLayout) finder.castView(view, R.id.ll_shared, "field 'llShared'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = (LinearLayout) finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.iv_home_good, "field 'ivHomeGood'");
    target.ivHomeGood = (ImageView) finder.castView(view, R.id.iv_home_good, "field 'ivHomeGood'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods'");
    target.tvGoods = (TextView) finder.castView(view, R.id.tv_goods, "field 'tvGoods'");
    view = finder.findRequiredView(source, R.id.home_goods, "field 'homeGoods'");
    target.homeGoods = (LinearLayout) finder.castView(view, R.id.home_goods, "field 'homeGoods'");
    // The unbinder is the caller's only handle for clearing these fields later.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass holder can add fields of its own to the unbind step.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the holder strongly until unbind; after that it keeps no reference, so the row's views
   * can be collected.
   */
  protected static class InnerUnbinder<T extends AllDynamicListActivity.AllDynamicListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Only fields are cleared; listeners that onInitView set on these views stay on the views
     * themselves.
     */
    protected void unbindViews(T target) {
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
  }
}
