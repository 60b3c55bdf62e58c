/*
 * Connects a HomeBottomSheetDialog instance to the views of its inflated sheet layout through
 * ButterKnife. bind looks up each id in source, casts the view and stores it in the matching
 * package-visible field of the dialog. It returns an InnerUnbinder that later sets those same
 * fields back to null.
 */
package com.mellavio.renrenjiang.ui.widget.videocomment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class HomeBottomSheetDialog$$ViewBinder<T extends HomeBottomSheetDialog> implements ViewBinder<T> {
    /**
     * Every lookup is a required one, so a layout that lacks any of these ids, or holds the wrong
     * view type there, fails inside this call instead of leaving a field null.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built before the fields are filled; it keeps only the target, so it can
        // release the fields no matter how far binding got.
        HomeBottomSheetDialog$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        target.rlVideoComment = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_video_comment, "field 'rlVideoComment'"), R.id.rl_video_comment, "field 'rlVideoComment'");
        target.tvCommentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'"), R.id.tv_comment_count, "field 'tvCommentCount'");
        target.etInputComment = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input_comment, "field 'etInputComment'"), R.id.et_input_comment, "field 'etInputComment'");
        target.bg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_comment_input_bg, "field 'bg'"), R.id.iv_comment_input_bg, "field 'bg'");
        target.ivOk = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ok, "field 'ivOk'"), R.id.iv_ok, "field 'ivOk'");
        target.ivClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
        target.flEdit = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_edit, "field 'flEdit'"), R.id.fl_edit, "field 'flEdit'");
        target.inputMethod = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.inputMethod, "field 'inputMethod'"), R.id.inputMethod, "field 'inputMethod'");
        target.srlMainRefresh = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_main_Refresh, "field 'srlMainRefresh'"), R.id.srl_main_Refresh, "field 'srlMainRefresh'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return an unbinder that also clears its own
     * fields.
     */
    protected HomeBottomSheetDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new HomeBottomSheetDialog$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the bound dialog until unbind runs, which is what lets a second unbind be detected.
     */
    protected static class InnerUnbinder<T extends HomeBottomSheetDialog> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            T target = this.target;
            // A null target means the bindings were already released, so unbinding is allowed only
            // once.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                // Dropping the reference after clearing makes any repeat call take the exception
                // branch above.
                this.target = null;
            }
        }

        /**
         * Clears the same fields that bind set, so the dialog stops holding its views once its
         * view is destroyed.
         */
        protected void unbind(T target) {
            target.rlVideoComment = null;
            target.tvCommentCount = null;
            target.etInputComment = null;
            target.bg = null;
            target.ivOk = null;
            target.ivClose = null;
            target.flEdit = null;
            target.inputMethod = null;
            target.srlMainRefresh = null;
        }
    }
}
