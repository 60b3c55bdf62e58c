/*
 * Binds the three views of NewRecommendChannelAdapter.ViewHolder by id from a source object, and
 * returns an unbinder that later nulls those same fields. bind finds each view with
 * findRequiredView, casts it to the field's type and stores it on the target. The unbinder holds
 * the target until its unbind is called once.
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

public class NewRecommendChannelAdapter$ViewHolder$$ViewBinder<T extends NewRecommendChannelAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and captures the target, so it later clears
    // exactly the fields that bind assigns.
    Unbinder unbinder = createUnbinder(target);
    target.ivChannelIcon = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_channel_icon, "field 'ivChannelIcon'"), R.id.iv_channel_icon, "field 'ivChannelIcon'");
    target.tvChannelTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_title, "field 'tvChannelTitle'"), R.id.tv_channel_title, "field 'tvChannelTitle'");
    target.llChannelItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_channel_item, "field 'llChannelItem'"), R.id.ll_channel_item, "field 'llChannelItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewRecommendChannelAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbind(T target) {
      target.ivChannelIcon = null;
      target.tvChannelTitle = null;
      target.llChannelItem = null;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call drops the reference to the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
  }
}
