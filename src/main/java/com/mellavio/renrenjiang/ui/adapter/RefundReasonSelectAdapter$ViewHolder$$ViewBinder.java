/*
 * Binds the three row views of a RefundReasonSelectAdapter.ViewHolder from a source view and
 * returns an Unbinder that later clears them. bind creates the InnerUnbinder first, then looks up,
 * casts and stores each view by id, and returns that unbinder. Its unbind nulls the same three
 * fields once; a second call throws.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class RefundReasonSelectAdapter$ViewHolder$$ViewBinder<T extends RefundReasonSelectAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder innerUnbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field name when the id is absent, so the row
        // layout must contain all three ids.
        target.tvItemRefundReasonNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_refund_reason_num, "field 'tvItemRefundReasonNum'"), R.id.tv_item_refund_reason_num, "field 'tvItemRefundReasonNum'");
        target.tvItemRefundReasonContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_refund_reason_content, "field 'tvItemRefundReasonContent'"), R.id.tv_item_refund_reason_content, "field 'tvItemRefundReasonContent'");
        target.ivItemRefundReason = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_refund_reason, "field 'ivItemRefundReason'"), R.id.iv_item_refund_reason, "field 'ivItemRefundReason'");
        return innerUnbinder;
    }

    /**
     * Subclasses may override this to return an unbinder that also clears their own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RefundReasonSelectAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that was already used, so unbinding twice is an
            // error rather than a no-op.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tvItemRefundReasonNum = null;
            target.tvItemRefundReasonContent = null;
            target.ivItemRefundReason = null;
        }
    }
}
