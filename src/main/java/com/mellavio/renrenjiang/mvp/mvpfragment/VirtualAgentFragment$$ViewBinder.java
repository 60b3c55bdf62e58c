/*
 * Binds the seven view fields of a VirtualAgentFragment and clears them later. bind looks up each
 * view by resource id in the source, casts it to the field's type and assigns it, then returns an
 * unbinder holding the target. Calling unbind nulls the same seven fields. A second unbind fails
 * because the target reference is already gone.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualAgentFragment$$ViewBinder<T extends VirtualAgentFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; if a required view is missing, findRequiredView
    // throws and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.virtualTab1Recyclerview = finder.castView((View)finder.findRequiredView(source, R.id.virtual_tab1_recyclerview, "field 'virtualTab1Recyclerview'"), R.id.virtual_tab1_recyclerview, "field 'virtualTab1Recyclerview'");
    target.virtualTab1Swiperefresh = finder.castView((View)finder.findRequiredView(source, R.id.virtual_tab1_swiperefresh, "field 'virtualTab1Swiperefresh'"), R.id.virtual_tab1_swiperefresh, "field 'virtualTab1Swiperefresh'");
    target.virtualTab1Loading = finder.castView((View)finder.findRequiredView(source, R.id.virtual_tab1_loading, "field 'virtualTab1Loading'"), R.id.virtual_tab1_loading, "field 'virtualTab1Loading'");
    target.rvFooterNoMoreData = finder.castView((View)finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.llRvFooterLoading = finder.castView((View)finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.virtualAgentNone = finder.castView((View)finder.findRequiredView(source, R.id.virtual_agent_none, "field 'virtualAgentNone'"), R.id.virtual_agent_none, "field 'virtualAgentNone'");
    target.noneText = finder.castView((View)finder.findRequiredView(source, R.id.virtual_agent_none_text, "field 'noneText'"), R.id.virtual_agent_none_text, "field 'noneText'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that releases extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VirtualAgentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a repeated unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns, so the fragment stops holding views; a field added
     * to bind needs a matching line here.
     */
    protected void releaseViews(T target) {
      target.virtualTab1Recyclerview = null;
      target.virtualTab1Swiperefresh = null;
      target.virtualTab1Loading = null;
      target.rvFooterNoMoreData = null;
      target.llRvFooterLoading = null;
      target.virtualAgentNone = null;
      target.noneText = null;
    }
  }
}
