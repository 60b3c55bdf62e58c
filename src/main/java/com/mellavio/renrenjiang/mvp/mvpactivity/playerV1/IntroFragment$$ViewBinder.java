/*
 * Binds and later clears the WebView field of an IntroFragment for Butter Knife. bind looks up the
 * required view with id intro_web_view in the source and assigns it to target.webView, then
 * returns an InnerUnbinder holding the target. Calling unbind nulls the field and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.playerV1;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class IntroFragment$$ViewBinder<T extends IntroFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookup; the field description is used in the error Butter
    // Knife raises when the view is absent.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    target.webView = finder.castView(finder.findRequiredView(source, R.id.intro_web_view, "field 'webView'"), R.id.intro_web_view, "field 'webView'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IntroFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTarget(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear further fields; the base version only resets webView.
     */
    protected void clearTarget(T target) {
      target.webView = null;
    }
  }
}
