package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

@SuppressWarnings("ALL")
public class ShoppingColumnFragment$$ViewBinder<T extends ShoppingColumnFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the buy buttons can be recorded on it while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.b(source, R.id.tv_service_detail_title_top, "field 'tvServiceDetailTitleTop'");
    target.tvServiceDetailTitleTop = finder.a(view, R.id.tv_service_detail_title_top, "field 'tvServiceDetailTitleTop'");
    view = finder.b(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.a(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.b(source, R.id.tv_column_title, "field 'tvColumnTitle'");
    target.tvColumnTitle = finder.a(view, R.id.tv_column_title, "field 'tvColumnTitle'");
    view = finder.b(source, R.id.tv_subscribe_count, "field 'tvSubscribeCount'");
    target.tvSubscribeCount = finder.a(view, R.id.tv_subscribe_count, "field 'tvSubscribeCount'");
    view = finder.b(source, R.id.tv_period, "field 'tvPeriod'");
    target.tvPeriod = finder.a(view, R.id.tv_period, "field 'tvPeriod'");
    view = finder.b(source, R.id.tv_column_price, "field 'tvColumnPrice'");
    target.tvColumnPrice = finder.a(view, R.id.tv_column_price, "field 'tvColumnPrice'");
    view = finder.b(source, R.id.tv_column_introduction, "field 'tvColumnIntroduction'");
    target.tvColumnIntroduction = finder.a(view, R.id.tv_column_introduction, "field 'tvColumnIntroduction'");
    view = finder.b(source, R.id.wx_triler_column_introduction, "field 'wxColumnIntroduction'");
    target.wxColumnIntroduction = finder.a(view, R.id.wx_triler_column_introduction, "field 'wxColumnIntroduction'");
    view = finder.b(source, R.id.tv_suitable_crowds, "field 'tvSuitableCrowds'");
    target.tvSuitableCrowds = finder.a(view, R.id.tv_suitable_crowds, "field 'tvSuitableCrowds'");
    view = finder.b(source, R.id.ll_suitable_crowd, "field 'llSuitableCrowd'");
    target.llSuitableCrowd = finder.a(view, R.id.ll_suitable_crowd, "field 'llSuitableCrowd'");
    view = finder.b(source, R.id.tv_purchase_note, "field 'tvPurchaseNote'");
    target.tvPurchaseNote = finder.a(view, R.id.tv_purchase_note, "field 'tvPurchaseNote'");
    view = finder.b(source, R.id.cv_video_shopping, "field 'cvVideoShopping'");
    target.cvVideoShopping = finder.a(view, R.id.cv_video_shopping, "field 'cvVideoShopping'");
    view = finder.b(source, R.id.tv_column_detail_title_top, "field 'tvColumnDetailTitleTop'");
    target.tvColumnDetailTitleTop = finder.a(view, R.id.tv_column_detail_title_top, "field 'tvColumnDetailTitleTop'");
    view = finder.b(source, R.id.tv_column_detail_buy, "field 'tvColumnDetailBuy' and method 'onViewClicked'");
    target.tvColumnDetailBuy = finder.a(view, R.id.tv_column_detail_buy, "field 'tvColumnDetailBuy'");
    // Kept so unbindViews can remove the click listener from this view.
    unbinder.columnBuyView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap starts the purchase flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.b(source, R.id.tv_smart_column_flag, "field 'tvSmartColumnFlag'");
    target.tvSmartColumnFlag = finder.a(view, R.id.tv_smart_column_flag, "field 'tvSmartColumnFlag'");
    view = finder.b(source, R.id.tv_smart_max, "field 'tvSmartMax'");
    target.tvSmartMax = finder.a(view, R.id.tv_smart_max, "field 'tvSmartMax'");
    view = finder.b(source, R.id.tv_only_num, "field 'tvOnlyNum'");
    target.tvOnlyNum = finder.a(view, R.id.tv_only_num, "field 'tvOnlyNum'");
    view = finder.b(source, R.id.ll_smart_column, "field 'llSmartColumn'");
    target.llSmartColumn = finder.a(view, R.id.ll_smart_column, "field 'llSmartColumn'");
    view = finder.b(source, R.id.tv_column_introduction_title, "field 'tvColumnIntroductionTitle'");
    target.tvColumnIntroductionTitle = finder.a(view, R.id.tv_column_introduction_title, "field 'tvColumnIntroductionTitle'");
    view = finder.b(source, R.id.rl_column_detial_no, "field 'rlColumnDetialNo'");
    target.rlColumnDetialNo = finder.a(view, R.id.rl_column_detial_no, "field 'rlColumnDetialNo'");
    view = finder.b(source, R.id.tv_purchase_note_title, "field 'tvPurchaseNoteTitle'");
    target.tvPurchaseNoteTitle = finder.a(view, R.id.tv_purchase_note_title, "field 'tvPurchaseNoteTitle'");
    view = finder.b(source, R.id.tv_service_detail_buy, "field 'tvServiceDetailBuy' and method 'onViewClicked'");
    target.tvServiceDetailBuy = finder.a(view, R.id.tv_service_detail_buy, "field 'tvServiceDetailBuy'");
    // Kept for the same reason as columnBuyView.
    unbinder.serviceBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.b(source, R.id.iv_service_detail_background, "field 'ivServiceDetailBackground'");
    target.ivServiceDetailBackground = finder.a(view, R.id.iv_service_detail_background, "field 'ivServiceDetailBackground'");
    view = finder.b(source, R.id.tv_service_detail_price, "field 'tvServiceDetailPrice'");
    target.tvServiceDetailPrice = finder.a(view, R.id.tv_service_detail_price, "field 'tvServiceDetailPrice'");
    view = finder.b(source, R.id.tv_service_detail_title, "field 'tvServiceDetailTitle'");
    target.tvServiceDetailTitle = finder.a(view, R.id.tv_service_detail_title, "field 'tvServiceDetailTitle'");
    view = finder.b(source, R.id.tv_service_detail_time, "field 'tvServiceDetailTime'");
    target.tvServiceDetailTime = finder.a(view, R.id.tv_service_detail_time, "field 'tvServiceDetailTime'");
    view = finder.b(source, R.id.tv_service_detail_place, "field 'tvServiceDetailPlace'");
    target.tvServiceDetailPlace = finder.a(view, R.id.tv_service_detail_place, "field 'tvServiceDetailPlace'");
    view = finder.b(source, R.id.tv_service_detail_detail, "field 'tvServiceDetailDetail'");
    target.tvServiceDetailDetail = finder.a(view, R.id.tv_service_detail_detail, "field 'tvServiceDetailDetail'");
    view = finder.b(source, R.id.tv_service_detail_attention, "field 'tvServiceDetailAttention'");
    target.tvServiceDetailAttention = finder.a(view, R.id.tv_service_detail_attention, "field 'tvServiceDetailAttention'");
    view = finder.b(source, R.id.cv_service_shopping, "field 'cvServiceShopping'");
    target.cvServiceShopping = finder.a(view, R.id.cv_service_shopping, "field 'cvServiceShopping'");
    // The caller must keep this to clear the bindings later.
    return unbinder;
  }

  /**
   * Overridable hook for supplying a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment until unbind, which may be called only once.
   */
  protected static class InnerUnbinder<T extends ShoppingColumnFragment> implements Unbinder {
    private T target;

    View columnBuyView;

    View serviceBuyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls every bound field so the fragment no longer references the views. After this, code
     * that checks those fields for null, such as the tvColumnPrice check in refreshViews, stops
     * rendering.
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
      // Listeners are removed before the fields are cleared. columnBuyView and serviceBuyView must
      // have been set by bind, or this throws NullPointerException.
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

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails at once instead of clearing an already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // A null target marks the bindings as cleared for the check above.
      this.target = null;
    }
  }
}
