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
    view = finder.findRequiredView(source, R.id.qk, "field 'imgBack'");
    // The quoted field name goes into the error message if the view cannot be cast to the field's
    // type.
    target.imgBack = finder.castView((View) view, R.id.qk, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.Ck, "field 'title'");
    target.title = finder.castView((View) view, R.id.Ck, "field 'title'");
    view = finder.findRequiredView(source, R.id.L1, "field 'announcementRv'");
    target.announcementRv = finder.castView((View) view, R.id.L1, "field 'announcementRv'");
    view = finder.findRequiredView(source, R.id.Xc, "field 'emptyLl'");
    target.emptyLl = finder.castView((View) view, R.id.Xc, "field 'emptyLl'");
    view = finder.findRequiredView(source, R.id.Wc, "field 'emptyBtnCreate'");
    target.emptyBtnCreate = finder.castView((View) view, R.id.Wc, "field 'emptyBtnCreate'");
    view = finder.findRequiredView(source, R.id.J1, "field 'btnCreate'");
    target.btnCreate = finder.castView((View) view, R.id.J1, "field 'btnCreate'");
    view = finder.findRequiredView(source, R.id.K1, "field 'announcementRf'");
    target.announcementRf = finder.castView((View) view, R.id.K1, "field 'announcementRf'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AnnouncementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears every bound field, so the activity no longer holds its views after unbinding.
     */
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
      // unbind may run only once; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the target also stops this unbinder holding the activity.
      this.target = null;
    }
  }
}
