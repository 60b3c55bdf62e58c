/*
 * Looks up the eleven views of a LiveHolder row by id in the given source and stores each one in
 * the holder field of the same name. It then returns an InnerUnbinder that nulls those eleven
 * fields once. No listeners are set here; LiveHolder.bind attaches its own click handler to
 * llItemView each time a row is bound.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class RecommendMoreActivity$RecommendMoreAdapter$LiveHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.RecommendMoreActivity.RecommendMoreAdapter.LiveHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds only the target; none of the lookups below record anything on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must exist in the inflated row view or findRequiredView fails with the quoted field
    // description. castView then checks that the view found matches the field's declared type,
    // here a SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent'");
    target.ivShowContent = finder.castView(view, R.id.iv_show_content, "field 'ivShowContent'");
    view = finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'");
    target.tvPopularity = finder.castView(view, R.id.tv_popularity, "field 'tvPopularity'");
    view = finder.findRequiredView(source, R.id.iv_try_watch, "field 'ivTryWatch'");
    target.ivTryWatch = finder.castView(view, R.id.iv_try_watch, "field 'ivTryWatch'");
    view = finder.findRequiredView(source, R.id.iv_teacher_flag, "field 'ivTeacherFlag'");
    target.ivTeacherFlag = finder.castView(view, R.id.iv_teacher_flag, "field 'ivTeacherFlag'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tvFlag'");
    target.tvFlag = finder.castView(view, R.id.tv_flag, "field 'tvFlag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // llItemView is the row container that LiveHolder.bind later makes clickable.
    view = finder.findRequiredView(source, R.id.ll_item_view, "field 'llItemView'");
    target.llItemView = finder.castView(view, R.id.ll_item_view, "field 'llItemView'");
    view = finder.findRequiredView(source, R.id.iv_live_status, "field 'ivLiveStatus'");
    target.ivLiveStatus = finder.castView(view, R.id.iv_live_status, "field 'ivLiveStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.RecommendMoreActivity.RecommendMoreAdapter.LiveHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the holder keeps no views after unbind.
     */
    protected void releaseViews(T target) {
      target.ivShowContent = null;
      target.tvPopularity = null;
      target.ivTryWatch = null;
      target.ivTeacherFlag = null;
      target.tvName = null;
      target.tvFlag = null;
      target.tvTitle = null;
      target.llItemView = null;
      target.ivLiveStatus = null;
      target.tvTime = null;
      target.sdvAvatar = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind clears the target, so any second call finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
