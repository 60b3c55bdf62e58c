/*
 * Binds NewClassCurriculumActivity's layout views to its fields through ButterKnife's Finder and
 * routes taps on the back button and the search card to the activity's onViewClicked. Each view is
 * looked up as required, so a layout without any of these ids fails inside bind, and the error
 * names the field. The returned InnerUnbinder keeps the two clickable views so their listeners can
 * be removed later; unbind is meant to be called once for each bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewClassCurriculumActivity$$ViewBinder<T extends NewClassCurriculumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.slideTab = finder.castView(finder.<View>findRequiredView(source, R.id.slide_tab, "field 'slideTab'"), R.id.slide_tab, "field 'slideTab'");
    target.childChannelViewpager = finder.castView(finder.<View>findRequiredView(source, R.id.child_channel_viewpager, "field 'childChannelViewpager'"), R.id.child_channel_viewpager, "field 'childChannelViewpager'");
    target.ivSearch = finder.castView(finder.<View>findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    target.llTitle = finder.castView(finder.<View>findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.view = finder.<View>findRequiredView(source, R.id.view, "field 'view'");
    // One view serves as both a field and a click target, so the lookup description names both
    // uses, and a failure reports both.
    View view = finder.<View>findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The view is stored on the unbinder so unbind can detach the listener without reading the
    // target field, which unbind clears.
    unbinder.btnBackView = view;
    // Both listeners pass the tapped view to onViewClicked, which tells the back button and the
    // search card apart by view id; the debouncing wrapper drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subclass while bind still fills it
   * in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewClassCurriculumActivity> implements Unbinder {
    private T target;

    View btnBackView;

    View llSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled; the stored
     * views, not the target fields, are used for this.
     */
    protected void unbind(T target) {
      target.slideTab = null;
      target.childChannelViewpager = null;
      target.ivSearch = null;
      target.llTitle = null;
      target.view = null;
      btnBackView.setOnClickListener(null);
      target.btnBack = null;
      llSearchView.setOnClickListener(null);
      target.llSearch = null;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
  }
}
