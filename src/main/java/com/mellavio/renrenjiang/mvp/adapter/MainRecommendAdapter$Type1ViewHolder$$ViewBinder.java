/*
 * Wires the Type1ViewHolder's channel list and banner to views found under a source object, and
 * pairs them with a one-shot release. Each field is looked up by id and cast to the field's
 * declared type, and the description string names the field if that lookup fails. The unbinder
 * keeps the target only until unbind, so a second call throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Binder for Type1ViewHolder. bind assigns recommendType1Recyclerview and banner from the views
 * with their ids, and the returned Unbinder clears those fields again.
 */
public class MainRecommendAdapter$Type1ViewHolder$$ViewBinder<T extends MainRecommendAdapter.Type1ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recommend_type1_recyclerview, "field 'recommendType1Recyclerview'");
    target.recommendType1Recyclerview = finder.castView(view, R.id.recommend_type1_recyclerview, "field 'recommendType1Recyclerview'");
    view = finder.findRequiredView(source, R.id.recommend_type1_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.recommend_type1_banner, "field 'banner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainRecommendAdapter.Type1ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind(){
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.recommendType1Recyclerview = null;
      target.banner = null;
    }
  }
}
