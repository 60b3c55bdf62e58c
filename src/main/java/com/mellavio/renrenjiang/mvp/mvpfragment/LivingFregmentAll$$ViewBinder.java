/*
 * Sets the RecyclerView and refresh-layout fields of a LivingFregmentAll from views found by id in
 * the source. It returns an unbinder that nulls them again, and the unbinder keeps the target only
 * until its first unbind.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class LivingFregmentAll$$ViewBinder<T extends LivingFregmentAll>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Both ids must be present with these view types, or the lookup or the cast fails.
    target.rcRecyclerview = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rc_recyclerview, "field 'rcRecyclerview'"), R.id.rc_recyclerview, "field 'rcRecyclerview'"));
    target.rfChannel = ((TwinklingRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.rf_channel, "field 'rfChannel'"), R.id.rf_channel, "field 'rfChannel'"));
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LivingFregmentAll>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    protected void clearBindings(T target)
    {
      target.rcRecyclerview = null;
      target.rfChannel = null;
    }

    @Override
    public final void unbind()
    {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearBindings(target);
      // this.target is nulled only after the fields are cleared, so a repeated unbind throws
      // rather than clearing twice.
      this.target = null;
    }
  }
}
