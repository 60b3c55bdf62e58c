/*
 * Looks up the fragment's list and refresh layout in a view tree, stores them in its fields, and
 * returns an unbinder that nulls those same fields. bind must run before the fragment touches
 * either view. Each required lookup throws if its id is missing or the view has the wrong type.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class SpecialAreaFragment$$ViewBinder<T extends SpecialAreaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws rather than returning null, so both fields are non-null from the end
    // of bind until unbind.
    view = finder.findRequiredView(source, R.id.recommended_short_video_list, "field 'recommendedShortVideoList'");
    target.recommendedShortVideoList = finder.castView(view, R.id.recommended_short_video_list, "field 'recommendedShortVideoList'");
    view = finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'");
    target.rfInfoColumn = finder.castView(view, R.id.rf_info_column, "field 'rfInfoColumn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SpecialAreaFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseFields(T target) {
      target.recommendedShortVideoList = null;
      target.rfInfoColumn = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call cleared target, so a second unbind on the same unbinder throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
