/*
 * Connects the activity's views for ButterKnife. bind looks up each required view in the source,
 * casts it into the matching activity field, and gives the back, complete and cancel views
 * debounced click listeners that all call onViewClicked. The returned unbinder keeps its own
 * references to those three clickable views so it can remove their listeners later. unbind may run
 * only once; a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CurriculumScheduleSelectActivity$$ViewBinder<T extends CurriculumScheduleSelectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The view is also kept on the unbinder so its listener can be removed in unbindViews without
    // reading it back from the activity.
    unbinder.titleBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view has no click handler, so only the field is set and the unbinder keeps no
    // reference to it.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    unbinder.completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CurriculumScheduleSelectActivity> implements Unbinder {
    private T target;

    View titleBackButtonView;

    View completeView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is removed before its field is nulled, so clicks reach no handler once the
     * activity's views are released.
     */
    protected void unbindViews(T target) {
      titleBackButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.rvList = null;
      completeView.setOnClickListener(null);
      target.tvComplete = null;
      cancelView.setOnClickListener(null);
      target.tvCancel = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails loudly instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
