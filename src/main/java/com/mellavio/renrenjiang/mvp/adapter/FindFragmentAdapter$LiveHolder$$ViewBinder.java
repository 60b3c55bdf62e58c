/*
 * Binds the eleven views of one live-course card into a LiveHolder and releases them later. bind
 * looks up each id in turn through Finder, casts it to the field's type and stores it. The types
 * are two SimpleDraweeViews, three ImageViews, five TextViews and one LinearLayout. The returned
 * InnerUnbinder nulls all eleven fields on its single allowed unbind.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class FindFragmentAdapter$LiveHolder$$ViewBinder<T extends FindFragmentAdapter.LiveHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent'");
    // LiveHolder.fillItem loads the creator's avatar into this SimpleDraweeView as well as into
    // sdvAvatar.
    target.ivShowContent = (SimpleDraweeView) finder.castView(view, R.id.iv_show_content, "field 'ivShowContent'");
    view = finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'");
    target.tvPopularity = (TextView) finder.castView(view, R.id.tv_popularity, "field 'tvPopularity'");
    view = finder.findRequiredView(source, R.id.iv_try_watch, "field 'ivTryWatch'");
    // fillItem shows this badge only for a previewable activity with video_status 0 and a price
    // above zero.
    target.ivTryWatch = (ImageView) finder.castView(view, R.id.iv_try_watch, "field 'ivTryWatch'");
    view = finder.findRequiredView(source, R.id.iv_teacher_flag, "field 'ivTeacherFlag'");
    target.ivTeacherFlag = (ImageView) finder.castView(view, R.id.iv_teacher_flag, "field 'ivTeacherFlag'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // The tv_name id is also bound by the OldClassHolder binder; each binder looks it up within
    // the source it is given.
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tvFlag'");
    target.tvFlag = (TextView) finder.castView(view, R.id.tv_flag, "field 'tvFlag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_item_view, "field 'llItemView'");
    // fillItem attaches the card's click listener to this layout.
    target.llItemView = (LinearLayout) finder.castView(view, R.id.ll_item_view, "field 'llItemView'");
    view = finder.findRequiredView(source, R.id.iv_live_status, "field 'ivLiveStatus'");
    // fillItem loads a live, closed or notice status image into this view, depending on
    // video_status.
    target.ivLiveStatus = (ImageView) finder.castView(view, R.id.iv_live_status, "field 'ivLiveStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    // Shown instead of tvPopularity when video_status is neither 0 nor 2.
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = (SimpleDraweeView) finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    return inner;
  }

  /**
   * Protected and not final, so a subclass may return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragmentAdapter.LiveHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls the fields in the same order bind set them, so the holder keeps no view references.
     */
    protected void unbindFields(T target) {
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
  }
}
