/*
 * Binds the share panel's views onto a SharePanelDialog.ViewHolder and clears them again, with no
 * logic beyond lookup and assignment. bind() finds each required view in source by its resource
 * id, casts it to the type of the matching holder field and stores it there. It returns an
 * Unbinder from createUnbinder(). That unbinder's unbind() sets the same 26 fields back to null,
 * and it can do so only once. Any field added to bind() needs a matching line in
 * InnerUnbinder.unbind(T) so that it is released too.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * The type bound on T lets this binder serve ViewHolder and any subclass of it, because it only
 * touches fields declared on ViewHolder.
 */
public class SharePanelDialog$ViewHolder$$ViewBinder<T extends SharePanelDialog.ViewHolder> implements ViewBinder<T> {
    /**
     * Each assignment passes the same id and the same "field 'name'" description to both
     * findRequiredView and castView. A missing view or a view of the wrong type is therefore
     * reported against the holder field it was meant for, not just against a bare id.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup and keeps a reference to target, so the holder
        // stays reachable through it until unbind() runs.
        Unbinder innerUnbinder = createUnbinder(target);
        target.ivClosePanel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close_panel, "field 'ivClosePanel'"), R.id.iv_close_panel, "field 'ivClosePanel'");
        target.clQrCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_qr_card, "field 'clQrCard'"), R.id.cv_qr_card, "field 'clQrCard'");
        target.ivQrCard = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_card, "field 'ivQrCard'"), R.id.iv_qr_card, "field 'ivQrCard'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivShareWechat = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat'"), R.id.iv_share_wechat, "field 'ivShareWechat'");
        target.llShareWechat = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat'"), R.id.ll_share_wechat, "field 'llShareWechat'");
        target.ivShareGroup = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_group, "field 'ivShareGroup'"), R.id.iv_share_group, "field 'ivShareGroup'");
        target.llShareGroup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_group, "field 'llShareGroup'"), R.id.ll_share_group, "field 'llShareGroup'");
        target.llShareQQ = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQQ'"), R.id.ll_share_qq, "field 'llShareQQ'");
        target.ivShareWeibo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_weibo, "field 'ivShareWeibo'"), R.id.iv_share_weibo, "field 'ivShareWeibo'");
        target.llShareWeibo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWeibo'"), R.id.ll_share_weibo, "field 'llShareWeibo'");
        target.ivDownloadQr = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_download_qr, "field 'ivDownloadQr'"), R.id.iv_download_qr, "field 'ivDownloadQr'");
        target.llDownloadQr = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_download_qr, "field 'llDownloadQr'"), R.id.ll_download_qr, "field 'llDownloadQr'");
        target.tvTabDividerLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_divider_left, "field 'tvTabDividerLeft'"), R.id.tv_tab_divider_left, "field 'tvTabDividerLeft'");
        target.tvTabDividerRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_divider_right, "field 'tvTabDividerRight'"), R.id.tv_tab_divider_right, "field 'tvTabDividerRight'");
        target.ivTabDividerLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tab_divider_left, "field 'ivTabDividerLeft'"), R.id.iv_tab_divider_left, "field 'ivTabDividerLeft'");
        target.ivTabDividerRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tab_divider_right, "field 'ivTabDividerRight'"), R.id.iv_tab_divider_right, "field 'ivTabDividerRight'");
        // The cast type comes from the holder's field declaration, so the layout view with this id
        // must be a LinearLayout or a subclass of it.
        target.hsvTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.hsv_title, "field 'hsvTitle'"), R.id.hsv_title, "field 'hsvTitle'");
        target.llShareUseless = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_useless, "field 'llShareUseless'"), R.id.ll_share_useless, "field 'llShareUseless'");
        target.llCopyAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_copy_address, "field 'llCopyAddress'"), R.id.ll_copy_address, "field 'llCopyAddress'");
        target.rlSharePanel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_share_panel, "field 'rlSharePanel'"), R.id.rl_share_panel, "field 'rlSharePanel'");
        target.ivUserProfile = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile'"), R.id.iv_user_profile, "field 'ivUserProfile'");
        target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.tvActivityTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityTitle'"), R.id.tv_activity_title, "field 'tvActivityTitle'");
        target.ivUserQr = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_qr, "field 'ivUserQr'"), R.id.iv_user_qr, "field 'ivUserQr'");
        target.tvActivityTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime'"), R.id.tv_activity_time, "field 'tvActivityTime'");
        // Only this returned object can later null the fields; a caller that drops it keeps the
        // views referenced for as long as the holder lives.
        return innerUnbinder;
    }

    /**
     * The method is protected so that a subclass binder can return its own InnerUnbinder subclass,
     * for example one whose unbind(T) clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder until unbinding; a null target means the bindings have already been
     * cleared.
     */
    protected static class InnerUnbinder<T extends SharePanelDialog.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The method is final so the one-shot check and the clearing of target always run around
         * the overridable unbind(T). A second call finds target null and throws
         * IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Passing the stored target lets a subclass override unbind(T) to clear more fields
            // without repeating the guard.
            unbind(this.target);
            // Clearing target afterwards lets the unbinder stop holding the holder, and it is what
            // makes a repeated unbind() detectable.
            this.target = null;
        }

        /**
         * Clears exactly the fields that bind() assigned, in the same order, so the holder keeps
         * no view references and therefore no reference to the inflated layout.
         */
        protected void unbind(T target) {
            target.ivClosePanel = null;
            target.clQrCard = null;
            target.ivQrCard = null;
            target.tvTitle = null;
            target.ivShareWechat = null;
            target.llShareWechat = null;
            target.ivShareGroup = null;
            target.llShareGroup = null;
            target.llShareQQ = null;
            target.ivShareWeibo = null;
            target.llShareWeibo = null;
            target.ivDownloadQr = null;
            target.llDownloadQr = null;
            target.tvTabDividerLeft = null;
            target.tvTabDividerRight = null;
            target.ivTabDividerLeft = null;
            target.ivTabDividerRight = null;
            target.hsvTitle = null;
            target.llShareUseless = null;
            target.llCopyAddress = null;
            target.rlSharePanel = null;
            target.ivUserProfile = null;
            target.tvNickname = null;
            target.tvActivityTitle = null;
            target.ivUserQr = null;
            target.tvActivityTime = null;
        }
    }
}
