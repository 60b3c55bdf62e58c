/*
 * Binds the thumbnail, the check-mark image and the clickable row container of an
 * InviteCashRecyclerAdapter.ViewHolder from its item view. It returns an unbinder that later nulls
 * those three fields. ButterKnife.bind in the holder's constructor looks this class up by name, so
 * the fields are set before the constructor reads the thumbnail's layout params and attaches the
 * click listener.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class InviteCashRecyclerAdapter$ViewHolder$$ViewBinder<T extends InviteCashRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each lookup throws on a missing id, so a layout that lacks any of the three views fails when
    // the holder is created rather than when a row is clicked.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sd_item_invite_card_select, "field 'sdItemInviteCardSelect'");
    target.sdItemInviteCardSelect = finder.castView(view, R.id.sd_item_invite_card_select, "field 'sdItemInviteCardSelect'");
    view = finder.findRequiredView(source, R.id.iv_item_invited_select, "field 'ivItemInvitedSelect'");
    target.ivItemInvitedSelect = finder.castView(view, R.id.iv_item_invited_select, "field 'ivItemInvitedSelect'");
    view = finder.findRequiredView(source, R.id.rl_item_invited_select, "field 'rlItemInvitedSelect'");
    target.rlItemInvitedSelect = finder.castView(view, R.id.rl_item_invited_select, "field 'rlItemInvitedSelect'");
    return viewBinding;
  }

  /**
   * This is protected so a subclass binder can return an unbinder that also clears fields of its
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * It holds the holder until unbind is called, then drops it, so that a second unbind throws
   * instead of clearing twice.
   */
  protected static class InnerUnbinder<T extends InviteCashRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the three fields that bind assigned. The order does not matter.
     */
    protected void clearBindings(T target) {
      target.sdItemInviteCardSelect = null;
      target.ivItemInvitedSelect = null;
      target.rlItemInvitedSelect = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
