/*
 * Wires SelectorAddressDialog's view fields to the inflated layout and sends clicks back to it.
 * bind looks up each required view in source by id, casts it to the field's type and stores it on
 * the target. The close icon, the location row and the outer layout also get debounced click
 * listeners that forward to target.onViewClicked. Those three views are kept on the returned
 * unbinder, so unbind can later detach their listeners and null every bound field.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.SlideTab;

public class SelectorAddressDialog$$ViewBinder<T extends SelectorAddressDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids makes binding fail at the first such lookup.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // Kept on the unbinder because clearFields needs this exact view to remove its listener,
    // independent of the target field it nulls.
    unbinder.closeView = view;
    // The debouncing listener runs doClick for the first tap and drops taps that arrive before
    // that one has been handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.slide_tab, "field 'slideTab'");
    target.slideTab = finder.castView(view, R.id.slide_tab, "field 'slideTab'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 is declared as a plain View, so it is assigned without a cast.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_current_location, "field 'tvCurrentLocation'");
    target.tvCurrentLocation = finder.castView(view, R.id.tv_current_location, "field 'tvCurrentLocation'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    unbinder.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fragment, "field 'llFragment'");
    target.llFragment = finder.castView(view, R.id.ll_fragment, "field 'llFragment'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout' and method 'onViewClicked'");
    target.rlLayout = finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
    unbinder.layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook for the unbinder that bind fills in; a subclass can return its own
   * InnerUnbinder subtype here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectorAddressDialog> implements Unbinder {
    View closeView;

    View locationView;

    View layoutView;

    /**
     * Non-null from construction until unbind runs; its null state is what makes a second unbind
     * fail.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears each listener through the views saved during bind before dropping the matching target
     * field.
     */
    protected void clearFields(T target) {
      target.tvTitle = null;
      closeView.setOnClickListener(null);
      target.ivClose = null;
      target.llTitle = null;
      target.slideTab = null;
      target.rlContent = null;
      target.line1 = null;
      target.tvLocation = null;
      target.tvCurrentLocation = null;
      locationView.setOnClickListener(null);
      target.llLocation = null;
      target.llFragment = null;
      layoutView.setOnClickListener(null);
      target.rlLayout = null;

    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
