/*
 * Connects the views of the category-selection dialog's layout to the dialog's fields, and sends
 * taps on the close icon and the confirm button to its onViewClicked method. bind looks up each id
 * in the given source, casts it to the field's type and stores it on the target. It returns an
 * InnerUnbinder that later clears all of those fields and detaches both click listeners. The
 * unbinder may be called once, after the views are no longer used; a second call throws.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ColumnClassDialog$$ViewBinder<T extends ColumnClassDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a description naming the field, and the method where one is attached,
    // which the library uses in its error when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_select_tip, "field 'tvSelectTip'");
    target.tvSelectTip = (TextView) finder.castView(view, R.id.tv_select_tip, "field 'tvSelectTip'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The clickable view is also kept on the unbinder, because the target's field is nulled during
    // unbinding but the listener still has to be removed from this same view.
    unbinder.ivCloseView = view;
    // The debouncing listener filters out rapid repeated taps before passing the view to
    // onViewClicked, which tells the two controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    target.llSelect = (LinearLayout) finder.castView(view, R.id.ll_select, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.iv_class_first, "field 'ivClassFirst'");
    target.ivClassFirst = (ImageView) finder.castView(view, R.id.iv_class_first, "field 'ivClassFirst'");
    view = finder.findRequiredView(source, R.id.tv_first_selected, "field 'tvFirstSelected'");
    target.tvFirstSelected = (TextView) finder.castView(view, R.id.tv_first_selected, "field 'tvFirstSelected'");
    view = finder.findRequiredView(source, R.id.iv_class_second, "field 'ivClassSecond'");
    target.ivClassSecond = (ImageView) finder.castView(view, R.id.iv_class_second, "field 'ivClassSecond'");
    view = finder.findRequiredView(source, R.id.tv_second_selected, "field 'tvSecondSelected'");
    target.tvSecondSelected = (TextView) finder.castView(view, R.id.tv_second_selected, "field 'tvSecondSelected'");
    view = finder.findRequiredView(source, R.id.rv_classify_main_list, "field 'rvClassifyMainList'");
    target.rvClassifyMainList = (ListView) finder.castView(view, R.id.rv_classify_main_list, "field 'rvClassifyMainList'");
    view = finder.findRequiredView(source, R.id.rv_classify_more_list, "field 'rvClassifyMoreList'");
    target.rvClassifyMoreList = (ListView) finder.castView(view, R.id.rv_classify_more_list, "field 'rvClassifyMoreList'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = (Button) finder.castView(view, R.id.bt_sure, "field 'btSure'");
    unbinder.btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook that builds the unbinder; bind calls it first so the click views can be stored on it as
   * they are found.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColumnClassDialog> implements Unbinder {
    private T target;

    View ivCloseView;

    View btSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Sets every bound field back to null and clears both stored click listeners, so the dialog no
     * longer holds the views and the views can no longer call it.
     */
    protected void unbindViews(T target) {
      target.tvSelectTip = null;
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      target.llSelect = null;
      target.ivClassFirst = null;
      target.tvFirstSelected = null;
      target.ivClassSecond = null;
      target.tvSecondSelected = null;
      target.rvClassifyMainList = null;
      target.rvClassifyMoreList = null;
      btSureView.setOnClickListener(null);
      target.btSure = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; target is cleared only after unbindViews, which is
      // what makes a second call fail here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
