/*
 * Connects ColumnPriceEditActivity's ten view fields to its layout and sends four clicks to its
 * onClick. bind looks up each required view by id from source and casts it to the field's type.
 * The back button, the finish text and the two purchase-type rows also get a debouncing listener
 * that forwards the click to target.onClick. Those four clickable views are held by the returned
 * InnerUnbinder, whose unbind detaches their listeners and nulls all ten fields, and may run only
 * once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ColumnPriceEditActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.ColumnPriceEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it right after its
    // listener is set.
    InnerUnbinder unbinder = createUnbinder(target);
    // One local is reused for each clickable view, so it can be both cast into the field and
    // stored in the unbinder.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = (ImageView) finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = (TextView) finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etColumnEditItem = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_column_edit_item, "field 'etColumnEditItem'"), R.id.et_column_edit_item, "field 'etColumnEditItem'");
    target.etColumnEditItemTime = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_column_edit_item_time, "field 'etColumnEditItemTime'"), R.id.et_column_edit_item_time, "field 'etColumnEditItemTime'");
    target.etColumnEditItemPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_column_edit_item_price, "field 'etColumnEditItemPrice'"), R.id.et_column_edit_item_price, "field 'etColumnEditItemPrice'");
    target.llPriceFixed = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_price_fixed, "field 'llPriceFixed'"), R.id.ll_price_fixed, "field 'llPriceFixed'");
    target.llPriceOnTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_price_on_time, "field 'llPriceOnTime'"), R.id.ll_price_on_time, "field 'llPriceOnTime'");
    // The two purchase-type rows are bound and made clickable like the title buttons; their
    // descriptions name onClick, so a missing id reports both the field and the handler.
    view = (View) finder.findRequiredView(source, R.id.ll_purchase_on_time_unpressed, "field 'llPurchaseOnTimeUnpressed' and method 'onClick'");
    target.llPurchaseOnTimeUnpressed = (LinearLayout) finder.castView(view, R.id.ll_purchase_on_time_unpressed, "field 'llPurchaseOnTimeUnpressed'");
    unbinder.purchaseOnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_purchase_fixed_unpressed, "field 'llPurchaseFixedUnpressed' and method 'onClick'");
    target.llPurchaseFixedUnpressed = (LinearLayout) finder.castView(view, R.id.ll_purchase_fixed_unpressed, "field 'llPurchaseFixedUnpressed'");
    unbinder.purchaseFixedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.ColumnPriceEditActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View finishView;

    /**
     * Kept only so clearFields can remove the listener set on the on-time row during bind.
     */
    View purchaseOnTimeView;

    View purchaseFixedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed from the stored views rather than through target's fields, which are
     * nulled in the same pass.
     */
    protected void clearFields(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      finishView.setOnClickListener(null);
      target.tvTitleFinish = null;
      target.etColumnEditItem = null;
      target.etColumnEditItemTime = null;
      target.etColumnEditItemPrice = null;
      target.llPriceFixed = null;
      target.llPriceOnTime = null;
      purchaseOnTimeView.setOnClickListener(null);
      target.llPurchaseOnTimeUnpressed = null;
      purchaseFixedView.setOnClickListener(null);
      target.llPurchaseFixedUnpressed = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so unbind must be called exactly
      // once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Nulling target after clearing is what makes a repeated call fail the check above.
      this.target = null;
    }
  }
}
