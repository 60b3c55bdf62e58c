/*
 * Binds one list row by looking up its card container and title text view by id from the row view
 * and casting them onto the holder's fields. Neither view gets a listener, so the unbinder only
 * nulls those two fields when released. Calling unbind a second time throws because the unbinder
 * forgets its target after the first call.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ListSelectDialog$ListSelectAdapter$ContentViewHolder$$ViewBinder<T extends ListSelectDialog.ListSelectAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A row layout without cv_container or tv_className makes findRequiredView fail, with the
    // quoted field name in its error.
    view = finder.findRequiredView(source, R.id.cv_container, "field 'cvContainer'");
    target.cvContainer = finder.castView(view, R.id.cv_container, "field 'cvContainer'");
    view = finder.findRequiredView(source, R.id.tv_className, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_className, "field 'tvClassName'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ListSelectDialog.ListSelectAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the fields are cleared; with no listeners attached there is nothing else to release.
     */
    protected void releaseViews(T target) {
      target.cvContainer = null;
      target.tvClassName = null;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, which makes this check reject repeated calls.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
