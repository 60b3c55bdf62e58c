/*
 * Butter Knife binder for a service-list row. bind finds the three required views by id in the
 * source, casts each to its field's type and stores it in the ViewHolder. The field description is
 * what a failed lookup reports. It returns an unbinder that keeps the target until unbind clears
 * those fields, and a second unbind call throws.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ServiceSelectWindow$ViewHolder$$ViewBinder<T extends ServiceSelectWindow.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_window_service_title, "field 'tvWindowServiceTitle'");
    target.tvWindowServiceTitle = (TextView) finder.castView(view, R.id.tv_window_service_title, "field 'tvWindowServiceTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_window_service_price, "field 'tvWindowServicePrice'");
    target.tvWindowServicePrice = (TextView) finder.castView(view, R.id.tv_window_service_price, "field 'tvWindowServicePrice'");
    view = (View) finder.findRequiredView(source, R.id.rl_window_service_top, "field 'rlWindow'");
    target.rlWindow = (RelativeLayout) finder.castView(view, R.id.rl_window_service_top, "field 'rlWindow'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ServiceSelectWindow.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so calling it again fails instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvWindowServiceTitle = null;
      target.tvWindowServicePrice = null;
      target.rlWindow = null;
    }
  }
}
