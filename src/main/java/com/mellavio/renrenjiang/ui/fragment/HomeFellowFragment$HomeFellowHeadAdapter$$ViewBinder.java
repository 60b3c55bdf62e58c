/*
 * Binds three views, sdv_head, iv_status and tv_name, into fields of the HomeFellowHeadAdapter
 * itself rather than of a view holder, and returns an InnerUnbinder that clears them.
 * HomeFellowViewHolder's binder uses the same three ids and field names, so these adapter fields
 * point to whatever views source holds under those ids when this bind runs.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeFellowFragment$HomeFellowHeadAdapter$$ViewBinder<T extends HomeFellowFragment.HomeFellowHeadAdapter> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sdv_head, "field 'sdvHead'");
    target.sdvHead = finder.castView(view, R.id.sdv_head, "field 'sdvHead'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFellowFragment.HomeFellowHeadAdapter> implements
      Unbinder {
    /**
     * Held until unbind, then set to null so a repeat call fails at the check instead of clearing
     * the fields twice.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.sdvHead = null;
      target.ivStatus = null;
      target.tvName = null;
    }
  }
}
