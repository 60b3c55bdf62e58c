/*
 * Binds AllShortVideoListActivity's title-bar, list and refresh-layout fields to the views with
 * matching ids, casting each to its field type, and forwards back-button clicks to the activity's
 * onClick. The returned InnerUnbinder remembers the activity and the back button. unbind removes
 * the click listener and sets every bound field to null, and calling it again throws. Every view
 * is fetched with findRequiredView, so all ten ids must exist in the layout at the time bind is
 * called.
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

public class AllShortVideoListActivity$$ViewBinder<T extends AllShortVideoListActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The protected factory is the hook a subclass binder can override to return an extended
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Because this view feeds both a field and onClick, the description mentions both, and a
    // lookup failure names them together.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Stored so clearFields can still reach the view after target.ivTitleBackButton is already
    // null.
    unbinder.backButtonView = view;
    // Clicks reach onClick through a debouncing listener, which ignores a click arriving right
    // after another, so a quick double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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
    view = finder.findRequiredView(source, R.id.rc_user_info_column, "field 'rcUserInfoColumn'");
    target.rcUserInfoColumn = finder.castView(view, R.id.rc_user_info_column, "field 'rcUserInfoColumn'");
    view = finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'");
    target.rfInfoColumn = finder.castView(view, R.id.rf_info_column, "field 'rfInfoColumn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllShortVideoListActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; its null value is what makes a repeated unbind fail.
     */
    private T target;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      // Set in bind before the unbinder is returned, so it is present whenever unbind gets here.
      backButtonView.setOnClickListener(null);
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

    @Override
    public final void unbind() {
      // Guards against clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
