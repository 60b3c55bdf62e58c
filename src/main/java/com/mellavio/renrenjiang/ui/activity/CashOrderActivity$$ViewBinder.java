/*
 * Binds CashOrderActivity's title bar and order list views and routes clicks on the back button to
 * the activity's onClick, returning an unbinder that reverses this. The back button view is stored
 * in the unbinder so its listener can be removed on unbind. The unbinder keeps the activity until
 * the first unbind and rejects a second call.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CashOrderActivity$$ViewBinder<T extends CashOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    unbinder.backButtonView = view;
    // The activity's onClick takes no arguments, so the clicked view p0 is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.lv_cash_order, "field 'lvCashOrder'");
    target.lvCashOrder = finder.castView(view, R.id.lv_cash_order, "field 'lvCashOrder'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CashOrderActivity> implements Unbinder {
    private T target;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      // Removes the listener set in bind so the view stops calling back into the activity, using
      // the reference stored during bind.
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;

      target.tvTitleName = null;

      target.lvCashOrder = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran once, so a repeated call throws rather than nulling
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
