/*
 * Wires a MyOfferFragment to its inflated layout. bind looks up six required views by id, casts
 * each one to its field's type and stores it on the fragment, then reads one color from the theme
 * into refreshRed. The returned InnerUnbinder keeps the fragment and, on unbind, sets the six view
 * fields to null. refreshRed is a primitive and keeps its value.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyOfferFragment$$ViewBinder<T extends MyOfferFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required id is missing, findRequiredView
    // throws, and the fields already assigned stay on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lvOffer = finder.castView((View) finder.findRequiredView(source, R.id.lv_offer, "field 'lvOffer'"), R.id.lv_offer, "field 'lvOffer'");
    target.swipeOfferRefresh = finder.castView((View) finder.findRequiredView(source, R.id.srl_offer_refresh, "field 'swipeOfferRefresh'"), R.id.srl_offer_refresh, "field 'swipeOfferRefresh'");
    target.tvNoDataTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_offer_no_data_title, "field 'tvNoDataTitle'"), R.id.tv_offer_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_offer_no_data_tip, "field 'tvNoDataTip'"), R.id.tv_offer_no_data_tip, "field 'tvNoDataTip'");
    target.rlNoData = finder.castView((View) finder.findRequiredView(source, R.id.rl_offer_no_data, "field 'rlNoData'"), R.id.rl_offer_no_data, "field 'rlNoData'");
    target.llDialogLoading = finder.castView((View) finder.findRequiredView(source, R.id.ll_loading_dialog, "field 'llDialogLoading'"), R.id.ll_loading_dialog, "field 'llDialogLoading'");
    // The resources and theme come from the same source the views were found in, so the color
    // follows that source's theme.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.refresh_red_fa5d5c);
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder return its own InnerUnbinder subclass, for example
   * one whose unbindViews also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyOfferFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.lvOffer = null;
      target.swipeOfferRefresh = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
      target.llDialogLoading = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call to unbind fails here, because the first call set target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
