/*
 * Connects the five view fields of ColumnSourceFragment to their views and later clears them. bind
 * looks up each id as a required view, casts it to the field's type, stores it on the target and
 * returns an InnerUnbinder holding that target. Calling unbind on it sets all five fields back to
 * null.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ColumnSourceFragment$$ViewBinder<T extends ColumnSourceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // ButterKnife's findRequiredView throws when the id is absent, and castView throws when the
    // view is not the declared type. The quoted field name appears in those error messages.
    target.rvCourse = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_column_source, "field 'rvCourse'"), R.id.rv_column_source, "field 'rvCourse'");
    target.tl = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_column_source, "field 'tl'"), R.id.srl_column_source, "field 'tl'");
    target.columnRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_column_source_content, "field 'columnRl'"), R.id.rl_column_source_content, "field 'columnRl'");
    target.loading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_column_source_loading, "field 'loading'"), R.id.ll_column_source_loading, "field 'loading'");
    target.columnNscl = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nscl_column_source_empty, "field 'columnNscl'"), R.id.nscl_column_source_empty, "field 'columnNscl'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder return a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ColumnSourceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.rvCourse = null;
      target.tl = null;
      target.columnRl = null;
      target.loading = null;
      target.columnNscl = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding works only once: target is set to null after clearing, so a second call throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }
  }
}
