/*
 * Binds the five views of a VirtualTrailerDetailsActivity from a source by resource id, and sends
 * clicks on the back and advanced views to the target's onClick. bind returns an InnerUnbinder
 * that keeps the two clickable views, so unbinding can later detach their listeners and null every
 * bound field. Unbinding works once only: a second call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;

public class VirtualTrailerDetailsActivity$$ViewBinder<T extends VirtualTrailerDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this id, and appears in the
    // failure message when the view is missing.
    view = finder.findRequiredView(source, R.id.virtual_td_title_back, "field 'virtualTdTitleBack' and method 'onClick'");
    target.virtualTdTitleBack = finder.castView(view, R.id.virtual_td_title_back, "field 'virtualTdTitleBack'");
    // Kept on the unbinder because unbindViews must remove this listener later, after the field
    // itself may already be null.
    unbinder.backView = view;
    // Both click listeners call the same target.onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_td_title_name, "field 'virtualTdTitleName'");
    target.virtualTdTitleName = finder.castView(view, R.id.virtual_td_title_name, "field 'virtualTdTitleName'");
    view = finder.findRequiredView(source, R.id.virtual_td_title_advanced, "field 'advanced' and method 'onClick'");
    target.advanced = finder.castView(view, R.id.virtual_td_title_advanced, "field 'advanced'");
    unbinder.advancedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_td_tablayout, "field 'virtualTdTablayout'");
    target.virtualTdTablayout = finder.castView(view, R.id.virtual_td_tablayout, "field 'virtualTdTablayout'");
    view = finder.findRequiredView(source, R.id.virtual_td_viewpager, "field 'virtualTdViewPager'");
    target.virtualTdViewPager = finder.castView(view, R.id.virtual_td_viewpager, "field 'virtualTdViewPager'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VirtualTrailerDetailsActivity> implements Unbinder {
    private T target;

    View backView;

    View advancedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Expects bind to have run first, since backView and advancedView are dereferenced without
     * checks.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.virtualTdTitleBack = null;
      target.virtualTdTitleName = null;
      advancedView.setOnClickListener(null);
      target.advanced = null;
      target.virtualTdTablayout = null;
      target.virtualTdViewPager = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the target makes any later unbind call fail at the guard above.
      this.target = null;
    }
  }
}
