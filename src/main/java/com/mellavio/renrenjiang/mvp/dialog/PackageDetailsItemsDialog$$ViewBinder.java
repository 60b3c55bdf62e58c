/*
 * Connects a PackageDetailsItemsDialog to the views inside `source` and clears those links again
 * when asked. `bind` looks up each view id through the `Finder`, casts it to the type of the
 * matching field, and stores it on the target. For the four clickable views it also installs a
 * listener that forwards the click to `target.onViewClicked`. The returned `InnerUnbinder` keeps
 * those four views so that `unbind` can detach their listeners. `unbind` then nulls every bound
 * field and forgets the target, so it works once per `bind`; a second call throws
 * `IllegalStateException`.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PackageDetailsItemsDialog$$ViewBinder<T extends PackageDetailsItemsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails when the id is absent from `source`. The description string names
    // the field, and the method for clickable views, in that failure.
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.iv_cancel_dialog, "field 'ivCancelDialog' and method 'onViewClicked'");
    target.ivCancelDialog = finder.castView(view, R.id.iv_cancel_dialog, "field 'ivCancelDialog'");
    // The raw view is kept here so `unbindViews` can remove the listener installed on the next
    // line, even after the target's field is nulled.
    unbinder.cancelView = view;
    // ButterKnife's debouncing listener keeps a burst of rapid taps from all reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this one handler, which tells them apart by
        // `view.getId()`.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pacakge_name, "field 'tvPacakgeName'");
    target.tvPacakgeName = finder.castView(view, R.id.tv_pacakge_name, "field 'tvPacakgeName'");
    view = finder.findRequiredView(source, R.id.ll_shopping_done, "field 'llShoppingDone'");
    target.llShoppingDone = finder.castView(view, R.id.ll_shopping_done, "field 'llShoppingDone'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_package_details_item_dialog_ok, "field 'ivPackageDetailsItemDialogOk' and method 'onViewClicked'");
    target.ivPackageDetailsItemDialogOk = finder.castView(view, R.id.iv_package_details_item_dialog_ok, "field 'ivPackageDetailsItemDialogOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_package_details_item_dialog_buy, "field 'ivPackageDetailsItemDialogBuy' and method 'onViewClicked'");
    target.ivPackageDetailsItemDialogBuy = finder.castView(view, R.id.iv_package_details_item_dialog_buy, "field 'ivPackageDetailsItemDialogBuy'");
    unbinder.buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shopping, "field 'llShopping'");
    target.llShopping = finder.castView(view, R.id.ll_shopping, "field 'llShopping'");
    view = finder.findRequiredView(source, R.id.iv_package_details_item_dialog_bottom_ok, "field 'ivPackageDetailsItemDialogBottomOk' and method 'onViewClicked'");
    target.ivPackageDetailsItemDialogBottomOk = finder.castView(view, R.id.iv_package_details_item_dialog_bottom_ok, "field 'ivPackageDetailsItemDialogBottomOk'");
    unbinder.bottomOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shopping_done_bottom, "field 'llShoppingDoneBottom'");
    target.llShoppingDoneBottom = finder.castView(view, R.id.ll_shopping_done_bottom, "field 'llShoppingDoneBottom'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.s_space, "field 'sSpace'");
    target.sSpace = finder.castView(view, R.id.s_space, "field 'sSpace'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PackageDetailsItemsDialog> implements Unbinder {
    private T target;

    View cancelView;

    View okView;

    View buyView;

    View bottomOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the same fields that `bind` set. It detaches listeners through the views recorded
     * during `bind`, so it needs a completed `bind`.
     */
    protected void unbindViews(T target) {
      target.tvDialogTitle = null;
      cancelView.setOnClickListener(null);
      target.ivCancelDialog = null;
      target.tvPacakgeName = null;
      target.llShoppingDone = null;
      target.recyclerView = null;
      okView.setOnClickListener(null);
      target.ivPackageDetailsItemDialogOk = null;
      buyView.setOnClickListener(null);
      target.ivPackageDetailsItemDialogBuy = null;
      target.llShopping = null;
      bottomOkView.setOnClickListener(null);
      target.ivPackageDetailsItemDialogBottomOk = null;
      target.llShoppingDoneBottom = null;
      target.llView = null;
      target.tvPrice = null;
      target.sSpace = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means `unbind` already ran for this binding; calling it twice is an error
      // rather than a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target both marks this unbinder as used and releases the dialog reference.
      this.target = null;
    }
  }
}
