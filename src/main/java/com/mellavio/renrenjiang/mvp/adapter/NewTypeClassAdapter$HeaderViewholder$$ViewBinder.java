/*
 * Attaches the banner pager of a header holder. bind finds the required banner_view id in source,
 * casts it to CycleViewPager and stores it. The returned unbinder nulls that one field and refuses
 * to run a second time.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.CycleViewPager;

public class NewTypeClassAdapter$HeaderViewholder$$ViewBinder<T extends NewTypeClassAdapter.HeaderViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the class, so a layout that gives this id to another view class fails here
    // with the quoted field name.
    target.bannerView = (CycleViewPager) finder.castView((View) finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'"), R.id.banner_view, "field 'bannerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewTypeClassAdapter.HeaderViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseBindings(T target) {
      target.bannerView = null;
    }

    @Override
    public final void unbind() {
      if(target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseBindings(target);
      target = null;
    }
  }
}
