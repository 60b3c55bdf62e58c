/*
 * Binds the fragment's list view and empty-state panel from a source view, then clears them again.
 * bind looks up both views by id, casts them, stores them on the target's fields and returns an
 * unbinder holding that target. Calling unbind nulls those fields and drops the target.
 * createUnbinder and releaseViews are protected hooks a subclass can override.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchTeacherFragemt$$ViewBinder<T extends SearchTeacherFragemt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rcList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_list, "field 'rcList'"), R.id.rc_list, "field 'rcList'");
    target.rlDataNone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_data_none, "field 'rlDataNone'"), R.id.rl_data_none, "field 'rlDataNone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchTeacherFragemt> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.rcList = null;
      target.rlDataNone = null;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // silently clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
