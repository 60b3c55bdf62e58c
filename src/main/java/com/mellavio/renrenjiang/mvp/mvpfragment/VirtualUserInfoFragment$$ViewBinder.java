/*
 * Copies the fragment's views and refresh color into its fields, and returns an Unbinder that
 * later clears those view fields. bind uses ButterKnife's Finder to look up each required view by
 * resource id, casts it to the field's type and stores it in the target. The unbinder keeps a
 * reference to the target until its first unbind call. It then clears the view fields and drops
 * the target, so a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualUserInfoFragment$$ViewBinder<T extends VirtualUserInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast carries the field description, so a missing id or a wrong view type
    // reports the field that failed. If one lookup fails, binding stops there, and the fields
    // after it stay unset.
    view = finder.findRequiredView(source, R.id.virtual_userinfo_swiperefresh, "field 'swiperefresh'");
    target.swiperefresh = finder.castView(view, R.id.virtual_userinfo_swiperefresh, "field 'swiperefresh'");
    view = finder.findRequiredView(source, R.id.virtual_userinfo_recyclear, "field 'recyclear'");
    target.recyclear = finder.castView(view, R.id.virtual_userinfo_recyclear, "field 'recyclear'");
    view = finder.findRequiredView(source, R.id.virtual_userinfo_none, "field 'none'");
    target.none = finder.castView(view, R.id.virtual_userinfo_none, "field 'none'");
    view = finder.findRequiredView(source, R.id.virtual_userinfo_none_text, "field 'noneText'");
    target.noneText = finder.castView(view, R.id.virtual_userinfo_none_text, "field 'noneText'");
    view = finder.findRequiredView(source, R.id.virtual_userinfo_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.virtual_userinfo_loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.rvFooterNoMoreData = finder.castView(view, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    view = finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.llRvFooterLoading = finder.castView(view, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    // The color is resolved through the source's resources and theme, so a themed color resource
    // gets the value for the current theme.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VirtualUserInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once. target is nulled after clearing, so a repeated call throws
      // instead of writing to a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the view references. refreshRed is a primitive int and keeps its value.
     */
    protected void unbind(T target) {
      target.swiperefresh = null;
      target.recyclear = null;
      target.none = null;
      target.noneText = null;
      target.loading = null;
      target.rvFooterNoMoreData = null;
      target.llRvFooterLoading = null;
    }
  }
}
