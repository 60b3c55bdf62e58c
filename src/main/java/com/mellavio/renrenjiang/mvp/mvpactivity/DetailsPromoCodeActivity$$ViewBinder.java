/*
 * Binds the eight view fields of DetailsPromoCodeActivity to views found by id, and clears them
 * again later. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on the target. It returns an InnerUnbinder that holds the target
 * until unbind nulls the same eight fields. The ids and field names in bind and clearFields must
 * stay in step with the @BindView fields in the activity.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DetailsPromoCodeActivity$$ViewBinder<T extends DetailsPromoCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: if the layout lacks an id, Finder fails and reports the quoted
    // field description. Binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.include_promo_code_back, "field 'includePromoCodeBack'");
    target.includePromoCodeBack = finder.castView(view, R.id.include_promo_code_back, "field 'includePromoCodeBack'");
    view = finder.findRequiredView(source, R.id.details_promo_code_send, "field 'detailsPromoCodeSend'");
    target.detailsPromoCodeSend = finder.castView(view, R.id.details_promo_code_send, "field 'detailsPromoCodeSend'");
    view = finder.findRequiredView(source, R.id.details_promo_code_listview, "field 'detailsPromoCodeListview'");
    target.detailsPromoCodeListview = finder.castView(view, R.id.details_promo_code_listview, "field 'detailsPromoCodeListview'");
    view = finder.findRequiredView(source, R.id.details_promo_code_swiperefresh, "field 'detailsPromoCodeSwiperefresh'");
    target.detailsPromoCodeSwiperefresh = finder.castView(view, R.id.details_promo_code_swiperefresh, "field 'detailsPromoCodeSwiperefresh'");
    view = finder.findRequiredView(source, R.id.include_create_promo_code_name, "field 'includeCreatePromoCodeName'");
    target.includeCreatePromoCodeName = finder.castView(view, R.id.include_create_promo_code_name, "field 'includeCreatePromoCodeName'");
    view = finder.findRequiredView(source, R.id.details_promo_code_loading, "field 'detailsPromoCodeLoading'");
    target.detailsPromoCodeLoading = finder.castView(view, R.id.details_promo_code_loading, "field 'detailsPromoCodeLoading'");
    view = finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.rvFooterNoMoreData = finder.castView(view, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    view = finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.llRvFooterLoading = finder.castView(view, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    return unbinder;
  }

  /**
   * This overridable hook lets a subclass binder return its own InnerUnbinder subclass, for
   * example one whose clearFields also nulls extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DetailsPromoCodeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once only. It nulls target after clearing, so a second call reaches this
      // check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Drops every bound view reference, so the activity no longer holds its views after unbind.
     */
    protected void clearFields(T target) {
      target.includePromoCodeBack = null;
      target.detailsPromoCodeSend = null;
      target.detailsPromoCodeListview = null;
      target.detailsPromoCodeSwiperefresh = null;
      target.includeCreatePromoCodeName = null;
      target.detailsPromoCodeLoading = null;
      target.rvFooterNoMoreData = null;
      target.llRvFooterLoading = null;
    }
  }
}
