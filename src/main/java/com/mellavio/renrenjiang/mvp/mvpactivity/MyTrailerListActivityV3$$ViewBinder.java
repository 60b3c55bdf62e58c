/*
 * Binds MyTrailerListActivityV3's back button, its TabLayout and its ViewPager for ButterKnife.
 * The back button's debounced listener passes the clicked view to onClick(View), which switches on
 * its id. The unbinder keeps the button so unbind can detach that listener and null the three
 * fields. Calling unbind twice throws.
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

public class MyTrailerListActivityV3$$ViewBinder<T extends MyTrailerListActivityV3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the activity's handler can switch on its id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.vp_my_trailer_list, "field 'vpMyTrailerList'");
    target.vpMyTrailerList = finder.castView(view, R.id.vp_my_trailer_list, "field 'vpMyTrailerList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyTrailerListActivityV3> implements Unbinder {
    private T target;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      this.backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tabTitle = null;
      target.vpMyTrailerList = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind. The target reference is dropped only after every field has
      // been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
