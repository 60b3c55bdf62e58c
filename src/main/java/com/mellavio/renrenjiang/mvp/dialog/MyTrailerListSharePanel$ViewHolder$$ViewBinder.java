/*
 * Fills each view field of the share panel's ViewHolder by looking up its id in a source view and
 * casting the view to the field's type. It also returns an unbinder that later sets the same
 * fields back to null. bind is the entry point: it creates the unbinder first, assigns all
 * twenty-eight fields in one pass and returns that unbinder. The unbinder keeps the target until
 * unbind is called once; after that it drops the reference, and a second call fails.
 */
package com.mellavio.renrenjiang.mvp.dialog;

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
 * Generic over the holder type, so a subclass of ViewHolder can be bound with the same lookups. It
 * expects every listed id to exist in the view passed as source.
 */
public class MyTrailerListSharePanel$ViewHolder$$ViewBinder<T extends MyTrailerListSharePanel.ViewHolder> implements ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, which throws an exception naming the field when
     * the id is absent, and castView, which throws when the found view has another type. A layout
     * missing any of these ids therefore stops binding partway, with the earlier fields already
     * set.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any field is set and captures this target, so the
        // returned object is tied to this exact holder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ivClosePanel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close_panel, "field 'ivClosePanel'"), R.id.iv_close_panel, "field 'ivClosePanel'");
        // The field clQrCard is bound to the id cv_qr_card; the field and id names differ, so
        // search by both when renaming either.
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
        // hsvTitle is cast to LinearLayout, so the view with id hsv_title must be a LinearLayout
        // or a subclass for castView to succeed.
        target.hsvTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.hsv_title, "field 'hsvTitle'"), R.id.hsv_title, "field 'hsvTitle'");
        target.llCopyAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_copy_address, "field 'llCopyAddress'"), R.id.ll_copy_address, "field 'llCopyAddress'");
        target.rlSharePanel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_share_panel, "field 'rlSharePanel'"), R.id.rl_share_panel, "field 'rlSharePanel'");
        target.ivUserProfile = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile'"), R.id.iv_user_profile, "field 'ivUserProfile'");
        target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.tvActivityTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityTitle'"), R.id.tv_activity_title, "field 'tvActivityTitle'");
        target.ivUserQr = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_qr, "field 'ivUserQr'"), R.id.iv_user_qr, "field 'ivUserQr'");
        target.tvActivityTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime'"), R.id.tv_activity_time, "field 'tvActivityTime'");
        target.llShareWxprogram = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_wxprogram, "field 'llShareWxprogram'"), R.id.ll_share_wxprogram, "field 'llShareWxprogram'");
        target.llShareInvitedcard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_invitedcard, "field 'llShareInvitedcard'"), R.id.ll_share_invitedcard, "field 'llShareInvitedcard'");
        target.rlAddView2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_addView2, "field 'rlAddView2'"), R.id.rl_addView2, "field 'rlAddView2'");
        // The caller can keep this object to reset the fields later; each unbinder clears them
        // only once.
        return unbinder;
    }

    /**
     * Hook for making the unbinder; a subclass can override it to return an InnerUnbinder subclass
     * whose clearFields also resets extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder so that unbind can reset its view fields to null.
     */
    protected static class InnerUnbinder<T extends MyTrailerListSharePanel.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Resets the same twenty-eight fields that bind assigns. Any field added to bind needs a
         * matching line here, or it keeps its view after unbind.
         */
        protected void clearFields(T target) {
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
            target.llCopyAddress = null;
            target.rlSharePanel = null;
            target.ivUserProfile = null;
            target.tvNickname = null;
            target.tvActivityTitle = null;
            target.ivUserQr = null;
            target.tvActivityTime = null;
            target.llShareWxprogram = null;
            target.llShareInvitedcard = null;
            target.rlAddView2 = null;
        }

        /**
         * Single use: the first call clears the fields and drops the target. Any later call sees a
         * null target and throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                // Dropping the reference after clearFields is what marks this unbinder as spent
                // for the null check above.
                this.target = null;
            }
        }
    }
}
