/*
 * Binds nine views of a ChannelColumnHolder to their layout IDs and returns an Unbinder that
 * clears those nine fields. Each view is found through the Finder, cast to the field's type and
 * assigned directly, so the fields must be visible from this package. The InnerUnbinder keeps the
 * holder until its single allowed unbind() call.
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

public class ChannelColumnHolder$$ViewBinder<T extends ChannelColumnHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first. A missing required ID makes findRequiredView throw before it
    // is returned, while fields assigned earlier stay set.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sd_channel_head, "field 'sdChannelHead'");
    target.sdChannelHead = (SimpleDraweeView) finder.castView(view, R.id.sd_channel_head, "field 'sdChannelHead'");
    view = finder.findRequiredView(source, R.id.iv_backgroud_icon_flag, "field 'sdIconFlag'");
    // The view is cast to SimpleDraweeView despite the iv_ prefix of its ID. castView throws if
    // the layout declares another type.
    target.sdIconFlag = (SimpleDraweeView) finder.castView(view, R.id.iv_backgroud_icon_flag, "field 'sdIconFlag'");
    view = finder.findRequiredView(source, R.id.tv_channel_column_tittle, "field 'tvChannelColumnTittle'");
    target.tvChannelColumnTittle = (TextView) finder.castView(view, R.id.tv_channel_column_tittle, "field 'tvChannelColumnTittle'");
    view = finder.findRequiredView(source, R.id.tv_channel_column_name, "field 'tvChannelColumnName'");
    target.tvChannelColumnName = (TextView) finder.castView(view, R.id.tv_channel_column_name, "field 'tvChannelColumnName'");
    view = finder.findRequiredView(source, R.id.tv_channel_column_popularity, "field 'tvChannelColumnPopularity'");
    target.tvChannelColumnPopularity = (TextView) finder.castView(view, R.id.tv_channel_column_popularity, "field 'tvChannelColumnPopularity'");
    view = finder.findRequiredView(source, R.id.tv_channel_column_price, "field 'tvChannelColumnPrice'");
    target.tvChannelColumnPrice = (TextView) finder.castView(view, R.id.tv_channel_column_price, "field 'tvChannelColumnPrice'");
    view = finder.findRequiredView(source, R.id.tv_channel_activitynum, "field 'tvChannelActivityNum'");
    target.tvChannelActivityNum = (TextView) finder.castView(view, R.id.tv_channel_activitynum, "field 'tvChannelActivityNum'");
    view = finder.findRequiredView(source, R.id.ll_channel, "field 'llChannel'");
    target.llChannel = (LinearLayout) finder.castView(view, R.id.ll_channel, "field 'llChannel'");
    // The shared ID iv_channel_list_line goes into the field ivChannelLine here, not
    // ivChannelListLine.
    view = finder.findRequiredView(source, R.id.iv_channel_list_line, "field 'ivChannelLine'");
    target.ivChannelLine = (ImageView) finder.castView(view, R.id.iv_channel_list_line, "field 'ivChannelLine'");
    return viewBinding;
  }

  /**
   * Protected factory hook. bind() returns whatever this creates, so a subclass can supply its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChannelColumnHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears every field set in bind(). A newly bound view needs a matching line here.
     */
    protected void unbind(T target) {
      target.sdChannelHead = null;
      target.sdIconFlag = null;
      target.tvChannelColumnTittle = null;
      target.tvChannelColumnName = null;
      target.tvChannelColumnPopularity = null;
      target.tvChannelColumnPrice = null;
      target.tvChannelActivityNum = null;
      target.llChannel = null;
      target.ivChannelLine = null;
    }

    @Override
    public final void unbind() {
      // this.target is nulled after the first call, so calling unbind() again throws
      // IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }
}
