/*
 * Connects a PurchasedFragment to its layout. bind finds thirteen required views by id and stores
 * them on the fragment's fields, then attaches debouncing click listeners to two more views, both
 * of which call onClick. The InnerUnbinder keeps the fragment and those two click views, so unbind
 * can set the fields to null and remove the listeners. unbind succeeds once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Binds the fragment's views and sends clicks on ids view_purchased_all and view_purchased_all_more to onClick, which opens
 * PurchaseAllActivity.
 */
public class PurchasedFragment$$ViewBinder<T extends PurchasedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the click views found below can be stored on it for later cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lvListview = finder.castView((View) finder.findRequiredView(source, R.id.lv_purchased_columns, "field 'lvListview'"), R.id.lv_purchased_columns, "field 'lvListview'");
    target.backgroundImage = finder.castView((View) finder.findRequiredView(source, R.id.sdv_purchased_banner, "field 'backgroundImage'"), R.id.sdv_purchased_banner, "field 'backgroundImage'");
    target.studyCourseName = finder.castView((View) finder.findRequiredView(source, R.id.tv_purchased_course_name, "field 'studyCourseName'"), R.id.tv_purchased_course_name, "field 'studyCourseName'");
    target.continueStudy = finder.castView((View) finder.findRequiredView(source, R.id.iv_purchased_continue_study, "field 'continueStudy'"), R.id.iv_purchased_continue_study, "field 'continueStudy'");
    target.liveStudy = finder.castView((View) finder.findRequiredView(source, R.id.iv_purchased_live_study, "field 'liveStudy'"), R.id.iv_purchased_live_study, "field 'liveStudy'");
    target.lastStudy = finder.castView((View) finder.findRequiredView(source, R.id.iv_purchased_last_study, "field 'lastStudy'"), R.id.iv_purchased_last_study, "field 'lastStudy'");
    target.liveJiao = finder.castView((View) finder.findRequiredView(source, R.id.iv_purchased_live_badge, "field 'liveJiao'"), R.id.iv_purchased_live_badge, "field 'liveJiao'");
    target.moreStudy = finder.castView((View) finder.findRequiredView(source, R.id.iv_purchased_more_study, "field 'moreStudy'"), R.id.iv_purchased_more_study, "field 'moreStudy'");
    // banner is declared as a plain View, so it is stored without castView.
    target.banner = finder.findRequiredView(source, R.id.view_purchased_banner, "field 'banner'");
    target.noDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_purchased_no_data, "field 'noDataLayout'"), R.id.ll_purchased_no_data, "field 'noDataLayout'");
    target.contentLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_purchased_content, "field 'contentLayout'"), R.id.ll_purchased_content, "field 'contentLayout'");
    target.moreCourse = finder.castView((View) finder.findRequiredView(source, R.id.iv_purchased_more_course, "field 'moreCourse'"), R.id.iv_purchased_more_course, "field 'moreCourse'");
    target.studyIng = finder.castView((View) finder.findRequiredView(source, R.id.ll_purchased_studying, "field 'studyIng'"), R.id.ll_purchased_studying, "field 'studyIng'");
    // The description "method 'onClick'" appears in the error if this id is missing, and names the
    // method rather than a field.
    unbinder.firstClickView = (View) finder.findRequiredView(source, R.id.view_purchased_all, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap calls onClick once.
    unbinder.firstClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    unbinder.secondClickView = (View) finder.findRequiredView(source, R.id.view_purchased_all_more, "method 'onClick'");
    // The listener captures the final target, so the fragment stays reachable from this view until
    // unbindViews removes the listener.
    unbinder.secondClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PurchasedFragment> implements Unbinder {
    /**
     * The two click views are kept so unbindViews can detach their listeners. Otherwise the views
     * would still hold the anonymous listeners, and through them the fragment.
     */
    View firstClickView;

    View secondClickView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.lvListview = null;
      target.backgroundImage = null;
      target.studyCourseName = null;
      target.continueStudy = null;
      target.liveStudy = null;
      target.lastStudy = null;
      target.liveJiao = null;
      target.moreStudy = null;
      target.banner = null;
      target.noDataLayout = null;
      target.contentLayout = null;
      target.moreCourse = null;
      target.studyIng = null;
      // Removing the listeners drops the views' references to the fragment captured in bind.
      firstClickView.setOnClickListener(null);
      secondClickView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call to unbind fails here, because the first call cleared target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
