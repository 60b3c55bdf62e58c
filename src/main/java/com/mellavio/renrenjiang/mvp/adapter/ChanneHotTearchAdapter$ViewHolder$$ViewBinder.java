/*
 * Binds the four view fields of a ChanneHotTearchAdapter.ViewHolder (avatar, name, popularity text
 * and the clickable row) to views in its layout, and clears them on unbind. Each lookup finds the
 * required view by id, casts it to the field's type and assigns it. The returned InnerUnbinder
 * remembers the holder so that unbind can null those fields once.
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

public class ChanneHotTearchAdapter$ViewHolder$$ViewBinder<T extends ChanneHotTearchAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sd_channel_head, "field 'sdChannelHead'");
    target.sdChannelHead = finder.castView(view, R.id.sd_channel_head, "field 'sdChannelHead'");
    view = finder.findRequiredView(source, R.id.tv_channel_name, "field 'tvChannelName'");
    target.tvChannelName = finder.castView(view, R.id.tv_channel_name, "field 'tvChannelName'");
    view = finder.findRequiredView(source, R.id.tv_channel_popularity, "field 'tvChannelPopularity'");
    target.tvChannelPopularity = finder.castView(view, R.id.tv_channel_popularity, "field 'tvChannelPopularity'");
    // The holder's constructor sets a click listener on llChannel right after binding, so this
    // assignment has to come first.
    view = finder.findRequiredView(source, R.id.ll_channel, "field 'llChannel'");
    target.llChannel = finder.castView(view, R.id.ll_channel, "field 'llChannel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChanneHotTearchAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call throws because target was nulled the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Keep in step with bind: each field assigned there is nulled here.
     */
    protected void clearFields(T target) {
      target.sdChannelHead = null;
      target.tvChannelName = null;
      target.tvChannelPopularity = null;
      target.llChannel = null;
    }
  }
}
