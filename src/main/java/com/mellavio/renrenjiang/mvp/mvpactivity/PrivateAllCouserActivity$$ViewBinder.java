/*
 * Looks up each of the activity's thirteen annotated views in the source by resource id, casts it
 * to the field's declared type and stores it on the target. It then returns an unbinder that can
 * later set all those fields back to null. bind and InnerUnbinder share the target reference: bind
 * passes it to createUnbinder, and unbind clears the fields once and drops the reference, so any
 * later unbind call fails.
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

/**
 * The type bound T ties this binder to PrivateAllCouserActivity and its subclasses, whose
 * package-visible fields it writes directly.
 */
public class PrivateAllCouserActivity$$ViewBinder<T extends PrivateAllCouserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but is returned only after every lookup succeeds; a required
    // lookup that finds no view throws and ends bind early.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field description is used only to build the error message when the view is absent
    // or has the wrong type.
    target.ivTitleBackButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton'"), R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    target.tvTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleCenterBtnLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"), R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'"), R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.llTitleCenterBtn = finder.castView((View) finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.tvTitleFinish = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'"), R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.rlLayoutUser4statusbar = finder.castView((View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = finder.castView((View) finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rcRecyclerview = finder.castView((View) finder.findRequiredView(source, R.id.rc_recyclerview, "field 'rcRecyclerview'"), R.id.rc_recyclerview, "field 'rcRecyclerview'");
    // The field name does not follow the id here: the view with id rf_channel is stored in
    // rfRefreshLayout.
    target.rfRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.rf_channel, "field 'rfRefreshLayout'"), R.id.rf_channel, "field 'rfRefreshLayout'");
    target.ivVirtualNone = finder.castView((View) finder.findRequiredView(source, R.id.iv_virtual_none, "field 'ivVirtualNone'"), R.id.iv_virtual_none, "field 'ivVirtualNone'");
    target.tvVirtualNone = finder.castView((View) finder.findRequiredView(source, R.id.tv_virtual_none, "field 'tvVirtualNone'"), R.id.tv_virtual_none, "field 'tvVirtualNone'");
    target.rlVirtualNone = finder.castView((View) finder.findRequiredView(source, R.id.rl_virtual_none, "field 'rlVirtualNone'"), R.id.rl_virtual_none, "field 'rlVirtualNone'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrivateAllCouserActivity> implements Unbinder {
    /**
     * A non-null value means the bindings are still live; unbind sets it to null to record that
     * they were cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The list of fields must match the ones assigned in bind, or a view reference would outlive
     * unbind.
     */
    protected void clearBindings(T target) {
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
      target.ivVirtualNone = null;
      target.tvVirtualNone = null;
      target.rlVirtualNone = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call to unbind arrives with target already null and throws instead of clearing
      // the fields silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // The reference is dropped only after clearBindings finishes, so if clearing throws, a retry
      // is still possible.
      this.target = null;
    }
  }
}
