/*
 * Looks up the views of UserInfoEditActivity by resource ID with Butter Knife and stores them,
 * cast to their types, in the activity's fields. Four of these views (background image, avatar
 * edit icon, finish text and cancel text) also get a click listener that forwards to the
 * activity's onClick. bind returns an unbinder that later removes those listeners and nulls every
 * field it filled. bind must run after the layout holding these IDs is inflated.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class UserInfoEditActivity$$ViewBinder<T extends UserInfoEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so each clickable view can be stored in it as it is bound, ready
    // for its listener to be removed later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is absent from the source, and the quoted description is
    // what its error message names.
    view = finder.findRequiredView(source, R.id.iv_setting_edit_user_background, "field 'ivSettingEditUserBackground' and method 'onClick'");
    target.ivSettingEditUserBackground = (SimpleDraweeView) finder.castView(view, R.id.iv_setting_edit_user_background, "field 'ivSettingEditUserBackground'");
    unbinder.viewUserBackground = view;
    // The Butter Knife debouncing listener filters rapid repeat taps before doClick forwards the
    // view to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit_profile, "field 'ivEditProfile' and method 'onClick'");
    target.ivEditProfile = (ImageView) finder.castView(view, R.id.iv_edit_profile, "field 'ivEditProfile'");
    unbinder.viewEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields with no click method need no stored view; the unbinder only nulls them.
    target.etSettingEditUserNickname = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_setting_edit_user_nickname, "field 'etSettingEditUserNickname'"), R.id.et_setting_edit_user_nickname, "field 'etSettingEditUserNickname'");
    target.etSettingEditUserDescription = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_setting_edit_user_description, "field 'etSettingEditUserDescription'"), R.id.et_setting_edit_user_description, "field 'etSettingEditUserDescription'");
    view = finder.findRequiredView(source, R.id.tv_edit_finish, "field 'tvEditFinish' and method 'onClick'");
    target.tvEditFinish = (TextView) finder.castView(view, R.id.tv_edit_finish, "field 'tvEditFinish'");
    unbinder.viewEditFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_cancel, "field 'tvEditCancel' and method 'onClick'");
    target.tvEditCancel = (TextView) finder.castView(view, R.id.tv_edit_cancel, "field 'tvEditCancel'");
    unbinder.viewEditCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDialogLoading = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.infoImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.info_img, "field 'infoImg'"), R.id.info_img, "field 'infoImg'");
    return unbinder;
  }

  /**
   * bind calls this before any lookup, so the unbinder exists before the first view is recorded.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserInfoEditActivity> implements Unbinder {
    private T target;

    /**
     * The clickable views are kept here because the target's own fields are nulled during
     * unbinding, so listeners can't be removed through them.
     */
    View viewUserBackground;

    View viewEditProfile;

    View viewEditFinish;

    View viewEditCancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view, the listener is removed through the stored view before the matching
     * target field is nulled.
     */
    protected void unbindViews(T target) {
      viewUserBackground.setOnClickListener(null);
      target.ivSettingEditUserBackground = null;
      viewEditProfile.setOnClickListener(null);
      target.ivEditProfile = null;
      target.etSettingEditUserNickname = null;
      target.etSettingEditUserDescription = null;
      viewEditFinish.setOnClickListener(null);
      target.tvEditFinish = null;
      viewEditCancel.setOnClickListener(null);
      target.tvEditCancel = null;
      target.llDialogLoading = null;
      target.infoImg = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching views
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the target last makes unbind a one-time operation.
      this.target = null;
    }
  }
}
