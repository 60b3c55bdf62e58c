/*
 * Binds the home fragment's layout views to its fields and wires click handling, then undoes both.
 * bind looks up each required view in source by id and casts it where the field type is narrower
 * than View. For the five clickable views it also keeps the raw view in the unbinder and attaches
 * a debouncing listener that forwards to the target's onViewClicked. The returned unbinder holds
 * the target and those five views, so unbind can detach the listeners and null every bound field,
 * and it can run only once.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.NoScrollViewPager;

public class MainHomeFragment$$ViewBinder<T extends MainHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onViewClicked'");
    target.ivLive = finder.castView(view, R.id.iv_live, "field 'ivLive'");
    unbinder.liveView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled, then forwards the view to the fragment's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_follow, "field 'tvHomeFollow' and method 'onViewClicked'");
    target.tvHomeFollow = finder.castView(view, R.id.tv_home_follow, "field 'tvHomeFollow'");
    unbinder.followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The status lines are stored as plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line_status1, "field 'lineStatus1'");
    target.lineStatus1 = view;
    view = finder.findRequiredView(source, R.id.tv_home_find, "field 'tvHomeFind' and method 'onViewClicked'");
    target.tvHomeFind = finder.castView(view, R.id.tv_home_find, "field 'tvHomeFind'");
    unbinder.findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.line_status2, "field 'lineStatus2'");
    target.lineStatus2 = view;
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager'");
    target.homeViewpager = finder.castView(view, R.id.home_viewpager, "field 'homeViewpager'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_live, "field 'tabLive'");
    target.tabLive = finder.castView(view, R.id.tab_live, "field 'tabLive'");
    view = finder.findRequiredView(source, R.id.new_msg, "field 'newMsg'");
    target.newMsg = finder.castView(view, R.id.new_msg, "field 'newMsg'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.sdv_bg, "field 'sdvBg'");
    target.sdvBg = finder.castView(view, R.id.sdv_bg, "field 'sdvBg'");
    view = finder.findRequiredView(source, R.id.iv_backgroud, "field 'ivBackgroud'");
    target.ivBackgroud = finder.castView(view, R.id.iv_backgroud, "field 'ivBackgroud'");
    view = finder.findRequiredView(source, R.id.fl_search, "field 'flSearch'");
    target.flSearch = finder.castView(view, R.id.fl_search, "field 'flSearch'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend, "field 'tvHomeRecommend' and method 'onViewClicked'");
    target.tvHomeRecommend = finder.castView(view, R.id.tv_home_recommend, "field 'tvHomeRecommend'");
    unbinder.recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.line_status3, "field 'lineStatus3'");
    target.lineStatus3 = view;
    // Only the five clickable views are recorded on the unbinder; the other fields are reached
    // through the target when released.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder type that still receives
   * the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what unbind needs: the target, plus direct references to the views that received click
   * listeners.
   */
  protected static class InnerUnbinder<T extends MainHomeFragment> implements Unbinder {
    private T target;

    View liveView;

    View followView;

    View findView;

    View searchView;

    View recommendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared through the saved view references rather than the target's fields,
     * because those fields are nulled in the same pass.
     */
    protected void releaseViews(T target) {
      liveView.setOnClickListener(null);
      target.ivLive = null;
      followView.setOnClickListener(null);
      target.tvHomeFollow = null;
      target.lineStatus1 = null;
      findView.setOnClickListener(null);
      target.tvHomeFind = null;
      target.lineStatus2 = null;
      target.tvHint = null;
      target.homeViewpager = null;
      searchView.setOnClickListener(null);
      target.rlSearch = null;
      target.tabLive = null;
      target.newMsg = null;
      target.rlTitle = null;
      target.sdvBg = null;
      target.ivBackgroud = null;
      target.flSearch = null;
      target.ivIcon = null;
      recommendView.setOnClickListener(null);
      target.tvHomeRecommend = null;
      target.lineStatus3 = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of touching released
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // The target is cleared only after release succeeds, which is what marks the bindings as
      // gone.
      this.target = null;
    }
  }
}
