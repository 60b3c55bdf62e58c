/*
 * Connects ServiceOrderPaymentActivity's fields to the views of its inflated layout, wires ten of
 * those views to the activity's single click handler, and can undo both. bind looks up each
 * required view by resource id and casts it into the matching target field. For each clickable
 * view it also attaches a debounced listener and records the view in an InnerUnbinder. That
 * unbinder is the state shared between the two phases: unbind detaches every recorded listener,
 * nulls every bound field and can run only once. bind must run after the layout is in place,
 * because every lookup is required and fails when an id is absent.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * Generic over T so a subclass of the activity can reuse these bindings. Every assignment writes
 * package-visible fields of ServiceOrderPaymentActivity, so this class must stay in the same
 * package.
 */
public class ServiceOrderPaymentActivity$$ViewBinder<T extends ServiceOrderPaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored in it as soon as it is found.
    // The unbinder keeps a reference to target until unbind runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // missing from source. castView then casts the same reference to the field's declared type and
    // also fails with the field description on a type mismatch.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The raw view is kept apart from target.ivTitleBackButton so unbindViews can still clear its
    // listener, whatever the activity has done with its own field.
    unbinder.titleBackView = view;
    // A DebouncingOnClickListener drops further clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the ten listeners calls this same onViewClicked, which tells the views
        // apart by id. Adding a clickable view here therefore also needs a case in the activity's
        // switch.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and are not recorded in the unbinder; unbindViews only
    // nulls their fields.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rl_title_layout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rl_title_layout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress'");
    target.tvAddAddress = finder.castView(view, R.id.tv_add_address, "field 'tvAddAddress'");
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'");
    target.tvAddressName = finder.castView(view, R.id.tv_address_name, "field 'tvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    // Clicks on the address card are recorded as addressView. The activity ignores them once its
    // completed-order layout is visible.
    view = finder.findRequiredView(source, R.id.cv_address, "field 'cvAddress' and method 'onViewClicked'");
    target.cvAddress = finder.castView(view, R.id.cv_address, "field 'cvAddress'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, R.id.iv_user_name, "field 'ivUserName'");
    target.ivUserName = finder.castView(view, R.id.iv_user_name, "field 'ivUserName'");
    view = finder.findRequiredView(source, R.id.tv_serive_title_name, "field 'tvSeriveTitleName'");
    target.tvSeriveTitleName = finder.castView(view, R.id.tv_serive_title_name, "field 'tvSeriveTitleName'");
    view = finder.findRequiredView(source, R.id.tv_serive_options, "field 'tvSeriveOptions'");
    target.tvSeriveOptions = finder.castView(view, R.id.tv_serive_options, "field 'tvSeriveOptions'");
    view = finder.findRequiredView(source, R.id.iv_serive_background, "field 'ivSeriveBackground'");
    target.ivSeriveBackground = finder.castView(view, R.id.iv_serive_background, "field 'ivSeriveBackground'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rl_activity_info, "field 'rlActivityInfo'");
    target.rlActivityInfo = finder.castView(view, R.id.rl_activity_info, "field 'rlActivityInfo'");
    // rlOrderView, llOrderView and cvServiceInfo are wired to onViewClicked as well, but its
    // switch has no case for them, so their clicks only hide the soft keyboard.
    view = finder.findRequiredView(source, R.id.rl_order_view, "field 'rlOrderView' and method 'onViewClicked'");
    target.rlOrderView = finder.castView(view, R.id.rl_order_view, "field 'rlOrderView'");
    unbinder.rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_edit_remarks, "field 'etEditRemarks'");
    target.etEditRemarks = finder.castView(view, R.id.et_edit_remarks, "field 'etEditRemarks'");
    view = finder.findRequiredView(source, R.id.iv_ali_status, "field 'ivAliStatus'");
    target.ivAliStatus = finder.castView(view, R.id.iv_ali_status, "field 'ivAliStatus'");
    // The Alipay and Weixin rows are separate click targets. The activity's payType changes only
    // through these two rows.
    view = finder.findRequiredView(source, R.id.ll_pay_alipay, "field 'llPayAlipay' and method 'onViewClicked'");
    target.llPayAlipay = finder.castView(view, R.id.ll_pay_alipay, "field 'llPayAlipay'");
    unbinder.alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weixin_status, "field 'ivWeixinStatus'");
    target.ivWeixinStatus = finder.castView(view, R.id.iv_weixin_status, "field 'ivWeixinStatus'");
    view = finder.findRequiredView(source, R.id.ll_pay_weixin, "field 'llPayWeixin' and method 'onViewClicked'");
    target.llPayWeixin = finder.castView(view, R.id.ll_pay_weixin, "field 'llPayWeixin'");
    unbinder.weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_pay_way, "field 'cvPayWay'");
    target.cvPayWay = finder.castView(view, R.id.cv_pay_way, "field 'cvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.ll_pay_price, "field 'llPayPrice'");
    target.llPayPrice = finder.castView(view, R.id.ll_pay_price, "field 'llPayPrice'");
    // The pay button; in the activity its click starts order creation and payment, guarded by the
    // paying flag.
    view = finder.findRequiredView(source, R.id.tv_pay_or_apply_for, "field 'tvPayOrApplyFor' and method 'onViewClicked'");
    target.tvPayOrApplyFor = finder.castView(view, R.id.tv_pay_or_apply_for, "field 'tvPayOrApplyFor'");
    unbinder.payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_pay_title, "field 'cvPayTitle'");
    target.cvPayTitle = finder.castView(view, R.id.cv_pay_title, "field 'cvPayTitle'");
    // The decrement and increment icons are click targets, while etServiceNum between them is
    // bound as a plain field. The activity's TextWatcher on that field reacts to the changes these
    // clicks make.
    view = finder.findRequiredView(source, R.id.iv_dec, "field 'ivDec' and method 'onViewClicked'");
    target.ivDec = finder.castView(view, R.id.iv_dec, "field 'ivDec'");
    unbinder.decView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_service_num, "field 'etServiceNum'");
    target.etServiceNum = finder.castView(view, R.id.et_service_num, "field 'etServiceNum'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buy_complete, "field 'llBuyComplete'");
    target.llBuyComplete = finder.castView(view, R.id.ll_buy_complete, "field 'llBuyComplete'");
    view = finder.findRequiredView(source, R.id.tv_complete_service_num, "field 'tvCompleteServiceNum'");
    target.tvCompleteServiceNum = finder.castView(view, R.id.tv_complete_service_num, "field 'tvCompleteServiceNum'");
    view = finder.findRequiredView(source, R.id.tv_complete_price, "field 'tvCompletePrice'");
    target.tvCompletePrice = finder.castView(view, R.id.tv_complete_price, "field 'tvCompletePrice'");
    view = finder.findRequiredView(source, R.id.tv_complete_order_id, "field 'tvCompleteOrderId'");
    target.tvCompleteOrderId = finder.castView(view, R.id.tv_complete_order_id, "field 'tvCompleteOrderId'");
    view = finder.findRequiredView(source, R.id.cv_complete_order, "field 'cvCompleteOrder'");
    target.cvCompleteOrder = finder.castView(view, R.id.cv_complete_order, "field 'cvCompleteOrder'");
    view = finder.findRequiredView(source, R.id.ll_remarks, "field 'llRemarks'");
    target.llRemarks = finder.castView(view, R.id.ll_remarks, "field 'llRemarks'");
    view = finder.findRequiredView(source, R.id.ll_price_and_num, "field 'llPriceAndNum'");
    target.llPriceAndNum = finder.castView(view, R.id.ll_price_and_num, "field 'llPriceAndNum'");
    view = finder.findRequiredView(source, R.id.iv_address_postion_pic, "field 'ivAddressPostionPic'");
    target.ivAddressPostionPic = finder.castView(view, R.id.iv_address_postion_pic, "field 'ivAddressPostionPic'");
    view = finder.findRequiredView(source, R.id.iv_left_address_view, "field 'ivLeftAddressView'");
    target.ivLeftAddressView = finder.castView(view, R.id.iv_left_address_view, "field 'ivLeftAddressView'");
    view = finder.findRequiredView(source, R.id.iv_goto_address, "field 'ivGotoAddress'");
    target.ivGotoAddress = finder.castView(view, R.id.iv_goto_address, "field 'ivGotoAddress'");
    view = finder.findRequiredView(source, R.id.iv_rehtg_address_view, "field 'ivRehtgAddressView'");
    target.ivRehtgAddressView = finder.castView(view, R.id.iv_rehtg_address_view, "field 'ivRehtgAddressView'");
    view = finder.findRequiredView(source, R.id.tv_serive_num, "field 'tvSeriveNum'");
    target.tvSeriveNum = finder.castView(view, R.id.tv_serive_num, "field 'tvSeriveNum'");
    view = finder.findRequiredView(source, R.id.tv_price_2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view, R.id.tv_price_2, "field 'tvPrice2'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.tv_tips_details, "field 'tvTipsDetails'");
    target.tvTipsDetails = finder.castView(view, R.id.tv_tips_details, "field 'tvTipsDetails'");
    view = finder.findRequiredView(source, R.id.ll_order_view, "field 'llOrderView' and method 'onViewClicked'");
    target.llOrderView = finder.castView(view, R.id.ll_order_view, "field 'llOrderView'");
    unbinder.llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_service_info, "field 'cvServiceInfo' and method 'onViewClicked'");
    target.cvServiceInfo = finder.castView(view, R.id.cv_service_info, "field 'cvServiceInfo'");
    unbinder.cvServiceInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the only handle that can release these bindings, so the caller must
    // keep it in order to call unbind later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an InnerUnbinder subclass that releases
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity plus the ten clickable views captured during bind. Its view field names do
   * not always match the activity's field names.
   */
  protected static class InnerUnbinder<T extends ServiceOrderPaymentActivity> implements Unbinder {
    /**
     * Doubles as the bound flag: it is non-null from construction until unbind completes.
     */
    private T target;

    View titleBackView;

    View addressView;

    View rlOrderView;

    View alipayView;

    View weixinView;

    View payButtonView;

    View decView;

    View addView;

    View llOrderView;

    View cvServiceInfo;

    /**
     * Only target is set here; bind assigns the view fields after construction.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners and fields are cleared before target is nulled. If unbindViews throws, target
      // stays set and the unbinder still counts as bound.
      unbindViews(target);

      target = null;
    }

    /**
     * Walks the bindings in the order bind created them. For each clickable view the listener is
     * removed through the stored view before the activity field is nulled, which drops the
     * listener's reference to target along with the field.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.rlTitleLayout = null;
      target.tvAddAddress = null;
      target.tvAddressName = null;
      target.tvAddressPhone = null;
      target.tvAddress = null;
      target.rlAddress = null;
      addressView.setOnClickListener(null);
      target.cvAddress = null;
      target.ivUserAvatar = null;
      target.ivUserName = null;
      target.tvSeriveTitleName = null;
      target.tvSeriveOptions = null;
      target.ivSeriveBackground = null;
      target.tvPrice = null;
      target.rlActivityInfo = null;
      rlOrderView.setOnClickListener(null);
      target.rlOrderView = null;
      target.etEditRemarks = null;
      target.ivAliStatus = null;
      alipayView.setOnClickListener(null);
      target.llPayAlipay = null;
      target.ivWeixinStatus = null;
      weixinView.setOnClickListener(null);
      target.llPayWeixin = null;
      target.cvPayWay = null;
      target.tvPayPrice = null;
      target.llPayPrice = null;
      payButtonView.setOnClickListener(null);
      target.tvPayOrApplyFor = null;
      target.cvPayTitle = null;
      decView.setOnClickListener(null);
      target.ivDec = null;
      target.etServiceNum = null;
      addView.setOnClickListener(null);
      target.ivAdd = null;
      target.llBuyComplete = null;
      target.tvCompleteServiceNum = null;
      target.tvCompletePrice = null;
      target.tvCompleteOrderId = null;
      target.cvCompleteOrder = null;
      target.llRemarks = null;
      target.llPriceAndNum = null;
      target.ivAddressPostionPic = null;
      target.ivLeftAddressView = null;
      target.ivGotoAddress = null;
      target.ivRehtgAddressView = null;
      target.tvSeriveNum = null;
      target.tvPrice2 = null;
      target.tvTips = null;
      target.tvTipsDetails = null;
      llOrderView.setOnClickListener(null);
      target.llOrderView = null;
      // cvServiceInfo is the last binding; any view added to bind needs a matching line here.
      cvServiceInfo.setOnClickListener(null);
      target.cvServiceInfo = null;
    }
  }
}
