/*
 * Binds the training camp holder's six view fields to views found by ID in the item view, and
 * returns an unbinder that clears them again. bind and unbind form a pair: bind fills every field,
 * and the returned InnerUnbinder is the only object here that nulls them, and it does so once.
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

public class HomePageTrainingCampAdapter$HomePageTrainingCampHolder$$ViewBinder<T extends HomePageTrainingCampAdapter.HomePageTrainingCampHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the target from the start;
    // createUnbinder is the hook a subclass can override to supply its own release logic.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field name when the ID is absent, and castView
    // throws when the found view is not the field's type, so bind stops at the first bad lookup.
    view = finder.findRequiredView(source, R.id.iv_backgroud, "field 'ivBackgroud'");
    target.ivBackgroud = finder.castView(view, R.id.iv_backgroud, "field 'ivBackgroud'");
    view = finder.findRequiredView(source, R.id.iv_backgroud_icon_flag, "field 'ivBackgroudIconFlag'");
    target.ivBackgroudIconFlag = finder.castView(view, R.id.iv_backgroud_icon_flag, "field 'ivBackgroudIconFlag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.cd_item, "field 'cdItem'");
    target.cdItem = finder.castView(view, R.id.cd_item, "field 'cdItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomePageTrainingCampAdapter.HomePageTrainingCampHolder> implements Unbinder {
    private T target;

    protected void releaseViews(T target) {
      target.ivBackgroud = null;
      target.ivBackgroudIconFlag = null;
      target.tvTitle = null;
      target.tvName = null;
      target.tvPrice = null;
      target.cdItem = null;
    }

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here because target is nulled right after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
