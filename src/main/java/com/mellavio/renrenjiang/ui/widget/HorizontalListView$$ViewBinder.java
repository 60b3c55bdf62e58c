/*
 * Fills the HorizontalListView's bound fields from views looked up by id in the given source and
 * routes taps on both "another batch" views to the target's onClick. bind returns an InnerUnbinder
 * that holds the target and the two clickable views. Calling unbind on it clears their listeners
 * and nulls every bound field. The unbinder works once, and a second unbind throws
 * IllegalStateException.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HorizontalListView$$ViewBinder<T extends HorizontalListView> implements ViewBinder<T> {
  /**
   * Overridable hook that supplies the unbinder which bind then fills with the clickable views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTab = finder.castView(finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'"), R.id.tv_tab, "field 'tvTab'");
    View view2131299493;
    view2131299493 = finder.findRequiredView(source, R.id.tv_for_another_batch, "field 'tvForAnotherBatch' and method 'onClick'");
    target.tvForAnotherBatch = finder.castView(view2131299493, R.id.tv_for_another_batch, "field 'tvForAnotherBatch'");
    // The view is kept on the unbinder so its listener can still be removed after the target's
    // field has been set to null.
    unbinder.view2131299493 = view2131299493;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so rapid taps on either view give one onClick.
    view2131299493.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvContent = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
    View view2131297701;
    view2131297701 = finder.findRequiredView(source, R.id.ll_for_another_batch, "field 'llForAnotherBatch' and method 'onClick'");
    target.llForAnotherBatch = finder.castView(view2131297701, R.id.ll_for_another_batch, "field 'llForAnotherBatch'");
    unbinder.view2131297701 = view2131297701;
    view2131297701.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.trailerSubscribeWatchLoadingBackground = finder.castView(finder.findRequiredView(source, R.id.trailer_subscribe_watch_loading_background, "field 'trailerSubscribeWatchLoadingBackground'"), R.id.trailer_subscribe_watch_loading_background, "field 'trailerSubscribeWatchLoadingBackground'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends HorizontalListView> implements Unbinder {
    private T target;

    View view2131299493;

    View view2131297701;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means bindings were already cleared, so repeat calls fail fast instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed from the stored views, which keeps them from holding the target after
     * its fields are cleared.
     */
    protected void unbind(T target) {
      target.tvTab = null;
      view2131299493.setOnClickListener(null);
      target.tvForAnotherBatch = null;
      target.rvContent = null;
      view2131297701.setOnClickListener(null);
      target.llForAnotherBatch = null;
      target.trailerSubscribeWatchLoadingBackground = null;
    }
  }
}
