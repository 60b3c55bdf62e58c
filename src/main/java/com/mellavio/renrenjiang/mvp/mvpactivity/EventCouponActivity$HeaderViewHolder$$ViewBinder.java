/*
 * Fills a HeaderViewHolder's eight view fields from the header layout. These are the background
 * image, both coupon grids, two label texts, the coupon panel, the slogan image and the root
 * container. bind does one required lookup and one typed cast per field. The returned unbinder
 * nulls all eight once and refuses a second call. The activity later resizes these views against
 * the screen width and attaches adapters to the two grids.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class EventCouponActivity$HeaderViewHolder$$ViewBinder<T extends EventCouponActivity.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.rv_red_list, "field 'rvRedList'");
    target.rvRedList = finder.castView(view, R.id.rv_red_list, "field 'rvRedList'");
    view = finder.findRequiredView(source, R.id.tv_lable1, "field 'tvLable1'");
    target.tvLable1 = finder.castView(view, R.id.tv_lable1, "field 'tvLable1'");
    view = finder.findRequiredView(source, R.id.tv_lable2, "field 'tvLable2'");
    target.tvLable2 = finder.castView(view, R.id.tv_lable2, "field 'tvLable2'");
    view = finder.findRequiredView(source, R.id.limited_time_list, "field 'limitedTimeList'");
    target.limitedTimeList = finder.castView(view, R.id.limited_time_list, "field 'limitedTimeList'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.iv_slogan, "field 'ivSlogan'");
    target.ivSlogan = finder.castView(view, R.id.iv_slogan, "field 'ivSlogan'");
    // HeaderViewHolder declares its own itemView field, which hides the final one in
    // RecyclerView.ViewHolder. This assignment, and the null in releaseViews, touch only that
    // RelativeLayout field and leave the holder's base item view as it was.
    view = finder.findRequiredView(source, R.id.itemView, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.itemView, "field 'itemView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EventCouponActivity.HeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.ivBg = null;
      target.rvRedList = null;
      target.tvLable1 = null;
      target.tvLable2 = null;
      target.limitedTimeList = null;
      target.llCoupon = null;
      target.ivSlogan = null;
      target.itemView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the release, so any second unbind fails here instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
