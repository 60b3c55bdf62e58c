/*
 * Wires the dialog's layout views into its fields through ButterKnife and returns an unbinder that
 * undoes the wiring. bind looks up each required id in the source and casts it into the matching
 * dialog field. For the four clickable views it also records the view in the InnerUnbinder and
 * attaches a debouncing listener that forwards to onViewClicked, where the dialog switches on the
 * view id. InnerUnbinder later removes the listeners from those recorded views and nulls every
 * bound field, so unbind must follow a completed bind and can run only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class ShareRedPackageCenterDialog$$ViewBinder<T extends ShareRedPackageCenterDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; createUnbinder is the hook for substituting a different InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the source, so
    // a layout missing any of these ids stops binding at that point and leaves later fields unset.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_time, "field 'tvCouponTime'");
    target.tvCouponTime = finder.castView(view, R.id.tv_coupon_time, "field 'tvCouponTime'");
    view = finder.findRequiredView(source, R.id.ll_share_student_directions, "field 'llShareStudentDirections'");
    target.llShareStudentDirections = finder.castView(view, R.id.ll_share_student_directions, "field 'llShareStudentDirections'");
    view = finder.findRequiredView(source, R.id.sdv_share1, "field 'sdvShare1'");
    target.sdvShare1 = finder.castView(view, R.id.sdv_share1, "field 'sdvShare1'");
    view = finder.findRequiredView(source, R.id.sdv_share2, "field 'sdvShare2'");
    target.sdvShare2 = finder.castView(view, R.id.sdv_share2, "field 'sdvShare2'");
    view = finder.findRequiredView(source, R.id.sdv_share3, "field 'sdvShare3'");
    target.sdvShare3 = finder.castView(view, R.id.sdv_share3, "field 'sdvShare3'");
    view = finder.findRequiredView(source, R.id.iv_share_goto, "field 'ivShareGoto' and method 'onViewClicked'");
    target.ivShareGoto = finder.castView(view, R.id.iv_share_goto, "field 'ivShareGoto'");
    // The view itself is kept because clearFields needs it to remove the listener after the dialog
    // field has been nulled.
    unbinder.shareGotoView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this one target method, which tells the source apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_coupon_use_goto, "field 'llShareCouponUseGoto' and method 'onViewClicked'");
    target.llShareCouponUseGoto = finder.castView(view, R.id.ll_share_coupon_use_goto, "field 'llShareCouponUseGoto'");
    unbinder.couponGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_dialog, "field 'llShareDialog' and method 'onViewClicked'");
    target.llShareDialog = finder.castView(view, R.id.ll_share_dialog, "field 'llShareDialog'");
    unbinder.shareDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_dialog_close, "field 'ivShareDialogClose' and method 'onViewClicked'");
    target.ivShareDialogClose = finder.castView(view, R.id.iv_share_dialog_close, "field 'ivShareDialogClose'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum'");
    target.tvShareNum = finder.castView(view, R.id.tv_share_num, "field 'tvShareNum'");
    view = finder.findRequiredView(source, R.id.tv_invite_title, "field 'tvInviteTitle'");
    target.tvInviteTitle = finder.castView(view, R.id.tv_invite_title, "field 'tvInviteTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShareRedPackageCenterDialog> implements Unbinder {
    private T target;

    /**
     * clearFields dereferences each of these four views, so all of them must have been set by a
     * finished bind before unbind is called.
     */
    View shareGotoView;

    View couponGotoView;

    View shareDialogView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are detached before the matching fields are nulled, so the views stop holding the
     * anonymous listeners that capture the dialog.
     */
    protected void clearFields(T target) {
      target.tvPrice = null;
      target.tvCouponName = null;
      target.tvTeacherName = null;
      target.tvCouponTime = null;
      target.llShareStudentDirections = null;
      target.sdvShare1 = null;
      target.sdvShare2 = null;
      target.sdvShare3 = null;
      shareGotoView.setOnClickListener(null);
      target.ivShareGoto = null;
      couponGotoView.setOnClickListener(null);
      target.llShareCouponUseGoto = null;
      shareDialogView.setOnClickListener(null);
      target.llShareDialog = null;
      closeView.setOnClickListener(null);
      target.ivShareDialogClose = null;
      target.tvShareNum = null;
      target.tvInviteTitle = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks a finished unbind, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
