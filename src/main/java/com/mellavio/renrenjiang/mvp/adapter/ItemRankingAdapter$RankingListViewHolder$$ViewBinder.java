/*
 * Binds the three rank text views, the "more" text view and the card container of an
 * ItemRankingAdapter.RankingListViewHolder from its item view. It returns an unbinder that nulls
 * all five fields again. Each view is looked up by id and cast to the field's declared type, in
 * the same order the unbinder later clears them. The unbinder keeps the holder only until its
 * single unbind call.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ItemRankingAdapter$RankingListViewHolder$$ViewBinder<T extends ItemRankingAdapter.RankingListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first, but it holds only the target, so it is returned only once every lookup has
    // succeeded.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // A missing id stops binding here with an error naming the field, and the fields after it are
    // left unset.
    view = finder.findRequiredView(source, R.id.tv_no1, "field 'tvNo1'");
    target.tvNo1 = finder.castView(view, R.id.tv_no1, "field 'tvNo1'");
    view = finder.findRequiredView(source, R.id.tv_no2, "field 'tvNo2'");
    target.tvNo2 = finder.castView(view, R.id.tv_no2, "field 'tvNo2'");
    view = finder.findRequiredView(source, R.id.tv_no3, "field 'tvNo3'");
    target.tvNo3 = finder.castView(view, R.id.tv_no3, "field 'tvNo3'");
    view = finder.findRequiredView(source, R.id.tv_more_popularity, "field 'tvMorePopularity'");
    target.tvMorePopularity = finder.castView(view, R.id.tv_more_popularity, "field 'tvMorePopularity'");
    view = finder.findRequiredView(source, R.id.item_new_class_popularity_banking, "field 'itemNewClassPopularityBanking'");
    target.itemNewClassPopularityBanking = finder.castView(view, R.id.item_new_class_popularity_banking, "field 'itemNewClassPopularityBanking'");
    return viewBinding;
  }

  /**
   * This is overridable so a subclass can return an unbinder that clears extra fields too.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ItemRankingAdapter.RankingListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same five fields that bind assigned and nothing else.
     */
    protected void clearBindings(T target) {
      target.tvNo1 = null;
      target.tvNo2 = null;
      target.tvNo3 = null;
      target.tvMorePopularity = null;
      target.itemNewClassPopularityBanking = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a repeated unbind, since the first call sets the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
