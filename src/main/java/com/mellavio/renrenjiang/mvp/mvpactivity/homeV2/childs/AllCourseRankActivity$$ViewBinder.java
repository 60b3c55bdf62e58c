/*
 * Binds the four views of an AllCourseRankActivity by id from the given source, and returns an
 * unbinder that clears them again. bind looks up each required view with the finder, casts it to
 * the field's type and stores it on the target. The returned InnerUnbinder keeps the target until
 * unbind is called once, and then nulls the same four fields.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class AllCourseRankActivity$$ViewBinder<T extends AllCourseRankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but reaches the caller only after all four lookups and casts
    // have finished.
    InnerUnbinder unbinder = createUnbinder(target);
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source,R.id.trl_list_refresh, "field 'swipeRefreshLayout'"), R.id.trl_list_refresh, "field 'swipeRefreshLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source,R.id.rv_all_course_rank, "field 'recyclerView'"), R.id.rv_all_course_rank, "field 'recyclerView'");
    target.titleView = finder.castView((View) finder.findRequiredView(source,R.id.tv_include_title, "field 'titleView'"), R.id.tv_include_title, "field 'titleView'");
    target.backImage = finder.castView((View) finder.findRequiredView(source,R.id.iv_include_back, "field 'backImage'"), R.id.iv_include_back, "field 'backImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps a reference to the bound activity so unbind can clear exactly the fields that bind
   * filled.
   */
  protected static class InnerUnbinder<T extends AllCourseRankActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.swipeRefreshLayout = null;
      target.recyclerView = null;
      target.titleView = null;
      target.backImage = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
