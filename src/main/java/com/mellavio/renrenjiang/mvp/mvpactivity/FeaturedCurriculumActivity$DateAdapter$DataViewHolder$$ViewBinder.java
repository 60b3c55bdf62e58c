/*
 * Binds the four views of one date cell in the activity's date strip: the item layout, the weekday
 * and day labels, and the selection marker. Each id must be present in the item view passed as
 * source. The returned InnerUnbinder nulls those four fields on its first unbind and throws on any
 * later call.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class FeaturedCurriculumActivity$DateAdapter$DataViewHolder$$ViewBinder<T extends FeaturedCurriculumActivity.DateAdapter.DataViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.llItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
        target.tvDateWeek = finder.castView(finder.findRequiredView(source, R.id.tv_date_week, "field 'tvDateWeek'"), R.id.tv_date_week, "field 'tvDateWeek'");
        target.tvDateDay = finder.castView(finder.findRequiredView(source, R.id.tv_date_day, "field 'tvDateDay'"), R.id.tv_date_day, "field 'tvDateDay'");
        // viewFlag is declared as a plain View, so the found view is assigned without a cast.
        target.viewFlag = finder.findRequiredView(source, R.id.view_flag, "field 'viewFlag'");
        return unbinder;
    }

    /** Creates the unbinder for {@code target}. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends FeaturedCurriculumActivity.DateAdapter.DataViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.llItem = null;
            target.tvDateWeek = null;
            target.tvDateDay = null;
            target.viewFlag = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is cleared only after clearFields succeeds, so a null target reliably
            // means the bindings are already gone.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
