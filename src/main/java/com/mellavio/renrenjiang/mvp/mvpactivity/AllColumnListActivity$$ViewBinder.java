/*
 * Puts the views of AllColumnListActivity's layout into that activity's fields and routes
 * back-button taps to its onClick(View), then returns an unbinder that undoes both. bind looks up
 * each required view by id in source through the Finder, casts it to the field's type and assigns
 * it. The back-button view is also stored on the unbinder, so that unbind can remove its listener
 * without another lookup. An unbinder can be used once only: a second unbind throws, because the
 * first one nulls its target.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class AllColumnListActivity$$ViewBinder<T extends AllColumnListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method, so a failed lookup reports both when
    // this id is missing from source.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Kept only so that unbind can detach the click listener; the other views get no listener and
    // are not kept here.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is passed on, and target.onClick checks its id before acting.
        target.onClick(clickedView);
      }
    });
    // The remaining views are looked up, cast and assigned in the same way, with no listeners
    // attached.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleCenterBtnLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"), R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'"), R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.llTitleCenterBtn = finder.castView(finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.tvTitleFinish = finder.castView(finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'"), R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rcUserInfoColumn = finder.castView(finder.findRequiredView(source, R.id.rc_user_info_column, "field 'rcUserInfoColumn'"), R.id.rc_user_info_column, "field 'rcUserInfoColumn'");
    target.rfInfoColumn = finder.castView(finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'"), R.id.rf_info_column, "field 'rfInfoColumn'");
    return unbinder;
  }

  /**
   * This factory can be overridden, so a subclass can return its own InnerUnbinder subtype with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllColumnListActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run once, so a repeated call fails instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is cleared first, so the back view stops calling into the activity before its
     * fields are nulled.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.rcUserInfoColumn = null;
      target.rfInfoColumn = null;
    }
  }
}
