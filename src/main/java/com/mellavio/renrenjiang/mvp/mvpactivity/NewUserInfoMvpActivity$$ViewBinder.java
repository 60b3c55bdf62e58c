/*
 * Fills a NewUserInfoMvpActivity's view fields from its layout and hands back an Unbinder that
 * clears them again. bind looks up each id in the source with findRequiredView, casts the result
 * to the field's type with castView and stores it on the target. It then resolves one theme-aware
 * color into refreshRed. The InnerUnbinder made first in bind keeps the target until unbind nulls
 * every view field that bind assigned and drops its own reference. The views are therefore only
 * usable between those two calls, and unbind works once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewUserInfoMvpActivity$$ViewBinder<T extends NewUserInfoMvpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines repeats one pattern. findRequiredView throws an IllegalStateException
    // naming the quoted field when the id is not in the source, and castView throws the same way
    // when the view is not of the field's type. A layout change that drops or retypes one of these
    // ids therefore breaks bind here, rather than later with a null field.
    view = (View) finder.findRequiredView(source, R.id.lv_new_user_info, "field 'lvNewUserInfo'");
    target.lvNewUserInfo = (ListView) finder.castView(view, R.id.lv_new_user_info, "field 'lvNewUserInfo'");
    view = (View) finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
    target.ivTitleBackIv = (ImageView) finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare'");
    target.ivTitleShare = (ImageView) finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
    view = (View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = (RelativeLayout) finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = (View) finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = (RelativeLayout) finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    // The sticky tab bar is bound as text, icon and container triples for the column, course,
    // service, private, short video and dynamic tabs, with llTabstick bound on its own. The
    // dynamic triple is looked up container first, which changes nothing because each lookup is
    // independent.
    view = (View) finder.findRequiredView(source, R.id.tv_tab_columnstick, "field 'tvTabColumnstick'");
    target.tvTabColumnstick = (TextView) finder.castView(view, R.id.tv_tab_columnstick, "field 'tvTabColumnstick'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_columnstick, "field 'ivTabColumnstick'");
    target.ivTabColumnstick = (ImageView) finder.castView(view, R.id.iv_tab_columnstick, "field 'ivTabColumnstick'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_columnstick, "field 'llTabColumnstick'");
    target.llTabColumnstick = (LinearLayout) finder.castView(view, R.id.ll_tab_columnstick, "field 'llTabColumnstick'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_coursestick, "field 'tvTabCoursestick'");
    target.tvTabCoursestick = (TextView) finder.castView(view, R.id.tv_tab_coursestick, "field 'tvTabCoursestick'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_coursestick, "field 'ivTabCoursestick'");
    target.ivTabCoursestick = (ImageView) finder.castView(view, R.id.iv_tab_coursestick, "field 'ivTabCoursestick'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_coursestick, "field 'llTabCoursestick'");
    target.llTabCoursestick = (LinearLayout) finder.castView(view, R.id.ll_tab_coursestick, "field 'llTabCoursestick'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_servicestick, "field 'tvTabServicestick'");
    target.tvTabServicestick = (TextView) finder.castView(view, R.id.tv_tab_servicestick, "field 'tvTabServicestick'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_servicestick, "field 'ivTabServicestick'");
    target.ivTabServicestick = (ImageView) finder.castView(view, R.id.iv_tab_servicestick, "field 'ivTabServicestick'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_servicestick, "field 'llTabServicestick'");
    target.llTabServicestick = (LinearLayout) finder.castView(view, R.id.ll_tab_servicestick, "field 'llTabServicestick'");
    view = (View) finder.findRequiredView(source, R.id.ll_tabstick, "field 'llTabstick'");
    target.llTabstick = (LinearLayout) finder.castView(view, R.id.ll_tabstick, "field 'llTabstick'");
    view = (View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = (LinearLayout) finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    // srfUserinfo is typed as the AndroidX SwipeRefreshLayout, so the layout must use that class
    // for this id or castView throws.
    view = (View) finder.findRequiredView(source, R.id.srf_userinfo, "field 'srfUserinfo'");
    target.srfUserinfo = (SwipeRefreshLayout) finder.castView(view, R.id.srf_userinfo, "field 'srfUserinfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_privatestick, "field 'tvTabPrivatestick'");
    target.tvTabPrivatestick = (TextView) finder.castView(view, R.id.tv_tab_privatestick, "field 'tvTabPrivatestick'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_privatestick, "field 'ivTabPrivatestick'");
    target.ivTabPrivatestick = (ImageView) finder.castView(view, R.id.iv_tab_privatestick, "field 'ivTabPrivatestick'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_privatestick, "field 'llTabPrivatestick'");
    target.llTabPrivatestick = (LinearLayout) finder.castView(view, R.id.ll_tab_privatestick, "field 'llTabPrivatestick'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_shortvideotick, "field 'tvTabShortvideotick'");
    target.tvTabShortvideotick = (TextView) finder.castView(view, R.id.tv_tab_shortvideotick, "field 'tvTabShortvideotick'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_shortvideotick, "field 'ivTabShortvideotick'");
    target.ivTabShortvideotick = (ImageView) finder.castView(view, R.id.iv_tab_shortvideotick, "field 'ivTabShortvideotick'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_shortvideotick, "field 'llTabShortvideotick'");
    target.llTabShortvideotick = (LinearLayout) finder.castView(view, R.id.ll_tab_shortvideotick, "field 'llTabShortvideotick'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_dynamicstick, "field 'llTabDynamicstick'");
    target.llTabDynamicstick = (LinearLayout) finder.castView(view, R.id.ll_tab_dynamicstick, "field 'llTabDynamicstick'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_dynamicstick, "field 'tvTabDynamicstick'");
    target.tvTabDynamicstick = (TextView) finder.castView(view, R.id.tv_tab_dynamicstick, "field 'tvTabDynamicstick'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_dynamicstick, "field 'ivTabDynamicstick'");
    target.ivTabDynamicstick = (ImageView) finder.castView(view, R.id.iv_tab_dynamicstick, "field 'ivTabDynamicstick'");
    // The color is read last, through the source's Context, so its theme can resolve it.
    // refreshRed is an int rather than a view, so clearFields leaves it untouched.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.refreshRed = Utils.getColor(res, theme, R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields; bind
   * always goes through this hook.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target between bind and unbind and knows which fields bind filled.
   */
  protected static class InnerUnbinder<T extends NewUserInfoMvpActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference after clearing lets the activity be collected even if the unbinder
      // object is still held, and arms the guard above.
      target = null;
    }

    /**
     * Nulls the same view fields bind assigned, in the same order. A field added to bind must be
     * added here too, or it keeps its view after unbind.
     */
    protected void clearFields(T target) {
      target.lvNewUserInfo = null;
      target.ivTitleBackIv = null;
      target.tvTitleName = null;
      target.ivTitleShare = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tvTabColumnstick = null;
      target.ivTabColumnstick = null;
      target.llTabColumnstick = null;
      target.tvTabCoursestick = null;
      target.ivTabCoursestick = null;
      target.llTabCoursestick = null;
      target.tvTabServicestick = null;
      target.ivTabServicestick = null;
      target.llTabServicestick = null;
      target.llTabstick = null;
      target.llDialogLoading = null;
      target.srfUserinfo = null;
      target.tvTabPrivatestick = null;
      target.ivTabPrivatestick = null;
      target.llTabPrivatestick = null;
      target.tvTabShortvideotick = null;
      target.ivTabShortvideotick = null;
      target.llTabShortvideotick = null;
      target.llTabDynamicstick = null;
      target.tvTabDynamicstick = null;
      target.ivTabDynamicstick = null;
    }
  }
}
