/*
 * Binds the single web view of BannerWebViewActivity by id, failing if the layout lacks it or it
 * is not a WebView; the unbinder nulls that field and throws on a second unbind.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BannerWebViewActivity$$ViewBinder<T extends BannerWebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field in the error raised when the layout has no wv_banner view.
    view = (View) finder.findRequiredView(source, R.id.wv_banner, "field 'bannerWV'");
    target.bannerWV = (WebView) finder.castView(view, R.id.wv_banner, "field 'bannerWV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BannerWebViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      // Only a field to clear, since no listener was attached.
      target.bannerWV = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeat unbind fails here after the first one has cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
