/*
 * Binds the three views of the introduction dialog into a UserInfoMvpActivity.ViewHolder and
 * returns an unbinder that nulls them; a second unbind throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * None of these views get click listeners, so the unbinder records nothing beyond the target.
 */
public class UserInfoMvpActivity$ViewHolder$$ViewBinder<T extends UserInfoMvpActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, although the lookups that follow add nothing to it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivDialogAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_dialog_avatar, "field 'ivDialogAvatar'"), R.id.iv_dialog_avatar, "field 'ivDialogAvatar'");
    target.tvUsername = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
    target.tvColumnDescription = finder.castView(finder.findRequiredView(source, R.id.tv_column_description, "field 'tvColumnDescription'"), R.id.tv_column_description, "field 'tvColumnDescription'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserInfoMvpActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.ivDialogAvatar = null;
      target.tvUsername = null;
      target.tvColumnDescription = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran. The target is cleared only after unbindViews
      // returns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
