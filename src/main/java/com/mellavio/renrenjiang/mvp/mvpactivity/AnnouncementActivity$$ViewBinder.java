/*
 * Fills the seven view fields of an AnnouncementActivity from its layout, then clears them again.
 * bind looks up each id in source, casts the view to the field's type and stores it on the target.
 * It then returns an unbinder that holds the target, and unbind nulls the same seven fields.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class AnnouncementActivity$$ViewBinder<T extends AnnouncementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    Object view;
    // findRequiredView throws if the id is absent and puts the quoted field name in its error, so
    // a layout missing any of these ids fails here at bind time instead of later.
    view = finder.findRequiredView(source, R.id.iv_include_back, "field 'imgBack'");
    target.imgBack = finder.castView((View) view, R.id.iv_include_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.tv_include_title, "field 'title'");
    target.title = finder.castView((View) view, R.id.tv_include_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_announcement, "field 'announcementRv'");
    target.announcementRv = finder.castView((View) view, R.id.rv_announcement, "field 'announcementRv'");
    view = finder.findRequiredView(source, R.id.ll_announcement_empty, "field 'emptyLl'");
    target.emptyLl = finder.castView((View) view, R.id.ll_announcement_empty, "field 'emptyLl'");
    view = finder.findRequiredView(source, R.id.btn_announcement_empty_create, "field 'emptyBtnCreate'");
    target.emptyBtnCreate = finder.castView((View) view, R.id.btn_announcement_empty_create, "field 'emptyBtnCreate'");
    view = finder.findRequiredView(source, R.id.btn_announcement_create, "field 'btnCreate'");
    target.btnCreate = finder.castView((View) view, R.id.btn_announcement_create, "field 'btnCreate'");
    view = finder.findRequiredView(source, R.id.trl_announcement, "field 'announcementRf'");
    target.announcementRf = finder.castView((View) view, R.id.trl_announcement, "field 'announcementRf'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind, after which it keeps no reference to the activity.
   */
  protected static class InnerUnbinder<T extends AnnouncementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.imgBack = null;
      target.title = null;
      target.announcementRv = null;
      target.emptyLl = null;
      target.emptyBtnCreate = null;
      target.btnCreate = null;
      target.announcementRf = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already nulled and throws, so each unbinder can be used
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
