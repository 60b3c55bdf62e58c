/*
 * Binds the category title row's only text view to TitleViewHolder.tvTitleName and returns an
 * unbinder that clears it. bind throws if the layout has no tv_title_name or it is not a TextView,
 * and unbind throws on a second call.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShoppingCartDialogAdapter$TitleViewHolder$$ViewBinder<T extends ShoppingCartDialogAdapter.TitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShoppingCartDialogAdapter.TitleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Only one field was bound, so releasing is a single assignment; any new bound view needs its
     * own line here too.
     */
    protected void releaseViews(T target) {
      target.tvTitleName = null;
    }
  }
}
