/*
 * Binds each of the fragment's fourteen view fields to the view with the matching layout id found
 * under a source object, and returns an unbinder that later nulls those same fields. bind looks
 * each id up through the Finder, casts the view to the field's type and stores it on the target.
 * createUnbinder supplies the InnerUnbinder, which holds the target until unbind is called. The
 * expected order is bind first, then a single unbind on the returned object.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class ChildChannelDetailFragment$$ViewBinder<T extends ChildChannelDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all fourteen fields are
    // set, so a lookup that fails part way leaves the earlier fields assigned and no unbinder
    // reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView is ButterKnife's required lookup, so a layout missing this id fails binding
    // instead of leaving the field null. The quoted field name is the text used in that error.
    target.rcChannelLiveactvity = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_channel_liveactvity, "field 'rcChannelLiveactvity'"), R.id.rc_channel_liveactvity, "field 'rcChannelLiveactvity'");
    target.rlChannelLiveactivity = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_channel_liveactivity, "field 'rlChannelLiveactivity'"), R.id.rl_channel_liveactivity, "field 'rlChannelLiveactivity'");
    target.rcChannelHotteacher = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_channel_hotteacher, "field 'rcChannelHotteacher'"), R.id.rc_channel_hotteacher, "field 'rcChannelHotteacher'");
    target.rcChanelNewactivity = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_chanel_newactivity, "field 'rcChanelNewactivity'"), R.id.rc_chanel_newactivity, "field 'rcChanelNewactivity'");
    target.rlChannelNewactivity = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_channel_newactivity, "field 'rlChannelNewactivity'"), R.id.rl_channel_newactivity, "field 'rlChannelNewactivity'");
    target.rcChannelColumn = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_channel_column, "field 'rcChannelColumn'"), R.id.rc_channel_column, "field 'rcChannelColumn'");
    target.rlChannelTittleOnlive = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_channel_tittle_onlive, "field 'rlChannelTittleOnlive'"), R.id.rl_channel_tittle_onlive, "field 'rlChannelTittleOnlive'");
    target.rlChannelTittleNewactivity = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_channel_tittle_newactivity, "field 'rlChannelTittleNewactivity'"), R.id.rl_channel_tittle_newactivity, "field 'rlChannelTittleNewactivity'");
    target.rlChannelTittleColumn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_channel_tittle_column, "field 'rlChannelTittleColumn'"), R.id.rl_channel_tittle_column, "field 'rlChannelTittleColumn'");
    // castView checks the found view against the field's declared type, here the refresh layout
    // and then the NestedScrollView, so a view of the wrong kind under this id is reported at bind
    // time.
    target.rfChannel = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rf_channel, "field 'rfChannel'"), R.id.rf_channel, "field 'rfChannel'");
    target.nsChannel = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.ns_channel, "field 'nsChannel'"), R.id.ns_channel, "field 'nsChannel'");
    target.tvChannelTittle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_tittle, "field 'tvChannelTittle'"), R.id.tv_channel_tittle, "field 'tvChannelTittle'");
    target.rlChannelTittle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_channel_tittle, "field 'rlChannelTittle'"), R.id.rl_channel_tittle, "field 'rlChannelTittle'");
    target.llchannelHottearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llchannel_hottearch, "field 'llchannelHottearch'"), R.id.llchannel_hottearch, "field 'llchannelHottearch'");
    return unbinder;
  }

  /** Creates the unbinder for the given target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overriding this lets a subclass binder return an InnerUnbinder subclass whose unbindViews
    // also clears its own extra fields.
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment between bind and unbind. A null target is how it records that the bindings
   * were already cleared.
   */
  protected static class InnerUnbinder<T extends ChildChannelDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target=target;
    }
    /**
     * Clears the same fourteen fields that bind assigned, in the same order, so the fragment no
     * longer references these views after unbinding.
     */
    protected void unbindViews(T target) {
      target.rcChannelLiveactvity = null;
      target.rlChannelLiveactivity = null;
      target.rcChannelHotteacher = null;
      target.rcChanelNewactivity = null;
      target.rlChannelNewactivity = null;
      target.rcChannelColumn = null;
      target.rlChannelTittleOnlive = null;
      target.rlChannelTittleNewactivity = null;
      target.rlChannelTittleColumn = null;
      target.rfChannel = null;
      target.nsChannel = null;
      target.tvChannelTittle = null;
      target.rlChannelTittle = null;
      target.llchannelHottearch = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing again, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference means this unbinder no longer keeps the fragment reachable.
      target = null;
    }
  }
}
