/*
 * Binds the purchase-options dialog's layout views into its fields using ButterKnife's Finder.
 * Each view is required and cast to its field's type, so a missing or mistyped view fails at bind
 * time rather than later. Seven clickable views get a debouncing click listener that forwards to
 * the dialog's single onViewClicked handler. The returned InnerUnbinder keeps those seven views so
 * that unbind can detach their listeners and then clear every bound field, once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class CommodityPurchaseOptionsDialog$$ViewBinder<T extends CommodityPurchaseOptionsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the field if the id is absent, and castView
    // fails if the view is not the declared type, so a layout change that drops or retypes a view
    // breaks here.
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvSeriveStockIn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_serive_stock_in, "field 'tvSeriveStockIn'"), R.id.tv_serive_stock_in, "field 'tvSeriveStockIn'");
    target.tvSeriveOptions = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_serive_options, "field 'tvSeriveOptions'"), R.id.tv_serive_options, "field 'tvSeriveOptions'");
    target.tvSeriveDetails = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_serive_details, "field 'tvSeriveDetails'"), R.id.tv_serive_details, "field 'tvSeriveDetails'");
    target.ivSeriveBackground = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_serive_background, "field 'ivSeriveBackground'"), R.id.iv_serive_background, "field 'ivSeriveBackground'");
    View view;
    // The description text mentions both the field and onViewClicked so that a failure identifies
    // both bindings that depend on this id.
    view = (View) finder.findRequiredView(source, R.id.iv_cancel_dialog, "field 'ivCancelDialog' and method 'onViewClicked'");
    target.ivCancelDialog = (ImageView) finder.castView(view, R.id.iv_cancel_dialog, "field 'ivCancelDialog'");
    // Kept on the unbinder because releaseFields must reach the view itself to remove its listener
    // after the dialog's field has been nulled.
    unbinder.ivCancelDialogView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a fast double tap does not run onViewClicked twice, for example by starting two
    // payment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_activity_info, "field 'rlActivityInfo' and method 'onViewClicked'");
    target.rlActivityInfo = (RelativeLayout) finder.castView(view, R.id.rl_activity_info, "field 'rlActivityInfo'");
    unbinder.rlActivityInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The recycler view has no click binding, so it is not stored on the unbinder.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.iv_dec, "field 'ivDec' and method 'onViewClicked'");
    target.ivDec = (ImageView) finder.castView(view, R.id.iv_dec, "field 'ivDec'");
    unbinder.ivDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etServiceNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_service_num, "field 'etServiceNum'"), R.id.et_service_num, "field 'etServiceNum'");
    view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_goto_buy, "field 'tvGotoBuy' and method 'onViewClicked'");
    target.tvGotoBuy = (TextView) finder.castView(view, R.id.tv_goto_buy, "field 'tvGotoBuy'");
    unbinder.tvGotoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_commodity_view, "field 'llCommodityView' and method 'onViewClicked'");
    target.llCommodityView = (LinearLayout) finder.castView(view, R.id.ll_commodity_view, "field 'llCommodityView'");
    unbinder.llCommodityViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_commodity_dialog, "field 'rlCommodityDialog' and method 'onViewClicked'");
    target.rlCommodityDialog = (RelativeLayout) finder.castView(view, R.id.rl_commodity_dialog, "field 'rlCommodityDialog'");
    unbinder.rlCommodityDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook: a binder for a subclass of the dialog can return its own unbinder
   * that releases extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs, plus one View reference for each of the seven views that
   * got a click listener.
   */
  protected static class InnerUnbinder<T extends CommodityPurchaseOptionsDialog> implements Unbinder {
    private T target;

    View ivCancelDialogView;

    View rlActivityInfoView;

    View ivDecView;

    View ivAddView;

    View tvGotoBuyView;

    View llCommodityViewView;

    View rlCommodityDialogView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently nulling fields again, because target is
      // set to null after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, not the target's fields, so this still works
     * if the target's fields were changed after bind.
     */
    protected void releaseFields(T target) {
      target.tvPrice = null;
      target.tvSeriveStockIn = null;
      target.tvSeriveOptions = null;
      target.tvSeriveDetails = null;
      target.ivSeriveBackground = null;
      ivCancelDialogView.setOnClickListener(null);
      target.ivCancelDialog = null;
      rlActivityInfoView.setOnClickListener(null);
      target.rlActivityInfo = null;
      target.recyclerView = null;
      ivDecView.setOnClickListener(null);
      target.ivDec = null;
      target.etServiceNum = null;
      ivAddView.setOnClickListener(null);
      target.ivAdd = null;
      tvGotoBuyView.setOnClickListener(null);
      target.tvGotoBuy = null;
      llCommodityViewView.setOnClickListener(null);
      target.llCommodityView = null;
      rlCommodityDialogView.setOnClickListener(null);
      target.rlCommodityDialog = null;
    }
  }
}
