/*
 * Connects the eight view fields of one live-list row holder to the views inside an inflated row
 * layout. bind looks up each required view by id on the source, casts it to the field's declared
 * type, such as SimpleDraweeView or TextView, and stores it on the holder. No click listeners are
 * set; row taps are handled elsewhere. The InnerUnbinder returned keeps the holder so that unbind
 * can null all eight fields, and it refuses to run twice.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class ChannelLiveActivity$LiveListAdapter$LiveListViewHolder$$ViewBinder<T extends ChannelLiveActivity.LiveListAdapter.LiveListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every required view
    // has been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.sdvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
    target.tvLiveing = finder.castView((View) finder.findRequiredView(source, R.id.tv_liveing, "field 'tvLiveing'"), R.id.tv_liveing, "field 'tvLiveing'");
    target.tvTeacherName = finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'"), R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.llTitle = finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.tvInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
    target.sdvPoster = finder.castView((View) finder.findRequiredView(source, R.id.sdv_poster, "field 'sdvPoster'"), R.id.sdv_poster, "field 'sdvPoster'");
    target.tvActivityDescription = finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_description, "field 'tvActivityDescription'"), R.id.tv_activity_description, "field 'tvActivityDescription'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    return unbinder;
  }

   protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChannelLiveActivity.LiveListAdapter.LiveListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same eight fields, in the same order, that bind filled. A field added to bind also
     * needs a matching line here.
     */
    protected void releaseFields(T target) {
      target.sdvAvatar = null;
      target.tvLiveing = null;
      target.tvTeacherName = null;
      target.llTitle = null;
      target.tvInfo = null;
      target.sdvPoster = null;
      target.tvActivityDescription = null;
      target.tvPrice = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind on an already cleared binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      // Dropping the holder reference is what marks the binding as spent.
      this.target = null;
    }
  }
}
