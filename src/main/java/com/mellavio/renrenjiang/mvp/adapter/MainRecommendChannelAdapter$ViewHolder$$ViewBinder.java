/*
 * Binds the three view fields of MainRecommendChannelAdapter.ViewHolder from a source view and
 * returns an unbinder that can later null them. bind looks up each id through the Finder, casts
 * the view to the field's type and stores it on the target; InnerUnbinder keeps that target until
 * unbind releases the fields.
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

/**
 * {@code ViewBinder} for {@link MainRecommendChannelAdapter.ViewHolder} bindings.
 *
 * @param <T> The view holder type.
 */
public class MainRecommendChannelAdapter$ViewHolder$$ViewBinder<T extends MainRecommendChannelAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here with the quoted
    // field name in the message instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_channel_icon, "field 'ivChannelIcon'");
    target.ivChannelIcon = finder.castView(view, R.id.iv_channel_icon, "field 'ivChannelIcon'");
    view = finder.findRequiredView(source, R.id.tv_channel_title, "field 'tvChannelTitle'");
    target.tvChannelTitle = finder.castView(view, R.id.tv_channel_title, "field 'tvChannelTitle'");
    view = finder.findRequiredView(source, R.id.ll_channel_item, "field 'llChannelItem'");
    target.llChannelItem = finder.castView(view, R.id.ll_channel_item, "field 'llChannelItem'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainRecommendChannelAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.ivChannelIcon = null;
      target.tvChannelTitle = null;
      target.llChannelItem = null;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: the target is dropped after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
