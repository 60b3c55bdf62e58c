/*
 * Fills the twelve view fields of ChanneOnlivelAdapter.ViewHolder from an item layout by resource
 * id and returns an Unbinder that later sets the same fields back to null. bind must run first,
 * and the InnerUnbinder it returns, built by createUnbinder, is the only object that can clear
 * them. unbind may be called once; a second call fails. The assignments in bind and the nulling in
 * releaseViews must stay in step with the holder's @BindView fields whenever a bound view is added
 * or renamed.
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

/**
 * The bound on T lets this binder, in the same package, write the holder's package-private fields
 * directly.
 */
public class ChanneOnlivelAdapter$ViewHolder$$ViewBinder<T extends ChanneOnlivelAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup, but the caller receives it only when all twelve
    // lookups below succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is not found in source, and castView throws when the
    // view is of another type. Each exception message carries the quoted field description, so a
    // layout mismatch fails at bind time.
    target.sdChannelActivityHead = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sd_channel_activity_head, "field 'sdChannelActivityHead'"), R.id.sd_channel_activity_head, "field 'sdChannelActivityHead'");
    target.tvChannelActivityTittle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_activity_tittle, "field 'tvChannelActivityTittle'"), R.id.tv_channel_activity_tittle, "field 'tvChannelActivityTittle'");
    target.tvChannelActivityName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_activity_name, "field 'tvChannelActivityName'"), R.id.tv_channel_activity_name, "field 'tvChannelActivityName'");
    target.tvChannelActivityColumnName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_activity_column_name, "field 'tvChannelActivityColumnName'"), R.id.tv_channel_activity_column_name, "field 'tvChannelActivityColumnName'");
    target.llChannelColumn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_channel_column, "field 'llChannelColumn'"), R.id.ll_channel_column, "field 'llChannelColumn'");
    target.tvChannelActivityPopularity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_activity_popularity, "field 'tvChannelActivityPopularity'"), R.id.tv_channel_activity_popularity, "field 'tvChannelActivityPopularity'");
    target.tvChannelActivityPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_activity_price, "field 'tvChannelActivityPrice'"), R.id.tv_channel_activity_price, "field 'tvChannelActivityPrice'");
    target.llChannel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_channel, "field 'llChannel'"), R.id.ll_channel, "field 'llChannel'");
    // recoding is filled from the iv_channel_onlive image view.
    target.recoding = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_channel_onlive, "field 'recoding'"), R.id.iv_channel_onlive, "field 'recoding'");
    target.startAt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_start_at, "field 'startAt'"), R.id.tv_channel_start_at, "field 'startAt'");
    target.futur = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_futre, "field 'futur'"), R.id.tv_channel_futre, "field 'futur'");
    target.ivChannelListLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_channel_list_line, "field 'ivChannelListLine'"), R.id.iv_channel_list_line, "field 'ivChannelListLine'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can return a different InnerUnbinder, for
   * example one that overrides releaseViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChanneOnlivelAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears every field that bind set, so the holder stops referencing the item's views.
     */
    protected void releaseViews(T target) {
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
      T target = this.target;
      // After the first unbind, target is null, so a repeated call throws here rather than doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
