/*
 * Assigns the four views of a single horizontal list item, an image, a title, an avatar and a
 * name, to the VerticalViewHolder's fields, and clears them again on unbind. No listeners are
 * attached, so the unbinder keeps only the target. Its unbind may run once, and a second call
 * throws IllegalStateException.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class HorizontalListView$VerticalViewHolder$$ViewBinder<T extends HorizontalListView.VerticalViewHolder> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Each required lookup must find its id in source, and the cast must match the field's declared
   * type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivShowContent = finder.castView(finder.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent'"), R.id.iv_show_content, "field 'ivShowContent'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.sdvAvatar = finder.castView(finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends HorizontalListView.VerticalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after field clearing, marking this unbinder as spent.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivShowContent = null;
      target.tvTitle = null;
      target.sdvAvatar = null;
      target.tvName = null;
    }
  }
}
