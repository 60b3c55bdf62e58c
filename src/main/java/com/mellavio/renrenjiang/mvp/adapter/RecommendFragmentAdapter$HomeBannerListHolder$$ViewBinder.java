/*
 * Wires a HomeBannerListHolder to its banner background image and its CycleViewPager. bind finds
 * each view by id in the holder's layout, checks its type and stores it on the holder. The
 * returned InnerUnbinder keeps the holder until unbind nulls both fields, and a second unbind
 * throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.CycleViewPager;

public class RecommendFragmentAdapter$HomeBannerListHolder$$ViewBinder<T extends RecommendFragmentAdapter.HomeBannerListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.rlBannerBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rl_banner_background, "field 'rlBannerBackground'"), R.id.rl_banner_background, "field 'rlBannerBackground'");
    target.cycleView = (CycleViewPager) finder.castView((View) finder.findRequiredView(source, R.id.cycle_view, "field 'cycleView'"), R.id.cycle_view, "field 'cycleView'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendFragmentAdapter.HomeBannerListHolder> implements Unbinder {
    private T target;


    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.rlBannerBackground = null;
      target.cycleView = null;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference lets the holder be collected and marks this unbinder as spent.
      target = null;
    }
  }
}
