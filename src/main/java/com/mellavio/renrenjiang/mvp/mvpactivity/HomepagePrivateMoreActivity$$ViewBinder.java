/*
 * Binds ten view fields of HomepagePrivateMoreActivity from its layout and later releases them,
 * including a RecyclerView and a TwinklingRefreshLayout. bind looks up each id in the source,
 * casts the view to the field's declared type and stores it on the target. It then returns an
 * InnerUnbinder that holds the target until unbind clears the same fields. A missing id, or a view
 * of the wrong type, stops binding at that field.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class HomepagePrivateMoreActivity$$ViewBinder<T extends HomepagePrivateMoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each description string names the target field, so a failed lookup or cast reports which
    // field was involved.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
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
    view = finder.findRequiredView(source, R.id.rc_recyclerview, "field 'rcRecyclerview'");
    target.rcRecyclerview = finder.castView(view, R.id.rc_recyclerview, "field 'rcRecyclerview'");
    // The layout id rf_channel is bound to the field rfRefreshLayout. The id and field name
    // differ, so a rename of either must keep this pair together.
    view = finder.findRequiredView(source, R.id.rf_channel, "field 'rfRefreshLayout'");
    target.rfRefreshLayout = finder.castView(view, R.id.rf_channel, "field 'rfRefreshLayout'");
    return unbinder;
  }

  /**
   * A protected hook so that a subclass binder can return its own InnerUnbinder with extra
   * clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomepagePrivateMoreActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears exactly the ten fields that bind assigns; keep both lists in step when a binding is
     * added or removed.
     */
    protected void clearFields(T target) {
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.rcRecyclerview = null;
      target.rfRefreshLayout = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Releasing the target reference keeps the unbinder from holding the activity.
      this.target = null;
    }
  }
}
