/*
 * Attaches the "more" row holder to its views. bind finds the required text view and the clickable
 * container by id, casts each one and stores it in the holder's fields, then returns an unbinder
 * that keeps the same holder. Calling unbind nulls both fields and drops the holder, so a second
 * unbind throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchComprehensiveAdapter$SeaerchMoreHolder$$ViewBinder<T extends SearchComprehensiveAdapter.SeaerchMoreHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // The container found under rl_more is stored in the llMore field; the quoted text only labels
    // that field for the finder.
    view = finder.findRequiredView(source, R.id.rl_more, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.rl_more, "field 'llMore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchComprehensiveAdapter.SeaerchMoreHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseFields(T target) {
      target.tvMore = null;
      target.llMore = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }
  }
}
