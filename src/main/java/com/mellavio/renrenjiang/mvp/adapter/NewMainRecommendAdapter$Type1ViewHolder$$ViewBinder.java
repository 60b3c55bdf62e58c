/*
 * Assigns Type1ViewHolder's banner and horizontal channel list from its row view, and returns an
 * unbinder that clears both. The unbinder holds the holder until its single unbind call.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HorizontalRecyclerView;

/**
 * Binds the channel list and the banner by id into the annotated fields of Type1ViewHolder.
 */
public class NewMainRecommendAdapter$Type1ViewHolder$$ViewBinder<T extends NewMainRecommendAdapter.Type1ViewHolder> implements ViewBinder<T> {
  /**
   * Both views are required lookups, so a row view lacking either id fails the bind.
   * NewMainRecommendAdapter later reads banner and recommendType1Recyclerview without null checks
   * once it holds the holder.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.recommend_type1_recyclerview, "field 'recommendType1Recyclerview'");
    target.recommendType1Recyclerview = (HorizontalRecyclerView) finder.castView(view, R.id.recommend_type1_recyclerview, "field 'recommendType1Recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.recommend_type1_banner, "field 'banner'");
    target.banner = (ConvenientBanner) finder.castView(view, R.id.recommend_type1_banner, "field 'banner'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it to return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewMainRecommendAdapter.Type1ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields that bind assigns.
     */
    protected void releaseFields(T target) {
      target.recommendType1Recyclerview = null;
      target.banner = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
