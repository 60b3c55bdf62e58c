/*
 * Finds the five views of a live-list row by id, casts them into the holder's fields, and returns
 * an unbinder that can null those same fields once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class HomeLiveListAdapter$LiveListViewHolder$$ViewBinder<T extends HomeLiveListAdapter.LiveListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id, or a view whose type differs from the field, stops binding at that view; the
    // quoted name only labels the failure.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_within, "field 'rlWithin'");
    target.rlWithin = finder.castView(view, R.id.rl_within, "field 'rlWithin'");
    return unbinder;
  }

  /**
   * Subclasses may override this to supply another unbinder; by default it just keeps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeLiveListAdapter.LiveListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the same five fields that bind sets, so the two lists have to stay in step.
     */
    protected void releaseViews(T target) {
      target.sdvAvatar = null;
      target.rlAvatar = null;
      target.ivStatus = null;
      target.tvName = null;
      target.rlWithin = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
