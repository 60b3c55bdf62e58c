/*
 * Wires the views of the trailer-add screen into the activity's fields and routes clicks on the
 * back icon and the add bar to its onClick. It then returns an unbinder that undoes the same
 * steps. bind looks up each required view through the Finder, casts it and stores it on the
 * target. The two clickable views are also kept on the unbinder so their listeners can be cleared
 * later. unbind may run only once, because it clears the target reference it checks.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualTrailerAddActivity$$ViewBinder<T extends VirtualTrailerAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is found;
    // createUnbinder is the hook a subclass can override to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text is what Finder puts in its error when the id is missing from the
    // layout, so it names both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.virtual_trailer_add_back, "field 'virtualTrailerAddBack' and method 'onClick'");
    target.virtualTrailerAddBack = finder.castView(view, R.id.virtual_trailer_add_back, "field 'virtualTrailerAddBack'");
    unbinder.backClickView = view;
    // Butter Knife's debouncing listener ignores further clicks in the same frame, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.virtualTrailerAddRecyclearview = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_add_recyclearview, "field 'virtualTrailerAddRecyclearview'"), R.id.virtual_trailer_add_recyclearview, "field 'virtualTrailerAddRecyclearview'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_add_bar, "field 'virtualTrailerAddBar' and method 'onClick'");
    target.virtualTrailerAddBar = finder.castView(view, R.id.virtual_trailer_add_bar, "field 'virtualTrailerAddBar'");
    unbinder.barClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.virtualTrailerAddBarLoading = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_add_bar_loading, "field 'virtualTrailerAddBarLoading'"), R.id.virtual_trailer_add_bar_loading, "field 'virtualTrailerAddBarLoading'");
    target.llRvFooterLoading = finder.castView(finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.rvFooterNoMoreData = finder.castView(finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.virtualTrailerAddNone = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_add_none, "field 'virtualTrailerAddNone'"), R.id.virtual_trailer_add_none, "field 'virtualTrailerAddNone'");
    target.virtualTrailerAddNoneText = finder.castView(finder.findRequiredView(source, R.id.virtual_trailer_add_none_text, "field 'virtualTrailerAddNoneText'"), R.id.virtual_trailer_add_none_text, "field 'virtualTrailerAddNoneText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VirtualTrailerAddActivity> implements Unbinder {
    private T target;

    View backClickView;

    View barClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the two click listeners through the views saved during bind, because the target's own
     * fields are set to null in the same pass.
     */
    protected void releaseViews(T target) {
      backClickView.setOnClickListener(null);
      target.virtualTrailerAddBack = null;
      target.virtualTrailerAddRecyclearview = null;
      barClickView.setOnClickListener(null);
      target.virtualTrailerAddBar = null;
      target.virtualTrailerAddBarLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
      target.virtualTrailerAddNone = null;
      target.virtualTrailerAddNoneText = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
