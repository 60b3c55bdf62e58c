/*
 * Fills the five view fields of a CourseDetailSourceFragment from a view tree and later clears
 * them. bind looks up each id as a required view, casts it to the field's type and stores it on
 * the target. It then returns an unbinder that holds the target, and unbind nulls the same five
 * fields once and forgets the target.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CourseDetailSourceFragment$$ViewBinder<T extends CourseDetailSourceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout missing any of the five ids fails here with the quoted
    // field description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.rv_course, "field \'rvCourse\'");
    target.rvCourse = finder.castView(view, R.id.rv_course, "field \'rvCourse\'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field \'tl\'");
    target.tl = finder.castView(view, R.id.refreshLayout, "field \'tl\'");
    view = finder.findRequiredView(source, R.id.column_rl, "field \'columnRl\'");
    target.columnRl = finder.castView(view, R.id.column_rl, "field \'columnRl\'");
    view = finder.findRequiredView(source, R.id.loading, "field \'loading\'");
    target.loading = finder.castView(view, R.id.loading, "field \'loading\'");
    view = finder.findRequiredView(source, R.id.column_nscl, "field \'columnNscl\'");
    target.columnNscl = finder.castView(view, R.id.column_nscl, "field \'columnNscl\'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply a different unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CourseDetailSourceFragment> implements Unbinder {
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
      // The target is null only after an earlier unbind, so a second call throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
