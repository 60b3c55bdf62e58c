/*
 * Binds the four views of a PtManageListAdapter row holder to its fields through ButterKnife, and
 * returns an Unbinder that sets those fields back to null. bind looks up each view by id as a
 * required view and casts it to the field's type. A layout that lacks one of these ids fails at
 * bind time, with the field name in the error message. The unbinder keeps the holder until unbind,
 * which can run only once.
 */
package com.mellavio.renrenjiang.ui.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class PtManageListAdapter$ViewHolder$$ViewBinder<T extends PtManageListAdapter.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any field is set and holds the target. Subclasses can
        // override createUnbinder to supply their own.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ivMemberProfile = finder.<SimpleDraweeView>castView(
                (View) finder.findRequiredView(source, R.id.iv_pt_member_avatar, "field 'ivMemberProfile'"),
                R.id.iv_pt_member_avatar,
                "field 'ivMemberProfile'"
        );
        target.tvMemberNickname = finder.<TextView>castView(
                (View) finder.findRequiredView(source, R.id.tv_pt_member_nickname, "field 'tvMemberNickname'"),
                R.id.tv_pt_member_nickname,
                "field 'tvMemberNickname'"
        );
        target.tvColumnTitle = finder.<TextView>castView(
                (View) finder.findRequiredView(source, R.id.tv_item_column_title, "field 'tvColumnTitle'"),
                R.id.tv_item_column_title,
                "field 'tvColumnTitle'"
        );
        target.tvSendMsg = finder.<TextView>castView(
                (View) finder.findRequiredView(source, R.id.tv_pt_member_send_msg, "field 'tvSendMsg'"),
                R.id.tv_pt_member_send_msg,
                "field 'tvSendMsg'"
        );
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PtManageListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of silently doing
            // nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearTargets(target);

            // Dropping the reference marks the bindings as cleared and lets the holder be
            // released.
            target = null;
        }

        /**
         * Nulls exactly the four fields that bind assigned.
         */
        protected void clearTargets(T target) {
            target.ivMemberProfile = null;
            target.tvMemberNickname = null;
            target.tvColumnTitle = null;
            target.tvSendMsg = null;
        }
    }
}
