/*
 * Wires NewSelectiveCourseAreaActivity's four view fields to views looked up by id in the given
 * source, and routes the back button's clicks to the activity's onClick. bind fills the fields and
 * returns an InnerUnbinder that keeps the target and the clicked view. Calling unbind nulls those
 * fields and removes the click listener. It works once per bind, because a second call finds the
 * target already cleared and throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewSelectiveCourseAreaActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.NewSelectiveCourseAreaActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view makes findRequiredView fail, and the quoted description names the field and
    // method that needed it.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Kept so that unbind can later detach the listener from this same view.
    unbinder.clickView = view;
    // The debouncing listener drops a click that follows another too closely, so one double tap
    // does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }

    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");

    view = finder.findRequiredView(source, R.id.rv_select_list, "field 'rvSelectList'");
    target.rvSelectList = finder.castView(view, R.id.rv_select_list, "field 'rvSelectList'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.NewSelectiveCourseAreaActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      this.clickView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      target.rlLayoutUser4statusbar = null;
      target.rvSelectList = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after clearing, which is how a repeated unbind is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
