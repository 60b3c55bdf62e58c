/*
 * Binds the ten view fields of ShareUiDialog.ViewHolder from a view hierarchy and returns an
 * Unbinder that can later clear them. bind looks up each field by its layout id through the
 * ButterKnife Finder, casts the view to the field's type and assigns it to the target. The
 * returned InnerUnbinder keeps the target and, on unbind, nulls every bound field once; a second
 * unbind is rejected.
 */
package com.mellavio.renrenjiang.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShareUiDialog$ViewHolder$$ViewBinder<T extends ShareUiDialog.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any field is set, so it holds the target from the start;
        // createUnbinder is protected so a subclass can supply its own unbinder.
        Unbinder innerUnbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view is not the field's type; the quoted field name goes into those error messages.
        target.tvDialogTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'"), R.id.tv_dialog_title, "field 'tvDialogTitle'");
        target.tvDialogMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dialog_msg, "field 'tvDialogMsg'"), R.id.tv_dialog_msg, "field 'tvDialogMsg'");
        target.rbShareWechat = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rb_share_wechat, "field 'rbShareWechat'"), R.id.rb_share_wechat, "field 'rbShareWechat'");
        target.rbShareCircle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rb_share_circle, "field 'rbShareCircle'"), R.id.rb_share_circle, "field 'rbShareCircle'");
        target.rbShareQq = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rb_share_qq, "field 'rbShareQq'"), R.id.rb_share_qq, "field 'rbShareQq'");
        target.rbShareWeibo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rb_share_weibo, "field 'rbShareWeibo'"), R.id.rb_share_weibo, "field 'rbShareWeibo'");
        target.rbShareWxprogram = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rb_share_wxprogram, "field 'rbShareWxprogram'"), R.id.rb_share_wxprogram, "field 'rbShareWxprogram'");
        target.rgShare = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rg_share, "field 'rgShare'"), R.id.rg_share, "field 'rgShare'");
        target.tvShareDelay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_delay, "field 'tvShareDelay'"), R.id.tv_share_delay, "field 'tvShareDelay'");
        target.tvShareTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_to, "field 'tvShareTo'"), R.id.tv_share_to, "field 'tvShareTo'");
        return innerUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ShareUiDialog.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so calling unbind twice throws
            // instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            // Dropping the reference lets the holder be collected and arms the double-unbind check
            // above.
            this.target = null;
        }

        /**
         * Nulls exactly the fields that bind assigns, so a field added to bind needs a matching
         * line here.
         */
        protected void clearFields(T target) {
            target.tvDialogTitle = null;
            target.tvDialogMsg = null;
            target.rbShareWechat = null;
            target.rbShareCircle = null;
            target.rbShareQq = null;
            target.rbShareWeibo = null;
            target.rbShareWxprogram = null;
            target.rgShare = null;
            target.tvShareDelay = null;
            target.tvShareTo = null;
        }
    }
}
