/*
 * Binds the nine LinearLayout fields of OperationBottomPopUpWindow.ViewOperationHolder to their
 * views by resource id, and returns an Unbinder that nulls the same fields. bind looks up each
 * view in source through the ButterKnife Finder and assigns it straight onto the holder.
 * createUnbinder runs first, so the returned InnerUnbinder holds the target. That unbinder works
 * once; a second unbind throws.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class OperationBottomPopUpWindow$ViewOperationHolder$$ViewBinder<T extends OperationBottomPopUpWindow.ViewOperationHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any field is assigned, but it is only returned if all nine
        // lookups succeed.
        Unbinder unbinder = this.createUnbinder(target);
        // Each lookup uses findRequiredView, which fails with the quoted field description when
        // the id is absent from source. castView then fails when the view found is not a
        // LinearLayout. A missing or mistyped view stops the bind partway, and the fields assigned
        // before it stay set.
        target.llOperationPanelUploadVideo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_operation_panel_upload_video, "field 'llOperationPanelUploadVideo'"), R.id.ll_operation_panel_upload_video, "field 'llOperationPanelUploadVideo'");
        target.llOperationPanelHdRecord = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_operation_panel_hd_record, "field 'llOperationPanelHdRecord'"), R.id.ll_operation_panel_hd_record, "field 'llOperationPanelHdRecord'");
        target.llOperationPanelInvitationCard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_operation_panel_invitation_card, "field 'llOperationPanelInvitationCard'"), R.id.ll_operation_panel_invitation_card, "field 'llOperationPanelInvitationCard'");
        target.llOperationPanelScreenRecord = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_operation_panel_screen_record, "field 'llOperationPanelScreenRecord'"), R.id.ll_operation_panel_screen_record, "field 'llOperationPanelScreenRecord'");
        target.llOperationPanelCouponCode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_operation_panel_coupon_code, "field 'llOperationPanelCouponCode'"), R.id.ll_operation_panel_coupon_code, "field 'llOperationPanelCouponCode'");
        target.llOperationPanelShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_operation_panel_share, "field 'llOperationPanelShare'"), R.id.ll_operation_panel_share, "field 'llOperationPanelShare'");
        target.llOperationPanelBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_operation_panel_bottom, "field 'llOperationPanelBottom'"), R.id.ll_operation_panel_bottom, "field 'llOperationPanelBottom'");
        target.llOperationPanelHdDelete = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_operation_panel_hd_delete, "field 'llOperationPanelHdDelete'"), R.id.ll_operation_panel_hd_delete, "field 'llOperationPanelHdDelete'");
        target.llOperationPanelSignUpList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_operation_panel_sign_up_list, "field 'llOperationPanelSignUpList'"), R.id.ll_operation_panel_sign_up_list, "field 'llOperationPanelSignUpList'");
        return unbinder;
    }

    /**
     * This is protected so a subclass can return its own InnerUnbinder that clears more fields.
     */
    protected OperationBottomPopUpWindow$ViewOperationHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OperationBottomPopUpWindow$ViewOperationHolder$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OperationBottomPopUpWindow.ViewOperationHolder> implements Unbinder {
        /**
         * This is set to null after the first unbind, and that null is what marks the bindings as
         * cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind lands here, so callers must unbind at most once per bind.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the nine fields that bind assigned, dropping the holder's references to
         * the inflated views.
         */
        protected void unbind(T target) {
            target.llOperationPanelUploadVideo = null;
            target.llOperationPanelHdRecord = null;
            target.llOperationPanelInvitationCard = null;
            target.llOperationPanelScreenRecord = null;
            target.llOperationPanelCouponCode = null;
            target.llOperationPanelShare = null;
            target.llOperationPanelBottom = null;
            target.llOperationPanelHdDelete = null;
            target.llOperationPanelSignUpList = null;
        }
    }
}
