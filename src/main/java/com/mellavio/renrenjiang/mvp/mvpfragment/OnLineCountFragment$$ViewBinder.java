/*
 * Binds the online-count fragment's list and refresh layout from the inflated view by resource id
 * and returns an unbinder that clears them later. Binding fails if either required view is
 * missing. Unbinding twice throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class OnLineCountFragment$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.OnLineCountFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    OnLineCountFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name goes into that
    // error message. castView then assigns the view to the field's type.
    view = finder.findRequiredView(source, R.id.rv_online_count, "field 'rvOnlineCount'");
    target.rvOnlineCount = finder.castView(view, R.id.rv_online_count, "field 'rvOnlineCount'");
    view = finder.findRequiredView(source, R.id.srl_main_Refresh, "field 'srlMainRefresh'");
    target.srlMainRefresh = finder.castView(view, R.id.srl_main_Refresh, "field 'srlMainRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.OnLineCountFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the bound fields so the fragment no longer holds references to its views.
     */
    protected void clearBindings(T target) {
      target.rvOnlineCount = null;
      target.srlMainRefresh = null;
    }

    /**
     * The unbinder can be used once: the first call clears the fields and drops the target, and
     * any later call finds no target and throws IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
