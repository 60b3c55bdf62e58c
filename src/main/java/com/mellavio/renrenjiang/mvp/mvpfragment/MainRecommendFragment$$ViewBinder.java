/*
 * Fills a MainRecommendFragment's view fields from an inflated layout and returns an Unbinder that
 * later releases them. bind looks up each required view by id, casts it to the field's type and
 * assigns it, then resolves the refresh color against the source's resources and theme. The
 * returned InnerUnbinder keeps the fragment until unbind nulls its view fields.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

public class MainRecommendFragment$$ViewBinder<T extends MainRecommendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mainRecommendRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.main_recommend_recyclerview, "field 'mainRecommendRecyclerview'"), R.id.main_recommend_recyclerview, "field 'mainRecommendRecyclerview'");
    target.mainRecommendRefresh = (CustomSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_recommend_refresh, "field 'mainRecommendRefresh'"), R.id.main_recommend_refresh, "field 'mainRecommendRefresh'");
    target.mainRecommendLoading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_recommend_loading, "field 'mainRecommendLoading'"), R.id.main_recommend_loading, "field 'mainRecommendLoading'");
    target.llRvFooterLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.rvFooterNoMoreData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    // The color is looked up with the source's theme; as a primitive int it is not reset later by
    // clearFields.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainRecommendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the five view references are nulled, which lets the views be released while the
     * fragment lives on.
     */
    protected void clearFields(T target) {
      target.mainRecommendRecyclerview = null;
      target.mainRecommendRefresh = null;
      target.mainRecommendLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
    }

    @Override
    public final void unbind() {
      // Reading target into a local and nulling the field afterwards makes a second unbind throw
      // instead of clearing again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
