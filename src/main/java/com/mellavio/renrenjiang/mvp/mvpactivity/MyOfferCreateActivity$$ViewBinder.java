/*
 * Connects MyOfferCreateActivity's annotated fields and its click handler to the views in its
 * layout, and undoes that link later. bind looks up each view by id, casts it into the matching
 * activity field, and gives the six clickable views a DebouncingOnClickListener that forwards to
 * target.onClick. Those six views are also kept on an InnerUnbinder. The returned unbinder may be
 * used once: unbind clears the listeners and nulls every bound field, and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class MyOfferCreateActivity$$ViewBinder<T extends MyOfferCreateActivity> implements ViewBinder<T> {
  /**
   * Runs once per bind, and source is whatever the Finder searches. If a view is missing from the
   * layout, findRequiredView throws, and the description string names the field and method in that
   * error.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first so that each clickable view can be stored on it as it is bound.
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Kept so that unbindViews can later remove the listener from this exact view, because the
    // target field itself gets nulled.
    unbinder.backButtonView = view;
    // The debouncing listener filters rapid repeat clicks and then hands the view to the shared
    // onClick, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this title get only the field assignment, with no listener and no
    // unbinder slot.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_start_time, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = finder.castView(view, R.id.et_start_time, "field 'etStartTime'");
    unbinder.startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_end_time, "field 'etEndTime' and method 'onClick'");
    target.etEndTime = finder.castView(view, R.id.et_end_time, "field 'etEndTime'");
    unbinder.endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_add, "field 'clAdd' and method 'onClick'");
    target.clAdd = finder.castView(view, R.id.cl_add, "field 'clAdd'");
    unbinder.addColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clAddedBg is bound without a listener, while clAdded inside it forwards clicks. The activity
    // shows clAddedBg and hides clAdd once a column is chosen.
    view = finder.findRequiredView(source, R.id.cl_added_bg, "field 'clAddedBg'");
    target.clAddedBg = finder.castView(view, R.id.cl_added_bg, "field 'clAddedBg'");
    view = finder.findRequiredView(source, R.id.cl_added, "field 'clAdded' and method 'onClick'");
    target.clAdded = finder.castView(view, R.id.cl_added, "field 'clAdded'");
    unbinder.addedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_added, "field 'tvAdded'");
    target.tvAdded = finder.castView(view, R.id.tv_added, "field 'tvAdded'");
    view = finder.findRequiredView(source, R.id.iv_column_background, "field 'ivColumnBackground'");
    target.ivColumnBackground = finder.castView(view, R.id.iv_column_background, "field 'ivColumnBackground'");
    view = finder.findRequiredView(source, R.id.tv_added_column_title, "field 'tvAddedColumnTitle'");
    target.tvAddedColumnTitle = finder.castView(view, R.id.tv_added_column_title, "field 'tvAddedColumnTitle'");
    view = finder.findRequiredView(source, R.id.tv_added_price, "field 'tvAddedPrice'");
    target.tvAddedPrice = finder.castView(view, R.id.tv_added_price, "field 'tvAddedPrice'");
    view = finder.findRequiredView(source, R.id.et_offer, "field 'etOffer'");
    target.etOffer = finder.castView(view, R.id.et_offer, "field 'etOffer'");
    view = finder.findRequiredView(source, R.id.cl_create, "field 'clCreate' and method 'onClick'");
    target.clCreate = finder.castView(view, R.id.cl_create, "field 'clCreate'");
    unbinder.createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading overlay is bound last. The activity's showLoading and hideLoading null-check it,
    // so after unbind they do nothing.
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six views that got click listeners. The target reference also serves
   * as the flag that records whether unbind has already run.
   */
  protected static class InnerUnbinder<T extends MyOfferCreateActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View startTimeView;

    View endTimeView;

    View addColumnView;

    View addedView;

    View createView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the once-only guard always runs. Subclasses extend unbindViews instead.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulling target here is what makes a second unbind throw instead of clearing the fields
      // again.
      target = null;
    }

    /**
     * Removes each listener before nulling its field, in the same order as bind. It relies on bind
     * having filled all six view slots, which bind does before it returns.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      startTimeView.setOnClickListener(null);
      target.etStartTime = null;
      endTimeView.setOnClickListener(null);
      target.etEndTime = null;
      addColumnView.setOnClickListener(null);
      target.clAdd = null;
      target.clAddedBg = null;
      addedView.setOnClickListener(null);
      target.clAdded = null;
      target.tvAdded = null;
      target.ivColumnBackground = null;
      target.tvAddedColumnTitle = null;
      target.tvAddedPrice = null;
      target.etOffer = null;
      createView.setOnClickListener(null);
      target.clCreate = null;
      target.llDialogLoading = null;
    }
  }
}
