/*
 * Binds the six child views of one grid item to the fields of its view holder, and clears them
 * again on unbind. bind looks up each required id in the item layout, casts it where the field
 * type is narrower than View, and returns an unbinder that nulls the same fields. No click
 * listeners are attached here, so unbinding only resets references.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class BlockListView$BolckViewHoldere$$ViewBinder<T extends com.mellavio.renrenjiang.ui.widget.BlockListView.BolckViewHoldere> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivShowContent = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent'"), R.id.iv_show_content, "field 'ivShowContent'");
    // rectangle is typed as plain View, so the found view is stored without the cast step used for
    // the other fields.
    target.rectangle = (View) finder.findRequiredView(source, R.id.rectangle, "field 'rectangle'");
    target.rlSpecial = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_special, "field 'rlSpecial'"), R.id.rl_special, "field 'rlSpecial'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.sdvAvatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.widget.BlockListView.BolckViewHoldere> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching an
      // already cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivShowContent = null;
      target.rectangle = null;
      target.rlSpecial = null;
      target.tvTitle = null;
      target.sdvAvatar = null;
      target.tvName = null;
    }
  }
}
