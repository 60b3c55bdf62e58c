/*
 * Binds the eight views of one ranking row (poster, title, author, watch count, two prices, rank
 * and update count) into the row holder's fields. Each view is required, so a missing id in the
 * row layout fails binding at once rather than leaving a null field. The returned unbinder nulls
 * the same eight fields. When a field is added to the holder, it must be added both to bind and to
 * unbindViews, or the unbinder leaves it set. unbind may run only once; the second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class PopularityRankingListActivity$PopularityRankingListAdapter$PopularityRankingListViewHolder$$ViewBinder<T extends PopularityRankingListActivity.PopularityRankingListAdapter.PopularityRankingListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Lookup and cast each use the field's own id, so a view of the wrong type fails with the
    // field name in the message.
    target.sdvPoster = finder.castView(finder.findRequiredView(source, R.id.sdv_poster, "field 'sdvPoster'"), R.id.sdv_poster, "field 'sdvPoster'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvWatchCount = finder.castView(finder.findRequiredView(source, R.id.tv_watch_count, "field 'tvWatchCount'"), R.id.tv_watch_count, "field 'tvWatchCount'");
    target.tvOriginalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvPresentPrice = finder.castView(finder.findRequiredView(source, R.id.tv_present_price, "field 'tvPresentPrice'"), R.id.tv_present_price, "field 'tvPresentPrice'");
    target.tvRanking = finder.castView(finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'"), R.id.tv_ranking, "field 'tvRanking'");
    target.tvUpdateTo = finder.castView(finder.findRequiredView(source, R.id.tv_update_to, "field 'tvUpdateTo'"), R.id.tv_update_to, "field 'tvUpdateTo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PopularityRankingListActivity.PopularityRankingListAdapter.PopularityRankingListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so this check turns a repeated call into an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.sdvPoster = null;
      target.tvTitleName = null;
      target.tvUserName = null;
      target.tvWatchCount = null;
      target.tvOriginalPrice = null;
      target.tvPresentPrice = null;
      target.tvRanking = null;
      target.tvUpdateTo = null;
    }
  }
}
