/*
 * Wires a MainPagerFragment's views from a layout source into its fields and reads the theme's
 * refresh color into refreshRed. It also attaches a debounced click on the sticky title that calls
 * the fragment's onClick. bind returns an InnerUnbinder that keeps the target and the sticky view.
 * Calling unbind later clears the view fields and detaches the click listener, and a second unbind
 * throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

import me.maxwin.view.XListView;

public class MainPagerFragment$$ViewBinder<T extends MainPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can hold the sticky view, whose listener must be removed
    // on unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.srlMainPager =
        (CustomSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_main_pager, "field 'srlMainPager'"), R.id.srl_main_pager, "field 'srlMainPager'");
    target.lvMainPager =
        (XListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_main_pager, "field 'lvMainPager'"), R.id.lv_main_pager, "field 'lvMainPager'");
    View view;
    // findRequiredView fails when the id is missing, and its message names both the field and the
    // onClick method that depend on this view.
    view = (View) finder.findRequiredView(source, R.id.rl_sticky_title, "field 'rlStickyTitle' and method 'onClick'");
    target.rlStickyTitle =
        (RelativeLayout) finder.castView(view, R.id.rl_sticky_title, "field 'rlStickyTitle'");
    unbinder.stickyView = view;
    // The debouncing listener suppresses repeated taps that come in quick succession, so one tap
    // opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    Context context = finder.getContext(source);
    // refreshRed is a plain color int rather than a view, so unbindViews leaves it alone.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainPagerFragment> implements Unbinder {
    private T target;

    View stickyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so calling unbind twice is reported as an
      // error instead of passing silently.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.srlMainPager = null;
      target.lvMainPager = null;
      // The view is cleared through stickyView, which this unbinder holds itself. Removing the
      // listener drops the anonymous callback that refers to the fragment.
      stickyView.setOnClickListener(null);
      target.rlStickyTitle = null;
    }
  }
}
