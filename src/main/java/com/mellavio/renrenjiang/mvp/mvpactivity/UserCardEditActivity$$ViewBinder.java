/*
 * Binds the views of the UserCardEditActivity layout to that activity's fields and wires three
 * click handlers, then returns an Unbinder that undoes both. bind looks up each view by resource
 * id through the Finder, casts it to the field's type and stores it on the target. For the back
 * button, the finish text and the phone card it also keeps the view in the InnerUnbinder and
 * attaches a debouncing listener that forwards to target.onClick. The unbinder holds the target
 * until unbind, which clears the listeners and fields once; a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserCardEditActivity$$ViewBinder<T extends UserCardEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error if the id is absent from source, and the description string
    // names the field and method in that error, so a layout missing any of these ids fails at bind
    // time rather than later.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    // castView checks the view against the type of the field being assigned and reports a mismatch
    // with the given description.
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The view is kept here because releaseViews must detach its listener even after the target's
    // field is nulled.
    unbinder.backButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners forward to the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnLeft = finder.castView(view, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.tvTitleCenterBtnRight = finder.castView(view, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    view = finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.llTitleCenterBtn = finder.castView(view, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name_edit, "field 'etNameEdit'");
    target.etNameEdit = finder.castView(view, R.id.et_name_edit, "field 'etNameEdit'");
    view = finder.findRequiredView(source, R.id.cv_name, "field 'cvName'");
    target.cvName = finder.castView(view, R.id.cv_name, "field 'cvName'");
    view = finder.findRequiredView(source, R.id.tv_career, "field 'tvCareer'");
    target.tvCareer = finder.castView(view, R.id.tv_career, "field 'tvCareer'");
    view = finder.findRequiredView(source, R.id.et_career_edit, "field 'etCareerEdit'");
    target.etCareerEdit = finder.castView(view, R.id.et_career_edit, "field 'etCareerEdit'");
    view = finder.findRequiredView(source, R.id.cv_career, "field 'cvCareer'");
    target.cvCareer = finder.castView(view, R.id.cv_career, "field 'cvCareer'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.et_description_edit, "field 'etDescriptionEdit'");
    target.etDescriptionEdit = finder.castView(view, R.id.et_description_edit, "field 'etDescriptionEdit'");
    view = finder.findRequiredView(source, R.id.cv_description, "field 'cvDescription'");
    target.cvDescription = finder.castView(view, R.id.cv_description, "field 'cvDescription'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_phone_edit, "field 'tvPhoneEdit'");
    target.tvPhoneEdit = finder.castView(view, R.id.tv_phone_edit, "field 'tvPhoneEdit'");
    view = finder.findRequiredView(source, R.id.cv_phone, "field 'cvPhone' and method 'onClick'");
    target.cvPhone = finder.castView(view, R.id.cv_phone, "field 'cvPhone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_link, "field 'tvLink'");
    target.tvLink = finder.castView(view, R.id.tv_link, "field 'tvLink'");
    view = finder.findRequiredView(source, R.id.et_link_edit, "field 'etLinkEdit'");
    target.etLinkEdit = finder.castView(view, R.id.et_link_edit, "field 'etLinkEdit'");
    view = finder.findRequiredView(source, R.id.cv_link, "field 'cvLink'");
    target.cvLink = finder.castView(view, R.id.cv_link, "field 'cvLink'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.tv_loading_msg, "field 'tvLoadingMsg'");
    target.tvLoadingMsg = finder.castView(view, R.id.tv_loading_msg, "field 'tvLoadingMsg'");
    // The loading overlay is bound last; it is the view the activity shows and hides around a
    // save.
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns the target reference and the three views that got click listeners during bind.
   */
  protected static class InnerUnbinder<T extends  UserCardEditActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; unbind uses null to detect a repeated call.
     */
    private T target;

    View backButtonView;

    View finishView;

    View phoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Expects bind to have filled backButtonView, finishView and phoneView, because their
     * listeners are cleared here. Listeners are removed before the matching fields are nulled, so
     * no click can reach onClick on a half-cleared target.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      finishView.setOnClickListener(null);
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tvName = null;
      target.etNameEdit = null;
      target.cvName = null;
      target.tvCareer = null;
      target.etCareerEdit = null;
      target.cvCareer = null;
      target.tvDescription = null;
      target.etDescriptionEdit = null;
      target.cvDescription = null;
      target.tvPhone = null;
      target.tvPhoneEdit = null;
      phoneView.setOnClickListener(null);
      target.cvPhone = null;
      target.tvLink = null;
      target.etLinkEdit = null;
      target.cvLink = null;
      target.pbLoading = null;
      target.tvLoadingMsg = null;
      target.llDialogLoading = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference lets the activity be collected even if this unbinder is still held.
      target = null;
    }
  }
}
