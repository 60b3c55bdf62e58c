/*
 * Binds and later clears the seven view fields of a TrailerSubscribeLecturerActivity.ViewHolder.
 * bind looks up each view by its resource id in source, casts it and stores it on the target. It
 * returns an unbinder that keeps the target, so those fields can be set back to null once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class TrailerSubscribeLecturerActivity$ViewHolder$$ViewBinder<T extends TrailerSubscribeLecturerActivity.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup, and createUnbinder is a protected hook that a
        // subclass can override to supply its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is missing from source, and castView throws on a
        // view of the wrong type; the quoted field name goes into that error, and fields already
        // assigned stay set.
        target.tvDialogTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'"), R.id.tv_dialog_title, "field 'tvDialogTitle'");
        target.rbShareWechat = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_share_wechat, "field 'rbShareWechat'"), R.id.rb_share_wechat, "field 'rbShareWechat'");
        target.rbShareCircle = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_share_circle, "field 'rbShareCircle'"), R.id.rb_share_circle, "field 'rbShareCircle'");
        target.rbShareWeibo = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_share_weibo, "field 'rbShareWeibo'"), R.id.rb_share_weibo, "field 'rbShareWeibo'");
        target.rgShare = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_share, "field 'rgShare'"), R.id.rg_share, "field 'rgShare'");
        target.tvShareDelay = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_share_delay, "field 'tvShareDelay'"), R.id.tv_share_delay, "field 'tvShareDelay'");
        target.tvShareTo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_share_to, "field 'tvShareTo'"), R.id.tv_share_to, "field 'tvShareTo'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TrailerSubscribeLecturerActivity.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls the same seven fields that bind assigns, so the holder no longer references the
         * views.
         */
        protected void unbind(T target) {
            target.tvDialogTitle = null;
            target.rbShareWechat = null;
            target.rbShareCircle = null;
            target.rbShareWeibo = null;
            target.rgShare = null;
            target.tvShareDelay = null;
            target.tvShareTo = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // After a first unbind the stored target is null, so a second call throws instead of
            // clearing again; the fields are nulled before the reference is dropped.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }
    }
}
