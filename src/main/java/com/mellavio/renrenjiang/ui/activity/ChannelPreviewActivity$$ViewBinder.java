/*
 * Connects ChannelPreviewActivity's single WebView field to its layout view by id, and returns an
 * unbinder. The unbinder clears that field once and throws if unbind is called again.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ChannelPreviewActivity$$ViewBinder<T extends ChannelPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.wvChannelPreview = finder.castView((View) finder.findRequiredView(source, R.id.wv_channel_preview, "field 'wvChannelPreview'"), R.id.wv_channel_preview, "field 'wvChannelPreview'");
    return unbinder;
  }

   protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChannelPreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseFields(T target) {
      target.wvChannelPreview = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so repeating the call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
