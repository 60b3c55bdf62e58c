/*
 * Binds the filter row holder's two horizontal lists, found inside that row's own source view.
 * bind assigns both cast lists and returns an unbinder that keeps the holder. unbind nulls the two
 * fields once and then forgets the holder.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeDouble12Activity$LableViewHolder$$ViewBinder<T extends HomeDouble12Activity.LableViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // These ids are looked up under the row's source view, so they resolve to the lists inside
        // this row rather than the activity's floating copies with the same ids.
        view = finder.findRequiredView(source, R.id.rv_lable_list, "field 'rvLableList'");
        target.rvLableList = finder.castView(view, R.id.rv_lable_list, "field 'rvLableList'");
        view = finder.findRequiredView(source, R.id.rv_special_area, "field 'rvSpecialArea'");
        target.rvSpecialArea = finder.castView(view, R.id.rv_special_area, "field 'rvSpecialArea'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Stores the holder until unbind nulls it, which lets unbind detect a repeated call.
     */
    protected static class InnerUnbinder<T extends HomeDouble12Activity.LableViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Releasing means only clearing the two list references, because bind set no listeners.
         */
        protected void releaseViews(T target) {
            target.rvLableList = null;
            target.rvSpecialArea = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }
    }
}
