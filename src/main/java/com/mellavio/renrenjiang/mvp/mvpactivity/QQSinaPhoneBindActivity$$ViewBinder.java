/*
 * Connects QQSinaPhoneBindActivity's view fields and click handling to its inflated layout. bind
 * looks up each required view by id from the source, casts it into the matching target field, and
 * gives the four clickable views a debounced listener that forwards to target.onClick. Those four
 * views are also kept on an InnerUnbinder, which later removes their listeners and nulls every
 * field bound here. bind must run after the layout exists, and the unbinder it returns can be used
 * only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class QQSinaPhoneBindActivity$$ViewBinder<T extends QQSinaPhoneBindActivity>
    implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id fails at bind time with the description
   * string naming the field, instead of leaving a null field for later code.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The local view is reused for each clickable view: it is cast into the field, stored on the
    // unbinder, and then given its listener.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backButtonView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a double tap on back, skip, code or login reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handling are found and cast in one expression and are not kept on the
    // unbinder, because only listeners need undoing.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleCenterBtnLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"), R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'"), R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.llTitleCenterBtn = finder.castView(finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etResultCode = finder.castView(finder.findRequiredView(source, R.id.et_result_code, "field 'etResultCode'"), R.id.et_result_code, "field 'etResultCode'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    unbinder.codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvActivityName = finder.castView(finder.findRequiredView(source, R.id.tv_activity_name, "field 'tvActivityName'"), R.id.tv_activity_name, "field 'tvActivityName'");
    target.tvHint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QQSinaPhoneBindActivity> implements Unbinder {
    /**
     * Non-null until unbind runs, and null afterwards marks the bindings as already cleared.
     */
    private T target;

    /**
     * The four views below are the ones whose click listeners unbindViews must detach.
     */
    View backButtonView;

    View finishView;

    View codeView;

    View loginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared on the stored views, not through the target fields, because those
     * fields are nulled in the same pass.
     */
    protected void unbindViews(T target) {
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
      target.etPhone = null;
      target.etResultCode = null;
      codeView.setOnClickListener(null);
      target.tvCode = null;
      loginView.setOnClickListener(null);
      target.btnLogin = null;
      target.tvActivityName = null;
      target.tvHint = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call to unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Cleared only after unbindViews returns, so if it throws partway, target stays set.
      this.target = null;
    }
  }
}
