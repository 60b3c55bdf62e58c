/*
 * Connects a ShoppingColumnFragment to its inflated layout. bind looks up every annotated view by
 * its resource ID in the given source, casts it and stores it in the matching fragment field. It
 * also routes clicks on the two buy buttons to the fragment's onViewClicked. bind returns an
 * InnerUnbinder that keeps the target and both clickable views. Its single allowed unbind call
 * clears those listeners and nulls every bound field, so the fragment holds no views after its
 * view is destroyed.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

@SuppressWarnings("ALL")
public class ShoppingColumnFragment$$ViewBinder<T extends ShoppingColumnFragment> implements ViewBinder<T> {
  /**
   * Runs each lookup in sequence against source, the inflated root passed in by ButterKnife.bind.
   * A required view missing from the layout makes findRequiredView throw, so binding stops at the
   * first absent ID. The description string only feeds the error message.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so the click views can be recorded on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each lookup; a field assignment only ever uses the value set just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_detail_title_top, "field 'tvServiceDetailTitleTop'");
    target.tvServiceDetailTitleTop = finder.castView(view, R.id.tv_service_detail_title_top, "field 'tvServiceDetailTitleTop'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'");
    target.tvColumnTitle = finder.castView(view, R.id.tv_column_title, "field 'tvColumnTitle'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_count, "field 'tvSubscribeCount'");
    target.tvSubscribeCount = finder.castView(view, R.id.tv_subscribe_count, "field 'tvSubscribeCount'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'");
    target.tvPeriod = finder.castView(view, R.id.tv_period, "field 'tvPeriod'");
    view = finder.findRequiredView(source, R.id.tv_column_price, "field 'tvColumnPrice'");
    target.tvColumnPrice = finder.castView(view, R.id.tv_column_price, "field 'tvColumnPrice'");
    view = finder.findRequiredView(source, R.id.tv_column_introduction, "field 'tvColumnIntroduction'");
    target.tvColumnIntroduction = finder.castView(view, R.id.tv_column_introduction, "field 'tvColumnIntroduction'");
    view = finder.findRequiredView(source, R.id.wx_triler_column_introduction, "field 'wxColumnIntroduction'");
    target.wxColumnIntroduction = finder.castView(view, R.id.wx_triler_column_introduction, "field 'wxColumnIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_suitable_crowds, "field 'tvSuitableCrowds'");
    target.tvSuitableCrowds = finder.castView(view, R.id.tv_suitable_crowds, "field 'tvSuitableCrowds'");
    view = finder.findRequiredView(source, R.id.ll_suitable_crowd, "field 'llSuitableCrowd'");
    target.llSuitableCrowd = finder.castView(view, R.id.ll_suitable_crowd, "field 'llSuitableCrowd'");
    view = finder.findRequiredView(source, R.id.tv_purchase_note, "field 'tvPurchaseNote'");
    target.tvPurchaseNote = finder.castView(view, R.id.tv_purchase_note, "field 'tvPurchaseNote'");
    view = finder.findRequiredView(source, R.id.cv_video_shopping, "field 'cvVideoShopping'");
    target.cvVideoShopping = finder.castView(view, R.id.cv_video_shopping, "field 'cvVideoShopping'");
    view = finder.findRequiredView(source, R.id.tv_column_detail_title_top, "field 'tvColumnDetailTitleTop'");
    target.tvColumnDetailTitleTop = finder.castView(view, R.id.tv_column_detail_title_top, "field 'tvColumnDetailTitleTop'");
    // The description names the method as well as the field because this view also carries a click
    // binding.
    view = finder.findRequiredView(source, R.id.tv_column_detail_buy, "field 'tvColumnDetailBuy' and method 'onViewClicked'");
    target.tvColumnDetailBuy = finder.castView(view, R.id.tv_column_detail_buy, "field 'tvColumnDetailBuy'");
    // Kept on the unbinder so unbindViews can detach the listener later without going through the
    // fragment field, which it nulls.
    unbinder.columnBuyView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not start two
    // purchase flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Passes the clicked view itself, so onViewClicked can tell the two buy buttons apart by ID.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups follow the same find-then-cast pattern, in the same order as the
    // fields unbindViews later clears.
    view = finder.findRequiredView(source, R.id.tv_smart_column_flag, "field 'tvSmartColumnFlag'");
    target.tvSmartColumnFlag = finder.castView(view, R.id.tv_smart_column_flag, "field 'tvSmartColumnFlag'");
    view = finder.findRequiredView(source, R.id.tv_smart_max, "field 'tvSmartMax'");
    target.tvSmartMax = finder.castView(view, R.id.tv_smart_max, "field 'tvSmartMax'");
    view = finder.findRequiredView(source, R.id.tv_only_num, "field 'tvOnlyNum'");
    target.tvOnlyNum = finder.castView(view, R.id.tv_only_num, "field 'tvOnlyNum'");
    view = finder.findRequiredView(source, R.id.ll_smart_column, "field 'llSmartColumn'");
    target.llSmartColumn = finder.castView(view, R.id.ll_smart_column, "field 'llSmartColumn'");
    view = finder.findRequiredView(source, R.id.tv_column_introduction_title, "field 'tvColumnIntroductionTitle'");
    target.tvColumnIntroductionTitle = finder.castView(view, R.id.tv_column_introduction_title, "field 'tvColumnIntroductionTitle'");
    view = finder.findRequiredView(source, R.id.rl_column_detial_no, "field 'rlColumnDetialNo'");
    target.rlColumnDetialNo = finder.castView(view, R.id.rl_column_detial_no, "field 'rlColumnDetialNo'");
    view = finder.findRequiredView(source, R.id.tv_purchase_note_title, "field 'tvPurchaseNoteTitle'");
    target.tvPurchaseNoteTitle = finder.castView(view, R.id.tv_purchase_note_title, "field 'tvPurchaseNoteTitle'");
    // The second click binding: the service buy button uses the same listener setup as the column
    // one.
    view = finder.findRequiredView(source, R.id.tv_service_detail_buy, "field 'tvServiceDetailBuy' and method 'onViewClicked'");
    target.tvServiceDetailBuy = finder.castView(view, R.id.tv_service_detail_buy, "field 'tvServiceDetailBuy'");
    // Recorded for the same reason as columnBuyView.
    unbinder.serviceBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_service_detail_background, "field 'ivServiceDetailBackground'");
    target.ivServiceDetailBackground = finder.castView(view, R.id.iv_service_detail_background, "field 'ivServiceDetailBackground'");
    view = finder.findRequiredView(source, R.id.tv_service_detail_price, "field 'tvServiceDetailPrice'");
    target.tvServiceDetailPrice = finder.castView(view, R.id.tv_service_detail_price, "field 'tvServiceDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_service_detail_title, "field 'tvServiceDetailTitle'");
    target.tvServiceDetailTitle = finder.castView(view, R.id.tv_service_detail_title, "field 'tvServiceDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_service_detail_time, "field 'tvServiceDetailTime'");
    target.tvServiceDetailTime = finder.castView(view, R.id.tv_service_detail_time, "field 'tvServiceDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_service_detail_place, "field 'tvServiceDetailPlace'");
    target.tvServiceDetailPlace = finder.castView(view, R.id.tv_service_detail_place, "field 'tvServiceDetailPlace'");
    view = finder.findRequiredView(source, R.id.tv_service_detail_detail, "field 'tvServiceDetailDetail'");
    target.tvServiceDetailDetail = finder.castView(view, R.id.tv_service_detail_detail, "field 'tvServiceDetailDetail'");
    view = finder.findRequiredView(source, R.id.tv_service_detail_attention, "field 'tvServiceDetailAttention'");
    target.tvServiceDetailAttention = finder.castView(view, R.id.tv_service_detail_attention, "field 'tvServiceDetailAttention'");
    view = finder.findRequiredView(source, R.id.cv_service_shopping, "field 'cvServiceShopping'");
    target.cvServiceShopping = finder.castView(view, R.id.cv_service_shopping, "field 'cvServiceShopping'");
    // The caller must keep this object and call unbind once the fragment's view goes away.
    return unbinder;
  }

  /**
   * Override point that lets a subclass binder return its own InnerUnbinder subclass, with extra
   * cleanup in unbindViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds what unbinding needs: the target, plus the two views whose click listeners must be
   * removed.
   */
  protected static class InnerUnbinder<T extends ShoppingColumnFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; unbind uses this as its already-unbound marker.
     */
    private T target;

    /**
     * Set during bind, so unbindViews depends on bind having completed.
     */
    View columnBuyView;

    /**
     * Like columnBuyView, it is assigned only by bind and read only by unbindViews.
     */
    View serviceBuyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls fields in the same order bind assigned them. Listener removal is placed just before
     * each buy button's field is cleared.
     */
    protected void unbindViews(T target) {
      target.tvServiceDetailTitleTop = null;
      target.ivBackground = null;
      target.tvColumnTitle = null;
      target.tvSubscribeCount = null;
      target.tvPeriod = null;
      target.tvColumnPrice = null;
      target.tvColumnIntroduction = null;
      target.wxColumnIntroduction = null;
      target.tvSuitableCrowds = null;
      target.llSuitableCrowd = null;
      target.tvPurchaseNote = null;
      target.cvVideoShopping = null;
      target.tvColumnDetailTitleTop = null;
      // Removes the listener so the view no longer calls back into the fragment.
      columnBuyView.setOnClickListener(null);
      target.tvColumnDetailBuy = null;
      target.tvSmartColumnFlag = null;
      target.tvSmartMax = null;
      target.tvOnlyNum = null;
      target.llSmartColumn = null;
      target.tvColumnIntroductionTitle = null;
      target.rlColumnDetialNo = null;
      target.tvPurchaseNoteTitle = null;
      serviceBuyView.setOnClickListener(null);
      target.tvServiceDetailBuy = null;
      target.ivServiceDetailBackground = null;
      target.tvServiceDetailPrice = null;
      target.tvServiceDetailTitle = null;
      target.tvServiceDetailTime = null;
      target.tvServiceDetailPlace = null;
      target.tvServiceDetailDetail = null;
      target.tvServiceDetailAttention = null;
      target.cvServiceShopping = null;
    }

    /**
     * final so subclasses cannot skip the null check. Cleanup customisation belongs in
     * unbindViews.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws IllegalStateException instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Marks this unbinder as spent; it also drops the reference to the fragment.
      this.target = null;
    }
  }
}
