/*
 * Connects a TitleHolder to its title text, its row container and its more link, and provides the
 * matching release. bind locates each of the three views by id, verifies its type and assigns it
 * to the holder. The returned InnerUnbinder nulls the same three fields on unbind and throws
 * IllegalStateException if asked to unbind twice.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class RecommendFragmentAdapter$TitleHolder$$ViewBinder<T extends RecommendFragmentAdapter.TitleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.tvItemRecommendTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_recommend_title, "field 'tvItemRecommendTitle'"), R.id.tv_item_recommend_title, "field 'tvItemRecommendTitle'");
    target.rlItemRecommendTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item_recommend_title, "field 'rlItemRecommendTitle'"), R.id.rl_item_recommend_title, "field 'rlItemRecommendTitle'");
    // tvMore is bound like the others even though the channel-title row hides it, because both
    // title row types share one layout.
    target.tvMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendFragmentAdapter.TitleHolder> implements Unbinder {
    private T target;


    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.tvItemRecommendTitle = null;
      target.rlItemRecommendTitle = null;
      target.tvMore = null;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Nulling target is what makes a later unbind throw and lets the holder be released from
      // this object.
      target = null;
    }
  }
}
