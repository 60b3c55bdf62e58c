/*
 * Copies views from an inflated homepage list row into the fields of a
 * HomepageLivingAdapter.ViewHold, and gives back an Unbinder that clears them later. bind looks up
 * each view by resource id under the source and casts it to the field's declared type. It creates
 * the unbinder before it fills any field, so the object it returns holds the same target. Calling
 * unbind nulls every field that bind set and drops the target, and after that a second unbind
 * throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomepageLivingAdapter$ViewHold$$ViewBinder<T extends HomepageLivingAdapter.ViewHold> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps a reference to target until unbind runs, so it is created first and
    // returned only once every field below has been assigned.
    Unbinder innerUnbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists under source, and the quoted field
    // name appears in that failure message; castView then converts the View to the field's type,
    // so a layout whose id points at a view of another class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_backgroud, "field 'ivBackgroud'");
    target.ivBackgroud = finder.castView(view, R.id.iv_backgroud, "field 'ivBackgroud'");
    view = finder.findRequiredView(source, R.id.ic_status, "field 'icStatus'");
    target.icStatus = finder.castView(view, R.id.ic_status, "field 'icStatus'");
    view = finder.findRequiredView(source, R.id.rl_backgroud, "field 'rlBackgroud'");
    target.rlBackgroud = finder.castView(view, R.id.rl_backgroud, "field 'rlBackgroud'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_activity_live, "field 'ivActivityLive'");
    target.ivActivityLive = finder.castView(view, R.id.iv_activity_live, "field 'ivActivityLive'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe'");
    target.tvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    view = finder.findRequiredView(source, R.id.rl_seach_activity, "field 'rlSeachActivity'");
    target.rlSeachActivity = finder.castView(view, R.id.rl_seach_activity, "field 'rlSeachActivity'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.rl_living, "field 'rlLiving'");
    target.rlLiving = finder.castView(view, R.id.rl_living, "field 'rlLiving'");
    view = finder.findRequiredView(source, R.id.rl_ending, "field 'rlEnding'");
    target.rlEnding = finder.castView(view, R.id.rl_ending, "field 'rlEnding'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd'");
    target.ivEnd = finder.castView(view, R.id.iv_end, "field 'ivEnd'");
    view = finder.findRequiredView(source, R.id.ic_endline, "field 'icEndline'");
    target.icEndline = finder.castView(view, R.id.ic_endline, "field 'icEndline'");
    view = finder.findRequiredView(source, R.id.tv_try_it, "field 'tvTryIt'");
    target.tvTryIt = finder.castView(view, R.id.tv_try_it, "field 'tvTryIt'");
    return innerUnbinder;
  }

  /**
   * Kept as a separate protected hook, so a subclass can return its own InnerUnbinder without
   * changing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder between bind and unbind; a null target marks bindings that are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends HomepageLivingAdapter.ViewHold> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same 18 fields that bind assigns, so the holder keeps no view references after
     * unbinding; a field added to bind must also be cleared here.
     */
    protected void releaseViews(T target) {
      target.tvTime = null;
      target.ivBackgroud = null;
      target.icStatus = null;
      target.rlBackgroud = null;
      target.tvTitle = null;
      target.ivActivityLive = null;
      target.tvNickname = null;
      target.tvSubscribe = null;
      target.tvPrice = null;
      target.ivLine = null;
      target.rlSeachActivity = null;
      target.rlTime = null;
      target.rlLiving = null;
      target.rlEnding = null;
      target.ivHead = null;
      target.ivEnd = null;
      target.icEndline = null;
      target.tvTryIt = null;
    }

    @Override
    public final void unbind() {
      // target is set to null just after releaseViews, so a second unbind on the same instance
      // throws here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
