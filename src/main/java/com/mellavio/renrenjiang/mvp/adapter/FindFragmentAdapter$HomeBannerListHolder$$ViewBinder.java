/*
 * Binds the two views of the home banner row into a HomeBannerListHolder and releases them later.
 * bind finds each id in the source through Finder, casts the view to the field's type and assigns
 * it. It then returns an InnerUnbinder that holds the holder until unbind nulls both fields.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.CycleViewPager;

public class FindFragmentAdapter$HomeBannerListHolder$$ViewBinder<T extends FindFragmentAdapter.HomeBannerListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup and keeps the target, which unbind clears later.
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_banner_background, "field 'rlBannerBackground'");
    target.rlBannerBackground = (ImageView) finder.castView(view, R.id.rl_banner_background, "field 'rlBannerBackground'");
    view = finder.findRequiredView(source, R.id.cycle_view, "field 'cycleView'");
    // HomeBannerListHolder's constructor uses cycleView right after super, so this lookup and cast
    // must succeed before then.
    target.cycleView = (CycleViewPager) finder.castView(view, R.id.cycle_view, "field 'cycleView'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragmentAdapter.HomeBannerListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here, because the first one left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.rlBannerBackground = null;
      target.cycleView = null;
    }
  }
}
