/*
 * Binds the activity's views to its fields. bind looks up each required view by resource id
 * through the Finder and casts it into the matching field of the target. For five clickable rows,
 * bind also records the raw view on the unbinder and attaches a debouncing listener that forwards
 * to target.onClick. The returned InnerUnbinder holds the target and those five views; its unbind
 * removes the listeners and nulls every bound field, and it works only once. bind must run after a
 * layout containing all these ids is in place, because findRequiredView fails on any missing id.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.zcw.togglebutton.ToggleButton;

public class TrailerCreateAdvancedActivity$$ViewBinder<T extends TrailerCreateAdvancedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found. createUnbinder is protected, so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, and each result is cast into its field before the next
    // lookup overwrites it.
    View view;
    // The description string is used only in the error raised when the id is absent or the cast
    // fails. It names the field, and the method where one needs this view.
    view = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = (ImageView) finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // The unbinder needs its own reference because unbind nulls the target's field, and it must
    // still reach the view to remove this listener.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one, so a
    // fast double tap reaches onClick once. doClick passes the clicked view on so the activity can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.switch_trailer_service, "field 'switchTrailerService'");
    target.switchTrailerService = (ToggleButton) finder.castView(view, R.id.switch_trailer_service, "field 'switchTrailerService'");
    view = (View) finder.findRequiredView(source, R.id.rl_trailer_bindservice, "field 'rlTrailerBindservice'");
    target.rlTrailerBindservice = (RelativeLayout) finder.castView(view, R.id.rl_trailer_bindservice, "field 'rlTrailerBindservice'");
    view = (View) finder.findRequiredView(source, R.id.tv_trailer_bindservice_name, "field 'tvTrailerBindserviceName'");
    target.tvTrailerBindserviceName = (TextView) finder.castView(view, R.id.tv_trailer_bindservice_name, "field 'tvTrailerBindserviceName'");
    view = (View) finder.findRequiredView(source, R.id.rl_trailer_bindservice_name, "field 'rlTrailerBindserviceName' and method 'onClick'");
    target.rlTrailerBindserviceName = (RelativeLayout) finder.castView(view, R.id.rl_trailer_bindservice_name, "field 'rlTrailerBindserviceName'");
    unbinder.bindServiceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.switch_trailer_invite_teacher, "field 'switchTrailerInviteTeacher'");
    target.switchTrailerInviteTeacher = (ToggleButton) finder.castView(view, R.id.switch_trailer_invite_teacher, "field 'switchTrailerInviteTeacher'");
    view = (View) finder.findRequiredView(source, R.id.rl_trailer_invite_teacher, "field 'rlTrailerInviteTeacher'");
    target.rlTrailerInviteTeacher = (RelativeLayout) finder.castView(view, R.id.rl_trailer_invite_teacher, "field 'rlTrailerInviteTeacher'");
    view = (View) finder.findRequiredView(source, R.id.tv_trailer_invite_teacher_name, "field 'tvTrailerInviteTeacherName'");
    target.tvTrailerInviteTeacherName = (TextView) finder.castView(view, R.id.tv_trailer_invite_teacher_name, "field 'tvTrailerInviteTeacherName'");
    view = (View) finder.findRequiredView(source, R.id.rl_trailer_invite_teacher_name, "field 'rlTrailerInviteTeacherName' and method 'onClick'");
    target.rlTrailerInviteTeacherName = (RelativeLayout) finder.castView(view, R.id.rl_trailer_invite_teacher_name, "field 'rlTrailerInviteTeacherName'");
    unbinder.inviteTeacherNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_trailer_invite_teacher_proportional_division, "field 'etTrailerInviteTeacherProportionalDivision'");
    target.etTrailerInviteTeacherProportionalDivision = (EditText) finder.castView(view, R.id.et_trailer_invite_teacher_proportional_division, "field 'etTrailerInviteTeacherProportionalDivision'");
    view = (View) finder.findRequiredView(source, R.id.ll_trailer_invite, "field 'llTrailerInvite'");
    target.llTrailerInvite = (LinearLayout) finder.castView(view, R.id.ll_trailer_invite, "field 'llTrailerInvite'");
    view = (View) finder.findRequiredView(source, R.id.switch_invite_column, "field 'switchInviteColumn'");
    target.switchInviteColumn = (ToggleButton) finder.castView(view, R.id.switch_invite_column, "field 'switchInviteColumn'");
    view = (View) finder.findRequiredView(source, R.id.tv_invite_column_name, "field 'tvInviteColumnName'");
    target.tvInviteColumnName = (TextView) finder.castView(view, R.id.tv_invite_column_name, "field 'tvInviteColumnName'");
    view = (View) finder.findRequiredView(source, R.id.rl_invite_column_name, "field 'rlInviteColumnName' and method 'onClick'");
    target.rlInviteColumnName = (RelativeLayout) finder.castView(view, R.id.rl_invite_column_name, "field 'rlInviteColumnName'");
    unbinder.inviteColumnNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.switch_try_it, "field 'switchTryIt'");
    target.switchTryIt = (ToggleButton) finder.castView(view, R.id.switch_try_it, "field 'switchTryIt'");
    view = (View) finder.findRequiredView(source, R.id.rl_try_it, "field 'llTryIt'");
    // The field named llTryIt is bound as a RelativeLayout, so castView fails during bind if the
    // view at rl_try_it is of another type.
    target.llTryIt = (RelativeLayout) finder.castView(view, R.id.rl_try_it, "field 'llTryIt'");
    view = (View) finder.findRequiredView(source, R.id.tv_try_description, "field 'tvTryDescription'");
    target.tvTryDescription = (TextView) finder.castView(view, R.id.tv_try_description, "field 'tvTryDescription'");
    view = (View) finder.findRequiredView(source, R.id.switch_invite_coupon, "field 'switchInviteCoupon'");
    target.switchInviteCoupon = (ToggleButton) finder.castView(view, R.id.switch_invite_coupon, "field 'switchInviteCoupon'");
    view = (View) finder.findRequiredView(source, R.id.tv_invite_coupon_name, "field 'tvInviteCouponName'");
    target.tvInviteCouponName = (TextView) finder.castView(view, R.id.tv_invite_coupon_name, "field 'tvInviteCouponName'");
    view = (View) finder.findRequiredView(source, R.id.rl_invite_coupon_name, "field 'rlInviteCouponName' and method 'onClick'");
    target.rlInviteCouponName = (RelativeLayout) finder.castView(view, R.id.rl_invite_coupon_name, "field 'rlInviteCouponName'");
    unbinder.inviteCouponNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_new_features, "field 'ivNewFeatures'");
    target.ivNewFeatures = (ImageView) finder.castView(view, R.id.iv_new_features, "field 'ivNewFeatures'");
    // The unbinder comes back with its target still set, which is what lets the first unbind call
    // proceed.
    return unbinder;
  }

  /** Creates the unbinder for the target object. **/
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** Unbinder implementation created for the target object. **/
  protected static class InnerUnbinder<T extends TrailerCreateAdvancedActivity> implements Unbinder {
    /**
     * A null here means the bindings were already cleared; unbind checks this before doing
     * anything.
     */
    private T target;
    /**
     * Set by bind for each row that received a click listener, so releaseViews can remove that
     * listener after the target's field is gone.
     */
    View backButtonView;
    View bindServiceNameView;
    View inviteTeacherNameView;
    View inviteColumnNameView;
    View inviteCouponNameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The five listeners are removed through the stored views rather than the target's fields, so
     * the order relative to nulling those fields does not matter.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.switchTrailerService = null;
      target.rlTrailerBindservice = null;
      target.tvTrailerBindserviceName = null;
      bindServiceNameView.setOnClickListener(null);
      target.rlTrailerBindserviceName = null;
      target.switchTrailerInviteTeacher = null;
      target.rlTrailerInviteTeacher = null;
      target.tvTrailerInviteTeacherName = null;
      inviteTeacherNameView.setOnClickListener(null);
      target.rlTrailerInviteTeacherName = null;
      target.etTrailerInviteTeacherProportionalDivision = null;
      target.llTrailerInvite = null;
      target.switchInviteColumn = null;
      target.tvInviteColumnName = null;
      inviteColumnNameView.setOnClickListener(null);
      target.rlInviteColumnName = null;
      target.switchTryIt = null;
      target.llTryIt = null;
      target.tvTryDescription = null;
      target.switchInviteCoupon = null;
      target.tvInviteCouponName = null;
      inviteCouponNameView.setOnClickListener(null);
      target.rlInviteCouponName = null;
      target.ivNewFeatures = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // The target is cleared only after releaseViews returns, so if releasing throws, the
      // bindings still count as not cleared.
      this.target = null;
    }
  }
}
