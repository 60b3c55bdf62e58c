package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Assigns the activity's view fields and wires their click handlers. The returned unbinder
 * reverses both.
 */
public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.d(source, R.ViewIds.Ha0, "field 'trailerSubscribeWatchShare' and method 'onViewClicked'");
    target.trailerSubscribeWatchShare = finder.b(view, R.ViewIds.Ha0, "field 'trailerSubscribeWatchShare'");
    // Each view that gets a listener is also stored in the unbinder, because unbindViews needs the
    // view itself to detach that listener.
    unbinder.watchShareView = view;
    // The four views wired to onViewClicked share this one handler, so onViewClicked has to tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.d(source, R.ViewIds.Ia0, "field 'trailerSubscribeWatchSignup' and method 'onViewClicked'");
    target.trailerSubscribeWatchSignup = finder.b(view, R.ViewIds.Ia0, "field 'trailerSubscribeWatchSignup'");
    unbinder.watchSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.d(source, R.ViewIds.Sa0, "field 'trilerSubscribeBackground'");
    target.trilerSubscribeBackground = finder.b(view, R.ViewIds.Sa0, "field 'trilerSubscribeBackground'");
    view = finder.d(source, R.ViewIds.db0, "field 'trilerSubscribeTitle'");
    target.trilerSubscribeTitle = finder.b(view, R.ViewIds.db0, "field 'trilerSubscribeTitle'");
    view = finder.d(source, R.ViewIds.Ta0, "field 'trilerSubscribeColumn'");
    target.trilerSubscribeColumn = finder.b(view, R.ViewIds.Ta0, "field 'trilerSubscribeColumn'");
    view = finder.d(source, R.ViewIds.cb0, "field 'trilerSubscribeTime'");
    target.trilerSubscribeTime = finder.b(view, R.ViewIds.cb0, "field 'trilerSubscribeTime'");
    view = finder.d(source, R.ViewIds.bb0, "field 'trilerSubscribeSignUp'");
    target.trilerSubscribeSignUp = finder.b(view, R.ViewIds.bb0, "field 'trilerSubscribeSignUp'");
    view = finder.d(source, R.ViewIds.ab0, "field 'trilerSubscribePrice'");
    target.trilerSubscribePrice = finder.b(view, R.ViewIds.ab0, "field 'trilerSubscribePrice'");
    view = finder.d(source, R.ViewIds.qb0, "field 'trilerSubscribeWatchLecturerIcon'");
    target.trilerSubscribeWatchLecturerIcon = finder.b(view, R.ViewIds.qb0, "field 'trilerSubscribeWatchLecturerIcon'");
    view = finder.d(source, R.ViewIds.rb0, "field 'trilerSubscribeWatchLecturerName'");
    target.trilerSubscribeWatchLecturerName = finder.b(view, R.ViewIds.rb0, "field 'trilerSubscribeWatchLecturerName'");
    view = finder.d(source, R.ViewIds.gb0, "field 'trilerSubscribeWatchLecturer' and method 'onViewClicked'");
    target.trilerSubscribeWatchLecturer = finder.b(view, R.ViewIds.gb0, "field 'trilerSubscribeWatchLecturer'");
    unbinder.watchLecturerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.d(source, R.ViewIds.tb0, "field 'trilerSubscribeWatchStatus'");
    target.trilerSubscribeWatchStatus = finder.b(view, R.ViewIds.tb0, "field 'trilerSubscribeWatchStatus'");
    view = finder.d(source, R.ViewIds.ub0, "field 'trilerSubscribeWatchStatus1'");
    target.trilerSubscribeWatchStatus1 = finder.b(view, R.ViewIds.ub0, "field 'trilerSubscribeWatchStatus1'");
    view = finder.d(source, R.ViewIds.vb0, "field 'trilerSubscribeWatchStatus2'");
    target.trilerSubscribeWatchStatus2 = finder.b(view, R.ViewIds.vb0, "field 'trilerSubscribeWatchStatus2'");
    view = finder.d(source, R.ViewIds.wb0, "field 'trilerSubscribeWatchStatus3'");
    target.trilerSubscribeWatchStatus3 = finder.b(view, R.ViewIds.wb0, "field 'trilerSubscribeWatchStatus3'");
    view = finder.d(source, R.ViewIds.ja0, "field 'trailerSubscribeStatus3Day'");
    target.trailerSubscribeStatus3Day = finder.b(view, R.ViewIds.ja0, "field 'trailerSubscribeStatus3Day'");
    view = finder.d(source, R.ViewIds.la0, "field 'trailerSubscribeStatus3Hour'");
    target.trailerSubscribeStatus3Hour = finder.b(view, R.ViewIds.la0, "field 'trailerSubscribeStatus3Hour'");
    view = finder.d(source, R.ViewIds.na0, "field 'trailerSubscribeStatus3Minute'");
    target.trailerSubscribeStatus3Minute = finder.b(view, R.ViewIds.na0, "field 'trailerSubscribeStatus3Minute'");
    view = finder.d(source, R.ViewIds.pa0, "field 'trailerSubscribeStatus3Second'");
    target.trailerSubscribeStatus3Second = finder.b(view, R.ViewIds.pa0, "field 'trailerSubscribeStatus3Second'");
    view = finder.d(source, R.ViewIds.yb0, "field 'trilerSubscribeWatchTitleText'");
    target.trilerSubscribeWatchTitleText = finder.b(view, R.ViewIds.yb0, "field 'trilerSubscribeWatchTitleText'");
    view = finder.d(source, R.ViewIds.xb0, "field 'trilerSubscribeWatchTitle'");
    target.trilerSubscribeWatchTitle = finder.b(view, R.ViewIds.xb0, "field 'trilerSubscribeWatchTitle'");
    view = finder.d(source, R.ViewIds.EY, "field 'rlTrilerSubscribeWatchBack' and method 'onViewClicked'");
    target.rlTrilerSubscribeWatchBack = finder.b(view, R.ViewIds.EY, "field 'rlTrilerSubscribeWatchBack'");
    unbinder.watchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.d(source, R.ViewIds.Ea0, "field 'llDialogLoading'");
    target.llDialogLoading = finder.b(view, R.ViewIds.Ea0, "field 'llDialogLoading'");
    view = finder.d(source, R.ViewIds.ka0, "field 'trailerSubscribeStatus3DayText'");
    target.trailerSubscribeStatus3DayText = finder.b(view, R.ViewIds.ka0, "field 'trailerSubscribeStatus3DayText'");
    view = finder.d(source, R.ViewIds.aw, "field 'ivTrilerSubscribeFlag'");
    target.ivTrilerSubscribeFlag = finder.b(view, R.ViewIds.aw, "field 'ivTrilerSubscribeFlag'");
    view = finder.d(source, R.ViewIds.kW, "field 'rlPlay'");
    target.rlPlay = finder.b(view, R.ViewIds.kW, "field 'rlPlay'");
    // This view goes to onClick, not onViewClicked like the other clickable views.
    view = finder.d(source, R.ViewIds.T20, "field 'sdvSendLiwu' and method 'onClick'");
    target.sdvSendLiwu = finder.b(view, R.ViewIds.T20, "field 'sdvSendLiwu'");
    unbinder.sendLiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.d(source, R.ViewIds.U7, "field 'tlColumn'");
    target.tlColumn = finder.b(view, R.ViewIds.U7, "field 'tlColumn'");
    view = finder.d(source, R.ViewIds.k8, "field 'vpColumn'");
    target.vpColumn = finder.b(view, R.ViewIds.k8, "field 'vpColumn'");
    view = finder.d(source, R.ViewIds.Z8, "field 'couponIv' and method 'onViewClicked'");
    target.couponIv = finder.b(view, R.ViewIds.Z8, "field 'couponIv'");
    unbinder.couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder. It is the only object holding the clickable views and
    // the target for a later unbind.
    return unbinder;
  }

  /**
   * This protected hook is the single place the unbinder is made. A subclass can return its own
   * InnerUnbinder to clear more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the six clickable views until unbind. These are the views whose listeners
   * capture the target.
   */
  protected static class InnerUnbinder<T extends CourseDetailActivity> implements Unbinder {
    private T target;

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
     * Each listener is detached before its field is cleared, so no view keeps a listener that
     * still refers to the target. The fields cleared here must match those bound in bind; a field
     * left out keeps its view.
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
     * This may run only once. The second call finds target null and throws IllegalStateException
     * instead of clearing fields twice.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target marks these bindings as cleared and stops this unbinder from keeping
      // the activity alive.
      this.target = null;
    }
  }
}
