package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Binds the fragment's views and sends clicks on ids EK and FK to onClick, which opens
 * PurchaseAllActivity.
 */
public class PurchasedFragment$$ViewBinder<T extends PurchasedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lvListview = finder.castView((View) finder.findRequiredView(source, R.id.MI, "field 'lvListview'"), R.id.MI, "field 'lvListview'");
    target.backgroundImage = finder.castView((View) finder.findRequiredView(source, R.id.Q5, "field 'backgroundImage'"), R.id.Q5, "field 'backgroundImage'");
    target.studyCourseName = finder.castView((View) finder.findRequiredView(source, R.id.C60, "field 'studyCourseName'"), R.id.C60, "field 'studyCourseName'");
    target.continueStudy = finder.castView((View) finder.findRequiredView(source, R.id.M8, "field 'continueStudy'"), R.id.M8, "field 'continueStudy'");
    target.liveStudy = finder.castView((View) finder.findRequiredView(source, R.id.cz, "field 'liveStudy'"), R.id.cz, "field 'liveStudy'");
    target.lastStudy = finder.castView((View) finder.findRequiredView(source, R.id.qx, "field 'lastStudy'"), R.id.qx, "field 'lastStudy'");
    target.liveJiao = finder.castView((View) finder.findRequiredView(source, R.id.ez, "field 'liveJiao'"), R.id.ez, "field 'liveJiao'");
    target.moreStudy = finder.castView((View) finder.findRequiredView(source, R.id.GK, "field 'moreStudy'"), R.id.GK, "field 'moreStudy'");
    // banner is declared as View, so it needs no cast.
    target.banner = finder.findRequiredView(source, R.id.e7, "field 'banner'");
    target.noDataLayout = finder.castView((View) finder.findRequiredView(source, R.id.XL, "field 'noDataLayout'"), R.id.XL, "field 'noDataLayout'");
    target.contentLayout = finder.castView((View) finder.findRequiredView(source, R.id.I8, "field 'contentLayout'"), R.id.I8, "field 'contentLayout'");
    target.moreCourse = finder.castView((View) finder.findRequiredView(source, R.id.DK, "field 'moreCourse'"), R.id.DK, "field 'moreCourse'");
    target.studyIng = finder.castView((View) finder.findRequiredView(source, R.id.D60, "field 'studyIng'"), R.id.D60, "field 'studyIng'");
    // The click views are kept on the unbinder so unbindViews can remove their listeners.
    unbinder.firstClickView = (View) finder.findRequiredView(source, R.id.EK, "method 'onClick'");
    // Debounced, so a rapid repeat tap does not start the screen twice.
    unbinder.firstClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    unbinder.secondClickView = (View) finder.findRequiredView(source, R.id.FK, "method 'onClick'");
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

  /**
   * Holds the fragment and both click views until unbind.
   */
  protected static class InnerUnbinder<T extends PurchasedFragment> implements Unbinder {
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
      // These listeners capture target. Clearing them stops the views from keeping the fragment
      // reachable after unbind.
      firstClickView.setOnClickListener(null);
      secondClickView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
