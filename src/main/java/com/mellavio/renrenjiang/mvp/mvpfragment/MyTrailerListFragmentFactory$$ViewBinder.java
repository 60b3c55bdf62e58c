/*
 * Binds the views and color that MyTrailerListFragmentFactory declares with ButterKnife
 * annotations. bind looks up nine required views in source, casts each one, and stores it in the
 * fragment's field. It wires the add button's click to target.onClick and resolves the refresh
 * color through the source's theme. It then returns an InnerUnbinder. That unbinder keeps the
 * add-button view so unbind can remove the same click listener before nulling the fields.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyTrailerListFragmentFactory$$ViewBinder<T extends MyTrailerListFragmentFactory> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes a description of the field, which ButterKnife puts in its error if the id
    // is absent from source. castView then checks that the view fits the field's type.
    target.swipeFavoriteRefresh = finder.castView(finder.findRequiredView(source, R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'"), R.id.swipe_favorite_refresh, "field 'swipeFavoriteRefresh'");
    target.llFavoriteFragment = finder.castView(finder.findRequiredView(source, R.id.ll_favorite_fragment, "field 'llFavoriteFragment'"), R.id.ll_favorite_fragment, "field 'llFavoriteFragment'");
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.lvColumn = finder.castView(finder.findRequiredView(source, R.id.lv_column, "field 'lvColumn'"), R.id.lv_column, "field 'lvColumn'");
    target.tvNoDataTitle = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'"), R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTip = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'"), R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    target.rlNoData = finder.castView(finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
    target.tvAddBtn = finder.castView(finder.findRequiredView(source, R.id.tv_add_btn, "field 'tvAddBtn'"), R.id.tv_add_btn, "field 'tvAddBtn'");
    View view;
    // The add-button view is fetched once and reused for the field, the click listener and the
    // unbinder, because unbindFields must detach the listener from this same view.
    view = finder.findRequiredView(source, R.id.ll_add_btn, "field 'llAddBtn' and method 'onClick'");
    target.llAddBtn = finder.castView(view, R.id.ll_add_btn, "field 'llAddBtn'");
    unbinder.sourceView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the one it just handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    Context context = finder.getContext(source);
    // The color is resolved against the source context's theme. refreshRed is an int and
    // unbindFields does not reset it.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyTrailerListFragmentFactory> implements Unbinder {
    private T target;

    View sourceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.swipeFavoriteRefresh = null;
      target.llFavoriteFragment = null;
      target.llDialogLoading = null;
      target.lvColumn = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
      target.tvAddBtn = null;
      sourceView.setOnClickListener(null);
      target.llAddBtn = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second call throws instead of touching the fragment
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }
  }
}
