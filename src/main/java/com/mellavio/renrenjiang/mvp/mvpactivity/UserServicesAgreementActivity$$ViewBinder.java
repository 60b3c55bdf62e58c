/*
 * Binds the agreement screen's views to the activity's fields and routes clicks on the back icon
 * and the apply text to the activity's onViewClicked. It returns an unbinder that later clears all
 * of that. bind looks up each required view and casts it into the target field. For the two
 * clickable views it also stores the view on the unbinder, so unbindViews can detach their
 * listeners. unbind can run only once, because the target reference is nulled after the first
 * call.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserServicesAgreementActivity$$ViewBinder<T extends UserServicesAgreementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_applylicense_back, "field 'ivApplylicenseBack' and method 'onViewClicked'");
    target.ivApplylicenseBack = (ImageView) finder.castView(view, R.id.iv_applylicense_back, "field 'ivApplylicenseBack'");
    unbinder.backClickView = view;
    // The clicked view is passed through, so onViewClicked can tell the back icon from the apply
    // text by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wv_channel_preview, "field 'wvChannelPreview'");
    target.wvChannelPreview = (WebView) finder.castView(view, R.id.wv_channel_preview, "field 'wvChannelPreview'");
    view = (View) finder.findRequiredView(source, R.id.tv_authentication_apply, "field 'ivAuthenticationApply' and method 'onViewClicked'");
    target.ivAuthenticationApply = (TextView) finder.castView(view, R.id.tv_authentication_apply, "field 'ivAuthenticationApply'");
    unbinder.applyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserServicesAgreementActivity> implements Unbinder {
    private T target;

    View applyClickView;

    View backClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears exactly the fields and listeners set in bind, and relies on bind having stored both
     * click views.
     */
    protected  void unbindViews(T target) {
      backClickView.setOnClickListener(null);
      target.ivApplylicenseBack = null;
      target.wvChannelPreview = null;
      applyClickView.setOnClickListener(null);
      target.ivAuthenticationApply = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Nulling target below is what makes a second unbind call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
