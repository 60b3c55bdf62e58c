/*
 * Binds the views of ChooseTeacherActivity's layout to its fields and wires its clicks, then
 * returns an unbinder that undoes the binding. bind finds each required view in source, casts it
 * into the target's field, and gives the back button and the title-finish view a debouncing
 * listener that forwards to target.onClick. It also resolves the refresh color through the
 * source's resources and theme. The returned InnerUnbinder keeps the two clickable views so that
 * unbind can detach their listeners and clear the fields, and unbind may run only once.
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

public class ChooseTeacherActivity$$ViewBinder<T extends ChooseTeacherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method bound to this id and is used in the error
    // raised when the layout lacks the view.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Kept so that releaseViews can later remove this view's click listener.
    unbinder.backButtonView = view;
    // The debouncing listener collapses rapid repeat taps into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click binding are only cast into their field and are not recorded on the
    // unbinder.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.tv_title_finish, "field 'search'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lvSettingFavorite = finder.castView(finder.findRequiredView(source, R.id.lv_setting_favorite, "field 'lvSettingFavorite'"), R.id.lv_setting_favorite, "field 'lvSettingFavorite'");
    target.swipeMyFavoriteRefresh = finder.castView(finder.findRequiredView(source, R.id.swipe_my_favorite_refresh, "field 'swipeMyFavoriteRefresh'"), R.id.swipe_my_favorite_refresh, "field 'swipeMyFavoriteRefresh'");
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    Context context = finder.getContext(source);
    // The color is resolved with the current theme as well as the resources, so a theme-dependent
    // value is honored.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and the views whose listeners must be detached; both view fields
   * are set only by bind.
   */
  protected static class InnerUnbinder<T extends ChooseTeacherActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Requires a completed bind, because backButtonView and searchView are dereferenced without a
     * null check.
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
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target was set to null by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
