/*
 * Binds the activity's view fields for one source: each view id is looked up, cast to its field's
 * type and stored on the target. Seven clickable views also get a debouncing listener that
 * forwards to target.onClick. Each of those views is kept on the returned unbinder so its listener
 * can be removed later. The swipe_refresh_color resource is resolved against the source's theme
 * into refreshRed. Calling unbind() on the returned object nulls the fields and clears those
 * listeners, and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * T is bounded by the activity type, so subclasses of the activity reuse this binder; it writes
 * directly to the activity's package-visible fields.
 */
public class CourseInColumnEditActivity$$ViewBinder<T extends CourseInColumnEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    CourseInColumnEditActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and the description names the
    // field in that error; castView then casts the found view to the field's declared type.
    target.lvCourseList = finder.castView(finder.findRequiredView(source, R.id.lv_course_list, "field 'lvCourseList'"), R.id.lv_course_list, "field 'lvCourseList'");
    target.srlCourseList = finder.castView(finder.findRequiredView(source, R.id.srl_course_list, "field 'srlCourseList'"), R.id.srl_course_list, "field 'srlCourseList'");
    // One local is reused for every clickable view, because the same View is needed for the field,
    // the unbinder slot and the listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_course_add, "field 'llCourseAdd' and method 'onClick'");
    target.llCourseAdd = finder.castView(view, R.id.ll_course_add, "field 'llCourseAdd'");
    unbinder.addView = view;
    // All seven listeners call the same target.onClick, which tells the views apart by their id;
    // the debouncing base drops a repeat click that arrives before the previous one has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_course_edit, "field 'llCourseEdit' and method 'onClick'");
    target.llCourseEdit = finder.castView(view, R.id.ll_course_edit, "field 'llCourseEdit'");
    unbinder.editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_course_push, "field 'llCoursePush' and method 'onClick'");
    target.llCoursePush = finder.castView(view, R.id.ll_course_push, "field 'llCoursePush'");
    unbinder.pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToolPanel = finder.castView(finder.findRequiredView(source, R.id.ll_tool_panel, "field 'llToolPanel'"), R.id.ll_tool_panel, "field 'llToolPanel'");
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.tvNoDataTitle = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'"), R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTip = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'"), R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    target.rlNoData = finder.castView(finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onClick'");
    target.ivTitleBackIv = finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onClick'");
    target.ivTitleShare = finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_course_coupon_code, "field 'llCourseCouponCode' and method 'onClick'");
    target.llCourseCouponCode = finder.castView(view, R.id.ll_course_coupon_code, "field 'llCourseCouponCode'");
    unbinder.couponCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_course_coupon_operation, "field 'llCourseCouponOperation' and method 'onClick'");
    target.llCourseCouponOperation = finder.castView(view, R.id.ll_course_coupon_operation, "field 'llCourseCouponOperation'");
    unbinder.couponOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The context comes from source, so the color is read with that context's resources and theme.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    // The unbinder already holds every clickable view, so it can undo exactly what bind set up.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind() and keeps the clickable views, because the target's fields are
   * nulled during unbinding and could no longer reach them.
   */
  protected static class InnerUnbinder<T extends CourseInColumnEditActivity> implements Unbinder {
    private T target;

    /**
     * Each of the seven view slots is filled in bind() just before its listener is set, and is
     * read only in unbindViews to clear that listener.
     */
    View addView;

    View editView;

    View pushView;

    View backView;

    View shareView;

    View couponCodeView;

    View couponOperationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view the listener is cleared first and the field nulled after; refreshRed
     * is a primitive and is left as is.
     */
    protected void unbindViews(T target) {
      target.lvCourseList = null;
      target.srlCourseList = null;
      addView.setOnClickListener(null);
      target.llCourseAdd = null;
      editView.setOnClickListener(null);
      target.llCourseEdit = null;
      pushView.setOnClickListener(null);
      target.llCoursePush = null;
      target.llToolPanel = null;
      target.llDialogLoading = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
      backView.setOnClickListener(null);
      target.ivTitleBackIv = null;
      shareView.setOnClickListener(null);
      target.ivTitleShare = null;
      target.tvTitleName = null;
      couponCodeView.setOnClickListener(null);
      target.llCourseCouponCode = null;
      couponOperationView.setOnClickListener(null);
      target.llCourseCouponOperation = null;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: a second unbind() finds it null and throws instead of
      // running unbindViews again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
