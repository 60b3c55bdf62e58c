/*
 * Binds twenty-seven views of a TeacherDynamicViewHolder from source into the holder's fields, one
 * required lookup and cast per field, then returns an InnerUnbinder that nulls the same fields.
 * Every lookup is required, so the layout passed as source must contain all twenty-seven ids, or
 * bind throws partway and leaves the earlier fields set. clearFields lists the fields in the same
 * order as bind, which makes the two easy to compare.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeFellowFragment$TeachersDynamicAdapter$TeacherDynamicViewHolder$$ViewBinder<T extends HomeFellowFragment.TeachersDynamicAdapter.TeacherDynamicViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local View is reused for every lookup; it only carries each result from findRequiredView
    // to castView.
    View view;
    // The first ids looked up are sdv_teacher_avatar, tv_teacher_name and tv_send_time; an
    // exception on any later id still leaves these assigned.
    view = finder.findRequiredView(source, R.id.sdv_teacher_avatar, "field 'sdvTeacherAvatar'");
    target.sdvTeacherAvatar = finder.castView(view, R.id.sdv_teacher_avatar, "field 'sdvTeacherAvatar'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
    target.tvSendTime = finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
    view = finder.findRequiredView(source, R.id.iv_he_home, "field 'ivHeHome'");
    target.ivHeHome = finder.castView(view, R.id.iv_he_home, "field 'ivHeHome'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    // single_photo, rl_single_photos, rv_photo_list and rl_photo are all required, so a layout
    // meant to show only one of these forms must still contain every one of them.
    view = finder.findRequiredView(source, R.id.single_photo, "field 'singlePhoto'");
    target.singlePhoto = finder.castView(view, R.id.single_photo, "field 'singlePhoto'");
    view = finder.findRequiredView(source, R.id.rl_look_up, "field 'rlLookUp'");
    target.rlLookUp = finder.castView(view, R.id.rl_look_up, "field 'rlLookUp'");
    view = finder.findRequiredView(source, R.id.rl_single_photos, "field 'rlSinglePhotos'");
    target.rlSinglePhotos = finder.castView(view, R.id.rl_single_photos, "field 'rlSinglePhotos'");
    view = finder.findRequiredView(source, R.id.rv_photo_list, "field 'rvPhotoList'");
    target.rvPhotoList = finder.castView(view, R.id.rv_photo_list, "field 'rvPhotoList'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    // The view at ktv_video_play must be of the type declared by ktvVideoPlay, or castView throws
    // with the quoted field description.
    view = finder.findRequiredView(source, R.id.ktv_video_play, "field 'ktvVideoPlay'");
    target.ktvVideoPlay = finder.castView(view, R.id.ktv_video_play, "field 'ktvVideoPlay'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'tvWatch'");
    target.tvWatch = finder.castView(view, R.id.tv_watch, "field 'tvWatch'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.sdv_course_background, "field 'sdvCourseBackground'");
    target.sdvCourseBackground = finder.castView(view, R.id.sdv_course_background, "field 'sdvCourseBackground'");
    // The id reads sdv_big_course_background while the field and the description read
    // sdvBigCourseBackround; error messages use the field spelling, so search for that when one is
    // reported.
    view = finder.findRequiredView(source, R.id.sdv_big_course_background, "field 'sdvBigCourseBackround'");
    target.sdvBigCourseBackround = finder.castView(view, R.id.sdv_big_course_background, "field 'sdvBigCourseBackround'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_time, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.tv_course_time, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp'");
    target.tvSignUp = finder.castView(view, R.id.tv_sign_up, "field 'tvSignUp'");
    view = finder.findRequiredView(source, R.id.rl_course, "field 'rlCourse'");
    target.rlCourse = finder.castView(view, R.id.rl_course, "field 'rlCourse'");
    view = finder.findRequiredView(source, R.id.ll_shared, "field 'llShared'");
    target.llShared = finder.castView(view, R.id.ll_shared, "field 'llShared'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.home_goods, "field 'homeGoods'");
    target.homeGoods = finder.castView(view, R.id.home_goods, "field 'homeGoods'");
    view = finder.findRequiredView(source, R.id.tv_shared, "field 'tvShared'");
    target.tvShared = finder.castView(view, R.id.tv_shared, "field 'tvShared'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods'");
    target.tvGoods = finder.castView(view, R.id.tv_goods, "field 'tvGoods'");
    view = finder.findRequiredView(source, R.id.iv_home_good, "field 'ivHomeGood'");
    target.ivHomeGood = finder.castView(view, R.id.iv_home_good, "field 'ivHomeGood'");
    // rl_header is looked up last, so a layout without it fails only after all twenty-six other
    // fields are already set.
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    // The unbinder made at the start is returned unchanged; it does not record which views were
    // found.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFellowFragment.TeachersDynamicAdapter.TeacherDynamicViewHolder> implements
      Unbinder {
    /**
     * Non-null from construction until the first unbind, which is the state unbind checks.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Mirrors bind field for field, twenty-seven assignments; a field bound above but left out
     * here would keep its view after unbind.
     */
    protected void clearFields(T target) {
      target.sdvTeacherAvatar = null;
      target.tvTeacherName = null;
      target.tvSendTime = null;
      target.ivHeHome = null;
      target.tvDescription = null;
      target.singlePhoto = null;
      target.rlLookUp = null;
      target.rlSinglePhotos = null;
      target.rvPhotoList = null;
      target.rlPhoto = null;
      target.ktvVideoPlay = null;
      target.tvWatch = null;
      target.rlVideo = null;
      target.sdvCourseBackground = null;
      target.sdvBigCourseBackround = null;
      target.tvCourseName = null;
      target.tvCourseTime = null;
      target.tvSignUp = null;
      target.rlCourse = null;
      target.llShared = null;
      target.llComment = null;
      target.homeGoods = null;
      target.tvShared = null;
      target.tvComment = null;
      target.tvGoods = null;
      target.ivHomeGood = null;
      target.rlHeader = null;
    }
  }
}
