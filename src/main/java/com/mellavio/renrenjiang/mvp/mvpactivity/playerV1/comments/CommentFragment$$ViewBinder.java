/*
 * Links CommentFragment's recyclerView field to the R.id.rv_player_comment view found in the given
 * source, and returns an Unbinder that clears that field again. bind must run before the fragment
 * uses recyclerView.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.playerV1.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rv_player_comment, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_player_comment, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.recyclerView = null;
    }
  }
}
