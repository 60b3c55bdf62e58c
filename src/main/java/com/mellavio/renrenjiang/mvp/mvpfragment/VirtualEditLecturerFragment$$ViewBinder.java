/*
 * Binds the lecturer editor fragment's views to its fields by resource id and routes clicks on the
 * remove button to the fragment's onClick. bind looks up each required view, casts it to the
 * field's type, stores it on the target and returns an InnerUnbinder that holds the target and the
 * remove view. Calling unbind detaches the click listener and nulls every bound field, and it may
 * be called only once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualEditLecturerFragment$$ViewBinder<T extends VirtualEditLecturerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The remove view is kept on the unbinder as well as cast into the field, so that clearFields
    // can detach its click listener later.
    unbinder.removeView = (View) finder.findRequiredView(source, R.id.virtual_editor_remove, "field 'remove' and method 'onClick'");
    target.remove = (TextView) finder.castView(unbinder.removeView, R.id.virtual_editor_remove, "field 'remove'");
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call, so a double
    // tap does not open two confirmation dialogs.
    unbinder.removeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.virtual_editor_recyclerview, "field 'recyclerview'"), R.id.virtual_editor_recyclerview, "field 'recyclerview'");
    target.swiperefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.virtual_editor_swiperefresh, "field 'swiperefresh'"), R.id.virtual_editor_swiperefresh, "field 'swiperefresh'");
    target.loading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.virtual_editor_loading, "field 'loading'"), R.id.virtual_editor_loading, "field 'loading'");
    target.rvFooterNoMoreData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.llRvFooterLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VirtualEditLecturerFragment> implements Unbinder {
    private T target;

    View removeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears exactly the fields that bind set, so the fragment holds no views after its layout is
     * torn down.
     */
    protected void clearFields(T target) {
      removeView.setOnClickListener(null);
      target.remove = null;
      target.recyclerview = null;
      target.swiperefresh = null;
      target.loading = null;
      target.rvFooterNoMoreData = null;
      target.llRvFooterLoading = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled only after clearing, which makes a second unbind fail here instead of
      // clearing stale references again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
