/*
 * Fills the header fields of UserInfoActivity.ViewHolder from the views of an inflated layout.
 * bind looks up fifteen required ids through the Finder and casts each view to its field's type.
 * It returns an InnerUnbinder that remembers only the holder. No click listeners are attached
 * here, because the activity wires the header clicks itself. Calling unbind nulls every bound
 * field once, and any later call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomTextView;

public class UserInfoActivity$ViewHolder$$ViewBinder<T extends UserInfoActivity.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first and returned unchanged; it keeps nothing but the target, because nulling
        // the fields is the only work left to undo.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup throws if its id is absent from the source, so a header layout that lacks
        // any of these fifteen views fails at bind time rather than on first use. castView
        // converts the found view to the declared field type, here SimpleDraweeView.
        target.ivUserBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_background, "field 'ivUserBackground'"), R.id.iv_user_background, "field 'ivUserBackground'");
        target.tvLiverInfoUserProfileName = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_user_profile_name, "field 'tvLiverInfoUserProfileName'"), R.id.tv_liver_info_user_profile_name, "field 'tvLiverInfoUserProfileName'");
        target.tvId = finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
        target.rlLiverInfoEdit = finder.castView((View) finder.findRequiredView(source, R.id.rl_liver_info_edit, "field 'rlLiverInfoEdit'"), R.id.rl_liver_info_edit, "field 'rlLiverInfoEdit'");
        target.tvLiverInfoPraiseCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_praise_count, "field 'tvLiverInfoPraiseCount'"), R.id.tv_liver_info_praise_count, "field 'tvLiverInfoPraiseCount'");
        target.tvLiverInfoFansCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_fans_count, "field 'tvLiverInfoFansCount'"), R.id.tv_liver_info_fans_count, "field 'tvLiverInfoFansCount'");
        target.tvLiverInfoMemberApply = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_member_apply, "field 'tvLiverInfoMemberApply'"), R.id.tv_liver_info_member_apply, "field 'tvLiverInfoMemberApply'");
        target.tvLiverInfoEditBtn = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_edit_btn, "field 'tvLiverInfoEditBtn'"), R.id.tv_liver_info_edit_btn, "field 'tvLiverInfoEditBtn'");
        target.tvLiverInfoSettingMember = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_setting_member, "field 'tvLiverInfoSettingMember'"), R.id.tv_liver_info_setting_member, "field 'tvLiverInfoSettingMember'");
        target.llUserInfoCounts = finder.castView((View) finder.findRequiredView(source, R.id.ll_user_info_counts, "field 'llUserInfoCounts'"), R.id.ll_user_info_counts, "field 'llUserInfoCounts'");
        target.tvLiverInfoDescription = finder.castView((View) finder.findRequiredView(source, R.id.tv_liver_info_description, "field 'tvLiverInfoDescription'"), R.id.tv_liver_info_description, "field 'tvLiverInfoDescription'");
        target.llAnchorDescription = finder.castView((View) finder.findRequiredView(source, R.id.ll_anchor_description, "field 'llAnchorDescription'"), R.id.ll_anchor_description, "field 'llAnchorDescription'");
        target.rlHeader = finder.castView((View) finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'"), R.id.rl_header, "field 'rlHeader'");
        target.llAdd = finder.castView((View) finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'"), R.id.ll_add, "field 'llAdd'");
        target.tvReadMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_read_more, "field 'tvReadMore'"), R.id.tv_read_more, "field 'tvReadMore'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Unbinder for the holder; its only state is the target reference, which is null once bindings
     * are cleared.
     */
    protected static class InnerUnbinder<T extends UserInfoActivity.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls the same fifteen fields that bind set, so the header views can be released while
         * the holder object itself lives on.
         */
        protected void clearFields(T target) {
            target.ivUserBackground = null;
            target.tvLiverInfoUserProfileName = null;
            target.tvId = null;
            target.rlLiverInfoEdit = null;
            target.tvLiverInfoPraiseCount = null;
            target.tvLiverInfoFansCount = null;
            target.tvLiverInfoMemberApply = null;
            target.tvLiverInfoEditBtn = null;
            target.tvLiverInfoSettingMember = null;
            target.llUserInfoCounts = null;
            target.tvLiverInfoDescription = null;
            target.llAnchorDescription = null;
            target.rlHeader = null;
            target.llAdd = null;
            target.tvReadMore = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is null after the first unbind, so a repeated call is reported instead of
            // silently clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Cleared only after the fields, so the null check above trips on the next call.
            this.target = null;
        }
    }
}
