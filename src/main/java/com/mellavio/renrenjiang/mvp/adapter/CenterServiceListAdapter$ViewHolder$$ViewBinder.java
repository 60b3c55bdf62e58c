/*
 * Connects the ten view fields of a service-list row holder to views found by id under a source.
 * It returns an unbinder that sets the same ten fields back to null. Each lookup is required and
 * is cast to the field's declared type, so a missing id or a view of the wrong class fails inside
 * bind rather than later while a row is filled. The unbinder holds the target until unbind, which
 * may be called only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class CenterServiceListAdapter$ViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.adapter.CenterServiceListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is the overridable point where
    // a subclass can supply its own unbinder type.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every pair first finds the view and then casts it to the field's type. The quoted field name
    // goes into the error message if the view is absent or of another class.
    view = finder.findRequiredView(source, R.id.iv_center_service_item_bg, "field 'ivCenterServiceItemBg'");
    target.ivCenterServiceItemBg = finder.castView(view, R.id.iv_center_service_item_bg, "field 'ivCenterServiceItemBg'");
    view = finder.findRequiredView(source, R.id.tv_center_service_item_price, "field 'tvCenterServiceItemPrice'");
    target.tvCenterServiceItemPrice = finder.castView(view, R.id.tv_center_service_item_price, "field 'tvCenterServiceItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_service_deal_count, "field 'tvServiceDealCount'");
    target.tvServiceDealCount = finder.castView(view, R.id.tv_service_deal_count, "field 'tvServiceDealCount'");
    view = finder.findRequiredView(source, R.id.tv_service_title, "field 'tvServiceTitle'");
    target.tvServiceTitle = finder.castView(view, R.id.tv_service_title, "field 'tvServiceTitle'");
    view = finder.findRequiredView(source, R.id.tv_service_status, "field 'tvServiceStatus'");
    target.tvServiceStatus = finder.castView(view, R.id.tv_service_status, "field 'tvServiceStatus'");
    view = finder.findRequiredView(source, R.id.iv_service_publish, "field 'ivServicePublish'");
    target.ivServicePublish = finder.castView(view, R.id.iv_service_publish, "field 'ivServicePublish'");
    view = finder.findRequiredView(source, R.id.tv_service_publish, "field 'tvServicePublish'");
    target.tvServicePublish = finder.castView(view, R.id.tv_service_publish, "field 'tvServicePublish'");
    view = finder.findRequiredView(source, R.id.ll_change_service_status, "field 'llChangeServiceStatus'");
    target.llChangeServiceStatus = finder.castView(view, R.id.ll_change_service_status, "field 'llChangeServiceStatus'");
    view = finder.findRequiredView(source, R.id.ll_edit_service, "field 'llEditService'");
    target.llEditService = finder.castView(view, R.id.ll_edit_service, "field 'llEditService'");
    view = finder.findRequiredView(source, R.id.ll_share_service, "field 'llShareService'");
    target.llShareService = finder.castView(view, R.id.ll_share_service, "field 'llShareService'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.adapter.CenterServiceListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // This list has to match the fields set in bind, so that no view stays referenced by the
      // holder after unbind.
      target.ivCenterServiceItemBg = null;
      target.tvCenterServiceItemPrice = null;
      target.tvServiceDealCount = null;
      target.tvServiceTitle = null;
      target.tvServiceStatus = null;
      target.ivServicePublish = null;
      target.tvServicePublish = null;
      target.llChangeServiceStatus = null;
      target.llEditService = null;
      target.llShareService = null;
    }
  }
}
