/*
 * Assigns Type2ViewHolder's section container and its grid RecyclerView from the row view, and
 * returns an unbinder that nulls them again. NewMainRecommendAdapter toggles type2Layout's
 * visibility in updateBoutiqueItems and installs the boutique adapter on the grid in
 * onBindViewHolder.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewMainRecommendAdapter$Type2ViewHolder$$ViewBinder<T extends NewMainRecommendAdapter.Type2ViewHolder> implements ViewBinder<T> {
  /**
   * Each id is a required lookup, so a row view missing either one fails here instead of leaving a
   * null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.recommend_type2, "field 'type2Layout'");
    target.type2Layout = (LinearLayout) finder.castView(view, R.id.recommend_type2, "field 'type2Layout'");
    view = (View) finder.findRequiredView(source, R.id.recommend_type2_recyclerview, "field 'recommendType2Recyclerview'");
    target.recommendType2Recyclerview = (RecyclerView) finder.castView(view, R.id.recommend_type2_recyclerview, "field 'recommendType2Recyclerview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewMainRecommendAdapter.Type2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears exactly the two fields that bind assigns, so the holder stops referencing the row's
     * views.
     */
    protected void releaseFields(T target) {
      target.type2Layout = null;
      target.recommendType2Recyclerview = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
