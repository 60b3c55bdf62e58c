/*
 * Connects the rank dialog's list and close views to its fields, and returns an unbinder that
 * clears them later. bind finds each required view by id in the source, casts it and stores it on
 * the target. The unbinder holds the target until unbind nulls both fields and drops the
 * reference, so a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class RankDialog$$ViewBinder<T extends RankDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    RankDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails with the quoted field description when the id is not in the inflated
    // layout, so both views must exist there.
    target.mRecycler = (RecyclerView)finder.castView(finder.findRequiredView(source, R.id.rv_rank_list, "field 'mRecycler'"), R.id.rv_rank_list, "field 'mRecycler'");
    target.close = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_rank_close, "field 'close'"), R.id.iv_rank_close, "field 'close'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder whose clearViews also clears extra fields.
   */
  protected RankDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new RankDialog$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RankDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(this.target);

      this.target = null;
    }

    protected void clearViews(T target) {
      target.mRecycler = null;
      target.close = null;
    }
  }
}
