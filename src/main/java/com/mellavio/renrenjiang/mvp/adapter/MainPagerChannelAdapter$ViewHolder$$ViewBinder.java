/*
 * Binds the three views of a MainPagerChannelAdapter.ViewHolder and returns an Unbinder that later
 * clears them. bind looks up each id through the Finder, which fails when a required view is
 * missing, casts it to the field's type and assigns it to the holder. The InnerUnbinder keeps that
 * holder until unbind sets the same fields back to null.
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

public class MainPagerChannelAdapter$ViewHolder$$ViewBinder<T extends MainPagerChannelAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, but it is returned only after all three fields are
    // set; if a lookup throws, no unbinder reaches the caller.
    InnerUnbinder unbinder = createUnbinder(target);
    target.ivChannelIcon = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_channel_icon, "field 'ivChannelIcon'"), R.id.iv_channel_icon, "field 'ivChannelIcon'");
    target.tvChannelTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_channel_title, "field 'tvChannelTitle'"), R.id.tv_channel_title, "field 'tvChannelTitle'");
    target.llChannelItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_channel_item, "field 'llChannelItem'"), R.id.ll_channel_item, "field 'llChannelItem'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder, for example one whose
   * clearFields also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MainPagerChannelAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once per binding: a second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns; a field added to bind but not here would keep its
     * view after unbinding.
     */
    protected void clearFields(T target) {
      target.ivChannelIcon = null;
      target.tvChannelTitle = null;
      target.llChannelItem = null;
    }
  }
}
