/*
 * Connects EventCouponActivity to its layout. bind looks up five required views by id, casts each
 * one into the matching activity field and routes back_home clicks to the activity's onClick. The
 * returned InnerUnbinder keeps the target and the back button so that unbind can detach that
 * listener and null every field. unbind works once per bind, and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class EventCouponActivity$$ViewBinder<T extends EventCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found under source, and the quoted text names the
    // field in that error. castView fails in the same way when the view is not of the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.event_coupon_list, "field 'eventCouponList'");
    target.eventCouponList = finder.castView(view, R.id.event_coupon_list, "field 'eventCouponList'");
    view = finder.findRequiredView(source, R.id.rl_dialog, "field 'rlDialog'");
    target.rlDialog = finder.castView(view, R.id.rl_dialog, "field 'rlDialog'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.layout_count_down, "field 'layoutCountDown'");
    target.layoutCountDown = finder.castView(view, R.id.layout_count_down, "field 'layoutCountDown'");
    view = finder.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'onClick'");
    target.backHome = finder.castView(view, R.id.back_home, "field 'backHome'");
    // Kept so releaseViews can remove this listener, which holds a reference to target.
    unbinder.backHomeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v

      ) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EventCouponActivity> implements Unbinder {
    private T target;

    View backHomeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.eventCouponList = null;
      target.rlDialog = null;
      target.tvCountDown = null;
      target.layoutCountDown = null;

      backHomeView.setOnClickListener(null);
      target.backHome = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared once the views are released, so this check is what rejects a second
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
