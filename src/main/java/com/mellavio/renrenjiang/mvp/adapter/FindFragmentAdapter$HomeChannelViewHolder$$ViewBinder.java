/*
 * Binds the channel row's background ImageView and horizontal RecyclerView into a
 * HomeChannelViewHolder, and clears them again on unbind. Each view is found by id with Finder,
 * cast to the field's type and stored on the holder. The returned InnerUnbinder keeps the holder
 * until unbind sets both fields to null.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class FindFragmentAdapter$HomeChannelViewHolder$$ViewBinder<T extends FindFragmentAdapter.HomeChannelViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_channel_background, "field 'ivChannelBackground'");
    target.ivChannelBackground = (ImageView) finder.castView(view, R.id.iv_channel_background, "field 'ivChannelBackground'");
    view = finder.findRequiredView(source, R.id.rv_channel, "field 'rvChannel'");
    // HomeChannelViewHolder's constructor configures rvChannel straight after super, so it must be
    // bound by then.
    target.rvChannel = (RecyclerView) finder.castView(view, R.id.rv_channel, "field 'rvChannel'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragmentAdapter.HomeChannelViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws IllegalStateException, since target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.ivChannelBackground = null;
      target.rvChannel = null;
    }
  }
}
