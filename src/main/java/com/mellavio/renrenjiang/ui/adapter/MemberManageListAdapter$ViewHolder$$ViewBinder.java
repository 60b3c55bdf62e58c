/*
 * Binds the four row views of a MemberManageListAdapter.ViewHolder to their layout ids and returns
 * an unbinder that later clears them. bind looks up each required view in the source, casts it to
 * the field's type and assigns it to the holder. The InnerUnbinder it returns keeps the holder
 * until unbind is called once.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;

public class MemberManageListAdapter$ViewHolder$$ViewBinder<T extends MemberManageListAdapter.ViewHolder> implements ViewBinder<T> {

    /**
     * Each lookup pairs findRequiredView with castView. A missing id or a view of the wrong type
     * fails inside Finder, using the field name given in the message.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first, so its holder is the same object whose fields are filled
        // below.
        MemberManageListAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view2 = (View) finder.findRequiredView(source, R.id.iv_member_profile, "field 'ivMemberProfile'");
        target.ivMemberProfile = (NetworkImageView) finder.castView(view2, R.id.iv_member_profile, "field 'ivMemberProfile'");
        view2 = (View) finder.findRequiredView(source, R.id.tv_member_nickname, "field 'tvMemberNickname'");
        target.tvMemberNickname = (TextView) finder.castView(view2, R.id.tv_member_nickname, "field 'tvMemberNickname'");
        view2 = (View) finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'");
        target.tvColumnTitle = (TextView) finder.castView(view2, R.id.tv_column_title, "field 'tvColumnTitle'");
        view2 = (View) finder.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg'");
        target.tvSendMsg = (TextView) finder.castView(view2, R.id.tv_send_msg, "field 'tvSendMsg'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder subclass that releases extra fields.
     */
    protected MemberManageListAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MemberManageListAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MemberManageListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls exactly the four fields that bind assigned, so the holder drops its view
         * references.
         */
        protected void releaseFields(T target) {
            target.ivMemberProfile = null;
            target.tvMemberNickname = null;
            target.tvColumnTitle = null;
            target.tvSendMsg = null;
        }

        @Override
        public final void unbind() {
            // unbind may succeed only once. A second call finds target already null and throws
            // instead of clearing the fields again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseFields(this.target);
                this.target = null;
            }
        }
    }
}
