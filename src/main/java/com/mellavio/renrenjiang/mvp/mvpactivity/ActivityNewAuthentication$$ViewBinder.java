/*
 * Wires the authentication screen's views into an ActivityNewAuthentication and later undoes that
 * wiring. bind looks up three image views and one linear layout by id and stores them in the
 * activity's fields. It routes clicks on the three images to the activity's onViewClicked. Those
 * three views are also kept in an InnerUnbinder, whose unbind clears their listeners and nulls all
 * four fields, and it may run only once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ActivityNewAuthentication$$ViewBinder<T extends ActivityNewAuthentication> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description text if the id is not in source, so the layout
    // must already be in place when bind runs.
    view = finder.findRequiredView(source, R.id.iv_authentication_back, "field 'ivAuthenticationBack' and method 'onViewClicked'");
    target.ivAuthenticationBack = finder.castView(view, R.id.iv_authentication_back, "field 'ivAuthenticationBack'");
    // Kept so unbindViews can detach the listener even though the activity's field is nulled at
    // the same time.
    unbinder.backView = view;
    // The debouncing listener filters out rapid repeat clicks before it calls through to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_authentication_apply, "field 'ivAuthenticationApply' and method 'onViewClicked'");
    target.ivAuthenticationApply = finder.castView(view, R.id.iv_authentication_apply, "field 'ivAuthenticationApply'");
    unbinder.applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_authentication_bottom, "field 'ivAuthenticationBottom' and method 'onViewClicked'");
    target.ivAuthenticationBottom = finder.castView(view, R.id.iv_authentication_bottom, "field 'ivAuthenticationBottom'");
    unbinder.bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The panel only gets stored, with no listener, so the unbinder keeps no reference to it.
    target.llAuthenticationBottom = finder.castView(finder.findRequiredView(source, R.id.ll_authentication_bottom, "field 'llAuthenticationBottom'"), R.id.ll_authentication_bottom, "field 'llAuthenticationBottom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ActivityNewAuthentication> implements Unbinder {
    private T target;

    View backView;

    View applyView;

    View bottomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.ivAuthenticationBack = null;

      applyView.setOnClickListener(null);
      target.ivAuthenticationApply = null;

      bottomView.setOnClickListener(null);
      target.ivAuthenticationBottom = null;

      target.llAuthenticationBottom = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
