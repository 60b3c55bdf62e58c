/*
 * Binds the views and click handlers of MyPrivateTeacherActivity for ButterKnife. bind looks up
 * eleven views in the given source, casts each one and assigns it to the activity's matching
 * field. It attaches debounced click listeners to the back button and the create button, and both
 * listeners route to the activity's single onViewClicked handler. The returned unbinder keeps
 * those two clickable views, so unbind can detach their listeners and null every field. Once
 * unbind has run, a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;

public class MyPrivateTeacherActivity$$ViewBinder<T extends MyPrivateTeacherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable factory method, so a subclass binder can
    // supply its own InnerUnbinder that releases extra views.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source layout. The description string
    // is only used in that error, naming both the field and the click method that needed the view.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The raw view is kept on the unbinder because releaseViews must clear this listener, and the
    // activity field will already be null by then.
    unbinder.backButtonView = view;
    // The debouncing listener filters rapid repeated taps before calling doClick. The back button
    // and the create button share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    view = finder.findRequiredView(source, R.id.vp_private_teacher, "field 'vpPrivateTeacher'");
    target.vpPrivateTeacher = finder.castView(view, R.id.vp_private_teacher, "field 'vpPrivateTeacher'");
    view = finder.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = finder.castView(view, R.id.tv_create, "field 'tvCreate'");
    // The create button's view is kept on the unbinder for the same reason as the back button: so
    // its listener can be detached on unbind.
    unbinder.createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.schedulu_tablayout, "field 'scheduluTablayout'");
    target.scheduluTablayout = finder.castView(view, R.id.schedulu_tablayout, "field 'scheduluTablayout'");
    return unbinder;
  }

  /**
   * Returns a fresh unbinder per bind call, holding a reference to the target until unbind clears
   * it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyPrivateTeacherActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View createButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches both click listeners and nulls every field bind assigned, so the activity no longer
     * holds any of the bound views after unbinding.
     */
    protected void releaseViews(T target) {
      this.backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.vpPrivateTeacher = null;
      this.createButtonView.setOnClickListener(null);
      target.tvCreate = null;
      target.scheduluTablayout = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran. The target is cleared only after releaseViews
      // succeeds, so a failure part way through leaves it set.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
