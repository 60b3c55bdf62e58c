/*
 * Binds the recommend fragment's layout views and refresh color into its fields, and returns an
 * object that clears those view fields again. bind looks up each view by id in the given source,
 * casts it to the field's type and stores it on the target, then resolves the color against the
 * source's theme. The returned InnerUnbinder keeps the target until unbind is called once; that
 * call nulls the eleven view fields.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The bound type T may be the fragment or any subclass of it, so the same binder also fills the
 * inherited fields of subclasses.
 */
public class MainNewRecommendFragment$$ViewBinder<T extends MainNewRecommendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but a lookup that fails throws before it is
    // returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.main_recommend_refresh, "field 'mainRecommendRefresh'");
    // castView converts the found view to the declared field type, and the same description
    // appears if that cast fails.
    target.mainRecommendRefresh = finder.castView(view, R.id.main_recommend_refresh, "field 'mainRecommendRefresh'");
    view = finder.findRequiredView(source, R.id.main_recommend_loading, "field 'mainRecommendLoading'");
    target.mainRecommendLoading = finder.castView(view, R.id.main_recommend_loading, "field 'mainRecommendLoading'");
    view = finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.llRvFooterLoading = finder.castView(view, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    view = finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.rvFooterNoMoreData = finder.castView(view, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    view = finder.findRequiredView(source, R.id.recommend_type1_recyclerview, "field 'recommendType1Recyclerview'");
    target.recommendType1Recyclerview = finder.castView(view, R.id.recommend_type1_recyclerview, "field 'recommendType1Recyclerview'");
    view = finder.findRequiredView(source, R.id.rv_footer_pull_tip, "field 'rvFooterPullTip'");
    target.rvFooterPullTip = finder.castView(view, R.id.rv_footer_pull_tip, "field 'rvFooterPullTip'");
    view = finder.findRequiredView(source, R.id.recommend_type3_listview, "field 'recommendType3Listview'");
    target.recommendType3Listview = finder.castView(view, R.id.recommend_type3_listview, "field 'recommendType3Listview'");
    view = finder.findRequiredView(source, R.id.recommend_top_quality_listview, "field 'recommendTopQualityListview'");
    target.recommendTopQualityListview = finder.castView(view, R.id.recommend_top_quality_listview, "field 'recommendTopQualityListview'");
    view = finder.findRequiredView(source, R.id.recommend_lecturertype_recyclerview, "field 'recommendLecturertypeRecyclerview'");
    target.recommendLecturertypeRecyclerview = finder.castView(view, R.id.recommend_lecturertype_recyclerview, "field 'recommendLecturertypeRecyclerview'");
    view = finder.findRequiredView(source, R.id.ll_item_main_recommend_lecture, "field 'llItemMainRecommendLecture'");
    target.llItemMainRecommendLecture = finder.castView(view, R.id.ll_item_main_recommend_lecture, "field 'llItemMainRecommendLecture'");
    view = finder.findRequiredView(source, R.id.sv_item_main_recommend_lecture, "field 'svItemMainRecommendLecture'");
    target.svItemMainRecommendLecture = finder.castView(view, R.id.sv_item_main_recommend_lecture, "field 'svItemMainRecommendLecture'");
    // Colors are resolved through the source's resources and theme, so a themed color value comes
    // out as the theme defines it.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears that subclass's own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainNewRecommendFragment> implements Unbinder {
    private T target;

    /**
     * Holds the fragment until unbind, which is what lets unbind reach its fields later.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, because the first call cleared
      // the target.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference both frees the fragment and marks this unbinder as used.
      this.target = null;
    }

    /**
     * Only view fields are reset here; refreshRed is a primitive int, so it keeps its resolved
     * value after unbinding.
     */
    protected void unbindViews(T target) {
      target.mainRecommendRefresh = null;
      target.mainRecommendLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
      target.recommendType1Recyclerview = null;
      target.rvFooterPullTip = null;
      target.recommendType3Listview = null;
      target.recommendTopQualityListview = null;
      target.recommendLecturertypeRecyclerview = null;
      target.llItemMainRecommendLecture = null;
      target.svItemMainRecommendLecture = null;
    }
  }
}
