/*
 * Wires the views of the column-adding screen into the activity's fields and routes clicks from
 * the back button and the add bar to its onClick method. bind looks up each view by its id, casts
 * it into the matching field, and records the two clickable views in the unbinder it returns.
 * Calling unbind on that unbinder later removes both click listeners and nulls every field that
 * bind set, so bind must run before unbind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * One binder is used per activity type; the target type is bounded so the binder can write the
 * activity's package-visible view fields directly.
 */
public class VirtualColumnAddActivity$$ViewBinder<T extends VirtualColumnAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method for the error that is raised when a
    // required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.virtual_trailer_add_back, "field 'virtualTrailerAddBack' and method 'onClick'");
    target.virtualTrailerAddBack = finder.castView(view, R.id.virtual_trailer_add_back, "field 'virtualTrailerAddBack'");
    unbinder.backView = view;
    // The debouncing listener drops repeated rapid taps, so the activity's onClick sees one call
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_trailer_add_name, "field 'virtualTrailerAddName'");
    target.virtualTrailerAddName = finder.castView(view, R.id.virtual_trailer_add_name, "field 'virtualTrailerAddName'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_add_recyclearview, "field 'virtualTrailerAddRecyclearview'");
    target.virtualTrailerAddRecyclearview = finder.castView(view, R.id.virtual_trailer_add_recyclearview, "field 'virtualTrailerAddRecyclearview'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_add_bar, "field 'virtualTrailerAddBar' and method 'onClick'");
    target.virtualTrailerAddBar = finder.castView(view, R.id.virtual_trailer_add_bar, "field 'virtualTrailerAddBar'");
    unbinder.barView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_trailer_add_bar_loading, "field 'virtualTrailerAddBarLoading'");
    target.virtualTrailerAddBarLoading = finder.castView(view, R.id.virtual_trailer_add_bar_loading, "field 'virtualTrailerAddBarLoading'");
    view = finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.llRvFooterLoading = finder.castView(view, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    view = finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.rvFooterNoMoreData = finder.castView(view, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_add_none, "field 'virtualTrailerAddNone'");
    target.virtualTrailerAddNone = finder.castView(view, R.id.virtual_trailer_add_none, "field 'virtualTrailerAddNone'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_add_none_text, "field 'virtualTrailerAddNoneText'");
    target.virtualTrailerAddNoneText = finder.castView(view, R.id.virtual_trailer_add_none_text, "field 'virtualTrailerAddNoneText'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder subclass, for example one that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind is called and keeps the two views that carry click listeners so
   * those listeners can be detached.
   */
  protected static class InnerUnbinder<T extends VirtualColumnAddActivity> implements Unbinder {
    private T target;

    /**
     * Only this view and barView are kept, because they are the only ones given listeners in bind.
     */
    View backView;

    View barView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the listeners first so the anonymous listeners, which capture the target, no longer
     * keep it reachable from the views.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.virtualTrailerAddBack = null;
      target.virtualTrailerAddName = null;
      target.virtualTrailerAddRecyclearview = null;
      barView.setOnClickListener(null);
      target.virtualTrailerAddBar = null;
      target.virtualTrailerAddBarLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
      target.virtualTrailerAddNone = null;
      target.virtualTrailerAddNoneText = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds the target already null and fails rather than clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
