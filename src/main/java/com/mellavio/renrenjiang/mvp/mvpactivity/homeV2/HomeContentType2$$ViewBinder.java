/*
 * Copies views from an inflated layout into the fragment's fields and clears them again, using
 * ButterKnife. bind finds each view by id in source, casts it to the field's type and assigns it
 * to HomeContentType2, then returns an unbinder that holds the fragment. Calling unbind sets the
 * same fields back to null and drops the fragment reference, so a second call is rejected. The
 * field list in bind and unbindViews must be kept identical when fields are added or removed.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeContentType2$$ViewBinder<T extends HomeContentType2> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // and castView fails the same way when the view's type does not match the field.
    target.hotRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.hotLiveRecyclerView, "field 'hotRecyclerView'"), R.id.hotLiveRecyclerView, "field 'hotRecyclerView'");
    target.courseViewPager = finder.castView((View) finder.findRequiredView(source, R.id.courseViewPager, "field 'courseViewPager'"), R.id.courseViewPager, "field 'courseViewPager'");
    target.indicatorContainer = finder.castView((View) finder.findRequiredView(source, R.id.indicatorContainer, "field 'indicatorContainer'"), R.id.indicatorContainer, "field 'indicatorContainer'");
    target.hotCourseRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.hotCourseRecyclerView, "field 'hotCourseRecyclerView'"), R.id.hotCourseRecyclerView, "field 'hotCourseRecyclerView'");
    target.moreLive = finder.castView((View) finder.findRequiredView(source, R.id.moreLive, "field 'moreLive'"), R.id.moreLive, "field 'moreLive'");
    target.moreCourse = finder.castView((View) finder.findRequiredView(source, R.id.moreCourse, "field 'moreCourse'"), R.id.moreCourse, "field 'moreCourse'");
    target.home_premium_course_title = finder.castView((View) finder.findRequiredView(source, R.id.home_premium_course_title, "field 'home_premium_course_title'"), R.id.home_premium_course_title, "field 'home_premium_course_title'");
    target.home_hot_live_title = finder.castView((View) finder.findRequiredView(source, R.id.home_hot_live_title, "field 'home_hot_live_title'"), R.id.home_hot_live_title, "field 'home_hot_live_title'");
    target.tv_hot_course_all = finder.castView((View) finder.findRequiredView(source, R.id.tv_hot_course_all, "field 'tv_hot_course_all'"), R.id.tv_hot_course_all, "field 'tv_hot_course_all'");
    // The layout id refreshLayout fills the field swipeRefreshLayout; the names differ, unlike the
    // other bindings.
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'swipeRefreshLayout'"), R.id.refreshLayout, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeContentType2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference lets the fragment be collected and makes later unbind calls hit the
      // check above.
      target = null;
    }

    protected void unbindViews(T target) {
      target.hotRecyclerView = null;
      target.courseViewPager = null;
      target.indicatorContainer = null;
      target.hotCourseRecyclerView = null;
      target.moreLive = null;
      target.moreCourse = null;
      target.home_premium_course_title = null;
      target.home_hot_live_title = null;
      target.tv_hot_course_all = null;
      target.swipeRefreshLayout = null;
    }
  }
}
