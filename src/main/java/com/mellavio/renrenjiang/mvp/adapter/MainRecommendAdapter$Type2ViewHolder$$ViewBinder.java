/*
 * Binds a Type2ViewHolder's outer layout and inner list to their views by id, and returns an
 * unbinder that later nulls both fields. Lookups run in field order, so a missing recommend_type2
 * view fails before the list is touched. unbind can run only once: it sets the target to null, so
 * a second call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MainRecommendAdapter$Type2ViewHolder$$ViewBinder<T extends MainRecommendAdapter.Type2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recommend_type2, "field 'type2Layout'");
    target.type2Layout = finder.castView(view, R.id.recommend_type2, "field 'type2Layout'");
    view = finder.findRequiredView(source, R.id.recommend_type2_recyclerview, "field 'recommendType2Recyclerview'");
    target.recommendType2Recyclerview = finder.castView(view, R.id.recommend_type2_recyclerview, "field 'recommendType2Recyclerview'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder whose clearViews also releases its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainRecommendAdapter.Type2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind(){
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.type2Layout = null;
      target.recommendType2Recyclerview = null;
    }
  }
}
