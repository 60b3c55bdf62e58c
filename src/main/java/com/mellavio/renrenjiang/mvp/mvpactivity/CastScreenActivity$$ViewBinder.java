/*
 * Binds the cast-screen activity's layout views into its fields and sends clicks on the back,
 * close and stop-cast views to the activity's onClick, each through a debouncing listener. bind
 * finds each view by id through the Finder, casts it to the field's type, and records the three
 * clickable views on an InnerUnbinder made by createUnbinder. The returned unbinder is meant to be
 * used once: unbind clears the fields and listeners, then drops its target, so a second call
 * throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CastScreenActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.CastScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as it
    // is found, for listener removal later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.clConnect = finder.castView(finder.findRequiredView(source, R.id.cl_connect, "field 'clConnect'"), R.id.cl_connect, "field 'clConnect'");
    // One lookup serves both the field and the click handler, so the description names both uses
    // for the error raised when the view is missing.
    View view = finder.findRequiredView(source, R.id.iv_connect_back, "field 'ivConnectBack' and method 'onClick'");
    target.ivConnectBack = finder.castView(view, R.id.iv_connect_back, "field 'ivConnectBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConnectTitle = finder.castView(finder.findRequiredView(source, R.id.tv_connect_title, "field 'tvConnectTitle'"), R.id.tv_connect_title, "field 'tvConnectTitle'");
    target.tvConnectTitleSmall = finder.castView(finder.findRequiredView(source, R.id.tv_connect_title_small, "field 'tvConnectTitleSmall'"), R.id.tv_connect_title_small, "field 'tvConnectTitleSmall'");
    target.ivConnectRefresh = finder.castView(finder.findRequiredView(source, R.id.iv_connect_refresh, "field 'ivConnectRefresh'"), R.id.iv_connect_refresh, "field 'ivConnectRefresh'");
    target.clCastScreenNone = finder.castView(finder.findRequiredView(source, R.id.cl_cast_screen_none, "field 'clCastScreenNone'"), R.id.cl_cast_screen_none, "field 'clCastScreenNone'");
    target.llCastScreenDevice = finder.castView(finder.findRequiredView(source, R.id.ll_cast_screen_device, "field 'llCastScreenDevice'"), R.id.ll_cast_screen_device, "field 'llCastScreenDevice'");
    target.clConnected = finder.castView(finder.findRequiredView(source, R.id.cl_connected, "field 'clConnected'"), R.id.cl_connected, "field 'clConnected'");
    target.tvConnectedTitle = finder.castView(finder.findRequiredView(source, R.id.tv_connected_title, "field 'tvConnectedTitle'"), R.id.tv_connected_title, "field 'tvConnectedTitle'");
    // The close and stop-cast views have no field on the activity, so only the unbinder keeps a
    // reference for clearing their listeners.
    unbinder.closeView = finder.findRequiredView(source, R.id.iv_connect_close, "method 'onClick'");
    unbinder.closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.stopCastView = finder.findRequiredView(source, R.id.iv_stop_cast, "method 'onClick'");
    unbinder.stopCastView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook that a subclass binder can override to return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the views whose listeners must be detached; a null target marks
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.CastScreenActivity> implements Unbinder {
    private T target;

    View backView;

    View closeView;

    View stopCastView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls every bound field and detaches all three click listeners; it reads the view fields
     * directly, so it is only valid after bind has filled them.
     */
    protected void releaseViews(T target) {
      target.clConnect = null;
      backView.setOnClickListener(null);
      target.ivConnectBack = null;
      target.tvConnectTitle = null;
      target.tvConnectTitleSmall = null;
      target.ivConnectRefresh = null;
      target.clCastScreenNone = null;
      target.llCastScreenDevice = null;
      target.clConnected = null;
      target.tvConnectedTitle = null;
      closeView.setOnClickListener(null);
      stopCastView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, since releaseViews would otherwise run against a target
      // that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
