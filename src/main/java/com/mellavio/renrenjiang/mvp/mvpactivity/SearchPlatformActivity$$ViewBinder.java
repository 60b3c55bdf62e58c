/*
 * Fills the search activity's two view fields, a RecyclerView and a TextView, by looking up their
 * resource ids in the given source. It returns an unbinder that later sets both fields back to
 * null.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchPlatformActivity$$ViewBinder<T extends SearchPlatformActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A required lookup fails right away if the layout has no view with this id, rather than
    // leaving the field null.
    target.rcHistoryAndHot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_history_and_hot, "field 'rcHistoryAndHot'"), R.id.rc_history_and_hot, "field 'rcHistoryAndHot'");
    target.tvSearchSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchSearch'"), R.id.tv_search_search, "field 'tvSearchSearch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchPlatformActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This clears the same two fields that bind assigns, so the activity stops holding the views.
     */
    protected void releaseViews(T target) {
      target.rcHistoryAndHot = null;
      target.tvSearchSearch = null;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
