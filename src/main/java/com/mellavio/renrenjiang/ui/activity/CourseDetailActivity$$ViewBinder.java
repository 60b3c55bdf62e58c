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
    view = finder.findRequiredView(source, R.id.Ha0, "field 'trailerSubscribeWatchShare' and method 'onViewClicked'");
    target.trailerSubscribeWatchShare = finder.castView(view, R.id.Ha0, "field 'trailerSubscribeWatchShare'");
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
    view = finder.findRequiredView(source, R.id.Ia0, "field 'trailerSubscribeWatchSignup' and method 'onViewClicked'");
    target.trailerSubscribeWatchSignup = finder.castView(view, R.id.Ia0, "field 'trailerSubscribeWatchSignup'");
    unbinder.watchSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Sa0, "field 'trilerSubscribeBackground'");
    target.trilerSubscribeBackground = finder.castView(view, R.id.Sa0, "field 'trilerSubscribeBackground'");
    view = finder.findRequiredView(source, R.id.db0, "field 'trilerSubscribeTitle'");
    target.trilerSubscribeTitle = finder.castView(view, R.id.db0, "field 'trilerSubscribeTitle'");
    view = finder.findRequiredView(source, R.id.Ta0, "field 'trilerSubscribeColumn'");
    target.trilerSubscribeColumn = finder.castView(view, R.id.Ta0, "field 'trilerSubscribeColumn'");
    view = finder.findRequiredView(source, R.id.cb0, "field 'trilerSubscribeTime'");
    target.trilerSubscribeTime = finder.castView(view, R.id.cb0, "field 'trilerSubscribeTime'");
    view = finder.findRequiredView(source, R.id.bb0, "field 'trilerSubscribeSignUp'");
    target.trilerSubscribeSignUp = finder.castView(view, R.id.bb0, "field 'trilerSubscribeSignUp'");
    view = finder.findRequiredView(source, R.id.ab0, "field 'trilerSubscribePrice'");
    target.trilerSubscribePrice = finder.castView(view, R.id.ab0, "field 'trilerSubscribePrice'");
    view = finder.findRequiredView(source, R.id.qb0, "field 'trilerSubscribeWatchLecturerIcon'");
    target.trilerSubscribeWatchLecturerIcon = finder.castView(view, R.id.qb0, "field 'trilerSubscribeWatchLecturerIcon'");
    view = finder.findRequiredView(source, R.id.rb0, "field 'trilerSubscribeWatchLecturerName'");
    target.trilerSubscribeWatchLecturerName = finder.castView(view, R.id.rb0, "field 'trilerSubscribeWatchLecturerName'");
    view = finder.findRequiredView(source, R.id.gb0, "field 'trilerSubscribeWatchLecturer' and method 'onViewClicked'");
    target.trilerSubscribeWatchLecturer = finder.castView(view, R.id.gb0, "field 'trilerSubscribeWatchLecturer'");
    unbinder.watchLecturerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb0, "field 'trilerSubscribeWatchStatus'");
    target.trilerSubscribeWatchStatus = finder.castView(view, R.id.tb0, "field 'trilerSubscribeWatchStatus'");
    view = finder.findRequiredView(source, R.id.ub0, "field 'trilerSubscribeWatchStatus1'");
    target.trilerSubscribeWatchStatus1 = finder.castView(view, R.id.ub0, "field 'trilerSubscribeWatchStatus1'");
    view = finder.findRequiredView(source, R.id.vb0, "field 'trilerSubscribeWatchStatus2'");
    target.trilerSubscribeWatchStatus2 = finder.castView(view, R.id.vb0, "field 'trilerSubscribeWatchStatus2'");
    view = finder.findRequiredView(source, R.id.wb0, "field 'trilerSubscribeWatchStatus3'");
    target.trilerSubscribeWatchStatus3 = finder.castView(view, R.id.wb0, "field 'trilerSubscribeWatchStatus3'");
    view = finder.findRequiredView(source, R.id.ja0, "field 'trailerSubscribeStatus3Day'");
    target.trailerSubscribeStatus3Day = finder.castView(view, R.id.ja0, "field 'trailerSubscribeStatus3Day'");
    view = finder.findRequiredView(source, R.id.la0, "field 'trailerSubscribeStatus3Hour'");
    target.trailerSubscribeStatus3Hour = finder.castView(view, R.id.la0, "field 'trailerSubscribeStatus3Hour'");
    view = finder.findRequiredView(source, R.id.na0, "field 'trailerSubscribeStatus3Minute'");
    target.trailerSubscribeStatus3Minute = finder.castView(view, R.id.na0, "field 'trailerSubscribeStatus3Minute'");
    view = finder.findRequiredView(source, R.id.pa0, "field 'trailerSubscribeStatus3Second'");
    target.trailerSubscribeStatus3Second = finder.castView(view, R.id.pa0, "field 'trailerSubscribeStatus3Second'");
    view = finder.findRequiredView(source, R.id.yb0, "field 'trilerSubscribeWatchTitleText'");
    target.trilerSubscribeWatchTitleText = finder.castView(view, R.id.yb0, "field 'trilerSubscribeWatchTitleText'");
    view = finder.findRequiredView(source, R.id.xb0, "field 'trilerSubscribeWatchTitle'");
    target.trilerSubscribeWatchTitle = finder.castView(view, R.id.xb0, "field 'trilerSubscribeWatchTitle'");
    view = finder.findRequiredView(source, R.id.EY, "field 'rlTrilerSubscribeWatchBack' and method 'onViewClicked'");
    target.rlTrilerSubscribeWatchBack = finder.castView(view, R.id.EY, "field 'rlTrilerSubscribeWatchBack'");
    unbinder.watchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Ea0, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.Ea0, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.ka0, "field 'trailerSubscribeStatus3DayText'");
    target.trailerSubscribeStatus3DayText = finder.castView(view, R.id.ka0, "field 'trailerSubscribeStatus3DayText'");
    view = finder.findRequiredView(source, R.id.aw, "field 'ivTrilerSubscribeFlag'");
    target.ivTrilerSubscribeFlag = finder.castView(view, R.id.aw, "field 'ivTrilerSubscribeFlag'");
    view = finder.findRequiredView(source, R.id.kW, "field 'rlPlay'");
    target.rlPlay = finder.castView(view, R.id.kW, "field 'rlPlay'");
    // This view goes to onClick, not onViewClicked like the other clickable views.
    view = finder.findRequiredView(source, R.id.T20, "field 'sdvSendLiwu' and method 'onClick'");
    target.sdvSendLiwu = finder.castView(view, R.id.T20, "field 'sdvSendLiwu'");
    unbinder.sendLiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.U7, "field 'tlColumn'");
    target.tlColumn = finder.castView(view, R.id.U7, "field 'tlColumn'");
    view = finder.findRequiredView(source, R.id.k8, "field 'vpColumn'");
    target.vpColumn = finder.castView(view, R.id.k8, "field 'vpColumn'");
    view = finder.findRequiredView(source, R.id.Z8, "field 'couponIv' and method 'onViewClicked'");
    target.couponIv = finder.castView(view, R.id.Z8, "field 'couponIv'");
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
