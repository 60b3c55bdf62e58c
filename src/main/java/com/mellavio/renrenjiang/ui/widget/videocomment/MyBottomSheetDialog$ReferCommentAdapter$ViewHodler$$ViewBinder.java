/*
 * Binds the nine views of one nested reply row onto its holder by resource id and returns an
 * unbinder that nulls them again. Every lookup is required, so the reply layout must hold each id.
 * The unbinder may be used only once.
 */
package com.mellavio.renrenjiang.ui.widget.videocomment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class MyBottomSheetDialog$ReferCommentAdapter$ViewHodler$$ViewBinder<T extends MyBottomSheetDialog.ReferCommentAdapter.ViewHodler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups and returned only when all nine succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id throws inside findRequiredView, and a view of the wrong type throws inside
    // castView; both errors carry the quoted field name.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_creator, "field 'ivCreator'");
    target.ivCreator = finder.castView(view, R.id.iv_creator, "field 'ivCreator'");
    // The field named ll is filled from the view_toggle id, so the field name and the id differ
    // here.
    view = finder.findRequiredView(source, R.id.view_toggle, "field 'll'");
    target.ll = finder.castView(view, R.id.view_toggle, "field 'll'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.commnet_content, "field 'commnetContent'");
    target.commnetContent = finder.castView(view, R.id.commnet_content, "field 'commnetContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
    return unbinder;
  }

  /**
   * Subclasses may override this to clear extra fields on unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyBottomSheetDialog.ReferCommentAdapter.ViewHodler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind set.
     */
    protected void unbind(T target) {
      target.sdvAvatar = null;
      target.tvName = null;
      target.ivCreator = null;
      target.ll = null;
      target.ivLike = null;
      target.tvLike = null;
      target.commnetContent = null;
      target.tvTime = null;
      target.rlComment = null;
    }
  }
}
