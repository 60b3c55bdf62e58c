/*
 * Fills the one button field of an empty-state row holder from its view and returns an object that
 * later clears it. bind looks up btn_to_recommend through the ButterKnife Finder. The returned
 * unbinder nulls that field on its first unbind, and any later call throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class FellowShortVideoAdapter$EmptyViewHolder$$ViewBinder<T extends FellowShortVideoAdapter.EmptyViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field name if the layout lacks this id, and
        // castView fails if the view found is not a Button.
        target.btnToRecommend = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_to_recommend,
                "field 'btnToRecommend'"), R.id.btn_to_recommend, "field 'btnToRecommend'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FellowShortVideoAdapter.EmptyViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.btnToRecommend = null;
        }
    }
}
