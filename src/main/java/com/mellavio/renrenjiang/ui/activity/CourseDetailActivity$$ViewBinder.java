/*
 * Connects a CourseDetailActivity instance to the views in its layout and undoes that connection
 * later. bind looks up each view by resource id and casts it into the matching activity field. For
 * six of those views it also installs a click listener that forwards to the activity: five go to
 * onViewClicked, and the send-gift view goes to onClick. Those six views are kept on the
 * InnerUnbinder that bind returns, because unbind needs them to detach the listeners before it
 * nulls every field it set. Calls must run bind first and then unbind once; a second unbind
 * throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Generic over T so the same bindings apply to any subclass of CourseDetailActivity. The fields
 * and handlers are assigned directly on target, so they must not be private.
 */
public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as it is
    // found. Because it comes through createUnbinder, a subclass may supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in source's hierarchy and uses this description to
    // name the field and handler in the message. Every lookup here is required, so a layout
    // missing any of these ids makes bind fail.
    view = finder.findRequiredView(source, R.id.ll_trailer_subscribe_share, "field 'trailerSubscribeWatchShare' and method 'onViewClicked'");
    // castView converts the view to the declared type of the target field; a view of another type
    // fails with the field named in the message.
    target.trailerSubscribeWatchShare = finder.castView(view, R.id.ll_trailer_subscribe_share, "field 'trailerSubscribeWatchShare'");
    // Kept so unbindViews can detach the listener through this reference; the activity field is
    // not used for that.
    unbinder.watchShareView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Share, sign-up, lecturer, back and coupon all call this one method with the clicked
        // view, so onViewClicked has to tell them apart by p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_signup_button, "field 'trailerSubscribeWatchSignup' and method 'onViewClicked'");
    target.trailerSubscribeWatchSignup = finder.castView(view, R.id.tv_trailer_subscribe_signup_button, "field 'trailerSubscribeWatchSignup'");
    unbinder.watchSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are not recorded on the unbinder; unbindViews only nulls their
    // fields.
    view = finder.findRequiredView(source, R.id.sdv_trailer_subscribe_background, "field 'trilerSubscribeBackground'");
    target.trilerSubscribeBackground = finder.castView(view, R.id.sdv_trailer_subscribe_background, "field 'trilerSubscribeBackground'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_title, "field 'trilerSubscribeTitle'");
    target.trilerSubscribeTitle = finder.castView(view, R.id.tv_trailer_subscribe_title, "field 'trilerSubscribeTitle'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_column, "field 'trilerSubscribeColumn'");
    target.trilerSubscribeColumn = finder.castView(view, R.id.tv_trailer_subscribe_column, "field 'trilerSubscribeColumn'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_time, "field 'trilerSubscribeTime'");
    target.trilerSubscribeTime = finder.castView(view, R.id.tv_trailer_subscribe_time, "field 'trilerSubscribeTime'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_sign_up_count, "field 'trilerSubscribeSignUp'");
    target.trilerSubscribeSignUp = finder.castView(view, R.id.tv_trailer_subscribe_sign_up_count, "field 'trilerSubscribeSignUp'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_price, "field 'trilerSubscribePrice'");
    target.trilerSubscribePrice = finder.castView(view, R.id.tv_trailer_subscribe_price, "field 'trilerSubscribePrice'");
    view = finder.findRequiredView(source, R.id.sdv_trailer_subscribe_lecturer_icon, "field 'trilerSubscribeWatchLecturerIcon'");
    target.trilerSubscribeWatchLecturerIcon = finder.castView(view, R.id.sdv_trailer_subscribe_lecturer_icon, "field 'trilerSubscribeWatchLecturerIcon'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_lecturer_name, "field 'trilerSubscribeWatchLecturerName'");
    target.trilerSubscribeWatchLecturerName = finder.castView(view, R.id.tv_trailer_subscribe_lecturer_name, "field 'trilerSubscribeWatchLecturerName'");
    view = finder.findRequiredView(source, R.id.rl_trailer_subscribe_lecturer, "field 'trilerSubscribeWatchLecturer' and method 'onViewClicked'");
    target.trilerSubscribeWatchLecturer = finder.castView(view, R.id.rl_trailer_subscribe_lecturer, "field 'trilerSubscribeWatchLecturer'");
    unbinder.watchLecturerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in source order, so when several ids are missing only the first one reached is
    // reported.
    view = finder.findRequiredView(source, R.id.rl_trailer_subscribe_status, "field 'trilerSubscribeWatchStatus'");
    target.trilerSubscribeWatchStatus = finder.castView(view, R.id.rl_trailer_subscribe_status, "field 'trilerSubscribeWatchStatus'");
    view = finder.findRequiredView(source, R.id.ll_trailer_subscribe_status1, "field 'trilerSubscribeWatchStatus1'");
    target.trilerSubscribeWatchStatus1 = finder.castView(view, R.id.ll_trailer_subscribe_status1, "field 'trilerSubscribeWatchStatus1'");
    view = finder.findRequiredView(source, R.id.ll_trailer_subscribe_status2, "field 'trilerSubscribeWatchStatus2'");
    target.trilerSubscribeWatchStatus2 = finder.castView(view, R.id.ll_trailer_subscribe_status2, "field 'trilerSubscribeWatchStatus2'");
    view = finder.findRequiredView(source, R.id.ll_trailer_subscribe_status3, "field 'trilerSubscribeWatchStatus3'");
    target.trilerSubscribeWatchStatus3 = finder.castView(view, R.id.ll_trailer_subscribe_status3, "field 'trilerSubscribeWatchStatus3'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_status3_day, "field 'trailerSubscribeStatus3Day'");
    target.trailerSubscribeStatus3Day = finder.castView(view, R.id.tv_trailer_subscribe_status3_day, "field 'trailerSubscribeStatus3Day'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_status3_hour, "field 'trailerSubscribeStatus3Hour'");
    target.trailerSubscribeStatus3Hour = finder.castView(view, R.id.tv_trailer_subscribe_status3_hour, "field 'trailerSubscribeStatus3Hour'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_status3_minute, "field 'trailerSubscribeStatus3Minute'");
    target.trailerSubscribeStatus3Minute = finder.castView(view, R.id.tv_trailer_subscribe_status3_minute, "field 'trailerSubscribeStatus3Minute'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_status3_second, "field 'trailerSubscribeStatus3Second'");
    target.trailerSubscribeStatus3Second = finder.castView(view, R.id.tv_trailer_subscribe_status3_second, "field 'trailerSubscribeStatus3Second'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_title_bar_text, "field 'trilerSubscribeWatchTitleText'");
    target.trilerSubscribeWatchTitleText = finder.castView(view, R.id.tv_trailer_subscribe_title_bar_text, "field 'trilerSubscribeWatchTitleText'");
    view = finder.findRequiredView(source, R.id.rl_trailer_subscribe_title_bar, "field 'trilerSubscribeWatchTitle'");
    target.trilerSubscribeWatchTitle = finder.castView(view, R.id.rl_trailer_subscribe_title_bar, "field 'trilerSubscribeWatchTitle'");
    view = finder.findRequiredView(source, R.id.iv_trailer_subscribe_back, "field 'rlTrilerSubscribeWatchBack' and method 'onViewClicked'");
    target.rlTrilerSubscribeWatchBack = finder.castView(view, R.id.iv_trailer_subscribe_back, "field 'rlTrilerSubscribeWatchBack'");
    unbinder.watchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_course_detail_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.rl_course_detail_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.tv_trailer_subscribe_status3_day_text, "field 'trailerSubscribeStatus3DayText'");
    target.trailerSubscribeStatus3DayText = finder.castView(view, R.id.tv_trailer_subscribe_status3_day_text, "field 'trailerSubscribeStatus3DayText'");
    view = finder.findRequiredView(source, R.id.iv_trailer_subscribe_flag, "field 'ivTrilerSubscribeFlag'");
    target.ivTrilerSubscribeFlag = finder.castView(view, R.id.iv_trailer_subscribe_flag, "field 'ivTrilerSubscribeFlag'");
    view = finder.findRequiredView(source, R.id.rl_course_detail_play, "field 'rlPlay'");
    target.rlPlay = finder.castView(view, R.id.rl_course_detail_play, "field 'rlPlay'");
    // The send-gift view is the only binding routed to onClick rather than onViewClicked, so it
    // needs its own handler on the activity.
    view = finder.findRequiredView(source, R.id.sdv_course_detail_send_gift, "field 'sdvSendLiwu' and method 'onClick'");
    target.sdvSendLiwu = finder.castView(view, R.id.sdv_course_detail_send_gift, "field 'sdvSendLiwu'");
    unbinder.sendLiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_course_detail_column, "field 'tlColumn'");
    target.tlColumn = finder.castView(view, R.id.tab_course_detail_column, "field 'tlColumn'");
    view = finder.findRequiredView(source, R.id.vp_course_detail_column, "field 'vpColumn'");
    target.vpColumn = finder.castView(view, R.id.vp_course_detail_column, "field 'vpColumn'");
    // Coupon is the last clickable view and the sixth recorded on the unbinder. Adding another
    // clickable view needs a field on InnerUnbinder and a matching line in unbindViews.
    view = finder.findRequiredView(source, R.id.iv_course_detail_coupon, "field 'couponIv' and method 'onViewClicked'");
    target.couponIv = finder.castView(view, R.id.iv_course_detail_coupon, "field 'couponIv'");
    unbinder.couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the only handle for releasing these bindings, so the caller must
    // keep it to call unbind later.
    return unbinder;
  }

  /**
   * Protected hook that bind calls once per call. Overriding it lets a subclass binder return an
   * InnerUnbinder subclass whose unbindViews clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Remembers the bound target and the six views that got listeners, and reverses bind when unbind
   * is called.
   */
  protected static class InnerUnbinder<T extends CourseDetailActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null and uses that state to reject a
     * repeat call.
     */
    private T target;

    /**
     * Package-private so bind can fill it in directly; each of these six is set in bind right
     * after the matching findRequiredView.
     */
    View watchShareView;

    View watchSignupView;

    View watchLecturerView;

    View watchBackView;

    View sendLiwuView;

    View couponView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches each stored listener before nulling the matching field, then nulls the remaining
     * fields in the order bind set them. It dereferences all six stored views, so it relies on
     * bind having run to completion on this unbinder.
     */
    protected void unbindViews(T target) {
      watchShareView.setOnClickListener(null);
      target.trailerSubscribeWatchShare = null;
      watchSignupView.setOnClickListener(null);
      target.trailerSubscribeWatchSignup = null;
      target.trilerSubscribeBackground = null;
      target.trilerSubscribeTitle = null;
      target.trilerSubscribeColumn = null;
      target.trilerSubscribeTime = null;
      target.trilerSubscribeSignUp = null;
      target.trilerSubscribePrice = null;
      target.trilerSubscribeWatchLecturerIcon = null;
      target.trilerSubscribeWatchLecturerName = null;
      watchLecturerView.setOnClickListener(null);
      target.trilerSubscribeWatchLecturer = null;
      target.trilerSubscribeWatchStatus = null;
      target.trilerSubscribeWatchStatus1 = null;
      target.trilerSubscribeWatchStatus2 = null;
      target.trilerSubscribeWatchStatus3 = null;
      target.trailerSubscribeStatus3Day = null;
      target.trailerSubscribeStatus3Hour = null;
      target.trailerSubscribeStatus3Minute = null;
      target.trailerSubscribeStatus3Second = null;
      target.trilerSubscribeWatchTitleText = null;
      target.trilerSubscribeWatchTitle = null;
      watchBackView.setOnClickListener(null);
      target.rlTrilerSubscribeWatchBack = null;
      target.llDialogLoading = null;
      target.trailerSubscribeStatus3DayText = null;
      target.ivTrilerSubscribeFlag = null;
      target.rlPlay = null;
      sendLiwuView.setOnClickListener(null);
      target.sdvSendLiwu = null;
      target.tlColumn = null;
      target.vpColumn = null;
      couponView.setOnClickListener(null);
      target.couponIv = null;
    }

    /**
     * Final, so a subclass changes what gets cleared by overriding unbindViews, while the
     * already-cleared check and the reset of target stay fixed.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second unbind fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Reset only after unbindViews returns, so if unbindViews throws, target stays set and
      // unbind can be attempted again.
      this.target = null;
    }
  }
}
