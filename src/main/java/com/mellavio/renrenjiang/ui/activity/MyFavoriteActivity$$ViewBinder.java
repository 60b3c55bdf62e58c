/*
 * Connects a MyFavoriteActivity to the views of its inflated layout. bind looks up each required
 * view by id, casts it into the matching activity field, and gives three of them click listeners
 * that call onClick or onViewClicked. It also resolves the refresh colour through the current
 * theme. The three clickable views are kept on an InnerUnbinder, so unbind can later detach their
 * listeners and null the activity's view fields. unbind works once; a second call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;

public class MyFavoriteActivity$$ViewBinder<T extends MyFavoriteActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any view is bound so that each clickable view can be recorded
    // on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView insists the id exists in the source; the description string names the field
    // and method that need this view.
    view = (View) finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = (ImageView) finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The view is also kept on the unbinder because releaseViews nulls the activity's field and
    // still needs the view to remove its listener.
    unbinder.backButtonView = view;
    // Butter Knife's debouncing listener drops a click that follows too soon after the previous
    // one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    // The finish slot of the title bar is bound to the field search, and its clicks go to the same
    // onClick as the back button, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.tv_title_finish, "field 'search' and method 'onClick'");
    target.search = (TextView) finder.castView(view, R.id.tv_title_finish, "field 'search'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvSettingFavorite = (SwipeMenuListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_setting_favorite, "field 'lvSettingFavorite'"), R.id.lv_setting_favorite, "field 'lvSettingFavorite'");
    target.swipeMyFavoriteRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_my_favorite_refresh, "field 'swipeMyFavoriteRefresh'"), R.id.swipe_my_favorite_refresh, "field 'swipeMyFavoriteRefresh'");
    target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    // Unlike the other two, this listener calls onViewClicked with no view argument.
    view = (View) finder.findRequiredView(source, R.id.iv_my_follow, "field 'ivMyFollow' and method 'onViewClicked'");
    target.ivMyFollow = (ImageView) finder.castView(view, R.id.iv_my_follow, "field 'ivMyFollow'");
    unbinder.followImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The colour is resolved through the context's theme as well as its resources, so a colour
    // that depends on the theme resolves too.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.refreshRed = Utils.getColor(res, theme, R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Kept as a protected hook so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyFavoriteActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View searchView;

    View followImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks bindings that are already cleared, which is why the field is nulled only
     * after releaseViews succeeds.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are removed from the recorded views, not from the activity fields, because those
     * fields are nulled in this same method; refreshRed is an int and is left alone.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      searchView.setOnClickListener(null);
      target.search = null;
      target.lvSettingFavorite = null;
      target.swipeMyFavoriteRefresh = null;
      target.llDialogLoading = null;
      followImageView.setOnClickListener(null);
      target.ivMyFollow = null;
    }
  }
}
