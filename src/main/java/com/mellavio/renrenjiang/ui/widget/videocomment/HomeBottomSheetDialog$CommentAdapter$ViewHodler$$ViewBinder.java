/*
 * Fills the fields of one top-level comment row holder inside HomeBottomSheetDialog's
 * CommentAdapter from the views of that row. bind finds each id in source, which is the row's item
 * view, casts it to the field's type and assigns it. The returned InnerUnbinder nulls those same
 * twelve fields when unbind is called, and it can be called only once. The field set covers the
 * avatar, name, like state, text, time, the nested reply list and its expand or collapse status.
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
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;

public class HomeBottomSheetDialog$CommentAdapter$ViewHodler$$ViewBinder<T extends com.mellavio.renrenjiang.ui.widget.videocomment.HomeBottomSheetDialog.CommentAdapter.ViewHodler> implements ViewBinder<T> {
    /**
     * Each row id must be present in the item layout; a missing id or a view of another type makes
     * this call fail instead of leaving that field null.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        HomeBottomSheetDialog$CommentAdapter$ViewHodler$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        target.sdvAvatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvLike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
        target.commnetContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commnet_content, "field 'commnetContent'"), R.id.commnet_content, "field 'commnetContent'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.rlComment = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'"), R.id.rl_comment, "field 'rlComment'");
        // The nested reply list is bound as the app's own MyRecyclerView, so the row layout has to
        // declare that class for this id, or the cast fails.
        target.referList = (MyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.referList, "field 'referList'"), R.id.referList, "field 'referList'");
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.llReferComment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_refer_comment, "field 'llReferComment'"), R.id.ll_refer_comment, "field 'llReferComment'");
        target.llStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'"), R.id.ll_status, "field 'llStatus'");
        target.ivLike = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'");
        target.ivCreator = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_creator, "field 'ivCreator'"), R.id.iv_creator, "field 'ivCreator'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder could return an unbinder that also clears its own
     * fields.
     */
    protected HomeBottomSheetDialog$CommentAdapter$ViewHodler$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new HomeBottomSheetDialog$CommentAdapter$ViewHodler$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Keeps the row holder whose fields were filled, until unbind releases it.
     */
    protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.widget.videocomment.HomeBottomSheetDialog.CommentAdapter.ViewHodler> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target means this unbinder already ran, so a second call throws instead of
         * silently doing nothing.
         */
        public final void unbind() {
            T target = this.target;
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                // Cleared after the fields are released, which is what makes a repeat call throw.
                this.target = null;
            }
        }

        /**
         * Sets every field that bind assigned back to null, in the same order.
         */
        protected void unbind(T target) {
            target.sdvAvatar = null;
            target.tvName = null;
            target.tvLike = null;
            target.commnetContent = null;
            target.tvTime = null;
            target.rlComment = null;
            target.referList = null;
            target.tvStatus = null;
            target.llReferComment = null;
            target.llStatus = null;
            target.ivLike = null;
            target.ivCreator = null;
        }
    }
}
