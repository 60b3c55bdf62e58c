/*
 * Binds the fragment's annotated fields from a view hierarchy. Each of five views is looked up by
 * id in the source, cast to its field's type and stored on the target, and the refresh color is
 * resolved through the source context's resources and theme. The returned unbinder may be used
 * once, and it nulls only the five view fields.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class GlobalFragmentV2$$ViewBinder<T extends GlobalFragmentV2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only records the target here and is returned after every field below has been
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails when the id is missing; the quoted field name is used only in that
    // failure's message.
    view = finder.findRequiredView(source, R.id.lv_global, "field 'mGlobalListView'");
    target.mGlobalListView = finder.castView(view, R.id.lv_global, "field 'mGlobalListView'");
    view = finder.findRequiredView(source, R.id.rl_no_content_notice, "field 'noContentNotceRL'");
    target.noContentNotceRL = finder.castView(view, R.id.rl_no_content_notice, "field 'noContentNotceRL'");
    view = finder.findRequiredView(source, R.id.swipe_global_refresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_global_refresh, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'loadingLL'");
    target.loadingLL = finder.castView(view, R.id.ll_dialog_loading, "field 'loadingLL'");
    view = finder.findRequiredView(source, R.id.tv_loading_msg, "field 'messageTV'");
    target.messageTV = finder.castView(view, R.id.tv_loading_msg, "field 'messageTV'");
    Context context = finder.getContext(source);
    // Passing the theme lets the color resolve against the themed resources of the fragment's
    // context.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that releases more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GlobalFragmentV2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.mGlobalListView = null;
      target.noContentNotceRL = null;
      target.mSwipeRefreshLayout = null;
      target.loadingLL = null;
      target.messageTV = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call throws instead of repeating
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
