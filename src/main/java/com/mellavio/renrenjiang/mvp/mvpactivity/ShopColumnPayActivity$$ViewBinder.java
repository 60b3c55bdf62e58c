/*
 * Wires ShopColumnPayActivity's view fields to the views found by resource id in `source`, and
 * attaches debounced click handlers to the pay and close views that both call the activity's
 * single onClick. Each lookup goes through Finder's required-view path, so a missing view or one
 * of the wrong type fails binding, and the quoted description ends up in that error. bind returns
 * an InnerUnbinder that keeps the two clickable views, so unbinding can detach their listeners and
 * null every field on the activity. Unbinding works once; the second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShopColumnPayActivity$$ViewBinder<T extends ShopColumnPayActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the clickable views can be recorded on it
    // as they are found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.tvLiverTrailerItemTitleName = finder.castView(view = finder.findRequiredView(source, R.id.tv_liver_trailer_item_title_name, "field 'tvLiverTrailerItemTitleName'"), R.id.tv_liver_trailer_item_title_name, "field 'tvLiverTrailerItemTitleName'");
    target.trailerPrice = finder.castView(view = finder.findRequiredView(source, R.id.trailer_price, "field 'trailerPrice'"), R.id.trailer_price, "field 'trailerPrice'");
    target.etPaymentName = finder.castView(view = finder.findRequiredView(source, R.id.et_payment_name, "field 'etPaymentName'"), R.id.et_payment_name, "field 'etPaymentName'");
    target.etPaymentPhone = finder.castView(view = finder.findRequiredView(source, R.id.et_payment_phone, "field 'etPaymentPhone'"), R.id.et_payment_phone, "field 'etPaymentPhone'");
    target.etPaymentWeixin = finder.castView(view = finder.findRequiredView(source, R.id.et_payment_weixin, "field 'etPaymentWeixin'"), R.id.et_payment_weixin, "field 'etPaymentWeixin'");
    target.etPaymentComment = finder.castView(view = finder.findRequiredView(source, R.id.et_payment_comment, "field 'etPaymentComment'"), R.id.et_payment_comment, "field 'etPaymentComment'");
    target.cvContactInfo = finder.castView(view = finder.findRequiredView(source, R.id.cv_contact_info, "field 'cvContactInfo'"), R.id.cv_contact_info, "field 'cvContactInfo'");
    target.rbWexin = finder.castView(view = finder.findRequiredView(source, R.id.rb_wexin, "field 'rbWexin'"), R.id.rb_wexin, "field 'rbWexin'");
    target.rbAlipay = finder.castView(view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay'"), R.id.rb_alipay, "field 'rbAlipay'");
    target.cvPayWay = finder.castView(view = finder.findRequiredView(source, R.id.cv_pay_way, "field 'cvPayWay'"), R.id.cv_pay_way, "field 'cvPayWay'");
    target.tvPayWayDescription = finder.castView(view = finder.findRequiredView(source, R.id.tv_pay_way_description, "field 'tvPayWayDescription'"), R.id.tv_pay_way_description, "field 'tvPayWayDescription'");
    target.tvPayOrApplyFor = finder.castView(view = finder.findRequiredView(source, R.id.tv_pay_or_apply_for, "field 'tvPayOrApplyFor' and method 'onClick'"), R.id.tv_pay_or_apply_for, "field 'tvPayOrApplyFor'");
    // `view` is reassigned by the next lookup, so the pay view must be stored now; unbindViews
    // later uses it to clear the listener, since the target field will be null by then.
    unbinder.payButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
                target.onClick(view);
      }
    });
    target.ivClose = finder.castView(view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'"), R.id.iv_close, "field 'ivClose'");
    // Stored for the same reason as the pay view: unbindViews uses it to remove the close
    // listener.
    unbinder.closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
                target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose listeners must be detached.
   */
  protected static class InnerUnbinder<T extends ShopColumnPayActivity> implements Unbinder {
    private T target;

    View payButtonView;
    View closeButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.tvLiverTrailerItemTitleName = null;
      target.trailerPrice = null;
      target.etPaymentName = null;
      target.etPaymentPhone = null;
      target.etPaymentWeixin = null;
      target.etPaymentComment = null;
      target.cvContactInfo = null;
      target.rbWexin = null;
      target.rbAlipay = null;
      target.cvPayWay = null;
      target.tvPayWayDescription = null;
      // The listener is removed through the stored view, before the matching field is nulled.
      payButtonView.setOnClickListener(null);
      target.tvPayOrApplyFor = null;
      closeButtonView.setOnClickListener(null);
      target.ivClose = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of touching views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      // Dropping the target marks the bindings as cleared and releases the activity.
      this.target = null;
    }
  }
}
