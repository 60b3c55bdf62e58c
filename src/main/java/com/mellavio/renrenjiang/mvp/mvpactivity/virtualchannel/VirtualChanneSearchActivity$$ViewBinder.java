/*
 * Wires the search screen's views into its activity. bind finds each required view by id and casts
 * it into the matching field. For the back, clear and search views it also attaches a debouncing
 * click listener that forwards to onClick. The returned unbinder keeps those three views so unbind
 * can detach their listeners and then null every bound field; each unbinder works only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualChanneSearchActivity$$ViewBinder<T extends VirtualChanneSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so every id bound
    // here must exist in the content view before bind runs.
    view = finder.findRequiredView(source, R.id.virtual_search_back, "field 'virtualSearchBack' and method 'onClick'");
    target.virtualSearchBack = finder.castView(view, R.id.virtual_search_back, "field 'virtualSearchBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener suppresses repeat clicks fired in quick succession, so rapid taps
    // on back or search reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.virtualSearchEt = finder.castView(finder.findRequiredView(source, R.id.virtual_search_et, "field 'virtualSearchEt'"), R.id.virtual_search_et, "field 'virtualSearchEt'");
    view = finder.findRequiredView(source, R.id.virtual_search_remove, "field 'virtualSearchRemove' and method 'onClick'");
    target.virtualSearchRemove = finder.castView(view, R.id.virtual_search_remove, "field 'virtualSearchRemove'");
    unbinder.removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_search_btn, "field 'virtualSearchBtn' and method 'onClick'");
    target.virtualSearchBtn = finder.castView(view, R.id.virtual_search_btn, "field 'virtualSearchBtn'");
    unbinder.searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.virtualSearchRecyclearview = finder.castView(finder.findRequiredView(source, R.id.virtual_search_recyclearview, "field 'virtualSearchRecyclearview'"), R.id.virtual_search_recyclearview, "field 'virtualSearchRecyclearview'");
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.virtual_search_loading, "field 'llDialogLoading'"), R.id.virtual_search_loading, "field 'llDialogLoading'");
    target.virtualSearchNoResult = finder.castView(finder.findRequiredView(source, R.id.virtual_search_noresult, "field 'virtualSearchNoResult'"), R.id.virtual_search_noresult, "field 'virtualSearchNoResult'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder; bind stores the clickable views on
   * whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VirtualChanneSearchActivity> implements Unbinder {
    private T target;

    /**
     * Held only so its click listener can be cleared on unbind; the matching target field is
     * nulled separately.
     */
    View backView;

    View removeView;

    View searchBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches each stored listener before dropping the fields, because the anonymous listeners
     * capture target and would otherwise keep the activity reachable through the view.
     */
    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.virtualSearchBack = null;
      target.virtualSearchEt = null;
      removeView.setOnClickListener(null);
      target.virtualSearchRemove = null;
      searchBtnView.setOnClickListener(null);
      target.virtualSearchBtn = null;
      target.virtualSearchRecyclearview = null;
      target.llDialogLoading = null;
      target.virtualSearchNoResult = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder already used, so a second unbind throws instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
