/*
 * Connects a ManageDetailActivity's views to its fields, and sends clicks on the two tab views to
 * its onClick. It returns an unbinder that undoes this later. bind looks up each required id and
 * casts the view into the matching field. The description string names the field in the error
 * raised when the id is missing. For the two clickable views, the unbinder keeps its own reference
 * so that releaseViews can detach their listeners. unbind may run only once, because it clears the
 * target after releasing.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ManageDetailActivity$$ViewBinder<T extends ManageDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.includeImgBack = finder.castView(view = finder.findRequiredView(source, R.id.include_img_back, "field 'includeImgBack'"), R.id.include_img_back, "field 'includeImgBack'");
    target.includeTvTitle = finder.castView(view = finder.findRequiredView(source, R.id.include_tv_title, "field 'includeTvTitle'"), R.id.include_tv_title, "field 'includeTvTitle'");
    target.detailTvLeft = finder.castView(view = finder.findRequiredView(source, R.id.detail_tv_left, "field 'detailTvLeft'"), R.id.detail_tv_left, "field 'detailTvLeft'");
    // detailViewLeft is declared as a plain View, so no cast is needed.
    target.detailViewLeft = finder.findRequiredView(source, R.id.detail_view_left, "field 'detailViewLeft'");
    // The unbinder keeps the view so the listener can still be removed after the target's field
    // has been nulled.
    unbinder.columnClickView = view = finder.findRequiredView(source, R.id.detail_column, "field 'detailColumn' and method 'onClick'");
    target.detailColumn = finder.castView(view, R.id.detail_column, "field 'detailColumn'");
    // A debouncing listener lets only the first of several rapid clicks through to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailTvRight = finder.castView(view = finder.findRequiredView(source, R.id.detail_tv_right, "field 'detailTvRight'"), R.id.detail_tv_right, "field 'detailTvRight'");
    target.detailViewRight = finder.findRequiredView(source, R.id.detail_view_right, "field 'detailViewRight'");
    unbinder.ptClickView = view = finder.findRequiredView(source, R.id.detail_pt, "field 'detailPt' and method 'onClick'");
    target.detailPt = finder.castView(view, R.id.detail_pt, "field 'detailPt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.manageRv = finder.castView(view = finder.findRequiredView(source, R.id.manage_rv, "field 'manageRv'"), R.id.manage_rv, "field 'manageRv'");
    target.llToast = finder.castView(view = finder.findRequiredView(source, R.id.ll_toast, "field 'llToast'"), R.id.ll_toast, "field 'llToast'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose click listeners point back at that
   * target.
   */
  protected static class InnerUnbinder<T extends ManageDetailActivity> implements Unbinder {
    private T target;

    View columnClickView;

    View ptClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.includeImgBack = null;
      target.includeTvTitle = null;
      target.detailTvLeft = null;
      target.detailViewLeft = null;
      // Removing the listener drops the anonymous class, which holds a reference to the target.
      columnClickView.setOnClickListener(null);
      target.detailColumn = null;
      target.detailTvRight = null;
      target.detailViewRight = null;
      ptClickView.setOnClickListener(null);
      target.detailPt = null;
      target.manageRv = null;
      target.llToast = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The target is null only after an earlier unbind, so a repeated call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing the target marks these bindings as released and makes any later unbind throw.
      this.target = null;
    }
  }
}
