/*
 * Connects the five views of a HomeShortVideoHolder to its item layout and returns an unbinder
 * that releases them. bind finds each view by id, casts it to the field's type and assigns it, in
 * the same order that clearFields later nulls them. After unbind, the unbinder no longer refers to
 * the holder, and a second call throws.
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

public class HomeShortVideoAdapter$HomeShortVideoHolder$$ViewBinder<T extends HomeShortVideoAdapter.HomeShortVideoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each lookup is required, so an item layout lacking iv_show_content, tv_title, sdv_avatar,
    // tv_name or ll_header stops binding at that id.
    view = finder.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent'");
    target.ivShowContent = finder.castView(view, R.id.iv_show_content, "field 'ivShowContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    return viewBinding;
  }

  /**
   * bind uses whatever this returns, so a subclass can substitute an unbinder with its own
   * clearFields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeShortVideoAdapter.HomeShortVideoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the five fields bind set, so the holder keeps no view references afterwards.
     */
    protected void clearFields(T target) {
      target.ivShowContent = null;
      target.tvTitle = null;
      target.sdvAvatar = null;
      target.tvName = null;
      target.llHeader = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
