/*
 * Binds HomeViewFragment's four view fields from the inflated layout by resource id and returns an
 * unbinder that sets them back to null. Every view is looked up as required, so a layout that
 * lacks any of the ids fails at bind time, not later with a null field.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeViewFragment$$ViewBinder<T extends HomeViewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned once all four fields are assigned.
    InnerUnbinder<T> viewBinder = createUnbinder(target);
    // castView assigns the view as the field's declared type, TabLayout here; the string names the
    // field in any error message.
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");
    target.homeViewpager = finder.castView((View) finder.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager'"), R.id.home_viewpager, "field 'homeViewpager'");
    target.rl_search = finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rl_search'"), R.id.rl_search, "field 'rl_search'");
    target.history_icon = finder.castView((View) finder.findRequiredView(source, R.id.history_icon, "field 'history_icon'"), R.id.history_icon, "field 'history_icon'");
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple implementation of {@link Unbinder} that just implements the {@link #unbind()} method.
   *
   * @param <T> View binding type.
   */
  protected static class InnerUnbinder<T extends HomeViewFragment> implements Unbinder {
    private T target;

    /** Create a new {@code InnerUnbinder} for the specified {@code target}. */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.tabLayout = null;
      target.homeViewpager = null;
      target.rl_search = null;
      target.history_icon = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of doing nothing, because target is cleared after the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
