/*
 * Wires the views of MySettingColumnActivity into its fields, attaches click handling, loads a
 * theme color, and returns an unbinder that later undoes the wiring. bind finds each required view
 * by id in source, casts it to the field's type and stores it on target. The add and back buttons
 * also get a debouncing listener that forwards to target.onViewClicked. Those two views are kept
 * in the unbinder so their listeners can be removed. unbind may run only once: it clears the view
 * fields and both listeners, then drops its target.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

import me.maxwin.view.XListView;

/**
 * T is bounded by MySettingColumnActivity so each assignment below can reach that class's
 * package-visible fields from this same package.
 */
public class MySettingColumnActivity$$ViewBinder<T extends MySettingColumnActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the two clickable views can be recorded on it while they
    // are being bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // has another class; the quoted text names the field in either failure.
    view = finder.findRequiredView(source, R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'");
    target.swipeFavoriteRefresh = (CustomSwipeRefreshLayout) finder.castView(view, R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'");
    view = finder.findRequiredView(source, R.id.ll_favorite_fragment, "field 'llFavoriteFragment'");
    target.llFavoriteFragment = (RelativeLayout) finder.castView(view, R.id.ll_favorite_fragment, "field 'llFavoriteFragment'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = (LinearLayout) finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.lv_column, "field 'lvColumn'");
    target.lvColumn = (XListView) finder.castView(view, R.id.lv_column, "field 'lvColumn'");
    view = finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTitle = (TextView) finder.castView(view, R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    target.tvNoDataTip = (TextView) finder.castView(view, R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.tv_add_btn, "field 'tvAddBtn'");
    target.tvAddBtn = (TextView) finder.castView(view, R.id.tv_add_btn, "field 'tvAddBtn'");
    // This view backs both a field and a click handler, so its description mentions both in any
    // lookup failure.
    view = finder.findRequiredView(source, R.id.ll_add_btn, "field 'llAddBtn' and method 'onViewClicked'");
    target.llAddBtn = (LinearLayout) finder.castView(view, R.id.ll_add_btn, "field 'llAddBtn'");
    // Kept on the unbinder because the local view is reassigned by the next lookup, and
    // unbindFields still needs this view to remove its listener.
    unbinder.addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = (ImageView) finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.tvTitleFinish = (TextView) finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    // The color is resolved through the source's Context and its theme. refreshRed is an int, so
    // unbindFields leaves it as it is.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.refreshRed = Utils.getColor(res, theme, R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MySettingColumnActivity> implements Unbinder {
    private T target;

    View addButtonView;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.swipeFavoriteRefresh = null;
      target.llFavoriteFragment = null;
      target.llDialogLoading = null;
      target.lvColumn = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
      target.tvAddBtn = null;
      // The listener is removed through the stored view rather than the field, because the field
      // is nulled in the same pass.
      addButtonView.setOnClickListener(null);
      target.llAddBtn = null;
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleFinish = null;
    }
  }
}
