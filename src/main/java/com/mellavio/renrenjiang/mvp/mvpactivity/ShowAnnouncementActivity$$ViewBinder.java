/*
 * Looks up ten views by resource id in the source given to bind, casts each to its field's
 * declared type and stores it on the target activity. It then returns an unbinder that can null
 * those same fields exactly once. bind and clearFields list the same ten fields, so a field added
 * to one must also be added to the other.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShowAnnouncementActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.ShowAnnouncementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can return its own unbinder
    // with a longer clearFields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description passed with each lookup is used to name the field when an id is
    // missing from the layout or the view has the wrong type; the one view variable is reused for
    // every lookup.
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.show_tv_title, "field 'showTvTitle'");
    target.showTvTitle = (TextView) finder.castView(view, R.id.show_tv_title, "field 'showTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.show_tv_time, "field 'showTvTime'");
    target.showTvTime = (TextView) finder.castView(view, R.id.show_tv_time, "field 'showTvTime'");
    view = (View) finder.findRequiredView(source, R.id.show_tv_content, "field 'showTvContent'");
    // showTvContent is cast to EditText, so the widget in the layout under this id must be an
    // EditText or the cast fails.
    target.showTvContent = (EditText) finder.castView(view, R.id.show_tv_content, "field 'showTvContent'");
    view = (View) finder.findRequiredView(source, R.id.show_tv_end_time, "field 'showTvEndTime'");
    target.showTvEndTime = (TextView) finder.castView(view, R.id.show_tv_end_time, "field 'showTvEndTime'");
    view = (View) finder.findRequiredView(source, R.id.show_btn_sold, "field 'showBtnSold'");
    target.showBtnSold = (Button) finder.castView(view, R.id.show_btn_sold, "field 'showBtnSold'");
    view = (View) finder.findRequiredView(source, R.id.show_btn_compile, "field 'showBtnCompile'");
    target.showBtnCompile = (Button) finder.castView(view, R.id.show_btn_compile, "field 'showBtnCompile'");
    view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rlLoading'");
    view = (View) finder.findRequiredView(source, R.id.btn_all, "field 'btnAll'");
    target.btnAll = (Button) finder.castView(view, R.id.btn_all, "field 'btnAll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.ShowAnnouncementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of doing nothing, because target was nulled on the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the next call detect the cleared state, and the unbinder no
      // longer keeps the activity reachable.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.imgBack = null;
      target.title = null;
      target.showTvTitle = null;
      target.showTvTime = null;
      target.showTvContent = null;
      target.showTvEndTime = null;
      target.showBtnSold = null;
      target.showBtnCompile = null;
      target.rlLoading = null;
      target.btnAll = null;
    }
  }
}
