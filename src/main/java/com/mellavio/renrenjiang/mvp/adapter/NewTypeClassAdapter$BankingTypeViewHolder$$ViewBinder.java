/*
 * Binds and releases the single list view of a banking-type holder. bind looks up the required
 * ranking_list id in source, casts it to RecyclerView and stores it on the holder. It then returns
 * an unbinder that later sets that field back to null.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewTypeClassAdapter$BankingTypeViewHolder$$ViewBinder<T extends NewTypeClassAdapter.BankingTypeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the layout lacks this id, and castView fails when the view is
    // not a RecyclerView; either error message carries the quoted field text.
    target.rankingList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ranking_list, "field 'rankingList'"), R.id.ranking_list, "field 'rankingList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewTypeClassAdapter.BankingTypeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseBindings(T target) {
      target.rankingList = null;
    }

    @Override
    public final void unbind() {
      if(target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseBindings(target);
      // Clearing target after release makes this unbinder usable once, so a second unbind throws.
      target = null;
    }
  }
}
