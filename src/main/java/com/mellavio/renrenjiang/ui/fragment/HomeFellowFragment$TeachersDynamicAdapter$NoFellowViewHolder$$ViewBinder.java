/*
 * Binds ivNoFellow from iv_no_fellow and then tvStroll from tv_stroll for a NoFellowViewHolder,
 * and returns an InnerUnbinder that nulls both. If iv_no_fellow is found but tv_stroll is missing,
 * bind throws after ivNoFellow is already assigned, leaving the holder partly bound with no
 * unbinder returned.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeFellowFragment$TeachersDynamicAdapter$NoFellowViewHolder$$ViewBinder<T extends HomeFellowFragment.TeachersDynamicAdapter.NoFellowViewHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_no_fellow, "field 'ivNoFellow'");
    target.ivNoFellow = finder.castView(view, R.id.iv_no_fellow, "field 'ivNoFellow'");
    view = finder.findRequiredView(source, R.id.tv_stroll, "field 'tvStroll'");
    target.tvStroll = finder.castView(view, R.id.tv_stroll, "field 'tvStroll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFellowFragment.TeachersDynamicAdapter.NoFellowViewHolder> implements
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
     * Any field added to bind needs a matching null here, or unbind leaves that field holding its
     * view.
     */
    protected void clearFields(T target) {
      target.ivNoFellow = null;
      target.tvStroll = null;
    }
  }
}
