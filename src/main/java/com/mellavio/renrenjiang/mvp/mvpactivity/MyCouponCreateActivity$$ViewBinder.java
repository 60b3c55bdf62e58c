/*
 * Binds MyCouponCreateActivity's back button, tab layout and view pager to its fields, and routes
 * back-button taps to onClick with the tapped view. The returned unbinder removes that listener
 * and nulls the three fields. Each lookup is required, so a missing id or a view of the wrong type
 * makes bind throw. The unbinder can be used only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("ALL")
public class MyCouponCreateActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.MyCouponCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The button is remembered so that unbindFields can detach the listener it is about to
    // receive.
    unbinder.clickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other activity's handler, this one receives the tapped view, which onClick
        // uses to check the id.
        target.onClick(p0);
      }
    });
    target.tabTitle = finder.castView(finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'"), R.id.tab_title, "field 'tabTitle'");
    target.vpMyTrailerList = finder.castView(finder.findRequiredView(source, R.id.vp_my_trailer_list, "field 'vpMyTrailerList'"), R.id.vp_my_trailer_list, "field 'vpMyTrailerList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.MyCouponCreateActivity> implements Unbinder {
    private T target;

    View clickTarget;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      // Removing the listener drops the captured target reference before the fields themselves are
      // cleared.
      this.clickTarget.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tabTitle = null;
      target.vpMyTrailerList = null;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
