/*
 * Connects a live holder to its list view. bind finds the rv_live_list id in source, casts it to
 * RecyclerView and assigns it, and the returned unbinder sets the field back to null on its one
 * allowed call.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewTypeClassAdapter$LiveViewHolder$$ViewBinder<T extends NewTypeClassAdapter.LiveViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvLiveList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_live_list, "field 'rvLiveList'"), R.id.rv_live_list, "field 'rvLiveList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewTypeClassAdapter.LiveViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseBindings(T target) {
      // Release only nulls the field; the view and any adapter already set on it are left as they
      // are.
      target.rvLiveList = null;
    }

    @Override
    public final void unbind() {
      if(target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseBindings(target);
      // Clearing target after release is what makes a second unbind throw.
      target = null;
    }
  }
}
