/*
 * Connects a VirtualAgentDetailsActivity to its layout. bind looks up five required views by id,
 * casts each one and stores it on the activity, then routes clicks on the back view to the
 * activity's onClick. The returned InnerUnbinder keeps the activity and that back view, so unbind
 * can later null the five fields and detach the listener; it can run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualAgentDetailsActivity$$ViewBinder<T extends VirtualAgentDetailsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView and castView report the quoted field description when the id is missing
    // from the source or the view has another type, so a layout mismatch fails here instead of as
    // a later null.
    target.virtualAgentRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.virtual_agent_recyclerview, "field 'virtualAgentRecyclerview'"), R.id.virtual_agent_recyclerview, "field 'virtualAgentRecyclerview'");
    target.virtualAgentSwiperefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.virtual_agent_swiperefresh, "field 'virtualAgentSwiperefresh'"), R.id.virtual_agent_swiperefresh, "field 'virtualAgentSwiperefresh'");
    target.virtualLoading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.virtual_agent_loading, "field 'virtualLoading'"), R.id.virtual_agent_loading, "field 'virtualLoading'");
    target.rvFooterNoMoreData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.llRvFooterLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    // The back view is stored on the unbinder rather than the activity because clearFields must
    // reach it again to remove its listener.
    unbinder.backButton = (android.view.View)finder.findRequiredView(source, R.id.virtual_agent_details_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
    unbinder.backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VirtualAgentDetailsActivity> implements Unbinder {
    private T target;

    android.view.View backButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.virtualAgentRecyclerview = null;
      target.virtualAgentSwiperefresh = null;
      target.virtualLoading = null;
      target.rvFooterNoMoreData = null;
      target.llRvFooterLoading = null;

      backButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already nulled and throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
