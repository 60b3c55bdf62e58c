/*
 * Connects the three view fields of a FindFragment to views found by id in a source object. It
 * returns an unbinder that later sets those fields back to null. bind must run before the fragment
 * uses the fields, and the returned unbinder can be used once.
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

public class FindFragment$$ViewBinder<T extends FindFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails when the id is absent, and each cast fails when the view has another type.
    // The layout must therefore hold all three ids with matching view classes.
    target.loadingView = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'"));
    target.rvMainListView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_main_list_view, "field 'rvMainListView'"), R.id.rv_main_list_view, "field 'rvMainListView'"));
    target.srlMainRefresh = ((TwinklingRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.srl_main_Refresh, "field 'srlMainRefresh'"), R.id.srl_main_Refresh, "field 'srlMainRefresh'"));
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragment>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    protected void clearBindings(T target)
    {
      target.loadingView = null;
      target.rvMainListView = null;
      target.srlMainRefresh = null;
    }

    @Override
    public final void unbind()
    {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearBindings(target);
      this.target = null;
    }
  }
}
