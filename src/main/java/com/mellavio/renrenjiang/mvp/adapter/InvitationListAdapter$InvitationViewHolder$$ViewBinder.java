/*
 * Fills the avatar and name view fields of an InvitationViewHolder from its item view, and returns
 * an unbinder that nulls them again. bind looks each view up by id, casts it to the field's
 * declared type and stores it on the holder. The unbinder keeps the holder only until its one
 * allowed unbind call.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class InvitationListAdapter$InvitationViewHolder$$ViewBinder<T extends InvitationListAdapter.InvitationViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, but it only stores the target, so it is returned
    // only after both views are found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name labels that failure.
    view = finder.findRequiredView(source, R.id.sdv_invitation_avatar, "field 'sdvInvitationAvatar'");
    target.sdvInvitationAvatar = finder.castView(view, R.id.sdv_invitation_avatar, "field 'sdvInvitationAvatar'");
    view = finder.findRequiredView(source, R.id.tv_invitation_name, "field 'tvInvitationName'");
    target.tvInvitationName = finder.castView(view, R.id.tv_invitation_name, "field 'tvInvitationName'");
    return viewBinding;
  }

  /**
   * A subclass binder can override this to supply its own unbinder, for example one that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InvitationListAdapter.InvitationViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the two fields that bind assigned.
     */
    protected void clearBindings(T target) {
      target.sdvInvitationAvatar = null;
      target.tvInvitationName = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
