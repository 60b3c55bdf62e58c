/*
 * Implements ButterKnife's ViewBinder for CitysFragment. bind looks up the address list
 * RecyclerView by id, assigns it to rvAddressList and returns an InnerUnbinder that nulls that
 * field.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CitysFragment$$ViewBinder<T extends CitysFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CitysFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // Throws an exception naming the field when the source lacks this id.
    target.rvAddressList = finder.castView((View) finder.findRequiredView(source, R.id.rv_address_list, "field 'rvAddressList'"), R.id.rv_address_list, "field 'rvAddressList'");
    return unbinder;
  }

  protected CitysFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CitysFragment$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CitysFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.rvAddressList = null;
    }

    @Override
    public final void unbind() {
      // Nulling the held target makes a second unbind throw IllegalStateException.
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
