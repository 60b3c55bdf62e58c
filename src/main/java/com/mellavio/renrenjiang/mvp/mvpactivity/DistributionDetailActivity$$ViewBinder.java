/*
 * Connects the activity's fields to views in its layout, wires the back button to the activity's
 * onClick, and resolves a color for swipe refresh. It returns an unbinder that undoes the field
 * assignments. Each view is fetched with findRequiredView, which throws if the id is absent, and
 * then checked by castView, which throws if the type is wrong; the quoted text names the field in
 * that error. The unbinder keeps the back button view so it can detach the click listener later.
 * It can run once, and a second call throws.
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

public class DistributionDetailActivity$$ViewBinder<T extends DistributionDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back button view can be stored in it while binding goes
    // on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View iv_title_signup_back_button = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = (ImageView) finder.castView(iv_title_signup_back_button, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Stored here so unbindViews can still reach the view to clear its listener after the target's
    // field has been set to null.
    unbinder.backButtonView = iv_title_signup_back_button;
    // DebouncingOnClickListener ignores clicks that come before it re-enables itself, so a fast
    // double tap calls onClick (and finish) only once.
    iv_title_signup_back_button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitleName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.rlLayoutUser4statusbar = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.lvDistributionDetail = (XListView) finder.castView((View)finder.findRequiredView(source, R.id.lv_distribution_detail, "field 'lvDistributionDetail'"), R.id.lv_distribution_detail, "field 'lvDistributionDetail'");
    target.srlDistributionDetail = (SwipeRefreshLayout) finder.castView((View)finder.findRequiredView(source, R.id.srl_distribution_detail, "field 'srlDistributionDetail'"), R.id.srl_distribution_detail, "field 'srlDistributionDetail'");
    target.llDialogLoading = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.rlNoData = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
    // The context is taken from the Finder, so the color lookup works for whatever source is
    // passed in.
    Context context = finder.getContext(source);
    // The color is resolved against the theme and stored as a plain int, so unbindViews has
    // nothing to clear for it.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private T target;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing fields on a target that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * The listener is removed first, because the anonymous listener holds the target. Each bound
     * view field is then set to null.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.lvDistributionDetail = null;
      target.srlDistributionDetail = null;
      target.llDialogLoading = null;
      target.rlNoData = null;}
  }
}
