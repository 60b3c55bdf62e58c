/*
 * Fills the view fields of a FragmentColumnCourse from its inflated layout and returns an Unbinder
 * that later nulls them. bind looks up each required id through the ButterKnife Finder, casts the
 * view to the field's declared type and assigns it. createUnbinder supplies the returned object,
 * so a subclass can substitute its own InnerUnbinder. The unbinder keeps the target until unbind,
 * which clears the fields once and then drops the reference, so a second unbind fails.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hjq.shape.view.ShapeButton;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.custom.CustomFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentColumnCourse$$ViewBinder<T extends FragmentColumnCourse> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds the same target that the fields are
        // written into. If a required id is absent, findRequiredView throws with the field
        // description, so binding stops at that view and no unbinder is returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.btnElement = finder.castView((View)finder.findRequiredView(source, R.id.btn_element, "field 'btnElement'"), R.id.btn_element, "field 'btnElement'");
        target.imgElement = finder.castView((View)finder.findRequiredView(source, R.id.img_element, "field 'imgElement'"), R.id.img_element, "field 'imgElement'");
        target.tvContent = finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.rvCourse = finder.castView((View)finder.findRequiredView(source, R.id.rv_course, "field 'rvCourse'"), R.id.rv_course, "field 'rvCourse'");
        target.flCourse = finder.castView((View)finder.findRequiredView(source, R.id.fl_course, "field 'flCourse'"), R.id.fl_course, "field 'flCourse'");
        target.rlCourse = finder.castView((View)finder.findRequiredView(source, R.id.rl_course, "field 'rlCourse'"), R.id.rl_course, "field 'rlCourse'");
        target.rvMenu = finder.castView((View)finder.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'"), R.id.rv_menu, "field 'rvMenu'");
        target.llMenu = finder.castView((View)finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'"), R.id.ll_menu, "field 'llMenu'");
        target.flContent = finder.castView((View)finder.findRequiredView(source, R.id.fl_content, "field 'flContent'"), R.id.fl_content, "field 'flContent'");
        target.rlDataDefault = finder.castView((View)finder.findRequiredView(source, R.id.rl_data_default, "field 'rlDataDefault'"), R.id.rl_data_default, "field 'rlDataDefault'");
        // The field tl is bound to the view with id layout_body, so the description string names
        // the field rather than the id.
        target.tl = finder.castView((View)finder.findRequiredView(source, R.id.layout_body, "field 'tl'"), R.id.layout_body, "field 'tl'");
        target.llColumnMenu = finder.castView((View)finder.findRequiredView(source, R.id.ll_column_menu, "field 'llColumnMenu'"), R.id.ll_column_menu, "field 'llColumnMenu'");
        target.columnNscl = finder.castView((View)finder.findRequiredView(source, R.id.column_nscl, "field 'columnNscl'"), R.id.column_nscl, "field 'columnNscl'");
        target.columnRl = finder.castView((View)finder.findRequiredView(source, R.id.column_rl, "field 'columnRl'"), R.id.column_rl, "field 'columnRl'");
        target.loading = finder.castView((View)finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        return unbinder;
    }

    /**
     * Lets a subclass return a subclass of InnerUnbinder, for example one whose clearFields also
     * nulls extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The target reference is this object's only state, and it also serves as the flag that unbind
     * has not yet run.
     */
    protected static class InnerUnbinder<T extends FragmentColumnCourse> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls each of the fifteen fields set in bind so the fragment stops referring to its
         * views; a field added to bind must also be added here.
         */
        protected void clearFields(T target) {
            target.btnElement = null;
            target.imgElement = null;
            target.tvContent = null;
            target.rvCourse = null;
            target.flCourse = null;
            target.rlCourse = null;
            target.rvMenu = null;
            target.llMenu = null;
            target.flContent = null;
            target.rlDataDefault = null;
            target.tl = null;
            target.llColumnMenu = null;
            target.columnNscl = null;
            target.columnRl = null;
            target.loading = null;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call throws instead of doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Dropping the target after clearing marks this unbinder as used.
            this.target = null;
        }
    }
}
