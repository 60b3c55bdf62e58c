/*
 * Fills the view fields of a HomeLiveViewAdapter.LiveViewHolder from a row layout and later clears
 * them again. bind looks up eleven ids in the source through the Finder, casts each found view to
 * its field's type and stores it on the target. It then returns an InnerUnbinder that holds the
 * target; calling unbind on that object nulls the same eleven fields, and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class HomeLiveViewAdapter$LiveViewHolder$$ViewBinder<T extends HomeLiveViewAdapter.LiveViewHolder> implements ViewBinder<T> {
  /**
   * Every id is required. findRequiredView receives the field description so that a missing view
   * can be reported by name, and castView converts the found View to the field's declared type.
   * The unbinder is created first but is returned only after every field has been set.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.sdv_curriculum_background, "field 'sdvCurriculumBackground'");
    target.sdvCurriculumBackground = (SimpleDraweeView) finder.castView(view, R.id.sdv_curriculum_background, "field 'sdvCurriculumBackground'");
    view = (View) finder.findRequiredView(source, R.id.tv_live, "field 'tvLive'");
    target.tvLive = (TextView) finder.castView(view, R.id.tv_live, "field 'tvLive'");
    view = (View) finder.findRequiredView(source, R.id.rl_live, "field 'rlLive'");
    target.rlLive = (RelativeLayout) finder.castView(view, R.id.rl_live, "field 'rlLive'");
    view = (View) finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot'");
    target.tvHot = (TextView) finder.castView(view, R.id.tv_hot, "field 'tvHot'");
    view = (View) finder.findRequiredView(source, R.id.sdv_head, "field 'sdvHead'");
    target.sdvHead = (SimpleDraweeView) finder.castView(view, R.id.sdv_head, "field 'sdvHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_curriculum_title, "field 'tvCurriculumTitle'");
    target.tvCurriculumTitle = (TextView) finder.castView(view, R.id.tv_curriculum_title, "field 'tvCurriculumTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_curriculum_name, "field 'tvCurriculumName'");
    target.tvCurriculumName = (TextView) finder.castView(view, R.id.tv_curriculum_name, "field 'tvCurriculumName'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'");
    target.tvTab = (TextView) finder.castView(view, R.id.tv_tab, "field 'tvTab'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.iv_live_preview, "field 'ivLivePreview'");
    target.ivLivePreview = (ImageView) finder.castView(view, R.id.iv_live_preview, "field 'ivLivePreview'");
    view = (View) finder.findRequiredView(source, R.id.iv_live_play, "field 'ivLivePlay'");
    target.ivLivePlay = (ImageView) finder.castView(view, R.id.iv_live_play, "field 'ivLivePlay'");
    return unbinder;
  }

  /**
   * Creates the object that bind returns; because it is protected, a subclass can supply its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind runs; a null target marks that the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends HomeLiveViewAdapter.LiveViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Resets exactly the fields that bind assigned, in the same order, so the holder no longer
     * references the views.
     */
    protected void unbind(T target) {
      target.sdvCurriculumBackground = null;
      target.tvLive = null;
      target.rlLive = null;
      target.tvHot = null;
      target.sdvHead = null;
      target.tvCurriculumTitle = null;
      target.tvCurriculumName = null;
      target.tvTab = null;
      target.tvPrice = null;
      target.ivLivePreview = null;
      target.ivLivePlay = null;
    }

    /**
     * The target is dropped after clearing, so the state check makes unbind a one-time call: a
     * second call throws IllegalStateException instead of touching the holder again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }
}
