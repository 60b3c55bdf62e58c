/*
 * Binds the header row's poster image and info text into the header holder's fields, and returns
 * an unbinder that nulls them again. Both views are required, so the item layout must contain both
 * ids or binding fails. unbind may be called once only; a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PopularityRankingListActivity$PopularityRankingListAdapter$HeaderViewHolser$$ViewBinder<T extends PopularityRankingListActivity.PopularityRankingListAdapter.HeaderViewHolser> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The id is passed both to the lookup and to the cast, so a wrong id or type names the field
    // in the failure message.
    target.topPoster = finder.castView(finder.findRequiredView(source, R.id.top_poster, "field 'topPoster'"), R.id.top_poster, "field 'topPoster'");
    target.tvInfo = finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PopularityRankingListActivity.PopularityRankingListAdapter.HeaderViewHolser> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.topPoster = null;
      target.tvInfo = null;
    }
  }
}
