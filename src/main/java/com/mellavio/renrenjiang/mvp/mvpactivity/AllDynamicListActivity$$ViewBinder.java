/*
 * Attaches the list activity's four view fields to views looked up by id in its layout and routes
 * back-button clicks to onViewClicked through a debouncing listener. bind returns an InnerUnbinder
 * that later nulls those fields and detaches that listener. bind has to run before unbind, and
 * unbind may run only once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class AllDynamicListActivity$$ViewBinder<T extends AllDynamicListActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the quoted field when the id is absent from
   * source. castView then fails the same way if the view is not of the field's type, so a layout
   * change that drops or retypes one of these ids breaks the whole bind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.trl_refresh, "field 'trlRefresh'");
    target.trlRefresh = (TwinklingRefreshLayout) finder.castView(view, R.id.trl_refresh, "field 'trlRefresh'");
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = (ImageView) finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Only the back button is kept, because it is the one view given a listener here and
    // unbindViews must reach it to clear that listener.
    unbinder.rootView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a fast double tap calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rv_recycler, "field 'rvRecycler'");
    target.rvRecycler = (RecyclerView) finder.castView(view, R.id.rv_recycler, "field 'rvRecycler'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllDynamicListActivity> implements Unbinder {
    private T target;

    View rootView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Nulling target after the first unbind makes a second call fail here instead of silently
      // touching a dead activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears the back button's listener before dropping the field, using rootView because the
     * field itself is about to be nulled.
     */
    protected void unbindViews(T target) {
      target.trlRefresh = null;
      rootView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.rvRecycler = null;
    }
  }
}
