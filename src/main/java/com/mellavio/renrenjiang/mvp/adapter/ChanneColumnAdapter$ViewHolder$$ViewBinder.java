/*
 * Connects the six view fields of a ChanneColumnAdapter.ViewHolder to views in its layout, and
 * releases them again. The six are the cover image, title, creator name, popularity, price and the
 * clickable row. bind finds each required view by id, casts it to the field's type and assigns it,
 * then returns an InnerUnbinder tied to that holder. unbind clears the same six fields and drops
 * its reference, so it works once per bind.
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

public class ChanneColumnAdapter$ViewHolder$$ViewBinder<T extends ChanneColumnAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps only the holder; the fields it later clears are the ones assigned below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sd_channel_head, "field 'sdChannelHead'");
    target.sdChannelHead = finder.castView(view, R.id.sd_channel_head, "field 'sdChannelHead'");
    view = finder.findRequiredView(source, R.id.tv_channel_column_tittle, "field 'tvChannelColumnTittle'");
    target.tvChannelColumnTittle = finder.castView(view, R.id.tv_channel_column_tittle, "field 'tvChannelColumnTittle'");
    view = finder.findRequiredView(source, R.id.tv_channel_column_name, "field 'tvChannelColumnName'");
    target.tvChannelColumnName = finder.castView(view, R.id.tv_channel_column_name, "field 'tvChannelColumnName'");
    view = finder.findRequiredView(source, R.id.tv_channel_column_popularity, "field 'tvChannelColumnPopularity'");
    target.tvChannelColumnPopularity = finder.castView(view, R.id.tv_channel_column_popularity, "field 'tvChannelColumnPopularity'");
    view = finder.findRequiredView(source, R.id.tv_channel_column_price, "field 'tvChannelColumnPrice'");
    target.tvChannelColumnPrice = finder.castView(view, R.id.tv_channel_column_price, "field 'tvChannelColumnPrice'");
    // The holder's constructor attaches a click listener to llChannel right after
    // ButterKnife.bind, so this field has to be set by then.
    view = finder.findRequiredView(source, R.id.ll_channel, "field 'llChannel'");
    target.llChannel = finder.castView(view, R.id.ll_channel, "field 'llChannel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChanneColumnAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeat call, since target is nulled after the first clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Mirrors the six assignments in bind; the two lists must stay in step.
     */
    protected void clearFields(T target) {
      target.sdChannelHead = null;
      target.tvChannelColumnTittle = null;
      target.tvChannelColumnName = null;
      target.tvChannelColumnPopularity = null;
      target.tvChannelColumnPrice = null;
      target.llChannel = null;
    }
  }
}
