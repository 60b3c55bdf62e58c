/*
 * Binds the single text view of a hot-city cell to a CityNameViewHolder and returns an unbinder
 * that later sets it back to null.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ProvinceFragment$HotAddressAdapter$CityNameViewHolder$$ViewBinder<T extends ProvinceFragment.HotAddressAdapter.CityNameViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The id must exist in the source or binding fails here. The quoted label only names the field
    // in the resulting message.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the reference to the holder between bind and unbind. Clearing target afterwards releases
   * the holder and blocks a second unbind.
   */
  protected static class InnerUnbinder<T extends ProvinceFragment.HotAddressAdapter.CityNameViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.tvAddress = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
