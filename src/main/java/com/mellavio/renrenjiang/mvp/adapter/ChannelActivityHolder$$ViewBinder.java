/*
 * Binds twelve views of a ChannelActivityHolder to their layout IDs and returns an Unbinder that
 * later clears the same twelve fields. bind() looks up each ID through the Finder, casts the view
 * to the field's declared type and assigns it straight onto the target, so those fields cannot be
 * private in ChannelActivityHolder. The returned InnerUnbinder keeps a reference to the target
 * until its unbind() runs, which may happen only once.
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

public class ChannelActivityHolder$$ViewBinder<T extends ChannelActivityHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required ID is absent, findRequiredView
    // throws and no Unbinder is returned, but fields assigned earlier in this method stay set.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    // One scratch variable serves every lookup. Each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    // The quoted "field '...'" text is used only to build the exception message when the lookup or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.sd_channel_activity_head, "field 'sdChannelActivityHead'");
    target.sdChannelActivityHead = (SimpleDraweeView) finder.castView(view, R.id.sd_channel_activity_head, "field 'sdChannelActivityHead'");
    view = finder.findRequiredView(source, R.id.tv_channel_activity_tittle, "field 'tvChannelActivityTittle'");
    target.tvChannelActivityTittle = (TextView) finder.castView(view, R.id.tv_channel_activity_tittle, "field 'tvChannelActivityTittle'");
    view = finder.findRequiredView(source, R.id.tv_channel_activity_name, "field 'tvChannelActivityName'");
    target.tvChannelActivityName = (TextView) finder.castView(view, R.id.tv_channel_activity_name, "field 'tvChannelActivityName'");
    view = finder.findRequiredView(source, R.id.tv_channel_activity_column_name, "field 'tvChannelActivityColumnName'");
    target.tvChannelActivityColumnName = (TextView) finder.castView(view, R.id.tv_channel_activity_column_name, "field 'tvChannelActivityColumnName'");
    view = finder.findRequiredView(source, R.id.ll_channel_column, "field 'llChannelColumn'");
    target.llChannelColumn = (LinearLayout) finder.castView(view, R.id.ll_channel_column, "field 'llChannelColumn'");
    view = finder.findRequiredView(source, R.id.tv_channel_activity_popularity, "field 'tvChannelActivityPopularity'");
    target.tvChannelActivityPopularity = (TextView) finder.castView(view, R.id.tv_channel_activity_popularity, "field 'tvChannelActivityPopularity'");
    view = finder.findRequiredView(source, R.id.tv_channel_activity_price, "field 'tvChannelActivityPrice'");
    target.tvChannelActivityPrice = (TextView) finder.castView(view, R.id.tv_channel_activity_price, "field 'tvChannelActivityPrice'");
    view = finder.findRequiredView(source, R.id.ll_channel, "field 'llChannel'");
    target.llChannel = (LinearLayout) finder.castView(view, R.id.ll_channel, "field 'llChannel'");
    // The ID iv_channel_onlive is stored in the field recoding. The ID and field names differ, so
    // trace this view by its ID.
    view = finder.findRequiredView(source, R.id.iv_channel_onlive, "field 'recoding'");
    target.recoding = (ImageView) finder.castView(view, R.id.iv_channel_onlive, "field 'recoding'");
    view = finder.findRequiredView(source, R.id.tv_channel_start_at, "field 'startAt'");
    target.startAt = (TextView) finder.castView(view, R.id.tv_channel_start_at, "field 'startAt'");
    // The ID tv_channel_futre is stored in the field futur.
    view = finder.findRequiredView(source, R.id.tv_channel_futre, "field 'futur'");
    target.futur = (TextView) finder.castView(view, R.id.tv_channel_futre, "field 'futur'");
    view = finder.findRequiredView(source, R.id.iv_channel_list_line, "field 'ivChannelListLine'");
    target.ivChannelListLine = (ImageView) finder.castView(view, R.id.iv_channel_list_line, "field 'ivChannelListLine'");
    return viewBinding;
  }

  /**
   * Protected factory hook. A subclass can override it to return its own InnerUnbinder subclass,
   * and bind() uses whatever it returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder so that unbind() knows which fields to clear. The reference is dropped
   * after the first unbind().
   */
  protected static class InnerUnbinder<T extends ChannelActivityHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls each of the twelve fields that bind() assigns. A view added to bind() needs a matching
     * line here, or that reference outlives unbinding.
     */
    protected void unbind(T target) {
      target.sdChannelActivityHead = null;
      target.tvChannelActivityTittle = null;
      target.tvChannelActivityName = null;
      target.tvChannelActivityColumnName = null;
      target.llChannelColumn = null;
      target.tvChannelActivityPopularity = null;
      target.tvChannelActivityPrice = null;
      target.llChannel = null;
      target.recoding = null;
      target.startAt = null;
      target.futur = null;
      target.ivChannelListLine = null;
    }

    @Override
    public final void unbind() {
      // The target is copied to a local before it is checked. After a successful unbind
      // this.target is null, so a second call throws IllegalStateException instead of clearing
      // again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }
}
