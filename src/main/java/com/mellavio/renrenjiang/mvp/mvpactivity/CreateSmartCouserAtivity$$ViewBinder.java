/*
 * Looks up each view the activity's layout declares by id, stores it in the matching field of the
 * target activity, and sends clicks on the back button and the two create entries to the
 * activity's single onViewClicked method. bind fills every field and returns an InnerUnbinder that
 * keeps the three clickable views, so that unbind can later detach their listeners and null the
 * fields. The unbinder holds the target until unbind runs, and unbind works only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CreateSmartCouserAtivity$$ViewBinder<T extends CreateSmartCouserAtivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source; the description string, naming
    // both the field and the click method, goes into that error message.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.titleBackButtonView = view;
    // A debouncing listener ignores a click that arrives before it re-enables, so a fast double
    // tap reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.tv_create_smart_couser, "field 'tvCreateSmartCouser' and method 'onViewClicked'");
    target.tvCreateSmartCouser = finder.castView(view, R.id.tv_create_smart_couser, "field 'tvCreateSmartCouser'");
    // Only views that got a listener are kept on the unbinder, because releaseViews must clear
    // those listeners again.
    unbinder.createSmartCouserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_create_oto, "field 'tvCreateOto' and method 'onViewClicked'");
    target.tvCreateOto = finder.castView(view, R.id.tv_create_oto, "field 'tvCreateOto'");
    unbinder.createOtoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * A protected hook, so a binder extending this one can return its own InnerUnbinder subclass
   * with extra views to release.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateSmartCouserAtivity> implements Unbinder {
    /**
     * Nulled by unbind, which makes this field double as the already-unbound flag.
     */
    private T target;

    View titleBackButtonView;

    View createSmartCouserView;

    View createOtoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes the three click listeners so the views stop calling into the activity, then nulls
     * every field that bind set, in the same order bind filled them.
     */
    protected void releaseViews(T target) {
      titleBackButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      createSmartCouserView.setOnClickListener(null);
      target.tvCreateSmartCouser = null;
      createOtoView.setOnClickListener(null);
      target.tvCreateOto = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of releasing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Cleared only after releaseViews returns, so if releasing throws, the target stays set.
      this.target = null;
    }
  }
}
