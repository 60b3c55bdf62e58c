/*
 * Links SelectiveCourseAreaActivity's annotated fields to the views of its layout, and later
 * undoes that link. bind looks up each required view by id in the source, casts it and stores it
 * in the matching field of the target. The back button also gets a debounced click listener that
 * calls target.onClick(). The returned InnerUnbinder keeps both the target and that view, so
 * unbind can remove the listener and null every field; it may be called only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SelectiveCourseAreaActivity$$ViewBinder<T extends SelectiveCourseAreaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Kept so that unbindViews can later detach the click listener from the back-button view.
    unbinder.tabLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.child_channel_tablayout, "field 'childChannelTablayout'");
    target.childChannelTablayout = finder.castView(view, R.id.child_channel_tablayout, "field 'childChannelTablayout'");
    view = finder.findRequiredView(source, R.id.vp_list, "field 'vpList'");
    target.vpList = finder.castView(view, R.id.vp_list, "field 'vpList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectiveCourseAreaActivity> implements Unbinder {
    private T target;

    View tabLayoutClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      tabLayoutClickView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      target.rlLayoutUser4statusbar = null;
      target.childChannelTablayout = null;
      target.vpList = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind clears target after it runs, so a second call stops here with an exception instead
      // of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
