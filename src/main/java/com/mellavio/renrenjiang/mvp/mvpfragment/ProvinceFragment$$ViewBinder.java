/*
 * Connects ProvinceFragment's rvAddressList field to the view with id rv_address_list found in the
 * given source. It returns an unbinder that later sets that field back to null. bind must run
 * before the fragment touches the field, and unbind may run once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ProvinceFragment$$ViewBinder<T extends ProvinceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout without
    // rv_address_list stops binding here. The quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.rv_address_list, "field 'rvAddressList'");
    target.rvAddressList = finder.castView(view, R.id.rv_address_list, "field 'rvAddressList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProvinceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.rvAddressList = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
