/*
 * Binds the two member-count views of a ManageActivity.ViewHolder from its header layout and
 * returns an unbinder that nulls them again. No click listeners are set, so unbinding only clears
 * the two fields. A second unbind throws because the stored target is already null.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ManageActivity$ViewHolder$$ViewBinder<T extends ManageActivity.ViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Both lookups throw if the given view lacks the id, so this holder can only wrap the
        // member header layout.
        view = finder.findRequiredView(source, R.id.tv_member_count, "field 'tvMemberCount'");
        target.tvMemberCount = finder.castView(view, R.id.tv_member_count, "field 'tvMemberCount'");
        view = finder.findRequiredView(source, R.id.ll_member_count, "field 'llMemberCount'");
        target.llMemberCount = finder.castView(view, R.id.ll_member_count, "field 'llMemberCount'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ManageActivity.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);

            target = null;
        }

        protected void unbindFields(T target) {
            target.tvMemberCount = null;
            target.llMemberCount = null;
        }
    }
}
