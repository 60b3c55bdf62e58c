/*
 * Binds the upload screen's back button and title text to the activity. The back button gets a
 * debounced listener that calls onClick with no argument. The returned unbinder keeps that button
 * so unbind can remove the listener, null both fields and refuse a second call.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UploadVideoActivity$$ViewBinder<T extends com.mellavio.renrenjiang.ui.activity.UploadVideoActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View backButtonView = (View)finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = ((ImageView)finder.castView(backButtonView, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'"));
    unbinder.backButtonView = backButtonView;
    backButtonView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        // The handler takes no view argument, since this is the only clickable view bound here.
        target.onClick();
      }
    });
    target.tvTitleName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.activity.UploadVideoActivity>
    implements Unbinder
  {
    View backButtonView;
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    protected void clearFields(T activity)
    {
      // The listener is removed before the field is nulled, so the button no longer refers back to
      // the activity.
      this.backButtonView.setOnClickListener(null);
      activity.ivTitleSignupBackButton = null;
      activity.tvTitleName = null;
    }

    @Override
    public final void unbind()
    {
      // Throws on a second unbind, because target is already null.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }
  }
}
