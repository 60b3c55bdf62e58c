/*
 * Fills a HomeFellowViewHolder's head image, status icon and name fields from source, looked up by
 * sdv_head, iv_status and tv_name, and returns an InnerUnbinder whose unbind nulls all three and
 * can run only once.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeFellowFragment$HomeFellowHeadAdapter$HomeFellowViewHolder$$ViewBinder<T extends HomeFellowFragment.HomeFellowHeadAdapter.HomeFellowViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Creating the unbinder through the protected createUnbinder lets a subclass return its own
    // InnerUnbinder subclass, which may override clearFields to clear extra fields.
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

  protected static class InnerUnbinder<T extends HomeFellowFragment.HomeFellowHeadAdapter.HomeFellowViewHolder> implements
      Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * clearFields is called only from unbind, after the null check, so target is never null here.
     */
    protected void clearFields(T target) {
      target.sdvHead = null;
      target.ivStatus = null;
      target.tvName = null;
    }
  }
}
