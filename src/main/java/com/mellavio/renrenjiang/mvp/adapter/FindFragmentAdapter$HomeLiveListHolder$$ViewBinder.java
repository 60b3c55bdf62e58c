/*
 * Binds the live-list row's slide background image, horizontal live RecyclerView and
 * RelativeLayout container into a HomeLiveListHolder. bind finds each id through Finder, casts it
 * and assigns the holder field. It then returns an InnerUnbinder whose unbind nulls the same three
 * fields, and that can happen only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class FindFragmentAdapter$HomeLiveListHolder$$ViewBinder<T extends FindFragmentAdapter.HomeLiveListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_slide_background, "field 'ivSlideBackground'");
    target.ivSlideBackground = (ImageView) finder.castView(view, R.id.iv_slide_background, "field 'ivSlideBackground'");
    view = finder.findRequiredView(source, R.id.rv_live_list, "field 'rvLiveList'");
    // HomeLiveListHolder's constructor sets a layout manager and adapter on this list immediately
    // after super.
    target.rvLiveList = (RecyclerView) finder.castView(view, R.id.rv_live_list, "field 'rvLiveList'");
    view = finder.findRequiredView(source, R.id.ll_live_list, "field 'llLiveList'");
    // HomeLiveListHolder.refreshLiveList shows or hides this container, so the view under this id
    // must be a RelativeLayout for the cast to pass.
    target.llLiveList = (RelativeLayout) finder.castView(view, R.id.ll_live_list, "field 'llLiveList'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragmentAdapter.HomeLiveListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind: target is null after the first call, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.ivSlideBackground = null;
      target.rvLiveList = null;
      target.llLiveList = null;
    }
  }
}
