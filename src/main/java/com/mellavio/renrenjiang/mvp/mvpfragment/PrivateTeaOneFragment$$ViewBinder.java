/*
 * Binds three views found in a source object onto the fragment's package-visible fields, and
 * returns an unbinder that clears those fields later. bind looks up each id through the Finder,
 * casts the view to the field's type and assigns it. It then hands back the InnerUnbinder made for
 * the same target. The unbinder keeps the target only until its first unbind, so it works once per
 * bind.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class PrivateTeaOneFragment$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.PrivateTeaOneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // A required lookup fails with the quoted field name instead of leaving the field null when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rc_recyclerview, "field 'rcRecyclerview'");
    target.rcRecyclerview = finder.castView(view, R.id.rc_recyclerview, "field 'rcRecyclerview'");
    view = finder.findRequiredView(source, R.id.rf_refreshLayout, "field 'rfRefreshLayout'");
    target.rfRefreshLayout = finder.castView(view, R.id.rf_refreshLayout, "field 'rfRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_virtual_none, "field 'rlVirtualNone'");
    target.rlVirtualNone = finder.castView(view, R.id.rl_virtual_none, "field 'rlVirtualNone'");
    return viewBinding;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.PrivateTeaOneFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target;
      // A second unbind throws here, because the first one nulls the stored target below.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target = this.target;

      unbind(target);

      this.target = null;
    }

    /**
     * Only drops the fragment's references to the views.
     */
    protected void unbind(T target) {
      target.rcRecyclerview = null;
      target.rfRefreshLayout = null;
      target.rlVirtualNone = null;
    }
  }
}
