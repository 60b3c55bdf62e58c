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
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up in source and cast to the field's type. The string names the field in
    // any error.
    view = finder.b(source, R.Id.lv_global, "field 'mGlobalListView'");
    target.mGlobalListView = finder.castView(view, R.Id.lv_global, "field 'mGlobalListView'");
    view = finder.b(source, R.Id.rl_no_content_notice, "field 'noContentNotceRL'");
    target.noContentNotceRL = finder.castView(view, R.Id.rl_no_content_notice, "field 'noContentNotceRL'");
    view = finder.b(source, R.Id.swipe_global_refresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.Id.swipe_global_refresh, "field 'mSwipeRefreshLayout'");
    view = finder.b(source, R.Id.ll_dialog_loading, "field 'loadingLL'");
    target.loadingLL = finder.castView(view, R.Id.ll_dialog_loading, "field 'loadingLL'");
    view = finder.b(source, R.Id.tv_loading_msg, "field 'messageTV'");
    target.messageTV = finder.castView(view, R.Id.tv_loading_msg, "field 'messageTV'");
    Context context = finder.getContext(source);
    target.refreshRed = Utils.a(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GlobalFragmentV2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls only the views. refreshRed is an int and keeps its value.
     */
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
      // Unbinding a second time throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
