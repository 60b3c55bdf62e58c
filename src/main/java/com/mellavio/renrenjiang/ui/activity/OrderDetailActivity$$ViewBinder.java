/*
 * Binds the views of an OrderDetailActivity to its annotated fields and wires up its click
 * handler. bind looks up each view by id in the source through the Finder, casts it to the field's
 * type and stores it on the target. For the eight ids the activity handles in onClick, it also
 * attaches a debouncing listener that forwards to target.onClick and records the view in an
 * InnerUnbinder. That unbinder is returned. Calling unbind on it later detaches those listeners
 * and sets the target's view fields back to null, and this can happen only once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * T is bounded by OrderDetailActivity, so one binder serves the activity or any subclass of it.
 * The assignments below write the target's fields directly, so those fields must stay non-private
 * and keep the names used here.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored in it as soon as
    // it is found. createUnbinder lets a subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Holds each clickable view through lookup, cast, storing in the unbinder and listener setup.
    // Plain fields are looked up and cast in one expression instead.
    View view;
    // findRequiredView throws if the id is absent from the source, with a message naming the field
    // and method that needed it. A layout change therefore shows up at bind time rather than as a
    // null later on.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    // castView casts to the field's declared type, which is inferred from the assignment. A view
    // of another class raises an exception naming the field.
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept so unbindViews can remove the listener even though the target's field is cleared right
    // afterwards.
    unbinder.titleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the re-enable it
    // posts after the previous click. A double tap therefore reaches onClick once, which matters
    // for handlers that start activities or send requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target method with itself, and the activity tells
        // them apart by view id.
        target.onClick(p0);
      }
    });
    // Views without a click handler need no unbinder reference, so lookup and cast happen in one
    // line.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    // The background image is clickable; in the activity it opens the service detail screen.
    view = finder.findRequiredView(source, R.id.iv_order_detail_bg, "field 'ivOrderDetailBg' and method 'onClick'");
    target.ivOrderDetailBg = finder.castView(view, R.id.iv_order_detail_bg, "field 'ivOrderDetailBg'");
    unbinder.bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderDetailTitle = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_title, "field 'tvOrderDetailTitle'"), R.id.tv_order_detail_title, "field 'tvOrderDetailTitle'");
    target.tvOrderDetailVenderName = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_vender_name, "field 'tvOrderDetailVenderName'"), R.id.tv_order_detail_vender_name, "field 'tvOrderDetailVenderName'");
    target.tvOrderDetailToast = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_toast, "field 'tvOrderDetailToast'"), R.id.tv_order_detail_toast, "field 'tvOrderDetailToast'");
    target.tvOrderDetailName = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_name, "field 'tvOrderDetailName'"), R.id.tv_order_detail_name, "field 'tvOrderDetailName'");
    target.tvOrderDetailPhone = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_phone, "field 'tvOrderDetailPhone'"), R.id.tv_order_detail_phone, "field 'tvOrderDetailPhone'");
    target.tvOrderDetailNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_num, "field 'tvOrderDetailNum'"), R.id.tv_order_detail_num, "field 'tvOrderDetailNum'");
    target.tvOrderDetailMoney = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_money, "field 'tvOrderDetailMoney'"), R.id.tv_order_detail_money, "field 'tvOrderDetailMoney'");
    target.tvOrderDetailDate = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_date, "field 'tvOrderDetailDate'"), R.id.tv_order_detail_date, "field 'tvOrderDetailDate'");
    target.tvOrderDetailNoBottom = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_no_bottom, "field 'tvOrderDetailNoBottom'"), R.id.tv_order_detail_no_bottom, "field 'tvOrderDetailNoBottom'");
    // In the activity, the confirm view leads either to the evaluation screen or to the completion
    // dialog, depending on order status and role.
    view = finder.findRequiredView(source, R.id.tv_order_detail_confirm, "field 'tvOrderDetailConfirm' and method 'onClick'");
    target.tvOrderDetailConfirm = finder.castView(view, R.id.tv_order_detail_confirm, "field 'tvOrderDetailConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress image is only displayed, so it gets no listener and no unbinder slot.
    target.ivOrderDetailProgress = finder.castView(finder.findRequiredView(source, R.id.iv_order_detail_progress, "field 'ivOrderDetailProgress'"), R.id.iv_order_detail_progress, "field 'ivOrderDetailProgress'");
    // The contact view gets a listener like the others, so its clicks also arrive at
    // target.onClick.
    view = finder.findRequiredView(source, R.id.tv_order_detail_contact, "field 'tvOrderDetailContact' and method 'onClick'");
    target.tvOrderDetailContact = finder.castView(view, R.id.tv_order_detail_contact, "field 'tvOrderDetailContact'");
    unbinder.contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_detail_chat, "field 'tvOrderDetailChat' and method 'onClick'");
    target.tvOrderDetailChat = finder.castView(view, R.id.tv_order_detail_chat, "field 'tvOrderDetailChat'");
    unbinder.chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity uses the refund view both for refund requests and for complaints; here it is
    // treated like any other clickable view.
    view = finder.findRequiredView(source, R.id.tv_order_detail_refund, "field 'tvOrderDetailRefund' and method 'onClick'");
    target.tvOrderDetailRefund = finder.castView(view, R.id.tv_order_detail_refund, "field 'tvOrderDetailRefund'");
    unbinder.refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two profile fields are Volley NetworkImageView instances, so castView fails here if the
    // layout holds another view class for these ids.
    target.ivOrderDetailProfileVender = finder.castView(finder.findRequiredView(source, R.id.iv_order_detail_profile_vender, "field 'ivOrderDetailProfileVender'"), R.id.iv_order_detail_profile_vender, "field 'ivOrderDetailProfileVender'");
    target.tvOrderDetailToastVender = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_toast_vender, "field 'tvOrderDetailToastVender'"), R.id.tv_order_detail_toast_vender, "field 'tvOrderDetailToastVender'");
    target.ratingOrderDetailVender = finder.castView(finder.findRequiredView(source, R.id.rating_order_detail_vender, "field 'ratingOrderDetailVender'"), R.id.rating_order_detail_vender, "field 'ratingOrderDetailVender'");
    target.ivOrderDetailProfileBuyer = finder.castView(finder.findRequiredView(source, R.id.iv_order_detail_profile_buyer, "field 'ivOrderDetailProfileBuyer'"), R.id.iv_order_detail_profile_buyer, "field 'ivOrderDetailProfileBuyer'");
    target.tvOrderDetailToastBuyer = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_toast_buyer, "field 'tvOrderDetailToastBuyer'"), R.id.tv_order_detail_toast_buyer, "field 'tvOrderDetailToastBuyer'");
    target.ratingOrderDetailBuyer = finder.castView(finder.findRequiredView(source, R.id.rating_order_detail_buyer, "field 'ratingOrderDetailBuyer'"), R.id.rating_order_detail_buyer, "field 'ratingOrderDetailBuyer'");
    target.tvOrderDetailCommentBuyer = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_comment_buyer, "field 'tvOrderDetailCommentBuyer'"), R.id.tv_order_detail_comment_buyer, "field 'tvOrderDetailCommentBuyer'");
    target.tvOrderDetailCommentVender = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_comment_vender, "field 'tvOrderDetailCommentVender'"), R.id.tv_order_detail_comment_vender, "field 'tvOrderDetailCommentVender'");
    // The field name differs from the id name, and the description string carries the field name,
    // so any error points at cardView.
    target.cardView = finder.castView(finder.findRequiredView(source, R.id.card_order_detail_center, "field 'cardView'"), R.id.card_order_detail_center, "field 'cardView'");
    // This container holds the refuse and agree views bound next; the activity toggles the
    // visibility of the container, not of those two views.
    target.llRefundOperate = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_refund_operate, "field 'llRefundOperate'"), R.id.ll_order_detail_refund_operate, "field 'llRefundOperate'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_refund_refuse, "field 'tvRefundRefuse' and method 'onClick'");
    target.tvRefundRefuse = finder.castView(view, R.id.tv_order_detail_refund_refuse, "field 'tvRefundRefuse'");
    unbinder.refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Refuse and agree both reach onClick, where the activity sends the vendor's refund decision.
    view = finder.findRequiredView(source, R.id.tv_order_detail_refund_agree, "field 'tvRefundAgree' and method 'onClick'");
    target.tvRefundAgree = finder.castView(view, R.id.tv_order_detail_refund_agree, "field 'tvRefundAgree'");
    unbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Five progress labels for the normal flow and three for the refund flow follow, each group
    // with its containing row; none of them has a listener.
    target.tvOrderDetailProgress1 = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_progress_1, "field 'tvOrderDetailProgress1'"), R.id.tv_order_detail_progress_1, "field 'tvOrderDetailProgress1'");
    target.tvOrderDetailProgress2 = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_progress_2, "field 'tvOrderDetailProgress2'"), R.id.tv_order_detail_progress_2, "field 'tvOrderDetailProgress2'");
    target.tvOrderDetailProgress3 = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_progress_3, "field 'tvOrderDetailProgress3'"), R.id.tv_order_detail_progress_3, "field 'tvOrderDetailProgress3'");
    target.tvOrderDetailProgress4 = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_progress_4, "field 'tvOrderDetailProgress4'"), R.id.tv_order_detail_progress_4, "field 'tvOrderDetailProgress4'");
    target.tvOrderDetailProgress5 = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_progress_5, "field 'tvOrderDetailProgress5'"), R.id.tv_order_detail_progress_5, "field 'tvOrderDetailProgress5'");
    target.llOrderDetailProgress = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_progress, "field 'llOrderDetailProgress'"), R.id.ll_order_detail_progress, "field 'llOrderDetailProgress'");
    target.tvOrderDetailProgress1Refund = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_progress_1_refund, "field 'tvOrderDetailProgress1Refund'"), R.id.tv_order_detail_progress_1_refund, "field 'tvOrderDetailProgress1Refund'");
    target.tvOrderDetailProgress2Refund = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_progress_2_refund, "field 'tvOrderDetailProgress2Refund'"), R.id.tv_order_detail_progress_2_refund, "field 'tvOrderDetailProgress2Refund'");
    target.tvOrderDetailProgress3Refund = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_progress_3_refund, "field 'tvOrderDetailProgress3Refund'"), R.id.tv_order_detail_progress_3_refund, "field 'tvOrderDetailProgress3Refund'");
    target.llOrderDetailProgressRefund = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_progress_refund, "field 'llOrderDetailProgressRefund'"), R.id.ll_order_detail_progress_refund, "field 'llOrderDetailProgressRefund'");
    target.tvToastVenderName = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_vender_name_toast, "field 'tvToastVenderName'"), R.id.tv_order_detail_vender_name_toast, "field 'tvToastVenderName'");
    target.rlOrderDetailChat = finder.castView(finder.findRequiredView(source, R.id.rl_order_detail_chat, "field 'rlOrderDetailChat'"), R.id.rl_order_detail_chat, "field 'rlOrderDetailChat'");
    target.llOrderDetailName = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_name, "field 'llOrderDetailName'"), R.id.ll_order_detail_name, "field 'llOrderDetailName'");
    target.llOrderDetailPhone = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_phone, "field 'llOrderDetailPhone'"), R.id.ll_order_detail_phone, "field 'llOrderDetailPhone'");
    target.tvOrderDetailWechat = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_wechat, "field 'tvOrderDetailWechat'"), R.id.tv_order_detail_wechat, "field 'tvOrderDetailWechat'");
    target.llOrderDetailWechat = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_wechat, "field 'llOrderDetailWechat'"), R.id.ll_order_detail_wechat, "field 'llOrderDetailWechat'");
    target.tvOrderDetailNote = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_note, "field 'tvOrderDetailNote'"), R.id.tv_order_detail_note, "field 'tvOrderDetailNote'");
    target.llOrderDetailNote = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_note, "field 'llOrderDetailNote'"), R.id.ll_order_detail_note, "field 'llOrderDetailNote'");
    target.llOrderDetailNum = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_num, "field 'llOrderDetailNum'"), R.id.ll_order_detail_num, "field 'llOrderDetailNum'");
    target.llOrderDetailMoney = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_money, "field 'llOrderDetailMoney'"), R.id.ll_order_detail_money, "field 'llOrderDetailMoney'");
    target.llOrderDetailDate = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_date, "field 'llOrderDetailDate'"), R.id.ll_order_detail_date, "field 'llOrderDetailDate'");
    target.llOrderDetailNo = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_no, "field 'llOrderDetailNo'"), R.id.ll_order_detail_no, "field 'llOrderDetailNo'");
    target.llOrderDetailBottom = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_bottom, "field 'llOrderDetailBottom'"), R.id.ll_order_detail_bottom, "field 'llOrderDetailBottom'");
    target.tvOrderDetailPost = finder.castView(finder.findRequiredView(source, R.id.tv_order_detail_post, "field 'tvOrderDetailPost'"), R.id.tv_order_detail_post, "field 'tvOrderDetailPost'");
    target.llOrderDetailPost = finder.castView(finder.findRequiredView(source, R.id.ll_order_detail_post, "field 'llOrderDetailPost'"), R.id.ll_order_detail_post, "field 'llOrderDetailPost'");
    // The caller must keep this unbinder and call unbind when the views go away; bind keeps no
    // reference to it.
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can return an InnerUnbinder subclass whose overridden
   * unbindViews clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the eight views that got listeners, so unbinding can undo exactly what
   * bind set up.
   */
  protected static class InnerUnbinder<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind and then serves as the already-unbound marker.
     */
    private T target;

    /**
     * bind assigns each of these views right after casting it and before attaching its listener;
     * unbindViews reads them without null checks.
     */
    View titleBackView;

    View bgView;

    View confirmView;

    View contactView;

    View chatView;

    View refundView;

    View refuseView;

    View agreeView;

    /**
     * The target passed in is the same object that bind writes to.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of passing a null target on to unbindViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before target is cleared because unbindViews needs the target in order to null its
      // fields.
      unbindViews(target);

      // Dropping the reference also lets the activity be collected even if the unbinder outlives
      // it.
      target = null;
    }

    /**
     * Detaches each listener before nulling the matching field, in the same order as bind, so the
     * views stop calling onClick once the fields are gone. Views without a listener are only
     * nulled.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      bgView.setOnClickListener(null);
      target.ivOrderDetailBg = null;
      target.tvOrderDetailTitle = null;
      target.tvOrderDetailVenderName = null;
      target.tvOrderDetailToast = null;
      target.tvOrderDetailName = null;
      target.tvOrderDetailPhone = null;
      target.tvOrderDetailNum = null;
      target.tvOrderDetailMoney = null;
      target.tvOrderDetailDate = null;
      target.tvOrderDetailNoBottom = null;
      confirmView.setOnClickListener(null);
      target.tvOrderDetailConfirm = null;
      target.ivOrderDetailProgress = null;
      contactView.setOnClickListener(null);
      target.tvOrderDetailContact = null;
      chatView.setOnClickListener(null);
      target.tvOrderDetailChat = null;
      refundView.setOnClickListener(null);
      target.tvOrderDetailRefund = null;
      target.ivOrderDetailProfileVender = null;
      target.tvOrderDetailToastVender = null;
      target.ratingOrderDetailVender = null;
      target.ivOrderDetailProfileBuyer = null;
      target.tvOrderDetailToastBuyer = null;
      target.ratingOrderDetailBuyer = null;
      target.tvOrderDetailCommentBuyer = null;
      target.tvOrderDetailCommentVender = null;
      target.cardView = null;
      target.llRefundOperate = null;
      refuseView.setOnClickListener(null);
      target.tvRefundRefuse = null;
      agreeView.setOnClickListener(null);
      target.tvRefundAgree = null;
      target.tvOrderDetailProgress1 = null;
      target.tvOrderDetailProgress2 = null;
      target.tvOrderDetailProgress3 = null;
      target.tvOrderDetailProgress4 = null;
      target.tvOrderDetailProgress5 = null;
      target.llOrderDetailProgress = null;
      target.tvOrderDetailProgress1Refund = null;
      target.tvOrderDetailProgress2Refund = null;
      target.tvOrderDetailProgress3Refund = null;
      target.llOrderDetailProgressRefund = null;
      target.tvToastVenderName = null;
      target.rlOrderDetailChat = null;
      target.llOrderDetailName = null;
      target.llOrderDetailPhone = null;
      target.tvOrderDetailWechat = null;
      target.llOrderDetailWechat = null;
      target.tvOrderDetailNote = null;
      target.llOrderDetailNote = null;
      target.llOrderDetailNum = null;
      target.llOrderDetailMoney = null;
      target.llOrderDetailDate = null;
      target.llOrderDetailNo = null;
      target.llOrderDetailBottom = null;
      target.tvOrderDetailPost = null;
      target.llOrderDetailPost = null;
    }
  }
}
