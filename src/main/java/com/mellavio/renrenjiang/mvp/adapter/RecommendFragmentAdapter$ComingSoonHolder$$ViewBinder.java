/*
 * Wires a ComingSoonHolder to its views and later unwires it. bind looks up the horizontal list
 * and the indicator strip in the holder's layout by resource id, stores them in the holder's
 * fields and returns an InnerUnbinder for the same holder. Calling unbind on that object nulls
 * both fields once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class RecommendFragmentAdapter$ComingSoonHolder$$ViewBinder<T extends RecommendFragmentAdapter.ComingSoonHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    // Each lookup requires the id to exist and checks the view's type; the quoted field name is
    // only the text used in the error if either check fails.
    target.rvActivityComingSoon = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_activity_coming_soon, "field 'rvActivityComingSoon'"), R.id.rv_activity_coming_soon, "field 'rvActivityComingSoon'");
    target.llIndicator = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'"), R.id.ll_indicator, "field 'llIndicator'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendFragmentAdapter.ComingSoonHolder> implements Unbinder {
    private T target;


    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.rvActivityComingSoon = null;
      target.llIndicator = null;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
