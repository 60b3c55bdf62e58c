/*
 * Wires the views of a ShareRedPackageDialog to its fields and its click handler, and later undoes
 * that wiring. bind looks up each view id in the source through the Finder and casts it into the
 * matching field of the target. For the four clickable views it also keeps the view in an
 * InnerUnbinder and attaches a debouncing listener that forwards the tap to target.onViewClicked.
 * The InnerUnbinder returned by bind holds the target until unbind is called; unbind clears every
 * field and detaches the four listeners, and may run only once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * The type bound T lets the same binder serve ShareRedPackageDialog and any subclass, and every
 * target field it writes must stay visible to this package.
 */
public class ShareRedPackageDialog$$ViewBinder<T extends ShareRedPackageDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    ShareRedPackageDialog$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);

    // Each quoted description is the text ButterKnife uses to name the field if the required view
    // cannot be found or has the wrong type.
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvCouponName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvTeacherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'"), R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvCouponTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_time, "field 'tvCouponTime'"), R.id.tv_coupon_time, "field 'tvCouponTime'");
    target.llShareStudentDirections = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_student_directions, "field 'llShareStudentDirections'"), R.id.ll_share_student_directions, "field 'llShareStudentDirections'");
    target.sdvShare1 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_share1, "field 'sdvShare1'"), R.id.sdv_share1, "field 'sdvShare1'");
    target.sdvShare2 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_share2, "field 'sdvShare2'"), R.id.sdv_share2, "field 'sdvShare2'");
    target.sdvShare3 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_share3, "field 'sdvShare3'"), R.id.sdv_share3, "field 'sdvShare3'");
    // The four clickable views share this local, so each one is stored in the unbinder before the
    // local is reused for the next.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_share_goto, "field 'ivShareGoto' and method 'onViewClicked'");
    target.ivShareGoto = (ImageView) finder.castView(view, R.id.iv_share_goto, "field 'ivShareGoto'");
    // Keeping the raw view here lets releaseViews remove its listener after the target field has
    // been set to null.
    viewBinder.shareGotoView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_share_coupon_use_goto, "field 'llShareCouponUseGoto' and method 'onViewClicked'");
    target.llShareCouponUseGoto = (LinearLayout) finder.castView(view, R.id.ll_share_coupon_use_goto, "field 'llShareCouponUseGoto'");
    viewBinder.couponUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_share_dialog, "field 'llShareDialog' and method 'onViewClicked'");
    target.llShareDialog = (LinearLayout) finder.castView(view, R.id.ll_share_dialog, "field 'llShareDialog'");
    viewBinder.shareDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_share_dialog, "field 'rlShareDialog' and method 'onViewClicked'");
    target.rlShareDialog = (RelativeLayout) finder.castView(view, R.id.rl_share_dialog, "field 'rlShareDialog'");
    viewBinder.closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two plain fields are bound after the clickable views; the order does not matter
    // because none of them depends on another.
    target.tvShareNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum'"), R.id.tv_share_num, "field 'tvShareNum'");
    target.tvInviteTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_title, "field 'tvInviteTitle'"), R.id.tv_invite_title, "field 'tvInviteTitle'");
    // The caller keeps this unbinder and calls unbind on it to release the views.
    return viewBinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder, for example one that releases
   * extra fields.
   */
  protected ShareRedPackageDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShareRedPackageDialog$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus the four views that carry click listeners, so that teardown can
   * reach them.
   */
  protected static class InnerUnbinder<T extends ShareRedPackageDialog> implements Unbinder {
    private T target;

    View shareGotoView;

    View couponUseView;

    View shareDialogView;

    View closeDialogView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the stored views rather than through the target fields,
     * because those fields are set to null in the same pass.
     */
    protected void releaseViews(T target) {
      target.tvPrice = null;
      target.tvCouponName = null;
      target.tvTeacherName = null;
      target.tvCouponTime = null;
      target.llShareStudentDirections = null;
      target.sdvShare1 = null;
      target.sdvShare2 = null;
      target.sdvShare3 = null;
      // Removing the listener stops a late tap from calling onViewClicked on a dialog whose views
      // are gone.
      shareGotoView.setOnClickListener(null);
      target.ivShareGoto = null;
      couponUseView.setOnClickListener(null);
      target.llShareCouponUseGoto = null;
      shareDialogView.setOnClickListener(null);
      target.llShareDialog = null;
      closeDialogView.setOnClickListener(null);
      target.rlShareDialog = null;
      target.tvShareNum = null;
      target.tvInviteTitle = null;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference releases the dialog and marks the bindings as cleared.
      target = null;
    }
  }
}
