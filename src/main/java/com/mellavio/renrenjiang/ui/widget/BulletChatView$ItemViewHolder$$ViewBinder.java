/*
 * Binds a BulletChatView row holder: bind finds the required text view by id in the row and stores
 * it in tvBulletChat. The returned unbinder nulls that field once and throws if it is asked a
 * second time.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BulletChatView$ItemViewHolder$$ViewBinder<T extends BulletChatView.ItemViewHolder> implements ViewBinder<T> {

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvBulletChat = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bullet_chat, "field \'tvBulletChat\'"), R.id.tv_bullet_chat, "field \'tvBulletChat\'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends BulletChatView.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled only after the field is cleared, so a repeated unbind reaches this check
      // and throws instead of touching a released holder.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvBulletChat = null;
    }
  }
}
