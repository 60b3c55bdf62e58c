/*
 * Connects the views and a color resource of a ColumnSelectActivity to its fields and click
 * handlers, and returns an object that undoes those connections. bind looks up each required view
 * by id in the source through the Finder and casts it into the target's field. For the two
 * clickable views it also stores the view in the unbinder, so the listener can be removed later.
 * The unbinder holds the target until unbind is called once. Then clearBindings detaches both
 * listeners and nulls the view fields, and a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

import me.maxwin.view.XListView;

public class ColumnSelectActivity$$ViewBinder<T extends ColumnSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View backButtonView;
    View unbindView;
    // findRequiredView fails at bind time when the id is absent, instead of leaving a null field;
    // the description string names the field and handlers it serves, for that failure message.
    backButtonView = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton', method 'onClick', and method 'onClick'");
    target.ivTitleSignupBackButton = (ImageView) finder.castView(backButtonView, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    unbinder.backButtonView = backButtonView;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers bound to this id run on each click: the no-argument onClick first, then
        // onClick(View) with the clicked view.
        target.onClick();
        target.onClick(p0);
      }
    })
    ;
    target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.lvSelectColumn = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_select_column, "field 'lvSelectColumn'"), R.id.lv_select_column, "field 'lvSelectColumn'");
    target.srlSelectColumn = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_select_column, "field 'srlSelectColumn'"), R.id.srl_select_column, "field 'srlSelectColumn'");
    target.tvNoDataTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'"), R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'"), R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    target.rlNoData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
    target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    // ll_unbind has only the View-taking handler, so its listener below makes a single call.
    unbindView = (View) finder.findRequiredView(source, R.id.ll_unbind, "field 'llUnbind' and method 'onClick'");
    target.llUnbind = (LinearLayout) finder.castView(unbindView, R.id.ll_unbind, "field 'llUnbind'");
    unbinder.unbindView = unbindView;
    unbindView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    })
    ;
    // The color is resolved through the source's context so the current theme is applied;
    // refreshRed is a plain int and needs no clearing on unbind.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColumnSelectActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so clearBindings can detach the listener set in bind.
     */
    View backButtonView;

    View unbindView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The nulls mirror the assignments in bind, except refreshRed, which is a primitive.
     */
    protected void clearBindings(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.lvSelectColumn = null;
      target.srlSelectColumn = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
      target.llDialogLoading = null;
      unbindView.setOnClickListener(null);
      target.llUnbind = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
