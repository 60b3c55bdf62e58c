/*
 * Binds a NewUserInfoMvpActivity.ViewHolder to its layout through ButterKnife and later releases
 * those views. bind looks up each of the fourteen views by resource id in the given source, casts
 * it to the field's type and assigns it to the holder. It then returns an InnerUnbinder that keeps
 * the holder. Calling unbind on that object nulls the same fields, so bind must come first, and
 * unbind may be called only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.iview.MySimpleDraweeView;

public class NewUserInfoMvpActivity$ViewHolder$$ViewBinder<T extends NewUserInfoMvpActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the target from the start, and a
    // subclass that overrides createUnbinder decides what gets cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source, and
    // castView throws when the view's class does not fit the field. One missing or mistyped view
    // therefore stops binding with the earlier fields already set.
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    // The quoted description only feeds the exception message, so it names the holder's field as
    // spelled there rather than the resource id.
    view = finder.findRequiredView(source, R.id.iv_bitmap_backgroud, "field 'bitmapbackgoud'");
    target.bitmapbackgoud = finder.castView(view, R.id.iv_bitmap_backgroud, "field 'bitmapbackgoud'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.cv_register_flag, "field 'cvRegisterFlag'");
    target.cvRegisterFlag = finder.castView(view, R.id.cv_register_flag, "field 'cvRegisterFlag'");
    view = finder.findRequiredView(source, R.id.tv_tea_tive, "field 'tvTeaLive'");
    target.tvTeaLive = finder.castView(view, R.id.tv_tea_tive, "field 'tvTeaLive'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount'");
    target.tvPeopleCount = finder.castView(view, R.id.tv_people_count, "field 'tvPeopleCount'");
    view = finder.findRequiredView(source, R.id.tv_liver_info_edit_btn, "field 'tvLiverInfoEditBtn'");
    target.tvLiverInfoEditBtn = finder.castView(view, R.id.tv_liver_info_edit_btn, "field 'tvLiverInfoEditBtn'");
    view = finder.findRequiredView(source, R.id.cb_liver_info_follow_btn, "field 'cbLiverInfoFollowBtn'");
    target.cbLiverInfoFollowBtn = finder.castView(view, R.id.cb_liver_info_follow_btn, "field 'cbLiverInfoFollowBtn'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.iv_follow_the_red_envelope, "field 'ivFollowTheRedEnvelope'");
    target.ivFollowTheRedEnvelope = finder.castView(view, R.id.iv_follow_the_red_envelope, "field 'ivFollowTheRedEnvelope'");
    // The returned unbinder is the only handle that clears these fields; if it is dropped, the
    // holder keeps pointing at the views.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder whose clearViews also nulls
   * the fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder until unbind, and target also serves as the already-cleared flag.
   */
  protected static class InnerUnbinder<T extends NewUserInfoMvpActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference after clearing is what makes the next call fail the check above.
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned; a field added to bind but not here keeps its
     * view after unbind.
     */
    protected void clearViews(T target) {
      target.ivBackground = null;
      target.imageView2 = null;
      target.bitmapbackgoud = null;
      target.ivAvatar = null;
      target.cvRegisterFlag = null;
      target.tvTeaLive = null;
      target.tvNickname = null;
      target.tvIntroduction = null;
      target.tvUserId = null;
      target.tvPeopleCount = null;
      target.tvLiverInfoEditBtn = null;
      target.cbLiverInfoFollowBtn = null;
      target.ivSearch = null;
      target.ivFollowTheRedEnvelope = null;
    }
  }
}
