/*
 * Binds the four views of one comment row (portrait, name, content, time) into an
 * AudioCurriculumViewHolder and returns an Unbinder that nulls them again. Each view is looked up
 * by id in source and cast to its field type, and binding fails if any is absent. No listeners are
 * attached, so the unbinder only needs the target.
 */
package com.mellavio.renrenjiang.ui.widget.videocomment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class AudioCurriculumDialog$AudioCurriculumViewHolder$$ViewBinder<T extends AudioCurriculumDialog.AudioCurriculumViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before lookups so bind can return it. Here it carries no extra state beyond the
        // target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.sdvCommentPortrait = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_comment_portrait,
                "field 'sdvCommentPortrait'"), R.id.sdv_comment_portrait, "field 'sdvCommentPortrait'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name,
                "field 'tvName'");
        target.tvCommentContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_content,
                "field 'tvCommentContent'"), R.id.tv_comment_content, "field 'tvCommentContent'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time,
                "field 'tvTime'");
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AudioCurriculumDialog.AudioCurriculumViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against double unbinding. After the first call target is null and any further
            // call throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Clears all four row view references so the holder no longer pins the item views.
         */
        protected void unbind(T target) {
            target.sdvCommentPortrait = null;
            target.tvName = null;
            target.tvCommentContent = null;
            target.tvTime = null;
        }
    }

}
