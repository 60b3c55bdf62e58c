/*
 * Binds the three views of a title row, the title text, its RelativeLayout container and the
 * tvMore text, and returns an unbinder that nulls them. TitleHolder.setTitle relies on
 * tvItemRecommendTitle and tvMore being bound here before it runs.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewTypeClassAdapter$TitleHolder$$ViewBinder<T extends NewTypeClassAdapter.TitleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required, so a layout missing any of the three ids fails bind before setTitle
    // can be called.
    target.tvItemRecommendTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_recommend_title, "field 'tvItemRecommendTitle'"), R.id.tv_item_recommend_title, "field 'tvItemRecommendTitle'");
    target.rlItemRecommendTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item_recommend_title, "field 'rlItemRecommendTitle'"), R.id.rl_item_recommend_title, "field 'rlItemRecommendTitle'");
    target.tvMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewTypeClassAdapter.TitleHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After release the holder fields are null, so setTitle would fail on that holder.
     */
    protected void releaseBindings(T target) {
      target.tvItemRecommendTitle = null;
      target.rlItemRecommendTitle = null;
      target.tvMore = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one cleared target.
      if(target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseBindings(target);
      target = null;
    }
  }
}
