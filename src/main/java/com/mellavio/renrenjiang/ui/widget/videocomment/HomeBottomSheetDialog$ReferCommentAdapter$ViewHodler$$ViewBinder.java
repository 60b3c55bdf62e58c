/*
 * Fills the fields of one nested reply row holder inside HomeBottomSheetDialog's
 * ReferCommentAdapter from that row's views. bind resolves each id in source, casts it and assigns
 * it, and the returned InnerUnbinder nulls the same nine fields once. The set matches the
 * top-level row except for the reply list and its status views, and it adds one layout bound under
 * a different id.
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

public class HomeBottomSheetDialog$ReferCommentAdapter$ViewHodler$$ViewBinder<T extends HomeBottomSheetDialog.ReferCommentAdapter.ViewHodler> implements ViewBinder<T> {
    public HomeBottomSheetDialog$ReferCommentAdapter$ViewHodler$$ViewBinder() {
    }

    /**
     * Every lookup is a required one: a reply row layout without one of these ids, or with the
     * wrong view type there, fails in this call.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        HomeBottomSheetDialog$ReferCommentAdapter$ViewHodler$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        target.sdvAvatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.ivCreator = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_creator, "field 'ivCreator'"), R.id.iv_creator, "field 'ivCreator'");
        // The view_toggle id is stored in the field named ll, so the field name and the id name
        // differ here.
        target.ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_toggle, "field 'll'"), R.id.view_toggle, "field 'll'");
        target.ivLike = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'");
        target.tvLike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
        target.commnetContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commnet_content, "field 'commnetContent'"), R.id.commnet_content, "field 'commnetContent'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.rlComment = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'"), R.id.rl_comment, "field 'rlComment'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder could return an unbinder that also clears its own
     * fields.
     */
    protected HomeBottomSheetDialog$ReferCommentAdapter$ViewHodler$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new HomeBottomSheetDialog$ReferCommentAdapter$ViewHodler$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Keeps the reply row holder until unbind releases it; that reference also marks whether
     * unbinding has already happened.
     */
    protected static class InnerUnbinder<T extends HomeBottomSheetDialog.ReferCommentAdapter.ViewHodler> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            T target = this.target;
            // A second unbind finds the target already null and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the fields assigned in bind, the ll field included.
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
