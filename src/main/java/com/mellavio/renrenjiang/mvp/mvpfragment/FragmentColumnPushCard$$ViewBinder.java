/*
 * Binds the five view fields of FragmentColumnPushCard to views looked up by id in the given
 * source, and returns an Unbinder that clears them again. bind asks the Finder for each required
 * view and casts it to the field's type. createUnbinder is the hook that supplies the
 * InnerUnbinder, so a subclass can return its own.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentColumnPushCard$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.FragmentColumnPushCard> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target reference that it will later
    // clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvClock = finder.castView((View) finder.findRequiredView(source, R.id.rv_clock, "field 'rvClock'"), R.id.rv_clock, "field 'rvClock'");
    target.rlDataDefault = finder.castView((View) finder.findRequiredView(source, R.id.rl_data_default, "field 'rlDataDefault'"), R.id.rl_data_default, "field 'rlDataDefault'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_body, "field 'tl'"), R.id.layout_body, "field 'tl'");
    target.blockNsl = finder.castView((View) finder.findRequiredView(source, R.id.block_nsl, "field 'blockNsl'"), R.id.block_nsl, "field 'blockNsl'");
    target.blockLl = finder.castView((View) finder.findRequiredView(source, R.id.block_ll, "field 'blockLl'"), R.id.block_ll, "field 'blockLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.FragmentColumnPushCard> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls the same five fields that bind sets, so the fragment stops holding the views after
     * unbinding.
     */
    protected void clearFields(T target) {
      target.rvClock = null;
      target.rlDataDefault = null;
      target.refreshLayout = null;
      target.blockNsl = null;
      target.blockLl = null;
    }
  }
}
