/*
 * Binds the views of SpacialAreaListActivity by resource id into its fields, and every lookup is
 * required. It wires the back button's click to onViewClicked through a debouncing listener. It
 * returns an unbinder that later nulls those fields and detaches the click listener. The unbinder
 * must be used once: a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class SpacialAreaListActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.SpacialAreaListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clicked view can be recorded on it while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.recommendedShortVideoList = finder.castView(finder.findRequiredView(source, R.id.recommended_short_video_list, "field 'recommendedShortVideoList'"), R.id.recommended_short_video_list, "field 'recommendedShortVideoList'");
    target.rfInfoColumn = finder.castView(finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'"), R.id.rf_info_column, "field 'rfInfoColumn'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Kept so unbindViews can remove this listener later.
    unbinder.clickedView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.SpacialAreaListActivity> implements Unbinder {
    private T target;

    View clickedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.recommendedShortVideoList = null;
      target.rfInfoColumn = null;
      clickedView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      target.rlLayoutUser4statusbar = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
