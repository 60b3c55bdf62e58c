/*
 * Binds the private course holder's seven view fields to views looked up by ID in the item view,
 * and returns an unbinder that nulls them again. Each lookup throws on a missing ID or wrong view
 * type, so bind stops at the first failure and the message names that field.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class HomePrivatemoreAdapter$ViewHolder$$ViewBinder<T extends HomePrivatemoreAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created up front and returned at the end; createUnbinder lets a subclass swap in a different
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sd_backegroud, "field 'sdBackegroud'");
    target.sdBackegroud = finder.castView(view, R.id.sd_backegroud, "field 'sdBackegroud'");
    view = finder.findRequiredView(source, R.id.tv_smartcouser_flag, "field 'tvSmartcouserFlag'");
    target.tvSmartcouserFlag = finder.castView(view, R.id.tv_smartcouser_flag, "field 'tvSmartcouserFlag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'");
    target.tvClassNum = finder.castView(view, R.id.tv_class_num, "field 'tvClassNum'");
    view = finder.findRequiredView(source, R.id.tv_poplication, "field 'tvPoplication'");
    target.tvPoplication = finder.castView(view, R.id.tv_poplication, "field 'tvPoplication'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // This field must be filled before the holder's constructor attaches its click listener to it,
    // and ButterKnife.bind runs first there for that reason.
    view = finder.findRequiredView(source, R.id.ll_itemview, "field 'llItemview'");
    target.llItemview = finder.castView(view, R.id.ll_itemview, "field 'llItemview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomePrivatemoreAdapter.ViewHolder> implements Unbinder {
    private T target;

    /**
     * Clears each reference so the holder no longer points at the item's views after unbind.
     */
    protected void releaseViews(T target) {
      target.sdBackegroud = null;
      target.tvSmartcouserFlag = null;
      target.tvTitle = null;
      target.tvClassNum = null;
      target.tvPoplication = null;
      target.tvPrice = null;
      target.llItemview = null;
    }

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: target is set to null right after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
