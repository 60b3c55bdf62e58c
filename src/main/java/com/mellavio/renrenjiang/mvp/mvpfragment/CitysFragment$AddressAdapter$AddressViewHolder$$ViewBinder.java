/*
 * Implements ButterKnife's ViewBinder for AddressViewHolder. bind finds the letter header, city
 * name and selection icon views in the row by id and assigns them to the holder's fields. It
 * returns an InnerUnbinder that nulls all three, and it can do this only once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CitysFragment$AddressAdapter$AddressViewHolder$$ViewBinder<T extends CitysFragment.AddressAdapter.AddressViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CitysFragment$AddressAdapter$AddressViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws an exception naming the field if the row view lacks the id; castView then
    // casts the view to the field's declared type.
    target.tvLetter = finder.castView((View) finder.findRequiredView(source, R.id.tv_letter, "field 'tvLetter'"), R.id.tv_letter, "field 'tvLetter'");
    target.tvAddressName = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'"), R.id.tv_address_name, "field 'tvAddressName'");
    target.ivSelect = finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
    return unbinder;
  }

  protected CitysFragment$AddressAdapter$AddressViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CitysFragment$AddressAdapter$AddressViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CitysFragment.AddressAdapter.AddressViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.tvLetter = null;
      target.tvAddressName = null;
      target.ivSelect = null;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing again.
      T target = this.target;
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbindFields(target);
        this.target = null;
      }
    }
  }
}
