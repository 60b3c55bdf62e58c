/*
 * Binds the three views of the dialog's view holder: the avatar as a Fresco SimpleDraweeView, plus
 * the username and column description text. It returns an Unbinder that nulls them again. Each
 * lookup throws if its id is missing from the source or has another type. unbind works once and
 * throws IllegalStateException after that.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class NewUserInfoMvpActivity$DilogViewHolder$$ViewBinder<T extends NewUserInfoMvpActivity.DilogViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup through the overridable createUnbinder hook.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_dialog_avatar, "field 'ivDialogAvatar'");
    target.ivDialogAvatar = (SimpleDraweeView) finder.castView(view, R.id.iv_dialog_avatar, "field 'ivDialogAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = (View) finder.findRequiredView(source, R.id.tv_column_description, "field 'tvColumnDescription'");
    target.tvColumnDescription = (TextView) finder.castView(view, R.id.tv_column_description, "field 'tvColumnDescription'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewUserInfoMvpActivity.DilogViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list the same three fields bind assigns, or a view outlives unbind.
     */
    protected void clearFields(T target) {
      target.ivDialogAvatar = null;
      target.tvUsername = null;
      target.tvColumnDescription = null;
    }
  }
}
