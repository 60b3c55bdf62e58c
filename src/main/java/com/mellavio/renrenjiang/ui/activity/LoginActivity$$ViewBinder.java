/*
 * Binds LoginActivity's title bar, four input fields and login button by resource id and returns
 * an Unbinder that reverses it. Each view is looked up with findRequiredView, so a missing id
 * fails at bind time instead of leaving a field null. The back button, the title finish text and
 * the login button each get a debouncing listener that forwards to onClick. Their views are kept
 * in the InnerUnbinder so unbind() can detach those listeners. The returned unbinder works once; a
 * second unbind() throws IllegalStateException.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The back button's view is kept in sendButtonView so its listener can be removed on unbind.
    unbinder.sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitleName gets only a field and no listener, so nothing for it is stored in the unbinder.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    // tv_title_finish is kept in inputLayoutView.
    unbinder.inputLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four text fields are plain field bindings; castView converts each found view to the
    // field's type.
    target.etEmail = finder.castView(finder.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'");
    target.etLoginUsername = finder.castView(finder.findRequiredView(source, R.id.et_login_username, "field 'etLoginUsername'"), R.id.et_login_username, "field 'etLoginUsername'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    target.etLoginPassword = finder.castView(finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'"), R.id.et_login_password, "field 'etLoginPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // btn_login is kept in rootLayoutView.
    unbinder.rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View sendButtonView;

    View inputLayoutView;

    View rootLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      // Each listener is removed through its stored view in the same pass that nulls the matching
      // field.
      sendButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      inputLayoutView.setOnClickListener(null);
      target.tvTitleFinish = null;
      target.etEmail = null;
      target.etLoginUsername = null;
      target.etPassword = null;
      target.etLoginPassword = null;
      rootLayoutView.setOnClickListener(null);
      target.btnLogin = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that was already used. It is cleared only after
      // unbindViews completes, so if that throws, the instance still counts as bound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
