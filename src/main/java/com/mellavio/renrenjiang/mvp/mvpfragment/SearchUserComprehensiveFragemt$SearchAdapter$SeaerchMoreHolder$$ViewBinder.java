/*
 * Binds the two views of a search "more" row, the tvMore text and its clickable container, to the
 * holder's fields by resource id. It returns an unbinder that can clear both fields only once. The
 * holder's constructor attaches its click listener to llMore right after binding, so that field
 * must be set before the constructor continues.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchUserComprehensiveFragemt$SearchAdapter$SeaerchMoreHolder$$ViewBinder<T extends SearchUserComprehensiveFragemt.SearchAdapter.SeaerchMoreHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // The view with id rl_more goes into the field llMore, and the quoted description names the
    // field rather than the id, so a missing rl_more view is reported as 'llMore'.
    view = finder.findRequiredView(source, R.id.rl_more, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.rl_more, "field 'llMore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchUserComprehensiveFragemt.SearchAdapter.SeaerchMoreHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is null, every later unbind call throws, which catches a double release of the
      // same holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    protected void releaseFields(T target) {
      target.tvMore = null;
      target.llMore = null;
    }
  }
}
