/*
 * Binds the earnings-list activity's views at runtime. bind looks up each required view by
 * resource ID in the source, casts it into the matching field of the target, and reads the refresh
 * colour through the source's context theme. The back button and the right title button each get a
 * debouncing click listener that forwards to onViewClicked, and both views are recorded on the
 * returned unbinder. Calling unbind on that unbinder removes those two listeners and nulls the
 * bound view fields; a second call throws because the target reference has already been cleared.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyEarningsListActivity$$ViewBinder<T extends MyEarningsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the two clickable views can be recorded on it as they are
    // bound, and subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the ID is absent from the layout, so every
    // view bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    viewBinding.backButtonView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // dispatched, so onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnLeft = finder.castView(view, R.id.title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    view = finder.findRequiredView(source, R.id.title_center_btn_right, "field 'tvTitleCenterBtnRight' and method 'onViewClicked'");
    target.tvTitleCenterBtnRight = finder.castView(view, R.id.title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    viewBinding.rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.llTitleCenterBtn = finder.castView(view, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    view = finder.findRequiredView(source, R.id.swipe_manage_member_layout, "field 'swipeManageRefresh'");
    target.swipeManageRefresh = finder.castView(view, R.id.swipe_manage_member_layout, "field 'swipeManageRefresh'");
    view = finder.findRequiredView(source, R.id.lv_manage_member, "field 'lvMember'");
    target.lvMember = finder.castView(view, R.id.lv_manage_member, "field 'lvMember'");
    view = finder.findRequiredView(source, R.id.manage_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.manage_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.ll_manage_none, "field 'llManageToast'");
    target.llManageToast = finder.castView(view, R.id.ll_manage_none, "field 'llManageToast'");
    view = finder.findRequiredView(source, R.id.tv_manage_none, "field 'tvManageToast'");
    target.tvManageToast = finder.castView(view, R.id.tv_manage_none, "field 'tvManageToast'");
    Context context = finder.getContext(source);
    // refreshRed is a plain int resolved from the theme, so clearBindings leaves it as it is.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.refresh_red);
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the two views that carry listeners, so unbinding can undo both the field
   * assignments and the listener registrations.
   */
  protected static class InnerUnbinder<T extends MyEarningsListActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View rightButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the stored views because the target's fields are nulled in the
     * same pass.
     */
    protected void clearBindings(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      rightButtonView.setOnClickListener(null);
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.swipeManageRefresh = null;
      target.lvMember = null;
      target.llDialogLoading = null;
      target.llManageToast = null;
      target.tvManageToast = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the "still bound" flag: it is nulled after clearing, so a second unbind
      // throws rather than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
