/*
 * Binds AudioCurriculumDialog's annotated view fields to views found in an inflated layout, and
 * returns an Unbinder that later clears them. bind looks up each id in source, casts it to the
 * field's type, and wires the close icon's click to target.onClick. The close view is kept in the
 * unbinder so its listener can be detached later. Unbinding may happen only once, because the
 * unbinder drops its target after the first call.
 */
package com.mellavio.renrenjiang.ui.widget.videocomment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class AudioCurriculumDialog$$ViewBinder<T extends AudioCurriculumDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the close view can be stored in it while binding
        // proceeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title,
                "field 'tvTitle'");
        // The description strings name the field and method, and appear in the error raised when a
        // required view is missing or has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        unbinder.ivCloseView = view;
        // ButterKnife's debouncing listener drops rapid repeated taps, so a double tap calls
        // dismiss once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"),
                R.id.rl_title, "field 'rlTitle'");
        target.rvCommentList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_comment_list,
                "field 'rvCommentList'"), R.id.rv_comment_list, "field 'rvCommentList'");
        target.rfInfoColumn = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rf_info_column,
                "field 'rfInfoColumn'"), R.id.rf_info_column, "field 'rfInfoColumn'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AudioCurriculumDialog> implements Unbinder {
        private T target;
        /**
         * Holds the close view itself rather than the target's field, so the listener can still be
         * removed after the field is nulled.
         */
        View ivCloseView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target was set to null by the first.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvTitle = null;
            // Removing the listener drops the anonymous click listener's reference to the target.
            ivCloseView.setOnClickListener(null);
            target.ivClose = null;
            target.rlTitle = null;
            target.rvCommentList = null;
            target.rfInfoColumn = null;
        }
    }

}
