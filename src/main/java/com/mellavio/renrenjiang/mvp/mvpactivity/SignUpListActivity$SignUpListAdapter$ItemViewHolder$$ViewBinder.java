/*
 * Fills the four view fields of a SignUpListActivity.SignUpListAdapter.ItemViewHolder by looking
 * up each required id in the source and casting it to the field's type. No listeners are attached,
 * so the returned unbinder only has to null those fields. Its public unbind works once and throws
 * on a repeat call, because it drops its target reference afterwards.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class SignUpListActivity$SignUpListAdapter$ItemViewHolder$$ViewBinder<T extends SignUpListActivity.SignUpListAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the item layout, and castView fails when
    // the view has the wrong type.
    target.ivItemAvatarBackground = finder.castView(finder.findRequiredView(source, R.id.iv_item_avatar_background, "field 'ivItemAvatarBackground'"), R.id.iv_item_avatar_background, "field 'ivItemAvatarBackground'");
    target.tvItemName = finder.castView(finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'"), R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemId = finder.castView(finder.findRequiredView(source, R.id.tv_item_id, "field 'tvItemId'"), R.id.tv_item_id, "field 'tvItemId'");
    target.tvItemPhone = finder.castView(finder.findRequiredView(source, R.id.tv_item_phone, "field 'tvItemPhone'"), R.id.tv_item_phone, "field 'tvItemPhone'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SignUpListActivity.SignUpListAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // After this, the null check above turns any further unbind call into an
      // IllegalStateException.
      target = null;
    }

    protected void unbind(T target) {
      target.ivItemAvatarBackground = null;
      target.tvItemName = null;
      target.tvItemId = null;
      target.tvItemPhone = null;
    }
  }
}
