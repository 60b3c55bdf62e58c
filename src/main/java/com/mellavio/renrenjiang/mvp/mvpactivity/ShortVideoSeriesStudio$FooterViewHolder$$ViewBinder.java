/*
 * Binds the footer holder's two panels and its add-video label to views in the footer layout, and
 * returns an unbinder that nulls them again. No click handlers are attached here, so the unbinder
 * keeps nothing but the target.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoSeriesStudio$FooterViewHolder$$ViewBinder<T extends ShortVideoSeriesStudio.FooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must be present in the view passed as source, which is the footer inflated in
    // initViews, or findRequiredView throws. The footer id is stored in a field named
    // llSeriesShortVideoDefaultDescription.
    view = finder.findRequiredView(source, R.id.ll_short_video_series_studio_footer, "field 'llSeriesShortVideoDefaultDescription'");
    target.llSeriesShortVideoDefaultDescription = finder.castView(view, R.id.ll_short_video_series_studio_footer, "field 'llSeriesShortVideoDefaultDescription'");
    view = finder.findRequiredView(source, R.id.ll_short_video_series_studio_has, "field 'llSeriesShortVideoDefaultHas'");
    target.llSeriesShortVideoDefaultHas = finder.castView(view, R.id.ll_short_video_series_studio_has, "field 'llSeriesShortVideoDefaultHas'");
    view = finder.findRequiredView(source, R.id.tv_short_video_series_studio_footer_add_video, "field 'tvAddVideo'");
    target.tvAddVideo = finder.castView(view, R.id.tv_short_video_series_studio_footer_add_video, "field 'tvAddVideo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShortVideoSeriesStudio.FooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind. onDestroy calls it once for the footer holder, and target
      // is cleared only after clearFields completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.llSeriesShortVideoDefaultDescription = null;
      target.llSeriesShortVideoDefaultHas = null;
      target.tvAddVideo = null;
    }
  }
}
